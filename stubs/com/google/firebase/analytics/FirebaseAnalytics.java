/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served here. Only the
 * members the game calls. Events are written to the Android log (tag "FirebaseAnalytics"), nothing is sent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

	private static FirebaseAnalytics instance;

	public static FirebaseAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new FirebaseAnalytics();
		}
		return instance;
	}

	public void logEvent(String name, Bundle params) {
		Log.v("FirebaseAnalytics", name + (params == null ? "" : " " + params));
	}
}
