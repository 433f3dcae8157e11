/*
 * Shop item that can be bought repeatedly, up to maxUpdate levels, each level costing prize. The
 * level lives in GlobalStorage under getUniqueKey as a decimal string, so it outlives this object.
 * prepareUI raises it to at least the constructor's currentUpdate. Both prepareUI and
 * actionOccured push the level to the GradualUpdate control and enable the toggle control once the
 * maximum is reached. The layer supplies the balance, spends the money and receives the success or
 * not-enough-money callbacks.
 */
package com.garlevel.inventrylayer;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.util.GlobalStorage;

public class GradualUpdateItem extends InventryItem{
	
	private int toggleControlId;
	private int gradualControlId;
	private int prize;
	private int maxUpdate;
	private int currentUpdate;

	
	public GradualUpdateItem(int id, int toggleControlId, int gradualControlId, int prize, int maxUpdate, int currentUpdate){
		super(id);
		this.toggleControlId = toggleControlId;
		this.prize = prize;
		this.maxUpdate = maxUpdate;
		this.currentUpdate = currentUpdate;
		this.gradualControlId =gradualControlId;
	}
	
	public int getToggleControlId() {
		return toggleControlId;
	}

	public int getPrize() {
		return prize;
	}

	public int getCurrentUpdate() {
		return currentUpdate;
	}

	public int getMaxUpdate() {
		return maxUpdate;
	}
	
	
	@Override
	public int[] getEventControlsList() {
		return new int[]{toggleControlId};
	}
		

	@Override
	public void actionOccured(int id) {
		// The stored level, not the currentUpdate field, decides whether another upgrade is
		// allowed; at the maximum a tap does nothing, not even the not-enough-money callback.
		int storedCurrentUpdate = getStoredCurrentUpdate();
		if(storedCurrentUpdate < maxUpdate) {
			// A balance equal to the prize is enough.
			if(getLayer().getCurrentUserMoney() >= prize) {
				getLayer().moneySpent(prize);
				getLayer().itemPurchaseSuccess(id);
				if(isPurchaseSuccessNotification()) {
					getLayer().itemPurchaseSuccessCallBack();
				}
				
				GradualUpdate gradualUpdate = (GradualUpdate) Util.findControl(getContainer(), gradualControlId);
				// Example: stored 2, maxUpdate 3 gives level 3, which is saved as "3", and the
				// toggle is enabled below.
				storedCurrentUpdate+=1;
				gradualUpdate.setCurrentUpgrade(storedCurrentUpdate);
				GlobalStorage.getInstance().addValue(getUniqueKey(), ""+storedCurrentUpdate);
				
				
				if(storedCurrentUpdate == maxUpdate) {
					ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), toggleControlId);
					toggleIconControl.setDisabled(false);
				}
			}else {
				getLayer().notEnoughMoneyCallBack();
			}
		}
	}
	

	
	
	@Override
	public String getUniqueKey() {
		return "GradualUpdateItem:"+getId();
	}
	
	/**
	 * A missing key counts as level 0; a stored value that is not a number makes parseInt throw
	 * NumberFormatException.
	 */
	public int getStoredCurrentUpdate() {
		String value = (String) GlobalStorage.getInstance().getValue(getUniqueKey());
		if(value == null) {
			return 0;
		}else {
			return Integer.parseInt(value.trim());
		}
	}

	@Override
	public void prepareUI() {
		int storedCurrentUpdate = getStoredCurrentUpdate();
		// Takes the larger of the two values, e.g. currentUpdate 1 and stored 2 gives 2, so a
		// lower starting value never lowers saved progress.
		storedCurrentUpdate = currentUpdate >storedCurrentUpdate?currentUpdate:storedCurrentUpdate;
		GlobalStorage.getInstance().addValue(getUniqueKey(), ""+storedCurrentUpdate);
		
		if(storedCurrentUpdate == maxUpdate) {
			ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), toggleControlId);
			toggleIconControl.setDisabled(false);
		}
		
		GradualUpdate gradualUpdate = (GradualUpdate) Util.findControl(getContainer(), gradualControlId);
		gradualUpdate.setCurrentUpgrade(storedCurrentUpdate);
	}

}
