/*
 * Routes a tap on its one control to an in-app purchase, an offer wall or a video ad through the
 * GameActivity singleton. The flags are set after construction, and actionOccured checks them in a
 * fixed order, so an itemIndex other than -1 always leads to a purchase.
 */
package com.garlevel.inventrylayer;

import com.garlevel.util.GameActivity;

public class GetCoinsItem extends InventryItem{
	
	private int controlId;
	private int itemIndex; 
	private boolean isBuyCointItem = false;
	private boolean isTapJoyItem = false;
	private boolean isVideoAdsItem = false;

	public GetCoinsItem(int id, int controlId,int itemIndex){
		super(id);
		this.controlId = controlId;
		this.itemIndex = itemIndex;
	}
	
	
	@Override
	public int[] getEventControlsList() {
		return new int[]{controlId};
	}
	
	
	public boolean isBuyCointItem() {
		return isBuyCointItem;
	}
	
	public boolean isTapJoyItem() {
		return isTapJoyItem;
	}

	
	public boolean isVideoAdsItem() {
		return isVideoAdsItem;
	}


	public void setVideoAdsItem(boolean isVideoAdsItem) {
		this.isVideoAdsItem = isVideoAdsItem;
	}


	public void setBuyCointItem(boolean isBuyCointItem) {
		this.isBuyCointItem = isBuyCointItem;
	}
	
	public void setTapJoyItem(boolean isTapJoyItem) {
		this.isTapJoyItem = isTapJoyItem;
	}


	@Override
	public void actionOccured(int id) {
		System.out.println("id = "+id);
		// Any itemIndex other than -1 wins over the TapJoy and video flags, so an item meant for
		// the offer wall or ads must be built with -1.
		if(isBuyCointItem || itemIndex != -1) {
			GameActivity.getInstance().doPurchase(itemIndex);
		}else if (isTapJoyItem) {
			
			GameActivity.getInstance().showofferwall();
		}else if (isVideoAdsItem) {
			GameActivity.showVideoAds();
		}
	}
	
	
	@Override
	public String getUniqueKey() {
		return "BuyCoinsItem"+getId();
	}

	@Override
	public void prepareUI() {
		
	}

}
