/*
 * Tracks one dish order through the ORDERED_BY_GUEST, PREPARING and PREPARED statuses and draws it
 * as a slip, as a closed dish with a progress bar, or as a finished dish with its table number.
 * updateOrder counts frames, and once the count passes TIME_ORDER_PREPARATION while the table
 * still has a guest, it plays a sound and moves the order to PREPARED. setStatus(PREPARING) claims
 * a free counter slot and places the dish from that slot's collision rectangle. The dish effect
 * calls back effectOver, which sets isPrepared. serialize and deserialize share one fixed field
 * order.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Serilizable;
import com.garlevel.util.SoundManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * This will contain all the data which will be required for the order.
 */
public class Order implements EffectListener , Serilizable{
	public static final int ORDERED_BY_GUEST = 0;
	public static final int PREPARING = 1;
	public static final int PREPARED = 2;
    public static final int DELEVERED = 3;
    public static final int EATING = 4;
    /**
     * Number of updateOrder calls a dish stays in PREPARING before it becomes PREPARED; it is also
     * the divisor for the progress bar width.
     */
    public static final int TIME_ORDER_PREPARATION = 50;

	
    
	
	/**
	 * status holds one of the constants above; ID indexes the dish tables in Constants and the
	 * controller's price array.
	 */
	int ID, x, y, status, tableId;
	int basePrice;
	int currentPrice;
	int maxProfit ;
	int minProfit;	
	/**
	 * Counted in updateOrder calls and reset to zero by every setStatus call.
	 */
	int timerCounter;
	
	
	
	

	/**
	 * Set only by effectOver, once the dish effect has finished; PREPARED painting then stops
	 * drawing the effect.
	 */
	boolean isPrepared;
	
	/**
	 * Index into Counter.occupied, claimed in setStatus(PREPARING).
	 */
	int occupiedIndex;
	/**
	 * Filled by getCollisionRect; only elements 0 and 1, the slot's offsets from the counter
	 * position, are read here.
	 */
	int collisionRec[] ;
	int quantity = 0;

