package com.garlevel.restauranttycoon;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Serilize;
import com.garlevel.util.SoundManager;
import java.io.ByteArrayOutputStream;
import java.util.Vector;
import java.io.ByteArrayInputStream;
import com.garlevel.util.Resources;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.layout.LinearLayout;
import android.util.Log;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.TabButton;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.shortestpathalgo.Path;
import com.garlevel.adssdk.Analytics;
import com.garlevel.customEffects.CoinCollection;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.adssdk.AdsConstants;
import com.google.android.gms.games.Games;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.miniframework.Util;


public class RestaurantController implements EffectListener {

	public static final int MAX_RATING = 100;
	public static boolean PRICE_INCRESE_SHOWN = false;
	public static final int LOADING_AD = 16;
	public static final int COIN_BUY = 12;
	public static final int LEVEL_COMPLETE = 3;
	public static final int LOAD_MENU = 4;
	public static final int MENU = 5;
	public static final int UNLOAD_MENU = 6;
	public static final int PLAY = 1;
	public static final int NOT_ENOUGH = 7;
	public static final int REWARDS = 13;
	public static final int SET_PRICE = 10;
	/**
	 * The state constants range from 0 to 16 and must stay distinct, since state holds exactly one
	 * of them at a time.
	 */
	public static String RECOMMENDED = "RECOMMENDED";

	Bitmap ingameBg;
	Bitmap stage;
	public static final int PAUSE = 2;
	public static final int LOAD_LEVEL_COMPLETE = 8;
	public static final int CONFIRM = 9;
	public static final int SPEED_UP_BUY = 15;
	public static final int RATE_US = 14;
	public static final int LOAD_ENGINE = 0;
	public static final int LOAD_GAME_DATA = 11;
	public static int MAX_LOAD_ENGINE_COUNT = 27;
	public static int MAX_LOADGAME_DATA_COUNT = 10;
	public static int MAX_MENU_LOAD_COUNT = 25;
	String gameBackUp = "backUp";
	public static final int BASE = 10;

	public static String newInsaller = "newInstaller";

	Graphs heroGraph = new Graphs();
	Graphs customerGraph = new Graphs();
	public static GTantra coinEffectTantra;
	public static GTantra coinUIEffectTantra;
	public static GTantra girl1Tantra;
	public static GTantra girl2Tantra;
	public static GTantra man1Tantra;
	public static GTantra man2Tantra;
	public static GTantra man3Tantra;
	public static GTantra oldmanTantra;
	int loopCounter;

	public static final int INITIALTIMER = 50;
	/**
	 * This starts at INITIALTIMER but is not final, so it can be changed at run time.
	 */
	public static int MAX_LOOP_COUNT = INITIALTIMER;

	Vector confettyVector = new Vector();
	GTantra tableTantra;
	GTantra smileyTantra;
	GTantra numbersTantra;
	GTantra musiciansTantra;
	GAnim guitaristAnim;
	SpeedUp speedUp;
	PowerUp powerUp;
	TaskQueue taskQueue;
	int generateCounter;
	String tasks = "tasks";
	String RESTAURANT_SAVED = "restaurantID";
	Hero hero;

	Vector guestVector;
	Effect recomondedEffect;
	boolean rateUsDone = false;

	Vector tableVector;
	int tableID;
	boolean stockNotBaught = false;
	Effect dishIncrementEffect;
	int loadingCounter = 0;

	boolean closed;

	int restaurantID;
	int closed_X;
	int closed_Y;
	int calledDish1;
	int calledDish2;
	int calledDish3;
	int calledDish4;

	int maxCallDish1;
	int maxCallDish2;
	int maxCallDish3;
	int maxCallDish4;
	Bitmap bush1;

	Bitmap bush2;
	Bitmap fountain;
	Bitmap painting;
	Bitmap firdge;
	boolean incomeCalulated = false;

	int powerGenerationCounter;
	public static int MAX_COUNTER_FOR_POWERUP;
	public static int MAX_GENERATE_TIMER;

	String rateUs = "RateUs";
	int rateusCount = 0;
	int handCount = 0;
	boolean isHandAnim = false;

	/**
	 * These hand-animation values are scaled by xSCALE, so they follow the screen width.
	 */
	int handSubtractCount = com.garlevel.util.Util.getScaleValue(4, Constants.xSCALE);
	final int maxHandCount = com.garlevel.util.Util.getScaleValue(10, Constants.xSCALE);
	int tapHereCount = 0;
	public static final int TAP_HERE_LIMIT = 70;
	boolean isDecrementEffectover = true;
	Effect arrowEfffect;
	int moneyInvestedBuyingDish = 0;

	int prevIncome;
	int prevState;
	int blinkCount;
	int handReflectCount;
	EffectGroup effectGroup;
	EffectGroup winEffectGrroup;
	EffectGroup fountainGrsoup;
	Bitmap orderCounterBase;
	Effect fountainEffect;
	boolean showTableBuyEffect = false;
	GTantra counGTantra;
	GAnim DrummerAnim;

	int dayCounter;
	int levelCoins;
	int pricePercentage;
	int profitFromOtherShops;
	int controlId;

	Counter counter;
	GTantra cookTantra;
	int XPGivenInADay = 0;

	boolean isXpIncresed = false;
	Lobby lobby;
	ScrollableContainer menuContainer;

	ScrollableContainer ingameMenu;
	ScrollableContainer resultContainer;
	ScrollableContainer coinBuyContainer;
	ScrollableContainer confirmContainer;
	ScrollableContainer notEnough;
	ScrollableContainer rewardsContainer;
	ScrollableContainer speedUpContainer;

	int effect_X;

	int effect_Y;
	boolean isshowingPriceIncrease = false;

	boolean zoomOutPopUP = false;
	float maxZoom = 1;
	float zoomStep = 0.4f;
	float currentZoom = 0f;

	int levelRating = 50;
	int prevLevelRating = 0;
	int state = 0;
	int totalDishServed = 0;
	int coinBuyFromState = -1;
	int tabpaneBlinkCount = 0;
	int prevCustomerID = -1;
	boolean isPauseSelected = false;
	boolean confirmMenuePointerPressed = false;
	boolean blinkBar = false;
	int blicnkCount = 0;
	int coin_blink = 0;
	float XScale = 1.0f;
	float YScale = 1.0f;
	int recommendationCounter = 0;
	int maxRecomendationCounter = 2;
	int recomendedUpgradeIndex = -1;
	int numberOfDishesBaught = 0;
	int dishGenerationPercentage = 50;
	int selectionId;

	public void setCanChangePrice(boolean canChangePrice) {
		this.canChangePrice = canChangePrice;
	}

	public boolean isCanChangePrice() {
		return canChangePrice;
	}

	/**
	 * This defaults to false until setCanChangePrice is called.
	 */
	boolean canChangePrice;

	public void setZoomOutPopUP(boolean val) {
		zoomOutPopUP = val;
		// Turning the zoom on restarts it from 0 so the popup grows in. Turning it off jumps
		// straight to full size, 1.0.
		if (val) {
			currentZoom = 0;
		} else {
			currentZoom = 1.0f;
		}
	}

	public void setStockNotBaught(boolean bauhgt) {
		stockNotBaught = bauhgt;
	}

	public boolean isStockNotBaught() {
		return stockNotBaught;
	}

	public Graphs getHeroGraph() {
		return heroGraph;
	}

	ScrollableContainer priceStterMenu;

	public void setXpIncresed(boolean b) {
		isXpIncresed = b;
	}

	public void setXPGivenInADay(int xPGivenInADay) {
		// This adds to the running total for the day rather than replacing it. Passing 5 twice
		// leaves XPGivenInADay at 10.
		XPGivenInADay += xPGivenInADay;
	}

	public int getXPGivenInADay() {
		return XPGivenInADay;
	}

