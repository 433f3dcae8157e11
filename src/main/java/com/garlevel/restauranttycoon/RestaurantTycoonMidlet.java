/*
 * Connects the billing, sign-in, reward and back-key callbacks of GameActivity to the restaurant
 * game's canvas, shop and diner controllers. A running purchase total is kept in a static field
 * and mirrored in GlobalStorage under the key held in `purchase`; onCreate reads it back and every
 * successful purchase writes it again. Purchase callbacks compare the SKU index against the ID
 * constants, credit gems through currencyReceived (which updates the gem labels and saves the
 * game), and refresh the shop UI. onBackPressed dispatches on the canvas state and, in state 10,
 * on the diner controller's own state to choose which screen to return to. Most paths end by
 * resetting the coin-buy origin to -1.
 */
package com.garlevel.restauranttycoon;

import android.os.Bundle;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameThread;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;

public class RestaurantTycoonMidlet extends GameActivity {

	/**
	 * Weighted purchase total rather than a count of transactions: remove-ads and pack 1 each add
	 * 1, pack 2 adds 3 and pack 3 adds 7. For example, buying pack 2 and then pack 3 gives 10. The
	 * current value is sent to analytics with each purchase.
	 */
	public static double totalPurchase = 0;
	/**
	 * Storage key under which totalPurchase is written by saveTotalPurchase and read back in
	 * onCreate as a Double.
	 */
	public static String purchase = "TOTAL_PURCHASE";
	
	
	/**
	 * Assigned in onCreate, so getInstance returns null before the activity has been created.
	 */
	public static RestaurantTycoonMidlet instance;
	
	/**
	 * These IDs match the positions of the entries returned by initCatalog (remove ads first, then
	 * the three gem packs) and are compared with getSKUIndex results in itemPurchaseSuccess.
	 */
	public static final int ID_REMOVE_ADS = 0;
	public static final int ID_PACK_1 = 1;
	public static final int ID_PACK_2 = 2;
	public static final int ID_PACK_3 = 3;
	
	protected void pauseApp() {

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Published before storage is read, so static getInstance callers see this activity from
		// this point on.
		instance = this;
		// The total is restored only when a value is stored; otherwise it keeps its current value,
		// which is 0 in a fresh process. The stored object is cast to Double, matching the boxed
		// double that saveTotalPurchase stores.
		if(GlobalStorage.getInstance().getValue(purchase) != null) {
			totalPurchase = ((Double)GlobalStorage.getInstance().getValue(purchase)).doubleValue();
		}
	}
	
	/**
	 * Overwrites the stored total with the current value; itemPurchaseSuccess calls it immediately
	 * after each increment so the new weight is persisted.
	 */
	public static void	saveTotalPurchase() {
		GlobalStorage.getInstance().addValue(purchase, totalPurchase);
	}
	
	public static RestaurantTycoonMidlet getInstance(){
		return instance;
	}
	
	public void startApp() {

	}
	
	/**
	 * The flag argument is ignored; notifyDestroyed is called unconditionally.
	 */
	protected void destroyApp(boolean arg0) {
		notifyDestroyed();
	}

	@Override
	public void itemPurchaseFailed() {
		
	}

