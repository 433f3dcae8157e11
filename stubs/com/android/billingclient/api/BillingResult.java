/*
 * Stand-in for the Google Play Billing Library (com.android.billingclient:billing), the store AppOnBillingActivity
 * buys through, which is not served here. Only the members the game calls; products are named by their id strings
 * where the library takes params objects. It answers unpaid: every purchase flow ends USER_CANCELED, unless a test
 * calls BillingClient.setAnswerPaid(true). It reports no product prices. Answers come on the main thread.
 */
package com.android.billingclient.api;

public class BillingResult {

	private final int responseCode;

	public BillingResult(int responseCode) {
		this.responseCode = responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}
}