	public RestaurantController() {
		// The controller starts in LOAD_MENU, so menu loading runs before any play.
		state = LOAD_MENU;
		selectionId = 3;
		hero = new Hero(ShopSerialize.IS_MALE);
		guestVector = new Vector();
		winEffectGrroup = new EffectGroup();
		try {
			winEffectGrroup = com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/win.effect", GameActivity.getInstance()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Effect 4 of the win effect group is used for the dish increment. This controller is its
		// listener and is notified through the EffectListener callbacks.
		dishIncrementEffect = winEffectGrroup.getEffect(4);
		dishIncrementEffect.reset();
		dishIncrementEffect.setListener(this);
		// All popups are built once here, so switching state later only changes which one is
		// shown.
		loadNotEnoughContainer();
		loadConfirmContainer();
		loadIngameContainer();
		loadRewardsContainer();
		loadCoinBuyContainer();
		loadRateUsContainer();
		loadSpeedUpBuy();

		lobby = new Lobby();
		loadPriceSettetController();
	}

	public Vector getConfettyVector() {
		return confettyVector;
	}

	public TaskQueue getTaskQueue() {
		return taskQueue;
	}

	public GTantra getCookTantra() {
		return cookTantra;
	}

	int prevXpLevel = 0;

	public int getPrevXpLevel() {
		return prevXpLevel;
	}

	public void setPrevXpLevel(int prevXpLevel) {
		this.prevXpLevel = prevXpLevel;
	}

	Vector trailVector = new Vector();

	public Vector getTrailVector() {
		return trailVector;
	}

	public HelpPopUp getHelpPopUp() {
		return helpPopUp;
	}

	public void setHelpMessage(String message) {
		helpPopUp.setMessage(message);
	}

	HelpPopUp helpPopUp;

	/**
	 * The background tile fills the whole screen with a repeating pattern. A new drawable is
	 * created on every call.
	 */
	public static void paintMenuBackGround(Canvas canvas, Paint paint) {
		paint.setColor(0xFF3C0B04);
		BitmapDrawable drawable = new BitmapDrawable(Constants.BG_TILE.getImage());
		drawable.setBounds(new Rect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
		drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		drawable.draw(canvas);
	}

	public void addTrail(int id, int dir) {
		// Each call adds three trails, at dir, dir + 2 and dir - 2. dir is not wrapped, so dir 0
		// gives 0, 2 and -2.
		trailVector.addElement(new Trail(id, dir));
		trailVector.addElement(new Trail(id, dir + 2));
		trailVector.addElement(new Trail(id, dir - 2));
	}

	public void removeTrailObject(Trail trail) {
		trailVector.removeElement(trail);
	}

	public void rateUs() {
		// The store app's market URI is tried first. If no activity can handle it, the browser URL
		// for the same package is opened instead.
		try {
			Uri uri = Uri.parse("market://details?id=com.garlevel.restauranttycoon");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			GameActivity.getInstance().startActivity(intent);
		} catch (ActivityNotFoundException ie) {
			// no store app installed, open the store page in a browser
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.garlevel.restauranttycoon");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			GameActivity.getInstance().startActivity(intent);
		}

	}

	public void loadRateUsContainer() {
		// The font and image slots are filled before the container is loaded from the menu file.
		ResourceManager.getInstance().setFontResource(0, Constants.gfont);
		ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());
		ResourceManager.getInstance().setImageResource(2, Constants.STAR_IMAGE.getImage());
		try {
			rateUsContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/rateus.menuex", GameActivity.getInstance()), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);
			MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(rateUsContainer, 2);
			// This is called only for its side effect of creating the canvas instance before any
			// text lookup. The returned value is not used.
			RestaurantCanvas.getInstance(GameActivity.getInstance());
			textControl.setText(RestaurantCanvas.getTextWithId(170));
			TextControl yes = (TextControl) com.garlevel.miniframework.Util.findControl(rateUsContainer, 4);
			yes.setFont(Constants.gTitleFont);
			yes.setSelectionFont(Constants.gTitleFont);
			yes.setPallate(6);
			yes.setSelectionPallate(6);
			yes.setText(RestaurantCanvas.getTextWithId(179));
			TextControl no = (TextControl) com.garlevel.miniframework.Util.findControl(rateUsContainer, 3);
			no.setFont(Constants.gTitleFont);
			no.setSelectionFont(Constants.gTitleFont);
			no.setPallate(6);
			no.setSelectionPallate(6);
			no.setText(RestaurantCanvas.getTextWithId(205));

			rateUsContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event id 4 is handled. Control 3 is the "no" button and control 4 is
					// the "yes" button, as labelled above.
					if (event.getEventId() == 4) {
						int id = event.getSource().getId();
						switch (id) {
						// Declining still counts as a prompt shown. rateusCount goes up and
						// rateUsDone is stored as false.
						case 3: {

							SoundManager.getInstance().playSound(3);

							rateusCount += 1;
							rateUsDone = false;
							ByteArrayOutputStream stream = new ByteArrayOutputStream();
							try {
								// The record is written as an Integer count followed by a Boolean
								// done flag, and whatever reads the "RateUs" record must read them
								// in that same order. A failed write is only logged, so the
								// in-memory values stay updated anyway.
								Serilize.serialize(new Integer(rateusCount), stream);
								Serilize.serialize(new Boolean(rateUsDone), stream);
								byte[] byteData = stream.toByteArray();
								com.garlevel.util.Util.updateRecord(rateUs, byteData);
							} catch (Exception e) {
								e.printStackTrace();
							}

							setState(LEVEL_COMPLETE);

							com.garlevel.miniframework.Util.reallignContainer(rateUsContainer);
							break;
						}
						case 4: {

							SoundManager.getInstance().playSound(3);

							// The store is opened before the state changes. Both answers lead to
							// LEVEL_COMPLETE.
							rateUs();
							setState(LEVEL_COMPLETE);
							rateusCount += 1;
							rateUsDone = true;
							ByteArrayOutputStream stream = new ByteArrayOutputStream();
							try {
								Serilize.serialize(new Integer(rateusCount), stream);
								Serilize.serialize(new Boolean(rateUsDone), stream);
								byte[] byteData = stream.toByteArray();
								com.garlevel.util.Util.updateRecord(rateUs, byteData);
							} catch (Exception e) {
								e.printStackTrace();
							}
							com.garlevel.miniframework.Util.reallignContainer(rateUsContainer);
							break;
						}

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

	public void setTotalDishServed(int totalDishServed) {
		this.totalDishServed = totalDishServed;
	}

	public int getTotalDishServed() {
		return totalDishServed;
	}

	ScrollableContainer rateUsContainer;

	public void loadSpeedUpBuy() {
		ResourceManager.getInstance().setFontResource(0, Constants.gfont);
		ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());

		try {
			// The speed-up popup reuses the generic confirm layout, with its own text and handlers
			// set below.
			speedUpContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/confirm.menuex", GameActivity.getInstance()), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(speedUpContainer, 2);

			// The price text depends on the build. Builds without in-app purchase charge coins,
			// and in-app builds charge gems.
			if (Constants.isInAppPurchaseBuild == false) {
				RestaurantCanvas.getInstance(GameActivity.getInstance());
				textControl.setText(RestaurantCanvas.getTextWithId(192) + " 500 ~ ?");
			} else {
				RestaurantCanvas.getInstance(GameActivity.getInstance());
				textControl.setText(RestaurantCanvas.getTextWithId(192) + " 10 ` ?");
			}

			TextControl yes = (TextControl) com.garlevel.miniframework.Util.findControl(speedUpContainer, 4);
			yes.setFont(Constants.gTitleFont);
			yes.setPallate(6);
			yes.setSelectionPallate(6);
			yes.setText(RestaurantCanvas.getTextWithId(134));
			TextControl no = (TextControl) com.garlevel.miniframework.Util.findControl(speedUpContainer, 3);
			no.setFont(Constants.gTitleFont);
			no.setPallate(6);
			no.setSelectionPallate(6);
			no.setText(RestaurantCanvas.getTextWithId(133));

			speedUpContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if (event.getEventId() == 4) {
						int id = event.getSource().getId();
						switch (id) {
						// Control 3 confirms the purchase. Control 4 closes the popup and goes
						// back to PLAY without charging.
						case 3: {

							if (Constants.isInAppPurchaseBuild == false) {
								// The check is a strict less-than, so a balance of exactly 5000
								// coins is enough to buy.
								if (getTotalIncome() < 5000) {
									// The notEnough popup is shared with other screens. Each
									// branch therefore sets the visibility of every optional
									// control itself, so settings left over from an earlier use do
									// not show through.
									MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
									textControl.setText(RestaurantCanvas.getTextWithId(190));
									textControl.setBgColor(-1);
									MultilineTextControl textControl2 = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
									textControl2.setVisible(false);
									// A hidden control also skips the parent's wrap-size
									// calculation, so it takes no space when the popup is
									// realigned.
									textControl2.setSkipParentWrapSizeCalc(true);
									TextControl textControl3 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
									textControl3.setVisible(false);
									textControl3.setSkipParentWrapSizeCalc(true);
									TextControl outOfTime = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
									outOfTime.setBgColor(-1);
									outOfTime.setVisible(false);
									outOfTime.setSkipParentWrapSizeCalc(true);
									CustomControl coinDysplay = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
									coinDysplay.setBgColor(-1);
									coinDysplay.setVisible(false);
									coinDysplay.setSkipParentWrapSizeCalc(true);
									TextControl yes = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
									yes.setFont(Constants.gTitleFont);
									yes.setSelectionFont(Constants.gTitleFont);
									yes.setPallate(6);
									yes.setSelectionPallate(6);
									yes.setText(RestaurantCanvas.getTextWithId(134));

									ScrollableContainer priceController = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10));
									priceController.disablePaintConrnerPng();
									// The popup is realigned after its visibility changes, so the
									// new layout is in place before the state switch shows it.
									com.garlevel.miniframework.Util.reallignContainer(notEnough);
									setState(NOT_ENOUGH);
								} else {

									SoundManager.getInstance().playSound(5);
									speedUp.setActive(true);
									// The coins are deducted and saved before play resumes, so the
									// purchase persists even if the game stops right after.
									setTotalIncome(getTotalIncome() - 5000);
									RestaurantCanvas.saveRms();
									setState(PLAY);
								}
							} else {
								// The gem build checks for 10 gems with the same strict test, so
								// exactly 10 is enough.
								if (getTotalGems() < 10) {
									MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
									textControl.setText(RestaurantCanvas.getTextWithId(191));

									MultilineTextControl textControl2 = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
									textControl2.setVisible(false);
									textControl2.setSkipParentWrapSizeCalc(true);
									TextControl textControl3 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
									// Unlike the coin branch, control 16 is shown here and takes
									// part in the layout again.
									textControl3.setVisible(true);
									textControl3.setSkipParentWrapSizeCalc(false);
									TextControl outOfTime = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
									outOfTime.setVisible(false);
									outOfTime.setSkipParentWrapSizeCalc(true);
									CustomControl coinDysplay = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
									coinDysplay.setVisible(false);
									coinDysplay.setSkipParentWrapSizeCalc(true);
									TextControl yes = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
									yes.setFont(Constants.gTitleFont);
									yes.setPallate(6);
									yes.setSelectionPallate(6);
									yes.setText(RestaurantCanvas.getTextWithId(134));

									ScrollableContainer priceController = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10));
									priceController.disablePaintConrnerPng();
									com.garlevel.miniframework.Util.reallignContainer(notEnough);
									setState(NOT_ENOUGH);
								} else {
									SoundManager.getInstance().playSound(5);
									speedUp.setActive(true);
									ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - 10);
									RestaurantCanvas.saveRms();
									setState(PLAY);
								}
							}
							// The container is realigned after every choice, so it is laid out
							// afresh the next time it opens.
							com.garlevel.miniframework.Util.reallignContainer(speedUpContainer);
							break;
						}
						case 4: {
							setState(PLAY);
							com.garlevel.miniframework.Util.reallignContainer(speedUpContainer);
							break;
						}

						default:
							break;
						}
					}
				}
			});
			com.garlevel.miniframework.Util.reallignContainer(speedUpContainer);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}



    
     
    public void loadCoinBuyContainer() {
        ResourceManager.getInstance().setFontResource(0, Constants.gfont);
        ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
        ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());

        try {
            coinBuyContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/confirm.menuex", GameActivity.getInstance()), 240,
                    320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
            MultilineTextControl mlTextContorl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(coinBuyContainer, 2);
            RestaurantCanvas.getInstance(GameActivity.getInstance());
            // Prompt text is built from localized strings around the fixed amounts 500 and 250.
            mlTextContorl.setText(RestaurantCanvas.getTextWithId(178) + " 500 ~ " + RestaurantCanvas.getTextWithId(211) + " 250`");
            TextControl textControlYES = (TextControl) com.garlevel.miniframework.Util.findControl(coinBuyContainer, 4);
            textControlYES.setFont(Constants.gTitleFont);
            textControlYES.setSelectionFont(Constants.gTitleFont);
            textControlYES.setPallate(6);
            textControlYES.setSelectionPallate(6);
            textControlYES.setText(RestaurantCanvas.getTextWithId(134));

            TextControl textControlNO = (TextControl) com.garlevel.miniframework.Util.findControl(coinBuyContainer, 3);
            textControlNO.setFont(Constants.gTitleFont);
            textControlNO.setSelectionFont(Constants.gTitleFont);
            textControlNO.setPallate(6);
            textControlNO.setSelectionPallate(6);
            textControlNO.setText(RestaurantCanvas.getTextWithId(133));
            coinBuyContainer.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    // Only event id 4 is handled here. Source 3 is the buy button and source 4 is
                    // cancel.
                    if (event.getEventId() == 4) {
                        switch (event.getSource().getId()) {
                        // buy coins with gems
                        case 3: {
                            SoundManager.getInstance().playSound(3);
                            // A purchase needs at least 250 gems. With fewer, the not-enough
                            // dialog opens and nothing is deducted.
                            if (getTotalGems() < 250) {
                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                MultilineTextControl failGemMlTxt = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                failGemMlTxt.setVisible(false);
                                // The hidden control is excluded from wrap-size calculation and
                                // the shown one is included. The container is realigned after this
                                // so the dialog resizes to the visible text.
                                failGemMlTxt.setSkipParentWrapSizeCalc(true);
                                TextControl failGemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                failGemTxt.setVisible(true);
                                failGemTxt.setSkipParentWrapSizeCalc(false);

                                TextControl textControlOK = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                textControlOK.setFont(Constants.gTitleFont);
                                textControlOK.setPallate(6);
                                textControlOK.setSelectionPallate(6);
                                textControlOK.setText(RestaurantCanvas.getTextWithId(134));
                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                setState(7);
                            } else {
                                // 250 gems buy 5000 income units. Income is shown in tenths
                                // (TOTAL_INCOME / 10 "." TOTAL_INCOME % 10), so 5000 displays as
                                // 500.0, matching the prompt text.
                                ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - 250);
                                setTotalIncome(getTotalIncome() + 5000);

                                TextControl failGemTxt;
                                // Only the screen the dialog was opened over is refreshed: the
                                // menu for prevState 5, the result screen for prevState 3.
                                if (menuContainer != null && prevState == 5) {

                                    failGemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);

                                    failGemTxt.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);
                                    failGemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 231);
                                    failGemTxt.setPallate(9);
                                    failGemTxt.setText("" + getTotalGems());
                                } else if (resultContainer != null && prevState == 3) {

                                    failGemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 46);
                                    failGemTxt.setPallate(9);
                                    failGemTxt.setSelectionPallate(9);

                                    failGemTxt.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);
                                    failGemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 53);
                                    failGemTxt.setPallate(9);
                                    failGemTxt.setSelectionPallate(9);
                                    failGemTxt.setPallate(9);
                                    failGemTxt.setText("" + getTotalGems());
                                }

                                // Gems and income are saved right after the purchase, before the
                                // state changes.
                                RestaurantCanvas.saveRms();

                                // Origin 5 returns to the menu and origin 1 returns to state 1.
                                // Each replaces coinBuyFromState with its own negative marker
                                // rather than -1. Any other origin is reset to -1 without changing
                                // state.
                                if (coinBuyFromState == 5) {
                                    coinBuyFromState = -100;
                                    TextControl fgemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                                    // Each lookup result is checked for null before the menu
                                    // labels are written.
                                    if (fgemTxt != null) {

                                        fgemTxt.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);
                                        fgemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 231);
                                    }
                                    if (fgemTxt != null) {
                                        fgemTxt.setPallate(9);
                                        fgemTxt.setText("" + getTotalGems());
                                    }
                                    setState(5);
                                } else if (coinBuyFromState == 1) {
                                    coinBuyFromState = -200;
                                    setState(1);
                                } else {
                                    setCoinBuyFromState(-1);
                                }
                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                com.garlevel.miniframework.Util.reallignContainer(coinBuyContainer);
                            }
                        }
                            break;
                        // cancel and return to the previous state
                        case 4: {
                            // Cancel applies the same origin markers as a purchase, then returns
                            // to prevState without charging gems.
                            if (coinBuyFromState == 5) {
                                coinBuyFromState = -100;
                            } else if (coinBuyFromState == 1) {
                                coinBuyFromState = -200;
                            } else {
                                setCoinBuyFromState(-1);
                            }
                            SoundManager.getInstance().playSound(3);
                            setState(prevState);
                            com.garlevel.miniframework.Util.reallignContainer(coinBuyContainer);
                            
                        }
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

    public Guest getguestWithId(int id) {
        // Matches on table id, not a guest id. Returns the first guest seated at that table, or
        // null if none is.
        for(int iCount=0;iCount<guestVector.size();iCount++)
        {
            Guest guest=(Guest)guestVector.elementAt(iCount);
            if(guest.getTableId()==id)
            return guest;
        }
        return null;
    }
    
	public void savetaskQueue() {
		ByteArrayOutputStream backupos = new ByteArrayOutputStream();
		try {

			Serilize.serialize(taskQueue, backupos);
			byte[] brr = backupos.toByteArray();
			// If serialization throws, the existing "tasks" record is left untouched.
			com.garlevel.util.Util.updateRecord(tasks, brr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    
    
	public void saveStateOfTheGame() {
		ByteArrayOutputStream backupos = new ByteArrayOutputStream();
		try {
			// Record layout: fields are written in this exact order with these byte widths, and
			// the reader must consume them the same way. Reordering, inserting or widening a field
			// makes earlier saves unreadable. Each value must fit its width (restaurantID,
			// prevState, state and selectionId get 1 byte; loopCounter, generateCounter and
			// levelRating get 2).
			com.garlevel.miniframework.Util.writeInt(backupos, MAX_COUNTER_FOR_POWERUP, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, powerGenerationCounter, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, Constants.HELP_INDEX, 1);
			com.garlevel.miniframework.Util.writeInt(backupos, restaurantID, 1);
			com.garlevel.miniframework.Util.writeInt(backupos, closed_X, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, closed_Y, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, prevIncome, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, profitFromOtherShops, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, pricePercentage, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, loopCounter, 2);
			com.garlevel.miniframework.Util.writeInt(backupos, prevState, 1);
			com.garlevel.miniframework.Util.writeInt(backupos, state, 1);
			Serilize.serialize(guestVector, backupos);
			Serilize.serialize(tableVector, backupos);
			Serilize.serialize(counter, backupos);
			com.garlevel.miniframework.Util.writeInt(backupos, selectionId, 1);
			Serilize.serialize(hero, backupos);
			com.garlevel.miniframework.Util.writeInt(backupos, generateCounter, 2);
			com.garlevel.miniframework.Util.writeInt(backupos, dayCounter, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, levelRating, 2);
			com.garlevel.miniframework.Util.writeBoolean(backupos, closed);
			com.garlevel.miniframework.Util.writeInt(backupos, levelCoins, 4);
			com.garlevel.miniframework.Util.writeIntArray(backupos, Constants.DISH_COUNT);
			Serilize.serialize(lobby, backupos);
            // A 1-byte flag (0 or 1) comes before the optional power-up, so the reader knows
            // whether a serialized PowerUp follows. speedUp has no flag and is always written.
            if (powerUp == null)
                com.garlevel.miniframework.Util.writeInt(backupos, 0, 1);
            else
                com.garlevel.miniframework.Util.writeInt(backupos, 1, 1);
			if (powerUp != null)
				Serilize.serialize(powerUp, backupos);
			Serilize.serialize(speedUp, backupos);
			byte[] brr = backupos.toByteArray();
			// The record is replaced only if every write above succeeded. On an exception the
			// previous backup stays as it was.
			com.garlevel.util.Util.updateRecord(gameBackUp, brr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
     
    public void saveRestaurantId() {
        ByteArrayOutputStream backupos = new ByteArrayOutputStream();
        try {
            com.garlevel.miniframework.Util.writeInt(backupos, restaurantID, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try, so the record is updated even if the write above failed.
        byte[] brr = backupos.toByteArray();
        com.garlevel.util.Util.updateRecord(RESTAURANT_SAVED, brr);
    }

    public void setIsDecrementEffectover(boolean boo) {
        this.isDecrementEffectover = boo;
    }
    
    public void getRestaurantSaved() {
        // The saved id is read once and then the record is deleted. Without a record the id falls
        // back to 0. If the read throws, restaurantID keeps its old value and the record is still
        // deleted.
        byte[] brr = com.garlevel.util.Util.getRmsData(RESTAURANT_SAVED);
        if (brr != null) {
            ByteArrayInputStream dis = new ByteArrayInputStream(brr);
            try {
                restaurantID = com.garlevel.miniframework.Util.readInt(dis, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            com.garlevel.util.Util.deleteRMS(RESTAURANT_SAVED);
        } else
            restaurantID = 0;
    }
    public GTantra getNumbersTantra() {
        return numbersTantra;
    }

    

    /**
     * -1 means no return state is pending. The values -100 and -200 are markers that setState maps
     * to fixed states.
     */
    
  

    
    
    
   
    
    
    /**
     * Loads one step per call, chosen by loadingCounter, so a long load is spread across frames.
     * The counter only advances when a step finishes without throwing. A failing step is therefore
     * retried on the next call rather than skipped.
     */
    public void loadGameData() {
    	try {
    		switch (loadingCounter) {
  			case 0:

  				RestaurantCanvas.loadRms();
  				cookTantra = new GTantra();
  				cookTantra.Load(GTantra.getFileByteData("/cook.GT", GameActivity.getInstance()), true);
  				
  				numbersTantra = new GTantra();
  				numbersTantra.Load(GTantra.getFileByteData("/no_board.GT", GameActivity.getInstance()), true);
				loadUpgrades();
				coinEffectTantra = new GTantra();
				coinEffectTantra.Load(GTantra.getFileByteData("/coin.GT", GameActivity.getInstance()), true);				
				
				coinUIEffectTantra = new GTantra();
				coinUIEffectTantra.Load(GTantra.getFileByteData("/coin_anim.GT", GameActivity.getInstance()), true);	
				
				break;
			case 1:
				// Centres the background on screen, which needs ingameBg to be set by now. For
				// example, screen width 800 and background width 640 give MAP_X = 80.
				Constants .MAP_X = (Constants .SCREEN_WIDTH - ingameBg.getWidth()) >> 1;
				Constants .MAP_Y = (Constants .SCREEN_HEIGHT- ingameBg.getHeight()) >> 1;
				break;
				
			case 2:
				
				// Graph errors are caught here so loading still moves on to step 3 even if graph
				// creation fails.
				try {
					createHeroGraph();
					createCharactorGraph();
					
				} catch (Exception e) {
					System.out.println("exception creating graph "+e.getMessage());
					e.printStackTrace();
				}

				break;
				
			  case 3:
				 
				  Constants.NEXT_HELP.loadImage();
				  Constants.Select.loadImage();
				  Constants.PAUSE_ICON.loadImage();
				  break;
			  case 4:
				  
				  
				  Constants.UNLOCK_IMAGE.loadImage();
				  Constants.CLOCK_BG.loadImage();
				  Constants.STOCK_OVER.loadImage();
				  Constants.DISH_CLOSED.loadImage();
				  Constants.DISH_ORDERD_1.loadImage();
				  Constants.HAND_IMAGE.loadImage();
				  Constants.CLOSED_IMAGE.loadImage();
				  Constants.DISH_ORDERD_2.loadImage();
				  Constants.DISH_ORDERD_3.loadImage();
				  Constants.DISH_ORDERD_4.loadImage();
				  break;
			 
			  case 5:
				  
				  Constants.LOCK.loadImage();
				  Constants.DISH_SLIP.loadImage();
				  Constants.DISH_PLTES.loadImage();
				  Constants.COIN_BOX.loadImage();
				  Constants.DISH_1_S.loadImage();
				  Constants.DISH_2_S.loadImage();
				  Constants.DISH_3_S.loadImage();
				  Constants.HERO_SPEED_IMAGE.loadImage();
				  Constants.HERO_SPEED_IMAGE_GREY.loadImage();
				  
				  Constants.CUSTOMER_SPEED_IMAGE.loadImage();
				  break;
				  
			  case 6:
				    
				  Constants.DISH_SPEED_IMAGE.loadImage();
				  Constants.PROFIT_2X_IMAGE.loadImage();
				  Constants.PROFIT_5X_IMAGE.loadImage();
				  Constants.AUTO_BILLING_IMAGE.loadImage();
				  Constants.VIP_CUSTOMER_IMAGE.loadImage();
				  Constants.DISH_4_S .loadImage ();
				  Constants.ORDER_BOARD .loadImage ();
				  Constants. ORDER_BOARD_SLIP .loadImage ();
				  break;
				  
			  case 7:
				  man1Tantra = new GTantra();
				  man1Tantra.Load(GTantra.getFileByteData("/man1.GT", GameActivity.getInstance(),man1Tantra), true);
				  smileyTantra = new GTantra();
				  smileyTantra.Load(GTantra.getFileByteData("/smiley.GT", GameActivity.getInstance()), true);
				  
				  man2Tantra = new GTantra();
				  man2Tantra.Load(GTantra.getFileByteData("/man2.GT", GameActivity.getInstance(),man2Tantra), true);
				  man3Tantra = new GTantra();
				  man3Tantra.Load(GTantra.getFileByteData("/man3.GT", GameActivity.getInstance(),man3Tantra), true);
				  
				  girl1Tantra = new GTantra();
				  girl1Tantra.Load(GTantra.getFileByteData("/girl1.GT", GameActivity.getInstance(),girl1Tantra), true);
				  
				  girl2Tantra = new GTantra();
				  girl2Tantra.Load(GTantra.getFileByteData("/girl2.GT", GameActivity.getInstance(),girl2Tantra), true);
				  break;
				  
			  case 8:
				  
				  oldmanTantra = new GTantra();
				  oldmanTantra.Load(GTantra.getFileByteData("/oldman.GT", GameActivity.getInstance(),oldmanTantra), true);
				  
				  tableVector =new Vector();
				  break;
				  
			  case 9:
			
				  
				  // Only restaurant 0 on days 1 to 5 gets day-specific popup text. Days 1 and 2
				  // share text 128, and days 3, 4 and 5 use 129, 130 and 131. Every other case
				  // leaves the popup unchanged.
				  if (getRestaurantID() == 0 && getCurrenntDay()>0 && getCurrenntDay() <=2)
				  {
					  	((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(128));
						TextControl controlPlayGame = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
						controlPlayGame.setFont(Constants.gTitleFont);
						controlPlayGame.setSelectionFont(Constants.gTitleFont);
						controlPlayGame.setPallate(6);
						controlPlayGame.setSelectionPallate(6);
						controlPlayGame.setText(RestaurantCanvas.getTextWithId(136));
						com.garlevel.miniframework.Util.reallignContainer(notEnough);
						
						
				  }else
				  if (getRestaurantID() == 0 && getCurrenntDay() ==3)
				  {
					  	((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(129));
						TextControl controlPlayGame = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
						controlPlayGame.setFont(Constants.gTitleFont);
						controlPlayGame.setSelectionFont(Constants.gTitleFont);
						controlPlayGame.setPallate(6);
						controlPlayGame.setSelectionPallate(6);
						controlPlayGame.setText(RestaurantCanvas.getTextWithId(136));
						com.garlevel.miniframework.Util.reallignContainer(notEnough);
						
						
				  } else
					  if (getRestaurantID() == 0 && getCurrenntDay() ==4)
					  {
						  	((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(130));
							TextControl controlPlayGame = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
							controlPlayGame.setFont(Constants.gTitleFont);
							controlPlayGame.setSelectionFont(Constants.gTitleFont);
							controlPlayGame.setPallate(6);
							controlPlayGame.setSelectionPallate(6);
							controlPlayGame.setText(RestaurantCanvas.getTextWithId(136));
							com.garlevel.miniframework.Util.reallignContainer(notEnough);
							
							
					  } else
						  if (getRestaurantID() == 0 && getCurrenntDay() ==5)
						  {
							  	((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(131));
								TextControl controlPlayGame = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
								controlPlayGame.setFont(Constants.gTitleFont);
								controlPlayGame.setSelectionFont(Constants.gTitleFont);
								controlPlayGame.setPallate(6);
								controlPlayGame.setSelectionPallate(6);
								controlPlayGame.setText(RestaurantCanvas.getTextWithId(136));
								com.garlevel.miniframework.Util.reallignContainer(notEnough);
								
								
						  }
				  
				  
				  break;
			case 10:
				
				
				byte[] queueByte = com.garlevel.util.Util.getRmsData(tasks);
				TaskQueue tq = null;
				// With no saved queue, the game starts with an empty TaskQueue.
				if (queueByte != null) {
					
					tq = (TaskQueue) Serilize.deserialize(new ByteArrayInputStream(queueByte), DinerSerialize.getInstance());
					taskQueue = tq;
					
				} else {
					taskQueue = new TaskQueue();
				}
				
				
				byte[] subByte = com.garlevel.util.Util.getRmsData(gameBackUp);
				// If there is no backup record, subByte is null and this constructor throws. The
				// outer catch then leaves loadingCounter unchanged, so this step runs again.
				ByteArrayInputStream bais = new ByteArrayInputStream(subByte);
				
				// Fields are read in a fixed order with fixed byte widths, such as 4, 4, 1, 1 and
				// so on. Changing the order or a width here shifts every later field and breaks
				// deserialisation.
				MAX_COUNTER_FOR_POWERUP = com.garlevel.miniframework.Util.readInt(bais, 4);
				powerGenerationCounter = com.garlevel.miniframework.Util.readInt(bais, 4);
				Constants.HELP_INDEX = com.garlevel.miniframework.Util.readInt(bais, 1);
				restaurantID = com.garlevel.miniframework.Util.readInt(bais, 1);
				closed_X = com.garlevel.miniframework.Util.readInt(bais, 4);
				closed_Y = com.garlevel.miniframework.Util.readInt(bais, 4);
				prevIncome = com.garlevel.miniframework.Util.readInt(bais, 4);
				profitFromOtherShops = com.garlevel.miniframework.Util.readInt(bais, 4);
				pricePercentage = com.garlevel.miniframework.Util.readInt(bais, 4);
				loopCounter = com.garlevel.miniframework.Util.readInt(bais, 2);
				prevState = com.garlevel.miniframework.Util.readInt(bais, 1);
				state = com.garlevel.miniframework.Util.readInt(bais, 1);
				guestVector = (Vector) Serilize.deserialize(bais, DinerSerialize.getInstance());
				tableVector = (Vector) Serilize.deserialize(bais, DinerSerialize.getInstance());
				counter = (Counter) Serilize.deserialize(bais, DinerSerialize.getInstance());
				selectionId = com.garlevel.miniframework.Util.readInt(bais, 1);
				hero = (Hero) Serilize.deserialize(bais, DinerSerialize.getInstance());
				generateCounter = com.garlevel.miniframework.Util.readInt(bais, 2);
				dayCounter = com.garlevel.miniframework.Util.readInt(bais, 4);
				levelRating = com.garlevel.miniframework.Util.readInt(bais, 2);
				closed = com.garlevel.miniframework.Util.readBoolean(bais);
				levelCoins = com.garlevel.miniframework.Util.readInt(bais, 4);
				Constants.DISH_COUNT = com.garlevel.miniframework.Util.readIntArray(bais);				
				lobby = (Lobby) Serilize.deserialize(bais, DinerSerialize.getInstance());
				
				// A one-byte marker comes before the optional power-up. When the marker is 0,
				// powerUp keeps its current value and no power-up bytes are read.
				if (com.garlevel.miniframework.Util.readInt(bais, 1) != 0) {// a 0 marker means no power up was saved
					powerUp = (PowerUp) Serilize.deserialize(bais, DinerSerialize.getInstance());
				}
				speedUp = (SpeedUp) Serilize.deserialize(bais, DinerSerialize.getInstance());
				if(getRestaurantID() ==0){
					loadHelpContainer();
				}
				
				
				// Both save records are removed once restored, so a later load cannot restore the
				// same snapshot twice.
				com.garlevel.util.Util.deleteRMS(RESTAURANT_SAVED);
				com.garlevel.util.Util.deleteRMS(gameBackUp);
				// setState resets loadingCounter to 0, and the increment after the switch then
				// leaves it at 1.
				setState(prevState);
				SoundManager.getInstance().playSound(1, true);
					
				
				break;
    		}
    		
		loadingCounter++;
	} catch (Exception e) {
		
		e.printStackTrace();
	}
  
}
    public int getRestaurantID()
    {
    	return restaurantID;
    }
    
    public void setRestaurantID(int id)
    {
    	restaurantID = id;
    }
    
    
    
    public void setProfitFromOtherShops (int  profit)
    {
    	profitFromOtherShops = profit;
    	
    }
    
    
    
   public int getProfitFromOtherShops(){
    	return profitFromOtherShops;
    }
    
    public boolean isShowTableBuyEffect()
    {
    	return showTableBuyEffect;
    }
    
    public void setShowTableBuyEffect(boolean show)
    {
    	showTableBuyEffect = show;
    	
    }

	
	
	/**
	 * Adds to the shared upgrade total across all restaurants. A negative value lowers it.
	 */
	public void addTOTAL_UPGRADE_ASSET( int value)
	{
		
		ShopSerialize.setTOTAL_UPGRADE_ASSET(ShopSerialize.getTOTAL_UPGRADE_ASSET() + value);
	}


	public int getLoadingCounter() {
		return loadingCounter;
	}

	public void setTapHereCount(int tapHereCount) {
		this.tapHereCount = tapHereCount;
	}

	public void setLoadingCounter(int loadingCounter) {
		this.loadingCounter = loadingCounter;
	}

	
	


	
	
	












	

	

	

















	public ScrollableContainer getConfirmContainer() {
		return confirmContainer;
	}
	
	public int[] getUpgrades(){
		// These accessors index the restaurant vector by restaurantID, so restaurantID must be a
		// valid index before any of them is called.
		return ((ShopSerialize)RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID() )).getUPGRADES();
	}
	
	public void setUpgrades(int index ,int value){
		((ShopSerialize)RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID() )).setUpgrades(index, value);
	}
	
	/**
	 * Any value below 10 is replaced with 100. For example, 5 becomes 100, while 10 is kept as is.
	 */
	public void setTotalIncome(int value) {
		ShopSerialize.TOTAL_INCOME = value;
		if (ShopSerialize.TOTAL_INCOME < 10) {
			ShopSerialize.TOTAL_INCOME = 100;
		}
	}

	public int getTotalGems() {
		return ShopSerialize.getTOTAL_GEMS();
	}
	

	/**
	 * Integer division, so this equals rating / 50 rounded down and is also stored in
	 * pricePercentage. For example, a rating of 2500 gives 50 and 49 gives 0.
	 */
	public int calculatePricePercentage() {

		return pricePercentage = (getRestaurantRating() * 100) / 5000;
	}
	
	public void setRestaurantRating(int value ) {
		((ShopSerialize)RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID() )).setRestaurantRating(value);
	}

	public int getRestaurantRating() {
		return ((ShopSerialize)RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID() )).getRestaurantRating();
		
	}
	
	
	

	public boolean isForSale() {
		return ((ShopSerialize)RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID() )).isIsForSale();
	}
	
	public void setisForSale()
	{
		((ShopSerialize)RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID() )).setIsForSale(false);
		
	}
	public void setDishUnlockedcount(int count)
	{
		((ShopSerialize)RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID() )).setDISHES_UNLOCKED(count);
	}

	public int getLevelRating() {
		return levelRating;
	}

	/**
	 * The new rating is the average of the old rating and value, rounded down. For example, old 50
	 * and value 81 give (131 >> 1) = 65. A negative sum rounds toward negative infinity. The bar
	 * blinks only when the rating actually changes.
	 */
	public void calculateLevelRating(int value ) {
		int currentIncome = levelRating;
		prevLevelRating = currentIncome;
		int profit = value;
		int newProfit = profit + currentIncome;
		newProfit = newProfit >> 1;
		levelRating = newProfit;

		if (newProfit > currentIncome || newProfit < currentIncome) {

			blinkBar = true;
		}

	}

	public int  getTotalIncome() {
		return ShopSerialize.TOTAL_INCOME;
	}

	public int getDayCounter() {
		return dayCounter;
	}
	
	public static GTantra getMan1Tantra() {
		return man1Tantra;
	}
	
	public static GTantra getMan2Tantra() {
		return man2Tantra;
	}
	
	public static GTantra getMan3Tantra() {
		return man3Tantra;
	}
	
	public static GTantra getGirl1Tantra() {
		return girl1Tantra;
	}
	
	public static GTantra getGirl2Tantra() {
		return girl2Tantra;
	}
	
	public static GTantra getOldmanTantra() {
		return oldmanTantra;
	}
	public void setDayCounter(int dayCounter) {
		this.dayCounter = dayCounter;
	}

	public int getLevelCoins() {
		return levelCoins;
	}

	public void setLevelCoins(int levelCoins) {
		this.levelCoins = levelCoins;
	}

	public int getCurrenntDay() {
		return ((ShopSerialize)RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID() )).getCURRENT_DAY();
	}

	public void setCurrenntDay(int dAY) {
		 ((ShopSerialize)RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID() )).setCURRENT_DAY(dAY);
	}

	public Vector getTableVector() {
		return tableVector;
	}

	public Hero getHero() {
		return hero;
	}

	public Counter getCounter() {
		return counter;
	}

	public Order generateOrder(int dishId, int guestId , int tableId ) {
		
		Order newOrder = new Order(dishId, guestId, tableId);
		return newOrder;

	}
	
	public void setCoinBuyFromState(int coinBuyFromState) {
		this.coinBuyFromState = coinBuyFromState;
	}
	
	
	/**
	 * Switches game state and restarts that state's step-by-step loading at step 0.
	 */
	public void setState(int state) {
		System.out.println("Cadburry Set_state Controller : " + state);
		if (state == 3 && !Resources.getResDirectory().equalsIgnoreCase("mres")) {
			if (Resources.getResDirectory().equalsIgnoreCase("lres")){
			}
		}
		// Entering state 0 clears any pending return state left over from a coin purchase.
		if(state == 0){
			coinBuyFromState = -1;
		}
		// Entering state 12 records which state to go back to. The marker -100 maps to 5, the
		// marker -200 maps to 1, and anything else uses the state being left.
		if(state==12){
			// negative markers map to a fixed return state
			if(coinBuyFromState == -100){
				coinBuyFromState = 5;
			}else if(coinBuyFromState == -200){
				coinBuyFromState = 1;
			}else {
				coinBuyFromState = this.state;

			}
			
		}
		// prevState is taken before the state-7 check below, which may overwrite it when a marker
		// is pending.
		prevState = this.state;
		
		// For state 7, a pending marker sets both the return state and prevState to the same fixed
		// state.
		if(state == 7 ){
			
				if(coinBuyFromState == -100){
					coinBuyFromState = 5;
					prevState = 5;
				}else if(coinBuyFromState == -200){
					coinBuyFromState = 1;
					prevState = 1;
				}
				
			
		}
		this.state = state;
		loadingCounter = 0;
		
		// Entering state 2 writes a fresh snapshot. The old records are deleted before saving so
		// that only the new snapshot remains.
		if (this.state == 2) {
			RestaurantCanvas.saveRms();
			com.garlevel.util.Util.deleteRMS(gameBackUp);
			com.garlevel.util.Util.deleteRMS(RESTAURANT_SAVED);
			savetaskQueue();
			saveRestaurantId();
			saveStateOfTheGame();

		}

		// Ads are shown only in states 0, 11, 4 and 2.
		if (this.state == 0 || this.state == 11 || this.state == 4 || this.state == 2) {
			GameActivity.getInstance();
			GameActivity.enableAdvertise();
		} else {
			GameActivity.getInstance();
			GameActivity.disableAdvertise();

		}

		// On the lres and mres resource sets, ads are always disabled, whatever the state above
		// decided.
		if (Resources.getResDirectory().equals("lres") || Resources.getResDirectory().equals("mres")) {
			GameActivity.getInstance();
			GameActivity.disableAdvertise();
		}
	}

	
	public int getState() {
		return state;
	}

	public ScrollableContainer getRewardsContainer() {
		return rewardsContainer;
	}
	
	
	


	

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
							byte[] rmsData = com.garlevel.util.Util.getRmsData(rateUs);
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
/**
 * Owns the restaurant scene (counter, tables, lobby, trails, confetti) and every popup container.
 * It picks which of them to paint from the numeric state field.
 */

	/**
	 * Loading bar maximum used in state 0. States 4 and 11 use MAX_MENU_LOAD_COUNT and
	 * MAX_LOADGAME_DATA_COUNT, and loadingCounter supplies the current progress against whichever
	 * one applies.
	 */

	

    

   



    /**
     * Both the hand step and its limit scale with Constants.xSCALE, so the bob covers the same
     * share of the screen at any resolution.
     */

    /**
     * While this stays true, state 5 never paints dishIncrementEffect. effect_X and effect_Y are
     * only read once it becomes false.
     */


	/**
	 * currentZoom only moves toward 1.0 while zoomOutPopUP is set, and is clamped there. Starting
	 * from 0 it goes 0.4, 0.8, then 1.0 (clamped from 1.2), so the popup reaches full size on the
	 * third frame.
	 */

	
	/**
	 * -1 means no coin purchase is pending. States 7 and 12 read this to choose the backdrop
	 * behind their popup.
	 */
	
	/**
	 * -1 means no upgrade is recommended. Any other value is a control id looked up in
	 * menuContainer, and that control must exist, since its position is read without a null check.
	 */
	
   /**
    * Paints one frame for the current state. Each case draws its own backdrop and then any popup
    * container over it. Popups are preceded by RestaurantCanvas.paintForgroung so they sit above
    * the scene. Several branches dereference containers and controls without checks, so the
    * matching containers must already exist before state is set to that case.
    */
   public void paintController(Canvas canvas, Paint paint) {

	   // The visibility flags are rewritten every frame before any container paints, so the two
	   // controls disappear on the first frame after leaving state 5.
	   if(menuContainer != null){
			// controls 35 and 36 are only shown while in state 5
			if (state != 5) {
				TextControl firstControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 35);
				if (firstControl != null) {
					firstControl.setVisible(false);
				}
				
				TextControl secondControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36);
				if (secondControl != null) {
					secondControl.setVisible(false);
				}
			} else {
				TextControl firstControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 35);
				if (firstControl != null) {
					firstControl.setVisible(true);
				}
				TextControl secondControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36);
				if (secondControl != null) {
					secondControl.setVisible(true);
				}
			}
		}

		switch (state) {
			case 0 : {
				paint.setColor(-9954019);
				paintMenuBackGround(canvas, paint);

				paint.setColor(-9954019);
				paintMenuBackGround(canvas, paint);
				// Control 2 of the shared loading container is reused by states 0, 4 and 11. Each
				// state writes its own maximum every frame before painting, so switching states
				// never shows a stale scale.
				LoadingControl loadingGamecontrol = (LoadingControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance())
				.getLoadingContainer(), 2);
				loadingGamecontrol.setMaxLoadingCounter(MAX_LOAD_ENGINE_COUNT);
				loadingGamecontrol.setCounter(loadingCounter);

				paintMenuBackGround(canvas, paint);
				RestaurantCanvas.getInstance(GameActivity.getInstance())
						.getLoadingContainer().paintUI(canvas, paint);
			}
				break;
			case 1 : {
				GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
				paintUpgrades(canvas,paint);
				counter.paintCounter(canvas, paint,this);
				for (int i = 0; i < tableVector.size(); i++) {
					((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
				}
				paintlockedTables(canvas, paint);
				for (int i = 0; i < trailVector.size(); i++) {
					((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
				}
				sortAndPaintVector(canvas, paint);
				lobby.paintLobby(canvas, paint,this);
				paintHud(canvas, paint);
				paintHelp(canvas, paint);
				// The effect is only drawn while at most 6 tables are unlocked. It is centred on
				// the table whose id equals that count. For a 80-pixel-wide frame, x is the
				// table's x plus 40.
				if(showTableBuyEffect && getTablesUnlocked() <= 6){
					dishIncrementEffect.paint(canvas, (getTableWithID(getTablesUnlocked()).getX()
										+(getTableTantra().getFrameWidth(0) >>1)),
									(getTableWithID(getTablesUnlocked()).getY()
										+ (getTableTantra().getFrameHeight(0) >>1)),
									false, paint);
				}
				if (powerUp != null) {
					powerUp.paintPowerUp(canvas, paint, this);
				}

				if (speedUp != null) {
					speedUp.paintSpeedUp(canvas, paint);
				}
				// The pressed and normal button images are both anchored using the normal image's
				// size, so they occupy the same bottom-right spot. The pause icon is then drawn
				// over either one.
				if(!isPauseSelected)
				GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH - Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT - Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
				else
					GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_PRESS_IMAGE.getImage(), Constants.SCREEN_WIDTH - Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT - Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
				
				GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH - Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
			}
				break;

			case 2 :
				paint.setColor(-16777216);
				GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
				// the sound toggle shows the setting, which the main menu may have changed
				((ToggleIconControl) com.garlevel.miniframework.Util.findControl(ingameMenu, 3)).setIsToggleSelected(SoundManager.getInstance().isSoundOff());
				ingameMenu.paintUI(canvas, paint);
				paintCadburry(canvas, paint);
				break;

			case 3 : {
				TextControl gems = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 53);
				if (gems != null) {
					// The gem total is rewritten each frame before resultContainer paints, so
					// purchases made while the result is open show at once.
					gems.setText("" + ShopSerialize.getTOTAL_GEMS());
				}
				GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
				paintUpgrades(canvas,paint);
				GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
						- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
						- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
				GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
						- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
				counter.paintCounter(canvas, paint,this);
				for (int i = 0; i < tableVector.size(); i++) {
					((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
				}
				paintlockedTables(canvas, paint);
				for (int i = 0; i < trailVector.size(); i++) {
					((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
				}
				sortAndPaintVector(canvas, paint);
				lobby.paintLobby(canvas, paint,this);
				paintHud(canvas, paint);
				paintHelp(canvas, paint);
				if (powerUp != null) {
					powerUp.paintPowerUp(canvas, paint, this);
				}

				if (speedUp != null) {
					speedUp.paintSpeedUp(canvas, paint);
				}
				RestaurantCanvas.getInstance(GameActivity.getInstance());
				// The foreground is painted between the restaurant scene and resultContainer, so
				// the result panel stays above the dimmed scene.
				RestaurantCanvas.paintForgroung(canvas, paint);
				resultContainer.paintUI(canvas, paint);
			}
				break;

			case 4 : {
				paint.setColor(-9954019);
				paintMenuBackGround(canvas, paint);
				LoadingControl loadingGamecontrol = (LoadingControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance())
						.getLoadingContainer(), 2);
				loadingGamecontrol.setMaxLoadingCounter(RestaurantController.MAX_MENU_LOAD_COUNT);
				loadingGamecontrol.setCounter(loadingCounter);

				paintMenuBackGround(canvas, paint);
				RestaurantCanvas.getInstance(GameActivity.getInstance())
						.getLoadingContainer().paintUI(canvas, paint);
			}
				break;

			case 5 :
				paintMenuBackGround(canvas, paint);
				menuContainer.paintUI(canvas, paint);
				if(recomendedUpgradeIndex !=-1)
				{
					TabControl tabcontrol = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
					// The badge only appears while tab 2 of tab control 2 is selected, because the
					// upgrade list lives on that tab.
					if(recomendedUpgradeIndex !=- 1 && ((TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2)).getSelectedIndex() == 2)
					{	
						ScrollableContainer upgradescrool = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 8);
						canvas.save();
						// The clip is the upgrade scroll area (control 8). Because of it, the
						// recommended badge is cut off when the recommended item scrolls partly
						// out of view. The pulsing effect is painted after restore, so it is not
						// clipped.
						canvas.clipRect(new Rect(com.garlevel.miniframework.Util.getActualX(upgradescrool), com.garlevel.miniframework.Util.getActualY(upgradescrool) , com.garlevel.miniframework.Util.getActualX(upgradescrool)+ upgradescrool.getWidth(), com.garlevel.miniframework.Util.getActualY(upgradescrool)+upgradescrool.getHeight()));
						TextControl upgradecontrol = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, recomendedUpgradeIndex);
						// The badge is centred horizontally on the recommended control and drawn
						// so its bottom edge meets the control's top.
						GraphicsUtil.drawBitmap(canvas, Constants.RECOMMENDED_IMAGE.getImage(), com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)-Constants.RECOMMENDED_IMAGE.getHeight(), 80, paint);
						canvas.restore();
						// The pulsing effect plays once. After isEffectOver only the static badge
						// remains.
						if(!recomondedEffect.isEffectOver())
						recomondedEffect.paint(canvas, com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)+(upgradecontrol.getHeight()>>1), false, paint);
					}
					
				}
				
				if(canChangePrice){
					// blink the tab between blue and white
					tabpaneBlinkCount ++;
					TabButton tabpaneBtn = ((TabPane) com.garlevel.miniframework.Util.findControl(menuContainer, 5)).getTabButton();
					// With the counter mod 4, values 0, 1 and 3 give blue and 2 gives white. That
					// makes one white frame in every four while canChangePrice holds.
					if(tabpaneBlinkCount%4 == 0 || tabpaneBlinkCount%4 == 1|| tabpaneBlinkCount%4 == 3){
						tabpaneBtn.setBgImage(Constants.TAB_BLUE.getImage());
					}else{
						tabpaneBtn.setBgImage(Constants.TAB_WHITE.getImage());
					}
				}else{
					TabPane tabpane = ((TabPane) com.garlevel.miniframework.Util.findControl(menuContainer, 5));
					if(tabpane!=null){
						tabpane.getTabButton().setBgImage(Constants.TAB_BLUE.getImage());
					}
					// Resetting the counter means the next blink always starts on its blue phase.
					tabpaneBlinkCount = 0;
				}
				// Tutorial hands are shown in order by day: buying a dish on day 0, raising a dish
				// price on day 1, and levelling up the chef on day 2. Each one stops once its
				// ShopSerialize help flag is set.
				if(getCurrenntDay() == 0 && !ShopSerialize.isHELP_BUY_DISH_SHOWN())
				 {
						 // The hand bobs by a sawtooth offset. handReflectCount grows by
						 // handSubtractCount each frame, and once it passes maxHandCount it drops
						 // to 0 and the sign flips. With a step of 4 and a limit of 10 (before
						 // scaling), handCount runs 4, 8, 0, -4, -8, 0, 4 and so on. The same
						 // stepping is repeated for day 1 and day 2, and all of them share these
						 // fields.
						 handReflectCount += handSubtractCount;
					if (handReflectCount > maxHandCount) {
							 handReflectCount = 0;
							 isHandAnim = !isHandAnim;
				 		}

					 if (isHandAnim) {
							 handCount = (-handReflectCount);
				 		}
					else
				 		{
							 handCount = ( handReflectCount);
				 		 }
					
					// While fewer than 2 of dish 0 are held, the hand points at tutorial text
					// control 42. After that it points at control 36, with that control's
					// rectangle passed to reverseClipRectPlay first.
					if(Constants.DISH_COUNT[0]<2)
					{
					 MultilineTextControl text_tutorialControl2 = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 42);
					 
					 GraphicsUtil.drawBitmap(canvas, Constants.HAND_IMAGE.getImage(), com.garlevel.miniframework.Util.getActualX(text_tutorialControl2) +(text_tutorialControl2.getWidth ()>> 1 ) - (Constants.HAND_IMAGE.getWidth() >>1),
					 com.garlevel.miniframework.Util.getActualY(text_tutorialControl2) +(text_tutorialControl2.getHeight ()>> 1 )+com.garlevel.util.Util.getScaleValue(30, Constants.ySCALE) +  handCount,
					 5 ,paint);
					}
					else{
						TextControl buy =(TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36);
						if(buy != null)
						{
							GraphicsUtil.reverseClipRectPlay(canvas, com.garlevel.miniframework.Util.getActualX(buy), com.garlevel.miniframework.Util.getActualY(buy), buy.getWidth(), buy.getHeight());
							// The image is checked before use here, unlike the other hand drawings
							// in this method.
							if(Constants.HAND_IMAGE !=null && !Constants.HAND_IMAGE.isNull())
								GraphicsUtil.drawRegion(canvas, Constants.HAND_IMAGE.getImage(), 
										0, 0, Constants.HAND_IMAGE.getImage().getWidth(), Constants.HAND_IMAGE.getImage().getHeight(),
										 2, 
										 com.garlevel.miniframework.Util.getActualX(buy)+(buy.getWidth()>>1) - (Constants.HAND_IMAGE.getWidth() >>1), 
										 com.garlevel.miniframework.Util.getActualY(buy)+ handCount  - Constants.HAND_IMAGE.getHeight() , 0, paint);
						}
					}
				}
				else if(getCurrenntDay() == 1 && !ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN())
				 {
					 handReflectCount += handSubtractCount;
				        	if (handReflectCount > maxHandCount) {
				            	handReflectCount = 0;
				            	isHandAnim = !isHandAnim;
							}

				        	if (isHandAnim) {
				            	handCount = (-handReflectCount);
							}
				        	else
							{
				            	handCount = ( handReflectCount);
							}
					
					 int dishToIncreaseId = Constants.DISH_1_ID;
					 TabControl tabcontrol = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
					 TabButton priceTabBtn = ((TabPane) com.garlevel.miniframework.Util.findControl(menuContainer, 3)).getTabButton();
					 
					 // The price-tab hint appears only if the player has no count of dish 1, tab 1
					 // or 2 is selected, and that dish's price is at least 15. Otherwise painting
					 // continues normally.
					 if(Constants.DISH_COUNT[dishToIncreaseId] == 0 && (tabcontrol.getSelectedIndex() == 1 || tabcontrol.getSelectedIndex() == 2)
							 && getDishPrice()[dishToIncreaseId] >= 15){
						 TextControl dishPlusOne = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36);
						 GraphicsUtil.drawRegion(canvas, Constants.HAND_IMAGE.getImage(), 
								 0, 0, Constants.HAND_IMAGE.getImage().getWidth(), Constants.HAND_IMAGE.getImage().getHeight(),
								 2, 
								 com.garlevel.miniframework.Util.getActualTabButtonX(priceTabBtn)+(priceTabBtn.getWidth()>>1) - (Constants.HAND_IMAGE.getWidth() >>1), 
								 com.garlevel.miniframework.Util.getActualTabButtonY(priceTabBtn)+ handCount  - Constants.HAND_IMAGE.getHeight() , 0, paint);
						 // Returning here skips the dish increment effect, paintCadburry and the
						 // confetti for this frame. That lasts as long as the day-1 hand hint is
						 // shown.
						 return;
					 }
				 }else if(getCurrenntDay() == 2 && !ShopSerialize.isHELP_UPGRADES()){
					 
					 handReflectCount += handSubtractCount;
					 if (handReflectCount > maxHandCount) {
						 handReflectCount = 0;
						 isHandAnim = !isHandAnim;
					 }

					 if (isHandAnim) {
						 handCount = (-handReflectCount);
					 }
					 else
					 {
						 handCount = ( handReflectCount);
					 }
					 TabControl tabcontrol = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
					TextControl chefLevelUP = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 133);
					GraphicsUtil.drawRegion(canvas, Constants.HAND_IMAGE.getImage(), 
							0, 0, Constants.HAND_IMAGE.getImage().getWidth(), Constants.HAND_IMAGE.getImage().getHeight(),
							 2, 
							 com.garlevel.miniframework.Util.getActualX(chefLevelUP)+(chefLevelUP.getWidth()>>1) - (Constants.HAND_IMAGE.getWidth() >>1), 
							 com.garlevel.miniframework.Util.getActualY(chefLevelUP)+ handCount  - Constants.HAND_IMAGE.getHeight() , 0, paint);
					// The day-2 hint always returns, so until HELP_UPGRADES is set this state
					// never reaches the increment effect, paintCadburry or confetti.
					return;
				 }

				// The increment effect is drawn last in state 5, above the menu and any
				// recommended badge.
				if (!isDecrementEffectover) {
					dishIncrementEffect.paint(canvas, effect_X, effect_Y, false, paint);
				}

				break;

			case 7 : {
				// zoom the popup in once the result stars are done
				if (prevState == 8) {
					StarCustomControl startControl1 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 3);
					StarCustomControl startControl2 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 4);
					StarCustomControl startControl3 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 5);
					if (startControl1.isZoomComplete() && startControl2.isZoomComplete()
							&& startControl3.isZoomComplete()) {
						// The zoom advances only once all three star controls (3, 4 and 5 in
						// resultContainer) report a finished zoom. Until then currentZoom keeps
						// whatever value it last had, since this state never resets it.
						if (zoomOutPopUP) {
							currentZoom += zoomStep;
							if (currentZoom > 1.0F) {
								currentZoom = 1.0F;
							}
						} else {
							currentZoom = 1.0F;
						}
					}
				} else if (zoomOutPopUP) {
					currentZoom += zoomStep;
					if (currentZoom > 1.0F) {
						currentZoom = 1.0F;
					}
				} else {
					currentZoom = 1.0F;
				}

				// The backdrop behind notEnough depends on where the coin purchase was opened
				// from. With -1, prevState and isshowingPriceIncrease decide. With 5 or -100, the
				// menu is painted. With 1 or -200, the restaurant floor is painted. Any other
				// value falls through to the price-increase or plain floor branches below.
				if (coinBuyFromState == -1) {
					if (prevState == 5) {
						paintMenuBackGround(canvas, paint);
						menuContainer.paintUI(canvas, paint);
						// The menu backdrop repeats state 5's recommended badge, so the badge
						// stays visible behind the popup. Tab blinking and tutorial hands are not
						// repeated.
						if(recomendedUpgradeIndex !=-1 && ((TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2)).getSelectedIndex() == 2)
						{	
							ScrollableContainer upgradescrool = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 8);
							canvas.save();
							canvas.clipRect(new Rect(com.garlevel.miniframework.Util.getActualX(upgradescrool), com.garlevel.miniframework.Util.getActualY(upgradescrool) , com.garlevel.miniframework.Util.getActualX(upgradescrool)+ upgradescrool.getWidth(), com.garlevel.miniframework.Util.getActualY(upgradescrool)+upgradescrool.getHeight()));
							TextControl upgradecontrol = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, recomendedUpgradeIndex);
							GraphicsUtil.drawBitmap(canvas, Constants.RECOMMENDED_IMAGE.getImage(), com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)-Constants.RECOMMENDED_IMAGE.getHeight(), 80, paint);
							canvas.restore();
							if(!recomondedEffect.isEffectOver())
							recomondedEffect.paint(canvas, com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)+(upgradecontrol.getHeight()>>1), false, paint);
						}
						RestaurantCanvas.getInstance(GameActivity.getInstance());
						RestaurantCanvas.paintForgroung(canvas, paint);
						canvas.save();
						// Scaling about the screen centre makes the popup grow from the middle.
						// save/restore keeps the scale from leaking into anything painted later in
						// this frame.
						canvas.scale(currentZoom, currentZoom, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
						notEnough.paintUI(canvas, paint);
						canvas.restore();
					} else if (isshowingPriceIncrease) {
						TextControl gems = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 53);
						if (gems != null) {
							gems.setText("" + ShopSerialize.getTOTAL_GEMS());
						}
						GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
						paintUpgrades(canvas,paint);
						GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
								- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
								- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
						GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
								- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
						counter.paintCounter(canvas, paint,this);
						for (int i = 0; i < tableVector.size(); i++) {
							((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
						}
						paintlockedTables(canvas, paint);
						for (int i = 0; i < trailVector.size(); i++) {
							((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
						}
						sortAndPaintVector(canvas, paint);
						lobby.paintLobby(canvas, paint,this);
						paintHud(canvas, paint);
						paintHelp(canvas, paint);
						if (powerUp != null) {
							powerUp.paintPowerUp(canvas, paint, this);
						}

						if (speedUp != null) {
							speedUp.paintSpeedUp(canvas, paint);
						}
						RestaurantCanvas.getInstance(GameActivity.getInstance());
						RestaurantCanvas.paintForgroung(canvas, paint);
						resultContainer.paintUI(canvas, paint);
						StarCustomControl startControl1 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 3);
						StarCustomControl startControl2 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 4);
						StarCustomControl startControl3 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 5);

						if (startControl1.isZoomComplete() && startControl2.isZoomComplete()
								&& startControl3.isZoomComplete()) {
							if (GameActivity.premiumVesion) {
								// In the premium build, control 38 is hidden and excluded from the
								// parent's wrap-size calculation, so rewardsContainer shrinks
								// instead of leaving an empty gap.
								DummyControl testFreeContent = (DummyControl) com.garlevel.miniframework.Util.findControl(rewardsContainer, 38);
								if (testFreeContent != null) {
									testFreeContent.setVisible(false);
									testFreeContent.setSkipParentWrapSizeCalc(true);
								}
							}
							RestaurantCanvas.getInstance(GameActivity.getInstance());
							RestaurantCanvas.paintForgroung(canvas, paint);
							rewardsContainer.paintUI(canvas, paint);
							RestaurantCanvas.getInstance(GameActivity.getInstance());
							RestaurantCanvas.paintForgroung(canvas, paint);
							canvas.save();
							canvas.scale(currentZoom, currentZoom, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
							notEnough.paintUI(canvas, paint);
							canvas.restore();
						}
					} else {
						// Unlike the price-increase branch, the plain floor backdrop skips
						// paintHelp.
						GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
						paintUpgrades(canvas,paint);
						GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
								- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
								- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
						GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
								- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
						counter.paintCounter(canvas, paint,this);
						for (int i = 0; i < tableVector.size(); i++) {
							((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
						}
						paintlockedTables(canvas, paint);
						for (int i = 0; i < trailVector.size(); i++) {
							((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
						}
						sortAndPaintVector(canvas, paint);
						lobby.paintLobby(canvas, paint,this);
						paintHud(canvas, paint);
						if (powerUp != null) {
							powerUp.paintPowerUp(canvas, paint, this);
						}

						if (speedUp != null) {
							speedUp.paintSpeedUp(canvas, paint);
						}
						RestaurantCanvas.getInstance(GameActivity.getInstance());
						RestaurantCanvas.paintForgroung(canvas, paint);
						canvas.save();
						canvas.scale(currentZoom, currentZoom, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
						notEnough.paintUI(canvas, paint);
						canvas.restore();
					}
				} else if (coinBuyFromState == 5 || coinBuyFromState == -100) {
					paintMenuBackGround(canvas, paint);
					menuContainer.paintUI(canvas, paint);
					if(recomendedUpgradeIndex !=-1 && ((TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2)).getSelectedIndex() == 2)
					{	
						ScrollableContainer upgradescrool = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 8);
						canvas.save();
						canvas.clipRect(new Rect(com.garlevel.miniframework.Util.getActualX(upgradescrool), com.garlevel.miniframework.Util.getActualY(upgradescrool) , com.garlevel.miniframework.Util.getActualX(upgradescrool)+ upgradescrool.getWidth(), com.garlevel.miniframework.Util.getActualY(upgradescrool)+upgradescrool.getHeight()));
						TextControl upgradecontrol = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, recomendedUpgradeIndex);
						GraphicsUtil.drawBitmap(canvas, Constants.RECOMMENDED_IMAGE.getImage(), com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)-Constants.RECOMMENDED_IMAGE.getHeight(), 80, paint);
						canvas.restore();
						if(!recomondedEffect.isEffectOver())
						recomondedEffect.paint(canvas, com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)+(upgradecontrol.getHeight()>>1), false, paint);
					}
					RestaurantCanvas.getInstance(GameActivity.getInstance());
					RestaurantCanvas.paintForgroung(canvas, paint);
					canvas.save();
					canvas.scale(currentZoom, currentZoom, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
					notEnough.paintUI(canvas, paint);
					canvas.restore();
				} else if (coinBuyFromState == 1 || coinBuyFromState == -200) {
					GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
					paintUpgrades(canvas,paint);
					GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
							- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
							- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
					GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
							- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
					counter.paintCounter(canvas, paint,this);
					for (int i = 0; i < tableVector.size(); i++) {
						((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
					}
					paintlockedTables(canvas, paint);
					for (int i = 0; i < trailVector.size(); i++) {
						((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
					}
					sortAndPaintVector(canvas, paint);
					lobby.paintLobby(canvas, paint,this);
					paintHud(canvas, paint);
					if (powerUp != null) {
						powerUp.paintPowerUp(canvas, paint, this);
					}

					if (speedUp != null) {
						speedUp.paintSpeedUp(canvas, paint);
					}
					RestaurantCanvas.getInstance(GameActivity.getInstance());
					RestaurantCanvas.paintForgroung(canvas, paint);
					canvas.save();
					canvas.scale(currentZoom, currentZoom, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
					notEnough.paintUI(canvas, paint);
					canvas.restore();
				} else if (isshowingPriceIncrease) {
					TextControl gems = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 53);
					if (gems != null) {
						gems.setText("" + ShopSerialize.getTOTAL_GEMS());
					}
					GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
					paintUpgrades(canvas,paint);
					GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
							- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
							- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
					GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
							- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
					counter.paintCounter(canvas, paint,this);
					for (int i = 0; i < tableVector.size(); i++) {
						((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
					}
					paintlockedTables(canvas, paint);
					for (int i = 0; i < trailVector.size(); i++) {
						((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
					}
					sortAndPaintVector(canvas, paint);
					lobby.paintLobby(canvas, paint,this);
					paintHud(canvas, paint);
					paintHelp(canvas, paint);
					if (powerUp != null) {
						powerUp.paintPowerUp(canvas, paint, this);
					}

					if (speedUp != null) {
						speedUp.paintSpeedUp(canvas, paint);
					}
					RestaurantCanvas.getInstance(GameActivity.getInstance());
					RestaurantCanvas.paintForgroung(canvas, paint);
					resultContainer.paintUI(canvas, paint);
					RestaurantCanvas.getInstance(GameActivity.getInstance());
					RestaurantCanvas.paintForgroung(canvas, paint);
					if (GameActivity.premiumVesion) {
						DummyControl testFreeContent = (DummyControl) com.garlevel.miniframework.Util.findControl(rewardsContainer, 38);
						if (testFreeContent != null) {
							testFreeContent.setVisible(false);
							testFreeContent.setSkipParentWrapSizeCalc(true);
						}
					}
					rewardsContainer.paintUI(canvas, paint);
					RestaurantCanvas.getInstance(GameActivity.getInstance());
					RestaurantCanvas.paintForgroung(canvas, paint);
					canvas.save();
					canvas.scale(currentZoom, currentZoom, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
					notEnough.paintUI(canvas, paint);
					canvas.restore();
				} else {
					GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
					paintUpgrades(canvas,paint);
					GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
							- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
							- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
					GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
							- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
					counter.paintCounter(canvas, paint,this);
					for (int i = 0; i < tableVector.size(); i++) {
						((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
					}
					paintlockedTables(canvas, paint);
					for (int i = 0; i < trailVector.size(); i++) {
						((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
					}
					sortAndPaintVector(canvas, paint);
					lobby.paintLobby(canvas, paint,this);
					paintHud(canvas, paint);
					if (powerUp != null) {
						powerUp.paintPowerUp(canvas, paint, this);
					}

					if (speedUp != null) {
						speedUp.paintSpeedUp(canvas, paint);
					}
					// resultContainer is optional here and is painted only when it exists.
					if (resultContainer != null) {
						resultContainer.paintUI(canvas, paint);
					}
					RestaurantCanvas.getInstance(GameActivity.getInstance());
					RestaurantCanvas.paintForgroung(canvas, paint);
					canvas.save();
					canvas.scale(currentZoom, currentZoom, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
					notEnough.paintUI(canvas, paint);
					canvas.restore();
				}
			}
				break;

			// The floor is painted without trails, help, the pause-pressed image or any popup.
			case 8 : {
				GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
				paintUpgrades(canvas,paint);
				GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
						- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
						- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
				GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
						- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
				counter.paintCounter(canvas, paint,this);
				for (int i = 0; i < tableVector.size(); i++) {
					((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
				}
				paintlockedTables(canvas, paint);
				sortAndPaintVector(canvas, paint);
				lobby.paintLobby(canvas, paint,this);
				paintHud(canvas, paint);
				
				if (powerUp != null) {
					powerUp.paintPowerUp(canvas, paint, this);
				}

				if (speedUp != null) {
					speedUp.paintSpeedUp(canvas, paint);
				}
			}
				break;

			case 9 : {
				// The confirm popup sits over the restaurant floor when entered from state 1, 2 or
				// 9. From any other state it sits over the menu.
				if (prevState != 1 && prevState != 9 && prevState != 2) {
					paintMenuBackGround(canvas, paint);
					menuContainer.paintUI(canvas, paint);
					if(recomendedUpgradeIndex !=-1 && ((TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2)).getSelectedIndex() == 2)
					{	
						ScrollableContainer upgradescrool = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 8);
						canvas.save();
						canvas.clipRect(new Rect(com.garlevel.miniframework.Util.getActualX(upgradescrool), com.garlevel.miniframework.Util.getActualY(upgradescrool) , com.garlevel.miniframework.Util.getActualX(upgradescrool)+ upgradescrool.getWidth(), com.garlevel.miniframework.Util.getActualY(upgradescrool)+upgradescrool.getHeight()));
						TextControl upgradecontrol = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, recomendedUpgradeIndex);
						GraphicsUtil.drawBitmap(canvas, Constants.RECOMMENDED_IMAGE.getImage(), com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)-Constants.RECOMMENDED_IMAGE.getHeight(), 80, paint);
						canvas.restore();
						if(!recomondedEffect.isEffectOver())
						recomondedEffect.paint(canvas, com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)+(upgradecontrol.getHeight()>>1), false, paint);
					}
				} else {
					GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
					paintUpgrades(canvas,paint);
					GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
							- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
							- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
					GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
							- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
					counter.paintCounter(canvas, paint,this);
					for (int i = 0; i < tableVector.size(); i++) {
						((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
					}
					paintlockedTables(canvas, paint);
					sortAndPaintVector(canvas, paint);
					lobby.paintLobby(canvas, paint,this);
					paintHud(canvas, paint);
					if (powerUp != null) {
						powerUp.paintPowerUp(canvas, paint, this);
					}
					// In this branch trails are painted after the power-up, so they appear above
					// it, and the speed-up is not painted.
					for (int i = 0; i < trailVector.size(); i++) {
						((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
					}
				}
				RestaurantCanvas.getInstance(GameActivity.getInstance());
				RestaurantCanvas.paintForgroung(canvas, paint);
				confirmContainer.paintUI(canvas,paint);
			}
				break;

			case 10 : {
				GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
				paintUpgrades(canvas,paint);
				GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
						- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
						- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
				GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
						- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
				counter.paintCounter(canvas, paint,this);
				for (int i = 0; i < tableVector.size(); i++) {
					((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
				}
				paintlockedTables(canvas, paint);
				for (int i = 0; i < trailVector.size(); i++) {
					((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
				}
				sortAndPaintVector(canvas, paint);
				lobby.paintLobby(canvas, paint,this);
				paintHud(canvas, paint);
				if (powerUp != null) {
					powerUp.paintPowerUp(canvas, paint, this);
				}

				if (speedUp != null) {
					speedUp.paintSpeedUp(canvas, paint);
				}
				// priceStterMenu is painted without a foreground pass, so the floor behind it is
				// not dimmed.
				priceStterMenu.paintUI(canvas, paint);
			}
				break;

			case 11 : {
				paint.setColor(-9954019);
				paintMenuBackGround(canvas, paint);
				LoadingControl loadingGamecontrol = (LoadingControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance())
						.getLoadingContainer(), 2);
				loadingGamecontrol.setMaxLoadingCounter(RestaurantController.MAX_LOADGAME_DATA_COUNT);
				loadingGamecontrol.setCounter(loadingCounter);

				paintMenuBackGround(canvas, paint);
				RestaurantCanvas.getInstance(GameActivity.getInstance())
						.getLoadingContainer().paintUI(canvas, paint);
			}
				break;

			case 12 : {
				if (coinBuyFromState == -1) {
					if (prevState == 5) {
						paintMenuBackGround(canvas, paint);
						menuContainer.paintUI(canvas, paint);
						if(recomendedUpgradeIndex !=-1 && ((TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2)).getSelectedIndex() == 2)
						{	
							ScrollableContainer upgradescrool = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 8);
							canvas.save();
							canvas.clipRect(new Rect(com.garlevel.miniframework.Util.getActualX(upgradescrool), com.garlevel.miniframework.Util.getActualY(upgradescrool) , com.garlevel.miniframework.Util.getActualX(upgradescrool)+ upgradescrool.getWidth(), com.garlevel.miniframework.Util.getActualY(upgradescrool)+upgradescrool.getHeight()));
							TextControl upgradecontrol = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, recomendedUpgradeIndex);
							GraphicsUtil.drawBitmap(canvas, Constants.RECOMMENDED_IMAGE.getImage(), com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)-Constants.RECOMMENDED_IMAGE.getHeight(), 80, paint);
							canvas.restore();
							if(!recomondedEffect.isEffectOver())
							recomondedEffect.paint(canvas, com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)+(upgradecontrol.getHeight()>>1), false, paint);
						}
						RestaurantCanvas.getInstance(GameActivity.getInstance());
						RestaurantCanvas.paintForgroung(canvas, paint);
						coinBuyContainer.paintUI(canvas, paint);
					} else {
						GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
						paintUpgrades(canvas,paint);
						GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
								- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
								- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
						GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
								- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
						counter.paintCounter(canvas, paint,this);
						for (int i = 0; i < tableVector.size(); i++) {
							((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
						}
						paintlockedTables(canvas, paint);
						for (int i = 0; i < trailVector.size(); i++) {
							((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
						}
						sortAndPaintVector(canvas, paint);
						lobby.paintLobby(canvas, paint,this);
						paintHud(canvas, paint);
						if (powerUp != null) {
							powerUp.paintPowerUp(canvas, paint, this);
						}

						if (speedUp != null) {
							speedUp.paintSpeedUp(canvas, paint);
						}
						RestaurantCanvas.getInstance(GameActivity.getInstance());
						RestaurantCanvas.paintForgroung(canvas, paint);
						coinBuyContainer.paintUI(canvas, paint);
					}
				} else if (coinBuyFromState == 5 || coinBuyFromState == -100) {
					paintMenuBackGround(canvas, paint);
					menuContainer.paintUI(canvas, paint);
					if(recomendedUpgradeIndex !=-1 && ((TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2)).getSelectedIndex() == 2)
					{	
						ScrollableContainer upgradescrool = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 8);
						canvas.save();
						canvas.clipRect(new Rect(com.garlevel.miniframework.Util.getActualX(upgradescrool), com.garlevel.miniframework.Util.getActualY(upgradescrool) , com.garlevel.miniframework.Util.getActualX(upgradescrool)+ upgradescrool.getWidth(), com.garlevel.miniframework.Util.getActualY(upgradescrool)+upgradescrool.getHeight()));
						TextControl upgradecontrol = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, recomendedUpgradeIndex);
						GraphicsUtil.drawBitmap(canvas, Constants.RECOMMENDED_IMAGE.getImage(), com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)-Constants.RECOMMENDED_IMAGE.getHeight(), 80, paint);
						canvas.restore();
						if(!recomondedEffect.isEffectOver())
						recomondedEffect.paint(canvas, com.garlevel.miniframework.Util.getActualX(upgradecontrol)+(upgradecontrol.getWidth()>>1), com.garlevel.miniframework.Util.getActualY(upgradecontrol)+(upgradecontrol.getHeight()>>1), false, paint);
					}
					RestaurantCanvas.getInstance(GameActivity.getInstance());
					RestaurantCanvas.paintForgroung(canvas, paint);
					coinBuyContainer.paintUI(canvas, paint);
				} else if (coinBuyFromState == 1 || coinBuyFromState == -200) {
					GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
					paintUpgrades(canvas,paint);
					GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
							- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
							- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
					GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
							- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
					counter.paintCounter(canvas, paint,this);
					for (int i = 0; i < tableVector.size(); i++) {
						((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
					}
					paintlockedTables(canvas, paint);
					for (int i = 0; i < trailVector.size(); i++) {
						((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
					}
					sortAndPaintVector(canvas, paint);
					lobby.paintLobby(canvas, paint,this);
					paintHud(canvas, paint);
					if (powerUp != null) {
						powerUp.paintPowerUp(canvas, paint, this);
					}

					if (speedUp != null) {
						speedUp.paintSpeedUp(canvas, paint);
					}
					RestaurantCanvas.getInstance(GameActivity.getInstance());
					RestaurantCanvas.paintForgroung(canvas, paint);
					coinBuyContainer.paintUI(canvas, paint);
				} else if (ingameBg != null && !ingameBg.isRecycled()) {
					GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
					paintUpgrades(canvas,paint);
					GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
							- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
							- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
					GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
							- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
					counter.paintCounter(canvas, paint,this);
					for (int i = 0; i < tableVector.size(); i++) {
						((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
					}
					paintlockedTables(canvas, paint);
					for (int i = 0; i < trailVector.size(); i++) {
						((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
					}
					sortAndPaintVector(canvas, paint);
					lobby.paintLobby(canvas, paint,this);
					paintHud(canvas, paint);
					if (powerUp != null) {
						powerUp.paintPowerUp(canvas, paint, this);
					}

					if (speedUp != null) {
						speedUp.paintSpeedUp(canvas, paint);
					}
					if (resultContainer != null) {
						resultContainer.paintUI(canvas, paint);
					}
					RestaurantCanvas.getInstance(GameActivity.getInstance());
					RestaurantCanvas.paintForgroung(canvas, paint);
					coinBuyContainer.paintUI(canvas, paint);
				}
			}
				break;

			case 13 : {
				TextControl gems = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 53);
				if (gems != null) {
					gems.setText("" + ShopSerialize.getTOTAL_GEMS());
				}
				GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
				paintUpgrades(canvas,paint);
				GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
						- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
						- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
				GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
						- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
				counter.paintCounter(canvas, paint,this);
				for (int i = 0; i < tableVector.size(); i++) {
					((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
				}
				paintlockedTables(canvas, paint);
				for (int i = 0; i < trailVector.size(); i++) {
					((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
				}
				sortAndPaintVector(canvas, paint);
				lobby.paintLobby(canvas, paint,this);
				paintHud(canvas, paint);
				paintHelp(canvas, paint);
				if (powerUp != null) {
					powerUp.paintPowerUp(canvas, paint, this);
				}

				if (speedUp != null) {
					speedUp.paintSpeedUp(canvas, paint);
				}
				RestaurantCanvas.getInstance(GameActivity.getInstance());
				RestaurantCanvas.paintForgroung(canvas, paint);
				resultContainer.paintUI(canvas, paint);
				StarCustomControl startControl1 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 3);
				StarCustomControl startControl2 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 4);
				StarCustomControl startControl3 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 5);
				// The stars are checked after resultContainer paints, so rewards appear on the
				// same frame the last star finishes.
				boolean starsZoomed = startControl1.isZoomComplete() && startControl2.isZoomComplete()
						&& startControl3.isZoomComplete();
				if (GameActivity.premiumVesion) {
					DummyControl testFreeContent = (DummyControl) com.garlevel.miniframework.Util.findControl(rewardsContainer, 38);
					if (testFreeContent != null) {
						testFreeContent.setVisible(false);
						testFreeContent.setSkipParentWrapSizeCalc(true);
					}
				}
				if (starsZoomed) {
					RestaurantCanvas.getInstance(GameActivity.getInstance());
					RestaurantCanvas.paintForgroung(canvas, paint);
					rewardsContainer.paintUI(canvas, paint);
				}
			}
				break;

			case 14 : {
				// Rate-us paints only over the result panel, with no restaurant scene behind it.
				if (resultContainer != null) {
					resultContainer.paintUI(canvas, paint);
				}
				RestaurantCanvas.getInstance(GameActivity.getInstance());
				RestaurantCanvas.paintForgroung(canvas, paint);
				rateUsContainer.paintUI(canvas, paint);
			}
				break;

			case 15 : {
				GraphicsUtil.drawBitmap(canvas, ingameBg, Constants.MAP_X, Constants.MAP_Y, 0, paint);
				paintUpgrades(canvas,paint);
				GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_SMALL_IMAGE.getImage(), Constants.SCREEN_WIDTH
						- Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT
						- Constants.BUTTON_SMALL_IMAGE.getHeight(), 0, paint);
				GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_ICON.getImage(), Constants.SCREEN_WIDTH
						- Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight(), 0, paint);
				counter.paintCounter(canvas, paint,this);
				for (int i = 0; i < tableVector.size(); i++) {
					((Table) (tableVector.elementAt(i))).paintTable(canvas, paint,this);
				}
				paintlockedTables(canvas, paint);
				for (int i = 0; i < trailVector.size(); i++) {
					((Trail) (trailVector.elementAt(i))).paintTrail(canvas, paint);
				}
				sortAndPaintVector(canvas, paint);
				lobby.paintLobby(canvas, paint,this);
				paintHud(canvas, paint);
				if (powerUp != null) {
					powerUp.paintPowerUp(canvas, paint, this);
				}

				if (speedUp != null) {
					speedUp.paintSpeedUp(canvas, paint);
				}
				RestaurantCanvas.getInstance(GameActivity.getInstance());
				RestaurantCanvas.paintForgroung(canvas, paint);
				speedUpContainer.paintUI(canvas, paint);
			}
				break;

			case 16 : {
				// -16777216 is opaque black, which clears the frame before the menu background and
				// the loading text are drawn.
				paint.setColor(-16777216);
				GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
				paintMenuBackGround(canvas, paint);
				int sw = Constants.SCREEN_WIDTH;
				int sh = Constants.SCREEN_HEIGHT;
				Constants.gfont.setColor(7);
				Constants.gfont.drawString(canvas, "Loading AD", Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1,
						272, paint);
				// schedule the ad only once while this state is shown
				if (!Constants.SHOWING_AD_STATE) {
					// The flag stays true after this point and nothing in this method clears it.
					// Later frames in state 16 therefore only redraw the text and never queue a
					// second runnable.
					Constants.SHOWING_AD_STATE = true;
					GameActivity.getInstance().getAdsHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// The runnable fires 1000 ms later on the ads handler, so state may
							// have changed by then. A day of 0 or more always clears DISABLE_ADV.
							// With a negative day the existing flag decides, and if it is still
							// set the state is left unchanged here.
							if (RestaurantController.this.getCurrenntDay() >= 0) {
								RestaurantCanvas.DISABLE_ADV = false;
							}
							if (!RestaurantCanvas.DISABLE_ADV) {
								Log.v("show ad", "Middle 3");
								GameActivity.apponAds.loadAd(1);
								// Moving to state 8 is what ends the loading screen, so while
								// DISABLE_ADV stays set the game remains in state 16. The result is
								// loaded here, so the ad's closing must not load it a second time.
								Constants.LOADING_AD_STATE = false;
								RestaurantController.this.setState(8);
							}
						}
					}, 1000L);
				}
			}
				break;

			default:
				break;
		}
		
		// paintCadburry runs for every state that completes its case, on top of the state's
		// content and below the confetti.
		paintCadburry(canvas,paint);
		
		// Confetti is painted after the state's own content, so it sits on top of every screen.
		// Coming from state 8, it waits until the three result stars have finished zooming. From
		// any other state it is painted every frame.
		if(prevState == 8){

			StarCustomControl startControl1 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 3);
			StarCustomControl startControl2 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 4);
			StarCustomControl startControl3 = (StarCustomControl) com.garlevel.miniframework.Util.findControl(resultContainer, 5);
			if(startControl1.isZoomComplete() && startControl2.isZoomComplete()
					&& startControl3.isZoomComplete()){
				for (int i = 0; i < confettyVector.size(); i++) {
					((ConfettyEffect) (confettyVector.elementAt(i))).paintConfetty(canvas, paint,this);
				}
			}
		
		}else{
			for (int i = 0; i < confettyVector.size(); i++) {
				((ConfettyEffect) (confettyVector.elementAt(i))).paintConfetty(canvas, paint,this);
			}
		}
	}


    /**
     * it will hold all tables
     */

    /**
     * This is hero for the game
     */


    /**
     * This will hold all the customers of the game
     */


    /**
     * This is counter
     */


    /**
     * This is lobby
     */

    /**
     * This is reset to 0 on every press.
     */

    /**
     * node graph for creating customers navigation
     */

    /**
     * Values used here: 0 load engine, 1 gameplay, 2 pause menu, 3 result, 4 load menu, 5 menu, 7
     * not enough, 8 load level complete, 9 confirm, 10 price setter, 11 load game data, 12 coin
     * buy, 13 rewards, 14 rate us, 15 speed up. Any other value ignores input and updates.
     */

    /*
     * UI related
     */


    /**
     * This is set by a press on the pause area and cleared on every release.
     */



    public void paintCadburry(Canvas c, Paint p) {
        if (Constants.COUNTRY_CODE.equalsIgnoreCase("in") && Constants.IS_CADBERRY_MODE_ENABELED) {
            if (getState() == 3) {
                if (resultContainer != null) {
                    Bitmap logo = Constants.CADBERRY_LOGO;
                }
            }
        }
    }

    /**
     * This is cleared when the menu is tapped with tab index 1 selected.
     */

    public Vector getGuestVector() {
        return guestVector;
    }

    public Lobby getLobby() {
        return lobby;
    }

    public void updateController() {
        switch (state) {

            case 0:
                loadEngine();
                break;

            // gameplay
            case 1: {
                // Gameplay stays frozen, including hero, guests, timers and power-ups, until the
                // welcome flag is set. Only the first gameplay tap in pointerPressed sets it.
                if (!ShopSerialize.isWELCOME_TO_RESTAURANT_SHOWN()) {
                    return;
                }
                // This counts down once per gameplay frame and stops at 0.
                if (dayCounter > 0 && getState() == 1) {
                    dayCounter--;
                }
                // All updates run once per frame in this order, and each receives this controller.
                // Customer generation and the win check see this frame's state of tables, guests,
                // lobby and counter.
                hero.updateHero(this);
                for (int i = 0; i < tableVector.size(); i++) {
                    ((Table) tableVector.elementAt(i)).updateTable();
                }
                for (int i = 0; i < guestVector.size(); i++) {
                    ((Guest) guestVector.elementAt(i)).updateGuest(this);
                }
                lobby.updateLobby(this);
                counter.updateCounter(this);
                generateCustomerMechanism();
                checkWinCondition();
                if (powerUp != null) {
                    powerUp.updatePowerUP(this);
                }
                // Power-ups are never generated on day 0 or after closing. Existing ones still
                // update above.
                if (!closed && getCurrenntDay() != 0) {
                    generatePowerUp();
                }
                if (speedUp != null) {
                    speedUp.updateSpeedUp();
                }
                for (int i = 0; i < trailVector.size(); i++) {
                    ((Trail) trailVector.elementAt(i)).updateTrail(this);
                }
            }
            break;

            case 4:
                loadMenu();
                break;

            case 11:
                // A failure is only logged, and state is not changed here.
                try {
                    loadGameData();
                } catch (Exception e) {
                    System.out.println("exception loading gameData");
                    e.printStackTrace();
                }

                break;

            case 8:
                loadLevelComplete();
                break;
            // menu: unlock the help controls once the upgrades help is due
            case 5: {
                // In effect this requires upgrades[4] != 0, the upgrades help not yet shown, and
                // day 1 or day 2. On day 2 with upgrades[4] == 0, nothing is unlocked and the
                // check repeats every frame.
                if (((getCurrenntDay() == 2 && !ShopSerialize.isHELP_UPGRADES())
                        || (getCurrenntDay() == 1 && !ShopSerialize.isHELP_UPGRADES() && getUpgrades()[4] != 0))
                        && getUpgrades()[4] != 0) {

                    // The flag is set and saved before unlocking, so this block runs only once per
                    // save. Without it, the controls would be re-enabled and saved on every menu
                    // frame.
                    ShopSerialize.setHELP_UPGRADES(true);

                    TextControl tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(getMenuContainer(), 36));
                    tc.setSelectable(true);

                    ((TabControl) com.garlevel.miniframework.Util.findControl(
                            menuContainer, 2))
                            .setBlockTapPaneNavigation(false);

                    RestaurantCanvas.saveRms();

                    ScrollableContainer gameContainer = (ScrollableContainer) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 8);
                    gameContainer.setScrollType(0);

                    gameContainer.setDisableScroll(false);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 25));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 183));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 75));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 78));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 81));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 136));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 139));
                    tc.setSelectable(true);

                }

            }
        }

    }

    public SpeedUp getSpeedUp() {
        return speedUp;
    }

    public void pointerPressed(int x, int y) {
        tapHereCount = 0;
        // Any tap in any state advances help step 6 to 7. On day 0 it also persists that the
        // buy-dish help was shown.
        if (Constants.HELP_INDEX == 6) {
            Constants.HELP_INDEX++;
            if (getCurrenntDay() == 0 && !ShopSerialize.isHELP_BUY_DISH_SHOWN()) {
                ShopSerialize.setHELP_BUY_DISH_SHOWN(true);
                RestaurantCanvas.saveRms();
            }
        }
        // Any tap while a power-up exists marks the power-up help as seen.
        if (powerUp != null) {
            if (!ShopSerialize.isHELP_POWER_UP()) {
                ShopSerialize.HELP_POWER_UP = true;
                RestaurantCanvas.saveRms();
            }

        }

        switch (state) {
            case 3:
                resultContainer.pointerPressed(x, y);
                break;
            case 5:
                // Tapping while tab index 1 is selected clears canChangePrice before the menu
                // handles the press.
                if (canChangePrice && ((TabControl) com.garlevel.miniframework.Util
                        .findControl(menuContainer, 2))
                        .getSelectedIndex() == 1) {
                    setCanChangePrice(false);
                }
                menuContainer.pointerPressed(x, y);
                break;
            case 9:
                // This records that the press happened in the confirm state. A release is
                // forwarded only after such a press, so a release left over from the tap that
                // opened this menu does not activate a button.
                confirmMenuePointerPressed = true;
                confirmContainer.pointerPressed(x, y);
                break;
            // gameplay
            case 1:
                // tap on the pause icon area
                if (com.garlevel.util.Util
                        .isInRect(
                                Constants.SCREEN_WIDTH
                                        - (Constants.PAUSE_ICON.getWidth() << 1),
                                Constants.SCREEN_HEIGHT
                                        - Constants.PAUSE_ICON.getHeight(),
                                Constants.PAUSE_ICON.getWidth() << 1,
                                Constants.PAUSE_ICON.getHeight() << 1, x, y)) {
                    if (!RestaurantCanvas.DISABLE_ADV) {
                        GameActivity.apponAds.loadAd(1);
                    }

                }
                // The first gameplay tap marks the welcome as shown, persists it and queues the
                // next help message. The same tap then goes on to the pause check and normal
                // handling.
                if (!ShopSerialize.isWELCOME_TO_RESTAURANT_SHOWN()) {

                    ShopSerialize.setWELCOME_TO_RESTAURANT_SHOWN(true);
                    helpPopUp.setMessage(RestaurantCanvas
                            .getTextWithId(94));
                    RestaurantCanvas.saveRms();
                }
                // The pause hit box starts at SCREEN_WIDTH - 2w and SCREEN_HEIGHT - h and is 2w by
                // 2h. With a 40x40 icon on an 800x480 screen it spans x 720..800 and y 440..520.
                // Only the top half lies on screen, so the tappable area is 2w by h. The same
                // rectangle is repeated in the ad check above and in pointerReleased, so all three
                // must change together.
                if (com.garlevel.util.Util
                        .isInRect(
                                Constants.SCREEN_WIDTH
                                        - (Constants.PAUSE_ICON.getWidth() << 1),
                                Constants.SCREEN_HEIGHT
                                        - Constants.PAUSE_ICON.getHeight(),
                                Constants.PAUSE_ICON.getWidth() << 1,
                                Constants.PAUSE_ICON.getHeight() << 1, x, y)) {
                    // A press on the pause area only marks it and returns, so it never reaches
                    // handlePointerPressed. The pause menu opens on release.
                    isPauseSelected = true;
                    return;
                }

                // While the day-0 dish tutorial is pending, taps are ignored until table 1 has a
                // guest whose state is not 2. Table 1 must exist here.
                if (getCurrenntDay() == 0 && Constants.HELP_INDEX == 0
                        && !ShopSerialize.HELP_BUY_DISH_SHOWN) {
                    if (getTableWithID(1)
                            .isGuestNull()) {
                        return;
                    } else if (getTableWithID(1)
                            .getGuest().getGuestState() == 2) {
                        return;
                    }
                }
                handlePointerPressed(x, y);
                break;
            // in-game pause menu
            case 2:
                ingameMenu.pointerPressed(x, y);
                break;
            case 12: {
                coinBuyContainer.pointerPressed(x, y);
            }
            break;
            case 13: {
                rewardsContainer.pointerPressed(x, y);
            }
            break;
            case 10: {
                priceStterMenu.pointerPressed(x, y);
            }
            break;
            case 7: {
                notEnough.pointerPressed(x, y);
            }
            break;
            case 14: {
                rateUsContainer.pointerPressed(x, y);
            }
            break;
            case 15: {
                speedUpContainer.pointerPressed(x, y);
            }
            break;
        }

    }

    public void pointerReleased(int x, int y) {
        // Every release clears the pause highlight, wherever it lands.
        isPauseSelected = false;
        switch (state) {
            case 3:
                resultContainer.pointerReleased(x, y);
                Bitmap logo = Constants.CADBERRY_LOGO;
                break;
            case 5:
                menuContainer.pointerReleased(x, y);

                break;
            case 9:
                if (confirmMenuePointerPressed) {
                    confirmContainer.pointerReleased(x, y);
                }
                confirmMenuePointerPressed = false;
                break;
            // gameplay: releasing on the pause icon opens the pause menu
            case 1:
                // Releasing inside the pause area pauses the game even if the press started
                // elsewhere. Sound is stopped when entering state 2.
                if (com.garlevel.util.Util
                        .isInRect(
                                Constants.SCREEN_WIDTH
                                        - (Constants.PAUSE_ICON.getWidth() << 1),
                                Constants.SCREEN_HEIGHT
                                        - Constants.PAUSE_ICON.getHeight(),
                                Constants.PAUSE_ICON.getWidth() << 1,
                                Constants.PAUSE_ICON.getHeight() << 1, x, y)) {
                    isPauseSelected = false;
                    setState(2);
                    SoundManager.getInstance().stopSound();
                }
                break;
            case 2:
                ingameMenu.pointerReleased(x, y);
                break;
            case 12: {
                coinBuyContainer.pointerReleased(x, y);
            }
            break;
            case 13: {
                rewardsContainer.pointerReleased(x, y);
            }
            break;
            case 10: {
                priceStterMenu.pointerReleased(x, y);
            }
            break;
            case 7: {
                notEnough.pointerReleased(x, y);
            }
            break;
            case 14: {
                rateUsContainer.pointerReleased(x, y);
            }
            break;
            case 15: {
                speedUpContainer.pointerReleased(x, y);
            }
            break;
        }

    }

    /**
     * Gameplay (state 1) has no drag handling, so drags there are ignored.
     */
    public void pointerDragged(int x, int y) {
        switch (state) {
            case 5:
                menuContainer.pointerDragged(x, y);
                break;
            case 9:
                confirmContainer.pointerDragged(x, y);
                break;
            case 2:
                ingameMenu.pointerDragged(x, y);
                break;
            case 3:
                resultContainer.pointerDragged(x, y);
                break;
            case 12: {
                coinBuyContainer.pointerDragged(x, y);
            }
            break;
            case 13: {
                rewardsContainer.pointerDragged(x, y);
            }
            break;
            case 10: {
                priceStterMenu.pointerDragged(x, y);
            }
            break;
            case 7: {
                notEnough.pointerDragged(x, y);
            }
            break;
            case 14: {
                rateUsContainer.pointerDragged(x, y);
            }
            break;

            case 15: {
                speedUpContainer.pointerDragged(x, y);
            }
            break;

        }

    }

    /**
     * for creating a graph of nodes to move customers
     */
    public void createCharactorGraph() {
        // Node ids 1..27 match the CUSTOMER_NODE_n constants. Positions come through getFinalX and
        // getFinalY. Each call creates new nodes and adds another 27 to the same customerGraph.
        Node node1 = new Node(1, Constants.getFinalX(Constants.CUSTOMER_NODE_1_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_1_Y));

        Node node2 = new Node(2, Constants.getFinalX(Constants.CUSTOMER_NODE_2_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_2_Y));

        Node node3 = new Node(3, Constants.getFinalX(Constants.CUSTOMER_NODE_3_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_3_Y));

        Node node4 = new Node(4, Constants.getFinalX(Constants.CUSTOMER_NODE_4_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_4_Y));

        Node node5 = new Node(5, Constants.getFinalX(Constants.CUSTOMER_NODE_5_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_5_Y));

        Node node6 = new Node(6, Constants.getFinalX(Constants.CUSTOMER_NODE_6_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_6_Y));

        Node node7 = new Node(7, Constants.getFinalX(Constants.CUSTOMER_NODE_7_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_7_Y));

        Node node8 = new Node(8, Constants.getFinalX(Constants.CUSTOMER_NODE_8_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_8_Y));

        Node node9 = new Node(9, Constants.getFinalX(Constants.CUSTOMER_NODE_9_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_9_Y));

        Node node10 = new Node(10, Constants.getFinalX(Constants.CUSTOMER_NODE_10_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_10_Y));

        Node node11 = new Node(11, Constants.getFinalX(Constants.CUSTOMER_NODE_11_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_11_Y));

        Node node12 = new Node(12, Constants.getFinalX(Constants.CUSTOMER_NODE_12_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_12_Y));

        Node node13 = new Node(13, Constants.getFinalX(Constants.CUSTOMER_NODE_13_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_13_Y));

        Node node14 = new Node(14, Constants.getFinalX(Constants.CUSTOMER_NODE_14_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_14_Y));

        Node node15 = new Node(15, Constants.getFinalX(Constants.CUSTOMER_NODE_15_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_15_Y));

        Node node16 = new Node(16, Constants.getFinalX(Constants.CUSTOMER_NODE_16_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_16_Y));

        Node node17 = new Node(17, Constants.getFinalX(Constants.CUSTOMER_NODE_17_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_17_Y));

        Node node18 = new Node(18, Constants.getFinalX(Constants.CUSTOMER_NODE_18_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_18_Y));

        Node node19 = new Node(19, Constants.getFinalX(Constants.CUSTOMER_NODE_19_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_19_Y));

        Node node20 = new Node(20, Constants.getFinalX(Constants.CUSTOMER_NODE_20_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_20_Y));

        Node node21 = new Node(21, Constants.getFinalX(Constants.CUSTOMER_NODE_21_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_21_Y));

        Node node22 = new Node(22, Constants.getFinalX(Constants.CUSTOMER_NODE_22_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_22_Y));

        Node node23 = new Node(23, Constants.getFinalX(Constants.CUSTOMER_NODE_23_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_23_Y));

        Node node24 = new Node(24, Constants.getFinalX(Constants.CUSTOMER_NODE_24_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_24_Y));

        Node node25 = new Node(25, Constants.getFinalX(Constants.CUSTOMER_NODE_25_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_25_Y));

        Node node26 = new Node(26, Constants.getFinalX(Constants.CUSTOMER_NODE_26_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_26_Y));

        Node node27 = new Node(27, Constants.getFinalX(Constants.CUSTOMER_NODE_27_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_27_Y));
		/************************* creating bi-directional nodes ****************************/
        node1.addTwoWayConnectedNode(node2);
        node2.addTwoWayConnectedNode(node4);
        node3.addTwoWayConnectedNode(node4);
        node3.addTwoWayConnectedNode(node13);
        node4.addTwoWayConnectedNode(node5);
        node5.addTwoWayConnectedNode(node6);
        node6.addTwoWayConnectedNode(node7);
        node6.addTwoWayConnectedNode(node11);
        node7.addTwoWayConnectedNode(node8);
        node8.addTwoWayConnectedNode(node9);
        node9.addTwoWayConnectedNode(node18);
        node9.addTwoWayConnectedNode(node10);
        node10.addTwoWayConnectedNode(node11);
        node11.addTwoWayConnectedNode(node12);
        node11.addTwoWayConnectedNode(node16);
        node12.addTwoWayConnectedNode(node13);
        node13.addTwoWayConnectedNode(node14);
        node14.addTwoWayConnectedNode(node15);
        node15.addTwoWayConnectedNode(node16);
        node16.addTwoWayConnectedNode(node17);
        node17.addTwoWayConnectedNode(node18);
        node15.addTwoWayConnectedNode(node19);
        node17.addTwoWayConnectedNode(node20);
        node12.addTwoWayConnectedNode(node21);
        node10.addTwoWayConnectedNode(node22);
        node4.addTwoWayConnectedNode(node23);
        node7.addTwoWayConnectedNode(node24);
        node8.addTwoWayConnectedNode(node25);
        node18.addTwoWayConnectedNode(node26);
        node9.addTwoWayConnectedNode(node27);

        // Each node is added after its links are made, so the graph receives complete neighbour
        // lists.
        customerGraph.addNode(node1);
        customerGraph.addNode(node2);
        customerGraph.addNode(node3);
        customerGraph.addNode(node4);
        customerGraph.addNode(node5);
        customerGraph.addNode(node6);
        customerGraph.addNode(node7);
        customerGraph.addNode(node8);
        customerGraph.addNode(node9);
        customerGraph.addNode(node10);
        customerGraph.addNode(node11);
        customerGraph.addNode(node12);
        customerGraph.addNode(node13);
        customerGraph.addNode(node14);
        customerGraph.addNode(node15);
        customerGraph.addNode(node16);
        customerGraph.addNode(node17);
        customerGraph.addNode(node18);
        customerGraph.addNode(node19);
        customerGraph.addNode(node20);
        customerGraph.addNode(node21);
        customerGraph.addNode(node22);
        customerGraph.addNode(node23);
        customerGraph.addNode(node24);
        customerGraph.addNode(node25);
        customerGraph.addNode(node26);
        customerGraph.addNode(node27);
    }


    /**
     * Rewritten on each spawn check: 50 while a free table exists, else the shortest remaining
     * total time of a seated guest. Each new Guest receives it.
     */
    /**
     * Number of calls without a free table before seated guests are scanned for the one finishing
     * first.
     */









    /**
     * Builds the 17-node hero walk graph; each node's id matches its HERO_NODE constants, and
     * every edge is two-way.
     */
    public void createHeroGraph() {
        // path for hero

        Node node1 = new Node(1,
                Constants.getFinalX(Constants.HERO_NODE_1_X),
                Constants.getFinalY(Constants.HERO_NODE_1_Y));
        Node node2 = new Node(2,
                Constants.getFinalX(Constants.HERO_NODE_2_X),
                Constants.getFinalY(Constants.HERO_NODE_2_Y));
        Node node3 = new Node(3,
                Constants.getFinalX(Constants.HERO_NODE_3_X),
                Constants.getFinalY(Constants.HERO_NODE_3_Y));
        Node node4 = new Node(4,
                Constants.getFinalX(Constants.HERO_NODE_4_X),
                Constants.getFinalY(Constants.HERO_NODE_4_Y));
        Node node5 = new Node(5,
                Constants.getFinalX(Constants.HERO_NODE_5_X),
                Constants.getFinalY(Constants.HERO_NODE_5_Y));
        Node node6 = new Node(6,
                Constants.getFinalX(Constants.HERO_NODE_6_X),
                Constants.getFinalY(Constants.HERO_NODE_6_Y));
        Node node7 = new Node(7,
                Constants.getFinalX(Constants.HERO_NODE_7_X),
                Constants.getFinalY(Constants.HERO_NODE_7_Y));
        Node node8 = new Node(8,
                Constants.getFinalX(Constants.HERO_NODE_8_X),
                Constants.getFinalY(Constants.HERO_NODE_8_Y));
        Node node9 = new Node(9,
                Constants.getFinalX(Constants.HERO_NODE_9_X),
                Constants.getFinalY(Constants.HERO_NODE_9_Y));
        Node node10 = new Node(10, Constants.getFinalX(Constants.HERO_NODE_10_X),
                Constants.getFinalY(Constants.HERO_NODE_10_Y));
        Node node11 = new Node(11,
                Constants.getFinalX(Constants.HERO_NODE_11_X),
                Constants.getFinalY(Constants.HERO_NODE_11_Y));
        Node node12 = new Node(12,
                Constants.getFinalX(Constants.HERO_NODE_12_X),
                Constants.getFinalY(Constants.HERO_NODE_12_Y));
        Node node13 = new Node(13,
                Constants.getFinalX(Constants.HERO_NODE_13_X),
                Constants.getFinalY(Constants.HERO_NODE_13_Y));
        Node node14 = new Node(14,
                Constants.getFinalX(Constants.HERO_NODE_14_X),
                Constants.getFinalY(Constants.HERO_NODE_14_Y));
        Node node15 = new Node(15,
                Constants.getFinalX(Constants.HERO_NODE_15_X),
                Constants.getFinalY(Constants.HERO_NODE_15_Y));

        Node node16 = new Node(16,
                Constants.getFinalX(Constants.HERO_NODE_16_X),
                Constants.getFinalY(Constants.HERO_NODE_16_Y));

        Node node17 = new Node(17,
                Constants.getFinalX(Constants.HERO_NODE_17_X),
                Constants.getFinalY(Constants.HERO_NODE_17_Y));

        node1.addTwoWayConnectedNode(node2);
        node6.addTwoWayConnectedNode(node7);
        node6.addTwoWayConnectedNode(node11);
       node2.addTwoWayConnectedNode(node3);
        node3.addTwoWayConnectedNode(node4);

        node3.addTwoWayConnectedNode(node8);
        node4.addTwoWayConnectedNode(node5);
        node5.addTwoWayConnectedNode(node10);

        node10.addTwoWayConnectedNode(node15);
        node10.addTwoWayConnectedNode(node9);
        node9.addTwoWayConnectedNode(node8);
        node15.addTwoWayConnectedNode(node14);
        node14.addTwoWayConnectedNode(node13);
        node13.addTwoWayConnectedNode(node8);

        node13.addTwoWayConnectedNode(node12);
        node12.addTwoWayConnectedNode(node11);
        node8.addTwoWayConnectedNode(node7);
        
        // Nodes 16 and 17 are reached only through the edges below; nodes 1 to 15 stay connected
        // without them.
        node1.addTwoWayConnectedNode(node17);
        node2.addTwoWayConnectedNode(node17);
        node2.addTwoWayConnectedNode(node16);
        node4.addTwoWayConnectedNode(node16);
        node8.addTwoWayConnectedNode(node16);
        node6.addTwoWayConnectedNode(node17);
        node1.addTwoWayConnectedNode(node3);

        heroGraph.addNode(node1);
        heroGraph.addNode(node2);
        heroGraph.addNode(node3);
        heroGraph.addNode(node4);
        heroGraph.addNode(node5);
        heroGraph.addNode(node6);
        heroGraph.addNode(node7);
        heroGraph.addNode(node8);
        heroGraph.addNode(node9);
        heroGraph.addNode(node10);
        heroGraph.addNode(node11);
        heroGraph.addNode(node12);
        heroGraph.addNode(node13);
        heroGraph.addNode(node14);
        heroGraph.addNode(node15);
        heroGraph.addNode(node16);
        heroGraph.addNode(node17);

    }


    public GTantra getSmiley() {
        return smileyTantra;
    }

    /**
     * The restaurant ID is used as an index into the restaurant vector; an ID outside it makes
     * elementAt throw ArrayIndexOutOfBoundsException.
     */
    public int getDishUnlockedCount() {
        ShopSerialize shopSerialize = ((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID()));
        return shopSerialize.getDISHES_UNLOCKED();
    }

    /**
     * Type of the last guest drawn on day zero of restaurant 0; the draw loop rejects a repeat of
     * it.
     */
    /**
     * Calls since the last guest was added; reset only when one is.
     */


    public Bitmap getOrderCounterBase() {
        return orderCounterBase;
    }

    public void unloadDinerController() {

        Constants.Select.clear();
        // taskQueue may already be null from an earlier unload.
        if (taskQueue != null) {
            taskQueue.resetQueue();
        }
        taskQueue = null;

        fountainGrsoup = null;
        fountainEffect = null;

        Constants.NEXT_HELP.clear();
        Constants.VIP_CUSTOMER_IMAGE.clear();
        Constants.HERO_SPEED_IMAGE.clear();
        Constants.HERO_SPEED_IMAGE_GREY.clear();
        Constants.CUSTOMER_SPEED_IMAGE.clear();
        Constants.DISH_SPEED_IMAGE.clear();
        Constants.PROFIT_2X_IMAGE.clear();
        Constants.PROFIT_5X_IMAGE.clear();
        Constants.AUTO_BILLING_IMAGE.clear();
        Constants.UNLOCK_IMAGE.clear();
        Constants.CLOCK_BG.clear();
        Constants.STOCK_OVER.clear();
        Constants.HAND_IMAGE.clear();
        Constants.CLOSED_IMAGE.clear();
        Constants.ORDER_BOARD_SLIP.clear();
        Constants.ORDER_BOARD.clear();
        Constants.DISH_1_S.clear();
        Constants.DISH_2_S.clear();
        Constants.DISH_3_S.clear();
        Constants.DISH_4_S.clear();
        Constants.STAGE.clear();
        Constants.BUSH_1_VERTICAL.clear();
        Constants.BUSH_1_HORIZONTAL.clear();
        Constants.BUSH_2_VERTICAL.clear();
        Constants.BUSH_2_HORIZONTAL.clear();
        Constants.FOUNTAIN_1.clear();
        Constants.FREEZ_1.clear();
        Constants.FREEZ_2.clear();
        Constants.FREEZ_3.clear();

        Constants.PAINTING.clear();
        Constants.INGAME_BG.clear();
        Constants.INGAME_BG_1.clear();
        Constants.INGAME_BG_2.clear();
        Constants.INGAME_BG_3.clear();
        Constants.INGAME_BG_4.clear();
        Constants.INGAME_BG_5.clear();

        heroGraph.resetNodes();
        customerGraph.resetNodes();

        Constants.DISH_CLOSED.clear();
        Constants.DISH_ORDERD_1.clear();
        Constants.DISH_ORDERD_2.clear();
        Constants.DISH_ORDERD_3.clear();
        Constants.DISH_ORDERD_4.clear();
        Constants.DISH_SLIP.clear();
        Constants.DISH_PLTES.clear();


        Constants.LOCK.clear();
        // These tantras are unloaded without a null check, so this method must follow a load that
        // set them. musiciansTantra and smileyTantra may be null.
        tableTantra.unload();
        counGTantra.unload();
        cookTantra.unload();
        numbersTantra.unload();
        Constants.HELP_GIRL.clear();

        helpPopUp = null;

        Constants.ORDER_COUNTER_1.clear();
        Constants.ORDER_COUNTER_2.clear();
        Constants.ORDER_COUNTER_3.clear();
        Constants.ORDER_COUNTER_4.clear();
        Constants.ORDER_COUNTER_5.clear();
        Constants.ORDER_COUNTER_6.clear();

        man1Tantra.unload();
        man2Tantra.unload();
        man3Tantra.unload();

        girl1Tantra.unload();
        girl2Tantra.unload();
        oldmanTantra.unload();

        coinEffectTantra.unload();
        coinUIEffectTantra.unload();

        counter.resetCounter();

        tableVector.removeAllElements();
        if (!guestVector.isEmpty()) {
            guestVector.removeAllElements();
        }
        if (musiciansTantra != null) {
            musiciansTantra.unload();
        }

        DrummerAnim = null;
        guitaristAnim = null;
        // Each bitmap is nulled after recycling so later null checks skip it.
        if (firdge != null) {
            firdge.recycle();
            firdge = null;
        }
        if (painting != null) {
            painting.recycle();
            painting = null;
        }
        if (fountain != null) {
            fountain.recycle();
            fountain = null;
        }
        if (bush1 != null) {
            bush1.recycle();
            bush1 = null;
        }
        if (bush2 != null) {
            bush2.recycle();
            bush2 = null;
        }
        if (stage != null) {
            stage.recycle();
            stage = null;
        }
        if (orderCounterBase != null) {
            orderCounterBase.recycle();
            orderCounterBase = null;
        }
        if (smileyTantra != null) {
            smileyTantra.unload();
        }
        smileyTantra = null;

    }

    /**
     * Matches on getTableId, not on position; returns null when no table carries the id.
     */
    public Table getTableWithID(int id) {
        Table table = null;
        for (int i = 0; i < tableVector.size(); i++) {
            table = (Table) tableVector.elementAt(i);
            if (table.getTableId() == id) {
                return table;
            }
        }
        return null;
    }

    // Adds a new guest to the lobby while a free table is open, or, after MAX_LOOP_COUNT
    // frames without one, for the occupied table whose guest finishes first.
    public void generateCustomerMechanism() {
        // No guest is added, and generateCounter does not advance, while the day counter is zero
        // or below or every dish count is zero.
        boolean canserve = false;
        for (int i_ = 0; i_ < Constants.DISH_COUNT.length; i_++) {
                if (Constants.DISH_COUNT[i_] > 0) {
                    canserve = true;
                }
            }
        if(getDayCounter()<=0 || !canserve){
            return;
        }

        generateCounter++;

        // Counts tables that are neither captured nor locked.
        int count = 0;
        for (int i = 0; i < tableVector.size(); i++) {

            boolean empty = ((Table) tableVector.elementAt(i)).isCaptured();
            if (!empty) {
                boolean locked = ((Table) tableVector.elementAt(i)).isLocked();
                if (!locked) {
                    count++;
                }
            }

        }

        // A guest is added only while fewer guests wait in the lobby than there are free unlocked
        // tables. An empty guestVector skips the 50-call wait.
        if (count > 0 && lobby.size() < count) {
            MAX_GENERATE_TIMER = 50;

            if (generateCounter > MAX_GENERATE_TIMER || guestVector.isEmpty()) {
                int tableID = -1;

                for (int i = 0; i < guestVector.size(); i++) {
                    int gueststate = ((Guest) guestVector.elementAt(i)).getGuestState();
                    if (gueststate != 0) {
                        ((Guest) guestVector.elementAt(i)).getGuestState();
                    }

                }

                // count > 0 guarantees a free unlocked table exists, so tableID never stays -1
                // here; it is the 1-based position of the first one.
                for (int i = 0; i < tableVector.size(); i++) {

                    boolean captured = ((Table) tableVector.elementAt(i)).isCaptured();

                    if (!captured) {

                        boolean Lock = ((Table) tableVector.elementAt(i)).isLocked();
                        if (!Lock) {
                            tableID = i + 1;
                            break;
                        }
                    }
                }
                int le;
                // On day zero of restaurant 0 the type is redrawn until it differs from the
                // previous guest's. Otherwise the narrow range is used while each of the first
                // four dish counts is below 2, so DISH_COUNT needs at least four entries.
                if (getCurrenntDay() == 0 && getRestaurantID() <= 0) {
                    int rand1 = 0;
                    do {
                        rand1 = com.garlevel.util.Util.getRandomNumber(0, 4);
                        le = rand1;
                    } while (prevCustomerID == rand1);
                    prevCustomerID = rand1;
                } else {
                    if (Constants.DISH_COUNT[0] < 2 && Constants.DISH_COUNT[1] < 2 && Constants.DISH_COUNT[2] < 2
                            && Constants.DISH_COUNT[3] < 2) {
                        le = com.garlevel.util.Util.getRandomNumber(0, 4);
                    } else {
                        le = com.garlevel.util.Util.getRandomNumber(0, 14);
                    }
                }

                // Queue target is (5 - lobby.size()) tiles left of the spawn point. Example: 2
                // waiting guests gives 3 tiles; the offset is zero at 5 guests.
                Guest gu = new Guest(le, Constants.getFinalX(Constants.x_Spawn_),
                        Constants.getFinalY(Constants.y_SPawn), MAX_GENERATE_TIMER, tableID,
                        Constants.getFinalX(Constants.x_Spawn_) - (5 - lobby.size()) * Constants.MULTIPLIER_TILE,
                        Constants.getFinalY(Constants.y_SPawn), false, 11);

                generateCounter = 0;
                lobby.addElement(gu);

            }

        } else if (++loopCounter > MAX_LOOP_COUNT) {
            // Starts at Integer.MAX_VALUE so any seated guest's total time replaces it; the strict
            // comparison keeps the first table on ties.
            int reamingTime = Integer.MAX_VALUE;
            int tableID = -1;
            for (int i = 0; i < tableVector.size(); i++) {
                Table table = ((Table) tableVector.elementAt(i));

                if (table.getGuest() != null && !((Table) tableVector.elementAt(i)).isLocked()) {
                    boolean touchedByMan = lobby.isAvailableForThisTable(table.getGuest().getForTable());
                    // Tables for which lobby.isAvailableForThisTable returns true are skipped, as
                    // are locked ones.
                    if (reamingTime > table.getGuest().getTotalTime() && !touchedByMan) {
                        reamingTime = table.getGuest().getTotalTime();
                        // This branch takes the table's getTableId(), while the free-table branch
                        // uses position plus one.
                        tableID = table.getTableId();
                    }
                }

            }
            loopCounter = 0;
            // When no seated guest qualified, reamingTime is still Integer.MAX_VALUE, so
            // generateCounter can never exceed it and no guest is added until a later scan finds
            // one.
            MAX_GENERATE_TIMER = reamingTime;
            // The lobby cap here is the full table count, locked tables included. Example:
            // shortest time 120 means generateCounter must reach 121, checked only on every 51st
            // call of this branch.
            if (generateCounter > reamingTime && lobby.size() < tableVector.size()) {
                for (int i = 0; i < guestVector.size(); i++) {
                    int gueststate = ((Guest) guestVector.elementAt(i)).getGuestState();
                    if (gueststate != 0) {
                        ((Guest) guestVector.elementAt(i)).getGuestState();
                    }

                }
                int rand;
                if (getCurrenntDay() == 0 && getRestaurantID() <= 0) {
                    int rand1 = 0;
                    do {
                        rand1 = com.garlevel.util.Util.getRandomNumber(0, 4);
                        rand = rand1;
                    } while (prevCustomerID == rand1);
                    prevCustomerID = rand1;
                } else {
                    if (Constants.DISH_COUNT[0] < 2 && Constants.DISH_COUNT[1] < 2 && Constants.DISH_COUNT[2] < 2
                            && Constants.DISH_COUNT[3] < 2) {
                        rand = com.garlevel.util.Util.getRandomNumber(0, 4);
                    } else {
                        rand = com.garlevel.util.Util.getRandomNumber(0, 14);
                    }
                }

                Guest gu = new Guest(rand, Constants.getFinalX(Constants.x_Spawn_),
                        Constants.getFinalY(Constants.y_SPawn), MAX_GENERATE_TIMER, tableID,
                        Constants.getFinalX(Constants.x_Spawn_) - (5 - lobby.size()) * Constants.MULTIPLIER_TILE,
                        Constants.getFinalY(Constants.y_SPawn), false, 11);

                lobby.addElement(gu);
                generateCounter = 0;
            }

        }

    }

    /**
     * Needs taskQueue set; unloadDinerController leaves it null.
     */
    public void removeTask(int id) {
        taskQueue.removeTask(id);

    }

    /**
     * Reads the queue through the static TaskQueue accessor, not the taskQueue field.
     */
    public Vector getTask() {
        return TaskQueue.getTaskQueue();
    }

    /**
     * States 1 and 2 lead to node 26, states 3 and 4 to node 27, and any other state to node 25.
     * All of these and currentNodeID must exist in customerGraph.
     */
    public Path getWalkoutPath(int currentNodeID, int walkOutState) {
        switch (walkOutState) {
            case 1:
            case 2: {
                return customerGraph.getShortestPath(customerGraph.getNodeWithID(currentNodeID), customerGraph.getNodeWithID(26));
            }
            case 3:
            case 4: {
                return customerGraph.getShortestPath(customerGraph.getNodeWithID(currentNodeID), customerGraph.getNodeWithID(27));
            }

        }
        return customerGraph.getShortestPath(customerGraph.getNodeWithID(currentNodeID), customerGraph.getNodeWithID(25));
    }

    /**
     * Customer paths always start at node 1.
     */
    public Path getCustomerPath(int waitingNode) {
        return customerGraph.getShortestPath(customerGraph.getNodeWithID(1), customerGraph.getNodeWithID(waitingNode));
    }

    public int getTablesUnlocked() {
        ShopSerialize shopSerialize = ((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID()));
        return shopSerialize.getTABLES_UNLOCKED();
    }

    /**
     * Writes into the shared ShopSerialize entry, so anything holding that entry sees the new
     * count.
     */
    public void setTablesUnlocked(int tablesUnlocked) {
        ShopSerialize shopSerialize = ((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID()));
        shopSerialize.setTABLES_UNLOCKED(tablesUnlocked);
    }

