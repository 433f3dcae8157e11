package com.garlevel.restauranttycoon;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;

/**
 * Drives the restaurant menu container and the "not enough" popup. On confirm, the popup picks the
 * next state from prevState, coinBuyFromState and isshowingPriceIncrease.
 */
public class RestaurantController implements EffectListener {

	boolean showTableBuyEffect = false;

	int prevState;

	int restaurantID;

	Effect recomondedEffect;

	boolean isshowingPriceIncrease = false;

	/**
	 * -1 means no coin purchase is pending. Case 16 stores -100 when opened from state 5 and -200
	 * otherwise. On confirm, 5 and -100 lead back to state 5, 1 and -200 to state 1 or 13, and any
	 * other value to state 3 or 13.
	 */
	int coinBuyFromState = -1;

	/**
	 * Clears every menu image and then tears down the containers. The cleanup runs last and inside
	 * the try, so a failure there does not stop the image clears.
	 */
	public void unloadMenu() {
		recomondedEffect = null;

		Constants.RECOMMENDED_IMAGE.clear();
		Constants.DISABLE_BUTTON.clear();
		Constants.XP_BOX.clear();
		Constants.HAND_IMAGE.clear();
		Constants.ICON_CHAIR_2.clear();
		Constants.ICON_FRIEEZ_2.clear();
		Constants.ICON_TREES_2.clear();
		Constants.ICON_WALL_2.clear();
		Constants.ICON_COUNTER_2.clear();
		Constants.ICON_CHAIR_3.clear();
		Constants.ICON_FRIEEZ_3.clear();
		Constants.ICON_WALL_3.clear();
		Constants.ICON_COUNTER_3.clear();
		Constants.ICON_CHAIR_4.clear();
		Constants.ICON_WALL_4.clear();
		Constants.ICON_COUNTER_4.clear();
		Constants.ICON_CHAIR_5.clear();
		Constants.ICON_CHAIR_6.clear();
		Constants.BUY_BUTTON_S.clear();
		Constants.BUY_BUTTON_PRESS_s.clear();
		Constants.COIN_BOX.clear();
		
		Constants.TAB_BLUE.clear();
		Constants.TAB_WHITE.clear();
		Constants.DISH_1.clear();
		Constants.DISH_2.clear();
		Constants.DISH_3.clear();
		Constants.DISH_4.clear();
		
		Constants.ICON_CHAIR_1.clear();
		Constants.ICON_FRIEEZ_1.clear();
		
		Constants.FOUNTAIN_1.clear();
		
		Constants.ICON_PAINTING_1.clear();
		Constants.ICON_TREES_1.clear();
		Constants.ICON_STAGE_1.clear();
		Constants.ICON_WALL_1.clear();
		Constants.ICON_COUNTER_1.clear();
		
		Constants.DISH_1_S.clear();
		Constants.DISH_2_S.clear();
		Constants.DISH_3_S.clear();
		Constants.DISH_4_S.clear();
		
		Constants.LOCK.clear();
		Constants.GEM_IMAGE.clear();

		// If menuContainer.cleanup() throws, for example when the menu was never loaded, the
		// exception is printed and ResourceManager.clear() is skipped for that call.
		try {
			menuContainer.cleanup();
			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	
	public boolean isShowingPriceIncrease() {
		return isshowingPriceIncrease;
	}

	public void setisShowingPriceIncrese(boolean isShow) {
		isshowingPriceIncrease = isShow;
	}

	ScrollableContainer menuContainer;
	ScrollableContainer notEnough;

	/**
	 * Builds the popup once and wires its buttons. Fonts, images and PNG boxes are put into their
	 * slot indexes before loadContainer reads the layout, so the index order here decides which
	 * resource each slot holds.
	 */
	private void loadNotEnoughContainer() {

		try {
			ResourceManager.getInstance().setFontResource(0,
					Constants.gfont);
			ResourceManager.getInstance().setFontResource(1,
					Constants.congratulationsFont);
			
			ResourceManager.getInstance().setImageResource(0,
					Constants.B_BUTTON.getImage());
			ResourceManager.getInstance().setImageResource(1,
					Constants.B_BUTTON_PRESS.getImage());

			ResourceManager.getInstance().setImageResource(2,
					Constants.RATING_BAR.getImage());

			ResourceManager.getInstance().setPNGBoxResource(0,
					RestaurantCanvas.PngBoxpinkBorder);
			ResourceManager.getInstance().setPNGBoxResource(1,
					RestaurantCanvas.PngBoxOrange);
			ResourceManager.getInstance().setPNGBoxResource(2,
					RestaurantCanvas.pngBoxWhite);

			byte[] fileData = GTantra.getFileByteData("/notenough.menuex",
					GameActivity.getInstance());
			// 240 and 320 are passed as the layout's base size, with the real screen size after
			// them.
			notEnough = com.garlevel.miniframework.Util.loadContainer(fileData, 240, 320,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					RestaurantCanvas.IS_TOUCH_DEVICE);

			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3))
					.setText(RestaurantCanvas.getTextWithId(190));

			MultilineTextControl textMultiLine = ((MultilineTextControl) com.garlevel.miniframework.Util
					.findControl(notEnough, 13));
			textMultiLine.setText(RestaurantCanvas
					.getTextWithId(199));
			textMultiLine.setVisible(true);
			// Visibility and setSkipParentWrapSizeCalc are always changed together. A hidden
			// control is marked to be skipped so it takes no room when the container is realigned.
			textMultiLine.setSkipParentWrapSizeCalc(false);

			TextControl textforPriceIncrese = ((TextControl) com.garlevel.miniframework.Util
					.findControl(notEnough, 6));
			textforPriceIncrese.setVisible(false);
			textforPriceIncrese.setSkipParentWrapSizeCalc(true);

			TextControl updatericeIncrese = ((TextControl) com.garlevel.miniframework.Util.findControl(
					notEnough, 16));
			updatericeIncrese.setVisible(true);
			updatericeIncrese.setSkipParentWrapSizeCalc(false);

			CustomControl priceIncCustomControl = ((CustomControl) com.garlevel.miniframework.Util
					.findControl(notEnough, 14));
			priceIncCustomControl.setVisible(false);
			priceIncCustomControl.setSkipParentWrapSizeCalc(true);

			TextControl yes = ((TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4));
			yes.setFont(Constants.gTitleFont);
			yes.setSelectionFont(Constants.gTitleFont);

			yes.setPallate(6);
			yes.setSelectionPallate(6);
			yes.setText(RestaurantCanvas.getTextWithId(136));

			TextControl update = ((TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16));
			update.setFont(Constants.gTitleFont);
			update.setSelectionFont(Constants.gTitleFont);

			update.setPallate(6);
			update.setSelectionPallate(6);
			update.setText(RestaurantCanvas
					.getTextWithId(149));
			update.setVisible(false);
			update.setSkipParentWrapSizeCalc(true);
			// Realign after the visibility changes so hidden controls leave no gap in the popup.
			com.garlevel.miniframework.Util.reallignContainer(notEnough);

			notEnough.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event id 4 is handled. Source 4 is the control given text 136, and
					// source 16 is the second button.
					if (event.getEventId() == 4) {

						switch (event.getSource().getId()) {
						case 4:

							SoundManager.getInstance().playSound(3);

							// No coin purchase was started from this popup, so the target state
							// follows prevState. Every branch hides controls 16, 6, 14 and 13 and
							// realigns before leaving.
							if (coinBuyFromState == -1) {
								if (prevState == 5) {

									// Set elsewhere. Here it only forces tab control 2 back to
									// index 0 and then clears itself, so the reset happens once.
									if (stockNotBaught) {
										((TabControl) com.garlevel.miniframework.Util.findControl(menuContainer,
												2)).setSelectedIndex(0);
										stockNotBaught = false;
									}

									setState(5);

									TextControl textforPriceIncrese = ((TextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 6));
									textforPriceIncrese.setVisible(false);
									textforPriceIncrese
											.setSkipParentWrapSizeCalc(true);

									TextControl updatericeIncrese = ((TextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 16));
									updatericeIncrese.setVisible(false);
									updatericeIncrese
											.setSkipParentWrapSizeCalc(true);

									CustomControl priceIncCustomControl = ((CustomControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 14));
									priceIncCustomControl.setVisible(false);
									priceIncCustomControl
											.setSkipParentWrapSizeCalc(true);

									MultilineTextControl textMultiLine = ((MultilineTextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 13));
									textMultiLine.setVisible(false);
									textMultiLine.setSkipParentWrapSizeCalc(true);

									com.garlevel.miniframework.Util.reallignContainer(notEnough);
									// prepareDisplay rebuilds the menu, so the scroll position is
									// saved first and restored after it. Without the backup the
									// list would jump back to the top.
									menuContainer.takeScrollBackup();
									com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
									menuContainer.restoreScrollBackup();
								} else if (isshowingPriceIncrease) {
									TextControl updatericeIncrese = ((TextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 16));
									updatericeIncrese.setVisible(false);
									updatericeIncrese
											.setSkipParentWrapSizeCalc(true);

									TextControl textforPriceIncrese = ((TextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 6));
									textforPriceIncrese.setVisible(false);
									textforPriceIncrese
											.setSkipParentWrapSizeCalc(true);

									CustomControl priceIncCustomControl = ((CustomControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 14));
									priceIncCustomControl.setVisible(false);
									priceIncCustomControl
											.setSkipParentWrapSizeCalc(true);

									MultilineTextControl textMultiLine = ((MultilineTextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 13));
									textMultiLine.setVisible(false);
									textMultiLine.setSkipParentWrapSizeCalc(true);

									com.garlevel.miniframework.Util.reallignContainer(notEnough);
									setState(13);

								} else {

									TextControl updatericeIncrese = ((TextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 16));
									updatericeIncrese.setVisible(false);
									updatericeIncrese
											.setSkipParentWrapSizeCalc(true);

									TextControl textforPriceIncrese = ((TextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 6));
									textforPriceIncrese.setVisible(false);
									textforPriceIncrese
											.setSkipParentWrapSizeCalc(true);

									CustomControl priceIncCustomControl = ((CustomControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 14));
									priceIncCustomControl.setVisible(false);
									priceIncCustomControl
											.setSkipParentWrapSizeCalc(true);

									MultilineTextControl textMultiLine = ((MultilineTextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 13));
									textMultiLine.setVisible(false);
									textMultiLine.setSkipParentWrapSizeCalc(true);

									com.garlevel.miniframework.Util.reallignContainer(notEnough);

									// The table-buy hint shows only in restaurant 0, before day 3,
									// with at most 3 tables unlocked, and when not already coming
									// from state 1. Sound 5 plays only when the hint is turned on.
									// Otherwise the flag is cleared, so a stale true value cannot
									// linger.
									if (restaurantID == 0
											&& getCurrenntDay() < 3
											&& getTablesUnlocked() <= 3
											&& prevState != 1) {
										showTableBuyEffect = true;
										SoundManager.getInstance().playSound(5);
									} else
										showTableBuyEffect = false;

									setState(1);
								}
							} else {
								// -100 is the marker case 16 leaves when prevState was 5, so it
								// returns the same way as 5.
								if ((coinBuyFromState == 5)
										|| (coinBuyFromState == -100)) {
									if (stockNotBaught) {
										((TabControl) com.garlevel.miniframework.Util.findControl(menuContainer,
												2)).setSelectedIndex(0);
										stockNotBaught = false;
									}

									// The state changes before the popup controls are hidden and
									// the menu is rebuilt. The scroll backup keeps the menu list
									// in place.
									setState(5);

									TextControl updatericeIncrese = ((TextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 16));
									updatericeIncrese.setVisible(false);
									updatericeIncrese
											.setSkipParentWrapSizeCalc(true);

									TextControl textforPriceIncrese = ((TextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 6));
									textforPriceIncrese.setVisible(false);
									textforPriceIncrese
											.setSkipParentWrapSizeCalc(true);

									CustomControl priceIncCustomControl = ((CustomControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 14));
									priceIncCustomControl.setVisible(false);
									priceIncCustomControl
											.setSkipParentWrapSizeCalc(true);

									MultilineTextControl textMultiLine = ((MultilineTextControl) com.garlevel.miniframework.Util
											.findControl(notEnough, 13));
									textMultiLine.setVisible(false);
									textMultiLine.setSkipParentWrapSizeCalc(true);

									com.garlevel.miniframework.Util.reallignContainer(notEnough);
									menuContainer.takeScrollBackup();
									com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
									menuContainer.restoreScrollBackup();

								} else if ((coinBuyFromState == 1)
										|| (coinBuyFromState == -200)) {

									if (isshowingPriceIncrease) {
										TextControl updatericeIncrese = ((TextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 16));
										updatericeIncrese.setVisible(false);
										updatericeIncrese
												.setSkipParentWrapSizeCalc(true);

										TextControl textforPriceIncrese = ((TextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 6));
										textforPriceIncrese.setVisible(false);
										textforPriceIncrese
												.setSkipParentWrapSizeCalc(true);

										CustomControl priceIncCustomControl = ((CustomControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 14));
										priceIncCustomControl.setVisible(false);
										priceIncCustomControl
												.setSkipParentWrapSizeCalc(true);

										MultilineTextControl textMultiLine = ((MultilineTextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 13));
										textMultiLine.setVisible(false);
										textMultiLine
												.setSkipParentWrapSizeCalc(true);

										com.garlevel.miniframework.Util.reallignContainer(notEnough);

										setState(13);

									} else {
										TextControl updatericeIncrese = ((TextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 16));
										updatericeIncrese.setVisible(false);
										updatericeIncrese
												.setSkipParentWrapSizeCalc(true);

										TextControl textforPriceIncrese = ((TextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 6));
										textforPriceIncrese.setVisible(false);
										textforPriceIncrese
												.setSkipParentWrapSizeCalc(true);

										CustomControl priceIncCustomControl = ((CustomControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 14));
										priceIncCustomControl.setVisible(false);
										priceIncCustomControl
												.setSkipParentWrapSizeCalc(true);

										MultilineTextControl textMultiLine = ((MultilineTextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 13));
										textMultiLine.setVisible(false);
										textMultiLine
												.setSkipParentWrapSizeCalc(true);

										com.garlevel.miniframework.Util.reallignContainer(notEnough);

										if (restaurantID == 0
												&& getCurrenntDay() < 3
												&& getTablesUnlocked() <= 3
												&& prevState != 1) {
											showTableBuyEffect = true;
											SoundManager
													.getInstance()
													.playSound(5);
										} else
											showTableBuyEffect = false;

										setState(1);

									}
								} else {

									// Any other coinBuyFromState value ends in state 3 instead of
									// state 1 when there is no price increase. The table-hint
									// check still runs the same way.
									if (isshowingPriceIncrease) {
										TextControl updatericeIncrese = ((TextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 16));
										updatericeIncrese.setVisible(false);
										updatericeIncrese
												.setSkipParentWrapSizeCalc(true);

										TextControl textforPriceIncrese = ((TextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 6));
										textforPriceIncrese.setVisible(false);
										textforPriceIncrese
												.setSkipParentWrapSizeCalc(true);

										CustomControl priceIncCustomControl = ((CustomControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 14));
										priceIncCustomControl.setVisible(false);
										priceIncCustomControl
												.setSkipParentWrapSizeCalc(true);

										MultilineTextControl textMultiLine = ((MultilineTextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 13));
										textMultiLine.setVisible(false);
										textMultiLine
												.setSkipParentWrapSizeCalc(true);

										com.garlevel.miniframework.Util.reallignContainer(notEnough);

										setState(13);

									} else {
										TextControl updatericeIncrese = ((TextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 16));
										updatericeIncrese.setVisible(false);
										updatericeIncrese
												.setSkipParentWrapSizeCalc(true);

										TextControl textforPriceIncrese = ((TextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 6));
										textforPriceIncrese.setVisible(false);
										textforPriceIncrese
												.setSkipParentWrapSizeCalc(true);

										CustomControl priceIncCustomControl = ((CustomControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 14));
										priceIncCustomControl.setVisible(false);
										priceIncCustomControl
												.setSkipParentWrapSizeCalc(true);

										MultilineTextControl textMultiLine = ((MultilineTextControl) com.garlevel.miniframework.Util
												.findControl(notEnough, 13));
										textMultiLine.setVisible(false);
										textMultiLine
												.setSkipParentWrapSizeCalc(true);

										com.garlevel.miniframework.Util.reallignContainer(notEnough);

										if (restaurantID == 0
												&& getCurrenntDay() < 3
												&& getTablesUnlocked() <= 3
												&& prevState != 1) {
											showTableBuyEffect = true;
											SoundManager
													.getInstance()
													.playSound(5);
										} else
											showTableBuyEffect = false;

										setState(3);

									}
								}

							}
							// Reset after every confirm path, so the next time the popup opens it
							// starts with no pending coin purchase and no price-increase mode.
							isshowingPriceIncrease = false;
							coinBuyFromState = -1;
							setZoomOutPopUP(false);
							break;

						// The popup variant is told apart by comparing control 3's text with text
						// 190, which loadNotEnoughContainer sets. That variant starts a coin
						// purchase in state 12. Any other text sends the canvas to state 18.
						case 16:
							MultilineTextControl updt = ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(
									notEnough, 3));
							if ((updt.getText()).equals(RestaurantCanvas
									.getTextWithId(190))) {
								SoundManager.getInstance().playSound(3);
								// Marks where the coin purchase was started from
								if (prevState == 5)
									coinBuyFromState = -100;
								else
									coinBuyFromState = -200;
								setState(12);
							} else {
								SoundManager.getInstance().playSound(3);

								RestaurantCanvas.getInstance(
										GameActivity.getInstance()).setState(
										18);
								com.garlevel.miniframework.Util.reallignContainer(notEnough);
							}
							break;

						}
					}
				}
			});
		} catch (java.lang.Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Read by other screens to tell whether a coin purchase was started from this popup. -1 means
	 * none.
	 */
	public int getCoinBuyFromState() {
		return coinBuyFromState;
	}

	/**
	 * Set outside this file. Case 4 clears it after resetting tab control 2 to index 0.
	 */
	boolean stockNotBaught = false;

}
