/*
 * Stand-in for the Google Play Billing Library (com.android.billingclient:billing), the store AppOnBillingActivity
 * buys through, which is not served here. Only the members the game calls; products are named by their id strings
 * where the library takes params objects. It answers unpaid: every purchase flow ends USER_CANCELED, unless a test
 * calls BillingClient.setAnswerPaid(true). It reports no product prices. Answers come on the main thread.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

	private final ArrayList<String> products = new ArrayList<String>();

	public Purchase(String productId) {
		products.add(productId);
	}

	public List<String> getProducts() {
		return products;
	}
}