/**
 * This handles taps on the restaurant floor and HUD and queues walk targets for the hero. It also
 * paints the hero and guests in sorted order.
 */

    /**
     * Its size minus one indexes TABLE_UNLOCKED_COUNT_UPGRADES to give the unlock price.
     */
    /**
     * The last tapped target: 1 is the counter, 2 the order counter, 3 to 8 tables 1 to 6, and 9
     * the power-up. It is written on a hit even when the tap leads to no walk.
     */
    /**
     * These are shared panels: confirmContainer for the unlock confirmation and notEnough for
     * lacking funds. Their child controls are looked up by ID each time they are used.
     */
    /**
     * The range is 0 to 20; see blinkLogic.
     */
    /**
     * powerUp and speedUp can be null, and the tap handler checks them before use.
     */

    /**
     * This routes a tap at screen x, y to the first matching hit area. It either queues a walk,
     * opens a panel, or changes state.
     */
    private void handlePointerPressed(int x, int y) {
        // The hit tests form one chain and the first match wins, so their order decides which
        // target gets a tap where areas overlap. The speed-up button sits two coin-box heights
        // down from the top. While the speed-up is active this test fails, and the tap falls
        // through to the tests below.
        if (speedUp != null && !speedUp.isActive()
                && com.garlevel.util.Util.isInRect(0, (Constants.COIN_BOX.getHeight() << 1),
                        Constants.HERO_SPEED_IMAGE.getWidth(), Constants.HERO_SPEED_IMAGE.getHeight(), x, y)) {

            // This is logged on every tap of the idle speed-up button, before the funds check. It
            // also counts taps that end on the not-enough panel.
            Analytics.powerUpUsed(true);

            if (!Constants.isInAppPurchaseBuild) {
                // Income below 5000 opens the not-enough panel, so exactly 5000 passes. This bound
                // is inclusive, unlike the strict table price checks below.
                if (getTotalIncome() < 5000) {
                    // The not-enough panel is one shared container, set up again each time it is
                    // shown. Control 3 gets the message. Controls 13, 6 and 14 are hidden. Title
                    // control 4 gets the title font, palette 6 and text 134.
                    MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                    lbl.setText(RestaurantCanvas.getTextWithId(190));

                    lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                    lbl.setVisible(false);
                    // A hidden control is also left out of the parent's wrap-size calculation, so
                    // the panel shrinks around what remains instead of keeping the gap.
                    lbl.setSkipParentWrapSizeCalc(true);

                    TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                    // Control 16 is hidden in the income build and shown in the gem build.
                    lbl1.setVisible(false);
                    lbl1.setSkipParentWrapSizeCalc(true);
                    TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                    lbl2.setVisible(false);
                    lbl2.setSkipParentWrapSizeCalc(true);
                    CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                    control.setVisible(false);
                    control.setSkipParentWrapSizeCalc(true);

                    lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                    lbl2.setFont(Constants.gTitleFont);
                    lbl2.setSelectionFont(Constants.gTitleFont);
                    lbl2.setPallate(6);
                    lbl2.setSelectionPallate(6);
                    lbl2.setText(RestaurantCanvas.getTextWithId(134));
                    // The realign comes after the visibility and wrap-size changes so the panel's
                    // layout reflects them.
                    com.garlevel.miniframework.Util.reallignContainer(notEnough);
                    ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                    container.disablePaintConrnerPng();
                    // State 7 follows every not-enough panel setup in this method, and state 15
                    // follows a passing speed-up funds check.
                    setState(7);
                } else {
                    setState(15);
                }
            } else {

                // The gem build needs at least 10 gems; exactly 10 passes.
                if (getTotalGems() < 10) {
                    MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                    lbl.setText(RestaurantCanvas.getTextWithId(191));

                    lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                    lbl.setVisible(false);
                    lbl.setSkipParentWrapSizeCalc(true);

                    TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                    lbl1.setVisible(true);
                    lbl1.setSkipParentWrapSizeCalc(false);
                    TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                    lbl2.setVisible(false);
                    lbl2.setSkipParentWrapSizeCalc(true);
                    CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                    control.setVisible(false);
                    control.setSkipParentWrapSizeCalc(true);
                    ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                    scrollableContainer.disablePaintConrnerPng();

                    lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                    lbl2.setFont(Constants.gTitleFont);
                    lbl2.setSelectionFont(Constants.gTitleFont);
                    lbl2.setPallate(6);
                    lbl2.setSelectionPallate(6);
                    lbl2.setText(RestaurantCanvas.getTextWithId(134));
                    com.garlevel.miniframework.Util.reallignContainer(notEnough);
                    setState(7);
                } else {
                    setState(15);
                }
            }

        } else if (com.garlevel.util.Util.isInRect(0, 0, Constants.COIN_BOX.getWidth(), Constants.COIN_BOX.getHeight(), x, y) && Constants.isInAppPurchaseBuild) {
            SoundManager.getInstance().playSound(3);
            setState(12);
        } else if (com.garlevel.util.Util.isInRect(Constants.COIN_BOX.getWidth(), 0, Constants.COIN_BOX.getWidth(), Constants.COIN_BOX.getHeight(), x, y) && Constants.isInAppPurchaseBuild) {
            SoundManager.getInstance().playSound(3);
            RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(18);
        } else if (powerUp != null && !powerUp.isCollected() && com.garlevel.util.Util.isInRect(powerUp.getX() - (powerUp.getWidth() >> 1), powerUp.getY() - powerUp.getHeright(),
                powerUp.getWidth(), powerUp.getHeright(), x, y)) {
            SoundManager.getInstance().playSound(3);
            selectionId = 9;
            // In this method the flag is set only on the power-up path.
            Constants.ACTION_OCURED = true;
            // Walk targets come from NODE_IDS_FOR_USER. Tables 1 to 6 use indexes 0 to 5
            // (selectionId minus 3), the order counter uses 6, the counter 7 and the power-up 8.
            taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[8]));
            hero.setState(1);

        } else if (com.garlevel.util.Util.isInRect(counter.getX() + Constants.HUD_PADDING_Y, counter.getY(), counter.getWidth(), counter.getHeight(), x, y)) {
            SoundManager.getInstance().playSound(3);
            selectionId = 1;
            // On day 0 the walk is held back until the help reaches step 6, an order has been
            // prepared, or the buy-dish help has shown. The sound and selectionId are still set
            // either way.
            if (getCurrenntDay() != 0 || Constants.HELP_INDEX >= 6 || getNumberOfOrdersPrepared() >= 1 || ShopSerialize.HELP_BUY_DISH_SHOWN) {
                taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[7]));
                hero.setState(1);
            }
        } else if (com.garlevel.util.Util.isInRect(counter.getX() - orderCounterBase.getWidth(), Constants.getFinalY(Constants.y_Counter) - orderCounterBase.getHeight(), Constants.getFinalX(Constants.x_Counter) + Constants.HUD_PADDING_Y, orderCounterBase.getHeight() << 1, x, y)) {
            SoundManager.getInstance().playSound(3);
            selectionId = 2;
            // On day 0, help step 2 also lets the tap through here, which the counter above does
            // not allow.
            if (getCurrenntDay() != 0 || Constants.HELP_INDEX == 2 || Constants.HELP_INDEX >= 6 || ShopSerialize.HELP_BUY_DISH_SHOWN) {
                taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[6]));
                hero.setState(1);
            }
        } else if ((getTableWithID(1) != null) && com.garlevel.util.Util.isInRect(getTableWithID(1).getX(), getTableWithID(1).getY() - (getTableWithID(1).getHeight() >> 1),
                getTableWithID(1).getWidth(), getTableWithID(1).getHeight() << 1, x, y) && getTablesUnlocked() >= 1) {
            SoundManager.getInstance().playSound(3);
            selectionId = 3;
            if (getCurrenntDay() == 0 && Constants.HELP_INDEX > 1 && Constants.HELP_INDEX < 4 && !ShopSerialize.HELP_BUY_DISH_SHOWN) {
                // ignored during these first-day help steps
            } else if (getCurrenntDay() == 0 && Constants.HELP_INDEX == 5 && getTableWithID(1).getGuest().getGuestState() == 5 && !ShopSerialize.HELP_BUY_DISH_SHOWN) {
                // ignored while the first-day help waits on this guest
            } else {
                // selectionId is the table ID plus 2, so this holds when the table ID is no
                // greater than getTablesUnlocked(). Only then is the hero sent to the table;
                // otherwise the tap leads to the unlock price check.
                if (selectionId < getTablesUnlocked() + 3) {
                    taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[0]));
                    hero.setState(1);
                } else {
                    if (!Constants.isInAppPurchaseBuild) {
                        // The price is picked by how many tables tableVector holds, not by which
                        // table was tapped. In the income build the player needs strictly more
                        // than ten times that value. With a value of 50, income must exceed 500,
                        // and exactly 500 is refused.
                        if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            // The label shows the array value as it is, not the tenfold amount the
                            // check above compares against. The trailing character differs between
                            // the income build and the gem build.
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                            // State 9 is entered once the confirm panel's message, control 2,
                            // holds the price. The panel is realigned right after.
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(190));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);

                            TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                            lbl1.setVisible(false);
                            lbl1.setSkipParentWrapSizeCalc(true);
                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);

                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));
                            ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            container.disablePaintConrnerPng();
                            setState(7);
                        }
                    } else {

                        // The gem build compares against the array value itself, and the
                        // comparison is strict, so holding exactly the price is not enough.
                        if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            // Control 16 is not set in this branch, so it keeps whatever
                            // visibility the last panel setup gave it.
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(191));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);

                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);
                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);
                            ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            scrollableContainer.disablePaintConrnerPng();
                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            setState(7);
                        }
                    }

                }
            }
        } else if ((getTableWithID(2) != null) && com.garlevel.util.Util.isInRect(getTableWithID(2).getX(), getTableWithID(2).getY() - (getTableWithID(2).getHeight() >> 1),
                getTableWithID(2).getWidth(), getTableWithID(2).getHeight() << 1, x, y) && getTablesUnlocked() >= 1) {
            SoundManager.getInstance().playSound(3);
            selectionId = 4;
            if (getTablesUnlocked() <= 1) {
                // table not unlocked yet
            } else {
                // After any day but day 0 the table takes taps normally. On day 0 it does so only
                // after the buy-dish help has shown. Otherwise the tap plays the sound and sets
                // selectionId, nothing more.
                if (getCurrenntDay() != 0) {
                    if (selectionId < getTablesUnlocked() + 3) {
                        taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[1]));
                        hero.setState(1);
                    } else {
                        if (!Constants.isInAppPurchaseBuild) {
                            if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                                MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                                lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                                setState(9);
                                com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                            } else {
                                MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                                lbl.setText(RestaurantCanvas.getTextWithId(190));
                                lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                lbl.setVisible(false);
                                lbl.setSkipParentWrapSizeCalc(true);

                                TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                lbl1.setVisible(false);
                                lbl1.setSkipParentWrapSizeCalc(true);
                                TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                lbl2.setVisible(false);
                                lbl2.setSkipParentWrapSizeCalc(true);

                                CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                                control.setVisible(false);
                                control.setSkipParentWrapSizeCalc(true);
                                lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                lbl2.setFont(Constants.gTitleFont);
                                lbl2.setSelectionFont(Constants.gTitleFont);
                                lbl2.setPallate(6);
                                lbl2.setSelectionPallate(6);
                                lbl2.setText(RestaurantCanvas.getTextWithId(134));
                                ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                                scrollableContainer.disablePaintConrnerPng();
                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                setState(7);
                            }
                        } else {

                        if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            // Control 16 is not set here either, so its visibility carries over
                            // from the previous setup of the panel.
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(191));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);
                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);
                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);
                            ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            scrollableContainer.disablePaintConrnerPng();
                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            setState(7);
                        }

                        }
                    }

                } else if (ShopSerialize.HELP_BUY_DISH_SHOWN) {
                    // This repeats the same walk-or-price logic as the branch for later days.
                    if (selectionId < getTablesUnlocked() + 3) {
                        taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[1]));
                        hero.setState(1);
                    } else {
                        if (!Constants.isInAppPurchaseBuild) {
                            if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                                MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                                lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                                setState(9);
                                com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                            } else {
                                MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                                lbl.setText(RestaurantCanvas.getTextWithId(190));
                                lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                lbl.setVisible(false);
                                lbl.setSkipParentWrapSizeCalc(true);
                                TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                lbl1.setVisible(false);
                                lbl1.setSkipParentWrapSizeCalc(true);
                                TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                lbl2.setVisible(false);
                                lbl2.setSkipParentWrapSizeCalc(true);
                                CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                                control.setVisible(false);
                                control.setSkipParentWrapSizeCalc(true);
                                lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                lbl2.setFont(Constants.gTitleFont);
                                lbl2.setSelectionFont(Constants.gTitleFont);
                                lbl2.setPallate(6);
                                lbl2.setSelectionPallate(6);
                                lbl2.setText(RestaurantCanvas.getTextWithId(134));

                                ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                                container.disablePaintConrnerPng();
                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                setState(7);
                            }
                        } else {

                        if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(191));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);
                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);
                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);
                            ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            scrollableContainer.disablePaintConrnerPng();
                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            setState(7);
                        }

                        }
                    }
                }
            }
        } else if ((getTableWithID(3) != null) && com.garlevel.util.Util.isInRect(getTableWithID(3).getX(), getTableWithID(3).getY() - (getTableWithID(3).getHeight() >> 1),
                getTableWithID(3).getWidth(), getTableWithID(3).getHeight() << 1, x, y) && getTablesUnlocked() >= 2) {
            SoundManager.getInstance().playSound(3);
            selectionId = 5;
            if (getTablesUnlocked() <= 2) {
                // table not unlocked yet
            } else {
                if (selectionId < getTablesUnlocked() + 3) {
                    taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[2]));
                    hero.setState(1);
                } else {
                    if (!Constants.isInAppPurchaseBuild) {
                        if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(190));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);
                            TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                            lbl1.setVisible(false);
                            lbl1.setSkipParentWrapSizeCalc(true);

                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);
                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);

                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));

                            ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            container.disablePaintConrnerPng();
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            setState(7);
                        }
                    } else {

                        if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(191));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);
                            TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                            lbl1.setVisible(true);
                            lbl1.setSkipParentWrapSizeCalc(false);
                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);
                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);
                            ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            scrollableContainer.disablePaintConrnerPng();
                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            setState(7);
                        }

                    }
                }
            }
        } else if ((getTableWithID(4) != null) && com.garlevel.util.Util.isInRect(getTableWithID(4).getX(), getTableWithID(4).getY() - (getTableWithID(4).getHeight() >> 1),
                getTableWithID(4).getWidth(), getTableWithID(4).getHeight() << 1, x, y) && getTablesUnlocked() >= 3) {
            SoundManager.getInstance().playSound(3);
            selectionId = 6;
            // Example: with three tables unlocked, table 4 gives 6 < 6, which is false, so the tap
            // goes to the unlock price check instead of a walk. Once four are unlocked, the same
            // tap walks the hero to the table.
            if (selectionId < getTablesUnlocked() + 3) {
                taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[3]));
                hero.setState(1);
            } else {
                if (!Constants.isInAppPurchaseBuild) {
                    if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(190));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(false);
                        lbl1.setSkipParentWrapSizeCalc(true);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }
                } else {

                    if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(191));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(true);
                        lbl1.setSkipParentWrapSizeCalc(false);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }

                }
            }
        } else if ((getTableWithID(5) != null) && com.garlevel.util.Util.isInRect(getTableWithID(5).getX(), getTableWithID(5).getY() - (getTableWithID(5).getHeight() >> 1),
                getTableWithID(5).getWidth(), getTableWithID(5).getHeight() << 1, x, y) && getTablesUnlocked() >= 4) {
            SoundManager.getInstance().playSound(3);
            selectionId = 7;
            if (selectionId < getTablesUnlocked() + 3) {
                taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[4]));
                hero.setState(1);
            } else {
                if (!Constants.isInAppPurchaseBuild) {
                    if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(190));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(false);
                        lbl1.setSkipParentWrapSizeCalc(true);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }
                } else {

                    if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(191));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(true);
                        lbl1.setSkipParentWrapSizeCalc(false);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }
                }
            }
        } else if ((getTableWithID(6) != null) && com.garlevel.util.Util.isInRect(getTableWithID(6).getX(), getTableWithID(6).getY() - (getTableWithID(6).getHeight() >> 1),
                getTableWithID(6).getWidth(), getTableWithID(6).getHeight() << 1, x, y) && getTablesUnlocked() >= 5) {
            SoundManager.getInstance().playSound(3);
            selectionId = 8;
            if (selectionId < getTablesUnlocked() + 3) {
                taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[5]));
                hero.setState(1);
            } else {
                if (!Constants.isInAppPurchaseBuild) {
                    if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(190));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(false);
                        lbl1.setSkipParentWrapSizeCalc(true);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }
                } else {

                    if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(191));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(true);
                        lbl1.setSkipParentWrapSizeCalc(false);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }

                }
            }
        }
    }

    /**
     * This rebuilds the shared static vSortedEmoticons list from the hero and every guest on each
     * call, then paints in list order, so later entries draw over earlier ones. The list is
     * emptied first so repeated calls do not pile up duplicates.
     */
    private void sortAndPaintVector(Canvas canvas, Paint paint) {
        if (!BinaryInsertionSort.vSortedEmoticons.isEmpty()) {
            BinaryInsertionSort.vSortedEmoticons.removeAllElements();
        }

        // BinaryInsertionSort decides where each object lands. The hero is inserted first, then
        // the guests in guestVector order.
        BinaryInsertionSort.binaryInsertion(hero);

        for (int chooseNumberCounter = 0; chooseNumberCounter < guestVector.size(); chooseNumberCounter++) {
            BinaryInsertionSort.binaryInsertion((Guest) guestVector
                    .elementAt(chooseNumberCounter));
        }

        for (int chooseNumberCounter = 0; chooseNumberCounter < BinaryInsertionSort.vSortedEmoticons.size(); chooseNumberCounter++) {
            YPositionar object = (YPositionar) BinaryInsertionSort.vSortedEmoticons
                    .elementAt(chooseNumberCounter);
            // Only the hero and guests are inserted, so anything that is not a Guest is treated as
            // the Hero. Guests are painted with this controller passed in, while the hero is not.
            if (object instanceof Guest) {
                ((Guest) object).paintObject(canvas, paint, this);
            } else {
                ((Hero) object).paintObject(canvas, paint);
            }
        }
    }

    /**
     * The counter runs from 0 to 20. On the call after it reaches 20, it resets to 0 and clears
     * every BLINK_DISH flag. Starting from 0, that is 20 increments and a reset on the 21st call,
     * so a flag set elsewhere stays on for at most 21 calls.
     */
    public void blinkLogic() {
        if (blinkCount < 20) {
            blinkCount++;
        } else {
            blinkCount = 0;
            for (int i = 0; i < Constants.BLINK_DISH.length; i++) {
                Constants.BLINK_DISH[i] = false;
            }
        }
    }
