/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here.
 * Only the members the game calls. Every ad loads; a shown ad is dismissed at once (a rewarded one after its
 * reward is earned). Callbacks come on the main thread.
 */
package com.google.android.gms.ads;

public class AdError {

	private final int code;
	private final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
