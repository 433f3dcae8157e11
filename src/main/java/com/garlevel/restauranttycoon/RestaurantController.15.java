package com.garlevel.restauranttycoon;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import com.google.android.gms.games.Games;
import java.util.Vector;

/**
 * Drives the end-of-day result screen, the gem reward popup and the leaderboard submissions. It
 * listens for effects through EffectListener.
 */
public class RestaurantController implements EffectListener {

	// Framework UI containers For Level Complete Popup
	ScrollableContainer resultContainer, rewardsContainer, notEnough;
	EffectGroup winEffectGrroup;

	/**
	 * Holds the ConfettyEffect objects spawned when the XP popup opens. New effects are appended
	 * and none are removed here.
	 */
	Vector confettyVector = new Vector<>();
	boolean isXpIncresed = false;
	boolean isshowingPriceIncrease = false;
	/**
	 * This value is in tenths of a coin, like the other money values here. It is printed as
	 * whole.tenth, so 37 shows as "3.7".
	 */
	int profitFromOtherShops;

	int pricePercentage;
	/**
	 * This is treated as a percentage. The star thresholds below use 60 and 90, and the gem reward
	 * scales by levelRating / 100.
	 */
	int levelRating = 50;

	public int getPricePercentage() {
		return pricePercentage;
	}

	int totalDishServed = 0;

	/**
	 * Builds the result popup for the finished day, advances the day counter and saves. The
	 * resource slot numbers must match the ones that result.menuex refers to. rewardsContainer and
	 * notEnough must already be loaded, because this method only looks controls up in them.
	 */
	private void loadLevelComplete() {

		ResourceManager.getInstance().setFontResource(1, Constants.gfont);
		ResourceManager.getInstance()
				.setFontResource(2, Constants.LEVEL_FONT);
		ResourceManager.getInstance()
				.setFontResource(3, Constants.LEVEL_FONT);
		ResourceManager.getInstance().setImageResource(
				0,
				Constants.B_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(
				1,
				Constants.B_BUTTON_PRESS.getImage());
		// The images are loaded before their getImage() results are registered in the slots below.
		Constants.DISH_1_S.loadImage();
		Constants.DISH_2_S.loadImage();
		Constants.DISH_3_S.loadImage();
		Constants.DISH_4_S.loadImage();
		Constants.COIN_BOX.loadImage();
		Constants.GEM_IMAGE.loadImage();
		
		ResourceManager.getInstance().setImageResource(2,
				Constants.DISH_1_S.getImage());
		ResourceManager.getInstance().setImageResource(3,
				Constants.DISH_2_S.getImage());
		ResourceManager.getInstance().setImageResource(4,
				Constants.DISH_3_S.getImage());
		ResourceManager.getInstance().setImageResource(5,
				Constants.DISH_4_S.getImage());
		ResourceManager.getInstance().setImageResource(6,
				Constants.COIN_BOX.getImage());
		ResourceManager.getInstance().setImageResource(7,
				Constants.GEM_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource(8,
				Constants.RATING_BAR.getImage());
		ResourceManager.getInstance().setPNGBoxResource(0, RestaurantCanvas.PngBoxpinkBorder);
		ResourceManager.getInstance().setPNGBoxResource(1, RestaurantCanvas.PngBoxOrange);
		ResourceManager.getInstance().setPNGBoxResource(2, RestaurantCanvas.pngBoxWhite);
		ResourceManager.getInstance().setPNGBoxResource(3, RestaurantCanvas.PngBoxOrange);
		try {

			// The menu is laid out for a 240x320 design and scaled to the real screen size.
			resultContainer = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/result.menuex",
							GameActivity.getInstance()), 240, 320,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					RestaurantCanvas.IS_TOUCH_DEVICE);
			// Fewer stars are shown for a lower rating. Below 60, stars 4 and 5 are hidden. From
			// 60 to 89, only star 5 is hidden. On the first days (day 2 or earlier), or at 90 and
			// above, every star stays visible.
			if (levelRating >= 0 && levelRating < 60 && getCurrenntDay() > 2) {
				((StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 5))
						.setShow(false);
				((StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 4))
						.setShow(false);
			} else if (levelRating >= 60 && levelRating < 90
					&& getCurrenntDay() > 2) {
				((StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 5))
						.setShow(false);
			}

			TextControl rXp;
			// At a rating of 5000 or more, no XP is granted and an extra text line is shown.
			// Control 51 shows progress within the current block of 50, so a rating of 137 shows
			// "37/50".
			if (getRestaurantRating() < 5000) {
				rXp = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 28);
				int dayOverXp = getXPGivenInADay();
				rXp.setText("+" + dayOverXp + " "
						+ RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(194));
				rXp.setPallate(15);
				((TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 51))
						.setText((getRestaurantRating() % 50) + "/" + 50);
			} else {
				rXp = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 28);
				rXp.setText("+0"
						+ " "
						+ RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(194)
						+ "\n"
						+ RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(209));
				((TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 51))
						.setText((getRestaurantRating() % 50) + "/" + 50);
			}