/**
 * Only the HUD painting of this controller appears here. Several of its fields are animation
 * counters that advance inside paintHud, so the repaint rate sets the animation speed.
 */

    
    /**
     * Draws the coin box, dish stock icons, popularity bar, gem count, XP bar and clock. It also
     * changes state on each call: the coin pulse scale, the dish blink (through blinkLogic) and
     * the popularity bar blink counter.
     */
    private void paintHud(Canvas canvas, Paint paint) {
        int width;

        Constants.gfont.setColor(0);

        // After a coin collection reaches the box, the box grows by 0.01 per call until it reaches
        // about 1.02. Then the flag is cleared so the pulse runs only once per collection.
        if (CoinCollection.isReached) {
            if (XScale < 1.02) {
                XScale += 0.01F;
                YScale += 0.01F;
            } else {
                CoinCollection.isReached = false;
                XScale = 1;
                YScale = 1;
            }

        } else {
            XScale = 1;
            YScale = 1;
        }
        // canvas.scale works about the origin, so the box also shifts slightly right and down
        // while pulsing. save/restore keeps the scale off everything drawn after the box,
        // including the income text.
        canvas.save();
        canvas.scale(XScale, YScale);
        if (Constants.COIN_BOX != null && !Constants.COIN_BOX.isNull()) {
            GraphicsUtil.drawBitmap(canvas, Constants.COIN_BOX.getImage(), Constants.COIN_BOX.getWidth() >> 1, Constants.COIN_BOX.getHeight() >> 1, 80, paint);
        }
        canvas.restore();
        Constants.gfont.setColor(9);
        // Income is held in tenths and shown with one decimal place, e.g. 1234 is drawn as
        // "123.4".
        Constants.gfont.drawString(canvas, "" + getTotalIncome() / 10 + "." + (getTotalIncome() % 10), Constants.COIN_BOX.getWidth() >> 1, Constants.COIN_BOX.getHeight() >> 1, 272,
                         paint);

        // Dish icons are laid out from the right screen edge towards the left, in a row just below
        // the gem image height.
        int dishx = Constants.SCREEN_WIDTH - Constants.DISH_4_S.getWidth();
        int dishy = Constants.GEM_IMAGE.getHeight();
        int diashOpenFlag = 0;

        // Any dish with stock left picks the "closed" banner over the "stock over" one below.
        for (int k = 0; k < Constants.DISH_COUNT.length; k++) {
            if (Constants.DISH_COUNT[k] > 0) { //setting condition to check if any stock present just for display of closed or stock over. 
                diashOpenFlag = 1;
            }
        }

        // Nothing is drawn here while the restaurant is open. When closed, the banner depends on
        // whether any dish still has stock.
        if (closed == true && diashOpenFlag == 0) {
            GraphicsUtil.drawBitmap(canvas, Constants.STOCK_OVER.getImage(), closed_X, closed_Y, 80, paint);
        } else if (closed == true && diashOpenFlag != 0) {
            GraphicsUtil.drawBitmap(canvas, Constants.CLOSED_IMAGE.getImage(), closed_X, closed_Y, 80, paint);
        }

        int xPadding = Constants.HUD_PADDING_X;
        // The highest unlocked dish is drawn rightmost and each lower dish steps left by its width
        // plus a quarter of the padding. Any count other than 1, 2 or 3 falls to the last branch
        // and draws all four dishes.
        if (getDishUnlockedCount() == 1) {
            if (Constants.BLINK_DISH[Constants.DISH_1_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                    + (Constants.DISH_1_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                // A blinking dish draws its icon and count only when blinkCount is even, so it
                // flashes on and off across frames.
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                        + (Constants.DISH_1_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }

        } else if (getDishUnlockedCount() == 2) {
            if (Constants.BLINK_DISH[Constants.DISH_2_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                    + (Constants.DISH_1_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                        + (Constants.DISH_1_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_2_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_1_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                    + (Constants.DISH_1_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                        + (Constants.DISH_1_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
        } else if (getDishUnlockedCount() == 3) {
            if (Constants.BLINK_DISH[Constants.DISH_3_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_3_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[2], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_3_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[2], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_3_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_2_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_2_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_1_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
        } else {
            if (Constants.BLINK_DISH[Constants.DISH_4_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_4_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[3], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_4_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[3], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_4_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_3_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_3_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[2], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_3_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[2], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_4_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_2_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_4_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_1_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
        }
        // levelRating is a percentage of the bar width. Multiplying before dividing keeps the
        // precision, e.g. width 200 and rating 45 give 90 px rather than 0.
        width = Constants.HUD_POPULARITY_WIDTH * levelRating / 100;

        // Clears whatever the earlier bitmap and text calls left on paint, so the bar fills use
        // only the colours set below.
        paint.reset();
        if (blinkBar == false) {
            paint.setColor(0xffcccccc);
            GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            paint.setColor(0xff00ff00);
            GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), width, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            GraphicsUtil.drawBitmap(canvas, Constants.INGAME_POPULARITY_BAR.getImage(), 0, Constants.COIN_BOX.getHeight(), 0, paint);
        } else {
            // Blink mode lasts 11 calls: the count climbs from 1 to 11, and on the 11th it resets
            // and normal drawing resumes on the next frame.
            blicnkCount++;
            if (blicnkCount > 10) {
                blicnkCount = 0;
                blinkBar = false;
            }
            // During the blink, the old rating is drawn in green and the change is shown as a
            // separate coloured segment.
            int oldWidth = Constants.HUD_POPULARITY_WIDTH * prevLevelRating / 100;
            paint.setColor(0xffcccccc);
            GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            paint.setColor(0xff00ff00);
            GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), oldWidth, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            // A gain adds a yellow strip from the old width to the new one. A loss, or an
            // unchanged rating, draws a red strip from the new width back to the old, which has
            // zero width when they are equal.
            if (prevLevelRating < levelRating) {
                paint.setColor(0xfff7fe2e);
                GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING + oldWidth, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), width - oldWidth, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            } else {
                paint.setColor(0xffff0000);
                GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING + width, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), (oldWidth - width), Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            }
            GraphicsUtil.drawBitmap(canvas, Constants.INGAME_POPULARITY_BAR.getImage(), 0, Constants.COIN_BOX.getHeight(), 0, paint);

        }

        // The gem counter appears only in in-app purchase builds, placed just right of the coin
        // box.
        if (Constants.isInAppPurchaseBuild) {
            dishx = Constants.COIN_BOX.getWidth();
            GraphicsUtil.drawBitmap(canvas, Constants.GEM_IMAGE.getImage(), dishx, 0, 0, paint);
            Constants.gfont.setColor(9);
            Constants.gfont.drawString(canvas, "" + getTotalGems(), (dishx + (Constants.GEM_IMAGE.getWidth() >> 1)),
                             (Constants.GEM_IMAGE.getHeight() >> 1), 272, paint);
        }

        // XP Bar
        int expBarX = Constants.SCREEN_WIDTH - Constants.RATING_BAR.getWidth();
        paint.setColor(0xff1e2b38);
        GraphicsUtil.fillRect(expBarX + Constants.HUD_POPULARITY_X_PADDING, Constants.HUD_POPULARITY_Y_PADDING, Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
        // Each 50 rating points is one XP level, and the remainder fills the bar. E.g. rating 137
        // gives level 2 with 37/50 of the bar filled.
        int randedLevel = getRestaurantRating() % 50;
        int xpLevel = (getRestaurantRating() / 50);
        int expWidth = (randedLevel * Constants.HUD_POPULARITY_WIDTH / 50);
        paint.setColor(0xff93d8ff);

        GraphicsUtil.fillRect(expBarX + Constants.HUD_POPULARITY_X_PADDING, Constants.HUD_POPULARITY_Y_PADDING, expWidth, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
        GraphicsUtil.drawBitmap(canvas, Constants.RATING_BAR.getImage(), expBarX, 0, 0, paint);
        Constants.LEVEL_FONT.drawString(canvas, "" + xpLevel, expBarX + Constants.XP_LEVEL_X, Constants.XP_LEVEL_Y, 272, paint);

        // The clock sits below the dish row, with HUD_PADDING_X used as the vertical gap.
        GraphicsUtil.drawBitmap(canvas, Constants.CLOCK_BG.getImage(), Constants.SCREEN_WIDTH - Constants.CLOCK_BG.getWidth(),
                                (dishy + Constants.DISH_2_S.getHeight() + Constants.HUD_PADDING_X), 0, paint);

        // dayCounter counts ticks, with DAY_DIVIDER ticks per clock hour. The remainder is scaled
        // to minutes, e.g. if DAY_DIVIDER were 100, dayCounter 345 gives hour 3 and minute
        // 45*60/100 = 27.
        int min = (dayCounter % Constants.DAY_DIVIDER * 60) / Constants.DAY_DIVIDER;
        // The lres branch draws the same text one pixel lower. Otherwise both branches match.
        if (Resources.getResDirectory().equals("lres")) {
            // Only hour 0 gets a leading zero ("00"); later hours print unpadded. Minutes under 10
            // are always padded, e.g. "3 : 07".
            if (dayCounter / Constants.DAY_DIVIDER > 0) {
                if (min / 10 > 0) {
                    Constants.noFont.drawString(canvas, (dayCounter / Constants.DAY_DIVIDER) + " : " + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + 1 + Constants.HUD_PADDING_X), 272, paint);
                } else {
                    Constants.noFont.drawString(canvas, (dayCounter / Constants.DAY_DIVIDER) + " : 0" + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + 1 + Constants.HUD_PADDING_X), 272, paint);
                }
            } else {
                if (min / 10 > 0) {
                    Constants.noFont.drawString(canvas, "0" + (dayCounter / Constants.DAY_DIVIDER) + " : " + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + 1 + Constants.HUD_PADDING_X), 272, paint);
                } else {
                    Constants.noFont.drawString(canvas, "0" + (dayCounter / Constants.DAY_DIVIDER) + " : 0" + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + 1 + Constants.HUD_PADDING_X), 272, paint);
                }
            }
        } else {
            if (dayCounter / Constants.DAY_DIVIDER > 0) {
                if (min / 10 > 0) {
                    Constants.noFont.drawString(canvas, (dayCounter / Constants.DAY_DIVIDER) + " : " + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + Constants.HUD_PADDING_X), 272, paint);
                } else {
                    Constants.noFont.drawString(canvas, (dayCounter / Constants.DAY_DIVIDER) + " : 0" + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + Constants.HUD_PADDING_X), 272, paint);
                }
            } else {
                if (min / 10 > 0) {
                    Constants.noFont.drawString(canvas, "0" + (dayCounter / Constants.DAY_DIVIDER) + " : " + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + Constants.HUD_PADDING_X), 272, paint);
                } else {
                    Constants.noFont.drawString(canvas, "0" + (dayCounter / Constants.DAY_DIVIDER) + " : 0" + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + Constants.HUD_PADDING_X), 272, paint);
                }
            }
        }
    }

    /**
     * Game-time ticks read by the clock; see the minute calculation in paintHud.
     */

    /**
     * The rating shown as the old bar width while blinkBar is set.
     */
    /**
     * Popularity as a percentage of the HUD bar width, starting at half.
     */
    /**
     * Frame counter for the popularity bar blink. It is separate from blinkCount, which drives the
     * dish icons.
     */

    /**
     * Coin box pulse scale. It stays at 1 except during a pulse.
     */

    /**
     * Position of the closed or stock-over banner.
     */

    /**
     * When set, paintHud shows the closed or stock-over banner.
     */






    public GTantra getTableTantra() {
        return tableTantra;
    }

    // Tables beyond the unlocked ones are drawn with a lock icon on top
    private void paintlockedTables(Canvas g, Paint p) {
        int count = 0;
        for (int i = 0; i < Constants.x_Tables.length; i++) {
            count++;
            // count equals i + 1, so indexes above getTablesUnlocked() get a lock; with 2
            // unlocked, index 3 onward.
            if (count > (getTablesUnlocked() + 1)) {
                tableTantra.DrawFrame(g, 0, Constants.getFinalX(Constants.x_Tables[i]), Constants.getFinalY(Constants.y_Tables[i]), 0, p);
                GraphicsUtil.drawBitmap(g, Constants.LOCK.getImage(), Constants.getFinalX(Constants.x_Tables[i]) + (tableTantra.getFrameWidth(0) >> 1),
                        Constants.getFinalY(Constants.y_Tables[i]) + (tableTantra.getFrameHeight(0) >> 1), 80, p);
            }
        }
    }

    public ScrollableContainer getNotEnough() {
        return notEnough;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkWinCondition() {

		int dishCount = 0;
		for (int i = 0; i < Constants.DISH_COUNT.length; i++) {
			if (Constants.DISH_COUNT[i] > 0) {
				dishCount = 1;
			}
		}

		// Marks the restaurant closed to new arrivals as soon as either limit is hit.
		if(dishCount == 0 || dayCounter <=0) {
			closed = true;
		}

		// The day ends only once the guests have left, either after the day counter runs out or
		// after every dish is sold; until then, seated guests are still served.
		if(getDayCounter() <= 0 && guestVector.isEmpty()
				|| (dishCount == 0 && guestVector.isEmpty())) {

			closed = false;

			perishDishes();

			// Stored before other shops' profit is added, so prevIncome holds this restaurant's
			// own income alone.
			prevIncome = getTotalIncome();

			profitFromOtherShops =calculateProfitFromOtherShops();
			setTotalIncome(getTotalIncome() + profitFromOtherShops);

			// Saved after the total is updated, so the stored income includes the other shops'
			// profit.
			RestaurantCanvas.saveRms();

			SoundManager.getInstance().stopSound();
			SoundManager.getInstance().playSound(7);

			if(AppOnAdActivity.apponAds.isAdLoaded()) {

				Constants.LOADING_AD_STATE = true;
				setState(16);

			} else {
				setState(8);
			}
		}


	}

    public int calculateProfitFromOtherShops(){


        ShopSerialize tempShopSerialize;
        int totalProfit=0;


        for(int i=0;i<RestaurantCanvas.restaurantVector.size();i++){

            tempShopSerialize= (ShopSerialize) RestaurantCanvas.restaurantVector.elementAt(i);

            // Vector position is taken as the restaurant ID; an empty vector yields 0.
            if(getRestaurantID()!=i){

                totalProfit+=tempShopSerialize.calculateProfit(); /*Profit from the other restaurants
                 is summed here*/

            }
        }//end of for

        return totalProfit;
    }//end of function calculateProfitFromOtherShops()

    public int getPrevState() {
        return prevState;
    }


    public int getRecomendedUpgradeIndex() {
        return recomendedUpgradeIndex;
    }

/**
 * Drives the dish and upgrade menu shown between days. It loads the menu step by step, fills in
 * prices, stock and tutorial locks, and handles button taps: buying dish stock, requesting unlocks
 * and upgrades (which then wait for confirmation in state 9), and leaving or starting the day.
 */

    /**
     * Record key under which the 2-byte recommendation count is stored.
     */

    /**
     * Cleared whenever the start button (control 36) is pressed.
     */
    /**
     * Shared confirmation popup. Its control 2 takes the question for the item recorded in
     * controlId.
     */
    /**
     * Id of the upgrade or unlock button waiting for confirmation in state 9. It is set only when
     * the player can afford the item.
     */
    /**
     * Screen position of the purchase effect, taken from the stock label of the dish just bought.
     * It is updated only while isDecrementEffectover is true.
     */
    /**
     * Shared message popup. Each caller rewrites its text and the visibility of its optional parts
     * before showing it with state 7.
     */
    /**
     * True when no purchase effect is running, so the next purchase may capture a new position.
     */
    /** Total money invested in buying in a session.if cancel then money will be refuned*/
    /**
     * Set when the start button is pressed with no dish stock at all.
     */

    /**
     * The recommendation appears only once recommendationCounter has reached this value.
     */
    /**
     * A control id inside menuContainer to highlight, or -1 for none.
     */

    /**
     * Staged loader for the dish menu screen. Each call runs only the step picked by
     * loadingCounter and then advances it by one (see the last line), so a full load takes one
     * call per step. Steps 21 and 22 and anything past 25 fall to default and do nothing. The menu
     * only becomes usable after step 19, and step 25 leaves the loading state. Starting another
     * load needs loadingCounter back at 0.
     */
    private void loadMenu() {
        switch (loadingCounter) {
            case 0:
                try {
                    // 2 byte from backup for recomondation count
                    byte[] data = com.garlevel.util.Util.getRmsData(RECOMMENDED);
                    if (data != null) {
                        ByteArrayInputStream is = new ByteArrayInputStream(data);
                        recommendationCounter = com.garlevel.miniframework.Util.readInt(is, 2);
                        is.close();
                    } else {
                        recommendationCounter = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Per-session purchase total. It must start at 0 on every load, because control 35
                // refunds the whole of it.
                moneyInvestedBuyingDish = 0;
                // Per-dish walk-out counters start from zero on every menu load.
                Constants.COUNT_DISH_1_WALK_OUT = 0;
                Constants.COUNT_DISH_2_WALK_OUT = 0;
                Constants.COUNT_DISH_3_WALK_OUT = 0;
                Constants.COUNT_DISH_4_WALK_OUT = 0;

                // Loaded in step 0 because step 19 assigns DISABLE_BUTTON's image to every
                // maxed-out upgrade button.
                Constants.DISABLE_BUTTON.loadImage();// as it is used in lots of dissable buttons in this screen

                // Dish-served count restarts with each menu load.
                totalDishServed = 0;
                resetAllArrays();
                // winEffectGrroup must be assigned before step 0 runs, or this throws. Effect 4 of
                // the group is reset so that the highlight starts from its first frame.
                recomondedEffect = winEffectGrroup.getEffect(4);
                recomondedEffect.reset();
                recomendedUpgradeIndex = -1;
                // getRecommendatedUpgradeIndex returns a control id inside menuContainer (it is
                // passed to findControl in step 19), with -1 meaning nothing to highlight. It is
                // first reset to -1 so a stale id from a previous load cannot leak through.
                recomendedUpgradeIndex = Constants.getRecommendatedUpgradeIndex(this);

                // The recommendation only survives once recommendationCounter has reached
                // maxRecomendationCounter (2). The day-4 override below runs after this test, so
                // it cannot restore an index cleared during this same load. It only affects the
                // stored counter value from here on.
                if (recommendationCounter < maxRecomendationCounter) {
                    recomendedUpgradeIndex = -1;
                }
                if (getCurrenntDay() == 4) {
                    recommendationCounter = maxRecomendationCounter;
                }

                break;
            case 1:
                // Font slots 0 and 2 both use gfont. This must be set before step 19 builds the
                // menu.
                ResourceManager.getInstance().setFontResource(0, Constants.gfont);
                ResourceManager.getInstance().setFontResource(2, Constants.gfont);
                break;
            case 2:
                // Image loading is split across steps 2–15, a few images per call.
                Constants.RECOMMENDED_IMAGE.loadImage();
                Constants.BUY_BUTTON_S.loadImage();
                Constants.LOCK.loadImage();
                break;
            case 3:
                Constants.XP_BOX.loadImage();
                Constants.BUY_BUTTON_PRESS_s.loadImage();
                Constants.COIN_BOX.loadImage();
                Constants.TAB_BLUE.loadImage();
                Constants.HAND_IMAGE.loadImage();
                break;

            case 4:
                Constants.TAB_WHITE.loadImage();
                Constants.TAB_GREEN.loadImage();
                Constants.DISH_1.loadImage();
                Constants.DISH_2.loadImage();
                break;

            case 5:
                Constants.DISH_3.loadImage();
                Constants.DISH_4.loadImage();
                break;

            case 6:
                Constants.DISH_1_S.loadImage();
                break;

            case 7:
                Constants.DISH_2_S.loadImage();
                Constants.DISH_3_S.loadImage();

                break;

            case 8:
                Constants.DISH_4_S.loadImage();
                Constants.ICON_CHAIR_1.loadImage();
                Constants.ICON_FRIEEZ_1.loadImage();
                break;

            case 9:
                Constants.ICON_FOUNTAIN_1.loadImage();
                Constants.ICON_PAINTING_1.loadImage();
                Constants.ICON_TREES_1.loadImage();
                break;

            case 10:
                Constants.ICON_STAGE_1.loadImage();
                Constants.ICON_STAGE_2.loadImage();
                Constants.ICON_WALL_1.loadImage();
                Constants.ICON_COUNTER_1.loadImage();
                break;

            case 11:
                Constants.ICON_CHAIR_2.loadImage();
                Constants.ICON_FRIEEZ_2.loadImage();
                break;

            case 12:
                Constants.ICON_TREES_2.loadImage();
                Constants.ICON_WALL_2.loadImage();
                Constants.ICON_COUNTER_2.loadImage();
                break;

            case 13:
                Constants.ICON_CHAIR_3.loadImage();
                Constants.ICON_FRIEEZ_3.loadImage();
                Constants.ICON_WALL_3.loadImage();
                break;

            case 14:
                Constants.ICON_COUNTER_3.loadImage();
                Constants.ICON_CHAIR_4.loadImage();
                Constants.ICON_WALL_4.loadImage();
                break;

            case 15:
                Constants.ICON_COUNTER_4.loadImage();
                Constants.ICON_CHAIR_5.loadImage();
                Constants.ICON_CHAIR_6.loadImage();
                Constants.ICON_WALL_5.loadImage();
                Constants.ICON_COUNTER_5.loadImage();
                Constants.GEM_IMAGE.loadImage();
                break;

            case 16:

                // Steps 16–18 read getImage() from the images loaded in steps 2–15, so they must
                // stay after them. The slot numbers are the ids the menu layout uses. Slots 13 and
                // 24 both hold ICON_CHAIR_1.
                ResourceManager.getInstance().setImageResource(1, Constants.BUY_BUTTON.getImage());
                ResourceManager.getInstance().setImageResource(2, Constants.BUY_BUTTON_PRESS.getImage());
                ResourceManager.getInstance().setImageResource(3, Constants.BUY_BUTTON_S.getImage());
                ResourceManager.getInstance().setImageResource(4, Constants.BUY_BUTTON_PRESS_s.getImage());
                ResourceManager.getInstance().setImageResource(5, Constants.COIN_BOX.getImage());
                ResourceManager.getInstance().setImageResource(8, Constants.DISH_1.getImage());
                ResourceManager.getInstance().setImageResource(9, Constants.DISH_2.getImage());
                ResourceManager.getInstance().setImageResource(10, Constants.DISH_3.getImage());
                ResourceManager.getInstance().setImageResource(11, Constants.DISH_4.getImage());
                ResourceManager.getInstance().setImageResource(13, Constants.ICON_CHAIR_1.getImage());
                break;

            case 17:
                ResourceManager.getInstance().setImageResource(16, Constants.B_BUTTON.getImage());
                ResourceManager.getInstance().setImageResource(17, Constants.B_BUTTON_PRESS.getImage());
                ResourceManager.getInstance().setImageResource(18, Constants.DISH_1_S.getImage());
                ResourceManager.getInstance().setImageResource(19, Constants.DISH_2_S.getImage());
                ResourceManager.getInstance().setImageResource(20, Constants.DISH_3_S.getImage());
                ResourceManager.getInstance().setImageResource(21, Constants.DISH_4_S.getImage());

                break;

            case 18:

                ResourceManager.getInstance().setImageResource(23, Constants.ICON_FRIEEZ_1.getImage());
                ResourceManager.getInstance().setImageResource(24, Constants.ICON_CHAIR_1.getImage());
                ResourceManager.getInstance().setImageResource(25, Constants.ICON_FOUNTAIN_1.getImage());
                ResourceManager.getInstance().setImageResource(26, Constants.ICON_TREES_1.getImage());
                ResourceManager.getInstance().setImageResource(27, Constants.ICON_PAINTING_1.getImage());
                ResourceManager.getInstance().setImageResource(28, Constants.ICON_STAGE_1.getImage());
                ResourceManager.getInstance().setImageResource(29, Constants.ICON_WALL_1.getImage());
                ResourceManager.getInstance().setImageResource(30, Constants.ICON_COUNTER_1.getImage());

                ResourceManager.getInstance().setImageResource(31, Constants.TAB_BLUE.getImage());
                ResourceManager.getInstance().setImageResource(33, Constants.TAB_WHITE.getImage());
                ResourceManager.getInstance().setImageResource(32, Constants.TAB_GREEN.getImage());
                ResourceManager.getInstance().setImageResource(34, Constants.XP_BOX.getImage());
                ResourceManager.getInstance().setImageResource(35, Constants.GEM_IMAGE.getImage());
                ResourceManager.getInstance().setPNGBoxResource(0, RestaurantCanvas.PngBoxpinkBorder);
                ResourceManager.getInstance().setPNGBoxResource(1, RestaurantCanvas.PngBoxOrange);
                ResourceManager.getInstance().setPNGBoxResource(2, RestaurantCanvas.pngBoxWhite);
                break;

            case 19:
                try {
                // Must come after steps 1–18, which register the fonts, images and PNG boxes that
                // the layout draws with. Everything from here to the event handler runs in one
                // call, and any exception ends step 19 with only a printed trace.
                menuContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/dishMenue.menuex", GameActivity.getInstance()), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);

                TextControl greenTabButton1 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 40);
                greenTabButton1.setText(RestaurantCanvas.getTextWithId(163));
                greenTabButton1.setPallate(9);

                TextControl greenTabButton2 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 18);
                greenTabButton2.setText(RestaurantCanvas.getTextWithId(163));
                greenTabButton2.setPallate(9);

                TextControl shareButtonTabButton = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 46);
                shareButtonTabButton.setText(RestaurantCanvas.getTextWithId(164));
                shareButtonTabButton.setPallate(9);

                TextControl shareButtonTabButton2 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 58);
                shareButtonTabButton2.setText(RestaurantCanvas.getTextWithId(164));
                shareButtonTabButton2.setPallate(9);

                TextControl greenTabButton3 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 100);
                greenTabButton3.setText(RestaurantCanvas.getTextWithId(166));
                greenTabButton3.setPallate(9);

                TextControl greenTabButton4 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 70);
                greenTabButton4.setText(RestaurantCanvas.getTextWithId(166));
                greenTabButton4.setPallate(9);

                TextControl xpbarButton = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 64);
                xpbarButton.setText(RestaurantCanvas.getTextWithId(165));
                xpbarButton.setPallate(9);

                MultilineTextControl xpbarbutton2 = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 185);
                xpbarbutton2.setText(RestaurantCanvas.getTextWithId(165));
                xpbarbutton2.setPallate(9);

                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 42)).setText(RestaurantCanvas.getTextWithId(149));
                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 48)).setText(RestaurantCanvas.getTextWithId(149));
                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 54)).setText(RestaurantCanvas.getTextWithId(149));
                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 102)).setText(RestaurantCanvas.getTextWithId(149));

                //If second stage purchased then show that stage otherwise normal   
                if (getUpgrades()[5] != 0) {
                    ((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 172)).setIcon(Constants.ICON_STAGE_2.getImage());
                }

                // upgrades[9] is dish 2. While it is 0, its row shows the unlock price and hides
                // the per-unit cost label.
                if (getUpgrades()[9] == 0) { // second dish not unlocked yet
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 281)).setText(RestaurantCanvas.getTextWithId(102));
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 48)).setText(RestaurantCanvas.getTextWithId(69) + "\n" + (Constants.DISH_2_UNLOCKED_COUNT_UPGRADES[0] / 10) + " ~");
                    ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 55)).setVisible(false);
                    TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 280));
                    cost.setVisible(false);
                    // Hiding needs all three changes: invisible, excluded from the parent's wrap
                    // size, and width weight -1, so the row collapses. The show branch must
                    // reverse all three (weight back to 100), or the row keeps its collapsed or
                    // expanded size.
                    cost.setSkipParentWrapSizeCalc(true);
                    cost.setWidthWeight(-1);
                } else {
                    ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 55)).setVisible(true);
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 281)).setText(RestaurantCanvas.getTextWithId(103));
                    TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 280));
                    cost.setText(RestaurantCanvas.getTextWithId(66) + ": 2 ~");
                    cost.setPallate(13);
                    cost.setSelectionPallate(13);
                    cost.setVisible(true);
                    cost.setSkipParentWrapSizeCalc(false);
                    cost.setWidthWeight(100);
                }

                // This block fills the dish 3 row but keys on dish 2 first. While dish 2 is
                // locked, dish 3 only shows text 107 and a placeholder. Only after dish 2 is
                // unlocked does the dish 3 unlock price or unit cost appear.
                if (getUpgrades()[9] <= 0) { // second dish not unlocked yet
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 285)).setText(RestaurantCanvas.getTextWithId(107));
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 54)).setText(";   ");
                    ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 61)).setVisible(false);
                    TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 284));
                    cost.setVisible(false);
                    cost.setSkipParentWrapSizeCalc(true);
                    cost.setWidthWeight(-1);
                } else {
                    if (getUpgrades()[10] == 0) {// third dish not unlocked yet
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 285)).setText(RestaurantCanvas.getTextWithId(105));
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 101)).setText(RestaurantCanvas.getTextWithId(106));
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 54)).setText(RestaurantCanvas.getTextWithId(69) + "\n" + (Constants.DISH_3_UNLOCKED_COUNT_UPGRADES[0] / 10) + " ~");
                        ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 61)).setVisible(false);
                        TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 284));
                        cost.setVisible(false);
                        cost.setSkipParentWrapSizeCalc(true);
                        cost.setWidthWeight(-1);
                        // Control 288 belongs to the dish 4 row. It is hidden here as well, and
                        // the dish 4 block below sets it again based on upgrades[10] and
                        // upgrades[11].
                        TextControl tf = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 288);
                        tf.setVisible(false);
                        tf.setSkipParentWrapSizeCalc(true);
                        tf.setWidthWeight(-1);

                    } else {
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 285)).setText(RestaurantCanvas.getTextWithId(103));
                        ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 61)).setVisible(true);
                        TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 284));
                        cost.setText(RestaurantCanvas.getTextWithId(66) + ": 5 ~");
                        cost.setPallate(13);
                        cost.setSelectionPallate(13);
                        cost.setVisible(true);
                        cost.setSkipParentWrapSizeCalc(false);
                        cost.setWidthWeight(100);
                    }
                }

                // Dish 4 row, gated on dish 3 in the same way that dish 3 is gated on dish 2.
                if (getUpgrades()[10] <= 0) {// third dish not unlocked yet
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 101)).setText(RestaurantCanvas.getTextWithId(106));
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 102)).setText(";   ");
                    ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 67)).setVisible(false);
                    TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 288));
                    cost.setVisible(false);
                    cost.setSkipParentWrapSizeCalc(true);
                    cost.setWidthWeight(-1);
                } else {
                    if (getUpgrades()[11] == 0) {// fourth dish not unlocked yet
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 101)).setText(RestaurantCanvas.getTextWithId(108));
                        MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 102);
                        // Normal builds price the dish 4 unlock in coins, shown divided by 10 with
                        // "~". In-app-purchase builds price it in gems, shown undivided with "`",
                        // matching the gem check in case 292.
                        if (!Constants.isInAppPurchaseBuild) {
                            tf.setText(RestaurantCanvas.getTextWithId(69) + "\n" + (Constants.DISH_4_UNLOCKED_COUNT_UPGRADES[0] / 10) + " ~");
                        } else {
                            tf.setText(RestaurantCanvas.getTextWithId(69) + "\n" + (Constants.DISH_4_UNLOCKED_COUNT_UPGRADES_GEMS[0]) + " `");
                        }
                        ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 67)).setVisible(false);
                        TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 288));
                        cost.setVisible(false);
                        cost.setSkipParentWrapSizeCalc(true);
                        cost.setWidthWeight(-1);

                    } else {
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 101)).setText(RestaurantCanvas.getTextWithId(103));
                        ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 67)).setVisible(true);
                        TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 288));
                        cost.setText(RestaurantCanvas.getTextWithId(66) + ": 10 ~");

                        cost.setPallate(13);
                        cost.setSelectionPallate(13);
                        cost.setVisible(true);
                        cost.setSkipParentWrapSizeCalc(false);
                        cost.setWidthWeight(100);
                    }
                }

                //Update Curent Income
                TextControl incomeTf = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                incomeTf.setPallate(9);
                // Income is kept in tenths and shown with one decimal place. For example, 1234
                // shows as "123.4".
                incomeTf.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 231)).setPallate(9);
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 231)).setText(ShopSerialize.getTOTAL_GEMS() + "");

                //Set the cost rate of all the uspgrades            
                TextControl tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 25));
                // Normal builds show every upgrade priced in coins. The array index is the current
                // level of the item, so each price table needs at least as many entries as its
                // cap. Caps: fridge 3, table 6, fountain 1, garden 2, counter 5, painting 1,
                // musicians 2, tiles 5. At the cap the button gets the disabled image and text 109
                // instead of a price.
                if (!Constants.isInAppPurchaseBuild) {
                    if (getUpgrades()[1] < 3) {
                        // Prices are kept in tenths and shown as whole units with the remainder
                        // dropped. For example, 1255 shows as "125 ~".
                        tableCost.setText((Constants.FIDGE_UPGRADES[getUpgrades()[1]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 75));
                    if (getUpgrades()[0] < 6) {
                        tableCost.setText((Constants.TABLE_UPGRADES[getUpgrades()[0]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 78));
                    if (getUpgrades()[2] < 1) {
                        tableCost.setText((Constants.FOUNTAIN_UPGRADES[getUpgrades()[2]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 81));
                    if (getUpgrades()[3] < 2) {
                        tableCost.setText((Constants.GARDEN_UPGRADES[getUpgrades()[3]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 183));
                    if (getUpgrades()[7] < 5) {
                        tableCost.setText((Constants.COUNTER_UPGRADES[getUpgrades()[7]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 133));
                    if (getUpgrades()[4] < 1) {
                        tableCost.setText((Constants.PAINTING_UPGRADES[getUpgrades()[4]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 136));
                    if (getUpgrades()[5] < 2) {
                        tableCost.setText((Constants.MUSICIANS_UPGRADES[getUpgrades()[5]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 139));
                    if (getUpgrades()[6] < 5) {
                        tableCost.setText((Constants.TILES_UPGRADES[getUpgrades()[6]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }
                } else {
                    //Set the cost rate of all the uspgrades            
                    if (getUpgrades()[1] < 3) {
                        // tableCost still points at control 25 from the lookup above, so the
                        // fridge label is written here without a second findControl. Keep that
                        // lookup ahead of this branch.
                        if (Constants.FIDGE_UPGRADES_TYPES[getUpgrades()[1]] == 0) {
                            tableCost.setText((Constants.FIDGE_UPGRADES[getUpgrades()[1]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.FIDGE_UPGRADES_GEMS[getUpgrades()[1]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 75));
                    if (getUpgrades()[0] < 6) {
                        if (Constants.TABLE_UPGRADES_TYPES[getUpgrades()[0]] == 0) {
                            tableCost.setText((Constants.TABLE_UPGRADES[getUpgrades()[0]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.TABLE_UPGRADES_GEMS[getUpgrades()[0]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 78));
                    if (getUpgrades()[2] < 1) {
                        if (Constants.FOUNTAIN_UPGRADES_TYPES[getUpgrades()[2]] == 0) {
                            tableCost.setText((Constants.FOUNTAIN_UPGRADES[getUpgrades()[2]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.FOUNTAIN_UPGRADES_GEMS[getUpgrades()[2]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 81));
                    if (getUpgrades()[3] < 2) {
                        if (Constants.GARDEN_UPGRADES_TYPES[getUpgrades()[3]] == 0) {
                            tableCost.setText((Constants.GARDEN_UPGRADES[getUpgrades()[3]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.GARDEN_UPGRADES_GEMS[getUpgrades()[3]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 183));
                    if (getUpgrades()[7] < 5) {
                        if (Constants.COUNTER_UPGRADES_TYPES[getUpgrades()[7]] == 0) {
                            tableCost.setText((Constants.COUNTER_UPGRADES[getUpgrades()[7]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.COUNTER_UPGRADES_GEMS[getUpgrades()[7]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 133));
                    if (getUpgrades()[4] < 1) {
                        if (Constants.PAINTING_UPGRADES_TYPES[getUpgrades()[4]] == 0) {
                            tableCost.setText((Constants.PAINTING_UPGRADES[getUpgrades()[4]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.PAINTING_UPGRADES_GEMS[getUpgrades()[4]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 136));
                    if (getUpgrades()[5] < 2) {
                        if (Constants.MUSICIANS_UPGRADES_TYPES[getUpgrades()[5]] == 0) {
                            tableCost.setText((Constants.MUSICIANS_UPGRADES[getUpgrades()[5]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.MUSICIANS_UPGRADES_GEMS[getUpgrades()[5]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 139));
                    if (getUpgrades()[6] < 5) {
                        if (Constants.TILES_UPGRADES_TYPES[getUpgrades()[6]] == 0) {
                            tableCost.setText((Constants.TILES_UPGRADES[getUpgrades()[6]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.TILES_UPGRADES_GEMS[getUpgrades()[6]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }
                }

                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 106)).setText("" + Constants.DISH_COUNT[Constants.DISH_1_ID]);
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 141)).setText(Constants.DISH_COUNT[Constants.DISH_2_ID]+ "");
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 143)).setText(Constants.DISH_COUNT[Constants.DISH_3_ID]+ "");
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 147)).setText((Constants.DISH_COUNT[Constants.DISH_4_ID]) + "");
                disableDishes();
                setTexts();
                try {
                    // An exception here is printed and swallowed, so the rest of step 19 still
                    // runs and the screen can open without those icons.
                    loadIcons();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                enableDishContainers();

                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 35);
                tf1.setFont(Constants.gTitleFont);
                tf1.setSelectionFont(Constants.gTitleFont);
                tf1.setPallate(6);
                tf1.setSelectionPallate(6);
                tf1.setText(RestaurantCanvas.getTextWithId(63));

                tf1.setFont(Constants.gTitleFont);
                tf1.setSelectionFont(Constants.gTitleFont);
                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36);

                tf2.setPallate(6);
                tf2.setSelectionPallate(6);
                tf2.setText(RestaurantCanvas.getTextWithId(64));

                // With fewer than 2 dishes unlocked, scrolling of container 6 is turned off. Both
                // branches set the same scroll type, and only the disable flag differs.
                if (getDishUnlockedCount() < 2) {
                    ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 6);
                    scontainer.setScrollType(2);
                    scontainer.setDisableScroll(true);
                } else {
                    ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 6);
                    scontainer.setScrollType(2);
                    scontainer.setDisableScroll(false);
                }

                TabPane tp1 = ((TabPane) com.garlevel.miniframework.Util.findControl(menuContainer, 3));
                tp1.getTabButton().setFont(Constants.gTitleFont);
                tp1.setPallet(6);
                tp1.setSelectionPallet(6);
                tp1.getTabButton().setHighlightPallet(6);
                tp1.setText(RestaurantCanvas.getTextWithId(65));

                tp1 = ((TabPane) com.garlevel.miniframework.Util.findControl(menuContainer, 5));
                tp1.getTabButton().setFont(Constants.gTitleFont);
                tp1.setPallet(6);
                tp1.setSelectionPallet(6);
                tp1.getTabButton().setHighlightPallet(6);
                tp1.setText(RestaurantCanvas.getTextWithId(66));

                tp1 = ((TabPane) com.garlevel.miniframework.Util.findControl(menuContainer, 7));
                tp1.getTabButton().setFont(Constants.gTitleFont);
                tp1.setPallet(6);
                tp1.setSelectionPallet(6);
                tp1.getTabButton().setHighlightPallet(6);
                tp1.setText(RestaurantCanvas.getTextWithId(67));

                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 41)).setText(RestaurantCanvas.getTextWithId(103));
                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 42)).setText(RestaurantCanvas.getTextWithId(149));

                {
                    TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 277));
                    cost.setText(RestaurantCanvas.getTextWithId(66) + ": 1 ~");
                    cost.setPallate(13);
                    cost.setSelectionPallate(13);
                    cost.setVisible(true);
                    cost.setSkipParentWrapSizeCalc(false);
                    cost.setWidthWeight(100);
                }

                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 211)).setText(RestaurantCanvas.getTextWithId(22));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 213)).setText(RestaurantCanvas.getTextWithId(14));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 215)).setText(RestaurantCanvas.getTextWithId(26));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 217)).setText(RestaurantCanvas.getTextWithId(28));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 219)).setText(RestaurantCanvas.getTextWithId(31));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 221)).setText(RestaurantCanvas.getTextWithId(33));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 223)).setText(RestaurantCanvas.getTextWithId(36));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 225)).setText(RestaurantCanvas.getTextWithId(41));
                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 232)).setText(RestaurantCanvas.getTextWithId(198));

                // Tutorial gating, checked in order with the first match winning. Day 0 with buy
                // help unseen locks to tab 0. Day 1 with price help unseen and dish 1 priced under
                // 15 locks to tab 1. Day 2 with upgrade help unseen locks to tab 2. Otherwise
                // navigation is free.
                if (getCurrenntDay() == 0 && ShopSerialize.isHELP_BUY_DISH_SHOWN() == false) {
                    TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                    tabControl.setBlockTapPaneNavigation(true);
                    tabControl.setSelectedIndex(0);

                    ((Container) com.garlevel.miniframework.Util.findControl(menuContainer, 43)).setSelectable(false);
                    TextControl dishTF = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36);
                    dishTF.setSelectable(false);
                    ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 4);
                    scontainer.setScrollType(2);
                    scontainer.setDisableScroll(true);
                } else if ((getCurrenntDay() == 1 && ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN() == false) && getDishPrice()[Constants.DISH_1_ID] < 15) {
                    TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                    tabControl.setBlockTapPaneNavigation(true);
                    tabControl.setSelectedIndex(1);

                    // Inside this branch the dish 1 price is already under 15, so this reduces to:
                    // control 36 is unselectable exactly while the buy-dish help is unseen.
                    if (!(getDishPrice()[Constants.DISH_1_ID] >= 15 || ShopSerialize.isHELP_BUY_DISH_SHOWN() == true)) {
                        ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36)).setSelectable(false);
                    } else {
                        ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36)).setSelectable(true);
                    }

                    ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 4);
                    scontainer.setScrollType(2);
                    scontainer.setDisableScroll(false);

                } else if ((getCurrenntDay() == 2 && ShopSerialize.isHELP_UPGRADES() == false)) {

                    TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                    tabControl.setBlockTapPaneNavigation(true);
                    tabControl.setSelectedIndex(2);

                    // Inside this branch isHELP_UPGRADES() is already false, so this reduces to:
                    // control 36 stays unselectable while upgrades[4] is 0.
                    if (getUpgrades()[4] == 0 && ShopSerialize.isHELP_UPGRADES() == false) {
                        ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36)).setSelectable(false);
                    } else {
                        ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36)).setSelectable(true);
                    }

                    ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 8);
                    scontainer.setScrollType(2);
                    scontainer.setDisableScroll(true);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 25)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 183)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 75)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 78)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 81)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 136)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 139)).setSelectable(false);
                } else {
                    // Reached on any day once no tutorial branch applies. The day-1 price help is
                    // then marked seen and saved, even if day 1 was never played with it.
                    ShopSerialize.setHELP_INCREASE_DISH_PRICE_SHOWN(true);
                    RestaurantCanvas.saveRms();
                    TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                    tabControl.setBlockTapPaneNavigation(false);
                    tabControl.setSelectedIndex(0);
                }

                // Highlighting runs only for restaurant 0. The scroll target is the Y of the
                // button's fourth ancestor, so this depends on the exact nesting of the menu
                // layout. Adding or removing a wrapper level around upgrade buttons shifts the
                // scrolled position.
                if (recomendedUpgradeIndex != -1 && getRestaurantID() == 0) {
                    TextControl recommendButton = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, recomendedUpgradeIndex);
                    recommendButton.setControlGlowing(true);
                    ScrollableContainer upgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 8);
                    com.garlevel.miniframework.Util.selectControl(recommendButton);
                    System.out.println("------------------ parent id "+ recommendButton.getParent().getParent().getParent().getId());
                    upgradeContainer.setStaticScrolledPos(recommendButton.getParent().getParent().getParent().getParent().getY());
                }
                // Normal builds hide the gem shop entry and drop it from layout sizing. Case 230
                // also ignores taps there unless the build is in-app-purchase.
                if (!Constants.isInAppPurchaseBuild) {
                    ScrollableContainer shopContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 230);
                    shopContainer.setVisible(false);
                    shopContainer.setSkipParentWrapSizeCalc(true);
                }
                // Must run after all text, visibility and width changes above, so that layout uses
                // final sizes. The event handler is attached afterwards.
                com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                menuContainer.setEventManager(new EventManager() {
                    public void event(Event event) {
                        // Only events with id 4 are acted on. All others pass through unhandled.
                        if (event.getEventId() == 4) {
                            switch (event.getSource().getId()) {
                                case 35:
                                    SoundManager.getInstance().playSound(3);
                                    unloadMenu();
                                    MultilineTextControl anothertips = ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4));
                                    // A non-zero fridge level (upgrades[1]) picks from
                                    // MENU_LOADING_TIPS_Index. Level 0 picks from
                                    // MENU_LOADING_TIPS_Index_AFTER_FIRDGE.
                                    if (getUpgrades()[1] != 0) {
                                        anothertips.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[com.garlevel.util.Util.getRandomNumber(0, Constants.MENU_LOADING_TIPS_Index.length)]));
                                    } else {
                                        anothertips.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE[com.garlevel.util.Util.getRandomNumber(0, Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE.length)]));
                                    }
                                    com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
                                    RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(7);
                                    // moneyInvestedBuyingDish is every dish purchase made since
                                    // step 0 of this load. Leaving through control 35 adds it all
                                    // back to income before saving. Dish stock counts are not
                                    // touched here.
                                    setTotalIncome(getTotalIncome() + moneyInvestedBuyingDish);
                                    RestaurantCanvas.saveRms();

                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();

                                    break;

                                case 36:
                                    SoundManager.getInstance().playSound(3);
                                    if (!Constants.isInAppPurchaseBuild) {
                                        int count = 0;
                                        for (int i = 0; i < Constants.DISH_COUNT.length; i++) {
                                            count += Constants.DISH_COUNT[i];
                                        }
                                        // Starting the day needs at least one dish in stock across
                                        // all dish types. With stock, the menu is unloaded, saved,
                                        // music stopped and state 0 entered. With none, the "no
                                        // stock" popup is shown and stockNotBaught is set.
                                        if (count > 0) {
                                            unloadMenu();
                                            RestaurantCanvas.saveRms();

                                            SoundManager.getInstance().stopSound();
                                            setState(0);
                                            MultilineTextControl anothertipsTF = ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4));
                                            // Days below the tip table length get the tip for that
                                            // day. Later days pick a tip at random from the same
                                            // table.
                                            if (getCurrenntDay() < Constants.INGAME_LOADING_TIPS_Index.length) {
                                                anothertipsTF.setText(RestaurantCanvas.getTextWithId(Constants.INGAME_LOADING_TIPS_Index[getCurrenntDay()]));
                                            } else {
                                                anothertipsTF.setText(RestaurantCanvas.getTextWithId(Constants.INGAME_LOADING_TIPS_Index[com.garlevel.util.Util.getRandomNumber(0, Constants.INGAME_LOADING_TIPS_Index.length)]));
                                            }
                                            com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
                                        } else {
                                            // With no stock on the day-1 price tutorial, the
                                            // tutorial is abandoned rather than left blocking. Tab
                                            // navigation and scrolling are unlocked again, and the
                                            // help flag is set and saved, so it is not offered
                                            // again.
                                            if ((getCurrenntDay() == 1 && ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN() == false)) {
                                                TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                                                tabControl.setSelectedIndex(0);
                                                tabControl.setBlockTapPaneNavigation(false);
                                                ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 4);
                                                scontainer.setScrollType(2);
                                                scontainer.setDisableScroll(false);
                                                ShopSerialize.setHELP_INCREASE_DISH_PRICE_SHOWN(true);
                                                RestaurantCanvas.saveRms();
                                            }
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(110));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            SoundManager.getInstance().playSound(10);
                                            stockNotBaught = true;
                                            setState(7);
                                        }
                                    } else {
                                        int count = 0;
                                        for (int i = 0; i < Constants.DISH_COUNT.length; i++) {
                                            count += Constants.DISH_COUNT[i];
                                        }
                                        if (count > 0) {
                                            unloadMenu();
                                            RestaurantCanvas.saveRms();

                                            SoundManager.getInstance().stopSound();
                                            // The in-app-purchase branch is the same as the normal
                                            // one, except that the no-stock popup also hides
                                            // controls 16 and 6.
                                            setState(0);
                                            MultilineTextControl anothertipsTF = ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4));
                                            if (getCurrenntDay() < Constants.INGAME_LOADING_TIPS_Index.length) {
                                                anothertipsTF.setText(RestaurantCanvas.getTextWithId(Constants.INGAME_LOADING_TIPS_Index[getCurrenntDay()]));
                                            } else {
                                                anothertipsTF.setText(RestaurantCanvas.getTextWithId(Constants.INGAME_LOADING_TIPS_Index[com.garlevel.util.Util.getRandomNumber(0, Constants.INGAME_LOADING_TIPS_Index.length)]));
                                            }
                                            com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
                                        } else {
                                            if ((getCurrenntDay() == 1 && ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN() == false)) {
                                                TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                                                tabControl.setSelectedIndex(0);
                                                tabControl.setBlockTapPaneNavigation(false);
                                                ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 4);
                                                scontainer.setScrollType(2);
                                                scontainer.setDisableScroll(false);
                                                ShopSerialize.setHELP_INCREASE_DISH_PRICE_SHOWN(true);
                                                RestaurantCanvas.saveRms();
                                            }
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(110));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            stockNotBaught = true;
                                            SoundManager.getInstance().playSound(10);
                                            setState(7);
                                        }
                                    }

                                    // Leaving price-change mode whenever the start button is
                                    // pressed, whether or not the day actually started.
                                    if (canChangePrice) {
                                        setCanChangePrice(false);
                                    }
                                    // Relayout while keeping the scroll offset: take the backup
                                    // first and restore it after prepareDisplay. prepareDisplay
                                    // alone would reset the list position. The same three calls
                                    // close several cases below.
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();

                                    break;

                                case 139://Tiles
                                    SoundManager.getInstance().playSound(3);
                                    // Level cap for tiles is 5. The early return keeps the level
                                    // from indexing past the end of TILES_UPGRADES and
                                    // TILES_UPGRADES_GEMS. Each upgrade case has its own cap,
                                    // which must match the cap used for its label in step 19.
                                    if (getUpgrades()[6] >= 5) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.TILES_UPGRADES[getUpgrades()[6]]) {
                                            // Only the id of the pressed button is recorded here
                                            // and state 9 is entered. No money or level changes
                                            // until the confirmation is accepted, and the confirm
                                            // handler uses controlId to know which item to buy.
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(127));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        // In in-app-purchase builds each upgrade level has a
                                        // currency type: 0 means coins from TILES_UPGRADES, any
                                        // other value means gems from TILES_UPGRADES_GEMS. The
                                        // same rule is used for every upgrade case below and for
                                        // the button labels in step 19.
                                        if (Constants.TILES_UPGRADES_TYPES[getUpgrades()[6]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.TILES_UPGRADES[getUpgrades()[6]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(127));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            // Gem totals are compared in whole gems while the gem
                                            // price table holds tenths. For example, a table entry
                                            // of 50 needs 5 gems, which is the same "5 `" shown on
                                            // the button.
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.TILES_UPGRADES_GEMS[getUpgrades()[6]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(127));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                case 32:
                                    SoundManager.getInstance().playSound(3);
                                    // Only in-app-purchase builds react. In normal builds this
                                    // just relays out the menu.
                                    if (Constants.isInAppPurchaseBuild) {
                                        setState(12);
                                    }
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();

                                    break;
                                case 230:
                                    SoundManager.getInstance().playSound(3);
                                    if (Constants.isInAppPurchaseBuild) {
                                        RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(18);
                                    }
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();
                                    break;
                                // Opens Constants.clickable_link with an ACTION_VIEW intent, but
                                // only when PriceSetterControl.helpAds is false. Failures are
                                // printed and swallowed (for example, no app able to handle the
                                // link), so the menu stays usable.
                                case 299:
                                    try {
                                        if (PriceSetterControl.helpAds == false) {
                                            Analytics.zeroEvent();
                                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.clickable_link));

                                            GameActivity.getInstance().startActivity(browse);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;

                                case 75://Table
                                    SoundManager.getInstance().playSound(3);
                                    // Table level cap is 6. Going past it would index beyond
                                    // TABLE_UPGRADES and TABLE_UPGRADES_TYPES.
                                    if (getUpgrades()[0] >= 6) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.TABLE_UPGRADES[getUpgrades()[0]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(122));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.TABLE_UPGRADES_TYPES[getUpgrades()[0]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.TABLE_UPGRADES[getUpgrades()[0]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(122));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            // Table gem price check, in whole gems against the
                                            // tenths table. The same rule applies to fountain,
                                            // garden, counter, fridge, painting and musicians.
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.TABLE_UPGRADES_GEMS[getUpgrades()[0]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(122));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                case 78: //Fountain
                                    SoundManager.getInstance().playSound(3);
                                    // Fountain has a single level. Any level of 1 or more means it
                                    // is already owned and the tap is ignored.
                                    if (getUpgrades()[2] >= 1) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.FOUNTAIN_UPGRADES[getUpgrades()[2]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(123));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.FOUNTAIN_UPGRADES_TYPES[getUpgrades()[2]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.FOUNTAIN_UPGRADES[getUpgrades()[2]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(123));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.FOUNTAIN_UPGRADES_GEMS[getUpgrades()[2]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(123));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }
                                    break;

                                case 81: // Garden
                                    SoundManager.getInstance().playSound(3);
                                    // Garden level cap is 2.
                                    if (getUpgrades()[3] >= 2) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.GARDEN_UPGRADES[getUpgrades()[3]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(124));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.GARDEN_UPGRADES_TYPES[getUpgrades()[3]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.GARDEN_UPGRADES[getUpgrades()[3]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(124));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.GARDEN_UPGRADES_GEMS[getUpgrades()[3]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(124));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }
                                    break;

                                case 289:
                                    SoundManager.getInstance().playSound(3);
                                    if (ShopSerialize.TOTAL_INCOME >= Constants.DISH_BASE_PRICE[Constants.DISH_1_ID] * Constants.BUY_COUNT) {
                                        // The day-0 tutorial is checked before any money moves.
                                        // Once dish 1 stock is exactly 2 and the buy-dish help is
                                        // unseen, further buys are refused. Only control 36 stays
                                        // selectable, which forces the player on. The early return
                                        // also skips the scroll-preserving relayout at the end of
                                        // this case.
                                        if (getCurrenntDay() == 0 && (Constants.DISH_COUNT[Constants.DISH_1_ID] == 2) && ShopSerialize.isHELP_BUY_DISH_SHOWN() == false) {
                                            ((Container) com.garlevel.miniframework.Util.findControl(menuContainer, 37)).setSelectable(false);
                                            ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36)).setSelectable(true);
                                            return;
                                        } else {
                                            SoundManager.getInstance().playSound(8);
                                            // Stock, income and the session refund total all move
                                            // by the same amount, base price times BUY_COUNT. For
                                            // example, a base price of 30 with BUY_COUNT 1 takes
                                            // 30 tenths (3.0) off income. The save follows
                                            // straight away, so the purchase persists even if the
                                            // screen is left abruptly.
                                            Constants.DISH_COUNT[Constants.DISH_1_ID] += Constants.BUY_COUNT;
                                            ShopSerialize.TOTAL_INCOME -= Constants.DISH_BASE_PRICE[Constants.DISH_1_ID] * Constants.BUY_COUNT;
                                            moneyInvestedBuyingDish += Constants.DISH_BASE_PRICE[Constants.DISH_1_ID] * Constants.BUY_COUNT;
                                            RestaurantCanvas.saveRms();
                                            TextControl incomeTextControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                                            // Redrawn straight away because TOTAL_INCOME was just
                                            // reduced. The same tenths formatting is used as in
                                            // step 19.
                                            incomeTextControl.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + (ShopSerialize.TOTAL_INCOME % 10));

                                            TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 106));
                                            // Stock counts from 0 to 9 are zero-padded to two
                                            // digits: 7 shows as "07", while 12 shows as "12".
                                            if ((Constants.DISH_COUNT[Constants.DISH_1_ID] / 10) != 0) {
                                                cost.setText(Constants.DISH_COUNT[Constants.DISH_1_ID] + "");
                                            } else {
                                                cost.setText("0" + Constants.DISH_COUNT[Constants.DISH_1_ID]);
                                            }

                                            // The effect position is only captured when no effect
                                            // is running, so rapid purchases do not move an effect
                                            // already in progress. Step 23 of the loader sets the
                                            // flag back to true.
                                            if (isDecrementEffectover) {
                                                setIsDecrementEffectover(false);
                                                effect_X = com.garlevel.miniframework.Util.getActualX(cost);
                                                // The effect anchor is the label's left edge at its
                                                // vertical middle. For example, a label at Y 200
                                                // that is 30 high gives effect_Y 215.
                                                effect_Y = com.garlevel.miniframework.Util.getActualY(cost) + (cost.getHeight() >> 1);
                                            }
                                            // These tutorial branches test exact stock values (1,
                                            // 2, 6, 9, 15) after adding BUY_COUNT. They fire only
                                            // when a purchase lands exactly on that count, so
                                            // changing BUY_COUNT changes which of them can ever
                                            // trigger.
                                            if (getCurrenntDay() == 0 && Constants.DISH_COUNT[Constants.DISH_1_ID] == 1 && ShopSerialize.isHELP_BUY_DISH_SHOWN() == false) {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(117));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(false);
                                                tf1.setSkipParentWrapSizeCalc(true);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            } else if (getCurrenntDay() == 0 && Constants.DISH_COUNT[Constants.DISH_1_ID] == 2 && ShopSerialize.isHELP_BUY_DISH_SHOWN() == false) {
                                                ((Container) com.garlevel.miniframework.Util.findControl(menuContainer, 37)).setSelectable(false);
                                                TextControl dishTF = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36);
                                                dishTF.setSelectable(true);
                                                dishTF.setSelectable(true);

                                            } else if ((getCurrenntDay() == 1) && Constants.DISH_COUNT[Constants.DISH_1_ID] == 1 && ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN() == false) {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(118));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(false);
                                                tf1.setSkipParentWrapSizeCalc(true);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);

                                            } else if ((!(ShopSerialize.isHELP_REFRIDGERATOR_SHOWN() == true || !(getCurrenntDay() == 1 && Constants.DISH_COUNT[Constants.DISH_1_ID] == 6) && (!(getCurrenntDay() == 2 && Constants.DISH_COUNT[Constants.DISH_1_ID] == 9) && (!(getCurrenntDay() == 3 && Constants.DISH_COUNT[Constants.DISH_1_ID] == 15)))))) {
                                                ShopSerialize.setHELP_REFRIDGERATOR_SHOWN(true);
                                                RestaurantCanvas.saveRms();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(119));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(false);
                                                tf1.setSkipParentWrapSizeCalc(true);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    } else {
                                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                        MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                        tf.setVisible(false);
                                        tf.setSkipParentWrapSizeCalc(true);
                                        TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                        tf1.setVisible(true);
                                        tf1.setSkipParentWrapSizeCalc(false);
                                        TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                        tf2.setVisible(false);
                                        tf2.setSkipParentWrapSizeCalc(true);
                                        ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                        ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                        TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                        closeButton.setFont(Constants.gTitleFont);
                                        closeButton.setPallate(6);
                                        closeButton.setSelectionPallate(6);
                                        closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                        ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                        setState(7);
                                    }
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();

                                    break;

                                case 290:
                                    SoundManager.getInstance().playSound(3);
                                    // Only a value of exactly 1 counts as unlocked here. Any other
                                    // value, including 0, takes the unlock path in the outer else.
                                    // In that path the price is compared against
                                    // DISH_2_UNLOCKED_COUNT_UPGRADES[0] and the purchase itself
                                    // waits for confirmation in state 9.
                                    if (getUpgrades()[9] == 1) {
                                        if (ShopSerialize.TOTAL_INCOME < Constants.DISH_BASE_PRICE[Constants.DISH_2_ID] * Constants.BUY_COUNT) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(true);
                                            tf1.setSkipParentWrapSizeCalc(false);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        } else if (getUpgrades()[9] == 0) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(115));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                            return;
                                        } else {
                                            SoundManager.getInstance().playSound(8);
                                            Constants.DISH_COUNT[Constants.DISH_2_ID] += Constants.BUY_COUNT;
                                            ShopSerialize.TOTAL_INCOME -= Constants.DISH_BASE_PRICE[Constants.DISH_2_ID] * Constants.BUY_COUNT;
                                            moneyInvestedBuyingDish += Constants.DISH_BASE_PRICE[Constants.DISH_2_ID] * Constants.BUY_COUNT;
                                            RestaurantCanvas.saveRms();

                                            TextControl incomeTextControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                                            incomeTextControl.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + (ShopSerialize.TOTAL_INCOME % 10));

                                            TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 141));

                                            if ((Constants.DISH_COUNT[Constants.DISH_2_ID] / 10) != 0) {
                                                cost.setText(Constants.DISH_COUNT[Constants.DISH_2_ID] + "");
                                            } else {
                                                cost.setText("0" + Constants.DISH_COUNT[Constants.DISH_2_ID]);
                                            }
                                            if (isDecrementEffectover) {
                                                setIsDecrementEffectover(false);
                                                effect_X = com.garlevel.miniframework.Util.getActualX(cost);
                                                effect_Y = com.garlevel.miniframework.Util.getActualY(cost) + (cost.getHeight() >> 1);
                                            }

                                        }
                                    } else {
                                        // Dish 2 unlock is priced in coins only, with no gem path,
                                        // and the cost is compared in tenths against TOTAL_INCOME.
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.DISH_2_UNLOCKED_COUNT_UPGRADES[0]) {

                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(116));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(true);
                                            tf1.setSkipParentWrapSizeCalc(false);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    }

                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();
                                    break;

                                case 291:
                                    SoundManager.getInstance().playSound(3);
                                    // As for dish 2: exactly 1 means unlocked and buyable; any
                                    // other value goes to the unlock confirmation path, priced
                                    // from DISH_3_UNLOCKED_COUNT_UPGRADES[0].
                                    if (getUpgrades()[10] == 1) {
                                        if (ShopSerialize.TOTAL_INCOME < Constants.DISH_BASE_PRICE[Constants.DISH_3_ID] * Constants.BUY_COUNT) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(true);
                                            tf1.setSkipParentWrapSizeCalc(false);

                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);

                                        } else if (getUpgrades()[10] == 0) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(113));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                            return;
                                        } else {
                                            SoundManager.getInstance().playSound(8);

                                            Constants.DISH_COUNT[Constants.DISH_3_ID] += Constants.BUY_COUNT;
                                            ShopSerialize.TOTAL_INCOME -= Constants.DISH_BASE_PRICE[Constants.DISH_3_ID] * Constants.BUY_COUNT;
                                            moneyInvestedBuyingDish += Constants.DISH_BASE_PRICE[Constants.DISH_3_ID] * Constants.BUY_COUNT;
                                            RestaurantCanvas.saveRms();

                                            TextControl incomeTextControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                                            incomeTextControl.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + (ShopSerialize.TOTAL_INCOME % 10));
                                            TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 143));
                                            if ((Constants.DISH_COUNT[Constants.DISH_3_ID] / 10) != 0) {
                                                cost.setText(Constants.DISH_COUNT[Constants.DISH_3_ID] + "");
                                            } else {
                                                cost.setText("0" + Constants.DISH_COUNT[Constants.DISH_3_ID]);
                                            }

                                            if (isDecrementEffectover) {
                                                setIsDecrementEffectover(false);
                                                effect_X = com.garlevel.miniframework.Util.getActualX(cost);
                                                effect_Y = com.garlevel.miniframework.Util.getActualY(cost) + (cost.getHeight() >> 1);
                                            }
                                        }
                                    } else {
                                        // Dish 3 unlock is likewise coins only.
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.DISH_3_UNLOCKED_COUNT_UPGRADES[0]) {

                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(114));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(true);
                                            tf1.setSkipParentWrapSizeCalc(false);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    }
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();
                                    break;

                                case 292:
                                    SoundManager.getInstance().playSound(3);
                                    // As for dish 2: exactly 1 means unlocked. The unlock path
                                    // below charges coins in normal builds and gems in
                                    // in-app-purchase builds.
                                    if (getUpgrades()[11] == 1) {
                                        if (ShopSerialize.TOTAL_INCOME < Constants.DISH_BASE_PRICE[Constants.DISH_4_ID] * Constants.BUY_COUNT) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(true);
                                            tf1.setSkipParentWrapSizeCalc(false);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);

                                        } else if (getUpgrades()[11] == 0) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(111));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            // Here the layout is realigned before the corner
                                            // drawing is turned off, the reverse of the order used
                                            // elsewhere in this handler.
                                            ScrollableContainer cornerContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            cornerContainer.disablePaintConrnerPng();
                                            setState(7);
                                            return;
                                        } else {
                                            SoundManager.getInstance().playSound(8);
                                            Constants.DISH_COUNT[Constants.DISH_4_ID] += Constants.BUY_COUNT;
                                            ShopSerialize.TOTAL_INCOME -= Constants.DISH_BASE_PRICE[Constants.DISH_4_ID] * Constants.BUY_COUNT;
                                            moneyInvestedBuyingDish += Constants.DISH_BASE_PRICE[Constants.DISH_4_ID] * Constants.BUY_COUNT;
                                            RestaurantCanvas.saveRms();
                                            TextControl incomeTextControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                                            incomeTextControl.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + (ShopSerialize.TOTAL_INCOME % 10));

                                            TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 147));

                                            if ((Constants.DISH_COUNT[Constants.DISH_4_ID] / 10) != 0) {
                                                cost.setText(Constants.DISH_COUNT[Constants.DISH_4_ID] + "");
                                            } else {
                                                cost.setText("0" + Constants.DISH_COUNT[Constants.DISH_4_ID]);
                                            }
                                            if (isDecrementEffectover) {
                                                setIsDecrementEffectover(false);
                                                effect_X = com.garlevel.miniframework.Util.getActualX(cost);
                                                effect_Y = com.garlevel.miniframework.Util.getActualY(cost) + (cost.getHeight() >> 1);
                                            }
                                        }
                                    } else {
                                        if (!Constants.isInAppPurchaseBuild) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.DISH_4_UNLOCKED_COUNT_UPGRADES[0]) {

                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(112));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(false);
                                                tf1.setSkipParentWrapSizeCalc(true);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            // The gem unlock price is compared without dividing by
                                            // 10, matching how the label in step 19 shows
                                            // DISH_4_UNLOCKED_COUNT_UPGRADES_GEMS[0] with no
                                            // division. Upgrade gem prices, unlike this one, are
                                            // divided by 10.
                                            if (ShopSerialize.getTOTAL_GEMS() >= Constants.DISH_4_UNLOCKED_COUNT_UPGRADES_GEMS[0]) {

                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(112));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();
                                    break;

                                case 183: //Counter
                                    SoundManager.getInstance().playSound(3);
                                    // Counter level cap is 5.
                                    if (getUpgrades()[7] >= 5) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.COUNTER_UPGRADES[getUpgrades()[7]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(121));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.COUNTER_UPGRADES_TYPES[getUpgrades()[7]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.COUNTER_UPGRADES[getUpgrades()[7]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(121));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.COUNTER_UPGRADES_GEMS[getUpgrades()[7]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(121));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                case 25://fdige
                                    SoundManager.getInstance().playSound(3);
                                    // Fridge level cap is 3.
                                    if (getUpgrades()[1] >= 3) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.FIDGE_UPGRADES[getUpgrades()[1]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(120));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.FIDGE_UPGRADES_TYPES[getUpgrades()[1]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.FIDGE_UPGRADES[getUpgrades()[1]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(120));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.FIDGE_UPGRADES_GEMS[getUpgrades()[1]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(120));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                case 133: //Painting
                                    SoundManager.getInstance().playSound(3);
                                    // Painting has a single level.
                                    if (getUpgrades()[4] >= 1) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.PAINTING_UPGRADES[getUpgrades()[4]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(125));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.PAINTING_UPGRADES_TYPES[getUpgrades()[4]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.PAINTING_UPGRADES[getUpgrades()[4]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(125));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.PAINTING_UPGRADES_GEMS[getUpgrades()[4]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(125));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                case 136://Musician
                                    SoundManager.getInstance().playSound(3);
                                    // Musicians level cap is 2. A non-zero level also switches the
                                    // stage icon to ICON_STAGE_2 in step 19.
                                    if (getUpgrades()[5] >= 2) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.MUSICIANS_UPGRADES[getUpgrades()[5]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(126));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.MUSICIANS_UPGRADES_TYPES[getUpgrades()[5]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.MUSICIANS_UPGRADES[getUpgrades()[5]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(126));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.MUSICIANS_UPGRADES_GEMS[getUpgrades()[5]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(126));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                default:

                                    break;
                            }

                        }

                    }
                });

                break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

            case 20:
                // Clears the table purchase effect flag so it is not shown left over from an
                // earlier session.
                showTableBuyEffect = false;
                break;

            case 23:
                // Allows the next dish purchase to capture a fresh effect position.
                setIsDecrementEffectover(true);
                break;

            case 24:
                // Menu music (sound 0, looping) starts only while the user is present.
                if (GameActivity.isUserPresent) {
                    SoundManager.getInstance().playSound(0, true);
                }
                break;

            case 25:
                // The last useful step: leaves the loading state. The counter still advances
                // afterwards, and later calls hit default and do nothing.
                setState(5);
                break;

            default:
                break;
        }
        // The counter advances after every call, including one whose step threw and was only
        // printed. A failed step 19 is therefore not retried, and loading goes on to step 20 with
        // whatever menuContainer state it reached.
        loadingCounter++;
    }

