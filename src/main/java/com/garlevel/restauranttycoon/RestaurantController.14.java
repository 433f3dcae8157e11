package com.garlevel.restauranttycoon;

import android.graphics.Bitmap;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * This controller drives a restaurant session. loadEngine builds the session in numbered steps,
 * one per call, and the class listens for effect events.
 */
public class RestaurantController implements EffectListener {

	public static int MAX_COUNTER_FOR_POWERUP;
	public static int MAX_GENERATE_TIMER;
	HelpPopUp helpPopUp;
	public static String RECOMMENDED = "RECOMMENDED";
	public static boolean PRICE_INCRESE_SHOWN;

	boolean showTableBuyEffect = false;

	int loadingCounter = 0;
	public static GTantra coinEffectTantra;
	public static GTantra coinUIEffectTantra;

	public static GTantra man1Tantra;
	public static GTantra man2Tantra;
	public static GTantra man3Tantra;
	public static GTantra oldmanTantra;
	public static GTantra girl1Tantra;
	public static GTantra girl2Tantra;
	GTantra smileyTantra;
	Hero hero;
	Lobby lobby;

	Vector confettyVector = new Vector();

	ScrollableContainer notEnough;

	Graphs heroGraph = new Graphs();

	GTantra numbersTantra;
	GTantra cookTantra;

	int levelCoins;

	int calledDish1, calledDish2, calledDish3, calledDish4;

	Vector tableVector;

	Counter counter;

	int dayCounter;
	Bitmap ingameBg;
	int XPGivenInADay = 0;

	int levelRating = 50;
	int prevLevelRating = 0;
	int generateCounter;

	int numberOfDishesBaught = 0;

	// PowerUp
	PowerUp powerUp;
	int powerGenerationCounter;

	int closed_X;
	int closed_Y;
	GTantra tableTantra;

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
					houseID = Util.getRandomNumber(0, 2);
				}else if(Constants.DISH_COUNT[0] < 2 && Constants.DISH_COUNT[1] <2 
						&& Constants.DISH_COUNT[2] < 2 && Constants.DISH_COUNT[3] < 2){
					houseID = Util.getRandomNumber(0, 2);
				}else{
					houseID = Util.getRandomNumber(0, 14);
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
						int numberOfConfetty = Util.getRandomNumber(3, 5);
						for(int i = 0; i < numberOfConfetty; i++){
							int confettyX = Util.getRandomNumber(0, Constants.SCREEN_WIDTH);
							// SCREEN_HEIGHT * 2 is computed before the division by 3, so a height
							// of 800 keeps the 3 to 5 confetti pieces above y 533.
							int confettyY = Util.getRandomNumber(0, Constants.SCREEN_HEIGHT * 2/3);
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
								Util.updateRecord(RECOMMENDED, data);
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

	SpeedUp speedUp;

	Effect arrowEfffect;
	EffectGroup effectGroup;

	TaskQueue taskQueue;

	int prevXpLevel = 0;
	int recommendationCounter = 0;

	int tableID = 0;
	int maxCallDish1, maxCallDish2, maxCallDish3, maxCallDish4;
	
}
