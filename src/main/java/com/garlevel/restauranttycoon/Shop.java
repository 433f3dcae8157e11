package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.util.GameActivity;

public class Shop extends InventryLayer {

	public Shop(ScrollableContainer shopContainer,
			Container BottomtabContainer, Container header) {
		super(shopContainer, BottomtabContainer, header);
	}

	@Override
	public void customBackgroundPaint(Canvas canvas, Paint paint) {
	
	}

	@Override
	public void moneySpent(int money) {
	
	}

	@Override
	public void itemPurchaseSuccess(int item) {
	
	}

	@Override
	public void prepareCustomUI() {
		
	}

	@Override
	public void doCutomAction(int direction, int controId) {
		// Any other control id is ignored here.
		switch (controId) {
		
		case 25:
			// Each purchase case realigns the scroll container before handing off to doPurchase.
			Util.reallignContainer(shopContainer);
			GameActivity.getInstance().doPurchase(1);
			break;

		case 26:
			Util.reallignContainer(shopContainer);
			GameActivity.getInstance().doPurchase(2);
			break;
			
		case 27:
			Util.reallignContainer(shopContainer);
			GameActivity.getInstance().doPurchase(3);
			break;
		}		
    }

	@Override
	public int getCurrentUserMoney() {
		
		// Gems are static in ShopSerialize, so every restaurant record shares this balance.
		return ShopSerialize.getTOTAL_GEMS();
	}

	@Override
	public void otherControlAction(Event event) {
		// Without this early return, a sourceless event would fail at the getId call below.
		if(event.getSource()== null){
			return;
		}
		
		// back button pressed: return to the previous state
		if(event.getEventId()== 4 && event.getSource().getId() == 19){
			RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(RestaurantCanvas.getInstance(GameActivity.getInstance()).getPrevState());
			
			// The container is realigned after leaving, so it is back in place when the shop is
			// reopened.
			Util.reallignContainer(shopContainer);

		}
	}
	

}
