/*
 * Stand-in for the Google Play Billing Library (com.android.billingclient:billing), the store AppOnBillingActivity
 * buys through, which is not served here. Only the members the game calls; products are named by their id strings
 * where the library takes params objects. It answers unpaid: every purchase flow ends USER_CANCELED, unless a test
 * calls BillingClient.setAnswerPaid(true). It reports no product prices. Answers come on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

	public static final class BillingResponseCode {
		public static final int OK = 0;
		public static final int USER_CANCELED = 1;
	}

	private static volatile boolean answerPaid = false;

	/** For tests only (no game code calls it): true makes every purchase flow end paid. */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	private final PurchasesUpdatedListener listener;

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public void startConnection(final BillingClientStateListener stateListener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
			}
		});
	}

	/** Knows no products: the list is always empty. */
	public void queryProductDetailsAsync(List<String> productIds, final ProductDetailsResponseListener responseListener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<ProductDetails>());
			}
		});
	}

	/** The flow's outcome goes to the PurchasesUpdatedListener. */
	public BillingResult launchBillingFlow(Activity activity, final String productId) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (answerPaid) {
					ArrayList<Purchase> purchases = new ArrayList<Purchase>();
					purchases.add(new Purchase(productId));
					listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
				} else {
					listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
				}
			}
		});
		return new BillingResult(BillingResponseCode.OK);
	}
}
