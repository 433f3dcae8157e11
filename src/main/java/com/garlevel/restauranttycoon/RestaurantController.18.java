package com.garlevel.restauranttycoon;

import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * Purchase and upgrade confirmation flow: builds the confirm container and
 * handles each upgrade button (tables, fridge, fountain, garden, painting,
 * musicians, tiles, counter, and the dish unlocks), updates prices and
 * ratings, and handles unlocking of new tables.
 */
public class RestaurantController implements EffectListener {

	/**
	 * Upgrade menu. Its button ids are the same values that controlId is compared against in the
	 * confirm handler.
	 */
	ScrollableContainer menuContainer;

	/**
	 * Screen state. This class sets it to 1, 5 or 7 through setState, and to 7 by direct
	 * assignment when the reward popup opens.
	 */
	int state = 0;
	/**
	 * Tables placed on the floor. Its size minus one selects the next unlock price, and each
	 * bought table is appended here.
	 */
	Vector tableVector;

	/**
	 * Confirm popup built by loadConfirmContainer. Control 3 confirms and control 4 cancels.
	 */
	ScrollableContainer confirmContainer;

	/**
	 * Animation data handed to every Table created on unlock.
	 */
	GTantra tableTantra;

	/**
	 * Popup shared by the not-enough message and the upgrade reward. Each path sets the visibility
	 * of controls 13, 16, 6 and 14 itself, because the previous use leaves them as it set them.
	 */
	ScrollableContainer notEnough;

	/**
	 * Confetti effects created for the reward popup. Each one is given the canvas's restaurant
	 * controller.
	 */
	Vector confettyVector = new Vector<>();

	/**
	 * True while no decrement effect is running. A purchase clears it when it records a new effect
	 * position.
	 */
	boolean isDecrementEffectover = true;

	/**
	 * State that opened the confirm popup. A value of 1 or 2 sends a confirm down the table-unlock
	 * path and a cancel back to state 1. Any other value means an upgrade button.
	 */
	int prevState;

	/**
	 * Set when a table unlock succeeds and cleared when the table purchase is refused.
	 */
	boolean showTableBuyEffect = false;

	/**
	 * Id of the menuContainer button that opened the popup. It selects the upgrade branch on
	 * confirm.
	 */
	int controlId;

	/**
	 * Screen position where the decrement effect is centred. It is written only while
	 * isDecrementEffectover is true.
	 */
	int effect_X;
	int effect_Y;

	/**
	 * Value written to the RECOMMENDED record when the recommended upgrade is bought.
	 */
	int recommendationCounter = 0;

	/**
	 * Record name used with com.garlevel.util.Util.updateRecord.
	 */
	public static String RECOMMENDED = "RECOMMENDED";

	/**
	 * Control id of the glowing recommended upgrade button, or -1 when none is set.
	 */
	int recomendedUpgradeIndex = -1;

	/**
	 * Builds the confirm popup and attaches its handler. The handler applies the purchase for
	 * controlId or unlocks a table, updates balances and labels, and saves.
	 */
	private void loadConfirmContainer() {

		// Resource slots are filled before Util.loadContainer so the controls built from
		// confirm.menuex resolve their fonts, images and boxes by these slot numbers.
		ResourceManager.getInstance().setFontResource(0, Constants.gfont);
		ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());
		ResourceManager.getInstance().setPNGBoxResource(0, RestaurantCanvas.PngBoxpinkBorder);
		ResourceManager.getInstance().setPNGBoxResource(1, RestaurantCanvas.PngBoxOrange);

