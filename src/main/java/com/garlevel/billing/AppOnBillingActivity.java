package com.garlevel.billing;

import android.app.Activity;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * In-app purchases through Google Play Billing. The subclass names its products in initCatalog;
 * doPurchase(i) buys initCatalog()[i] and ends in itemPurchaseSuccess(sku) or itemPurchaseFailed().
 */
public abstract class AppOnBillingActivity extends Activity implements PurchasesUpdatedListener {

	/**
	 * MANAGED: bought once and kept (remove ads). UNMANAGED: can be bought again (gem packs).
	 */
	public enum Managed {
		MANAGED, UNMANAGED
	}

	public static class CatalogEntry {
		public String sku;
		public String label;
		public Managed managed;

		public CatalogEntry(String sku, String label, Managed managed) {
			this.sku = sku;
			this.label = label;
			this.managed = managed;
		}
	}

	private CatalogEntry[] catalog;
	private BillingClient billingClient;

	/**
	 * sku → price text as the store formats it; empty until the store reports prices. Written on
	 * the main thread, read by the game thread.
	 */
	private Hashtable<String, String> skuPrices = new Hashtable<String, String>();

	public abstract CatalogEntry[] initCatalog();

	public abstract void itemPurchaseSuccess(String sku);

	public abstract void itemPurchaseFailed();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		catalog = initCatalog();
		billingClient = BillingClient.newBuilder(this).setListener(this).build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					queryPrices();
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}

	private void queryPrices() {
		ArrayList<String> skus = new ArrayList<String>();
		for (CatalogEntry entry : catalog) {
			skus.add(entry.sku);
		}
		billingClient.queryProductDetailsAsync(skus, new ProductDetailsResponseListener() {
			@Override
			public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
				for (ProductDetails details : productDetailsList) {
					skuPrices.put(details.getProductId(), details.getFormattedPrice());
				}
			}
		});
	}

	/**
	 * Starts the store's purchase flow for initCatalog()[index] on the main thread. The answer
	 * comes to onPurchasesUpdated.
	 */
	public void doPurchase(final int index) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				billingClient.launchBillingFlow(AppOnBillingActivity.this, catalog[index].sku);
			}
		});
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
			for (Purchase purchase : purchases) {
				for (String sku : purchase.getProducts()) {
					itemPurchaseSuccess(sku);
				}
			}
		} else {
			itemPurchaseFailed();
		}
	}

	public Map<String, String> getSkuPrices() {
		return skuPrices;
	}

	public String getSKUName(int index) {
		return catalog[index].sku;
	}

	/**
	 * The catalog index of sku, or -1 when it is not in the catalog.
	 */
	public int getSKUIndex(String sku) {
		for (int i = 0; i < catalog.length; i++) {
			if (catalog[i].sku.equals(sku)) {
				return i;
			}
		}
		return -1;
	}
}
