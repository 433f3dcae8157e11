package com.garlevel.restauranttycoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabButton;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;
import java.util.Vector;

/**
 * Owns the restaurant scene (counter, tables, lobby, trails, confetti) and every popup container.
 * It picks which of them to paint from the numeric state field.
 */
public class RestaurantController implements EffectListener{

	/**
	 * Loading bar maximum used in state 0. States 4 and 11 use MAX_MENU_LOAD_COUNT and
	 * MAX_LOADGAME_DATA_COUNT, and loadingCounter supplies the current progress against whichever
	 * one applies.
	 */
	public static  int MAX_LOAD_ENGINE_COUNT = 27;

	public static  int MAX_MENU_LOAD_COUNT = 25;
	
	public static  int MAX_LOADGAME_DATA_COUNT = 10;

	int handReflectCount;
    
    int prevState;
    ScrollableContainer priceStterMenu;
    Counter counter;
    ScrollableContainer ingameMenu;
    ScrollableContainer resultContainer;

    Vector tableVector;
   
    Vector confettyVector = new Vector();

    Lobby lobby;

    ScrollableContainer menuContainer;
    ScrollableContainer rewardsContainer;
    ScrollableContainer notEnough;
    ScrollableContainer confirmContainer;
    ScrollableContainer coinBuyContainer;
    ScrollableContainer speedUpContainer;
    ScrollableContainer rateUsContainer;

    int handCount = 0;
    int effect_X;
    int effect_Y;
	Effect recomondedEffect;
    boolean isHandAnim = false;
    /**
     * Both the hand step and its limit scale with Constants.xSCALE, so the bob covers the same
     * share of the screen at any resolution.
     */
    int handSubtractCount = Util.getScaleValue(4, Constants.xSCALE);
    final int maxHandCount = Util.getScaleValue(10,Constants.xSCALE);

    /**
     * While this stays true, state 5 never paints dishIncrementEffect. effect_X and effect_Y are
     * only read once it becomes false.
     */
    boolean isDecrementEffectover = true;
    Effect dishIncrementEffect;
    int loadingCounter = 0;

	boolean showTableBuyEffect = false;

	boolean isshowingPriceIncrease = false;
	boolean zoomOutPopUP = false;
	boolean canChangePrice;
	/**
	 * currentZoom only moves toward 1.0 while zoomOutPopUP is set, and is clamped there. Starting
	 * from 0 it goes 0.4, 0.8, then 1.0 (clamped from 1.2), so the popup reaches full size on the
	 * third frame.
	 */
	float  zoomStep = .4f;
	float currentZoom = 0;
	int state = 0;
	Bitmap ingameBg;

	Vector trailVector = new Vector();
	
	SpeedUp speedUp;
	PowerUp powerUp;
	/**
	 * -1 means no coin purchase is pending. States 7 and 12 read this to choose the backdrop
	 * behind their popup.
	 */
	int coinBuyFromState = -1;
	
	int tabpaneBlinkCount = 0;
	boolean isPauseSelected = false;
	/**
	 * -1 means no upgrade is recommended. Any other value is a control id looked up in
	 * menuContainer, and that control must exist, since its position is read without a null check.
	 */
	int recomendedUpgradeIndex = -1;
	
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
					 com.garlevel.miniframework.Util.getActualY(text_tutorialControl2) +(text_tutorialControl2.getHeight ()>> 1 )+Util.getScaleValue(30, Constants.ySCALE) +  handCount,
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
								// DISABLE_ADV stays set the game remains in state 16.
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

}
