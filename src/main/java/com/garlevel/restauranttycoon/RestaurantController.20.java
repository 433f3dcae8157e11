package com.garlevel.restauranttycoon;

import android.util.Log;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import java.util.Vector;

public class RestaurantController implements EffectListener {
    Graphs heroGraph =new  Graphs();
    HelpPopUp helpPopUp;
    PowerUp powerUp ;
    
    ScrollableContainer priceStterMenu;


    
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
    
    
    
    
    
    
    
    
    
    int powerGenerationCounter;
    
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
    		int powerUpId = Util.getRandomNumber(0, 6);
    		int nodeId = Util.getRandomNumber(4,heroGraph.getNodes().size()); 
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
    
    
    int maxCallDish1;
	int maxCallDish3;
	int maxCallDish2;
	int maxCallDish4;
	int calledDish1;
	int calledDish2;
	int calledDish3;
	int calledDish4;
    
    
    int numberOfDishesBaught =0;
    public static int MAX_COUNTER_FOR_POWERUP;
	
    Vector guestVector;
    Vector tableVector;
	public static int MAX_GENERATE_TIMER;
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
		
    	int imageCount = Util.getRandomNumber(0, 14);
		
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

		int imageCount = Util.getRandomNumber(0, getDishUnlockedCount());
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

		imageCount= allowedDishesVector.size()==0?0:Util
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
	 Lobby lobby;
    
    @Override
	public void effectTimeFrameChanged(int key) {
		
	}
	

}
