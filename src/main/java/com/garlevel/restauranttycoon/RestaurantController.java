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
import com.garlevel.util.Util;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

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
	int handSubtractCount = Util.getScaleValue(4, Constants.xSCALE);
	final int maxHandCount = Util.getScaleValue(10, Constants.xSCALE);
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
		paint.setColor(0x3C0B04);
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
								Util.updateRecord(rateUs, byteData);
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
								Util.updateRecord(rateUs, byteData);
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

}
