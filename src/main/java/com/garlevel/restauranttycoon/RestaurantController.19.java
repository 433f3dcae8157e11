package com.garlevel.restauranttycoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.util.Util;

public class RestaurantController implements EffectListener {

	int restaurantID;
	
	Counter counter;
	
	Hero hero;
	
	PowerUp powerUp;
	
	int pricePercentage;
	ScrollableContainer menuContainer;
	ScrollableContainer priceStterMenu;
	
	Effect arrowEfffect;
	
	Bitmap orderCounterBase;
	
	int handCount = 0;
	boolean isHandAnim =false;
	
	int handReflectCount;
	
	/**
	 * Scaled per-frame step of the hand bob. Together with maxHandCount it sets both the speed and
	 * the travel of the hand.
	 */
	int handSubtractCount = Util.getScaleValue(4, Constants.xSCALE);
	
	final int maxHandCount= Util.getScaleValue(10, Constants.xSCALE);
	
	HelpPopUp helpPopUp;
	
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
							
							arrowEfffect.paint(c, Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth()>>1),  Constants.GEM_IMAGE.getHeight() + Constants.DISH_2_S.getHeight() - Util.getScaleValue(5, Constants.ySCALE) + ( Constants.CLOCK_BG.getHeight()/2),  true, p);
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
								((Constants.getFinalX(Constants.x_Counter))>>1) + Util.getScaleValue(40, Constants.xSCALE),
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
							
						}else if(hero.getOrderVector().size() != 0 && hero.getOrderVector().elementAt(0).isPrepared){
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
			if(counter.getOrderVector().elementAt(index).getStatus() == 2){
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
	
	int tapHereCount =0;
	
	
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
}