			// Food Count
			((TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 36)).setText(""
					+ getDishPrevDayCount()[Constants.DISH_1_ID]);
			((TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 38)).setText(""
					+ getDishPrevDayCount()[Constants.DISH_2_ID]);
			((TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 40)).setText(""
					+ getDishPrevDayCount()[Constants.DISH_3_ID]);
			((TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 42)).setText(""
					+ getDishPrevDayCount()[Constants.DISH_4_ID]);

			TextControl itxt = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer,
					53);
			itxt.setText(ShopSerialize.getTOTAL_GEMS() + " ~");
			itxt.setPallate(9);
			itxt.setSelectionPallate(9);

			((TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 9)).setText(levelCoins
					/ 10
					+ "."
					+ levelCoins
					% 10 + " ~");

			TextControl levelComplete = (TextControl) com.garlevel.miniframework.Util.findControl(
					resultContainer, 44);
			levelComplete.setFont(Constants.gTitleFont);
			levelComplete.setSelectionFont(Constants.gTitleFont);
			levelComplete.setPallate(6);
			levelComplete.setSelectionPallate(6);
			levelComplete.setBgColor(-91602);

			// The title shows the next day number because the counter is only incremented further
			// down.
			levelComplete.setText(RestaurantCanvas.getTextWithId(132) + " "
					+ (getCurrenntDay() + 1));

			TextControl perishedIncomeText = (TextControl) com.garlevel.miniframework.Util
					.findControl(resultContainer, 50);
			perishedIncomeText.setText(profitFromOtherShops / 10 + "."
					+ profitFromOtherShops % 10 + " ~");
			perishedIncomeText.setPallate(5);
			perishedIncomeText.setSelectionPallate(5);

			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 49))
					.setText(RestaurantCanvas.getTextWithId(148));

			// This is the cost of ingredients used, in tenths. DISH_BASE_PRICE must be at least as
			// long as the count arrays. For example, 3 dishes at 25 plus 2 at 40 gives 155, which
			// shows as "15.5".
			int cost = 0;
			for (int i = 0; i < Constants.DISH_CONSUMED_COUNT.length; i++) {
				cost += Constants.DISH_CONSUMED_COUNT[i]
						* Constants.DISH_BASE_PRICE[i];
			}
			TextControl rCost = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer,
					14);
			rCost.setText(cost / 10 + "." + cost % 10 + " ~");
			rCost.setPallate(5);

			int spoiledCost = 0;
			for (int i = 0; i < Constants.DISH_PERISHED_COUNT.length; i++) {
				spoiledCost += Constants.DISH_PERISHED_COUNT[i]
						* Constants.DISH_BASE_PRICE[i];
			}

			// The spoilage panel appears only when something spoiled and the fridge upgrade is
			// below level 3. Level 0 shows tip 203, and levels 1–2 show tip 204. A hidden panel
			// also skips the wrap-size calculation, so realignment leaves no gap.
			if (spoiledCost > 0) {

				ScrollableContainer sc = (ScrollableContainer) com.garlevel.miniframework.Util
						.findControl(resultContainer, 54);
				sc.setVisible(true);
				sc.setSkipParentWrapSizeCalc(false);

				int refrigaratorUpgradeLevel = getUpgrades()[1];
				if (refrigaratorUpgradeLevel == 0) {
					((MultilineTextControl) com.garlevel.miniframework.Util.findControl(resultContainer,
							56))
							.setText(RestaurantCanvas.getTextWithId(201)
									+ ": "
									+ RestaurantCanvas.getTextWithId(203));
				} else if (refrigaratorUpgradeLevel < 3) {
					((MultilineTextControl) com.garlevel.miniframework.Util.findControl(resultContainer,
							56))
							.setText(RestaurantCanvas.getTextWithId(201)
									+ ": "
									+ RestaurantCanvas.getTextWithId(204));
				} else {
					sc = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(
							resultContainer, 54);
					sc.setVisible(false);
					sc.setSkipParentWrapSizeCalc(true);
				}
			} else {
				ScrollableContainer sc = (ScrollableContainer) com.garlevel.miniframework.Util
						.findControl(resultContainer, 54);
				sc.setVisible(false);
				sc.setSkipParentWrapSizeCalc(true);
			}

			rCost = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 18);
			rCost.setText(spoiledCost / 10 + "." + spoiledCost % 10 + " ~");
			rCost.setPallate(14);

			// Any net value that is not positive, including exactly zero, takes the else branch.
			// There the remainder is negated so the tenth digit prints without a second minus
			// sign, e.g. -125 shows "-12.5".
			if (levelCoins > (cost + spoiledCost)) {
				((TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 20))
						.setText(RestaurantCanvas.getTextWithId(89));
				rCost = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 22);
				rCost.setPallate(5);
				rCost.setSelectionPallate(5);

				rCost.setText((levelCoins - (cost + spoiledCost)) / 10 + "."
						+ (levelCoins - (cost + spoiledCost)) % 10 + " ~");

				// The record is compared with the day's net, but it is stored with
				// profitFromOtherShops added.
				if (ShopSerialize.getMAX_PROFIT() < (levelCoins - (cost + spoiledCost))) {
					ShopSerialize.setMAX_PROFIT((levelCoins - (cost + spoiledCost))
							+ profitFromOtherShops);
				}
			} else {

				((TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 20))
						.setText(RestaurantCanvas.getTextWithId(89));
				((TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 22))
						.setText((levelCoins - (cost + spoiledCost)) / 10
								+ "."
								+ -(levelCoins - (cost + spoiledCost))
								% 10 + " ~");
				// The net here is zero or negative, so this only replaces a stored record that is
				// lower still.
				if (ShopSerialize.getMAX_PROFIT() < (levelCoins - (cost + spoiledCost))) {
					ShopSerialize
							.setMAX_PROFIT((levelCoins - (cost + spoiledCost)));
				}
			}

			TextControl rTotalIncome = (TextControl) com.garlevel.miniframework.Util.findControl(
					resultContainer, 46);
			rTotalIncome.setText("" + getTotalIncome() / 10 + "."
					+ getTotalIncome() % 10);
			rTotalIncome.setPallate(9);
			rTotalIncome.setSelectionPallate(9);

			disableDishesForResultMenu();
			TextControl levelresult = (TextControl) com.garlevel.miniframework.Util.findControl(
					resultContainer, 8);
			levelresult.setText(RestaurantCanvas.getTextWithId(142));

			rCost = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 12);
			rCost.setText(RestaurantCanvas.getTextWithId(143));
			rCost.setPallate(5);

			TextControl extraText = (TextControl) com.garlevel.miniframework.Util.findControl(
					resultContainer, 16);
			extraText
					.setText(RestaurantCanvas.getTextWithId(144));
			extraText.setPallate(14);

			TextControl rNextDayButton = (TextControl) com.garlevel.miniframework.Util.findControl(
					resultContainer, 47);
			rNextDayButton.setFont(Constants.gTitleFont);
			rNextDayButton.setSelectionFont(Constants.gTitleFont);
			rNextDayButton.setPallate(6);
			rNextDayButton.setSelectionPallate(6);
			rNextDayButton.setText(RestaurantCanvas.getTextWithId(146));

			TextControl rMainMenu = (TextControl) com.garlevel.miniframework.Util.findControl(
					resultContainer, 33);
			rMainMenu.setFont(Constants.gTitleFont);
			rMainMenu.setSelectionFont(Constants.gTitleFont);
			rMainMenu.setPallate(6);
			rMainMenu.setSelectionPallate(6);
			rMainMenu.setText(RestaurantCanvas.getTextWithId(147));

			// The day is incremented and saved before the event handler and rewards run.
			// Analytics.DayOver below therefore reports the new day.
			setCurrenntDay(getCurrenntDay() + 1);
			RestaurantCanvas.saveRms();

			com.garlevel.miniframework.Util.reallignContainer(resultContainer);

			resultContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					// Only event id 4 is acted on. 47 goes to the next day, 33 goes to the main
					// menu, 45 switches to state 12, and 52 switches the canvas to state 18.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 47:
							SoundManager.getInstance().playSound(3);
							RestaurantCanvas.getInstance(
									GameActivity.getInstance()).setShownEndAdd(
									true);
							RestaurantCanvas.getInstance(
									GameActivity.getInstance()).setState(
									3);
							unloadresultMenu();
							unloadDinerController();
							MultilineTextControl mcontrol = (MultilineTextControl) com.garlevel.miniframework.Util
									.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(),
											4);
							// The tip list depends on whether the fridge (upgrade slot 1) has been
							// bought. The random index must stay within the chosen array's length.
							if (getUpgrades()[1] != 0) {
								mcontrol.setText(RestaurantCanvas
										.getTextWithId(Constants.MENU_LOADING_TIPS_Index[Util
												.getRandomNumber(
														0,
														Constants.MENU_LOADING_TIPS_Index.length)]));
							} else {
								mcontrol.setText(RestaurantCanvas
										.getTextWithId(Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE[Util
												.getRandomNumber(
														0,
														Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE.length)]));
							}

							com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas
									.getInstance(GameActivity.getInstance())
									.getLoadingContainer());
							setState(4);
							SoundManager.getInstance().stopSound();
							com.garlevel.miniframework.Util.reallignContainer(resultContainer);
							break;

						case 33:
							SoundManager.getInstance().playSound(3);
							setState(4);
							unloadresultMenu();
							unloadDinerController();
							SoundManager.getInstance().stopSound();
							com.garlevel.miniframework.Util.reallignContainer(resultContainer);
							break;

						case 45: {
							SoundManager.getInstance().playSound(3);
							setState(12);
							com.garlevel.miniframework.Util.reallignContainer(resultContainer);
							break;
						}

						case 52: {
							SoundManager.getInstance().playSound(3);
							RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(18);
							com.garlevel.miniframework.Util.reallignContainer(resultContainer);
							break;

						}

						default:
							break;
						}

					}
				}
			});
			SoundManager.getInstance().stopSound();
			SoundManager.getInstance().playSound(2);
			
			// Builds without in-app purchases skip the gem reward and the popups entirely.
			if(!Constants.isInAppPurchaseBuild){
				setState(3);
			} else {
				// Gems are 60% of the dishes served, scaled by the rating, with a floor of 1. For
				// example, 40 dishes at rating 50 gives 40*60/100 = 24, then 24*50/100 = 12.
				int pgemsaddee = (totalDishServed
						* 60 / 100);
				pgemsaddee = pgemsaddee * levelRating / 100;
				if (pgemsaddee == 0) {
					pgemsaddee = 1;
				}
				ScrollableContainer vc = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(rewardsContainer, 35);
				vc.setVisible(false);
				vc.setSkipParentWrapSizeCalc(true);
				MultilineTextControl rewardsTitle = (MultilineTextControl) com.garlevel.miniframework.Util
						.findControl(rewardsContainer, 3);
				// When the day counter is 0 or below, one extra gem is granted and saved before
				// the main reward is added. The title text shows 1 or 0 to match.
				if (getDayCounter() <= 0) {
					rewardsTitle
							.setText(pgemsaddee
									+ " ` "
									+ RestaurantCanvas.getTextWithId(176)
									+ "\n + \n1 ` "
									+ RestaurantCanvas.getTextWithId(195));
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + 1);
					RestaurantCanvas.saveRms();
				} else {
					rewardsTitle
							.setText(pgemsaddee
									+ " ` "
									+ RestaurantCanvas.getTextWithId(176)
									+ "\n + \n0 ` "
									+ RestaurantCanvas.getTextWithId(195));
				}
				// Control 53 is refreshed after this addition, so it shows the new total.
				ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + pgemsaddee);
				TextControl tgemsTxt = (TextControl) com.garlevel.miniframework.Util.findControl(
						resultContainer, 53);
				tgemsTxt.setText(ShopSerialize.getTOTAL_GEMS() + "");
				RestaurantCanvas.saveRms();

				ScrollableContainer sc;
				// The share offer is shown only until the first share has been counted.
				if (ShopSerialize.getFB_SHARE_COUNT() < 1) {
					MultilineTextControl sharetxt = (MultilineTextControl) com.garlevel.miniframework.Util
							.findControl(rewardsContainer, 6);
					sharetxt.setText(RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(186));
					sc = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(
							rewardsContainer, 4);
					sc.setVisible(true);
					sc.setSkipParentWrapSizeCalc(false);
				} else {
					sc = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(
							rewardsContainer, 4);
					sc.setVisible(false);
					sc.setSkipParentWrapSizeCalc(true);
				}
				Analytics.DayOver(Analytics.getSource(), getRestaurantID(), getCurrenntDay());
				com.garlevel.miniframework.Util.reallignContainer(rewardsContainer);

				// The XP popup is shown once. The flag is cleared here, and isshowingPriceIncrease
				// is set for the code that handles state 7.
				if(isXpIncresed){
				TextControl rctrl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
				rctrl.setVisible(true);
				rctrl.setSkipParentWrapSizeCalc(false);

				MultilineTextControl mtrm = (MultilineTextControl) com.garlevel.miniframework.Util
						.findControl(notEnough, 3);
				mtrm.setText(RestaurantCanvas.getTextWithId(200));

				rctrl.setSelectionPallate(7);
				rctrl.setPallate(7);
				rctrl.setSelectionPallate(7);
				rctrl.setText(RestaurantCanvas.getTextWithId(75));
				rctrl.setText(RestaurantCanvas.getTextWithId(75));

				CustomControl barGrpah = (CustomControl) com.garlevel.miniframework.Util.findControl(
						notEnough, 14);
				barGrpah.setVisible(true);
				barGrpah.setSkipParentWrapSizeCalc(false);

				ScrollableContainer sccontain = (ScrollableContainer) com.garlevel.miniframework.Util
						.findControl(notEnough, 10);
				sccontain.enablePaintConrnerPng();

				MultilineTextControl textContr = (MultilineTextControl) com.garlevel.miniframework.Util
						.findControl(notEnough, 13);
				textContr.setVisible(true);
				textContr.setSkipParentWrapSizeCalc(false);
				textContr.setText(RestaurantCanvas.getTextWithId(201)
						+ ": " + RestaurantCanvas.getTextWithId(199));

				TextControl priceinc = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough,
						16);
				priceinc.setVisible(false);
				priceinc.setSkipParentWrapSizeCalc(true);
				TextControl gainRestaurant = (TextControl) com.garlevel.miniframework.Util.findControl(
						notEnough, 4);
				gainRestaurant.setFont(Constants.gTitleFont);
				gainRestaurant.setPallate(6);
				gainRestaurant.setSelectionPallate(6);
				gainRestaurant.setText(RestaurantCanvas.getTextWithId(136));
				com.garlevel.miniframework.Util.reallignContainer(notEnough);
				isXpIncresed = false;
				isshowingPriceIncrease = true;
				int randomValue = Util.getRandomNumber(3, 5);
				for (int h = 0; h < randomValue; h++) {

					// Confetti spawns anywhere across the width but only in the top two thirds of
					// the screen.
					confettyVector.add(new ConfettyEffect(Util.getRandomNumber(
							0, Constants.SCREEN_WIDTH), Util.getRandomNumber(0,
							Constants.SCREEN_HEIGHT * 2 / 3), RestaurantCanvas
							.getInstance(GameActivity.getInstance())
							.getResaurantrController()));
				}
				setZoomOutPopUP(true);

				SoundManager.getInstance().playSound(11);
				setState(7);
			} else {
					setState(13);
				}
		}

			// This runs on every path. Any exception in the setup above is printed and swallowed,
			// which skips both the remaining steps and this submission.
			submitUserStatsToLeaderboard();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The total is upgrade assets plus income plus 10 tenths per gem, all in tenths. For example,
	 * 500 + 1200 + 3*10 = 1730, which is submitted as 173.
	 */
	public void submitUserStatsToLeaderboard() {
		int totalprofit = ShopSerialize.getTOTAL_UPGRADE_ASSET()
				+ ShopSerialize.TOTAL_INCOME + ShopSerialize.getTOTAL_GEMS()
				* 10;

		ShopSerialize.setTOTAL_MONEY_EARNED(totalprofit);
		submitRichestMan(totalprofit);
		submitHotSeller(ShopSerialize.MAX_PROFIT);

		RestaurantCanvas.saveRms();
	}

	/**
	 * Scores are submitted only when the player is signed in. Dividing by 10 drops the tenth
	 * digit. Exceptions and Errors are ignored so a leaderboard failure never interrupts the game.
	 */
	public void submitRichestMan(int totalprofit) {
		try {
			// update the leaderboard with the profit value
			if (GameActivity.getInstance().isSignedIn()) {
				Games.Leaderboards
						.submitScore(GameActivity.getInstance().getApiClient(),
								AdsConstants.RICHEST_MAN_ID, totalprofit / 10);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public void submitHotSeller(int totalprofit) {
		try {
			if (GameActivity.getInstance().isSignedIn()) {
				Games.Leaderboards
						.submitScore(GameActivity.getInstance().getApiClient(),
								AdsConstants.HOT_SELLER_ID, totalprofit / 10);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Sums the days played across every restaurant. Each element of restaurantVector must be a
	 * ShopSerialize, and an empty vector gives 0.
	 */
	public int getTotalDaysofEachRestaurant() {
		int val = 0;
		for (int i = 0; i < RestaurantCanvas.restaurantVector.size(); i++) {
			val += ((ShopSerialize) RestaurantCanvas.restaurantVector.elementAt(i))
					.getDaysPlayed();

		}
		return val;

	}

	public EffectGroup getWinEffectGroup() {
		return winEffectGrroup;
	}

	/**
	 * This is the day's gross takings in tenths of a coin, the same unit as cost and spoiledCost.
	 */
	int levelCoins;

}
