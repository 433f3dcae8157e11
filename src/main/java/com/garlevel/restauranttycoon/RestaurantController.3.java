package com.garlevel.restauranttycoon;

import android.graphics.Bitmap;

import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Resources;
import com.garlevel.util.Serilize;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.io.ByteArrayInputStream;
import java.util.Vector;

public class RestaurantController implements EffectListener{

    

    public static int                   MAX_COUNTER_FOR_POWERUP;
    int powerGenerationCounter;
    int levelRating = 50;
    int prevLevelRating = 0;
    int prevIncome;
    int pricePercentage;
    int profitFromOtherShops;
    int  dayCounter;
    int levelCoins;
    int restaurantID;
    /**
     * -1 means no return state is pending. The values -100 and -200 are markers that setState maps
     * to fixed states.
     */
    int coinBuyFromState = -1;
    
  

    public static GTantra              man1Tantra, man2Tantra, man3Tantra,girl1Tantra, girl2Tantra, oldmanTantra;
    public static GTantra              coinEffectTantra;
    public static GTantra              coinUIEffectTantra;
    
    
     String RESTAURANT_SAVED = "restaurantID";
    
   
    
    boolean showTableBuyEffect = false;
    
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
				
				
				byte[] queueByte = Util.getRmsData(tasks);
				TaskQueue tq = null;
				// With no saved queue, the game starts with an empty TaskQueue.
				if (queueByte != null) {
					
					tq = (TaskQueue) Serilize.deserialize(new ByteArrayInputStream(queueByte), DinerSerialize.getInstance());
					taskQueue = tq;
					
				} else {
					taskQueue = new TaskQueue();
				}
				
				
				byte[] subByte = Util.getRmsData(gameBackUp);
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
				Util.deleteRMS(RESTAURANT_SAVED);
				Util.deleteRMS(gameBackUp);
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

	int tapHereCount = 0;

	public int getLoadingCounter() {
		return loadingCounter;
	}

	public void setTapHereCount(int tapHereCount) {
		this.tapHereCount = tapHereCount;
	}

	public void setLoadingCounter(int loadingCounter) {
		this.loadingCounter = loadingCounter;
	}

	int loadingCounter = 0;
	
	
	int state = 0;

	String tasks = "tasks";

	
	
	


	String gameBackUp = "backUp";






	PowerUp powerUp;

	SpeedUp speedUp;

	TaskQueue taskQueue;


	
	int generateCounter;
	int prevState;

	

	






	Hero hero;
	Vector guestVector;
	Vector tableVector;
	Counter counter;
	int loopCounter;
	int closed_X;
	int closed_Y;


	boolean closed;

	Lobby lobby;


	GTantra numbersTantra;
	GTantra cookTantra;
	GTantra smileyTantra;

	Bitmap ingameBg;


	boolean blinkBar = false;
	int selectionId;

	ScrollableContainer confirmContainer, notEnough, rewardsContainer;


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
			Util.deleteRMS(gameBackUp);
			Util.deleteRMS(RESTAURANT_SAVED);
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
	
	
	

}