		try {

			// Loaded against a 240x320 base together with the real screen size and the touch flag.
			confirmContainer = Util.loadContainer(GTantra.getFileByteData("/confirm.menuex", GameActivity.getInstance()),
					240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);
			((MultilineTextControl) Util.findControl(confirmContainer, 2))
                    .setText(RestaurantCanvas.getTextWithId(70));

			// Controls 4 and 3 get the same title font and palette 6 for both normal and selected
			// states, so selection does not change their look.
			TextControl control = (TextControl) Util.findControl(confirmContainer, 4);
			control.setFont(Constants.gTitleFont);
			control.setSelectionFont(Constants.gTitleFont);
			control.setPallate(6);
			control.setSelectionPallate(6);
			control.setText(RestaurantCanvas.getTextWithId(134));

			TextControl controlno = (TextControl) Util.findControl(confirmContainer, 3);
			controlno.setFont(Constants.gTitleFont);
			controlno.setSelectionFont(Constants.gTitleFont);
			controlno.setPallate(6);
			controlno.setSelectionPallate(6);
			controlno.setText(RestaurantCanvas.getTextWithId(133));

			// Layout is recomputed after the fonts and texts change, because control sizes depend
			// on them.
			Util.reallignContainer(confirmContainer);
			confirmContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event id 4 is acted on. All other event ids are ignored.
					if (event.getEventId() != 4) {
						return;
					}
					// The source control id tells confirm (3) from cancel (4).
					int sourceId = event.getSource().getId();
					switch (sourceId) {
					case 3: {
						// confirmed: buy the selected upgrade or table
						SoundManager.getInstance().playSound(3);
						// Upgrade path. The table path is the else branch further down.
						if (prevState != 1 && prevState != 2) {
							// Dish unlocks (290, 291, 292) use upgrade slots 9, 10 and 11. Each is
							// a one-step unlock with a cap of 1.
							if (controlId == 290) {
								// A second confirm after the unlock does nothing, because the slot
								// is already 1.
								if (getUpgrades()[9] < 1) {
									((ScrollableContainer) Util.findControl(menuContainer, 55)).setVisible(true);

									// After the increment upgrade_value is 1, so the cost comes
									// from index 0 of the dish price array.
									int upgrade_value = getUpgrades()[9];
									upgrade_value++;
									setUpgrades(9, upgrade_value);
									// The slot is set before enableDisableDish2 and
									// enableDishContainers so that they see the dish as unlocked.
									enableDisableDish2();
									enableDishContainers();
									// The unlocked-dish count rises by one for each dish unlock.
									setDishUnlockedcount(getDishUnlockedCount() + 1);

									setTotalIncome(ShopSerialize.TOTAL_INCOME
											- Constants.DISH_2_UNLOCKED_COUNT_UPGRADES[upgrade_value - 1]);
									// Saved after both the slot and the balance have changed, so
									// the stored data never has one without the other.
									RestaurantCanvas.saveRms();
									TextControl text_cok_dsc = (TextControl) Util.findControl(
											menuContainer, 34);
									// TOTAL_INCOME is kept in tenths, and the label puts in the
									// decimal point by hand. For example, 12345 shows as "1234.5"
									// and 7 shows as "0.7".
									text_cok_dsc.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

									if (getUpgrades()[9] == 0) {
										MultilineTextControl text = (MultilineTextControl) Util.findControl(
												menuContainer, 281);
										text.setText(RestaurantCanvas.getTextWithId(115));

										TextControl control = (TextControl) Util.findControl(menuContainer, 280);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);
										control.setWidthWeight(-1);
									} else {
										// Refreshes the labels for the next dish in line and shows
										// its price in control 280.
										MultilineTextControl text_price = (MultilineTextControl) Util
												.findControl(menuContainer, 281);
										text_price.setText(RestaurantCanvas.getTextWithId(103));
										MultilineTextControl text_profit = (MultilineTextControl) Util
												.findControl(menuContainer, 285);
										text_profit.setText(RestaurantCanvas.getTextWithId(105));

										MultilineTextControl text_owner = (MultilineTextControl) Util.findControl(
												menuContainer, 54);
										// Prices are stored in tenths, so dividing by 10 shows
										// whole coins. For example, 2000 shows as "200~".
										text_owner.setText(RestaurantCanvas.getTextWithId(69) + "\n"
												+ Constants.DISH_3_UNLOCKED_COUNT_UPGRADES[0] / 10 + "~");
										MultilineTextControl text_time = (MultilineTextControl) Util.findControl(
												menuContainer, 48);
										text_time.setText(RestaurantCanvas.getTextWithId(149));

										TextControl control = (TextControl) Util.findControl(menuContainer, 280);
										control.setText(RestaurantCanvas.getTextWithId(66) + ": 2 ~");
										control.setPallate(13);
										control.setSelectionPallate(13);
										control.setVisible(true);
										control.setSkipParentWrapSizeCalc(false);
										control.setWidthWeight(100);
										// Relayout after visibility and width changes. The scroll
										// backup keeps the menu at the same scroll position
										// instead of jumping to the top.
										menuContainer.takeScrollBackup();
										Util.prepareDisplay(menuContainer);
										menuContainer.restoreScrollBackup();
									}
								}
							} else if (controlId == 291) {

								// Second dish unlock, slot 10. It reveals container 61 and
								// prepares the labels for the third.
								if (getUpgrades()[10] < 1) {
									((ScrollableContainer) Util.findControl(menuContainer, 61)).setVisible(true);

									int upgrade_value = getUpgrades()[10];
									upgrade_value++;
									setUpgrades(10, upgrade_value);
									enableDisableDish3();
									enableDishContainers();
									setDishUnlockedcount(getDishUnlockedCount() + 1);

									// The cost is DISH_3_UNLOCKED_COUNT_UPGRADES[0], because
									// upgrade_value is 1 here.
									setTotalIncome(ShopSerialize.TOTAL_INCOME
											- Constants.DISH_3_UNLOCKED_COUNT_UPGRADES[upgrade_value - 1]);
									RestaurantCanvas.saveRms();
									TextControl text_cok_dsc = (TextControl) Util.findControl(
											menuContainer, 34);
									text_cok_dsc.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

									if (getUpgrades()[10] == 0) {

										MultilineTextControl text = (MultilineTextControl) Util.findControl(
												menuContainer, 285);
										text.setText(RestaurantCanvas.getTextWithId(113));

										TextControl control = (TextControl) Util.findControl(menuContainer, 284);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);
										control.setWidthWeight(-1);
									} else {
										MultilineTextControl text_price = (MultilineTextControl) Util
												.findControl(menuContainer, 285);
										text_price.setText(RestaurantCanvas.getTextWithId(103));

										MultilineTextControl text_owner = (MultilineTextControl) Util.findControl(
												menuContainer, 101);
										text_owner.setText(RestaurantCanvas.getTextWithId(108));

										TextControl control = (TextControl) Util.findControl(menuContainer, 284);
										control.setText(RestaurantCanvas.getTextWithId(66) + ": 5 ~");
										control.setPallate(13);
										control.setSelectionPallate(13);
										control.setVisible(true);
										control.setSkipParentWrapSizeCalc(false);
										control.setWidthWeight(100);

										// Control 288 is hidden and taken out of wrap sizing until
										// the following dish is revealed.
										TextControl control1 = (TextControl) Util.findControl(menuContainer, 288);
										control1.setVisible(false);
										control1.setSkipParentWrapSizeCalc(true);
										control1.setWidthWeight(-1);

										MultilineTextControl text_time = (MultilineTextControl) Util.findControl(
												menuContainer, 102);
										// In in-app builds the next dish is priced in gems, shown
										// raw with "`". Otherwise it is shown in coins divided by
										// 10 with "~".
										if (!Constants.isInAppPurchaseBuild) {
											text_time.setText(RestaurantCanvas.getTextWithId(69) + "\n"
													+ Constants.DISH_4_UNLOCKED_COUNT_UPGRADES[0] / 10 + "~");
										} else {
											text_time.setText(RestaurantCanvas.getTextWithId(69) + "\n"
													+ Constants.DISH_4_UNLOCKED_COUNT_UPGRADES_GEMS[0] + "`");
										}

										MultilineTextControl text_time_1 = (MultilineTextControl) Util.findControl(
												menuContainer, 54);
										text_time_1.setText(RestaurantCanvas.getTextWithId(149));

										// Same scroll-preserving relayout as for the previous
										// dish.
										menuContainer.takeScrollBackup();
										Util.prepareDisplay(menuContainer);
										menuContainer.restoreScrollBackup();
									}
								}
							} else if (controlId == 292) {

								// Third dish unlock, slot 11. It reveals container 67.
								if (getUpgrades()[11] < 1) {
									((ScrollableContainer) Util.findControl(menuContainer, 67)).setVisible(true);

									int upgrade_value = getUpgrades()[11];
									upgrade_value++;

									setUpgrades(11, upgrade_value);
									enableDisableDish4();
									enableDishContainers();
									setDishUnlockedcount(getDishUnlockedCount() + 1);
									// In in-app builds this dish is paid in gems at the raw
									// DISH_4_UNLOCKED_COUNT_UPGRADES_GEMS value, with no division
									// by 10.
									if (!Constants.isInAppPurchaseBuild) {
										setTotalIncome(ShopSerialize.TOTAL_INCOME
												- Constants.DISH_4_UNLOCKED_COUNT_UPGRADES[upgrade_value - 1]);
									} else {
										ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()-(Constants.DISH_4_UNLOCKED_COUNT_UPGRADES_GEMS[upgrade_value -1 ]));
									}
									RestaurantCanvas.saveRms();
									TextControl text_cok_dsc = (TextControl) Util.findControl(
											menuContainer, 34);
									text_cok_dsc.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

									// Both the coin label (34) and the gem label (231) are
									// refreshed, because either balance may have changed.
									TextControl text_cok_dsc_gems = (TextControl) Util.findControl(
											menuContainer, 231);
									text_cok_dsc_gems.setText(ShopSerialize.getTOTAL_GEMS() + "");

									if (getUpgrades()[11] == 0) {

										MultilineTextControl text_time = (MultilineTextControl) Util.findControl(
												menuContainer, 101);
										text_time.setText(RestaurantCanvas.getTextWithId(111));

										TextControl control = (TextControl) Util.findControl(menuContainer, 288);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);
										control.setWidthWeight(-1);
									} else {
										MultilineTextControl text_owner = (MultilineTextControl) Util.findControl(
												menuContainer, 101);
										text_owner.setText(RestaurantCanvas.getTextWithId(103));

										MultilineTextControl text_time = (MultilineTextControl) Util.findControl(
												menuContainer, 102);
										text_time.setText(RestaurantCanvas.getTextWithId(149));

										TextControl control = (TextControl) Util.findControl(menuContainer, 288);
										control.setText(RestaurantCanvas.getTextWithId(66) + ": 10 ~");
										control.setPallate(13);
										control.setSelectionPallate(13);
										control.setVisible(true);
										control.setSkipParentWrapSizeCalc(false);
										control.setWidthWeight(100);
										menuContainer.takeScrollBackup();
										Util.prepareDisplay(menuContainer);
										menuContainer.restoreScrollBackup();
									}
								}

							} else if (controlId == 25) {
								// FIDGE_UPGRADES has a cap of 3. The price arrays are indexed by
								// the current level, 0..2.
								if (getUpgrades()[1] < 3) {
									int upgrade_value = getUpgrades()[1];

									// Builds without in-app purchase always pay in TOTAL_INCOME
									// tenths.
									if (!Constants.isInAppPurchaseBuild) {
									// Not enough coins. The notEnough popup is set up for the
									// message only.
									if (ShopSerialize.TOTAL_INCOME < Constants.FIDGE_UPGRADES[upgrade_value]) {
										((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
												RestaurantCanvas.getTextWithId(190));

										// Controls that belong only to the reward popup are hidden
										// and kept out of the parent's wrap size so the popup
										// shrinks around the message.
										MultilineTextControl control = (MultilineTextControl) Util.findControl(
												notEnough, 13);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);

										// Control 16 stays hidden in builds without in-app
										// purchase. In-app builds show it on the not-enough popup.
										TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
										control1.setVisible(false);
										control1.setSkipParentWrapSizeCalc(true);

										TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
										control2.setVisible(false);
										control2.setSkipParentWrapSizeCalc(true);

										CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
										control3.setVisible(false);
										control3.setSkipParentWrapSizeCalc(true);

										// The corner images of container 10 belong only to the
										// reward popup.
										ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
										container.disablePaintConrnerPng();

										TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
										control4.setFont(Constants.gTitleFont);
										control4.setPallate(6);
										control4.setSelectionPallate(6);
										control4.setText(RestaurantCanvas.getTextWithId(134));

										// Realigned after all visibility changes and before
										// switching to state 7, so the popup opens at its final
										// size.
										Util.reallignContainer(notEnough);
										setState(7);
									} else {
										// Pre-increment, so upgrade_value holds the new level from
										// here on. Every price lookup below uses upgrade_value -
										// 1, which is the level just paid for. Setting the level
										// first lets changeFirdgeText and the button label read
										// the new value.
										setUpgrades(1, ++upgrade_value);
										changeFirdgeText();
										// FRIDGE_LIMITS is indexed by the new level, from 1 to 3,
										// so it needs four entries. The perishable cap follows the
										// level immediately instead of waiting for a reload.
										setMaxPerishableCount(Constants.FRIDGE_LIMITS[getUpgrades()[1]]);
										// The asset total grows by the price in whole coins. For
										// example, a price of 2500 tenths adds 250.
										addTOTAL_UPGRADE_ASSET(Constants.FIDGE_UPGRADES[upgrade_value - 1] / 10);
										// The price is taken from upgrade_value - 1, the level
										// just bought, because upgrade_value already holds the new
										// level.
										setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.FIDGE_UPGRADES[upgrade_value - 1]);

										RestaurantCanvas.saveRms();
										TextControl text = (TextControl) Util.findControl(
												menuContainer, 34);
										text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

										TextControl control = (TextControl) Util.findControl(menuContainer, 25);
										// The label shows the next level's price, or the disabled
										// image and text 109 once the cap of 3 is reached.
										if (getUpgrades()[1] < 3) {
											control.setText(Constants.FIDGE_UPGRADES[getUpgrades()[1]] / 10 + " ~");
										} else {
											// Both the normal and selected backgrounds are
											// replaced so the maxed button looks the same when
											// focused.
											control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setText(RestaurantCanvas.getTextWithId(109));
										}
										// The position is only taken when no decrement effect is
										// running. If one is still playing, effect_X/effect_Y keep
										// the earlier button's centre, and this purchase starts no
										// new effect.
										if (isDecrementEffectover) {
											setIsDecrementEffectover(false);
											// Centre of the price button in screen space. For
											// example, getActualX 100 and width 60 give 100 + 30 =
											// 130.
											effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
											effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
										}

									}
									} else {
										// In in-app builds each level has its own currency. A
										// TYPES entry of 0 means the level is paid from
										// TOTAL_INCOME and shown with "~". Any other value means
										// it is paid in gems and shown with "`".
										if (Constants.FIDGE_UPGRADES_TYPES[upgrade_value] == 0) {
											if (ShopSerialize.TOTAL_INCOME < Constants.FIDGE_UPGRADES[upgrade_value]) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(190));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												// In in-app builds control 16 is shown and included
												// in layout on the not-enough popup.
												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												// Coin-priced level in an in-app build. The steps
												// are the same as in the coin-only build.
												setUpgrades(1, ++upgrade_value);
												changeFirdgeText();
												setMaxPerishableCount(Constants.FRIDGE_LIMITS[getUpgrades()[1]]);
												addTOTAL_UPGRADE_ASSET(Constants.FIDGE_UPGRADES[upgrade_value - 1] / 10);
												setTotalIncome(ShopSerialize.TOTAL_INCOME
														- Constants.FIDGE_UPGRADES[upgrade_value - 1]);

												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 34);
												text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

												TextControl control = (TextControl) Util
														.findControl(menuContainer, 25);
												if (getUpgrades()[1] < 3) {
													// The next level may use a different currency, so
													// its TYPES entry decides which price and marker to
													// show.
													if (Constants.FIDGE_UPGRADES_TYPES[getUpgrades()[1]] == 0) {
														control.setText(Constants.FIDGE_UPGRADES[getUpgrades()[1]] / 10
																+ " ~");
													} else {
														control.setText(Constants.FIDGE_UPGRADES_GEMS[getUpgrades()[1]] / 10
																+ " `");
													}
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));
												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										} else {
											// The gem price is stored ten times larger than it is
											// charged. The check and the deduction both divide by
											// 10, so an entry of 50 costs 5 gems.
											if (ShopSerialize.getTOTAL_GEMS() < Constants.FIDGE_UPGRADES_GEMS[upgrade_value] / 10) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(191));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												// Gem-priced level. Only the gem balance and its
												// label (231) change, and the coin label is left as
												// it is.
												setUpgrades(1, ++upgrade_value);
												changeFirdgeText();
												setMaxPerishableCount(Constants.FRIDGE_LIMITS[getUpgrades()[1]]);
												// The upgrade asset total always adds the coin price
												// / 10 for this level, even when the level was paid
												// in gems.
												addTOTAL_UPGRADE_ASSET(Constants.FIDGE_UPGRADES[upgrade_value - 1] / 10);
												ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()-(Constants.FIDGE_UPGRADES_GEMS[upgrade_value -1 ] / 10));

												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 231);
												// The gem balance is shown as a plain integer, with
												// no tenths formatting.
												text.setText(ShopSerialize.getTOTAL_GEMS() + "");

												TextControl control = (TextControl) Util
														.findControl(menuContainer, 25);
												if (getUpgrades()[1] < 3) {
														control.setText(Constants.FIDGE_UPGRADES_GEMS[getUpgrades()[1]] / 10
																+ " `");
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));
												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										}
									}

									// Icons are reloaded after every confirm below the cap,
									// whether the purchase happened or not.
									loadIcons();
								}
							} else if (controlId == 75) {
								// The table upgrade has a cap of 6, so TABLE_UPGRADES and its
								// TYPES/GEMS companions are read at indexes 0..5.
								if (getUpgrades()[0] < 6) {
									int upgrade_value = getUpgrades()[0];

									if (!Constants.isInAppPurchaseBuild) {
									if (ShopSerialize.TOTAL_INCOME < Constants.TABLE_UPGRADES[upgrade_value]) {
										((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
												RestaurantCanvas.getTextWithId(190));

										MultilineTextControl control = (MultilineTextControl) Util.findControl(
												notEnough, 13);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);

										TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
										control1.setVisible(false);
										control1.setSkipParentWrapSizeCalc(true);

										TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
										control2.setVisible(false);
										control2.setSkipParentWrapSizeCalc(true);

										CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
										control3.setVisible(false);
										control3.setSkipParentWrapSizeCalc(true);

										ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
										container.disablePaintConrnerPng();

										TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
										control4.setFont(Constants.gTitleFont);
										control4.setPallate(6);
										control4.setSelectionPallate(6);
										control4.setText(RestaurantCanvas.getTextWithId(134));

										Util.reallignContainer(notEnough);
										setState(7);
									} else {
										// Level is set before changeTableText so the text reflects
										// the new level.
										setUpgrades(0, ++upgrade_value);
										changeTableText();

										setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.TABLE_UPGRADES[upgrade_value - 1]);
										addTOTAL_UPGRADE_ASSET(Constants.TABLE_UPGRADES[upgrade_value -1] / 10);
										RestaurantCanvas.saveRms();
										TextControl text = (TextControl) Util.findControl(
												menuContainer, 34);
										text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

										TextControl control = (TextControl) Util.findControl(menuContainer, 75);
										// When level 6 is reached the button switches to the
										// disabled image and text 109.
										if (getUpgrades()[0] < 6) {
											control.setText(Constants.TABLE_UPGRADES[getUpgrades()[0]] / 10 + " ~");
										} else {
											control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setText(RestaurantCanvas.getTextWithId(109));
										}
										if (isDecrementEffectover) {
											setIsDecrementEffectover(false);
											effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
											effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
										}

									}
									} else {
										if (Constants.TABLE_UPGRADES_TYPES[upgrade_value] == 0) {
											if (ShopSerialize.TOTAL_INCOME < Constants.TABLE_UPGRADES[upgrade_value]) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(190));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(0, ++upgrade_value);
												changeTableText();

												setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.TABLE_UPGRADES[upgrade_value - 1]);
												addTOTAL_UPGRADE_ASSET(Constants.TABLE_UPGRADES[upgrade_value -1] / 10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 34);
												text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

												TextControl control = (TextControl) Util.findControl(menuContainer, 75);
												if (getUpgrades()[0] < 6) {

													if (Constants.TABLE_UPGRADES_TYPES[getUpgrades()[0]] == 0) {
														control.setText(Constants.TABLE_UPGRADES[getUpgrades()[0]] / 10
																+ " ~");
													} else {
														control.setText(Constants.TABLE_UPGRADES_GEMS[getUpgrades()[0]] / 10
																+ " `");
													}
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										} else {
											if (ShopSerialize.getTOTAL_GEMS() < Constants.TABLE_UPGRADES_GEMS[upgrade_value] / 10) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(191));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(0, ++upgrade_value);
												changeTableText();
												ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()-(Constants.TABLE_UPGRADES_GEMS[upgrade_value -1 ] / 10));
												addTOTAL_UPGRADE_ASSET(Constants.TABLE_UPGRADES[upgrade_value -1] / 10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 231);
												text.setText(ShopSerialize.getTOTAL_GEMS() + "");

												TextControl control = (TextControl) Util.findControl(menuContainer, 75);
												if (getUpgrades()[0] < 6) {
													control.setText(Constants.TABLE_UPGRADES_GEMS[getUpgrades()[0]] / 10
															+ " `");
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}
											}
										}
									}
									loadIcons();
								}
							} else if (controlId == 78) {
								// The fountain has a single level. After one purchase the check at
								// the label always falls to the disabled branch.
								if (getUpgrades()[2] < 1) {
									int upgrade_value = getUpgrades()[2];

									if (!Constants.isInAppPurchaseBuild) {
									if (ShopSerialize.TOTAL_INCOME < Constants.FOUNTAIN_UPGRADES[upgrade_value]) {
										((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
												RestaurantCanvas.getTextWithId(190));

										MultilineTextControl control = (MultilineTextControl) Util.findControl(
												notEnough, 13);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);

										TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
										control1.setVisible(false);
										control1.setSkipParentWrapSizeCalc(true);

										TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
										control2.setVisible(false);
										control2.setSkipParentWrapSizeCalc(true);

										CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
										control3.setVisible(false);
										control3.setSkipParentWrapSizeCalc(true);

										ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
										container.disablePaintConrnerPng();

										TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
										control4.setFont(Constants.gTitleFont);
										control4.setPallate(6);
										control4.setSelectionPallate(6);
										control4.setText(RestaurantCanvas.getTextWithId(134));

										Util.reallignContainer(notEnough);
										setState(7);
									} else {
										// FOUNTAIN_UPGRADES[0] is the only price ever charged.
										setUpgrades(2, ++upgrade_value);
										changeFountainText();

										setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.FOUNTAIN_UPGRADES[upgrade_value - 1]);
										addTOTAL_UPGRADE_ASSET(Constants.FOUNTAIN_UPGRADES[upgrade_value -1] /10);
										RestaurantCanvas.saveRms();
										TextControl text = (TextControl) Util.findControl(
												menuContainer, 34);
										text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

										TextControl control = (TextControl) Util.findControl(menuContainer, 78);
										if (getUpgrades()[2] < 1) {
											control.setText(Constants.FOUNTAIN_UPGRADES[getUpgrades()[2]] / 10 + " ~");
										} else {
											control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setText(RestaurantCanvas.getTextWithId(109));

										}
										if (isDecrementEffectover) {
											setIsDecrementEffectover(false);
											effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
											effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
										}

									}
									} else {
										if (Constants.FOUNTAIN_UPGRADES_TYPES[upgrade_value] == 0) {
											if (ShopSerialize.TOTAL_INCOME < Constants.FOUNTAIN_UPGRADES[upgrade_value]) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(190));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(2, ++upgrade_value);
												changeFountainText();

												setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.FOUNTAIN_UPGRADES[upgrade_value - 1]);
												addTOTAL_UPGRADE_ASSET(Constants.FOUNTAIN_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 34);
												text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

												TextControl control = (TextControl) Util.findControl(menuContainer, 78);
												if (getUpgrades()[2] < 1) {
													if (Constants.FOUNTAIN_UPGRADES_TYPES[getUpgrades()[2]] == 0) {
														control.setText(Constants.FOUNTAIN_UPGRADES[getUpgrades()[2]] / 10
																+ " ~");
													} else {
														control.setText(Constants.FOUNTAIN_UPGRADES_GEMS[getUpgrades()[2]] / 10
																+ " `");
													}
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										} else {
											if (ShopSerialize.getTOTAL_GEMS() < Constants.FOUNTAIN_UPGRADES_GEMS[upgrade_value] / 10) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(191));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(2, ++upgrade_value);
												changeFountainText();
												ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()-(Constants.FOUNTAIN_UPGRADES_GEMS[upgrade_value -1 ] / 10));
												addTOTAL_UPGRADE_ASSET(Constants.FOUNTAIN_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 231);
												text.setText(ShopSerialize.getTOTAL_GEMS()+ "");

												TextControl control = (TextControl) Util.findControl(menuContainer, 78);
												if (getUpgrades()[2] < 1) {
													control.setText(Constants.FOUNTAIN_UPGRADES_GEMS[getUpgrades()[2]] / 10
															+ " `");
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));
												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										}
									}
									loadIcons();
								}
							} else if (controlId == 81) {
								// The garden has a cap of 2, so its price arrays are read at 0..1.
								if (getUpgrades()[3] < 2) {
									int upgrade_value = getUpgrades()[3];

									if (!Constants.isInAppPurchaseBuild) {
									if (ShopSerialize.TOTAL_INCOME < Constants.GARDEN_UPGRADES[upgrade_value]) {
										((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
												RestaurantCanvas.getTextWithId(190));

										MultilineTextControl control = (MultilineTextControl) Util.findControl(
												notEnough, 13);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);

										TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
										control1.setVisible(false);
										control1.setSkipParentWrapSizeCalc(true);

										TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
										control2.setVisible(false);
										control2.setSkipParentWrapSizeCalc(true);

										CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
										control3.setVisible(false);
										control3.setSkipParentWrapSizeCalc(true);

										TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
										control4.setFont(Constants.gTitleFont);
										control4.setPallate(6);
										control4.setSelectionPallate(6);
										control4.setText(RestaurantCanvas.getTextWithId(134));

										ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
										container.disablePaintConrnerPng();

										Util.reallignContainer(notEnough);

										setState(7);
									} else {
										setUpgrades(3, ++upgrade_value);
										changeGardenText();

										setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.GARDEN_UPGRADES[upgrade_value - 1]);
										addTOTAL_UPGRADE_ASSET(Constants.GARDEN_UPGRADES[upgrade_value -1] /10);
										RestaurantCanvas.saveRms();
										TextControl text = (TextControl) Util.findControl(
												menuContainer, 34);
										text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

										TextControl control = (TextControl) Util.findControl(menuContainer, 81);
										if (getUpgrades()[3] < 2) {
											control.setText(Constants.GARDEN_UPGRADES[getUpgrades()[3]] / 10 + " ~");
										} else {
											control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setText(RestaurantCanvas.getTextWithId(109));

										}

										if (isDecrementEffectover) {
											setIsDecrementEffectover(false);
											effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
											effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
										}
									}
									} else {
										if (Constants.GARDEN_UPGRADES_TYPES[upgrade_value] == 0) {
											if (ShopSerialize.TOTAL_INCOME < Constants.GARDEN_UPGRADES[upgrade_value]) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(190));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(3, ++upgrade_value);
												changeGardenText();

												setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.GARDEN_UPGRADES[upgrade_value - 1]);
												addTOTAL_UPGRADE_ASSET(Constants.GARDEN_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 34);
												text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

												TextControl control = (TextControl) Util.findControl(menuContainer, 81);
												if (getUpgrades()[3] < 2) {
													if (Constants.GARDEN_UPGRADES_TYPES[getUpgrades()[3]] == 0) {
														control.setText(Constants.GARDEN_UPGRADES[getUpgrades()[3]] / 10
																+ " ~");
													} else {
														control.setText(Constants.GARDEN_UPGRADES_GEMS[getUpgrades()[3]] / 10
																+ " `");
													}
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}
											}
										} else {
											if (ShopSerialize.getTOTAL_GEMS() < Constants.GARDEN_UPGRADES_GEMS[upgrade_value] / 10) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(191));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(3, ++upgrade_value);
												changeGardenText();
												ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()-(Constants.GARDEN_UPGRADES_GEMS[upgrade_value -1 ] / 10));
												addTOTAL_UPGRADE_ASSET(Constants.GARDEN_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 231);
												text.setText(ShopSerialize.getTOTAL_GEMS() + "");

												TextControl control = (TextControl) Util.findControl(menuContainer, 81);
												if (getUpgrades()[3] < 2) {
													control.setText(Constants.GARDEN_UPGRADES_GEMS[getUpgrades()[3]] / 10
															+ " `");
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));
												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										}
									}
									loadIcons();

								}
							} else if (controlId == 133) {
								// The painting has a single level, like the fountain.
								if (getUpgrades()[4] < 1) {
									int upgrade_value = getUpgrades()[4];

									if (!Constants.isInAppPurchaseBuild) {
									if (ShopSerialize.TOTAL_INCOME < Constants.PAINTING_UPGRADES[upgrade_value]) {
										((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
												RestaurantCanvas.getTextWithId(190));

										MultilineTextControl control = (MultilineTextControl) Util.findControl(
												notEnough, 13);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);

										TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
										control1.setVisible(false);
										control1.setSkipParentWrapSizeCalc(true);

										TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
										control2.setVisible(false);
										control2.setSkipParentWrapSizeCalc(true);

										CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
										control3.setVisible(false);
										control3.setSkipParentWrapSizeCalc(true);

										ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
										container.disablePaintConrnerPng();

										TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
										control4.setFont(Constants.gTitleFont);
										control4.setPallate(6);
										control4.setSelectionPallate(6);
										control4.setText(RestaurantCanvas.getTextWithId(134));

										Util.reallignContainer(notEnough);
										setState(7);

									} else {
										setUpgrades(4, ++upgrade_value);
										changePaintingText();

										setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.PAINTING_UPGRADES[upgrade_value - 1]);
										addTOTAL_UPGRADE_ASSET(Constants.PAINTING_UPGRADES[upgrade_value -1] /10);
										RestaurantCanvas.saveRms();
										TextControl text = (TextControl) Util.findControl(
												menuContainer, 34);
										text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

										TextControl control = (TextControl) Util.findControl(menuContainer, 133);
										if (getUpgrades()[4] < 1) {
											control.setText(Constants.PAINTING_UPGRADES[getUpgrades()[4]] / 10 + " ~");
										} else {
											control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setText(RestaurantCanvas.getTextWithId(109));

										}
										if (isDecrementEffectover) {
											setIsDecrementEffectover(false);
											effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
											effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
										}

									}
									} else {
										if (Constants.PAINTING_UPGRADES_TYPES[upgrade_value] == 0) {
											if (ShopSerialize.TOTAL_INCOME < Constants.PAINTING_UPGRADES[upgrade_value]) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(190));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);

											} else {
												setUpgrades(4, ++upgrade_value);
												changePaintingText();

												setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.PAINTING_UPGRADES[upgrade_value - 1]);
												addTOTAL_UPGRADE_ASSET(Constants.PAINTING_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 34);
												text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

												TextControl control = (TextControl) Util.findControl(menuContainer, 133);
												if (getUpgrades()[4] < 1) {
													if (Constants.PAINTING_UPGRADES_TYPES[getUpgrades()[4]] == 0) {
														control.setText(Constants.PAINTING_UPGRADES[getUpgrades()[4]] / 10
																+ " ~");
													} else {
														control.setText(Constants.PAINTING_UPGRADES_GEMS[getUpgrades()[4]] / 10
																+ " `");
													}
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										} else {
											if (ShopSerialize.getTOTAL_GEMS() < Constants.PAINTING_UPGRADES_GEMS[upgrade_value] / 10) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(191));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(4, ++upgrade_value);
												changePaintingText();
												ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()-(Constants.PAINTING_UPGRADES_GEMS[upgrade_value -1 ] / 10));
												addTOTAL_UPGRADE_ASSET(Constants.PAINTING_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 231);
												text.setText(ShopSerialize.getTOTAL_GEMS() + "");

												TextControl control = (TextControl) Util.findControl(menuContainer, 133);
												if (getUpgrades()[4] < 1) {
													control.setText(Constants.PAINTING_UPGRADES_GEMS[getUpgrades()[4]] / 10
															+ " `");
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										}
									}
									loadIcons();
								}
							} else if (controlId == 136) {
								// Musicians have a cap of 2.
								if (getUpgrades()[5] < 2) {

									int upgrade_value = getUpgrades()[5];

									if (!Constants.isInAppPurchaseBuild) {
									if (ShopSerialize.TOTAL_INCOME < Constants.MUSICIANS_UPGRADES[upgrade_value]) {
										((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
												RestaurantCanvas.getTextWithId(190));

										MultilineTextControl control = (MultilineTextControl) Util.findControl(
												notEnough, 13);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);

										TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
										control1.setVisible(false);
										control1.setSkipParentWrapSizeCalc(true);

										TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
										control2.setVisible(false);
										control2.setSkipParentWrapSizeCalc(true);

										CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
										control3.setVisible(false);
										control3.setSkipParentWrapSizeCalc(true);

										ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
										container.disablePaintConrnerPng();

										TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
										control4.setFont(Constants.gTitleFont);
										control4.setPallate(6);
										control4.setSelectionPallate(6);
										control4.setText(RestaurantCanvas.getTextWithId(134));

										Util.reallignContainer(notEnough);
										setState(7);
									} else {
										setUpgrades(5, ++upgrade_value);
										changeMusicianText();

										// Once musicians are above level 0, image control 172
										// shows the stage icon.
										if (getUpgrades()[5] != 0) {
											ImageControl control = ((ImageControl) (Util.findControl(menuContainer,
													172)));
											control.setIcon(Constants.ICON_STAGE_2.getImage());
										}
										setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.MUSICIANS_UPGRADES[upgrade_value - 1]);
										addTOTAL_UPGRADE_ASSET(Constants.MUSICIANS_UPGRADES[upgrade_value -1] /10);
										RestaurantCanvas.saveRms();
										TextControl text = (TextControl) Util.findControl(
												menuContainer, 34);
										text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

										TextControl control = (TextControl) Util.findControl(menuContainer, 136);
										if (getUpgrades()[5] < 2) {
											control.setText(Constants.MUSICIANS_UPGRADES[getUpgrades()[5]] / 10 + " ~");
										} else {
											control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setText(RestaurantCanvas.getTextWithId(109));

										}
										if (isDecrementEffectover) {
											setIsDecrementEffectover(false);
											effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
											effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
										}

									}
									} else {
										if (Constants.MUSICIANS_UPGRADES_TYPES[upgrade_value] == 0) {
											if (ShopSerialize.TOTAL_INCOME < Constants.MUSICIANS_UPGRADES[upgrade_value]) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(190));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(5, ++upgrade_value);
												changeMusicianText();

												if (getUpgrades()[5] != 0) {
													ImageControl control = ((ImageControl) (Util.findControl(menuContainer,
															172)));
													control.setIcon(Constants.ICON_STAGE_2.getImage());
												}
												setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.MUSICIANS_UPGRADES[upgrade_value - 1]);
												addTOTAL_UPGRADE_ASSET(Constants.MUSICIANS_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 34);
												text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

												TextControl control = (TextControl) Util.findControl(menuContainer, 136);
												if (getUpgrades()[5] < 2) {
													if (Constants.MUSICIANS_UPGRADES_TYPES[getUpgrades()[5]] == 0) {
														control.setText(Constants.MUSICIANS_UPGRADES[getUpgrades()[5]] / 10
																+ " ~");
													} else {
														control.setText(Constants.MUSICIANS_UPGRADES_GEMS[getUpgrades()[5]] / 10
																+ " `");
													}

												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										} else {
											if (ShopSerialize.getTOTAL_GEMS() < Constants.MUSICIANS_UPGRADES_GEMS[upgrade_value] / 10) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(191));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(5, ++upgrade_value);
												changeMusicianText();

												if (getUpgrades()[5] != 0) {
													ImageControl control = ((ImageControl) (Util.findControl(menuContainer,
															172)));
													control.setIcon(Constants.ICON_STAGE_2.getImage());
												}
												ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()-(Constants.MUSICIANS_UPGRADES_GEMS[upgrade_value -1 ] / 10));
												addTOTAL_UPGRADE_ASSET(Constants.MUSICIANS_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 231);
												text.setText(ShopSerialize.getTOTAL_GEMS() + "");

												TextControl control = (TextControl) Util.findControl(menuContainer, 136);
												if (getUpgrades()[5] < 2) {
													control.setText(Constants.MUSICIANS_UPGRADES_GEMS[getUpgrades()[5]] / 10
															+ " `");
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										}
									}
									loadIcons();
								}
							} else if (controlId == 139) {
								// Tiles have a cap of 5, so price arrays are read at 0..4 and
								// RATING_TILES at 0..5.
								if (getUpgrades()[6] < 5) {
									int upgrade_value = getUpgrades()[6];

									if (!Constants.isInAppPurchaseBuild) {
									if (ShopSerialize.TOTAL_INCOME < Constants.TILES_UPGRADES[upgrade_value]) {
										((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
												RestaurantCanvas.getTextWithId(190));

										MultilineTextControl control = (MultilineTextControl) Util.findControl(
												notEnough, 13);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);

										TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
										control1.setVisible(false);
										control1.setSkipParentWrapSizeCalc(true);

										TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
										control2.setVisible(false);
										control2.setSkipParentWrapSizeCalc(true);

										CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
										control3.setVisible(false);
										control3.setSkipParentWrapSizeCalc(true);

										ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
										container.disablePaintConrnerPng();

										TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
										control4.setFont(Constants.gTitleFont);
										control4.setPallate(6);
										control4.setSelectionPallate(6);
										control4.setText(RestaurantCanvas.getTextWithId(134));

										Util.reallignContainer(notEnough);
										setState(7);
									} else {
										setUpgrades(6, ++upgrade_value);
										changeTileText();

										setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.TILES_UPGRADES[upgrade_value - 1]);
										addTOTAL_UPGRADE_ASSET(Constants.TILES_UPGRADES[upgrade_value -1] /10);
										RestaurantCanvas.saveRms();
										TextControl text = (TextControl) Util.findControl(
												menuContainer, 34);
										text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

										TextControl control = (TextControl) Util.findControl(menuContainer, 139);
										if (getUpgrades()[6] < 5) {
											control.setText(Constants.TILES_UPGRADES[getUpgrades()[6]] / 10 + " ~");
										} else {
											control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setText(RestaurantCanvas.getTextWithId(109));

										}
										if (isDecrementEffectover) {
											setIsDecrementEffectover(false);
											effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
											effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
										}

									}
									} else {
										if (Constants.TILES_UPGRADES_TYPES[upgrade_value] == 0) {
											if (ShopSerialize.TOTAL_INCOME < Constants.TILES_UPGRADES[upgrade_value]) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(190));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(6, ++upgrade_value);
												changeTileText();

												setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.TILES_UPGRADES[upgrade_value - 1]);
												addTOTAL_UPGRADE_ASSET(Constants.TILES_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 34);
												text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

												TextControl control = (TextControl) Util.findControl(menuContainer, 139);
												if (getUpgrades()[6] < 5) {
													if (Constants.TILES_UPGRADES_TYPES[getUpgrades()[6]] == 0) {
														control.setText(Constants.TILES_UPGRADES[getUpgrades()[6]] / 10 + " ~");
													} else {
														control.setText(Constants.TILES_UPGRADES_GEMS[getUpgrades()[6]] / 10
																+ " `");
													}
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										} else {
											if (ShopSerialize.getTOTAL_GEMS() < Constants.TILES_UPGRADES_GEMS[upgrade_value] / 10) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(191));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(6, ++upgrade_value);
												changeTileText();
												ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()-(Constants.TILES_UPGRADES_GEMS[upgrade_value -1 ] / 10));
												addTOTAL_UPGRADE_ASSET(Constants.TILES_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 231);
												text.setText(ShopSerialize.getTOTAL_GEMS() + "");

												TextControl control = (TextControl) Util.findControl(menuContainer, 139);
												if (getUpgrades()[6] < 5) {
													control.setText(Constants.TILES_UPGRADES_GEMS[getUpgrades()[6]] / 10
															+ " `");
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										}
									}
									loadIcons();
								}
							} else if (controlId == 183) {
								// The counter has a cap of 5, so price arrays are read at 0..4 and
								// RATING_COUNTER at 0..5.
								if (getUpgrades()[7] < 5) {
									int upgrade_value = getUpgrades()[7];

									if (!Constants.isInAppPurchaseBuild) {
									if (ShopSerialize.TOTAL_INCOME < Constants.COUNTER_UPGRADES[upgrade_value]) {
										((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
												RestaurantCanvas.getTextWithId(190));

										MultilineTextControl control = (MultilineTextControl) Util.findControl(
												notEnough, 13);
										control.setVisible(false);
										control.setSkipParentWrapSizeCalc(true);

										TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
										control1.setVisible(false);
										control1.setSkipParentWrapSizeCalc(true);

										TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
										control2.setVisible(false);
										control2.setSkipParentWrapSizeCalc(true);

										CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
										control3.setVisible(false);
										control3.setSkipParentWrapSizeCalc(true);

										ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
										container.disablePaintConrnerPng();

										TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
										control4.setFont(Constants.gTitleFont);
										control4.setPallate(6);
										control4.setSelectionPallate(6);
										control4.setText(RestaurantCanvas.getTextWithId(134));

										Util.reallignContainer(notEnough);
										setState(7);
									} else {
										setUpgrades(7, ++upgrade_value);
										changeCounterText();

										setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.COUNTER_UPGRADES[upgrade_value - 1]);
										addTOTAL_UPGRADE_ASSET(Constants.COUNTER_UPGRADES[upgrade_value -1] /10);
										RestaurantCanvas.saveRms();
										TextControl text = (TextControl) Util.findControl(
												menuContainer, 34);
										text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

										TextControl control = (TextControl) Util.findControl(menuContainer, 183);
										if (getUpgrades()[7] < 5) {
											control.setText(Constants.COUNTER_UPGRADES[getUpgrades()[7]] / 10 + " ~");
										} else {
											control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setBgImage(Constants.DISABLE_BUTTON.getImage());
											control.setText(RestaurantCanvas.getTextWithId(109));

										}
										if (isDecrementEffectover) {
											setIsDecrementEffectover(false);
											effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
											effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
										}

									}
									} else {
										if (Constants.COUNTER_UPGRADES_TYPES[upgrade_value] == 0) {
											if (ShopSerialize.TOTAL_INCOME < Constants.COUNTER_UPGRADES[upgrade_value]) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(190));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(7, ++upgrade_value);
												changeCounterText();

												setTotalIncome(ShopSerialize.TOTAL_INCOME - Constants.COUNTER_UPGRADES[upgrade_value - 1]);
												addTOTAL_UPGRADE_ASSET(Constants.COUNTER_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 34);
												text.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

												TextControl control = (TextControl) Util.findControl(menuContainer, 183);
												if (getUpgrades()[7] < 5) {
													if (Constants.COUNTER_UPGRADES_TYPES[getUpgrades()[7]] == 0) {
														control.setText(Constants.COUNTER_UPGRADES[getUpgrades()[7]] / 10 + " ~");
													} else {
														control.setText(Constants.COUNTER_UPGRADES_GEMS[getUpgrades()[7]] / 10
																+ " `");
													}
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										} else {
											if (ShopSerialize.getTOTAL_GEMS() < Constants.COUNTER_UPGRADES_GEMS[upgrade_value] / 10) {
												((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
														RestaurantCanvas.getTextWithId(191));

												MultilineTextControl control = (MultilineTextControl) Util.findControl(
														notEnough, 13);
												control.setVisible(false);
												control.setSkipParentWrapSizeCalc(true);

												TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
												control1.setVisible(true);
												control1.setSkipParentWrapSizeCalc(false);

												TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
												control2.setVisible(false);
												control2.setSkipParentWrapSizeCalc(true);

												CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
												control3.setVisible(false);
												control3.setSkipParentWrapSizeCalc(true);

												ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
												container.disablePaintConrnerPng();

												TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
												control4.setFont(Constants.gTitleFont);
												control4.setPallate(6);
												control4.setSelectionPallate(6);
												control4.setText(RestaurantCanvas.getTextWithId(134));

												Util.reallignContainer(notEnough);
												setState(7);
											} else {
												setUpgrades(7, ++upgrade_value);
												changeCounterText();
												ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()-(Constants.COUNTER_UPGRADES_GEMS[upgrade_value -1 ] / 10));
												addTOTAL_UPGRADE_ASSET(Constants.COUNTER_UPGRADES[upgrade_value -1] /10);
												RestaurantCanvas.saveRms();
												TextControl text = (TextControl) Util.findControl(
														menuContainer, 231);
												text.setText(ShopSerialize.getTOTAL_GEMS() + "");

												TextControl control = (TextControl) Util.findControl(menuContainer, 183);
												if (getUpgrades()[7] < 5) {
													control.setText(Constants.COUNTER_UPGRADES_GEMS[getUpgrades()[7]] / 10
															+ " `");
												} else {
													control.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setBgImage(Constants.DISABLE_BUTTON.getImage());
													control.setText(RestaurantCanvas.getTextWithId(109));

												}
												if (isDecrementEffectover) {
													setIsDecrementEffectover(false);
													effect_X = Util.getActualX(control) + (control.getWidth() >> 1);
													effect_Y = Util.getActualY(control) + (control.getHeight() >> 1);
												}

											}
										}
									}
									loadIcons();
								}
							}

							// Called for every upgrade-path confirm with the button id, whatever
							// the outcome.
							updateAnalytics(controlId);
							// decoration upgrades raise the rating and show the reward popup
							if (controlId != 25 && controlId != 290 && controlId != 291 && controlId != 292) {
								// Buying the upgrade that was glowing as a recommendation switches
								// the glow off. recomendedUpgradeIndex goes back to -1, meaning
								// nothing is recommended, and recommendationCounter is stored
								// under the RECOMMENDED record.
								if (controlId == recomendedUpgradeIndex) {
									((TextControl) Util.findControl(menuContainer, recomendedUpgradeIndex))
											.setControlGlowing(false);
									recomendedUpgradeIndex = -1;
									// The inner catch already handles failures from the stream
									// write and updateRecord. A failure only logs a stack trace
									// and does not undo the glow reset above.
									try {
										ByteArrayOutputStream stream = new ByteArrayOutputStream();
										try {
											// recommendationCounter is written through
											// Util.writeInt with a size argument of 2. Whatever
											// reads the RECOMMENDED record back must use the same
											// size.
											Util.writeInt(stream, recommendationCounter, 2);
											byte[] bs = stream.toByteArray();
											com.garlevel.util.Util.updateRecord(RECOMMENDED, bs);
										} catch (Exception e) {
											e.printStackTrace();
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								// Only the decoration buttons set the rating. The fridge and dish
								// ids never reach this block.
								if (controlId == 75) {
									// Rating arrays are indexed by the level after the purchase,
									// so each needs one entry more than its cap. For example,
									// RATING_TABLE_ needs 7 entries for levels 0..6, and
									// RATING_FOUNTAIN needs 2.
									setRestaurantRating(Constants.RATING_TABLE_[getUpgrades()[0]]);
								} else if (controlId == 78) {
									setRestaurantRating(Constants.RATING_FOUNTAIN[getUpgrades()[2]]);
								} else if (controlId == 81) {
									setRestaurantRating(Constants.RATING_GARDEN[getUpgrades()[3]]);
								} else if (controlId == 133) {
									setRestaurantRating(Constants.RATING_PAINTING[getUpgrades()[4]]);
								} else if (controlId == 136) {
									setRestaurantRating(Constants.RATING_MUSICIANS[getUpgrades()[5]]);
								} else if (controlId == 139) {
									setRestaurantRating(Constants.RATING_TILES[getUpgrades()[6]]);
								} else if (controlId == 183) {
									setRestaurantRating(Constants.RATING_COUNTER[getUpgrades()[7]]);
								}
								// The XP level is the rating divided by 50 with integer division,
								// so a rating of 275 gives 5 and 249 gives 4.
								setPrevXpLevel(getRestaurantRating() / 50);

								// notEnough is reused as the reward popup. Control 6 is shown with
								// palette 7.
								TextControl control = (TextControl) Util.findControl(notEnough, 6);
								control.setVisible(true);
								control.setSkipParentWrapSizeCalc(false);
								MultilineTextControl control1 = (MultilineTextControl) Util.findControl(getNotEnough(), 3);
								// calculatePricePercentage runs before both canIncreasePrice calls
								// below, so the popup text and the price-change line are decided
								// on the new rating.
								calculatePricePercentage();
								if (canIncreasePrice()) {
									control1.setText(RestaurantCanvas.getTextWithId(200));
								} else {
									control1.setText(RestaurantCanvas.getTextWithId(194));
								}
								control.setPallate(7);
								control.setSelectionPallate(7);
								control.setText(RestaurantCanvas.getTextWithId(75));

								TextControl control2 = (TextControl) Util.findControl(notEnough, 4);
								control2.setFont(Constants.gTitleFont);
								control2.setPallate(6);
								control2.setSelectionPallate(6);
								control2.setText(RestaurantCanvas.getTextWithId(136));

								// Control 16 is hidden here so a not-enough popup shown earlier
								// does not leave it on screen.
								TextControl control3 = (TextControl) Util.findControl(notEnough, 16);
								control3.setVisible(false);
								control3.setSkipParentWrapSizeCalc(true);

								// Custom control 14 and the corner images appear only on the
								// reward popup.
								CustomControl control4 = (CustomControl) Util.findControl(notEnough, 14);
								control4.setVisible(true);
								control4.setSkipParentWrapSizeCalc(false);

								((ScrollableContainer) Util.findControl(notEnough, 10)).enablePaintConrnerPng();

								// The price-change line (13) and setCanChangePrice(true) go
								// together. When the price cannot rise, the line is hidden and the
								// flag is left as it was.
								if (canIncreasePrice()) {
									MultilineTextControl control5 = (MultilineTextControl) Util.findControl(notEnough, 13);
									control5.setVisible(true);
									control5.setSkipParentWrapSizeCalc(false);
									setCanChangePrice(true);
									control5.setPallate(9);
									control5.setText(RestaurantCanvas.getTextWithId(201) + ": "
											+ RestaurantCanvas.getTextWithId(199));
								} else {
									MultilineTextControl control5 = (MultilineTextControl) Util.findControl(notEnough, 13);
									control5.setVisible(false);
									control5.setSkipParentWrapSizeCalc(true);
								}

								// Confetti is scattered across the full screen width and the top
								// two thirds of its height. For example, a height of 800 gives y
								// up to 533.
								int randomNumber = com.garlevel.util.Util.getRandomNumber(3, 5);
								for (int i = 0; i < randomNumber; i++) {
									confettyVector.add(new ConfettyEffect(
											com.garlevel.util.Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
											com.garlevel.util.Util.getRandomNumber(0, Constants.SCREEN_HEIGHT * 2 / 3),
											RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController()));
								}
								// Opens the popup with the zoom-out animation and sound 11.
								setZoomOutPopUP(true);
								SoundManager.getInstance().playSound(11);
								Util.reallignContainer(notEnough);
								// This assigns state directly instead of calling setState(7) as
								// the other branches do, so whatever setState does besides storing
								// the value is skipped here.
								state = 7;
								// Saved again so the new rating and recommendation state are
								// stored.
								RestaurantCanvas.saveRms();
							} else {
								// Fridge and dish confirms return straight to state 5 with no
								// reward popup.
								setState(5);
							}
							// Sound 5 plays for every upgrade-path confirm, after sound 3 at the
							// start.
							SoundManager.getInstance().playSound(5);
						} else {
							// table purchase
							if (!Constants.isInAppPurchaseBuild) {
								// A table costs TABLE_UNLOCKED_COUNT_UPGRADES[tableVector.size() -
								// 1] * 10 in tenths, and the balance must be strictly greater.
								// With a price entry of 50 the cost is 500 tenths, so a balance of
								// exactly 500 (shown as 50.0) is refused and 501 is accepted.
								// tableVector must hold at least one table, or the index is -1.
								if (getTotalIncome() > Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableVector.size() - 1] * 10) {
									// Unlocking stops at 6 tables. At the cap nothing is charged,
									// but the state still returns to 1.
									if (getTablesUnlocked() < 6) {
										// The cost is recomputed from the same index as the check,
										// before the new table is appended and the size grows.
										setTotalIncome(getTotalIncome()
												- Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableVector.size() - 1] * 10);
										setTablesUnlocked(getTablesUnlocked() + 1);
										// The unlocked count is raised first, so the table with
										// the new count as its id is the one unlocked.
										getTableWithID(getTablesUnlocked()).setLocked(false);
										showTableBuyEffect = true;
										SoundManager.getInstance().playSound(5);
										// Position comes from x_Tables/y_Tables at the new
										// unlocked count. The table id is that count plus one.
										tableVector.addElement(new Table(Constants.getFinalX(Constants.x_Tables[getTablesUnlocked()]),
												Constants.getFinalY(Constants.y_Tables[getTablesUnlocked()]),
												tableTantra, getTablesUnlocked() + 1, true));
										Util.reallignContainer(confirmContainer);
										RestaurantCanvas.saveRms();
									}
									setState(1);
								} else {
									((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
											RestaurantCanvas.getTextWithId(190));

									MultilineTextControl control = (MultilineTextControl) Util.findControl(notEnough, 13);
									control.setVisible(false);
									control.setSkipParentWrapSizeCalc(true);

									TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
									control1.setVisible(false);
									control1.setSkipParentWrapSizeCalc(true);

									TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
									control2.setVisible(false);
									control2.setSkipParentWrapSizeCalc(true);

									CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
									control3.setVisible(false);
									control3.setSkipParentWrapSizeCalc(true);

									ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
									container.disablePaintConrnerPng();

									TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
									control4.setFont(Constants.gTitleFont);
									control4.setPallate(6);
									control4.setSelectionPallate(6);
									control4.setText(RestaurantCanvas.getTextWithId(134));

									Util.reallignContainer(notEnough);
									Util.reallignContainer(confirmContainer);
									setState(7);
									// The buy effect flag is cleared so a refused purchase shows
									// no unlock effect.
									showTableBuyEffect = false;
								}
							} else if (getTotalGems() > Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableVector.size() - 1]) {
								// The gem path checks a different cap than the coin path
								// (getTablesUnlocked() + 1 < 6 against getTablesUnlocked() < 6).
								// The gem price is the raw TABLE_UNLOCKED_COUNT_UPGRADES entry,
								// not multiplied by 10, and the balance must again be strictly
								// greater.
								if (getTablesUnlocked() + 1 < 6) {
									ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()
											- Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableVector.size() - 1]);
									setTablesUnlocked(getTablesUnlocked() + 1);
									getTableWithID(getTablesUnlocked()).setLocked(false);
									showTableBuyEffect = true;
									tableVector.addElement(new Table(Constants.getFinalX(Constants.x_Tables[getTablesUnlocked()]),
											Constants.getFinalY(Constants.y_Tables[getTablesUnlocked()]),
											tableTantra, getTablesUnlocked() + 1, true));
									SoundManager.getInstance().playSound(5);
									RestaurantCanvas.saveRms();
									Util.reallignContainer(confirmContainer);
								} else {
									ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()
											- Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableVector.size() - 1]);
									setTablesUnlocked(getTablesUnlocked() + 1);
									getTableWithID(getTablesUnlocked()).setLocked(false);
									showTableBuyEffect = true;
									SoundManager.getInstance().playSound(5);
									RestaurantCanvas.saveRms();
									Util.reallignContainer(confirmContainer);
								}
								setState(1);
							} else {
								((MultilineTextControl) Util.findControl(notEnough, 3)).setText(
										RestaurantCanvas.getTextWithId(191));

								MultilineTextControl control = (MultilineTextControl) Util.findControl(notEnough, 13);
								control.setVisible(false);
								control.setSkipParentWrapSizeCalc(true);

								TextControl control1 = (TextControl) Util.findControl(notEnough, 16);
								control1.setVisible(true);
								control1.setSkipParentWrapSizeCalc(false);

								TextControl control2 = (TextControl) Util.findControl(notEnough, 6);
								control2.setVisible(false);
								control2.setSkipParentWrapSizeCalc(true);

								CustomControl control3 = (CustomControl) Util.findControl(notEnough, 14);
								control3.setVisible(false);
								control3.setSkipParentWrapSizeCalc(true);

								ScrollableContainer container = (ScrollableContainer)Util.findControl(notEnough, 10);
								container.disablePaintConrnerPng();
								Util.reallignContainer(notEnough);

								TextControl control4 = (TextControl) Util.findControl(notEnough, 4);
								control4.setFont(Constants.gTitleFont);
								control4.setPallate(6);
								control4.setSelectionPallate(6);
								control4.setText(RestaurantCanvas.getTextWithId(134));

								Util.reallignContainer(confirmContainer);
								setState(7);
								showTableBuyEffect = false;
							}
							// Reported for every table-path confirm, with the unlocked count after
							// any increment.
							Analytics.ChairUnlocked(getRestaurantID(), getTablesUnlocked(), getCurrenntDay());
						}
						// The confirm popup is realigned after either outcome, since labels may
						// have changed.
						Util.reallignContainer(confirmContainer);
					}
						break;
					case 4: {
						// cancelled: go back to the screen that opened the popup
						SoundManager.getInstance().playSound(3);

						// Cancel returns to state 1 when the popup came from state 1 or 2, and to
						// state 5 otherwise.
						if (prevState == 1) {
							setState(1);
						} else if (prevState == 2) {
							setState(1);
						} else {
							setState(5);
						}
						// The popup is realigned on cancel as well, so it is laid out the same
						// when it opens next.
						Util.reallignContainer(confirmContainer);
					}
						break;
					default:
						break;
					}
				}
			});

		} catch (Exception e) {
			// If loading or any lookup throws, the exception is only printed. confirmContainer may
			// then be null or lack its event manager.
			e.printStackTrace();
		}
	}

}