/**
 * Drives the restaurant menu container and the "not enough" popup. On confirm, the popup picks the
 * next state from prevState, coinBuyFromState and isshowingPriceIncrease.
 */






	/**
	 * -1 means no coin purchase is pending. Case 16 stores -100 when opened from state 5 and -200
	 * otherwise. On confirm, 5 and -100 lead back to state 5, 1 and -200 to state 1 or 13, and any
	 * other value to state 3 or 13.
	 */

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



	public GTantra getCounGTantra() {
		return counGTantra;
	}






	private void paintUpgrades(Canvas c, Paint p) {
		int x = 0;
		int y = 0;

		// x moves to the right edge only when bush1 exists, and nothing is drawn without it, so a
		// missing bitmap just skips the column.
		for (int i = 0; i < Constants.VERICAL_BUSH_Y.length; i++) {
			if (bush1 != null)
				x = Constants.SCREEN_WIDTH - bush1.getWidth();
			y = Constants.getFinalY(Constants.VERICAL_BUSH_Y[i]);
			if (bush1 != null) {
				GraphicsUtil.drawBitmap(c, bush1, x, y, 0, p);
			}
		}
		x = 0;
		y = 0;
		for (int i = 0; i < Constants.HORIZONTAL_BUSH_X.length; i++) {
			if (bush2 != null)
				x = Constants.getFinalX(Constants.HORIZONTAL_BUSH_X[i]);
			y = Constants.getFinalY(Constants.HORIZONTAL_BUSH_Y);
			if (bush2 != null) {
				GraphicsUtil.drawBitmap(c, bush2, x, y, 0, p);
			}
		}

		x = Constants.getFinalX(Constants.x_Fountain);
		y = Constants.getFinalY(Constants.y_Fountain);
		if (fountain != null) {
			GraphicsUtil.drawBitmap(c, fountain, x, y, 0, p);
			// The effect is anchored at the fountain bitmap's centre, for example (x + 40, y + 30)
			// for an 80x60 image.
			fountainEffect.paint(c, (x + (fountain.getWidth() >> 1)),
					(y + (fountain.getHeight() >> 1)), true, p);
		}

		x = Constants.getFinalX(Constants.x_Painting);
		y = Constants.getFinalY(Constants.y_Painting);
		if (painting != null) {
			GraphicsUtil.drawBitmap(c, painting, x, y, 0, p);
		}

		x = Constants.getFinalX(Constants.x_Fridge);
		y = Constants.getFinalY(Constants.y_Fridge);
		if (firdge != null) {
			GraphicsUtil.drawBitmap(c, firdge, x, y, 0, p);
		}

		x = Constants.getFinalX(Constants.x_Stage);
		y = Constants.getFinalY(Constants.y_Stage);
		if (stage != null) {
			GraphicsUtil.drawBitmap(c, stage, x, y, 0, p);
			if (DrummerAnim != null) {
				// The drummer stands at the stage's left edge, half the stage height down.
				y = y + (stage.getHeight() >> 1);
				DrummerAnim.render(c, x, y, 0, true, p);
			}
			if (guitaristAnim != null) {
				// The guitarist is centred horizontally on the stage. The y shift adds to any
				// shift already made for the drummer.
				x = x + (stage.getWidth() >> 1);
				y = y + (stage.getHeight() >> 1);

				guitaristAnim.render(c,
						x - (guitaristAnim.getCurrentFrameWidth() >> 1), y, 0,
						true, p);
			}

		}

	}


	/**
	 * Slot meanings come from the branches below: 0 chairs, 1 fridge, 2 fountain, 3 bushes, 4
	 * painting, 5 stage, 6 background, 7 order counter. A value above the highest listed level
	 * falls into the final branch, except slot 0, where values outside 0..6 leave tableTantra as
	 * it was.
	 */
	private void loadUpgrades() {
		Constants.GEM_IMAGE.loadImage();
		if (getUpgrades()[1] == 0) {
			firdge = null;
		} else if (getUpgrades()[1] == 1) {
			Constants.FREEZ_1.loadImage();
			firdge = Constants.FREEZ_1.getImage();
		} else if (getUpgrades()[1] == 2) {
			Constants.FREEZ_2.loadImage();
			firdge = Constants.FREEZ_2.getImage();
		} else {
			Constants.FREEZ_3.loadImage();
			firdge = Constants.FREEZ_3.getImage();
		}

		int bgId = getUpgrades()[6];
		if (bgId == 0) {
			Constants.INGAME_BG.loadImage();
			ingameBg = Constants.INGAME_BG.getImage();
		} else if (bgId == 1) {
			Constants.INGAME_BG_1.loadImage();
			ingameBg = Constants.INGAME_BG_1.getImage();
		} else if (bgId == 2) {
			Constants.INGAME_BG_2.loadImage();
			ingameBg = Constants.INGAME_BG_2.getImage();
		} else if (bgId == 3) {
			Constants.INGAME_BG_3.loadImage();
			ingameBg = Constants.INGAME_BG_3.getImage();
		} else if (bgId == 4) {
			Constants.INGAME_BG_4.loadImage();
			ingameBg = Constants.INGAME_BG_4.getImage();
		} else {
			Constants.INGAME_BG_5.loadImage();
			ingameBg = Constants.INGAME_BG_5.getImage();
		}
		// Must run after ingameBg is chosen, because the in-game layout constants are derived from
		// that bitmap.
		Constants.portIngameConstants(ingameBg);

		if (getUpgrades()[3] == 0) {
			bush1 = null;
			bush2 = null;
		} else if (getUpgrades()[3] == 1) {
			Constants.BUSH_1_VERTICAL.loadImage();
			Constants.BUSH_1_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_1_VERTICAL.getImage();
			bush2 = Constants.BUSH_1_HORIZONTAL.getImage();

		} else if (getUpgrades()[3] == 2) {
			Constants.BUSH_2_VERTICAL.loadImage();
			Constants.BUSH_2_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_2_VERTICAL.getImage();
			bush2 = Constants.BUSH_2_HORIZONTAL.getImage();
		} else {
			Constants.BUSH_2_VERTICAL.loadImage();
			Constants.BUSH_2_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_2_VERTICAL.getImage();
			bush2 = Constants.BUSH_2_HORIZONTAL.getImage();

		}

		if (getUpgrades()[7] == 0) {
			Constants.ORDER_COUNTER_1.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_1.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c1.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		} else if (getUpgrades()[7] == 1) {
			Constants.ORDER_COUNTER_2.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_2.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c2.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		} else if (getUpgrades()[7] == 2) {
			Constants.ORDER_COUNTER_3.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_3.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c3.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		} else if (getUpgrades()[7] == 3) {
			Constants.ORDER_COUNTER_4.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_4.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c4.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		} else if (getUpgrades()[7] == 4) {

			Constants.ORDER_COUNTER_5.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_5.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c5.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		} else {
			Constants.ORDER_COUNTER_6.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_6.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c6.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		}

		// Built only after counGTantra is loaded, since the counter takes that sprite set.
		counter = new Counter(counGTantra);

		if (getUpgrades()[3] == 0) {
			bush1 = null;
			bush2 = null;
		} else if (getUpgrades()[3] == 1) {
			Constants.BUSH_1_VERTICAL.loadImage();
			Constants.BUSH_1_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_1_VERTICAL.getImage();
			bush2 = Constants.BUSH_1_HORIZONTAL.getImage();

		} else if (getUpgrades()[3] == 2) {
			Constants.BUSH_2_VERTICAL.loadImage();
			Constants.BUSH_2_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_2_VERTICAL.getImage();
			bush2 = Constants.BUSH_2_HORIZONTAL.getImage();
		} else {
			Constants.BUSH_2_VERTICAL.loadImage();
			Constants.BUSH_2_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_2_VERTICAL.getImage();
			bush2 = Constants.BUSH_2_HORIZONTAL.getImage();

		}

		if (getUpgrades()[0] == 0) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair1.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 1) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair2.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 2) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair3.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 3) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair4.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 4) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair5.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 5) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair6.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 6) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair7.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		}

		if (getUpgrades()[4] == 0) {
			painting = null;
		} else if (getUpgrades()[4] == 1) {
			Constants.PAINTING.loadImage();
			painting = Constants.PAINTING.getImage();
		} else {
			Constants.PAINTING.loadImage();
			painting = Constants.PAINTING.getImage();

			musiciansTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/musicplayer.GT",
					GameActivity.getInstance(), musiciansTantra);
			musiciansTantra.Load(b, true);
		}

		if (getUpgrades()[5] == 0) {
			stage = null;
		} else if (getUpgrades()[5] == 1) {
			Constants.STAGE.loadImage();
			stage = Constants.STAGE.getImage();
			musiciansTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/musicplayer.GT",
					GameActivity.getInstance(), musiciansTantra);
			musiciansTantra.Load(b, true);
			// Stage level 1 shows only the guitarist (animation 0). Higher levels clear it and use
			// the drummer (animation 2).
			guitaristAnim = new GAnim(musiciansTantra, 0);

		} else {
			guitaristAnim = null;
			Constants.STAGE.loadImage();
			stage = Constants.STAGE.getImage();
			musiciansTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/musicplayer.GT",
					GameActivity.getInstance(), musiciansTantra);
			musiciansTantra.Load(b, true);

			DrummerAnim = new GAnim(musiciansTantra, 2);

		}

		if (getUpgrades()[2] == 0) {
			fountain = null;
		} else if (getUpgrades()[2] == 1) {
			try {
				fountainGrsoup = com.garlevel.effectengine.Util
						.loadEffect(GTantra
								.getFileByteData("/fountainEffect.effect",
										GameActivity.getInstance()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			fountainEffect = fountainGrsoup.getEffect(0);
			// Reset before the first paint so the fountain effect starts from its opening frame.
			fountainEffect.reset();

			Constants.FOUNTAIN_1.loadImage();
			fountain = Constants.FOUNTAIN_1.getImage();

		} else {
			Constants.FOUNTAIN_1.loadImage();
			fountain = Constants.FOUNTAIN_1.getImage();

		}

	}

	/**
	 * These accessors read and write the ShopSerialize entry at getRestaurantID(), so the values
	 * persist per restaurant rather than in this object.
	 */
	public int getXpForRestaurantServed() {
		return ((ShopSerialize) RestaurantCanvas.getRestaurantVector()
				.elementAt(getRestaurantID())).getXpForCustomerServed();
	}

	public void setXpForRestaurantServed(int i) {
		((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(
				getRestaurantID())).setXpForCustomerServed(i);
	}

	public int getMaxPerisahbleCount() {
		return ((ShopSerialize) RestaurantCanvas.getRestaurantVector()
				.elementAt(getRestaurantID())).getMax_PERISHABLE_COUNT();
	}

	public void setMaxPerishableCount(int i) {
		((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(
				getRestaurantID())).setMax_PERISHABLE_COUNT(i);
	}

	public int[] getDishPrevDayCount() {
		return ((ShopSerialize) RestaurantCanvas.getRestaurantVector()
				.elementAt(getRestaurantID())).getDISH_PREVIOUS_DAY_COUNT();
	}

	public void setdishPrevDayCaount(int order, int value) {
		((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(
				getRestaurantID())).setPrevDayCount(order, value);
	}

	/**
	 * Leftover dishes are kept only with a fridge (upgrade slot 1 above 0). DISH_CONSUMED_COUNT
	 * must not have more than four entries, since difference holds four.
	 */
	private void perishDishes() {
		int max_perish_count = getMaxPerisahbleCount();

		// set dish perished count
		if (getUpgrades()[1] != 0) {

			int[] difference = new int[4];
			for (int i = 0; i < Constants.DISH_CONSUMED_COUNT.length; i++) {
				difference[i] = Constants.DISH_CONSUMED_COUNT[i]
						- getDishPrevDayCount()[i];

				// Eating at least the carried-over amount means nothing carried over spoiled, so
				// all of today's DISH_COUNT carries forward. Otherwise the uneaten part spoils.
				// For example, 5 carried and 3 eaten gives difference -2, so 2 perish and
				// DISH_COUNT - 2 carries.
				if (difference[i] >= 0) {
					// when consumed some of the dishes which were perished
					// previous days
					setdishPrevDayCaount(i, Constants.DISH_COUNT[i]);

					Constants.DISH_PERISHED_COUNT[i] = 0;
				} else {
					// when consumed less then what was present

					Constants.DISH_PERISHED_COUNT[i] = -difference[i];
					setdishPrevDayCaount(i, Constants.DISH_COUNT[i]
							- Constants.DISH_PERISHED_COUNT[i]);
				}
			}

			max_perish_count = getMaxPerisahbleCount();

			// This is a snapshot, because the stored counts shrink inside the trim loop below and
			// would otherwise cut its own bound short.
			int[] preDayCount = new int[getDishPrevDayCount().length];
			for (int i = 0; i < preDayCount.length; i++) {
				preDayCount[i] = getDishPrevDayCount()[i];
			}

			// perish leftover dishes one by one until the stored total fits
			if (getTotalPrevDayCount() > max_perish_count) {

				// Trims one dish at a time from the lowest index first, until the stored total is
				// no more than max_perish_count. For example, {3,2,0,0} with a limit of 2 becomes
				// {0,2,0,0}, and index 0 gains 3 perished.
				for (int i = 0; i < getDishPrevDayCount().length; i++) {
					for (int j = 0; j < preDayCount[i]; j++) {
						if (getTotalPrevDayCount() <= max_perish_count) {
							break;
						} else {
							setdishPrevDayCaount(i,
									getDishPrevDayCount()[i] - 1);
							Constants.DISH_PERISHED_COUNT[i]++;
						}
					}

					preDayCount[i] = 0;
				}

			}

		} else {
			// Without a fridge, every dish made today perishes and nothing is carried over.
			for (int i = 0; i < Constants.DISH_PERISHED_COUNT.length; i++) {
				Constants.DISH_PERISHED_COUNT[i] = Constants.DISH_COUNT[i];
			}

			for (int i = 0; i < getDishPrevDayCount().length; i++) {
				setdishPrevDayCaount(i, 0);
			}
		}

	}

	/**
	 * The counts are re-read on every call, so the value reflects trims made during perishDishes.
	 */
	public int getTotalPrevDayCount() {
		int count = 0;
		for (int i = 0; i < getDishPrevDayCount().length; i++) {
			count += getDishPrevDayCount()[i];
		}
		return count;
	}

/**
 * This controller drives a restaurant session. loadEngine builds the session in numbered steps,
 * one per call, and the class listens for effect events.
 */
















	// PowerUp


	// Runs one loading step per call; loadingCounter selects the step.
	private void loadEngine()
	{
		// An exception from any step is caught and printed, not passed to the caller.
		try {

			switch (loadingCounter) {
			case 0:
				taskQueue = new TaskQueue();
				// The rating is read before levelRating is reset below. Integer division by 50
				// means a rating of 120 gives 2.
				prevXpLevel = getRestaurantRating() / 50;

				PRICE_INCRESE_SHOWN = false;
				XPGivenInADay = 0;
				effectGroup = com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/arrowEffect.effect",
						GameActivity.getInstance()));
				arrowEfffect = effectGroup.getEffect(0);
				arrowEfffect.reset();
				speedUp = null;
				speedUp = new SpeedUp();
				MAX_COUNTER_FOR_POWERUP = com.garlevel.util.Util.getRandomNumber(200, 300);
				// The first power-up count starts halfway, so a maximum of 250 gives 125.
				powerGenerationCounter = MAX_COUNTER_FOR_POWERUP / 2;

				powerUp = null;

				levelRating = 0;
				prevLevelRating = 0;
				// prevUser selects which day counter limit the session starts with.
				if (!RestaurantCanvas.prevUser) {
					dayCounter = Constants.DAY_COUNTER_MAX;
				} else {
					dayCounter = Constants.DAY_PREV_MAX;
				}
				generateCounter = 0;
				lobby.reset();
				MAX_GENERATE_TIMER = 50;
				// Step 22 numbers tables by incrementing tableID. Without this reset, a second
				// load would continue numbering from where the previous one ended.
				tableID = 0;
				levelCoins = 0;
				maxCallDish1 = 0;
				maxCallDish2 = 0;
				maxCallDish3 = 0;
				maxCallDish4 = 0;

				calledDish1 = 0;
				calledDish2 = 0;
				calledDish3 = 0;
				calledDish4 = 0;
				numberOfDishesBaught = 0;
				// The total of dishes bought is the sum of DISH_COUNT across all dishes.
				for (int i = 0; i < Constants.DISH_COUNT.length; i++) {
					numberOfDishesBaught += Constants.DISH_COUNT[i];
				}

				break;

			case 1:
				coinEffectTantra = new GTantra();

				coinEffectTantra.Load(GTantra.getFileByteData("/coin.GT", GameActivity.getInstance()), true);

				coinUIEffectTantra = new GTantra();

				coinUIEffectTantra.Load(GTantra.getFileByteData("/coin_anim.GT", GameActivity.getInstance()), true);
				cookTantra = new GTantra();
				cookTantra.Load(GTantra.getFileByteData("/cook.GT", GameActivity.getInstance()), true);
				
				numbersTantra = new GTantra();
				numbersTantra.Load(GTantra.getFileByteData("/no_board.GT", GameActivity.getInstance()), true);
				
				loadUpgrades();
				break;

			case 2:
				Constants.Select.loadImage();
				Constants.NEXT_HELP.loadImage();

				// This centres the background: a screen of 800 and a background of 720 give 40. A
				// background wider than the screen gives a negative offset, and >> 1 rounds it
				// down, so -81 becomes -41.
				Constants.MAP_X = (Constants.SCREEN_WIDTH - ingameBg.getWidth()) >> 1;
				Constants.MAP_Y = (Constants.SCREEN_HEIGHT - ingameBg.getHeight()) >> 1;
				break;
			case 3:
				createHeroGraph();
				break;

			case 4:
				createCharactorGraph();
				break;

			case 5:
				Constants.UNLOCK_IMAGE.loadImage();
				Constants.CLOCK_BG.loadImage();
				Constants.STOCK_OVER.loadImage();
				Constants.DISH_CLOSED.loadImage();

				Constants.DISH_ORDERD_1.loadImage();
				Constants.HAND_IMAGE.loadImage();
				break;
			case 6:
				Constants.CLOSED_IMAGE.loadImage();

				Constants.DISH_ORDERD_2.loadImage();
				Constants.DISH_ORDERD_3.loadImage();
				Constants.DISH_ORDERD_4.loadImage();
				break;

			case 7:
				Constants.LOCK.loadImage();

				Constants.DISH_SLIP.loadImage();
				break;
			case 8:
				Constants.DISH_PLTES.loadImage();

				Constants.COIN_BOX.loadImage();
				break;
			case 9:
				Constants.DISH_1_S.loadImage();
				Constants.DISH_2_S.loadImage();
				Constants.DISH_3_S.loadImage();
				Constants.HERO_SPEED_IMAGE.loadImage();
				Constants.HERO_SPEED_IMAGE_GREY.loadImage();
				Constants.CUSTOMER_SPEED_IMAGE.loadImage();
				Constants.DISH_SPEED_IMAGE.loadImage();

				Constants.PROFIT_2X_IMAGE.loadImage();
				Constants.PROFIT_5X_IMAGE.loadImage();
				Constants.AUTO_BILLING_IMAGE.loadImage();
				Constants.VIP_CUSTOMER_IMAGE.loadImage();
				break;
			case 10:
				Constants.DISH_4_S.loadImage();
				Constants.ORDER_BOARD.loadImage();
				Constants.ORDER_BOARD_SLIP.loadImage();
				break;
			case 11:
				// This step needs heroGraph, which is built in step 3, so it must stay after that
				// step.
				hero.resetHero(heroGraph.getNodeWithID(3), ShopSerialize.IS_MALE);
				break;
			case 12:
				man1Tantra = new GTantra();

				man1Tantra.Load(GTantra.getFileByteData("/man1.GT", GameActivity.getInstance(), man1Tantra), true);
				break;
			case 13:
				man2Tantra = new GTantra();

				man2Tantra.Load(GTantra.getFileByteData("/man2.GT", GameActivity.getInstance(), man2Tantra), true);
				break;
			case 14:
				smileyTantra = new GTantra();
				smileyTantra.Load(GTantra.getFileByteData("/smiley.GT", GameActivity.getInstance()), true);
				break;
			case 15:
				man3Tantra = new GTantra();

				man3Tantra.Load(GTantra.getFileByteData("/man3.GT", GameActivity.getInstance(), man3Tantra), true);
				break;
			case 16:
				oldmanTantra = new GTantra();

				oldmanTantra.Load(GTantra.getFileByteData("/oldman.GT", GameActivity.getInstance(), oldmanTantra), true);
				break;

			case 17:
				
				girl1Tantra = new GTantra();

				girl1Tantra.Load(GTantra.getFileByteData("/girl1.GT", GameActivity.getInstance(),
						girl1Tantra), true);
				break;

			case 18:
				
				girl2Tantra = new GTantra();

				girl2Tantra.Load(GTantra.getFileByteData("/girl2.GT", GameActivity.getInstance(),
						girl2Tantra), true);
				
				break;

			case 19:
				// tableVector is recreated here, so step 22, which fills it, must keep a higher
				// step number.
				tableVector = new Vector();

				break;
				
			case 20:
				// On days 1 and 2 of restaurant 0, the unlocked table count is set to the day plus
				// 1, so day 1 gives 2. Any other restaurant is raised to at least 3 tables and
				// saved at once. Restaurant 0 on other days keeps its stored count.
				if (getCurrenntDay() > 0 && getCurrenntDay() <= 2 && getRestaurantID() == 0) {
					showTableBuyEffect = true;
				
					setTablesUnlocked(getCurrenntDay() + 1);
				}else if(getRestaurantID() != 0){
					if(getTablesUnlocked() < 3){
						setTablesUnlocked(3);
						RestaurantCanvas.saveRms();
					}
				}
				
				break;
			case 21:
				counter.setX(Constants.getFinalX(Constants.x_Counter));
				counter.setY(Constants.getFinalY(Constants.y_Counter));
				break;

			case 22:
				// This loop runs getTablesUnlocked() + 1 times, so one table beyond the unlocked
				// count is built with the true flag. With 3 unlocked, IDs 1 to 3 get false and ID
				// 4 gets true. IDs above 6 are skipped, which also stops x_Tables and y_Tables
				// from being read at an index of 6 or more.
				for (int i = 0; i < getTablesUnlocked() + 1; i++) {
					tableID++;
					if (tableID > getTablesUnlocked()) {
						if(tableID <= 6){
							tableVector.addElement(new Table(Constants.getFinalX(Constants.x_Tables[i]), Constants.getFinalY(Constants.y_Tables[i]),
									tableTantra, tableID, true));

						}
					} else {
						if(tableID <= 6)
						tableVector.addElement(new Table(Constants.getFinalX(Constants.x_Tables[i]), Constants.getFinalY(Constants.y_Tables[i]),
								tableTantra, tableID, false));

					}
				}
				
				closed_X = Constants.getFinalX(Constants.CLOSED_X);
				closed_Y = Constants.getFinalY(Constants.CLOSED_Y);
				
				// On a 480 x 640 screen only, a fixed closed-sign position replaces the computed
				// one.
				if(Constants.SCREEN_WIDTH == 480 && Constants.SCREEN_HEIGHT == 640){
					closed_Y = 600;
					closed_X = 380;
				}
				break;

			case 24:

				if (getRestaurantID() == 0) {
					// loadHelpContainer reads table 1, so this step must come after step 22 has
					// filled tableVector.
					loadHelpContainer();
				}
				break;

			case 26:

				int houseID = 0;
				// Only house IDs from the low range 0 to 2 are drawn on day 0 of the first
				// restaurant, or while every dish count is below 2. Otherwise the wider range up
				// to 14 is used.
				if(getCurrenntDay() == 0 && getRestaurantID() <=0){
					houseID = com.garlevel.util.Util.getRandomNumber(0, 2);
				}else if(Constants.DISH_COUNT[0] < 2 && Constants.DISH_COUNT[1] <2 
						&& Constants.DISH_COUNT[2] < 2 && Constants.DISH_COUNT[3] < 2){
					houseID = com.garlevel.util.Util.getRandomNumber(0, 2);
				}else{
					houseID = com.garlevel.util.Util.getRandomNumber(0, 14);
				}

				// The guest's x is moved left by one tile for each of the 5 lobby slots still
				// free. With an empty lobby and a tile of 40, it spawns 200 px left of x_Spawn_.
				// The same position is passed twice.
				Guest guest = new Guest(
						houseID, Constants.getFinalX(Constants.x_Spawn_)
								- ((5 - lobby.size()) * Constants.MULTIPLIER_TILE),
						Constants.getFinalY(Constants.y_SPawn), MAX_GENERATE_TIMER, -1, Constants
								.getFinalX(Constants.x_Spawn_)
								- ((5 - lobby.size()) * Constants.MULTIPLIER_TILE), Constants.getFinalY(Constants.y_SPawn),  false, 11);
				
				lobby.addElement(guest);
			
				break;

			case 27:

				{
					if (getRestaurantID() == 0 && getCurrenntDay() > 0 && getCurrenntDay() <= 2) {

						// On days 1 and 2, title 6 is shown while controls 16, 13 and 14 are
						// hidden. The hidden ones are also kept out of the wrap size calculation,
						// so the realign below leaves no space for them.
						TextControl topTextControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
						topTextControl.setVisible(false);
						topTextControl.setSkipParentWrapSizeCalc(true);

						TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
						textControl.setVisible(true);
						textControl.setSkipParentWrapSizeCalc(false);
						textControl.setPallate(7);
						textControl.setSelectionPallate(7);
						textControl.setText(RestaurantCanvas.getTextWithId(75));

						MultilineTextControl multilineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
						multilineTextControl.setText(RestaurantCanvas.getTextWithId(128));

						textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
						textControl.setFont(Constants.gTitleFont);
						textControl.setSelectionFont(Constants.gTitleFont);
						textControl.setPallate(6);
						textControl.setSelectionPallate(6);
						textControl.setText(RestaurantCanvas.getTextWithId(136));

						MultilineTextControl bottomControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
						bottomControl.setVisible(false);
						bottomControl.setSkipParentWrapSizeCalc(true);

						CustomControl border = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
						border.setVisible(false);
						border.setSkipParentWrapSizeCalc(true);
						
						ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
						int numberOfConfetty = com.garlevel.util.Util.getRandomNumber(3, 5);
						for(int i = 0; i < numberOfConfetty; i++){
							int confettyX = com.garlevel.util.Util.getRandomNumber(0, Constants.SCREEN_WIDTH);
							// SCREEN_HEIGHT * 2 is computed before the division by 3, so a height
							// of 800 keeps the 3 to 5 confetti pieces above y 533.
							int confettyY = com.garlevel.util.Util.getRandomNumber(0, Constants.SCREEN_HEIGHT * 2/3);
							confettyVector.add(new ConfettyEffect(confettyX, confettyY, RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController()));
						}
						
						this.setZoomOutPopUP(true);
						SoundManager.getInstance().playSound(11);
						container.disablePaintConrnerPng();
						com.garlevel.miniframework.Util.reallignContainer(notEnough);
						// Every popup branch ends in state 7; only the final else sets state 1.
						this.setState(7);
					}else if (getRestaurantID() == 0 && getCurrenntDay() == 3) {
						
						
						MultilineTextControl multilineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
						multilineTextControl.setText(RestaurantCanvas.getTextWithId(129));
						
						MultilineTextControl bottomControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
						bottomControl.setVisible(false);
						bottomControl.setSkipParentWrapSizeCalc(true);

						TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
						textControl.setVisible(false);
						textControl.setSkipParentWrapSizeCalc(true);
						
						textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
						textControl.setVisible(false);
						textControl.setSkipParentWrapSizeCalc(true);
						
						CustomControl border = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
						border.setVisible(false);
						border.setSkipParentWrapSizeCalc(true);
						
						ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
						container.disablePaintConrnerPng();
						
						
						textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
						textControl.setFont(Constants.gTitleFont);
						textControl.setSelectionFont(Constants.gTitleFont);
						textControl.setPallate(6);
						textControl.setSelectionPallate(6);
						textControl.setText(RestaurantCanvas.getTextWithId(136));
						
						com.garlevel.miniframework.Util.reallignContainer(notEnough);
						this.setState(7);
					}else if (getRestaurantID() == 0 && getCurrenntDay() == 4) {
						
						
						MultilineTextControl multilineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
						multilineTextControl.setText(RestaurantCanvas.getTextWithId(52));
						
						MultilineTextControl bottomControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
						bottomControl.setVisible(false);
						bottomControl.setSkipParentWrapSizeCalc(true);

						TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
						textControl.setVisible(false);
						textControl.setSkipParentWrapSizeCalc(true);
						
						textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
						textControl.setVisible(false);
						textControl.setSkipParentWrapSizeCalc(true);
						
						CustomControl border = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
						border.setVisible(false);
						border.setSkipParentWrapSizeCalc(true);
						
						ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
						container.disablePaintConrnerPng();
						
						
						textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
						textControl.setFont(Constants.gTitleFont);
						textControl.setSelectionFont(Constants.gTitleFont);
						textControl.setPallate(6);
						textControl.setSelectionPallate(6);
						textControl.setText(RestaurantCanvas.getTextWithId(136));
						
						com.garlevel.miniframework.Util.reallignContainer(notEnough);
						this.setState(7);
					}else if (getRestaurantID() == 0 && getCurrenntDay() == 5) {
						
						
						MultilineTextControl multilineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
						multilineTextControl.setText(RestaurantCanvas.getTextWithId(131));
						
						MultilineTextControl bottomControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
						bottomControl.setVisible(false);
						bottomControl.setSkipParentWrapSizeCalc(true);

						TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
						textControl.setVisible(false);
						textControl.setSkipParentWrapSizeCalc(true);
						
						textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
						textControl.setVisible(false);
						textControl.setSkipParentWrapSizeCalc(true);
						
						CustomControl border = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
						border.setVisible(false);
						border.setSkipParentWrapSizeCalc(true);
						
						ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
						container.disablePaintConrnerPng();
						
						
						textControl = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
						textControl.setFont(Constants.gTitleFont);
						textControl.setSelectionFont(Constants.gTitleFont);
						textControl.setPallate(6);
						textControl.setSelectionPallate(6);
						textControl.setText(RestaurantCanvas.getTextWithId(136));
						
						com.garlevel.miniframework.Util.reallignContainer(notEnough);
						this.setState(7);
					}else {

						// Days 1 to 5 of restaurant 0 are taken by the branches above. So for
						// restaurant 0 the counter only grows from day 6 on, and day 0 leaves it
						// unchanged.
						if(getRestaurantID() != 0){
							recommendationCounter ++;
						}else if(getCurrenntDay() >3){
							recommendationCounter ++;
						}
						try {
							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							try {
								// The counter is stored in 2 bytes under the RECOMMENDED record. A
								// failed write is only printed, and play still moves to state 1.
								com.garlevel.miniframework.Util.writeInt(baos, recommendationCounter, 2);
								byte[] data = baos.toByteArray();
								com.garlevel.util.Util.updateRecord(RECOMMENDED, data);
							} catch (Exception e) {
								e.printStackTrace();
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
						this.setState(1);
					}
					
					// This runs after whichever branch was taken, and the music starts only if the
					// user is present.
					if (GameActivity.isUserPresent) {
						SoundManager.getInstance().playSound(1, true);
					}
					
					break;
				}

			default:
				break;
			}

			// This increment sits inside the try, so a step that throws does not advance the
			// counter and the same step runs again on the next call. Steps 23 and 25 have no case
			// and only advance it.
			loadingCounter++;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void loadHelpContainer() {
		Constants.HELP_GIRL.loadImage();
		helpPopUp = new HelpPopUp(0, Constants.Y_HELP, Constants.HELP_GIRL.getImage());

		try {
			// The welcome text takes priority. After it, the day 0 tutorial text depends on the
			// state of the guest at table 1 and on HELP_INDEX, and applies only until the buy-dish
			// help has been shown.
			if(ShopSerialize.isWELCOME_TO_RESTAURANT_SHOWN() == false){
				helpPopUp.setMessage(RestaurantCanvas.getTextWithId(208));
			}else if (getCurrenntDay() == 0 && getTableWithID(1).getGuest() != null
					&& !ShopSerialize.HELP_BUY_DISH_SHOWN) {

				if (getTableWithID(1).getGuest().getGuestState() == 2 &&
						Constants.HELP_INDEX < 6) {
					helpPopUp.setMessage(RestaurantCanvas.getTextWithId(160) + "\n"+ RestaurantCanvas.getTextWithId(161));
				}
			
				if (getTableWithID(1).getGuest().getGuestState() == 10) {
					if (Constants.HELP_INDEX == 0) {
						getHelpPopUp().setMessage(RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
					} else if (Constants.HELP_INDEX == 1) {
						getHelpPopUp().setMessage(RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
					}
				}

				else if (getTableWithID(1).getGuest().getGuestState() == 4 
						&& !ShopSerialize.HELP_BUY_DISH_SHOWN) {
					
					if (Constants.HELP_INDEX == 2) {
						getHelpPopUp().setMessage(RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
					} else if (Constants.HELP_INDEX == 3) {

						// When exactly one order has been prepared, the indexed help text is
						// shown; any other count shows text 93 instead.
						if(getNumberOfOrdersPrepared() == 1){
							getHelpPopUp().setMessage(RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
						}else{
							helpPopUp.setMessage(RestaurantCanvas.getTextWithId(93));
						}
						
					} else if (Constants.HELP_INDEX == 4) {

						getHelpPopUp().setMessage(RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
					}
				}else if (getTableWithID(1).getGuest().getGuestState() == 6 
						&& !ShopSerialize.isHELP_BUY_DISH_SHOWN()) {
					if (Constants.HELP_INDEX == 5) {

						getHelpPopUp().setMessage(RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
					}
				}else if (Constants.HELP_INDEX == 6
						&& !ShopSerialize.isHELP_BUY_DISH_SHOWN()) {
					getHelpPopUp().setMessage(RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
				}

			}else if(getTableWithID(1).getGuest() == null 
					&& Constants.HELP_INDEX == 0 && !ShopSerialize.isHELP_BUY_DISH_SHOWN()){
				helpPopUp.setMessage(RestaurantCanvas.getTextWithId(94));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}





	
/**
 * Drives the end-of-day result screen, the gem reward popup and the leaderboard submissions. It
 * listens for effects through EffectListener.
 */

	// Framework UI containers For Level Complete Popup

	/**
	 * Holds the ConfettyEffect objects spawned when the XP popup opens. New effects are appended
	 * and none are removed here.
	 */
	/**
	 * This value is in tenths of a coin, like the other money values here. It is printed as
	 * whole.tenth, so 37 shows as "3.7".
	 */

	/**
	 * This is treated as a percentage. The star thresholds below use 60 and 90, and the gem reward
	 * scales by levelRating / 100.
	 */

	public int getPricePercentage() {
		return pricePercentage;
	}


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
			// There the loss is printed as a minus sign and its amount, e.g. -125 shows "-12.5"
			// and -7 shows "-0.7".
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
						.setText((levelCoins < cost + spoiledCost ? "-" : "")
								+ (cost + spoiledCost - levelCoins) / 10
								+ "."
								+ (cost + spoiledCost - levelCoins)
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
										.getTextWithId(Constants.MENU_LOADING_TIPS_Index[com.garlevel.util.Util
												.getRandomNumber(
														0,
														Constants.MENU_LOADING_TIPS_Index.length)]));
							} else {
								mcontrol.setText(RestaurantCanvas
										.getTextWithId(Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE[com.garlevel.util.Util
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
				int randomValue = com.garlevel.util.Util.getRandomNumber(3, 5);
				for (int h = 0; h < randomValue; h++) {

					// Confetti spawns anywhere across the width but only in the top two thirds of
					// the screen.
					confettyVector.add(new ConfettyEffect(com.garlevel.util.Util.getRandomNumber(
							0, Constants.SCREEN_WIDTH), com.garlevel.util.Util.getRandomNumber(0,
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


	/**
	 * Name of the saved-game record deleted when control 2 in the in-game menu fires.
	 */

	/**
	 * Starts true so that the first dish unlock captures an effect position.
	 */


	/**
	 * State returned to when control 2 in the in-game menu fires.
	 */



	/**
	 * Frees the result screen's images and shared resources, then fills the loading screen with a
	 * random tip. The loading container is realigned last so the new text is laid out.
	 */
	public void unloadresultMenu() {
		Constants.DISH_1_S.clear();
		Constants.DISH_2_S.clear();
		Constants.DISH_3_S.clear();
		Constants.DISH_4_S.clear();
		Constants.COIN_BOX.clear();
		Constants.GEM_IMAGE.clear();
		// Resource slots are shared by every loaded layout and are cleared here along with the
		// images.
		ResourceManager.getInstance().clear();

		resultContainer.cleanup();

		MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(
				GameActivity.getInstance()).getLoadingContainer(), 4);

		if (getUpgrades()[1]!=0) {
			textControl.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[com.garlevel.util.Util.getRandomNumber(0,
					Constants.MENU_LOADING_TIPS_Index.length)]));
		} else {
			textControl.setText(RestaurantCanvas
					.getTextWithId(Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE[com.garlevel.util.Util.getRandomNumber(0, Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE.length)]));

		}
		com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
	}

	private void resetAllArrays() {
		for (int i = 0; i < Constants.DISH_CONSUMED_COUNT.length; i++) {

			Constants.DISH_CONSUMED_COUNT[i] = 0;
		}

		for (int i = 0; i < Constants.DISH_PERISHED_COUNT.length; i++) {

			Constants.DISH_PERISHED_COUNT[i] = 0;
		}

		// At fridge level 0 the dish stock starts empty each day. Any higher level carries over
		// the previous day's counts. Consumed and perished counts are always zeroed.
		if (getUpgrades()[1]==0) {
			for (int i = 0; i < Constants.DISH_COUNT.length; i++) {

				Constants.DISH_COUNT[i] = 0;
			}
		} else {

			for (int i = 0; i < Constants.DISH_COUNT.length; i++) {

				Constants.DISH_COUNT[i] = getDishPrevDayCount()[i];
			}

		}

		// Clearing these forces the day's income to be worked out again from the reset counters.
		prevIncome = 0;
		incomeCalulated = false;

	}

	private void loadIcons() {
		// A fridge level of 2 or more shows the third fridge icon.
		int level = getUpgrades()[1];

		if (level ==0) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 24)).setIcon(Constants.ICON_FRIEEZ_1.getImage());
		} else if (level == 1) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 24)).setIcon(Constants.ICON_FRIEEZ_2.getImage());
		} else if (level ==2) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 24)).setIcon(Constants.ICON_FRIEEZ_3.getImage());
		} else {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 24)).setIcon(Constants.ICON_FRIEEZ_3.getImage());
		}

		level = getUpgrades()[7];

		// Counter levels from 4 up share the fifth icon.
		if (level ==0)

		{
			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_1.getImage());
		} else if (level == 1) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_2.getImage());
		} else if (level == 2) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_3.getImage());
		} else if (level ==3) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_4.getImage());
		} else if (level == 4) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_5.getImage());
		} else {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_5.getImage());
		}

		level = getUpgrades()[3];

		// Garden levels from 1 up share the second icon.
		if (level ==0) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 162)).setIcon(Constants.ICON_TREES_1.getImage());
		} else if (level == 1) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 162)).setIcon(Constants.ICON_TREES_2.getImage());
		} else if (level == 2) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 162)).setIcon(Constants.ICON_TREES_2.getImage());
		}

		else {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 162)).setIcon(Constants.ICON_TREES_2.getImage());
		}

		level = getUpgrades()[0];

		// Chair levels from 5 up share the sixth icon.
		if (level == 0) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_1.getImage());
		} else if (level == 1) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_2.getImage());
		} else if (level ==2) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_3.getImage());
		} else if (level ==3) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_4.getImage());
		} else if (level == 4) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_5.getImage());
		} else if (level == 5) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_6.getImage());
		}

		else {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_6.getImage());
		}

		level = getUpgrades()[2];

		if (level ==0) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 157)).setIcon(Constants.ICON_FOUNTAIN_1.getImage());
		} else {
			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 157)).setIcon(Constants.ICON_FOUNTAIN_1.getImage());
		}

		level = getUpgrades()[6];

		// Wall levels from 4 up share the fifth icon.
		if (level ==0)

		{
			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 177)).setIcon(Constants.ICON_WALL_1.getImage());
		} else if (level ==1) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 177)).setIcon(Constants.ICON_WALL_2.getImage());
		} else if (level ==2) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 177)).setIcon(Constants.ICON_WALL_3.getImage());
		} else if (level ==3) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 177)).setIcon(Constants.ICON_WALL_4.getImage());
		}

		else {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 177)).setIcon(Constants.ICON_WALL_5.getImage());
		}

	}

	private void loadIngameContainer() {

		// Fonts, images and the box are registered in their slots before the layout file is loaded
		// below.
		ResourceManager.getInstance().setFontResource(0, Constants.gTitleFont);
		ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());

		ResourceManager.getInstance().setPNGBoxResource(0, RestaurantCanvas.PngBoxpinkBorder);

		try {
			// The layout is given as 240x320 and the actual screen size is passed alongside it.
			ingameMenu = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/pauseMenu.menuex", GameActivity.getInstance()),
					240, 320, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);

			TextControl control = ((TextControl) com.garlevel.miniframework.Util.findControl(ingameMenu, 5));
			control.setPallate(6);
			control.setSelectionPallate(6);
			// Control 5 stays in the layout but is hidden. Its event only realigns the menu.
			control.setVisible(false);

			control = ((TextControl) com.garlevel.miniframework.Util.findControl(ingameMenu, 2));
			control.setFont(Constants.gTitleFont);
			control.setSelectionFont(Constants.gTitleFont);
			control.setPallate(6);
			control.setSelectionPallate(6);

			control.setText(RestaurantCanvas.getTextWithId(137));

			ToggleIconControl cellControl = ((ToggleIconControl) com.garlevel.miniframework.Util.findControl(ingameMenu, 3));
			cellControl.setFont(Constants.gTitleFont);
			cellControl.setPallet(6);
			cellControl.setSelectedPallet(6);
			cellControl.setText(RestaurantCanvas.getTextWithId(138));
			cellControl.setSelectionText(RestaurantCanvas.getTextWithId(139));

			control = ((TextControl) com.garlevel.miniframework.Util.findControl(ingameMenu, 4));
			control.setFont(Constants.gTitleFont);
			control.setSelectionFont(Constants.gTitleFont);
			control.setPallate(6);
			control.setSelectionPallate(6);
			control.setText(RestaurantCanvas.getTextWithId(140));

			// Event 4 comes from controls 2, 4 and 5. Event 2 comes from the toggle control 3.
			ingameMenu.setEventManager(new EventManager() {

				public void event(Event event) {
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 2:
							SoundManager.getInstance().playSound(3);
							// The "backUp" record is deleted before looping sound 1 starts and the
							// state saved in prevState is restored.
							com.garlevel.util.Util.deleteRMS(gameBackUp);
							
								SoundManager.getInstance().playSound(1, true);
								setState(prevState);
							
							com.garlevel.miniframework.Util.reallignContainer(ingameMenu);

							break;

						case 4:
							
							SoundManager.getInstance().playSound(3);
							SoundManager.getInstance().stopSound();
						
							
							// The canvas is switched to state 3 before this controller unloads its
							// diner data.
							RestaurantCanvas.getInstance(GameActivity.getInstance()).setShownEndAdd(true);
							RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(3);
							unloadDinerController();
							MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(
									RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4);
							// Same tip selection as in unloadresultMenu, keyed on the fridge
							// level.
							if (getUpgrades()[1] !=0) {
								textControl.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[com.garlevel.util.Util.getRandomNumber(0,
										Constants.MENU_LOADING_TIPS_Index.length)]));
							} else {
								textControl.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE[com.garlevel.util.Util.getRandomNumber(
										0, Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE.length)]));

							}
							com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance())
									.getLoadingContainer());

							com.garlevel.miniframework.Util.reallignContainer(ingameMenu);

							break;

						case 5:

							com.garlevel.miniframework.Util.reallignContainer(ingameMenu);
							break;

						}

					}

					else if (event.getEventId() == 2) {
						switch (event.getSource().getId()) {
						case 3:
							
							{
								SoundManager.getInstance().playSound(3);
								// Toggles sound globally. The toggle control shows the texts for
								// ids 138 and 139.
								SoundManager.getInstance().soundSwitchToggle();

								com.garlevel.miniframework.Util.reallignContainer(ingameMenu);

							}

							break;

						}

					}

				}
			});

		} catch (Exception e) {

			// A load failure is only printed, and ingameMenu keeps whatever value it had before.
			e.printStackTrace();
		}
	}

	public void enableDisableDish2() {
		ScrollableContainer mainContainer = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 103));
		if (getUpgrades()[9]==0) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 140);
			cont.setVisible(false);
			// Hiding alone is not enough. The row is also left out of the parent's wrap-size
			// calculation so the list closes up instead of keeping an empty gap.
			cont.setSkipParentWrapSizeCalc(true);
		} else if (getUpgrades()[9]==1) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 140);
			cont.setVisible(true);
			cont.setSkipParentWrapSizeCalc(false);

			// The effect position is captured only while no effect is running. effectOver sets the
			// flag back to true, so a later call cannot move an effect that is still playing.
			// Upgrade values other than 0 or 1 change no row, but the layout is still refreshed.
			if (isDecrementEffectover) {

				setIsDecrementEffectover(false);
				// Example: actual X 100, width 60, actual Y 200, height 40 gives effect_X 70 and
				// effect_Y 220.
				effect_X = com.garlevel.miniframework.Util.getActualX(cont) - (cont.getWidth() >> 1);
				effect_Y = com.garlevel.miniframework.Util.getActualY(cont) + (cont.getHeight() >> 1);

			}

		}

		// Realigning recomputes the layout, which would reset the scroll offset. Taking the backup
		// first and restoring it after keeps the list where the player left it, so the reallign
		// must stay between the two calls.
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.reallignContainer(mainContainer);

		menuContainer.restoreScrollBackup();
	}

	public void enableDisableDish3() {
		ScrollableContainer mainContainer = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 103));
		if (getUpgrades()[10]==0) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 142);
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
		} else if (getUpgrades()[10]==1) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 142);
			cont.setVisible(true);
			cont.setSkipParentWrapSizeCalc(false);

			if (isDecrementEffectover) {

				setIsDecrementEffectover(false);
				effect_X = com.garlevel.miniframework.Util.getActualX(cont) - (cont.getWidth() >> 1);
				effect_Y = com.garlevel.miniframework.Util.getActualY(cont) + (cont.getHeight() >> 1);

			}

		}
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.reallignContainer(mainContainer);

		menuContainer.restoreScrollBackup();
	}

	public void enableDisableDish4() {
		ScrollableContainer mainContainer = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 103));
		if (getUpgrades()[11]==0) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 146);
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
		} else if (getUpgrades()[11]==1) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 146);
			cont.setVisible(true);
			cont.setSkipParentWrapSizeCalc(false);

			if (isDecrementEffectover) {

				setIsDecrementEffectover(false);
				effect_X = com.garlevel.miniframework.Util.getActualX(cont) - (cont.getWidth() >> 1);
				effect_Y = com.garlevel.miniframework.Util.getActualY(cont) + (cont.getHeight() >> 1);

			}

		}
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.reallignContainer(mainContainer);

		menuContainer.restoreScrollBackup();

	}

	private void disableDishes() {
		// Each call updates one dish row and realigns the list on its own.
		enableDisableDish2();
		enableDisableDish3();
		enableDisableDish4();
	}

	/**
	 * Unlike the menu, the result screen removes locked dish rows from the list instead of hiding
	 * them. Only rows whose upgrade value is 0 are removed.
	 */
	public void disableDishesForResultMenu() {
		ScrollableContainer mainContainer = ((ScrollableContainer) com.garlevel.miniframework.Util
				.findControl(resultContainer, 34));
		if (getUpgrades()[11]==0) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(resultContainer, 41);
			mainContainer.removeChildren(cont);

		}
		if (getUpgrades()[10]==0) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(resultContainer, 39);
			mainContainer.removeChildren(cont);
		}

		if (getUpgrades()[9]==0) {

			Container cont = (Container) com.garlevel.miniframework.Util.findControl(resultContainer, 37);
			mainContainer.removeChildren(cont);

		}

		resultContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.reallignContainer(resultContainer);
		resultContainer.restoreScrollBackup();

	}

	/**
	 * Re-arms the position capture in enableDisableDish2/3/4 and resets the shared dish effect so
	 * it can be played again.
	 */
	public void effectOver(Effect effect) {
		setIsDecrementEffectover(true);
		setShowTableBuyEffect(false);
		dishIncrementEffect.reset();
	}

	public void changeFirdgeText() {

		int level = getUpgrades()[1];

		Container container = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 148));
		MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 149);
		// No bounds check here, so the fridge level must be a valid index into
		// upgradeTextIndex[1].
		textControl.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[1][level]));

		menuContainer.takeScrollBackup();
		// The description height may change with the new text, so the whole menu is prepared again
		// with its scroll position kept.
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	public void changeTableText() {

		int level = getUpgrades()[0];

		ScrollableContainer container = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 150));
		MultilineTextControl text = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 154);

		// A "+N" preview shows only while a next level exists. Example: with a 6-entry
		// RATING_TABLE_, level 4 shows RATING_TABLE_[5]. Level 5 hides container 259 and drops it
		// from the wrap size.
		if (level + 1 < Constants.RATING_TABLE_.length) {
			TextControl c = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 260));
			c.setText("+" + Constants.RATING_TABLE_[level + 1]);
			c.setPallate(15);
			c.setSelectionPallate(15);
			// The description text is set for the current level in both branches, so level must be
			// a valid index into upgradeTextIndex[0].
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[0][level]));
		} else

		{
			ScrollableContainer cont = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 259);
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[0][level]));
		}
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	public void changeFountainText() {

		int level = getUpgrades()[2];

		ScrollableContainer container = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 155));
		MultilineTextControl text = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 159);

		if (level + 1 < Constants.RATING_FOUNTAIN.length) {
			TextControl c = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 262));
			c.setText("+" + Constants.RATING_FOUNTAIN[level + 1]);
			c.setPallate(15);
			c.setSelectionPallate(15);
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[2][level]));
		} else

		{
			ScrollableContainer cont = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 261);
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[2][level]));
		}
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	public void changeGardenText() {

		int level = getUpgrades()[3];

		ScrollableContainer container = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 160));
		MultilineTextControl text = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 164);

		if (level + 1 < Constants.RATING_GARDEN.length) {
			TextControl c = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 264));
			c.setText("+" + Constants.RATING_GARDEN[level + 1]);
			c.setPallate(15);
			c.setSelectionPallate(15);
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[3][level]));
		} else

		{
			ScrollableContainer cont = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 263);
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[3][level]));

		}
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

