package com.garlevel.restauranttycoon;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Serilize;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.io.ByteArrayInputStream;

public class RestaurantController implements EffectListener{

	ScrollableContainer menuContainer, rewardsContainer;
	
	String rateUs = "RateUs";
	boolean rateUsDone = false;
	int rateusCount=0;

	public void setDishCurrentPrice(int id, int price) {
		((ShopSerialize) RestaurantCanvas
				.getRestaurantVector().elementAt(getRestaurantID()))
				.setDishPrice(id, price);
	}

	public int[] getDishPrice() {
		return ((ShopSerialize) RestaurantCanvas
				.getRestaurantVector().elementAt(getRestaurantID()))
				.getDISH_CURRENT_PRICE();
	}

	public ScrollableContainer getMenuContainer() {
		return menuContainer;
	}

	/**
	 * Fills font slots 1 and 2, image slots 0 to 4, 9 and 10, and box slot 0 before the menu is
	 * loaded. Image slots 5 to 8 are left as they are.
	 */
	private void loadRewardsContainer() {
		ResourceManager.getInstance().setFontResource(1, Constants.gfont);
		ResourceManager.getInstance().setFontResource(2,
				Constants.congratulationsFont);
		Constants.INGAME_POPULARITY_BAR.loadImage();
		Constants.FB_SHARE.loadImage();
		Constants.GPLUS_ICON.loadImage();
		Constants.VEDIO_ICON.loadImage();
		
		ResourceManager.getInstance().setImageResource(0,
				Constants.FB_SHARE.getImage());
		ResourceManager.getInstance().setImageResource(1,
				Constants.B_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(2,
				Constants.B_BUTTON_PRESS.getImage());
		ResourceManager.getInstance().setImageResource(3,
				Constants.INGAME_POPULARITY_BAR.getImage());
		ResourceManager.getInstance().setImageResource(4,
				Constants.GPLUS_ICON.getImage());
		ResourceManager.getInstance().setImageResource(9,
				Constants.VEDIO_ICON.getImage());
		ResourceManager.getInstance().setImageResource(10,
				Constants.NO_ADDS.getImage());
		
		ResourceManager.getInstance().setPNGBoxResource(0,RestaurantCanvas.PngBoxpinkBorder);
		
		TextControl tc;
		try {
			// The menu is laid out for a 240x320 design size and loaded against the actual screen
			// size.
			rewardsContainer = (ScrollableContainer) com.garlevel.miniframework.Util
					.loadContainer(GTantra.getFileByteData(
							"/rewards.menuex", GameActivity.getInstance()), 240, 320,
							Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
							true);

			tc = (TextControl) com.garlevel.miniframework.Util.findControl(
					rewardsContainer, 2);
			tc.setPallate(7);
			tc.setSelectionPallate(7);
			tc.setText(RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(75));

			tc = (TextControl) com.garlevel.miniframework.Util.findControl(
					rewardsContainer, 8);
			tc.setFont(Constants.gTitleFont);
			tc.setSelectionFont(Constants.gTitleFont);
			tc.setPallate(6);
			tc.setSelectionPallate(6);
			tc.setText(RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(213));

			MultilineTextControl mtc = (MultilineTextControl) com.garlevel.miniframework.Util
					.findControl(rewardsContainer, 3);
			// The reward line is built as "10 " followed by texts 177 and 187, joined by a space.
			mtc.setText("10 "
					+ RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(177)
					+ " "
					+ RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(187));

			mtc = (MultilineTextControl) com.garlevel.miniframework.Util
			.findControl(rewardsContainer, 25);
			mtc.setText("" + RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(214));
			
			// The share panel (control 4) only appears while the share count is below 1. When
			// hidden, it is also skipped in the parent's wrap size, so it leaves no gap.
			if (ShopSerialize.getFB_SHARE_COUNT() < 1) {
				mtc = (MultilineTextControl) com.garlevel.miniframework.Util
						.findControl(rewardsContainer, 6);
				mtc.setText(RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(186));
				mtc.setPallate(1);
				mtc.setSelectionPallate(1);

				ScrollableContainer tempSc = ((ScrollableContainer) com.garlevel.miniframework.Util
						.findControl(rewardsContainer, 4));
				tempSc.setBgColor(-12818748);
				tempSc.setBorderColor(-12818748);
				tempSc.setVisible(true);
				tempSc.setSkipParentWrapSizeCalc(false);
			} else {
				ScrollableContainer tempSc = ((ScrollableContainer) com.garlevel.miniframework.Util
						.findControl(rewardsContainer, 4));
				tempSc.setBgColor(-12818748);
				tempSc.setBorderColor(-12818748);
				tempSc.setVisible(false);
				tempSc.setSkipParentWrapSizeCalc(true);
			}

			mtc = (MultilineTextControl) com.garlevel.miniframework.Util
					.findControl(rewardsContainer, 37);
			mtc.setText(RestaurantCanvas.getInstance(GameActivity.getInstance()).getTextWithId(218)
					+ " `");
			mtc.setPallate(1);
			mtc.setSelectionPallate(1);

			// The premium build hides the purchase control and takes it out of size calculation.
			if (GameActivity.premiumVesion) {
				DummyControl dcr = (DummyControl) com.garlevel.miniframework.Util
						.findControl(rewardsContainer, 38);
				dcr.setVisible(false);
				dcr.setSkipParentWrapSizeCalc(true);
			}

			ScrollableContainer tempSc = ((ScrollableContainer) com.garlevel.miniframework.Util
					.findControl(rewardsContainer, 28));
			tempSc.setBgColor(-12620073);
			tempSc.setBorderColor(-12620073);

			tempSc = ((ScrollableContainer) com.garlevel.miniframework.Util
					.findControl(rewardsContainer, 23));
			tempSc.setBgColor(-3194062);
			tempSc.setBorderColor(-3194062);

			tempSc = ((ScrollableContainer) com.garlevel.miniframework.Util
					.findControl(rewardsContainer, 27));
			tempSc.setBgColor(-2340811);
			tempSc.setBorderColor(-2340811);

			tempSc = ((ScrollableContainer) com.garlevel.miniframework.Util
					.findControl(rewardsContainer, 1));

			int padding = ((LinearLayout) tempSc.getLayout()).getPadding();
			((LinearLayout) tempSc.getLayout()).setPadding(padding << 2);

			// Realigning after the visibility and padding changes lets the layout use them.
			com.garlevel.miniframework.Util.reallignContainer(rewardsContainer);
			rewardsContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					switch (event.getEventId()) {
					case 4: // control click
						switch (event.getSource().getId()) {
						case 8:
						{
							/* Rate Us !*/
							byte[] rmsData = Util.getRmsData(rateUs);
							if (rmsData != null) {
								ByteArrayInputStream is = new ByteArrayInputStream(
										rmsData);
								try {
									rateusCount = (Integer) Serilize
											.deserialize(is, null);
									rateUsDone = (Boolean) Serilize
											.deserialize(is, null);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// The rate-us state is entered only on days 5, 7 or 9, only while not
							// yet done, and only for fewer than 3 prompts. Every other click plays
							// the click sound and goes to the reward state.
							if ((getCurrenntDay() == 5 || getCurrenntDay() == 7 || getCurrenntDay() == 9)&&(rateUsDone == false && rateusCount < 3)&&rateUsDone==false) {
								// rate-us state
								setState(14);
							}else{
								SoundManager.getInstance().playSound(3);
								// reward state
								setState(3);
							}
							com.garlevel.miniframework.Util.reallignContainer(rewardsContainer);
						}
						break;
							
						// Controls 4 and 11 both start a share.
						case 4:
						case 11: {
							// Facebook share
							SoundManager.getInstance().playSound(3);
							FacebookManager.getInstance().doShare();
							com.garlevel.miniframework.Util
									.reallignContainer(rewardsContainer);
						}
							break;
						case 26: {
							// leaderboard
							SoundManager.getInstance().playSound(3);
							// The leaderboard flag is set even when sign-in has only been started.
							RestaurantCanvas.showLeaderBoard = true;

							if (GameActivity.getInstance().isSignedIn()) {
								RestaurantCanvas.getInstance(
										GameActivity.getInstance())
										.showLeaderBoard();
							} else {
								GameActivity.getInstance()
										.beginUserInitiatedSignIn();
							}
							com.garlevel.miniframework.Util
									.reallignContainer(rewardsContainer);
						}
							break;

						case 35: {
							// rewarded video
							RewardedVideoAd.getInstance().setListener(
									GameActivity.getInstance());
							RewardedVideoAd.getInstance().showRewardedAd();
							// The video button hides itself once the ad is requested, so it cannot
							// be tapped again. The realign then closes the space it left.
							ScrollableContainer tempSc = ((ScrollableContainer) com.garlevel.miniframework.Util
									.findControl(rewardsContainer, 35));
							tempSc.setVisible(false);
							tempSc.setSkipParentWrapSizeCalc(true);
							com.garlevel.miniframework.Util
									.reallignContainer(rewardsContainer);
						}
							break;

						case 38: {
							// premium version purchase
							GameActivity.getInstance().doPurchase(0);
							com.garlevel.miniframework.Util
									.reallignContainer(rewardsContainer);
						}
							break;
						}
						break;
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
