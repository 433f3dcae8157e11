/*
 * Base of a shop screen that holds a list of items, sends painting and touch input to one of three
 * containers chosen by a static state, and turns control-action events into item actions.
 * Subclasses supply money handling and custom hooks through the abstract methods. addInventryItem
 * links each item back to this layer and makes the layer the event manager of the item's
 * container. prepareUI resets the state to the shop and prepares every item. Items switch the
 * screen through itemPurchaseSuccessCallBack and notEnoughMoneyCallBack, which change which
 * container is drawn and receives input.
 */
package com.garlevel.inventrylayer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.restauranttycoon.ShopSerialize;
import com.garlevel.util.SoundManager;

import java.util.Vector;

public abstract class InventryLayer implements EventManager{
	
	public ScrollableContainer shopContainer;
	private Container purchaseSuccessContainer;
	private Container notEnoughMoneyContainer;
	
	public static final int STATE_ON_SHOP = 0;
	public static final int STATE_ON_NOT_ENOUGH_MONEY = 1;
	public static final int STATE_PURCHASE_SUCCESS= 2;
	

	public Vector<InventryItem> inventryItems = new Vector<InventryItem>();
	
	/**
	 * Static, so every layer instance shares one state; holds one of the STATE_ constants.
	 */
	public static int state;
	
	public InventryLayer(ScrollableContainer shopContainer, Container purchaseSuccessContainer, Container notEnoughMoneyContainer) {
		this.shopContainer = shopContainer;
		this.purchaseSuccessContainer = purchaseSuccessContainer;
		this.notEnoughMoneyContainer = notEnoughMoneyContainer;
	}
	
	
	public InventryItem getItem(int index) {
		return inventryItems.elementAt(index);
	}
	
	
	public Container getShopContainer() {
		return shopContainer;
	}


	public void paint(Canvas canvas, Paint paint) {
		customBackgroundPaint(canvas, paint);
		int state = getState();
		switch (state) {
		case STATE_ON_SHOP:{
			// Rewrites the text of control 32 from ShopSerialize's gem total on each paint, so the
			// shown balance follows spending without extra calls.
			TextControl goldText = (TextControl) Util.findControl(shopContainer, 32);
			goldText.setText(ShopSerialize.getTOTAL_GEMS()+"");
			shopContainer.paintUI(canvas, paint);
		}break;

		case STATE_ON_NOT_ENOUGH_MONEY:{
			// The dialog containers are drawn only when they are non-null.
			if(notEnoughMoneyContainer != null) {
				notEnoughMoneyContainer.paintUI(canvas, paint);
			}
		}break;
			
		case STATE_PURCHASE_SUCCESS:{
			if(purchaseSuccessContainer != null) {
				purchaseSuccessContainer.paintUI(canvas, paint);
			}
		}break;

		}
	}
	
	public void pointerPressed(int x, int y){
		
		int state = getState();
		switch (state) {
		case STATE_ON_SHOP:{
			SoundManager.getInstance().playSound(3);
			shopContainer.pointerPressed(x, y);
		}break;

		case STATE_ON_NOT_ENOUGH_MONEY:{
			notEnoughMoneyContainer.pointerPressed(x, y);
		}break;
			
		case STATE_PURCHASE_SUCCESS:{
			purchaseSuccessContainer.pointerPressed(x, y);
		}break;

		}
		
		
	}

	public void pointerDragged(int x, int y){
		int state = getState();
		switch (state) {
		case STATE_ON_SHOP:{
			shopContainer.pointerDragged(x, y);
		}break;

		case STATE_ON_NOT_ENOUGH_MONEY:{
			notEnoughMoneyContainer.pointerDragged(x, y);
		}break;
			
		case STATE_PURCHASE_SUCCESS:{
			purchaseSuccessContainer.pointerDragged(x, y);
		}break;

		}
	}
	
	public void pointerReleased(int x, int y){
		int state = getState();
		switch (state) {
		case STATE_ON_SHOP:{
			shopContainer.pointerReleased(x, y);
		}break;

		case STATE_ON_NOT_ENOUGH_MONEY:{
			notEnoughMoneyContainer.pointerReleased(x, y);
		}break;
			
		case STATE_PURCHASE_SUCCESS:{
			purchaseSuccessContainer.pointerReleased(x, y);
		}break;

		}
	}
	

	public static int getState() {
		return state;
	}

	public static void setState(int l_state) {
		state = l_state;
	}

	
	public Vector getInventryItems() {
		return inventryItems;
	}
	
	/**
	 * The item must already have a container, because that container's event manager is replaced
	 * with this layer here.
	 */
	public void addInventryItem(InventryItem o){
		inventryItems.add(o);
		o.registerLayer(this);
		o.getContainer().setEventManager(this);
	}
	
	public abstract void customBackgroundPaint(Canvas canvas, Paint p);
	public abstract void otherControlAction(Event event);
	public abstract void doCutomAction(int inventryItemId, int event);
	public abstract void moneySpent(int prize);
	public abstract int getCurrentUserMoney();
	public abstract void itemPurchaseSuccess(int itemId);
	public abstract void prepareCustomUI();
	
	public void prepareUI() {
		InventryLayer.setState(InventryLayer.STATE_ON_SHOP);
		prepareCustomUI();
		for(int i=0;i<inventryItems.size();i++){
			InventryItem inventryItem =inventryItems.elementAt(i);
			inventryItem.prepareUI();
		}
	}

	@Override
	public void event(Event event) {
		// event id 4 is a control action
		if(event.getSource() != null && event.getEventId() == 4){
			// The root of the source control identifies the owning item. Every item whose
			// container matches is checked, and the inner break stops at the first matching
			// control id of that item.
			Container container= Util.getRootControl(event.getSource());
			for(int i=0;i<inventryItems.size();i++){
				InventryItem inventryItem =inventryItems.elementAt(i);
				if(inventryItem.getContainer().equals(container)){
					int eventControlLists[] = inventryItem.getEventControlsList();
					for(int j=0;j<eventControlLists.length;j++){
						if(eventControlLists[j] == event.getSource().getId()){
							inventryItem.actionOccured(eventControlLists[j]);
							// doCutomAction runs after the item's own action, so a subclass sees
							// any money or state change the item made.
							doCutomAction(inventryItem.getId(), eventControlLists[j]);
							break;
						}
					}
				}
			}
		}

		// Runs for every event, including those an item has already handled.
		otherControlAction(event);
	}
	
	public void itemPurchaseSuccessCallBack() {
		setState(STATE_PURCHASE_SUCCESS);
	}
	
	public void notEnoughMoneyCallBack() {
		setState(STATE_ON_NOT_ENOUGH_MONEY);
	}
	
}
