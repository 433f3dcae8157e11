package com.garlevel.inventrylayer;

import com.garlevel.miniframework.Container;

/**
 * One item of a shop layer. Its controls sit in the layer's shop container; the layer passes an
 * action on one of getEventControlsList() to actionOccured.
 */
public abstract class InventryItem {

	private int id;
	private InventryLayer layer;

	public InventryItem(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void registerLayer(InventryLayer layer) {
		this.layer = layer;
	}

	public InventryLayer getLayer() {
		return layer;
	}

	/**
	 * The container that holds this item's controls: the shop container of the layer it is
	 * registered with.
	 */
	public Container getContainer() {
		return layer.getShopContainer();
	}

	/**
	 * Whether a purchase moves the layer to its purchase-success popup. No item asks for it, and
	 * the game's shop has no such popup.
	 */
	public boolean isPurchaseSuccessNotification() {
		return false;
	}

	public abstract int[] getEventControlsList();

	public abstract void actionOccured(int controlId);

	/**
	 * The GlobalStorage key under which the item keeps its state.
	 */
	public abstract String getUniqueKey();

	public abstract void prepareUI();
}