/**
 * Finds the upgrade panel controls in menuContainer by numeric control id and casts them; an id
 * that names a control of another type throws ClassCastException.
 */
	/**
	 * Must be set before any method here runs, because every method calls takeScrollBackup on it.
	 */

	/**
	 * Refreshes the painting panel, upgrade slot 4, from its current level: its description and
	 * either the next level's rating bonus or, at the last level, a hidden bonus panel.
	 */
	public void changePaintingText() {
		int level = getUpgrades()[4];
		ScrollableContainer currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 165);
		
		MultilineTextControl multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 169);
		String multiLineText;
		// The label shows the bonus of the next level, so level + 1 must be a valid index.
		// Example: with a rating array of length 5, levels 0 to 3 show "+" and
		// RATING_PAINTING[level + 1], and level 4 hides the panel.
		if (level + 1 < Constants.RATING_PAINTING.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 266);
			textControl.setText("+" + Constants.RATING_PAINTING[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			// Both branches read upgradeTextIndex[4] at the current level, so it needs an entry
			// for every level up to RATING_PAINTING.length - 1; a level beyond its length, or a
			// negative one, throws ArrayIndexOutOfBoundsException.
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[4][level]);
		} else {
			// highest level reached: hide the rating bonus
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 265);
			edgeContainer.setVisible(false);
			// Besides being hidden, the bonus panel is left out of its parent's wrap size, so
			// after prepareDisplay the parent is sized without it.
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[4][level]);
		}

		multiLineTextControl.setText(multiLineText);
		// Keep this order: the scroll backup is taken before prepareDisplay recomputes the layout
		// for the new texts and restored after it, so the saved scroll state is put back on the
		// rebuilt layout.
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	/**
	 * Same steps as changePaintingText for the musicians panel, upgrade slot 5, with
	 * RATING_MUSICIANS and control ids 170 to 174 and 267 to 268.
	 */
	public void changeMusicianText() {
		int level = getUpgrades()[5];
		ScrollableContainer currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 170);
		
		MultilineTextControl multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 174);
		String multiLineText;
		if (level + 1 < Constants.RATING_MUSICIANS.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 268);
			textControl.setText("+" + Constants.RATING_MUSICIANS[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			// upgradeTextIndex[5] needs an entry for every level up to RATING_MUSICIANS.length -
			// 1.
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[5][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 267);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[5][level]);
		}

		multiLineTextControl.setText(multiLineText);
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	/**
	 * Same steps as changePaintingText for the tiles panel, upgrade slot 6, with RATING_TILES and
	 * control ids 175 to 179 and 269 to 270.
	 */
	public void changeTileText() {
		int level = getUpgrades()[6];// obtain tile upgrade value here
		ScrollableContainer currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 175);
		
		MultilineTextControl multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 179);
		String multiLineText;
		if (level + 1 < Constants.RATING_TILES.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 270);
			textControl.setText("+" + Constants.RATING_TILES[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			// upgradeTextIndex[6] needs an entry for every level up to RATING_TILES.length - 1.
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[6][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 269);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[6][level]);
		}

		multiLineTextControl.setText(multiLineText);
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	/**
	 * Same steps as changePaintingText for the counter panel, upgrade slot 7, with RATING_COUNTER
	 * and control ids 180 to 184 and 271 to 272.
	 */
	public void changeCounterText() {
		int level = getUpgrades()[7];// obtain counter upgrade value here
		ScrollableContainer currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 180);
		
		MultilineTextControl multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 184);
		String multiLineText;
		if (level + 1 < Constants.RATING_COUNTER.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 272);
			textControl.setText("+" + Constants.RATING_COUNTER[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			// upgradeTextIndex[7] needs an entry for every level up to RATING_COUNTER.length - 1.
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[7][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 271);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[7][level]);
		}

		multiLineTextControl.setText(multiLineText);
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	// fills the description and rating bonus texts of every upgrade panel
	private void setTexts() {
		int level = getUpgrades()[1];
		ScrollableContainer currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 148);
		
		MultilineTextControl multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 149);
		String multiLineText;

		// Slot 1 has only a description and no bonus panel, so its level is bounded only by the
		// length of upgradeTextIndex[1], not by any rating array.
		multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[1][level]);
		// Descriptions use palette 9 and bonus labels palette 15. The public change methods set
		// only the bonus palette and leave each description's palette as it already is.
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[0];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 150);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 154);
		// Slots 0 and 2 to 7 follow one pattern: the bonus label id is always the bonus panel id
		// plus one (259 and 260, 261 and 262, up to 271 and 272). Slot 0 uses RATING_TABLE_, slot
		// 2 RATING_FOUNTAIN, slot 3 RATING_GARDEN, and slots 4 to 7 the arrays used by the change
		// methods.
		if (level + 1 < Constants.RATING_TABLE_.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 260);
			textControl.setText("+" + Constants.RATING_TABLE_[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[0][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 259);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[0][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[2];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 155);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 159);
		if (level + 1 < Constants.RATING_FOUNTAIN.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 262);
			textControl.setText("+" + Constants.RATING_FOUNTAIN[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[2][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 261);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[2][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[3];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 160);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 164);
		if (level + 1 < Constants.RATING_GARDEN.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 264);
			textControl.setText("+" + Constants.RATING_GARDEN[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[3][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 263);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[3][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[4];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 165);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 169);
		if (level + 1 < Constants.RATING_PAINTING.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 266);
			textControl.setText("+" + Constants.RATING_PAINTING[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[4][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 265);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[4][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[5];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 170);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 174);
		if (level + 1 < Constants.RATING_MUSICIANS.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 268);
			textControl.setText("+" + Constants.RATING_MUSICIANS[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[5][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 267);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[5][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[6];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 175);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 179);
		if (level + 1 < Constants.RATING_TILES.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 270);
			textControl.setText("+" + Constants.RATING_TILES[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[6][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 269);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[6][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[7];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 180);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 184);
		if (level + 1 < Constants.RATING_COUNTER.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 272);
			textControl.setText("+" + Constants.RATING_COUNTER[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[7][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 271);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[7][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		// One layout pass covers all eight panels, after every text has been set.
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}
/**
 * Purchase and upgrade confirmation flow: builds the confirm container and
 * handles each upgrade button (tables, fridge, fountain, garden, painting,
 * musicians, tiles, counter, and the dish unlocks), updates prices and
 * ratings, and handles unlocking of new tables.
 */

	/**
	 * Upgrade menu. Its button ids are the same values that controlId is compared against in the
	 * confirm handler.
	 */

	/**
	 * Screen state. This class sets it to 1, 5 or 7 through setState, and to 7 by direct
	 * assignment when the reward popup opens.
	 */
	/**
	 * Tables placed on the floor. Its size minus one selects the next unlock price, and each
	 * bought table is appended here.
	 */

	/**
	 * Confirm popup built by loadConfirmContainer. Control 3 confirms and control 4 cancels.
	 */

	/**
	 * Animation data handed to every Table created on unlock.
	 */

	/**
	 * Popup shared by the not-enough message and the upgrade reward. Each path sets the visibility
	 * of controls 13, 16, 6 and 14 itself, because the previous use leaves them as it set them.
	 */

	/**
	 * Confetti effects created for the reward popup. Each one is given the canvas's restaurant
	 * controller.
	 */

	/**
	 * True while no decrement effect is running. A purchase clears it when it records a new effect
	 * position.
	 */

	/**
	 * State that opened the confirm popup. A value of 1 or 2 sends a confirm down the table-unlock
	 * path and a cancel back to state 1. Any other value means an upgrade button.
	 */

	/**
	 * Set when a table unlock succeeds and cleared when the table purchase is refused.
	 */

	/**
	 * Id of the menuContainer button that opened the popup. It selects the upgrade branch on
	 * confirm.
	 */

	/**
	 * Screen position where the decrement effect is centred. It is written only while
	 * isDecrementEffectover is true.
	 */

	/**
	 * Value written to the RECOMMENDED record when the recommended upgrade is bought.
	 */

	/**
	 * Record name used with com.garlevel.util.Util.updateRecord.
	 */

	/**
	 * Control id of the glowing recommended upgrade button, or -1 when none is set.
	 */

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
										// The sixth table is the last, so none follows it.
										if (getTablesUnlocked() < 6) {
											tableVector.addElement(new Table(Constants.getFinalX(Constants.x_Tables[getTablesUnlocked()]),
													Constants.getFinalY(Constants.y_Tables[getTablesUnlocked()]),
													tableTantra, getTablesUnlocked() + 1, true));
										}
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


	
	
	
	
	
	
	
	
	
	/**
	 * Scaled per-frame step of the hand bob. Together with maxHandCount it sets both the speed and
	 * the travel of the hand.
	 */
	
	
	
	public boolean canIncreasePrice() {
		
		int increasePrice = pricePercentage * 100 / 100;
		
		int dish1UpdatedMinPrice = Constants.DISH_BASE_PRICE[Constants.DISH_1_ID] + Constants.DISH_MIN_PROFIT[Constants.DISH_1_ID] + increasePrice;
		int dish1CurrentPrice = getDishPrice()[Constants.DISH_1_ID];
		
		int dish2UpdatedMinPrice = Constants.DISH_BASE_PRICE[Constants.DISH_2_ID] + Constants.DISH_MIN_PROFIT[Constants.DISH_2_ID] + increasePrice;
		int dish2CurrentPrice = getDishPrice()[Constants.DISH_2_ID];
		
		int dish3UpdatedMinPrice = Constants.DISH_BASE_PRICE[Constants.DISH_3_ID] + Constants.DISH_MIN_PROFIT[Constants.DISH_3_ID] + increasePrice;
		int dish3CurrentPrice = getDishPrice()[Constants.DISH_3_ID];
		
		int dish4UpdatedMinPrice = Constants.DISH_BASE_PRICE[Constants.DISH_4_ID] + Constants.DISH_MIN_PROFIT[Constants.DISH_4_ID] + increasePrice;
		int dish4CurrentPrice = getDishPrice()[Constants.DISH_4_ID];
		
		
		// True as soon as any unlocked dish sells below its base price plus minimum profit plus
		// the price margin. Only the first N dishes are checked, N being the unlocked count. Any
		// count outside 1 to 4 returns false. For example, base 20, min profit 5 and
		// pricePercentage 10 give a threshold of 35, so a price of 30 returns true.
		if(getDishUnlockedCount() == 4 && (dish4CurrentPrice<dish4UpdatedMinPrice|| dish3CurrentPrice<dish3UpdatedMinPrice || dish2CurrentPrice<dish2UpdatedMinPrice|| dish1CurrentPrice<dish1UpdatedMinPrice  )){
			return true;
		}else if(getDishUnlockedCount() == 3 && (dish3CurrentPrice<dish3UpdatedMinPrice || dish2CurrentPrice<dish2UpdatedMinPrice|| dish1CurrentPrice<dish1UpdatedMinPrice  )){
			return true;
		}else if(getDishUnlockedCount() == 2 && ( dish2CurrentPrice<dish2UpdatedMinPrice|| dish1CurrentPrice<dish1UpdatedMinPrice  )){
			return true;
		}else if(getDishUnlockedCount() == 1 && dish1CurrentPrice<dish1UpdatedMinPrice  ){
			return true;
		}else{
			return  false;
		}
		
	}
	
	private void enableDishContainers() {
		
			// Upgrade slots 9 and 10 gate whether controls 49 and 97 can be selected. A level
			// below 1 makes them unselectable.
			if (getUpgrades()[9] < 1) {
				((Container) com.garlevel.miniframework.Util.findControl(menuContainer, 49))
				.setSelectable(false);
			} else {
				((Container) com.garlevel.miniframework.Util.findControl(menuContainer, 49))
				.setSelectable(true);
			}
			if (getUpgrades()[10] < 1) {
				((Container) com.garlevel.miniframework.Util.findControl(menuContainer, 97))
				.setSelectable(false);
			} else {
				((Container) com.garlevel.miniframework.Util.findControl(menuContainer, 97))
				.setSelectable(true);
			}
			// The scroll position is saved before prepareDisplay rebuilds the layout and restored
			// afterwards. Without this, the list would lose its scroll offset whenever
			// selectability changes.
			menuContainer.takeScrollBackup();
			com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
			menuContainer.restoreScrollBackup();
		
	}
	

	
	private void paintHelp(Canvas c, Paint p) {
		
		// Bobbing hand offset. The count climbs by handSubtractCount each frame. Once it passes
		// maxHandCount it resets to 0 and flips sign. At scale 1 (step 4, max 10) the sequence is
		// 4, 8, 0, -4, -8, 0, 4, and so on.
		handReflectCount = handReflectCount + handSubtractCount;
		if(handReflectCount > maxHandCount){
			handReflectCount = 0;
			isHandAnim = !isHandAnim;
		}
	
		if(isHandAnim){
			handCount = - handReflectCount;
		}else {
			handCount = handReflectCount;
		}
		
	// Counts frames with no player action. The delayed hint hand further down relies on this
	// count.
	if(!Constants.ACTION_OCURED) {
	tapHereCount++;
	
	}
		
		if(!ShopSerialize.isWELCOME_TO_RESTAURANT_SHOWN()){
			if(helpPopUp != null) {
				helpPopUp.paintHelp(c, p);
			}
		}else{
			
			// First-day tutorial. It runs only while table 1 has a guest and the buy-dish help has
			// not been shown. Guest state and HELP_INDEX together select which target is
			// highlighted.
			if(getCurrenntDay() == 0 && (getTableWithID(1).getGuest() != null)&& !ShopSerialize.HELP_BUY_DISH_SHOWN) {
				// The arrow is drawn over the clock area for every help step below 6 while the
				// guest is in state 2.
				if(getTableWithID(1).getGuest().getGuestState() == 2  && Constants.HELP_INDEX < 6) { 		
						if(arrowEfffect != null){
							
							GraphicsUtil.reverseClipRect(c, 
									Constants.SCREEN_WIDTH - Constants.CLOCK_BG.getWidth(),
									Constants.GEM_IMAGE.getHeight() + Constants.DISH_2_S.getHeight() + Constants.HUD_PADDING_X,
									Constants.CLOCK_BG.getWidth(),
									Constants.CLOCK_BG.getHeight());
							
							arrowEfffect.paint(c, Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth()>>1),  Constants.GEM_IMAGE.getHeight() + Constants.DISH_2_S.getHeight() - com.garlevel.util.Util.getScaleValue(5, Constants.ySCALE) + ( Constants.CLOCK_BG.getHeight()/2),  true, p);
						}
						if(helpPopUp != null) {
							helpPopUp.paintHelp(c, p);
						}
					}
					if(getTableWithID(1).getGuest().getGuestState() == 10){
						if(Constants.HELP_INDEX == 0) {
							
							GraphicsUtil.reverseClipRect(
									c, 
									getTableWithID(1).getX(),
									getTableWithID(1).getY(),
									getTableWithID(1).getWidth(),
									getTableWithID(1).getHeight());
			
					GraphicsUtil.drawBitmap(
							c,
							Constants.HAND_IMAGE.getImage(), 
							getTableWithID(1).getX()	+ (getTableWithID(1).getTantra().getFrameWidth(0) >> 1) - (Constants.HAND_IMAGE.getWidth() >> 1),
							getTableWithID(1).getY()	+ handCount	+ (Constants.HAND_IMAGE.getHeight() >> 1),
							5, 
							p);
		
					
					if(helpPopUp != null) {
						helpPopUp.paintHelp(c, p);
					}
					}else if(Constants.HELP_INDEX == 1) {// highlight table 1
						
						GraphicsUtil.reverseClipRect(
								c, 
								getTableWithID(1).getX(),
								getTableWithID(1).getY(),
								getTableWithID(1).getWidth(),
								getTableWithID(1).getHeight());
						
						GraphicsUtil.drawBitmap(
								c,
								Constants.HAND_IMAGE.getImage(), 
								getTableWithID(1).getX()	+ (getTableWithID(1).getTantra().getFrameWidth(0) >> 1) - (Constants.HAND_IMAGE.getWidth() >> 1),
								getTableWithID(1).getY()	+ handCount	+ (Constants.HAND_IMAGE.getHeight() >> 1),
								5, 
								p);
						
						if(helpPopUp != null) {
							helpPopUp.paintHelp(c, p);
						}
					
				}
					
				}else if(getTableWithID(1).getGuest().getGuestState() == 4 && !ShopSerialize.HELP_BUY_DISH_SHOWN){
					if(Constants.HELP_INDEX == 2) {

						GraphicsUtil.reverseClipRect(
								c,
								counter.getX()
								- getOrderCounterBase().getWidth(), Constants.getFinalY(Constants.y_Counter), getOrderCounterBase().getWidth(), getOrderCounterBase().getHeight());
						GraphicsUtil.drawBitmap(
								c,
								Constants.HAND_IMAGE.getImage(),
								((Constants.getFinalX(Constants.x_Counter))>>1) + com.garlevel.util.Util.getScaleValue(40, Constants.xSCALE),
								Constants.getFinalY(Constants.y_Counter)
								+ handCount
								+ (Constants.HAND_IMAGE.getHeight()>>1), 5, p);
						
						if(helpPopUp != null) {
							helpPopUp.paintHelp(c, p);
						}
					}else if(Constants.HELP_INDEX == 3){
							// On this step the counter is highlighted only while exactly one order
							// is prepared. Otherwise only the popup is shown.
							if(getNumberOfOrdersPrepared() ==1){
								
								GraphicsUtil.reverseClipRect(
										c,
										counter.getX(),
										counter.getY(),
										counter.getCounGTantra().getFrameWidth(0),
										counter.getCounGTantra().getFrameHeight(0));
									GraphicsUtil.drawBitmap(
											c,
											Constants.HAND_IMAGE.getImage(),
											counter.getX()	+ (counter.getCounGTantra().getFrameWidth(0) >> 1) - (Constants.HAND_IMAGE.getWidth() >> 1),
											counter.getY()	+ handCount	+ (counter.getHeight() >> 1),
											5, 
											p);
							
									if(helpPopUp != null) {
										helpPopUp.paintHelp(c, p);
									}
								
							}else{
								
								if(helpPopUp != null) {
									helpPopUp.paintHelp(c, p);
								}
								
							}
						
					}else if(Constants.HELP_INDEX == 4){
						
						GraphicsUtil.reverseClipRect(
								c, 
								getTableWithID(1).getX(),
								getTableWithID(1).getY(),
								getTableWithID(1).getWidth(),
								getTableWithID(1).getHeight());
						
						GraphicsUtil.drawBitmap(
								c,
								Constants.HAND_IMAGE.getImage(), 
								getTableWithID(1).getX()	+ (getTableWithID(1).getTantra().getFrameWidth(0) >> 1) - (Constants.HAND_IMAGE.getWidth() >> 1),
								getTableWithID(1).getY()	+ handCount	+ (Constants.HAND_IMAGE.getHeight() >> 1),
								5, 
								p);
					
						if(helpPopUp != null) {
							helpPopUp.paintHelp(c, p);
						}
					}
				}else if( getTableWithID(1).getGuest().getGuestState() == 6 && !ShopSerialize.isHELP_BUY_DISH_SHOWN()){
					if(Constants.HELP_INDEX == 5) {
						
						GraphicsUtil.reverseClipRect(
								c, 
								getTableWithID(1).getX(),
								getTableWithID(1).getY(),
								getTableWithID(1).getWidth(),
								getTableWithID(1).getHeight());
		
				GraphicsUtil.drawBitmap(
						c,
						Constants.HAND_IMAGE.getImage(), 
						getTableWithID(1).getX()	+ (getTableWithID(1).getTantra().getFrameWidth(0) >> 1) - (Constants.HAND_IMAGE.getWidth() >> 1),
						getTableWithID(1).getY()	+ handCount	+ (Constants.HAND_IMAGE.getHeight() >> 1),
						5, 
						p);
						
						if(helpPopUp != null) {
							helpPopUp.paintHelp(c, p);
						}
					}
				}else if(Constants.HELP_INDEX == 6 && !ShopSerialize.isHELP_BUY_DISH_SHOWN()) {
					if(helpPopUp != null) {
						helpPopUp.paintHelp(c, p);
					}
				
				}
				
			}else{
				
				// With no guest at table 1 on help step 0, only the popup is painted and no hand
				// is drawn.
				if(getTableWithID(1).getGuest() == null && Constants.HELP_INDEX == 0 && !ShopSerialize.isHELP_BUY_DISH_SHOWN()) {
					// table 1 high light
					if(helpPopUp != null) {
						helpPopUp.paintHelp(c, p);
					}
				}else if(getCurrenntDay() == 0 && restaurantID == 0 && Constants.HELP_INDEX > 6) {
					
					// This early return also skips the power-up help popup at the end of the
					// method for this frame.
					if(getTableWithID(1).getGuest() == null) {
						return;
					}
					
					tapHereCount++;
					
					// The hint hand appears only after more than 70 frames without a player
					// action. tapHereCount also grows at the top of this method, so in this branch
					// it can advance twice per frame.
					if(tapHereCount > 70) {
						// The branch order sets priority: table-1 guest in state 10, then the
						// hero's first order prepared, then state 4 with the hero holding orders,
						// then prepared orders on the counter, then state 6. Only the first match
						// draws a hand.
						if(getTableWithID(1).getGuest().getGuestState() == 10){
							GraphicsUtil.drawBitmap(
									c,
									Constants.HAND_IMAGE.getImage(), 
									getTableWithID(1).getX()	+ (getTableWithID(1).getTantra().getFrameWidth(0) >> 1) - (Constants.HAND_IMAGE.getWidth() >> 1),
									getTableWithID(1).getY()	+ handCount	+ (Constants.HAND_IMAGE.getHeight() >> 1),
									5, 
									p);
							
						}else if(hero.getOrderVector().size() != 0 && ((Order) hero.getOrderVector().elementAt(0)).isPrepared){
							GraphicsUtil.drawBitmap(
									c,
									Constants.HAND_IMAGE.getImage(), 
									getTableWithID(1).getX()	+ (getTableWithID(1).getTantra().getFrameWidth(0) >> 1) - (Constants.HAND_IMAGE.getWidth() >> 1),
									getTableWithID(1).getY()	+ handCount	+ (Constants.HAND_IMAGE.getHeight() >> 1),
									5, 
									p);
							
						}else if(getTableWithID(1).getGuest().getGuestState() == 4  && !hero.getOrderVector().isEmpty()){
							
							GraphicsUtil.drawBitmap(
									c,
									Constants.HAND_IMAGE.getImage(), 
									counter.getX()  - (orderCounterBase.getWidth()>>1),
									counter.getY()	+ handCount	+ (Constants.HAND_IMAGE.getHeight() >> 1),
									5, 
									p);
							
						}else if(getNumberOfOrdersPrepared() > 0){
							
							GraphicsUtil.drawBitmap(
									c,
									Constants.HAND_IMAGE.getImage(), 
									counter.getX()	+ (counter.getCounGTantra().getFrameWidth(0) >> 1) - (Constants.HAND_IMAGE.getWidth() >> 1),
									counter.getY()	+ handCount	+ (counter.getHeight() >> 1),
									5, 
									p);
					
						}else if( getTableWithID(1).getGuest().getGuestState() == 6) {
							GraphicsUtil.drawBitmap(
									c,
									Constants.HAND_IMAGE.getImage(), 
									getTableWithID(1).getX()	+ (getTableWithID(1).getTantra().getFrameWidth(0) >> 1) - (Constants.HAND_IMAGE.getWidth() >> 1),
									getTableWithID(1).getY()	+ handCount	+ (Constants.HAND_IMAGE.getHeight() >> 1),
									5, 
									p);
							
						}
						
					}
				}
				
			}
		}

			
		// The power-up help is painted after every other help, so it sits on top whenever it has
		// not been shown yet.
		if(powerUp != null) {
			if(!ShopSerialize.HELP_POWER_UP){
				if(helpPopUp != null) {
					helpPopUp.paintHelp(c, p);
				}	
			}
		}
	
	}
	
	/**
	 * Counts counter orders whose status is 2. It returns 0 for an empty counter.
	 */
	public int getNumberOfOrdersPrepared(){
		int count=0;
		for(int index =0; index < counter.getOrderVector().size(); index++){
			if(((Order) counter.getOrderVector().elementAt(index)).getStatus() == 2){
				count++;
			}
		}
		return count;
	}

	
	/**
	 * The index is a menu control id. Ids not listed report nothing. Upgrade events send the level
	 * held in getUpgrades() at the time of the call.
	 */
	public void updateAnalytics(int index){
		
		  switch(index) {
		   
		   case 25:
			   // Refridgerator
				Analytics.RefridgeratorUpgraded(getRestaurantID(), getUpgrades()[1], getCurrenntDay());
			   break;
		   
		   case 48:
			   // Unlock dish 2
			   Analytics.DishUnlocked(getRestaurantID(), 2, getCurrenntDay());
			   break;
			   
		   case 54:
			   // Unlock dish 3
			   Analytics.DishUnlocked(getRestaurantID(), 3, getCurrenntDay());
			   break;
			   
		   case 75:
			   // Table Upgrade
			   Analytics.TableUpgradedUnlocked(getRestaurantID(), getUpgrades()[0], getCurrenntDay());
			   break;
			   
		   case 78:
			   // Fountain
			   Analytics.FountainUpgraded(getRestaurantID(), getUpgrades()[2], getCurrenntDay());
			   break;
			   
		   case 81:
			   // Garden
			   Analytics.GardenUpgraded(getRestaurantID(), getUpgrades()[3], getCurrenntDay());
			   break;
			   
		   case 102:
			   // Unlock dish 4
			   Analytics.DishUnlocked(getRestaurantID(), 4, getCurrenntDay());
			   break;
			   
		   case 133:
			   // Unlock Painting
			   Analytics.PaintingUnlocked(getRestaurantID(), getUpgrades()[4], getCurrenntDay());
			   break;
			   
		   case 136:
			   // Entertainment
			   Analytics.EntertainmentUpgraded(getRestaurantID(), getUpgrades()[5], getCurrenntDay());
			   break;
			   
		   case 139:
			   // Tiles
			   Analytics.TilesUpgraded(getRestaurantID(), getUpgrades()[6], getCurrenntDay());
			   break;
			   
		   case 183:
			   // Counter Upgrade
			   Analytics.CounteUpgradedUnlocked(getRestaurantID(), getUpgrades()[7], getCurrenntDay());
			   break;
		   
		  }
	}
	
	
	
	/**
	 * Shows only the max-price container for the chosen dish (3, 9, 15 or 21). The other three are
	 * hidden and left out of the parent's wrap-size calculation, so the menu sizes to the visible
	 * one.
	 */
	public void setPriceTextAndDisablecontainers(int dish){
	
		if(dish == Constants.DISH_1_ID){
			
			((MultilineTextControl)com.garlevel.miniframework.Util.findControl(priceStterMenu, 2)).setText(RestaurantCanvas.getTextWithId(95)+"\n"+RestaurantCanvas.getTextWithId(207));
			
			ScrollableContainer dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 3));
			dishMaxPriceContainer.setVisible(true);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(false);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 9));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 15));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 21));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
			
		}else if(dish == Constants.DISH_2_ID){
			
			((MultilineTextControl)com.garlevel.miniframework.Util.findControl(priceStterMenu, 2)).setText(RestaurantCanvas.getTextWithId(96)+"\n"+RestaurantCanvas.getTextWithId(207));
			
			ScrollableContainer dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 3));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 9));
			dishMaxPriceContainer.setVisible(true);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(false);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 15));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 21));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
		}else if(dish == Constants.DISH_3_ID){
			
			((MultilineTextControl)com.garlevel.miniframework.Util.findControl(priceStterMenu, 2)).setText(RestaurantCanvas.getTextWithId(97)+"\n"+RestaurantCanvas.getTextWithId(207));
			
			ScrollableContainer dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 3));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 9));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 15));
			dishMaxPriceContainer.setVisible(true);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(false);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 21));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
		}else if(dish == Constants.DISH_4_ID){
			
			((MultilineTextControl)com.garlevel.miniframework.Util.findControl(priceStterMenu, 2)).setText(RestaurantCanvas.getTextWithId(98)+"\n"+RestaurantCanvas.getTextWithId(207));
			
			
			ScrollableContainer dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 3));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 9));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 15));
			dishMaxPriceContainer.setVisible(false);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(true);
			
			dishMaxPriceContainer = ((ScrollableContainer)com.garlevel.miniframework.Util.findControl(priceStterMenu, 21));
			dishMaxPriceContainer.setVisible(true);
			dishMaxPriceContainer.setSkipParentWrapSizeCalc(false);
			
		}
		// The realign and state change run even when the dish id matches none of the four. In that
		// case the text and visibility stay as they were.
		com.garlevel.miniframework.Util.reallignContainer(priceStterMenu);
		setState(10);
	}
    


    
    private void loadPriceSettetController() {
    	Constants.PLUS.loadImage();
    	Constants.PLUS_SEL.loadImage();
    	Constants.MINUS.loadImage();
    	Constants.MINUS_SEL.loadImage();
    	
    	ResourceManager.getInstance().setFontResource(0, Constants.gfont);
    	ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON.getImage());
    	ResourceManager.getInstance().setImageResource(2, Constants.B_BUTTON_PRESS.getImage());
    	ResourceManager.getInstance().setPNGBoxResource(0, RestaurantCanvas.PngBoxpinkBorder);
    	ResourceManager.getInstance().setPNGBoxResource(1, RestaurantCanvas.PngBoxOrange);
    	try {
    	// On any exception the menu may be left null or without its event manager.
    	priceStterMenu=com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/ingamePriceSetter.menuex",GameActivity.getInstance()), 240, 320, Constants.SCREEN_WIDTH,Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);
    	((TextControl) (com.garlevel.miniframework.Util.findControl(priceStterMenu, 27)))
		.setText(RestaurantCanvas.getTextWithId(135));
    	
    	TextControl back= ((TextControl) (com.garlevel.miniframework.Util.findControl(priceStterMenu, 28)));
    	back.setFont(Constants.gTitleFont);
    	back.setSelectionFont(Constants.gTitleFont);
    	back.setPallate(6);
    	back.setSelectionPallate(6);
    	back.setText(RestaurantCanvas.getTextWithId(136)); 	
		priceStterMenu.setEventManager(new EventManager() {
			
			@Override
			public void event(Event event) {
				// back button pressed: return to state 1
				if(event.getEventId()==4){
					if(event.getSource().getId()==28){
						SoundManager.getInstance().playSound(3);
						setState(1);
					
						// Realigned after the state change so the container is laid out again on
						// return.
						com.garlevel.miniframework.Util.reallignContainer(priceStterMenu);
					
					}
					
				}
				
			}
		});
    	} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    
    
    
    
    
    
    
    
    
    public int getPowerGenerationCounter() {
		return powerGenerationCounter;
	}
    
    public void setPowerGenerationCounter(int powerGenerationCounter) {
		this.powerGenerationCounter = powerGenerationCounter;
	}
    
    public void setPowerUp(PowerUp powerUp) {
		this.powerUp = powerUp;
	}
    public PowerUp getPowerUp() {
		return powerUp;
	}
    
    
    public boolean isTableNode(int nodeId){
    	for (int i = 0; i < Constants.NODE_IDS_FOR_USER.length; i++) {
			if(Constants.NODE_IDS_FOR_USER[i]==nodeId){
				return true;
			}
			
		}
    	return false;
    }
    
    
    public void generatePowerUp(){
    	if(powerUp==null){
    	powerGenerationCounter++;
    	// The counter grows only while no power-up exists, and here it is reset only when the
    	// chosen node is missing from the graph.
    	if(powerGenerationCounter>MAX_COUNTER_FOR_POWERUP){
    		int powerUpId = com.garlevel.util.Util.getRandomNumber(0, 6);
    		int nodeId = com.garlevel.util.Util.getRandomNumber(4,heroGraph.getNodes().size()); 
    		// a node already used by a table falls back to node 8
    		if(!isTableNode(nodeId)){
    		 // Slot 8 of NODE_IDS_FOR_USER holds the power-up node, so isTableNode also reports
    		 // the previous power-up node as taken.
    		 Constants.NODE_IDS_FOR_USER[8]=nodeId;
    		}else{
    			nodeId=8;
    			 Constants.NODE_IDS_FOR_USER[8]=8;
    		}
    		if(heroGraph.getNodeWithID(nodeId)!=null){
    		 powerUp = new PowerUp(powerUpId, heroGraph.getNodeWithID(nodeId).getX(), heroGraph.getNodeWithID(nodeId).getY());
    		 SoundManager.getInstance().playSound(12);
    		 if(!ShopSerialize.isHELP_POWER_UP()){
    		 helpPopUp.setMessage(RestaurantCanvas.getTextWithId(99));
    		 }
    		} else{
    			powerGenerationCounter=0;
    		}
    		
    		}
    	}
    	
    	
    }
    
    
    
    
	
    public void generateVipCustomer(){
    
    	int state;
    	for (int i = 0; i < guestVector.size(); i++) {
			state=((Guest)guestVector.elementAt(i)).getGuestState();
			if(state!=0){
				state++;
			}
		}
    	
    	int tableId = -1;
    
    	for (int i = 0; i < tableVector.size(); i++) {
			Table	table=(Table) tableVector.elementAt(i);
				if ((!table.isCaptured() )
						&& (!(((Table) tableVector.elementAt(i)).isLocked()))) {
					// Table ids are 1-based; tableId stays -1 when every table is captured or
					// locked.
					tableId = i + 1;
				break;
				}
		}
		
    	int imageCount = com.garlevel.util.Util.getRandomNumber(0, 14);
		
		Guest guest = new Guest(imageCount,
				Constants.getFinalX(Constants.x_Spawn_),
				Constants.getFinalY(Constants.y_SPawn), MAX_GENERATE_TIMER,
				tableId,
				Constants.getFinalX(Constants.x_Spawn_) - (5 - lobby.size())
						* Constants.MULTIPLIER_TILE,
				Constants.getFinalY(Constants.y_SPawn), true,
				11);

		lobby.addElement(guest);
    	
    	
    	
    	
    }

    public int getOrderIndex() {

		switch (getDishUnlockedCount()) {
		case 1:
			maxCallDish1 = numberOfDishesBaught;

			break;

		case 2:
			// With two dishes each gets half, for example 11 bought gives 5 each.
			maxCallDish2 = numberOfDishesBaught >> 1;

			maxCallDish1 = numberOfDishesBaught >> 1;
			break;

		case 3:
			maxCallDish3 = numberOfDishesBaught / 3;
			maxCallDish2 = numberOfDishesBaught / 3;
			maxCallDish1 = numberOfDishesBaught / 3;
			break;

		case 4:

			// With four dishes the caps halve per dish, for example 32 bought gives 16, 8, 4 and
			// 2, so integer shifts reach 0 for small counts.
			maxCallDish4 = numberOfDishesBaught >> 1;
			maxCallDish3 = numberOfDishesBaught >> 2;
			maxCallDish2 = numberOfDishesBaught >> 3;
			maxCallDish1 = numberOfDishesBaught >> 4;

			break;

		}

		int imageCount = com.garlevel.util.Util.getRandomNumber(0, getDishUnlockedCount());
		if (imageCount == 0 && calledDish1 < maxCallDish1) {
			calledDish1++;
			return Constants.DISH_1_ID;
		}

		if (imageCount == 1 && calledDish2 < maxCallDish2) {
			calledDish2++;
			return Constants.DISH_2_ID;
		}
		if (imageCount == 2 && calledDish3 < maxCallDish3) {
			calledDish3++;
			return Constants.DISH_3_ID;
		}

		if (imageCount == 3 && calledDish4 < maxCallDish4) {
			calledDish4++;
			return Constants.DISH_4_ID;

		}
		// otherwise pick a random dish that is still in stock
		Vector allowedDishesVector = new Vector();
		for (int i = 0; i < Constants.DISH_COUNT.length; i++) {
			if (Constants.DISH_COUNT[i] > 0) {
				allowedDishesVector.addElement(new Integer(i));

			}
		}

		imageCount= allowedDishesVector.size()==0?0:com.garlevel.util.Util
				.getRandomNumber(0, allowedDishesVector.size());
		
		imageCount = !allowedDishesVector.isEmpty() ? ((Integer) allowedDishesVector
				.elementAt(imageCount)).intValue() : imageCount;

		return imageCount;

	
    	
    }
    
    /**
     * Fills price with the per-item value and returns their sum; pallate and price must be at
     * least as long as numbers.
     */
    public int calulateSum(int[] numbers,int[] pallate,int[] price){
    	int sum = 0;
for (int i = 0; i < numbers.length; i++) {
	int value ;
	if(pallate[i]==0){
		 value = numbers[i];
		 price[i]=value;
	}else{
		Log.v("count", ""+i);
		 // Doubles the entered value in integer arithmetic, for example 7 becomes 14; the product
		 // numbers[i]*500 is formed before the division.
		 value =(numbers[i]*500)/250;		
		 price[i]=value;
	}
	 sum+=value;
	
}
return sum;
	}
    
    @Override
	public void effectTimeFrameChanged(int key) {
		
	}
	

}
