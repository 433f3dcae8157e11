package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;

/**
 * Restaurant selection map. It draws five restaurant slots with their lock, price tag or
 * popularity bar, a coin and gem HUD, and two softkeys. It handles taps to enter, unlock or buy
 * currency. Two dialogs loaded once in the constructor are reused, with their texts rewritten
 * before each showing.
 */
public class Map {

	/**
	 * In MAP the map handles input itself. NOT_ENOUGH and COIN_BUY each overlay a dialog that
	 * receives all pointer input and is painted last.
	 */
	public static final int MAP = 0;
	public static final int NOT_ENOUGH = 1;
	public static final int COIN_BUY = 2;
	/**
	 * Highest selectionIndex. Slots run 0 to 4, and slot n reads its threshold and price arrays at
	 * n - 1, so slot 0 has no price entry.
	 */
	public static final int MAX_SELECTION = 4;
	int state = MAP;
	/**
	 * Softkey labels: lsk is drawn on the left button, which goes back, and rsk on the right
	 * button, which starts the selected slot.
	 */
	String rsk = RestaurantCanvas.getTextWithId(64);
	String lsk = RestaurantCanvas.getTextWithId(63);
	boolean isRightSoftkeySelected = false;
	boolean isLeftSoftkeySelected = false;
	ScrollableContainer container;
	ScrollableContainer coinBuyContainer;
	public boolean isCoinBuyPressed = false;
	public boolean isNotEnoughPressed = false;
	/**
	 * Slot under the arrow, 0 to 4. Any other value draws no arrow in paintSelection.
	 */
	int selectionIndex;
	EffectGroup arrowGroup;
	Effect arrowEffect;
	Effect confetti;
	/**
	 * Static, so it outlives any one Map. While true, pointer input here is dropped and confetti
	 * is drawn over the selected slot. The listener set in paintSelection clears it when the
	 * effect ends.
	 */
	public static boolean RESTAURANT_UNLOCKED=false;