	Effect dishEffect;
	
	
	/**
	 * Leaves the numeric fields at zero so that deserialize can fill them.
	 */
	public Order(){
		try {
			dishEffect = RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getWinEffectGroup().createEffect(3);
			dishEffect.setListener(this);
			collisionRec = new int[4];
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        
    }
    
    public int getQuantity() {
        return quantity;
    }

	public Order(int id, int tableId, int quantity){
		
		this.ID = id;
		
		// Starts the order off-screen, one slip width to the left and one slip height above the
		// origin.
		this.x = -Constants.ORDER_BOARD_SLIP.getWidth();
		this.y = -Constants.ORDER_BOARD_SLIP.getHeight();
		this.status = 0;
		this.tableId = tableId;
		// currentPrice comes from the controller's live price list, while basePrice comes from the
		// constant table.
		this.currentPrice = RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[id] ;
		this.basePrice = Constants.DISH_BASE_PRICE[id];
		// Below a rating of 4500 the table's max profit is kept; at 4500 or above it scales
		// linearly. For example, a max profit of 20 at rating 9000 gives 20*9000/4500 = 40, with
		// integer division truncating.
		if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getRestaurantRating()<4500){
			this.maxProfit = Constants.DISH_MAX_PROFIT[id] ;

		}else{
			this.maxProfit =( Constants.DISH_MAX_PROFIT[id]* RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getRestaurantRating() ) /4500;
		}
		this.minProfit = Constants.DISH_MIN_PROFIT[id] ;
		collisionRec = new int[4];
		try {
			dishEffect = RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getWinEffectGroup().createEffect(3);
			dishEffect.setListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Writes five 4-byte ints and a boolean, then a 1-byte occupiedIndex, 4-byte x and y, and
	 * 1-byte status, ID and tableId; quantity is not written. On an exception the trace is printed
	 * and the bytes written so far are returned.
	 */
	public byte[] serialize() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		
		try {
			Util.writeInt(bos, timerCounter, 4);
			Util.writeInt(bos, basePrice, 4);
			Util.writeInt(bos, currentPrice, 4);
			Util.writeInt(bos, maxProfit, 4);
			Util.writeInt(bos, minProfit, 4);
			Util.writeBoolean(bos, isPrepared);
			
			Util.writeInt(bos, occupiedIndex, 1);
			Util.writeInt(bos, x, 4);
			Util.writeInt(bos, y, 4);
			Util.writeInt(bos, status, 1);
			
			Util.writeInt(bos, ID, 1);
			Util.writeInt(bos, tableId, 1);
			
					
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bos.toByteArray();
	}

	/**
	 * Reads in exactly the order serialize writes, then returns the same stream so the caller can
	 * read what follows.
	 */
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis)
			throws Exception {
		
		
			timerCounter = Util.readInt(bis, 4);
			basePrice = Util.readInt(bis, 4);
			currentPrice = Util.readInt(bis, 4);
			maxProfit = Util.readInt(bis, 4);
			minProfit = Util.readInt(bis, 4);
			isPrepared = Util.readBoolean(bis);
			
			occupiedIndex = Util.readInt(bis, 1);
			x = Util.readInt(bis, 4);
			y = Util.readInt(bis, 4);
			status = Util.readInt(bis, 1);
			ID = Util.readInt(bis, 1);
			tableId = Util.readInt(bis, 1);
			
		return bis;

	}

	public int getMinProfit() {
		return minProfit;
	}
	
	public int getBasePrice() {
		return basePrice;
	}

	public int getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(int currentPrice) {
		this.currentPrice = currentPrice;
	}

	public void setBasePrice(int basePrice) {
		this.basePrice = basePrice;
	}

	public int getTableId() {
		return tableId;
	}

	public void setOccupiedIndex(int occupiedIndex) {
		this.occupiedIndex = occupiedIndex;
	}
	
	public int getOccupiedIndex() {
		return occupiedIndex;
	}
	
	

	public int getMaxProfit() {
		return maxProfit;
	}

	
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
		
		// Walks Counter.occupied and takes the first free slot; for example {true, false, ...}
		// gives index 1. If every slot is taken, occupiedIndex keeps its previous value.
		if(this.status==PREPARING){
			//assign it a slot
			Counter counter = RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCounter();
			for(int i =0; i<Counter.occupied.length ; i++){
				if(!Counter.occupied[i]){
					Counter.occupied[i] = true;
					setOccupiedIndex(i);
					break;
				}
			}
			// The dish sits at the counter origin plus the chosen slot's rectangle offset.
			counter.getCounGTantra().getCollisionRect(0, collisionRec, occupiedIndex);
			setX(counter.getX() + collisionRec[0]);
			setY(counter.getY() + collisionRec[1]);
		}
		
		// Each stage's timer starts from zero, which the PREPARING progress bar relies on.
		timerCounter = 0;
		
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getID() {
		return ID;
	}

	

	public boolean isIsPrepared() {
		return isPrepared;
	}

	public void paintOrder(Canvas canvas , Paint paint){
		
		// Other statuses, such as DELEVERED and EATING, draw nothing.
		switch (status) {
			case ORDERED_BY_GUEST:{
				//paint the slip
				GraphicsUtil.drawBitmap(canvas, Constants.DISH_SLIP.getImage(), x-(Constants.DISH_SLIP.getWidth()>>1), y-(Constants.DISH_SLIP.getHeight()>>1), 0, paint);
				break;
			}
			case PREPARING:{
				//draw closed dish
				GraphicsUtil.drawBitmap(canvas, Constants.DISH_CLOSED.getImage(), x, y-(Constants.DISH_CLOSED.getHeight()>>1), 80, paint);
				
				//and a status bar indicator
				paint.reset();
				paint.setColor(0xff000000);
				GraphicsUtil.fillRect(x-(Constants.DISH_CLOSED.getWidth()>>1), y-(Constants.DISH_CLOSED.getHeight())-(Constants.DISH_CLOSED.getHeight()>>2), Constants.DISH_CLOSED.getWidth(), Constants.DISH_CLOSED.getHeight()>>2, canvas, paint);
				paint.setColor(0xff666666);
				GraphicsUtil.drawRect(x-(Constants.DISH_CLOSED.getWidth()>>1), y-(Constants.DISH_CLOSED.getHeight())-(Constants.DISH_CLOSED.getHeight()>>2), Constants.DISH_CLOSED.getWidth(), Constants.DISH_CLOSED.getHeight()>>2, canvas, paint);
				// The bar width grows with the timer: a 60-pixel dish at timer 25 gives 60*25/50 =
				// 30 pixels. The bar is a quarter of the dish height tall and sits above the dish.
				int percent = (Constants.DISH_CLOSED.getWidth()*timerCounter)/TIME_ORDER_PREPARATION;
				paint.reset();
				paint.setColor(0xff00ff00);
				GraphicsUtil.fillGradientRect(x-(Constants.DISH_CLOSED.getWidth()>>1), y-(Constants.DISH_CLOSED.getHeight())-(Constants.DISH_CLOSED.getHeight()>>2), percent, Constants.DISH_CLOSED.getHeight()>>2, canvas, paint, 0xff26d403, 0xff16a40d);
				break;
			}
			case PREPARED:{
				
				
				//draw closed dish
				if(!isPrepared){
					GraphicsUtil.drawBitmap(canvas, Constants.DISH_CLOSED.getImage(), x, y-(Constants.DISH_CLOSED.getHeight()>>1), 80, paint);
					//draw table id on top
					RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNumbersTantra().DrawFrame(canvas, tableId -1, x-(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNumbersTantra().getFrameWidth(0)>>1), y-(Constants.DISH_CLOSED.getHeight())-RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNumbersTantra().getFrameHeight(0), 0);
					
					dishEffect.paint(canvas, x, y-(Constants.DISH_CLOSED.getHeight()>>2), false, paint);
				}else{
					GraphicsUtil.drawBitmap(canvas, Constants.DISH_CLOSED.getImage(), x, y-(Constants.DISH_CLOSED.getHeight()>>1), 80, paint);
					RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNumbersTantra().DrawFrame(canvas, tableId -1, x-(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNumbersTantra().getFrameWidth(0)>>1), y-(Constants.DISH_CLOSED.getHeight())-RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNumbersTantra().getFrameHeight(0), 0);
				}
				
				break;
				
			}
			
			
		}
		
		
	}

	/**
	 * Increments the timer for every status but acts only in PREPARING.
	 */
	public void updateOrder(RestaurantController model) {
		timerCounter++;
		if(status == PREPARING) {
			Table table = model.getTableWithID(tableId);
			if(table!=null){
				Counter counter = model.getCounter();
				// When the table's guest is gone, the order is dropped from the counter's order
				// vector instead of finishing.
				if(table.isGuestNull()) {
					//Guest is already gone, remove from the counter list
				    counter.getOrderVector().removeElement(this);
				}else{
				    
				    // A collected power-up with id 4 pushes the timer past the limit, so the dish
				    // finishes on this same update.
				    if(model.getPowerUp()!=null && model.getPowerUp().getId()==4 && model.getPowerUp().isCollected()){
				        timerCounter = TIME_ORDER_PREPARATION+1;
				    }
				    
					if(timerCounter>TIME_ORDER_PREPARATION){
						// On day 0 with HELP_INDEX 3, shows the matching help text when the dish
						// becomes ready.
						if(model.getCurrenntDay()==0 && Constants.HELP_INDEX==3){
							model.setHelpMessage(RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
						}
					    SoundManager.getInstance().playSound(6);
						// setStatus also resets timerCounter to zero.
						setStatus(Order.PREPARED);
					}
				}
					
			}
		}
		
	}

	@Override
	public void effectTimeFrameChanged(int effectTimeFrame) {
		
	}

	@Override
	public void effectOver(Effect effect) {
		// Called when the dish effect ends, which switches PREPARED painting to the effect-free
		// branch.
		isPrepared = true;
		
	}

	@Override
	public int getClassCode() {
		// Fixed class code 2 reported through Serilizable.
		return 2;
	}
	
	
	
	
	
}
