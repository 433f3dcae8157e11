/*
 * Stand-in for GameHelper of Google's BaseGameUtils, the Play Games sign-in helper, with the Play Games service
 * behind it (not served here). Only the members the game calls. beginUserInitiatedSignIn signs in and answers
 * onSignInSucceeded on the main thread; signOut and disconnect sign out.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final Activity activity;
	private final GoogleApiClient apiClient = new GoogleApiClient();
	private GameHelperListener listener;

	public GameHelper(Activity activity) {
		this.activity = activity;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				apiClient.connect();
				listener.onSignInSucceeded();
			}
		});
	}

	public void signOut() {
		apiClient.disconnect();
	}

	public void disconnect() {
		apiClient.disconnect();
	}
}