	/**
	 * Adds the granted gems to the shop total, rebuilds the shop UI, updates any gem labels
	 * currently on screen, and saves. For example, with 100 gems, buying pack 1 credits 350 and
	 * every label shows 450.
	 */
	@Override
	public void currencyReceived(int gems) {
		
		ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + gems);
		RestaurantCanvas.getInstance(GameActivity.getInstance()).getShop().prepareUI();
		// The shop's gem label (control 32) is updated only while the shop container exists.
		if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getShopContainer() != null) {
			((TextControl)Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getShopContainer(), 32)).setText(""+ShopSerialize.getTOTAL_GEMS());
		}
		// The menu's gem label (control 231) is updated only when both the menu container and the
		// control are found.
		if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getMenuContainer() != null) {
			TextControl gemText = ((TextControl)Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getMenuContainer(), 231));
			if(gemText != null) {
				
				gemText.setText(""+ShopSerialize.getTOTAL_GEMS());
			}
		}
		// Saving after the UI update persists the new gem total together with the rest of the game
		// data.
		RestaurantCanvas.saveRms();
	}

	/**
	 * The remove-ads check is a separate if, so the pack chain below is still evaluated. A single
	 * SKU index can match only one of the four constants. getSKUIndex is called again for each
	 * comparison.
	 */
	@Override
	public void itemPurchaseSuccess(String iSku) {
		if(getSKUIndex(iSku) == ID_REMOVE_ADS) {
			Constants.IS_CADBERRY_MODE_ENABELED = false;
			Constants.success = false;
			// Remove-ads clears both Constants flags before and after disableAdvertise and
			// switches the activity to its premium mode.
			premiumVesion = true;
			Constants.IS_CADBERRY_MODE_ENABELED = false;
			Constants.success = false;
			if(GlobalStorage.getInstance() != null) {
				// The premium marker is stored as the string "true", not as a boolean.
				GlobalStorage.getInstance().addValue("premium", "true");
			}
			// Saved right away so the incremented total is not lost if the process ends before the
			// next purchase.
			totalPurchase += 1;
			saveTotalPurchase();
			
			disableAdvertise();
			Constants.IS_CADBERRY_MODE_ENABELED = false;
			Constants.success = false;
			CustomAnalytics.itemPurchased("ADS_REMOVED",  Analytics.getSource(),  totalPurchase);
			
			// Shop control 36 is cast to ToggleIconControl and given the same pressed image for
			// its normal and selected backgrounds, so it looks pressed in both states.
			if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getShopContainer() != null) {
				ToggleIconControl removeAddButton = (ToggleIconControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getShopContainer(), 36);
				removeAddButton.setBgImage(Constants.B_BUTTON_PRESS_D.getImage());
				removeAddButton.setSelectionBgImage(Constants.B_BUTTON_PRESS_D.getImage());
				
			}
			showToast("Ads Removed");
		}
		// Each pack adds its weight, saves the total, credits gems through currencyReceived, and
		// then logs the new total. Pack 1 shows no toast. Packs 2 and 3 append the gem count
		// directly to the message text, producing "Thanks for purchasing Gems1225".
		if(getSKUIndex(iSku) == ID_PACK_1){
			totalPurchase += 1;
			saveTotalPurchase();
			currencyReceived(350);
			CustomAnalytics.itemPurchased("PACK_1",  Analytics.getSource(),  totalPurchase);
		}else if(getSKUIndex(iSku) == ID_PACK_2){
			totalPurchase += 3;
			saveTotalPurchase();
			currencyReceived(1225);
			CustomAnalytics.itemPurchased("PACK_2",  Analytics.getSource(),  totalPurchase);
			showToast("Thanks for purchasing Gems"+1225);
		}else if(getSKUIndex(iSku) == ID_PACK_3){
			totalPurchase += 7;
			saveTotalPurchase();
			currencyReceived(3150);
			CustomAnalytics.itemPurchased("PACK_3",  Analytics.getSource(),  totalPurchase);
			showToast("Thanks for purchasing Gems"+3150);
		}
		// Runs for every SKU. For the gem packs, prepareUI has already run inside
		// currencyReceived, so the shop is rebuilt a second time.
		if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getShop() != null) {
			RestaurantCanvas.getInstance(GameActivity.getInstance()).getShop().prepareUI();
		}
	}

	/**
	 * Four entries: the remove-ads SKU is MANAGED and the gem packs are UNMANAGED. The gem counts
	 * in the titles (350, 1225, 3150) are separate literals from those credited in
	 * itemPurchaseSuccess, so changing a pack's size means editing both places.
	 */
	@Override
	public CatalogEntry[] initCatalog() {
		return new CatalogEntry[] {
				new CatalogEntry("com.garlevel.restauranttycoon.removead", "Remove ads",
						Managed.MANAGED),
					new CatalogEntry("com.garlevel.restauranttycoon.pack1", "Get "+350 +" Gems",
							Managed.UNMANAGED),
				new CatalogEntry("com.garlevel.restauranttycoon.pack2", "Get "+1225 +" Gems",
							Managed.UNMANAGED),
				new CatalogEntry("com.garlevel.restauranttycoon.pack3", "Get "+3150 +" Gems",
							Managed.UNMANAGED),
		};
	}

	@Override
	public void nothingRetured() {
		
	}

	@Override
	public void showReward(int day) {
		// Only records the day on the canvas; nothing is drawn from this callback.
		RestaurantCanvas.rewardDay = day;
	}

	
	@Override
	public void onSignInFailed() {
		
	}

	
	@Override
	public void onSignInSucceeded() {
		// A leaderboard request deferred through the showLeaderBoard flag is fulfilled once, and
		// the flag is cleared so later sign-ins do not reopen it.
		if(RestaurantCanvas.showLeaderBoard){
			RestaurantCanvas.getInstance(GameActivity.getInstance()).showLeaderBoard();
			RestaurantCanvas.showLeaderBoard = false;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// Back is only handled while the game thread is running
		if(getCanvas()!=null && GameThread.threadStatusRunning && getCanvas().get_thread()!=null && getCanvas().get_thread().checkRunning()){
			
		}else{
			// When the game thread is not running, the key is ignored entirely, including the
			// coin-buy reset at the end of the method.
			return;
		}

		// Canvas state 18 restores the previous canvas state and realigns carrierContainer if it
		// exists. It then returns early, so the coin-buy reset at the end is skipped for this
		// state.
		if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getState() == 18) {
			RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(RestaurantCanvas.getInstance(GameActivity.getInstance()).getPrevState());
			if(RestaurantCanvas.getInstance(GameActivity.getInstance()).carrierContainer != null) {
				Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).carrierContainer);
			}
			return;
			
		} else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getState() == 4) {
			// States 4 and 13 toggle between each other: 4 goes to 13 and 13 goes back to 4.
			RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(13);
		} else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getState() == 8) {
			// In canvas state 8, a map in its state 0 is unloaded, sound stops, the end-ad flag is
			// cleared, and the canvas moves to 3. Any other map state is first stepped back to 0
			// and its container realigned.
			if(RestaurantCanvas.getInstance(GameActivity.getInstance()).map.getState() == 0) {
				RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadMap();
				SoundManager.getInstance().stopSound();
				RestaurantCanvas.getInstance(GameActivity.getInstance()).setShownEndAdd(false);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(3);
				
			} else {
				RestaurantCanvas.getInstance(GameActivity.getInstance()).map.setState(0);
				Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).map.container);
			}
		} else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getState() == 12) {
			// Both branches save and unload the confirm container. They differ only in the target:
			// state 4 when the previous state was 4, otherwise state 8.
			if (RestaurantCanvas.getInstance(GameActivity.getInstance()).getPrevState() == 4) {
				RestaurantCanvas.saveRms();
				RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadConfirmContainer();
			RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(4);
			}else{
				RestaurantCanvas.saveRms();
				RestaurantCanvas.getInstance(GameActivity.getInstance()).unloadConfirmContainer();
				RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(8);
			}
			
		} else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getState() == 13) {
			RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(4);
		} else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getState() == 14) {
			// Canvas state 14 ends the app.
			getInstance().notifyDestroyed();
		}else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getState() == 10) {
			
			// In canvas state 10, the diner controller's own state selects the action.
			if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getState() == 1) {
				
				SoundManager.getInstance().stopSound();
				
				RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(2);
				
			}else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getState() == 9){
				// Diner state 9 returns to 1 when the previous diner state was 1 or 2, and to 5
				// otherwise.
				if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.prevState == 1){
					RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(1);
				} else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.prevState == 2){
					RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(1);
				}else{
					RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(5);
				}
			}else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getState() == 12){
				// Diner state 12 returns to 1 or 3 when the previous state was that value, and to
				// 5 otherwise.
				if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.prevState == 1){
					RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(1);
				} else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.prevState == 3){
					RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(3);
				}else{
					RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(5);
				}
			}
			
			else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getState() == 5){
				
				// Diner state 5 leaves the menu for canvas state 7. It unloads the menu, shows a
				// random tip, restarts the sound, adds moneyInvestedBuyingDish to totalIncome, and
				// saves.
				RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.unloadMenu();
				
				// Control 4 of the loading container holds the tip text shown while loading.
				MultilineTextControl text = ((MultilineTextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4));
				
				
				
				// Upgrade slot 1 selects the tip list: a nonzero value draws from
				// MENU_LOADING_TIPS_Index, and zero draws from
				// MENU_LOADING_TIPS_Index_AFTER_FIRDGE.
				if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getUpgrades()[1] != 0){
					int randomNumber = com.garlevel.util.Util.getRandomNumber(0, Constants.MENU_LOADING_TIPS_Index.length);
					String mLabel =RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[randomNumber]);
					text.setText(mLabel);
				}else{
					int randomNumber = com.garlevel.util.Util.getRandomNumber(0, Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE.length);
					String mLabel =RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE[randomNumber]);
					text.setText(mLabel);
				}
				
				Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());

				SoundManager.getInstance().stopSound();
				
				try {
				// onBackPressed runs on the Android main thread, so this pause holds that thread
				// for 200 ms between stopping the sound and starting sound 0 in a loop.
				Thread.sleep(200);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				SoundManager.getInstance().playSound(0, true);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(7);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setTotalIncome(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getTotalIncome() + RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.moneyInvestedBuyingDish);
				RestaurantCanvas.saveRms();
			}else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getState() == 2){
				// Diner state 2 deletes the record named by gameBackUp, starts sound 1 in a loop,
				// and returns the diner controller to its previous state.
				com.garlevel.util.Util.deleteRMS(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.gameBackUp);
				SoundManager.getInstance().playSound(1, true);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.prevState);
				
			}
			else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.state == 3){
				// Diner state 3 is read from the state field rather than getState. It tears down
				// the result menu and the diner controller, sets a loading tip, puts the diner in
				// 4, and moves the canvas to 3.
				RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.unloadresultMenu();
				SoundManager.getInstance().stopSound();
				RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.unloadDinerController();
				MultilineTextControl text = ((MultilineTextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4));
				
				
				
				if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getUpgrades()[1] != 0){
					int randomNumber = com.garlevel.util.Util.getRandomNumber(0, Constants.MENU_LOADING_TIPS_Index.length);
					String mLabel =RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[randomNumber]);
					text.setText(mLabel);
				}else{
					int randomNumber = com.garlevel.util.Util.getRandomNumber(0, Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE.length);
					String mLabel =RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE[randomNumber]);
					text.setText(mLabel);
				}
				
				Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
				
				RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(4);
				
				SoundManager.getInstance().stopSound();
				RestaurantCanvas.getInstance(GameActivity.getInstance()).setShownEndAdd(false);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(3);
				
				
				
			}else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getState() == 7){
				// In diner state 7, every branch hides control 6 of notEnough before realigning
				// it. getCoinBuyFromState picks the destination: -1 with previous state 5 returns
				// to 5; any other -1 case and origin 1 hand over to restaurant-controller state 1;
				// origin 5 returns to 5; and so on.
				if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getCoinBuyFromState() == -1){
					if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getPrevState() == 5){
						// If stock was flagged as not bought, the menu's tab control (control 2)
						// is reset to its first tab and the flag is cleared.
						if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.isStockNotBaught()){
							TabControl ob = ((TabControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.menuContainer, 2));
							ob.setSelectedIndex(0);
							RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setStockNotBaught(false);
						}
					RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(5);
					TextControl m = (TextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough, 6);
					m.setVisible(false);
					m.setSkipParentWrapSizeCalc(true);
					Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough);
					
					}else{
						
						TextControl m = (TextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough, 6);
						m.setVisible(false);
						m.setSkipParentWrapSizeCalc(true);
						Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough);
						// showTableBuyEffect becomes true only for restaurant 0 before day 3 with
						// at most 3 tables unlocked and a previous diner state other than 1. For
						// example, restaurant 0, day 2, 3 tables, previous state 5 gives true.
						if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.restaurantID == 0 && RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getCurrenntDay() < 3 && RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getTablesUnlocked() <= 3 && RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.prevState != 1){
							RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.showTableBuyEffect = true;
						}else{
							RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.showTableBuyEffect = false;
						}
						RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setState(1);
					}
				}else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getCoinBuyFromState() == 5){
					RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(5);
					if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.isStockNotBaught()){
						TabControl ob = ((TabControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.menuContainer, 2));
						ob.setSelectedIndex(0);
						RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setStockNotBaught(false);
					}
					TextControl m = (TextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough, 6);
					m.setVisible(false);
					m.setSkipParentWrapSizeCalc(true);
					Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough);
				}else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getCoinBuyFromState() == 1){
					TextControl m = (TextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough, 6);
					m.setVisible(false);
					m.setSkipParentWrapSizeCalc(true);
					Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough);
					if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.restaurantID == 0 && RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getCurrenntDay() < 3 && RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getTablesUnlocked() <= 3 && RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.prevState != 1){
						RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.showTableBuyEffect = true;
					}else{
						RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.showTableBuyEffect = false;
					}
					RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setState(1);
					
				}else if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.isShowingPriceIncrease()){
					RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setisShowingPriceIncrese(false);
					TextControl m = (TextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough, 6);
					m.setVisible(false);
					m.setSkipParentWrapSizeCalc(true);
					CustomControl priceIncreeseUPGradeReq = (CustomControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough, 14);
					priceIncreeseUPGradeReq.setVisible(false);
					priceIncreeseUPGradeReq.setSkipParentWrapSizeCalc(true);
					
					MultilineTextControl price = (MultilineTextControl)Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough, 13);
					price.setVisible(false);
					price.setSkipParentWrapSizeCalc(true);
					Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough);
					RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setState(13);
				}else{
					
					// Fallback for any other origin: hides the message, recomputes
					// showTableBuyEffect with the same rule, and sends the restaurant controller
					// to state 3 instead of 1.
					TextControl m = (TextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough, 6);
					m.setVisible(false);
					m.setSkipParentWrapSizeCalc(true);
					Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.notEnough);
					
					if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.restaurantID == 0 && RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getCurrenntDay() < 3 && RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.getTablesUnlocked() <= 3 && RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.prevState != 1){
						RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.showTableBuyEffect = true;
					}else{
						RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.showTableBuyEffect = false;
					}
					RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setState(3);
					
				}
			}
			
		}
		// Reached by every path except the early returns, so the next purchase prompt starts with
		// no remembered origin.
		if(RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController != null){
			RestaurantCanvas.getInstance(GameActivity.getInstance()).dinerController.setCoinBuyFromState(-1);
		}
		

	}
	
}
