/*
 * Shop item bought once, in one of three modes: a social like, an ad-free in-app purchase, or an
 * item paid from the layer's money. prepareUI sets isAlreadyPurchased from the source for that
 * mode: the premium flag, the like status, or a "true" string in GlobalStorage under getUniqueKey.
 * A purchased item's toggle control is disabled, and actionOccured ignores taps once either the
 * stored flag or isAlreadyPurchased marks the item as bought.
 */
package com.garlevel.inventrylayer;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.restauranttycoon.RestaurantCanvas;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;

public class OneTimePurchaseItem extends InventryItem{
	
	private int toggleControlId;
	private int prize;
	private boolean isAlreadyPurchased = false;
	private boolean isFaceBookLikeItem = false;
	private boolean isAdFreeItem = false;

	
	public OneTimePurchaseItem(int id, int toggleControlId, int prize){
		super(id);
		this.toggleControlId = toggleControlId;
		this.prize = prize;
	}
	
	public int getToggleControlId() {
		return toggleControlId;
	}

	public int getPrize() {
		return prize;
	}

	public void setFaceBookLikeItem(boolean isFaceBookLikeItem) {
		this.isFaceBookLikeItem = isFaceBookLikeItem;
	}
	
	
	public void setAdFreeItem(boolean isAdFreeItem) {
		this.isAdFreeItem = isAdFreeItem;
	}
	
	public boolean isAlreadyPurchased() {
		return isAlreadyPurchased;
	}

	public void setAlreadyPurchased(boolean isAlreadyPurchased) {
		this.isAlreadyPurchased = isAlreadyPurchased;
	}
	
	
	@Override
	public int[] getEventControlsList() {
		return new int[]{toggleControlId};
	}
		

	@Override
	public void actionOccured(int id) {
		String flag =(String) GlobalStorage.getInstance().getValue(getUniqueKey());
		// Either the stored "true" flag or the in-memory isAlreadyPurchased blocks another
		// purchase; any other stored value does not.
		if(flag == null || flag.equals("true") == false) {
			if(isAlreadyPurchased == false) {
				if(isFaceBookLikeItem) {
					GameActivity.getInstance().doFaceBookLike();
					// The toggle is locked only when apponAds reports online; offline it stays
					// enabled and selectable, and a later tap calls doFaceBookLike again.
					if(GameActivity.getInstance().apponAds.isOnline()) {
						ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), toggleControlId);
						toggleIconControl.setDisabled(true);
						toggleIconControl.setSelectable(false);
						
					}
				}else if(isAdFreeItem) {
					// isAlreadyPurchased is not set on this path; prepareUI derives it from
					// GameActivity.premiumVesion.
					GameActivity.getInstance().doPurchase(0);
					Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).carrierContainer);
				}else {
					// A balance equal to the prize is enough.
					if(getLayer().getCurrentUserMoney() >= prize) {
						// Only the money path sets isAlreadyPurchased in memory; the toggle is
						// disabled but, unlike in prepareUI, stays selectable.
						isAlreadyPurchased = true;
						getLayer().moneySpent(prize);
						ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), toggleControlId);
						toggleIconControl.setDisabled(true);
						
						getLayer().itemPurchaseSuccess(id);
						if(isPurchaseSuccessNotification()) {
							getLayer().itemPurchaseSuccessCallBack();
						}
					}else {
						getLayer().notEnoughMoneyCallBack();
					}
				}
			}
		}
	}
	
	

	@Override
	public String getUniqueKey() {
		return "OneTimePurchaseItem:"+getId();
	}
	
	
	@Override
	public void prepareUI() {
		if(isAdFreeItem) {
			isAlreadyPurchased = GameActivity.premiumVesion;
		}else if(isFaceBookLikeItem) {
			isAlreadyPurchased = GameActivity.getInstance().isFBLiked();
		}else {
			String flag = (String) GlobalStorage.getInstance().getValue(getUniqueKey());
			isAlreadyPurchased = flag !=null && flag.equals("true");
		}
		
		if(isAlreadyPurchased) {
			ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), toggleControlId);
			toggleIconControl.setDisabled(true);
			toggleIconControl.setSelectable(false);
		}
	}

}