	/**
	 * restaurantSelectionIndex sets where the arrow starts. Both dialogs load before the arrow
	 * effect. A failure in any step is printed and construction continues.
	 */
	public Map(int restaurantSelectionIndex) {
		selectionIndex = restaurantSelectionIndex;
		setState(MAP);
		loadNotEnoughContainer();
		loadCoinBuyContainer();
		try {
			arrowGroup = Util.loadEffect(GTantra.getFileByteData("/arrowEffect.effect", GameActivity.getInstance()));
			arrowEffect = arrowGroup.getEffect(0);
			arrowEffect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is the map's own dialog state, separate from the canvas state and the controller state
	 * set elsewhere in this class.
	 */
	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}

	/**
	 * Builds the coin purchase dialog: 250 gems for 500 coins. The handler compares with 250 and
	 * adds 5000 tenths, so the text and the numbers below must change together.
	 */
	public void loadCoinBuyContainer() {
		// The resource slots are filled before loadContainer so the layout is built with these
		// fonts and images. loadNotEnoughContainer runs first and puts the same values in slots 0
		// and 1.
		ResourceManager.getInstance().setFontResource(0, Constants.gfont);
		ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());

		try {
			coinBuyContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/confirm.menuex", GameActivity.getInstance()),
					240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			final MultilineTextControl confirmPurchaseText = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(coinBuyContainer, 2);
			RestaurantCanvas.getInstance(GameActivity.getInstance());
			confirmPurchaseText.setText(RestaurantCanvas.getTextWithId(178) + " 500~ " + RestaurantCanvas.getTextWithId(211) + " 250`");

			TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(coinBuyContainer, 4);
			cancel.setFont(Constants.gTitleFont);
			cancel.setSelectionFont(Constants.gTitleFont);
			cancel.setPallate(6);
			cancel.setSelectionPallate(6);
			cancel.setText(RestaurantCanvas.getTextWithId(134));
			TextControl ok = (TextControl) com.garlevel.miniframework.Util.findControl(coinBuyContainer, 3);
			ok.setFont(Constants.gTitleFont);
			ok.setSelectionFont(Constants.gTitleFont);
			ok.setPallate(6);
			ok.setSelectionPallate(6);
			ok.setText(RestaurantCanvas.getTextWithId(133));
			// Only event id 4 is acted on. Control 3 confirms the purchase and control 4 closes
			// the dialog.
			coinBuyContainer.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 3: // BUY

							SoundManager.getInstance().playSound(3);
							// Below 250 gems the "not enough" dialog is reused with the
							// gem-shortage text and its buy button (16) made visible. The state
							// then switches, so that dialog instead of this one gets input and
							// paint.
							if (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getTotalGems() < 250) {
								MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
								msg.setText(RestaurantCanvas.getTextWithId(191) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
								TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
								cnt.setVisible(true);
								cnt.setSkipParentWrapSizeCalc(false);

								TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
								cancel.setFont(Constants.gTitleFont);
								cancel.setSelectionFont(Constants.gTitleFont);
								cancel.setPallate(6);
								cancel.setSelectionPallate(6);
								cancel.setText(RestaurantCanvas.getTextWithId(134));
								com.garlevel.miniframework.Util.reallignContainer(container);
								setState(NOT_ENOUGH);
							} else {

								// Income is stored in tenths: paintMap prints total/10, a dot,
								// then total%10. Adding 5000 therefore shows as 500.0 on the coin
								// box, the same 500 quoted in the dialog text, and the 250 gems
								// match the check above. The save comes after both changes so they
								// persist together.
								ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - 250);
								RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController()
										.setTotalIncome(
												RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController()
														.getTotalIncome() + 5000);
								RestaurantCanvas.saveRms();
								setState(MAP);
								com.garlevel.miniframework.Util.reallignContainer(coinBuyContainer);
							}
							break;
						case 4: // CANCEL

							SoundManager.getInstance().playSound(3);
							setState(MAP);
							// Re-laying out the dialog on close leaves it ready for the next time
							// it is shown.
							com.garlevel.miniframework.Util.reallignContainer(coinBuyContainer);
							break;
						default:
							break;
						}
					}

				}
			});
			com.garlevel.miniframework.Util.reallignContainer(coinBuyContainer);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the shared "not enough" dialog. Callers later rewrite control 3's message, control
	 * 4's cancel text and control 16's visibility before switching to NOT_ENOUGH.
	 */
	private void loadNotEnoughContainer() {

		try {
			ResourceManager.getInstance().setFontResource(0, Constants.gfont);
			ResourceManager.getInstance().setFontResource(1, Constants.congratulationsFont);
			ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());
			ResourceManager.getInstance().setImageResource(2, Constants.RATING_BAR.getImage());

			ResourceManager.getInstance().setPNGBoxResource(0, RestaurantCanvas.PngBoxpinkBorder);
			ResourceManager.getInstance().setPNGBoxResource(1, RestaurantCanvas.PngBoxOrange);
			ResourceManager.getInstance().setPNGBoxResource(2, RestaurantCanvas.pngBoxWhite);

			container = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/notenough.menuex", GameActivity.getInstance()),
					240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);
			// Controls 13 and 14 of the scrollable part, and control 6, are hidden, left out of
			// the wrap-size calculation and given weights of -1. The dialog then sizes to the
			// message and buttons. The inner container is realigned after its children change, and
			// the whole container is realigned again after every edit.
			ScrollableContainer scrollbleNotEnoughContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(container, 10);
			scrollbleNotEnoughContainer.disablePaintConrnerPng();
			MultilineTextControl controlText = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 13);
			controlText.setVisible(false);
			controlText.setSkipParentWrapSizeCalc(true);
			controlText.setWidthWeight(-1);
			controlText.setHeightWeight(-1);
			CustomControl customControl = (CustomControl) com.garlevel.miniframework.Util.findControl(container, 14);
			customControl.setVisible(false);
			customControl.setSkipParentWrapSizeCalc(true);
			customControl.setWidthWeight(-1);
			customControl.setHeightWeight(-1);
			com.garlevel.miniframework.Util.reallignContainer(scrollbleNotEnoughContainer);
			TextControl msgStaticText = (TextControl) com.garlevel.miniframework.Util.findControl(container, 6);
			msgStaticText.setVisible(false);
			msgStaticText.setSkipParentWrapSizeCalc(true);
			msgStaticText.setWidthWeight(-1);
			msgStaticText.setHeightWeight(-1);

			TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
			cancel.setFont(Constants.gTitleFont);
			cancel.setSelectionFont(Constants.gTitleFont);
			cancel.setPallate(6);
			cancel.setSelectionPallate(6);
			cancel.setText(RestaurantCanvas.getTextWithId(136));// cancel

			TextControl buyCoin = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
			buyCoin.setFont(Constants.gTitleFont);
			buyCoin.setSelectionFont(Constants.gTitleFont);
			buyCoin.setPallate(6);
			buyCoin.setSelectionPallate(6);
			buyCoin.setText(RestaurantCanvas.getTextWithId(149));
			// Hidden until a purchase-build shortage path shows it.
			buyCoin.setVisible(false);
			buyCoin.setSkipParentWrapSizeCalc(true);
			com.garlevel.miniframework.Util.reallignContainer(container);
			container.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {

						case 16: // buy
							MultilineTextControl msgText = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
							// The message text is the only thing that tells the two shortage cases
							// apart. The exact coin-shortage string (text 190, a newline, text
							// 178, then "?") opens the coin purchase dialog. Any other text, such
							// as the gem-shortage string built from 191, sends the canvas to state
							// 18. Every place that fills control 3 must build these strings
							// character for character the same, or the buy button takes the other
							// route.
							if (msgText.getText().equals(RestaurantCanvas.getTextWithId(190) + "\n"
									+ RestaurantCanvas.getTextWithId(178) + "?")) {

								SoundManager.getInstance().playSound(3);
								setState(COIN_BUY);
							} else {
								SoundManager.getInstance().playSound(3);

								RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(18);
								com.garlevel.miniframework.Util.reallignContainer(container);
							}

							break;

						// Cancel only returns to the map. selectionIndex keeps whatever the tap
						// handlers left, including a step back.
						case 4: // CANCEL
							SoundManager.getInstance().playSound(3);
							setState(MAP);
							com.garlevel.miniframework.Util.reallignContainer(container);
							break;

						default:
							break;
						}
					}

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Paints the map, HUD, title strip, softkeys, restaurant info and arrow, then the open dialog
	 * on top.
	 */
	public void paintMap(Canvas c, Paint p, RestaurantController controller) {
		// Without the map image nothing is drawn. Without the coin box everything after the map
		// image is skipped, including any open dialog.
		if (Constants.MAP_IMAGE.isNull()) {
			return;
		}
		GraphicsUtil.drawBitmap(c, Constants.MAP_IMAGE.getImage(), Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 80,
				p);

		if (Constants.COIN_BOX == null || Constants.COIN_BOX.isNull()) {
			return;
		}
		GraphicsUtil.drawBitmap(c, Constants.COIN_BOX.getImage(), 0, 0, 0, p);

		Constants.gfont.setColor(9);
		// Income is in tenths, so 1234 prints as 123.4.
		Constants.gfont.drawString(c, (controller.getTotalIncome() / 10) + "." + (controller.getTotalIncome() % 10),
				Constants.COIN_BOX.getWidth() >> 1, Constants.COIN_BOX.getHeight() >> 1, 272, p);
		if (Constants.isInAppPurchaseBuild) {
			GraphicsUtil.drawBitmap(c, Constants.GEM_IMAGE.getImage(), Constants.COIN_BOX.getWidth(), 0, 0, p);

			Constants.gfont.setColor(9);
			Constants.gfont.drawString(c, "" + (controller.getTotalGems()), Constants.COIN_BOX.getWidth()
					+ (Constants.GEM_IMAGE.getWidth() >> 1), Constants.GEM_IMAGE.getHeight() >> 1, 272, p);
		}
		// The padding is half a font height, so the strip starts exactly at the coin box's bottom
		// edge and is two font heights tall. With a font height of 20 the strip is 40 tall, and
		// the title is centred 20 below its top, in its middle.
		int STRIP_PADDING = Constants.gfont.getFontHeight() >> 1;
		p.setColor(0xFF243B5B);
		GraphicsUtil.fillRect(0, Constants.COIN_BOX.getHeight() + STRIP_PADDING - (Constants.gfont.getFontHeight() >> 1),
				Constants.SCREEN_WIDTH, Constants.gfont.getFontHeight() << 1, c, p);

		Constants.gfont.setColor(1);
		Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(62), Constants.SCREEN_WIDTH >> 1, Constants.COIN_BOX.getHeight()
				+ STRIP_PADDING + (STRIP_PADDING), 272, p);
		Constants.gfont.setColor(0);
		// Softkeys are drawn only while the canvas is in state 8.
		if (RestaurantCanvas.getInstance(GameActivity.getInstance()).getState() == 8) {
			paintSoftkeys(c, p);
		}
		paintRestaurantInfo(c, p);
		paintSelection(c, p);

		// The dialog comes after paintForgroung, so it sits above the map and restaurants.
		if (state == NOT_ENOUGH) {
			RestaurantCanvas.paintForgroung(c, p);
			container.paintUI(c, p);
		} else if (state == COIN_BUY) {
			RestaurantCanvas.getInstance(GameActivity.getInstance());
			RestaurantCanvas.paintForgroung(c, p);
			coinBuyContainer.paintUI(c, p);
		}

	}

	/**
	 * Restaurant taps act on press: entering, unlocking or opening a shortage dialog happens here.
	 * Softkeys only take their pressed look here and act on release.
	 */
	public void pointerPressed(final int x, final int y, RestaurantController controller) {
		try {
			// All input is ignored while the unlock confetti plays. Only the confetti's effectOver
			// listener in paintSelection clears this flag.
			if (RESTAURANT_UNLOCKED) {
				return;
			}
			
			// While a dialog is open it takes the whole press. The pressed flag records this so
			// pointerReleased forwards a release only to the dialog that saw the press.
			if (state == NOT_ENOUGH) {

				container.pointerPressed(x, y);
				isNotEnoughPressed = true;
				return;
			} else if (state == COIN_BUY) {

				isCoinBuyPressed = true;
				coinBuyContainer.pointerPressed(x, y);
				return;
			}

			// Neither coin-box branch returns, so the same press still runs the restaurant and
			// softkey checks below. The second rectangle starts where the coin box ends, over the
			// gem image paintMap draws there, and reuses the coin box size.
			if (com.garlevel.util.Util.isInRect(0, 0, Constants.COIN_BOX.getWidth(), Constants.COIN_BOX.getHeight(), x, y)
					&& Constants.isInAppPurchaseBuild) {

				SoundManager.getInstance().playSound(3);

				setState(COIN_BUY);

			}
			if (com.garlevel.util.Util.isInRect(Constants.COIN_BOX.getWidth(), 0, Constants.COIN_BOX.getWidth(), Constants.COIN_BOX.getHeight(), x, y)
					&& Constants.isInAppPurchaseBuild) {

				SoundManager.getInstance().playSound(3);

				RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(18);

			}

			// Slot 0's hit box is one restaurant tall, centred on its point. Slots 1 to 4 below
			// use double height from the same top, which also covers the price tag drawn under
			// them. With a height of 40 and a Y of 100, slot 0 spans 80 to 120 and the others span
			// 80 to 160. Slot 0 has no sale check, so tapping it always starts loading it.
			if (com.garlevel.util.Util.isInRect((Constants.RESTAOURANT_1_X - (Constants.RESTAURANT_WIDTH >> 1)),
					(Constants.RESTAOURANT_1_Y - (Constants.RESTAURANT_HEIGHT >> 1)), (Constants.RESTAURANT_WIDTH),
					(Constants.RESTAURANT_HEIGHT), x, y)) {
				SoundManager.getInstance().playSound(3);

				// Slot numbers are written relative to MAX_SELECTION. This is 0, and the later
				// branches are 1 to 4.
				selectionIndex = MAX_SELECTION - 4;
				controller.setRestaurantID(selectionIndex);
				controller.setCanChangePrice(false);
				// Entering a restaurant follows this order: unload the map, set and re-lay out the
				// loading tip, set controller state 4 and canvas state 9, stop the sound.
				RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadMap();

				((MultilineTextControl) com.garlevel.miniframework.Util.findControl(
						RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4))
						.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[0]));
				com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());

				controller.setState(4);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(9);
				SoundManager.getInstance().stopSound();
			} else if (com.garlevel.util.Util.isInRect((Constants.RESTAOURANT_2_X - (Constants.RESTAURANT_WIDTH >> 1)),
					(Constants.RESTAOURANT_2_Y - (Constants.RESTAURANT_HEIGHT >> 1)), (Constants.RESTAURANT_WIDTH),
					(Constants.RESTAURANT_HEIGHT << 1), x, y)) {
				SoundManager.getInstance().playSound(3);
				// Element selectionIndex - 1 of the restaurant vector is the previous slot's
				// restaurant. While it is still for sale the tap is dropped, before selectionIndex
				// changes, so a slot can only be bought once the one before it is owned.
				ShopSerialize serialize = (ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(0);
				if (serialize.isIsForSale()) {
					return;
				}
				selectionIndex = MAX_SELECTION - 3;
				controller.setCanChangePrice(false);
				controller.setRestaurantID(selectionIndex);
				// isForSale takes no argument and is asked after setRestaurantID, so it answers
				// for the slot just chosen. An owned slot skips every price check and loads
				// straight away in the else branch.
				if (controller.isForSale()) {
					if (!Constants.isInAppPurchaseBuild) {
						// Unlocking needs the previous restaurant's rating to reach
						// SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1], then enough money.
						// Prices are whole coins and income is in tenths, hence the *10. A price
						// of 300 needs an income of at least 3000, shown as 300.0.
						if (serialize.getRestaurantRating() >= Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1]) {
							if (controller.getTotalIncome() >= Constants.RESTAURANT_PRICE[selectionIndex - 1] * 10) {
								// Canvas state 11 takes over from here; nothing is deducted in
								// this class.
								RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

							} else {
								MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
								msg.setText(RestaurantCanvas.getTextWithId(190) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
								TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
								// Without in-app purchases the buy button stays hidden and out of
								// the wrap size, and cancel carries text 136.
								cnt.setVisible(false);
								cnt.setSkipParentWrapSizeCalc(true);

								TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
								cancel.setFont(Constants.gTitleFont);
								cancel.setSelectionFont(Constants.gTitleFont);
								cancel.setPallate(6);
								cancel.setSelectionPallate(6);
								cancel.setText(RestaurantCanvas.getTextWithId(136));
								com.garlevel.miniframework.Util.reallignContainer(container);
								setState(NOT_ENOUGH);
							}
							// Nulling the effect makes paintSelection fetch, reset and re-listen a
							// fresh confetti effect on the next frame.
							confetti = null;
						} else {
							MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
							if (RestaurantCanvas.ENGLISH_SELECTED == 0) {

								// The level shown is the threshold divided by 50, the same
								// 50-rating step paintRestaurantInfo uses for levels, so a
								// threshold of 150 reads as level 3. The literal " to " between
								// the slot number and text 206 is added only when ENGLISH_SELECTED
								// is 0.
								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " to "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							} else {
								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							}

							TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
							cnt.setVisible(false);
							cnt.setSkipParentWrapSizeCalc(true);
							TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
							cancel.setFont(Constants.gTitleFont);
							cancel.setSelectionFont(Constants.gTitleFont);
							cancel.setPallate(6);
							cancel.setSelectionPallate(6);
							cancel.setText(RestaurantCanvas.getTextWithId(136));
							com.garlevel.miniframework.Util.reallignContainer(container);
							setState(NOT_ENOUGH);
							// Stepping back moves the arrow to the previous slot, the restaurant
							// whose rating the message asks to raise.
							selectionIndex--;
						}
					} else {
						if (serialize.getRestaurantRating() >= Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1]) {

							// In the purchase build RESTAURANT_PRICE_TYPE picks the currency per
							// slot. Type 1 compares gems with the raw price. Any other type
							// compares income with the price times ten, as in the non-purchase
							// branch.
							if (Constants.RESTAURANT_PRICE_TYPE[selectionIndex - 1] == 1) {

								if (controller.getTotalGems() >= Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[selectionIndex - 1]) {
									RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

								} else {
									MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
									msg.setText(RestaurantCanvas.getTextWithId(191) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
									TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
									// In the purchase build both shortage dialogs show the buy
									// button and label cancel with text 134. Where the buy button
									// leads is decided later by the message text, in the control
									// 16 handler.
									cnt.setVisible(true);
									cnt.setSkipParentWrapSizeCalc(false);
									TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
									cancel.setFont(Constants.gTitleFont);
									cancel.setSelectionFont(Constants.gTitleFont);
									cancel.setPallate(6);
									cancel.setSelectionPallate(6);
									cancel.setText(RestaurantCanvas.getTextWithId(134));
									com.garlevel.miniframework.Util.reallignContainer(container);
									setState(NOT_ENOUGH);
								}
							} else {
								if (controller.getTotalIncome() >= Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[selectionIndex - 1]*10) {
									RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

								} else {
									MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
									msg.setText(RestaurantCanvas.getTextWithId(190) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
									TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
									cnt.setVisible(true);
									cnt.setSkipParentWrapSizeCalc(false);
									TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
									cancel.setFont(Constants.gTitleFont);
									cancel.setSelectionFont(Constants.gTitleFont);
									cancel.setPallate(6);
									cancel.setSelectionPallate(6);
									cancel.setText(RestaurantCanvas.getTextWithId(134));
									com.garlevel.miniframework.Util.reallignContainer(container);
									setState(NOT_ENOUGH);
								}
							}

							confetti = null;
						} else {
							MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
							if (RestaurantCanvas.ENGLISH_SELECTED == 0) {

								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " to "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							} else {
								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							}

							TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
							cnt.setVisible(false);
							cnt.setSkipParentWrapSizeCalc(true);
							TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
							cancel.setFont(Constants.gTitleFont);
							cancel.setSelectionFont(Constants.gTitleFont);
							cancel.setPallate(6);
							cancel.setSelectionPallate(6);
							cancel.setText(RestaurantCanvas.getTextWithId(136));
							com.garlevel.miniframework.Util.reallignContainer(container);
							setState(NOT_ENOUGH);
							selectionIndex--;
						}
					}

				} else {
					RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadMap();
					confetti = null;
					((MultilineTextControl) com.garlevel.miniframework.Util.findControl(
							RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4))
							.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[0]));
					com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());

					controller.setState(4);
					RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(9);
					SoundManager.getInstance().stopSound();
				}

			} else if (com.garlevel.util.Util.isInRect((Constants.RESTAOURANT_3_X - (Constants.RESTAURANT_WIDTH >> 1)),
					(Constants.RESTAOURANT_3_Y - (Constants.RESTAURANT_HEIGHT >> 1)), (Constants.RESTAURANT_WIDTH),
					(Constants.RESTAURANT_HEIGHT << 1), x, y)) {
				SoundManager.getInstance().playSound(3);

				ShopSerialize serialize = (ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(1);

				if (serialize.isIsForSale()) {
					return;
				}
				selectionIndex = MAX_SELECTION - 2;
				controller.setCanChangePrice(false);
				controller.setRestaurantID(selectionIndex);
				if (controller.isForSale()) {
					if (!Constants.isInAppPurchaseBuild) {
						if (serialize.getRestaurantRating() >= Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1]) {
							if (controller.getTotalIncome() >= Constants.RESTAURANT_PRICE[selectionIndex - 1] * 10) {
								RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

							} else {
								MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
								msg.setText(RestaurantCanvas.getTextWithId(190) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
								TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
								cnt.setVisible(false);
								cnt.setSkipParentWrapSizeCalc(true);
								TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
								cancel.setFont(Constants.gTitleFont);
								cancel.setSelectionFont(Constants.gTitleFont);
								cancel.setPallate(6);
								cancel.setSelectionPallate(6);
								cancel.setText(RestaurantCanvas.getTextWithId(136));
								com.garlevel.miniframework.Util.reallignContainer(container);
								setState(NOT_ENOUGH);
							}
							confetti = null;
						} else {
							MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
							if (RestaurantCanvas.ENGLISH_SELECTED == 0) {

								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " to "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							} else {
								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							}

							TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
							cnt.setVisible(false);
							cnt.setSkipParentWrapSizeCalc(true);
							TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
							cancel.setFont(Constants.gTitleFont);
							cancel.setSelectionFont(Constants.gTitleFont);
							cancel.setPallate(6);
							cancel.setSelectionPallate(6);
							cancel.setText(RestaurantCanvas.getTextWithId(136));
							com.garlevel.miniframework.Util.reallignContainer(container);
							setState(NOT_ENOUGH);
							selectionIndex--;

						}
					} else {
						if (serialize.getRestaurantRating() >= Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1]) {

							if (Constants.RESTAURANT_PRICE_TYPE[selectionIndex - 1] == 1) {

								if (controller.getTotalGems() >= Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[selectionIndex - 1]) {
									RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

								} else {
									MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
									msg.setText(RestaurantCanvas.getTextWithId(191) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
									TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
									cnt.setVisible(true);
									cnt.setSkipParentWrapSizeCalc(false);
									TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
									cancel.setFont(Constants.gTitleFont);
									cancel.setSelectionFont(Constants.gTitleFont);
									cancel.setPallate(6);
									cancel.setSelectionPallate(6);
									cancel.setText(RestaurantCanvas.getTextWithId(134));
									com.garlevel.miniframework.Util.reallignContainer(container);
									setState(NOT_ENOUGH);
								}
							} else {
								if (controller.getTotalIncome() >= Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[selectionIndex - 1]*10) {
									RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

								} else {
									MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
									msg.setText(RestaurantCanvas.getTextWithId(190) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
									TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
									cnt.setVisible(true);
									cnt.setSkipParentWrapSizeCalc(false);
									TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
									cancel.setFont(Constants.gTitleFont);
									cancel.setSelectionFont(Constants.gTitleFont);
									cancel.setPallate(6);
									cancel.setSelectionPallate(6);
									cancel.setText(RestaurantCanvas.getTextWithId(134));
									com.garlevel.miniframework.Util.reallignContainer(container);
									setState(NOT_ENOUGH);
								}
							}

							confetti = null;
						} else {
							MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
							if (RestaurantCanvas.ENGLISH_SELECTED == 0) {

								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " to "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							} else {
								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							}

							TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
							cnt.setVisible(false);
							cnt.setSkipParentWrapSizeCalc(true);
							TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
							cancel.setFont(Constants.gTitleFont);
							cancel.setSelectionFont(Constants.gTitleFont);
							cancel.setPallate(6);
							cancel.setSelectionPallate(6);
							cancel.setText(RestaurantCanvas.getTextWithId(136));
							com.garlevel.miniframework.Util.reallignContainer(container);
							setState(NOT_ENOUGH);
							selectionIndex--;

						}
					}

				} else {
					confetti = null;
					RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadMap();

					((MultilineTextControl) com.garlevel.miniframework.Util.findControl(
							RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4))
							.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[0]));
					com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());

					SoundManager.getInstance().stopSound();
					controller.setState(4);
					RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(9);
				}

			} else if (com.garlevel.util.Util.isInRect((Constants.RESTAOURANT_4_X - (Constants.RESTAURANT_WIDTH >> 1)),
					(Constants.RESTAOURANT_4_Y - (Constants.RESTAURANT_HEIGHT >> 1)), (Constants.RESTAURANT_WIDTH),
					(Constants.RESTAURANT_HEIGHT << 1), x, y)) {
				SoundManager.getInstance().playSound(3);

				ShopSerialize serialize = (ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(2);

				if (serialize.isIsForSale()) {
					return;
				}
				selectionIndex = MAX_SELECTION - 1;
				controller.setCanChangePrice(false);
				controller.setRestaurantID(selectionIndex);
				if (controller.isForSale()) {
					if (!Constants.isInAppPurchaseBuild) {
						if (serialize.getRestaurantRating() >= Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1]) {
							if (controller.getTotalIncome() >= Constants.RESTAURANT_PRICE[selectionIndex - 1] * 10) {
								RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

							} else {
								MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
								msg.setText(RestaurantCanvas.getTextWithId(190) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
								TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
								cnt.setVisible(false);
								cnt.setSkipParentWrapSizeCalc(true);
								TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
								cancel.setFont(Constants.gTitleFont);
								cancel.setSelectionFont(Constants.gTitleFont);
								cancel.setPallate(6);
								cancel.setSelectionPallate(6);
								cancel.setText(RestaurantCanvas.getTextWithId(136));
								com.garlevel.miniframework.Util.reallignContainer(container);
								setState(NOT_ENOUGH);
							}
							confetti = null;
						} else {
							MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
							if (RestaurantCanvas.ENGLISH_SELECTED == 0) {

								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " to "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							} else {
								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							}

							TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
							cnt.setVisible(false);
							cnt.setSkipParentWrapSizeCalc(true);
							TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
							cancel.setFont(Constants.gTitleFont);
							cancel.setSelectionFont(Constants.gTitleFont);
							cancel.setPallate(6);
							cancel.setSelectionPallate(6);
							cancel.setText(RestaurantCanvas.getTextWithId(136));
							com.garlevel.miniframework.Util.reallignContainer(container);
							setState(NOT_ENOUGH);
							selectionIndex--;

						}
					} else {

						if (serialize.getRestaurantRating() >= Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1]) {

							if (Constants.RESTAURANT_PRICE_TYPE[selectionIndex - 1] == 1) {

								if (controller.getTotalGems() >= Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[selectionIndex - 1]) {
									RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

								} else {
									MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
									msg.setText(RestaurantCanvas.getTextWithId(191) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
									TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
									cnt.setVisible(true);
									cnt.setSkipParentWrapSizeCalc(false);
									TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
									cancel.setFont(Constants.gTitleFont);
									cancel.setSelectionFont(Constants.gTitleFont);
									cancel.setPallate(6);
									cancel.setSelectionPallate(6);
									cancel.setText(RestaurantCanvas.getTextWithId(134));
									com.garlevel.miniframework.Util.reallignContainer(container);
									setState(NOT_ENOUGH);
								}
							} else {
								if (controller.getTotalIncome() >= Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[selectionIndex - 1]*10) {
									RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

								} else {
									MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
									msg.setText(RestaurantCanvas.getTextWithId(190) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
									TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
									cnt.setVisible(true);
									cnt.setSkipParentWrapSizeCalc(false);
									TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
									cancel.setFont(Constants.gTitleFont);
									cancel.setSelectionFont(Constants.gTitleFont);
									cancel.setPallate(6);
									cancel.setSelectionPallate(6);
									cancel.setText(RestaurantCanvas.getTextWithId(134));
									com.garlevel.miniframework.Util.reallignContainer(container);
									setState(NOT_ENOUGH);
								}
							}

							confetti = null;
						} else {
							MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
							if (RestaurantCanvas.ENGLISH_SELECTED == 0) {

								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " to "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							} else {
								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							}

							TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
							cnt.setVisible(false);
							cnt.setSkipParentWrapSizeCalc(true);
							TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
							cancel.setFont(Constants.gTitleFont);
							cancel.setSelectionFont(Constants.gTitleFont);
							cancel.setPallate(6);
							cancel.setSelectionPallate(6);
							cancel.setText(RestaurantCanvas.getTextWithId(136));
							com.garlevel.miniframework.Util.reallignContainer(container);
							setState(NOT_ENOUGH);
							selectionIndex--;

						}
					}

				} else {
					confetti = null;
					RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadMap();

					((MultilineTextControl) com.garlevel.miniframework.Util.findControl(
							RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4))
							.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[0]));
					com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
					SoundManager.getInstance().stopSound();
					controller.setState(4);
					RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(9);
				}

			} else if (com.garlevel.util.Util.isInRect((Constants.RESTAOURANT_5_X - (Constants.RESTAURANT_WIDTH >> 1)),
					(Constants.RESTAOURANT_5_Y - (Constants.RESTAURANT_HEIGHT >> 1)), (Constants.RESTAURANT_WIDTH),
					(Constants.RESTAURANT_HEIGHT << 1), x, y)) {
				SoundManager.getInstance().playSound(3);

				ShopSerialize serialize = (ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(3);

				if (serialize.isIsForSale()) {
					return;
				}
				selectionIndex = MAX_SELECTION;
				controller.setCanChangePrice(false);
				controller.setRestaurantID(selectionIndex);
				if (controller.isForSale()) {
					if (!Constants.isInAppPurchaseBuild) {
						if (serialize.getRestaurantRating() >= Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1]) {
							if (controller.getTotalIncome() >= Constants.RESTAURANT_PRICE[selectionIndex - 1] * 10) {
								RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

							} else {
								MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
								msg.setText(RestaurantCanvas.getTextWithId(190) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
								TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
								cnt.setVisible(false);
								cnt.setSkipParentWrapSizeCalc(true);
								TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
								cancel.setFont(Constants.gTitleFont);
								cancel.setSelectionFont(Constants.gTitleFont);
								cancel.setPallate(6);
								cancel.setSelectionPallate(6);
								cancel.setText(RestaurantCanvas.getTextWithId(136));
								com.garlevel.miniframework.Util.reallignContainer(container);
								setState(NOT_ENOUGH);
							}

							confetti = null;
						} else {
							MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
							if (RestaurantCanvas.ENGLISH_SELECTED == 0) {

								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " to "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							} else {
								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							}

							TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
							cnt.setVisible(false);
							cnt.setSkipParentWrapSizeCalc(true);
							TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
							cancel.setFont(Constants.gTitleFont);
							cancel.setSelectionFont(Constants.gTitleFont);
							cancel.setPallate(6);
							cancel.setSelectionPallate(6);
							cancel.setText(RestaurantCanvas.getTextWithId(136));
							com.garlevel.miniframework.Util.reallignContainer(container);
							setState(NOT_ENOUGH);
							selectionIndex--;

						}
					} else {

						if (serialize.getRestaurantRating() >= Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1]) {

							if (Constants.RESTAURANT_PRICE_TYPE[selectionIndex - 1] == 1) {

								if (controller.getTotalGems() >= Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[selectionIndex - 1]) {
									RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

								} else {
									MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
									msg.setText(RestaurantCanvas.getTextWithId(191) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
									TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
									cnt.setVisible(true);
									cnt.setSkipParentWrapSizeCalc(false);
									TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
									cancel.setFont(Constants.gTitleFont);
									cancel.setSelectionFont(Constants.gTitleFont);
									cancel.setPallate(6);
									cancel.setSelectionPallate(6);
									cancel.setText(RestaurantCanvas.getTextWithId(134));
									com.garlevel.miniframework.Util.reallignContainer(container);
									setState(NOT_ENOUGH);
								}
							} else {
								if (controller.getTotalIncome() >= Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[selectionIndex - 1]*10) {
									RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

								} else {
									MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
									msg.setText(RestaurantCanvas.getTextWithId(190) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
									TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
									cnt.setVisible(true);
									cnt.setSkipParentWrapSizeCalc(false);
									TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
									cancel.setFont(Constants.gTitleFont);
									cancel.setSelectionFont(Constants.gTitleFont);
									cancel.setPallate(6);
									cancel.setSelectionPallate(6);
									cancel.setText(RestaurantCanvas.getTextWithId(134));
									com.garlevel.miniframework.Util.reallignContainer(container);
									setState(NOT_ENOUGH);
								}
							}

							confetti = null;
						} else {
							MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
							if (RestaurantCanvas.ENGLISH_SELECTED == 0) {

								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " to "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							} else {
								msg.setText(RestaurantCanvas.getTextWithId(157) + " " + (selectionIndex) + " "
										+ RestaurantCanvas.getTextWithId(206) + " "
										+ Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50);

							}

							TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
							cnt.setVisible(false);
							cnt.setSkipParentWrapSizeCalc(true);
							TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
							cancel.setFont(Constants.gTitleFont);
							cancel.setSelectionFont(Constants.gTitleFont);
							cancel.setPallate(6);
							cancel.setSelectionPallate(6);
							cancel.setText(RestaurantCanvas.getTextWithId(136));
							com.garlevel.miniframework.Util.reallignContainer(container);
							setState(NOT_ENOUGH);
							selectionIndex--;

						}
					}

				} else {
					confetti = null;
					RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadMap();

					((MultilineTextControl) com.garlevel.miniframework.Util.findControl(
							RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4))
							.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[0]));
					com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
					SoundManager.getInstance().stopSound();
					controller.setState(4);
					RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(9);
				}

			} else if (com.garlevel.util.Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.B_BUTTON.getHeight(), Constants.B_BUTTON.getWidth(),
					Constants.B_BUTTON.getHeight(), x, y)) {

				SoundManager.getInstance().playSound(3);
				// A softkey press only switches the button to its pressed image. Back or start
				// runs in pointerReleased.
				isLeftSoftkeySelected = true;

			} else if (com.garlevel.util.Util.isInRect((Constants.SCREEN_WIDTH - Constants.B_BUTTON.getWidth()),
					(Constants.SCREEN_HEIGHT - Constants.B_BUTTON.getHeight()), Constants.B_BUTTON.getWidth(),
					Constants.B_BUTTON.getHeight(), x, y)) {
				SoundManager.getInstance().playSound(3);

				isRightSoftkeySelected = true;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Releases drive the softkeys, while restaurants act on press. With a dialog open, the release
	 * goes to it only if the press did, and the pressed flag is cleared either way.
	 */
	public void pointerReleased(final int x, final int y, RestaurantController controller) {
		if (RESTAURANT_UNLOCKED) {
			return;
		}
		if (state == NOT_ENOUGH) {
			if (isNotEnoughPressed) {
				container.pointerReleased(x, y);
			}
			isNotEnoughPressed = false;
			return;
		} else if (state == COIN_BUY) {
			if (isCoinBuyPressed) {
				coinBuyContainer.pointerReleased(x, y);
			}
			isCoinBuyPressed = false;

			return;
		}
		// Cleared before the hit test, so the buttons return to their normal image wherever the
		// release lands.
		isLeftSoftkeySelected = false;
		isRightSoftkeySelected = false;
		if (com.garlevel.util.Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.B_BUTTON.getHeight(), Constants.B_BUTTON.getWidth(),
				Constants.B_BUTTON.getHeight(), x, y)) {
			// Back Press
			RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadMap();
			SoundManager.getInstance().stopSound();

			RestaurantCanvas.getInstance(GameActivity.getInstance()).setShownEndAdd(true);
			RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(3);

		}

		else if (com.garlevel.util.Util.isInRect((Constants.SCREEN_WIDTH - Constants.B_BUTTON.getWidth()),
				(Constants.SCREEN_HEIGHT - Constants.B_BUTTON.getHeight()), Constants.B_BUTTON.getWidth(),
				Constants.B_BUTTON.getHeight(), x, y)) {
			// START
			if (selectionIndex != 0) {
				// Start re-runs the tap rules for the slot under the arrow, and slot 0 loads
				// directly in the final else. Unlike the tap handlers, setRestaurantID and
				// isForSale come before the previous-restaurant check. A previous restaurant still
				// for sale ends the release with no dialog.
				controller.setCanChangePrice(false);
				controller.setRestaurantID(selectionIndex);
				if (controller.isForSale()) {
					ShopSerialize serialize = (ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(selectionIndex - 1);
					if (serialize.isIsForSale()) {
						return;
					}
					if (!Constants.isInAppPurchaseBuild) {
						if (serialize.getRestaurantRating() >= Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1]) {
							if (controller.getTotalIncome() >= Constants.RESTAURANT_PRICE[selectionIndex - 1] * 10) {
								RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

							} else {
								MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
								msg.setText(RestaurantCanvas.getTextWithId(190) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
								TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
								cnt.setVisible(false);
								cnt.setSkipParentWrapSizeCalc(true);
								TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
								cancel.setFont(Constants.gTitleFont);
								cancel.setSelectionFont(Constants.gTitleFont);
								cancel.setPallate(6);
								cancel.setSelectionPallate(6);
								cancel.setText(RestaurantCanvas.getTextWithId(136));
								com.garlevel.miniframework.Util.reallignContainer(container);
								setState(NOT_ENOUGH);
							}

							confetti = null;
						} else {
							MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);

							// This rating message uses text 158 with double spaces and has no
							// language branch.
							msg.setText(RestaurantCanvas.getTextWithId(157) + "  " + (selectionIndex) + "  "
									+ RestaurantCanvas.getTextWithId(158) + "  "
									+ (Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50));

							// Here cnt holds control 4 and cancel holds control 16, the reverse of
							// the names in the tap handlers. The result is the same: control 4
							// gets the title font and text 136, and control 16 is hidden.
							TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
							cnt.setFont(Constants.gTitleFont);
							cnt.setSelectionFont(Constants.gTitleFont);
							cnt.setPallate(6);
							cnt.setSelectionPallate(6);
							cnt.setText(RestaurantCanvas.getTextWithId(136));
							TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
							cancel.setVisible(false);
							cancel.setSkipParentWrapSizeCalc(true);
							com.garlevel.miniframework.Util.reallignContainer(container);

							selectionIndex--;
							setState(NOT_ENOUGH);
						}
					} else {
						if (serialize.getRestaurantRating() >= Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1]) {

							if (Constants.RESTAURANT_PRICE_TYPE[selectionIndex - 1] == 1) {

								if (controller.getTotalGems() >= Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[selectionIndex - 1]) {
									RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

								} else {
									MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
									msg.setText(RestaurantCanvas.getTextWithId(191) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
									TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
									cnt.setVisible(true);
									cnt.setSkipParentWrapSizeCalc(false);
									TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
									cancel.setFont(Constants.gTitleFont);
									cancel.setSelectionFont(Constants.gTitleFont);
									cancel.setPallate(6);
									cancel.setSelectionPallate(6);
									cancel.setText(RestaurantCanvas.getTextWithId(134));
									com.garlevel.miniframework.Util.reallignContainer(container);
									setState(NOT_ENOUGH);
								}
							} else {
								if (controller.getTotalIncome() >= Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[selectionIndex - 1]*10) {
									RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(11);

								} else {
									MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);
									msg.setText(RestaurantCanvas.getTextWithId(190) + "\n" + RestaurantCanvas.getTextWithId(178) + "?");
									TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
									cnt.setVisible(true);
									cnt.setSkipParentWrapSizeCalc(false);
									TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
									cancel.setFont(Constants.gTitleFont);
									cancel.setSelectionFont(Constants.gTitleFont);
									cancel.setPallate(6);
									cancel.setSelectionPallate(6);
									cancel.setText(RestaurantCanvas.getTextWithId(134));
									com.garlevel.miniframework.Util.reallignContainer(container);
									setState(NOT_ENOUGH);
								}
							}

							confetti = null;
						} else {
							MultilineTextControl msg = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(container, 3);

							msg.setText(RestaurantCanvas.getTextWithId(157) + "  " + (selectionIndex) + "  "
									+ RestaurantCanvas.getTextWithId(158) + "  "
									+ (Constants.SHOP_LEVELS_TO_BE_UPGRADED[selectionIndex - 1] / 50));

							TextControl cnt = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
							cnt.setFont(Constants.gTitleFont);
							cnt.setSelectionFont(Constants.gTitleFont);
							cnt.setPallate(6);
							cnt.setSelectionPallate(6);
							cnt.setText(RestaurantCanvas.getTextWithId(136));
							TextControl cancel = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
							cancel.setVisible(false);
							cancel.setSkipParentWrapSizeCalc(true);
							com.garlevel.miniframework.Util.reallignContainer(container);

							selectionIndex--;
							setState(NOT_ENOUGH);
						}
					}

				} else {
					confetti = null;
					RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadMap();

					((MultilineTextControl) com.garlevel.miniframework.Util.findControl(
							RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4))
							.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[0]));
					com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
					SoundManager.getInstance().stopSound();
					controller.setState(4);
					RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(9);
				}

			} else {
				confetti = null;

				controller.setCanChangePrice(false);
				controller.setRestaurantID(selectionIndex);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadMap();

				((MultilineTextControl) com.garlevel.miniframework.Util.findControl(
						RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4))
						.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[0]));
				com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());

				SoundManager.getInstance().stopSound();
				controller.setState(4);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(9);
			}

		}

	}

	/**
	 * Drags reach only an open dialog. The map itself does not scroll.
	 */
	public void pointerDragged(int x, int y) {
		if (RESTAURANT_UNLOCKED) {
			return;
		}
		
		if (state == NOT_ENOUGH) {
			container.pointerDragged(x, y);
			return;
		} else if (state == COIN_BUY) {
			coinBuyContainer.pointerDragged(x, y);
		}

	}

	/**
	 * Draws the arrow over the selected slot and, while RESTAURANT_UNLOCKED is set, the confetti
	 * at the same spot.
	 */
	private void paintSelection(Canvas c, Paint p) {
		int very_left = (Constants.SCREEN_WIDTH - Constants.MAP_IMAGE.getWidth()) >> 1;
		int very_high = (Constants.SCREEN_HEIGHT - Constants.MAP_IMAGE.getHeight()) >> 1;
		// Fetched again if missing, so the arrow effect is always taken from arrowGroup's first
		// entry and reset.
		if (arrowEffect == null) {
			arrowEffect = arrowGroup.getEffect(0);

			arrowEffect.reset();
		}
		// Taken from the canvas's win effect group whenever the tap handlers null it. The listener
		// is attached to each fresh instance.
		if (confetti == null) {
			confetti = RestaurantCanvas.getInstance(GameActivity.getInstance()).getWinEffectGrroup().getEffect(0);
			confetti.reset();
			confetti.setListener(new EffectListener() {

				@Override
				public void effectTimeFrameChanged(int frameIndex) {

				}

				@Override
				public void effectOver(Effect effect) {
					// When the effect ends it is reset for the next unlock, and clearing the flag
					// re-enables input and stops the confetti drawing.
					confetti.reset();
					RESTAURANT_UNLOCKED = false;

				}
			});
		}
		if (selectionIndex == 0) {

			// The arrow sits 10 units, scaled by ySCALE, above the slot's point.
			arrowEffect.paint(c, Constants.RESTAOURANT_1_X, Constants.RESTAOURANT_1_Y
					- com.garlevel.util.Util.getScaleValue(10, Constants.ySCALE), true, p);
			if(RESTAURANT_UNLOCKED){
				confetti.paint(c, Constants.RESTAOURANT_1_X, Constants.RESTAOURANT_1_Y - com.garlevel.util.Util.getScaleValue(10, Constants.ySCALE), false,
						p);
			}
		} else if (selectionIndex == 1) {
			arrowEffect.paint(c, Constants.RESTAOURANT_2_X, Constants.RESTAOURANT_2_Y
					- com.garlevel.util.Util.getScaleValue(10, Constants.ySCALE), true, p);
			if(RESTAURANT_UNLOCKED){
				confetti.paint(c, Constants.RESTAOURANT_2_X, Constants.RESTAOURANT_2_Y - com.garlevel.util.Util.getScaleValue(10, Constants.ySCALE), false,
						p);
			}
		} else if (selectionIndex == 2) {
			arrowEffect.paint(c, Constants.RESTAOURANT_3_X, Constants.RESTAOURANT_3_Y
					- com.garlevel.util.Util.getScaleValue(10, Constants.ySCALE), true, p);
			if(RESTAURANT_UNLOCKED){
				confetti.paint(c, Constants.RESTAOURANT_3_X, Constants.RESTAOURANT_3_Y - com.garlevel.util.Util.getScaleValue(10, Constants.ySCALE), false,
						p);
			}
		} else if (selectionIndex == 3) {
			arrowEffect.paint(c, Constants.RESTAOURANT_4_X, Constants.RESTAOURANT_4_Y
					- com.garlevel.util.Util.getScaleValue(10, Constants.ySCALE), true, p);
			if(RESTAURANT_UNLOCKED){
				confetti.paint(c, Constants.RESTAOURANT_4_X, Constants.RESTAOURANT_4_Y - com.garlevel.util.Util.getScaleValue(10, Constants.ySCALE), false,
						p);
			}
		} else if (selectionIndex == 4) {
			arrowEffect.paint(c, Constants.RESTAOURANT_5_X, Constants.RESTAOURANT_5_Y
					- com.garlevel.util.Util.getScaleValue(10, Constants.ySCALE), true, p);
			if(RESTAURANT_UNLOCKED){
				confetti.paint(c, Constants.RESTAOURANT_5_X, Constants.RESTAOURANT_5_Y - com.garlevel.util.Util.getScaleValue(10, Constants.ySCALE), false,
						p);
			}
		}

	}

	/**
	 * Pressed images follow the flags set in pointerPressed and cleared in pointerReleased.
	 */
	private void paintSoftkeys(Canvas c, Paint p) {
		if (!isLeftSoftkeySelected) {
			GraphicsUtil.drawBitmap(c, Constants.B_BUTTON.getImage(), 0, Constants.SCREEN_HEIGHT - Constants.B_BUTTON.getHeight(), 0, p);
		} else {
			GraphicsUtil.drawBitmap(c, Constants.B_BUTTON_PRESS.getImage(), 0, Constants.SCREEN_HEIGHT - Constants.B_BUTTON.getHeight(),
					0, p);
		}
		Constants.gTitleFont.setColor(6);

		// Each label is centred on its button using B_BUTTON_PRESS's width, so both button images
		// are expected to share one width.
		Constants.gTitleFont.drawString(c, lsk, Constants.B_BUTTON_PRESS.getWidth() >> 1, Constants.SCREEN_HEIGHT
				- Constants.B_BUTTON.getHeight() + ((Constants.B_BUTTON.getHeight()) >> 1), 272, p);

		if (!isRightSoftkeySelected) {
			GraphicsUtil.drawBitmap(c, Constants.B_BUTTON.getImage(), Constants.SCREEN_WIDTH - Constants.B_BUTTON.getWidth(),
					Constants.SCREEN_HEIGHT - Constants.B_BUTTON.getHeight(), 0, p);
		} else {
			GraphicsUtil.drawBitmap(c, Constants.B_BUTTON_PRESS.getImage(), Constants.SCREEN_WIDTH - Constants.B_BUTTON.getWidth(),
					Constants.SCREEN_HEIGHT - Constants.B_BUTTON.getHeight(), 0, p);
		}
		Constants.gTitleFont.setColor(6);
		Constants.gTitleFont.drawString(c, rsk, Constants.SCREEN_WIDTH - (Constants.B_BUTTON_PRESS.getWidth() >> 1), Constants.SCREEN_HEIGHT
				- Constants.B_BUTTON.getHeight() + ((Constants.B_BUTTON.getHeight()) >> 1), 272, p);

	}

	/**
	 * Draws each restaurant's state at its slot. A for-sale entry gets a lock or price tag, and an
	 * owned entry gets its popularity bar and level.
	 */
	private void paintRestaurantInfo(Canvas c, Paint p) {
		// Vector element i is slot i, drawn at RESTAOURANT_(i+1). Entries past index 4 get only
		// drawRect.
		for (int i = 0; i < RestaurantCanvas.getRestaurantVector().size(); i++) {
			ShopSerialize serialize = (ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(i);

			Constants.drawRect(i, c, p);
			// For sale: slot 0 shows the unlock image with a lock. Other slots show a price tag
			// only once the previous restaurant is owned, otherwise just the lock. This matches
			// the tap rule that the previous restaurant must be owned first.
			if (serialize.isIsForSale()) {

				switch (i) {
				case 0:
					GraphicsUtil.drawBitmap(c, Constants.RESTAURANT_UNLOC_IMAGE.getImage(), Constants.RESTAOURANT_1_X,
							Constants.RESTAOURANT_1_Y, 80, p);
					GraphicsUtil.drawBitmap(c, Constants.LOCK.getImage(), Constants.RESTAOURANT_1_X, Constants.RESTAOURANT_1_Y, 80, p);
					break;
				case 1:
					if (!((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(i - 1)).isIsForSale()) {

						// The tag image sits half a restaurant height below the slot's point. The
						// price is drawn inside it, 2 scaled units right of centre and lifted 4
						// scaled units.
						GraphicsUtil.drawBitmap(c, Constants.RESTAURANT_UNLOC_IMAGE.getImage(), Constants.RESTAOURANT_2_X,
								Constants.RESTAOURANT_2_Y + (Constants.RESTAURANT_HEIGHT >> 1), 80, p);
						if (Constants.isInAppPurchaseBuild) {
							// The price and its suffix character follow the same per-slot currency
							// type as the tap checks, read at i - 1.
							if(Constants.RESTAURANT_PRICE_TYPE[i-1] == 1){
								
								Constants.gfont.setColor(11);
								Constants.gfont.drawString(
										c,
										Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[i-1] + " `",
										Constants.RESTAOURANT_2_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
										Constants.RESTAOURANT_2_Y + (((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight()>>1)))
												+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
										272, p);	
							}else{
								Constants.gfont.setColor(11);
								Constants.gfont.drawString(
										c,
										Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[i-1] + " ~",
										Constants.RESTAOURANT_2_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
										Constants.RESTAOURANT_2_Y + (((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight()>>1)))
												+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
										272, p);
							}
						} else {

							Constants.gfont.setColor(11);
							Constants.gfont.drawString(
									c,
									Constants.RESTAURANT_PRICE[i - 1] + " ~",
									Constants.RESTAOURANT_2_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
									Constants.RESTAOURANT_2_Y + ((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight() >> 1))
											+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
									272, p);
						}

					} else {
						GraphicsUtil.drawBitmap(c, Constants.LOCK.getImage(), Constants.RESTAOURANT_2_X, Constants.RESTAOURANT_2_Y, 80, p);

					}

					break;
				case 2:
					if (!((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(i - 1)).isIsForSale()) {

						GraphicsUtil.drawBitmap(c, Constants.RESTAURANT_UNLOC_IMAGE.getImage(), Constants.RESTAOURANT_3_X,
								Constants.RESTAOURANT_3_Y + (Constants.RESTAURANT_HEIGHT >> 1), 80, p);
						if (Constants.isInAppPurchaseBuild) {
							if(Constants.RESTAURANT_PRICE_TYPE[i-1] == 1){
								
								Constants.gfont.setColor(11);
								Constants.gfont.drawString(
										c,
										Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[i-1] + " `",
										Constants.RESTAOURANT_3_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
										Constants.RESTAOURANT_3_Y + (((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight()>>1)))
												+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
										272, p);	
							}else{
								
								Constants.gfont.setColor(11);
								Constants.gfont.drawString(
										c,
										Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[i-1] + " ~",
										Constants.RESTAOURANT_3_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
										Constants.RESTAOURANT_3_Y + (((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight()>>1)))
												+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
										272, p);	
							}
						} else {

							Constants.gfont.setColor(11);
							Constants.gfont.drawString(
									c,
									Constants.RESTAURANT_PRICE[i - 1] + " ~",
									Constants.RESTAOURANT_3_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
									Constants.RESTAOURANT_3_Y + ((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight() >> 1))
											+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
									272, p);
							
						}
					} else {
						GraphicsUtil.drawBitmap(c, Constants.LOCK.getImage(), Constants.RESTAOURANT_3_X, Constants.RESTAOURANT_3_Y, 80, p);

					}
					break;
				case 3:
					if (!((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(i - 1)).isIsForSale()) {

						GraphicsUtil.drawBitmap(c, Constants.RESTAURANT_UNLOC_IMAGE.getImage(), Constants.RESTAOURANT_4_X,
								Constants.RESTAOURANT_4_Y + (Constants.RESTAURANT_HEIGHT >> 1), 80, p);
						if (Constants.isInAppPurchaseBuild) {
							if(Constants.RESTAURANT_PRICE_TYPE[i-1] == 1){
								
								Constants.gfont.setColor(11);
								Constants.gfont.drawString(
										c,
										Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[i-1] + " `",
										Constants.RESTAOURANT_4_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
										Constants.RESTAOURANT_4_Y + (((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight()>>1)))
												+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
										272, p);	
							}else{
								
								Constants.gfont.setColor(11);
								Constants.gfont.drawString(
										c,
										Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[i-1] + " ~",
										Constants.RESTAOURANT_4_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
										Constants.RESTAOURANT_4_Y + (((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight()>>1)))
												+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
										272, p);	
							}
						} else {

							Constants.gfont.setColor(11);
							Constants.gfont.drawString(
									c,
									Constants.RESTAURANT_PRICE[i - 1] + " ~",
									Constants.RESTAOURANT_4_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
									Constants.RESTAOURANT_4_Y + ((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight() >> 1))
											+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
									272, p);
							
						}
					} else {
						GraphicsUtil.drawBitmap(c, Constants.LOCK.getImage(), Constants.RESTAOURANT_4_X, Constants.RESTAOURANT_4_Y, 80, p);

					}
					break;
				case 4:
					if (!((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(i - 1)).isIsForSale()) {

						GraphicsUtil.drawBitmap(c, Constants.RESTAURANT_UNLOC_IMAGE.getImage(), Constants.RESTAOURANT_5_X,
								Constants.RESTAOURANT_5_Y + (Constants.RESTAURANT_HEIGHT >> 1), 80, p);
						if (Constants.isInAppPurchaseBuild) {
							if(Constants.RESTAURANT_PRICE_TYPE[i-1] == 1){
								
								Constants.gfont.drawString(
										c,
										Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[i-1] + " `",
										Constants.RESTAOURANT_5_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
										Constants.RESTAOURANT_5_Y + (((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight()>>1)))
												+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
										272, p);	
							}else{
								
								Constants.gfont.drawString(
										c,
										Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[i-1] + " ~",
										Constants.RESTAOURANT_5_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
										Constants.RESTAOURANT_5_Y + (((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight()>>1)))
												+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
										272, p);	
							}
						} else {

							Constants.gfont.drawString(
									c,
									Constants.RESTAURANT_PRICE[i - 1] + " ~",
									Constants.RESTAOURANT_5_X + com.garlevel.util.Util.getScaleValue(2, Constants.RESOURCES_XSCALING),
									Constants.RESTAOURANT_5_Y + ((Constants.RESTAURANT_UNLOC_IMAGE.getHeight() >> 1) - (Constants.gfont.getFontHeight() >> 1))
											+ (Constants.RESTAURANT_HEIGHT >> 1) - com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_YSCALING),
									272, p);
							
						}
					} else {
						GraphicsUtil.drawBitmap(c, Constants.LOCK.getImage(), Constants.RESTAOURANT_5_X, Constants.RESTAOURANT_5_Y, 80, p);

					}

					break;
				default:
					break;
				}

			} else {

				switch (i) {
				case 0:
					// Paint state left by earlier drawing is reset before the bar colours are set.
					p.reset();
					p.setColor(0xFF1E2B38);
					GraphicsUtil.fillRect((Constants.RESTAOURANT_1_X + Constants.HUD_POPULARITY_X_PADDING) - (Constants.RATING_BAR.getWidth() >> 1),
							(Constants.RESTAOURANT_1_Y + Constants.HUD_POPULARITY_Y_PADDING) + (Constants.RESTAURANT_HEIGHT >> 1), Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, c, p);

					// The rating splits into a level and progress toward the next level. A rating
					// of 135 with a bar width of 100 gives level 2 and a fill of 35 * 100 / 50 =
					// 70. An exact multiple of 50 shows an empty bar.
					int popularityOver50 = serialize.getRestaurantRating() % 50;
					int level = serialize.getRestaurantRating() / 50;
					int width = (popularityOver50 * Constants.HUD_POPULARITY_WIDTH) / 50;
					p.setColor(0xFF93D8FF);
					GraphicsUtil.fillRect((Constants.RESTAOURANT_1_X + Constants.HUD_POPULARITY_X_PADDING) - (Constants.RATING_BAR.getWidth() >> 1),
							(Constants.RESTAOURANT_1_Y + Constants.HUD_POPULARITY_Y_PADDING) + (Constants.RESTAURANT_HEIGHT >> 1), width, Constants.HUD_POPULARITY_HEIGHT, c, p);

					// The rating bar image goes over both fills, and the level number is drawn
					// last, on top.
					GraphicsUtil.drawBitmap(c, Constants.RATING_BAR.getImage(), (Constants.RESTAOURANT_1_X - (Constants.RATING_BAR.getWidth() >> 1)),
							Constants.RESTAOURANT_1_Y + (Constants.RESTAURANT_HEIGHT >> 1), 0, p);

					Constants.LEVEL_FONT.drawString(c, level + "", (Constants.RESTAOURANT_1_X + Constants.XP_LEVEL_X)
							- (Constants.RATING_BAR.getWidth() >> 1), Constants.RESTAOURANT_1_Y + Constants.XP_LEVEL_Y
							+ (Constants.RESTAURANT_HEIGHT >> 1), 272, p);

					break;
				case 1:
					p.reset();
					p.setColor(0xFF1E2B38);
					GraphicsUtil.fillRect((Constants.RESTAOURANT_2_X + Constants.HUD_POPULARITY_X_PADDING) - (Constants.RATING_BAR.getWidth() >> 1),
							(Constants.RESTAOURANT_2_Y + Constants.HUD_POPULARITY_Y_PADDING) + (Constants.RESTAURANT_HEIGHT >> 1), Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, c, p);

					popularityOver50 = serialize.getRestaurantRating() % 50;
					level = serialize.getRestaurantRating() / 50;
					width = (popularityOver50 * Constants.HUD_POPULARITY_WIDTH) / 50;
					p.setColor(0xFF93D8FF);
					GraphicsUtil.fillRect((Constants.RESTAOURANT_2_X + Constants.HUD_POPULARITY_X_PADDING) - (Constants.RATING_BAR.getWidth() >> 1),
							(Constants.RESTAOURANT_2_Y + Constants.HUD_POPULARITY_Y_PADDING) + (Constants.RESTAURANT_HEIGHT >> 1), width, Constants.HUD_POPULARITY_HEIGHT, c, p);

					GraphicsUtil.drawBitmap(c, Constants.RATING_BAR.getImage(),
							(Constants.RESTAOURANT_2_X - (Constants.RATING_BAR.getWidth() >> 1)), Constants.RESTAOURANT_2_Y
									+ (Constants.RESTAURANT_HEIGHT >> 1), 0, p);
					Constants.LEVEL_FONT.drawString(c, level + "", (Constants.RESTAOURANT_2_X + Constants.XP_LEVEL_X)
							- (Constants.RATING_BAR.getWidth() >> 1), Constants.RESTAOURANT_2_Y + Constants.XP_LEVEL_Y
							+ (Constants.RESTAURANT_HEIGHT >> 1), 272, p);
					break;

				case 2:
					p.reset();
					p.setColor(0xFF1E2B38);
					GraphicsUtil.fillRect((Constants.RESTAOURANT_3_X + Constants.HUD_POPULARITY_X_PADDING) - (Constants.RATING_BAR.getWidth() >> 1),
							(Constants.RESTAOURANT_3_Y + Constants.HUD_POPULARITY_Y_PADDING) + (Constants.RESTAURANT_HEIGHT >> 1), Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, c, p);

					popularityOver50 = serialize.getRestaurantRating() % 50;
					level = serialize.getRestaurantRating() / 50;
					width = (popularityOver50 * Constants.HUD_POPULARITY_WIDTH) / 50;
					p.setColor(0xFF93D8FF);
					GraphicsUtil.fillRect((Constants.RESTAOURANT_3_X + Constants.HUD_POPULARITY_X_PADDING) - (Constants.RATING_BAR.getWidth() >> 1),
							(Constants.RESTAOURANT_3_Y + Constants.HUD_POPULARITY_Y_PADDING) + (Constants.RESTAURANT_HEIGHT >> 1), width, Constants.HUD_POPULARITY_HEIGHT, c, p);

					GraphicsUtil.drawBitmap(c, Constants.RATING_BAR.getImage(),
							(Constants.RESTAOURANT_3_X - (Constants.RATING_BAR.getWidth() >> 1)), Constants.RESTAOURANT_3_Y
									+ (Constants.RESTAURANT_HEIGHT >> 1), 0, p);
					Constants.LEVEL_FONT.drawString(c, level + "", (Constants.RESTAOURANT_3_X + Constants.XP_LEVEL_X)
							- (Constants.RATING_BAR.getWidth() >> 1), Constants.RESTAOURANT_3_Y + Constants.XP_LEVEL_Y
							+ (Constants.RESTAURANT_HEIGHT >> 1), 272, p);

					break;
				case 3:
					popularityOver50 = serialize.getRestaurantRating() % 50;
					level = serialize.getRestaurantRating() / 50;
					width = (popularityOver50 * Constants.HUD_POPULARITY_WIDTH) / 50;
					p.reset();
					p.setColor(0xFF1E2B38);
					GraphicsUtil.fillRect((Constants.RESTAOURANT_4_X + Constants.HUD_POPULARITY_X_PADDING) - (Constants.RATING_BAR.getWidth() >> 1),
							(Constants.RESTAOURANT_4_Y + Constants.HUD_POPULARITY_Y_PADDING) + (Constants.RESTAURANT_HEIGHT >> 1), Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, c, p);

					p.setColor(0xFF93D8FF);
					GraphicsUtil.fillRect((Constants.RESTAOURANT_4_X + Constants.HUD_POPULARITY_X_PADDING) - (Constants.RATING_BAR.getWidth() >> 1),
							(Constants.RESTAOURANT_4_Y + Constants.HUD_POPULARITY_Y_PADDING) + (Constants.RESTAURANT_HEIGHT >> 1), width, Constants.HUD_POPULARITY_HEIGHT, c, p);

					GraphicsUtil.drawBitmap(c, Constants.RATING_BAR.getImage(),
							(Constants.RESTAOURANT_4_X - (Constants.RATING_BAR.getWidth() >> 1)), Constants.RESTAOURANT_4_Y
									+ (Constants.RESTAURANT_HEIGHT >> 1), 0, p);
					Constants.LEVEL_FONT.drawString(c, level + "", (Constants.RESTAOURANT_4_X + Constants.XP_LEVEL_X)
							- (Constants.RATING_BAR.getWidth() >> 1), Constants.RESTAOURANT_4_Y + Constants.XP_LEVEL_Y
							+ (Constants.RESTAURANT_HEIGHT >> 1), 272, p);
					break;
				case 4:
					p.reset();
					p.setColor(0xFF1E2B38);
					GraphicsUtil.fillRect((Constants.RESTAOURANT_5_X + Constants.HUD_POPULARITY_X_PADDING) - (Constants.RATING_BAR.getWidth() >> 1),
							(Constants.RESTAOURANT_5_Y + Constants.HUD_POPULARITY_Y_PADDING) + (Constants.RESTAURANT_HEIGHT >> 1), Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, c, p);

					popularityOver50 = serialize.getRestaurantRating() % 50;
					level = serialize.getRestaurantRating() / 50;
					width = (popularityOver50 * Constants.HUD_POPULARITY_WIDTH) / 50;
					p.setColor(0xFF00FF00);
					p.setColor(0xFF93D8FF);
					GraphicsUtil.fillRect((Constants.RESTAOURANT_5_X + Constants.HUD_POPULARITY_X_PADDING) - (Constants.RATING_BAR.getWidth() >> 1),
							(Constants.RESTAOURANT_5_Y + Constants.HUD_POPULARITY_Y_PADDING) + (Constants.RESTAURANT_HEIGHT >> 1), width, Constants.HUD_POPULARITY_HEIGHT, c, p);

					GraphicsUtil.drawBitmap(c, Constants.RATING_BAR.getImage(),
							(Constants.RESTAOURANT_5_X - (Constants.RATING_BAR.getWidth() >> 1)), Constants.RESTAOURANT_5_Y
									+ (Constants.RESTAURANT_HEIGHT >> 1), 0, p);
					Constants.LEVEL_FONT.drawString(c, level + "", (Constants.RESTAOURANT_5_X + Constants.XP_LEVEL_X)
							- (Constants.RATING_BAR.getWidth() >> 1), Constants.RESTAOURANT_5_Y + Constants.XP_LEVEL_Y
							+ (Constants.RESTAURANT_HEIGHT >> 1), 272, p);

					break;
				default:
					break;
				}

			}
		}

	}
}
