/*
 * Stand-in for Google Play Games sign-in and leaderboards (com.google.android.gms:play-services-games with
 * play-services-base), which are not served here. Only the members the game calls. Sign-in always succeeds.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private volatile boolean connected = false;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
