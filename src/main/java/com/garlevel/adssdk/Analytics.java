package com.garlevel.adssdk;

import android.os.Bundle;

import com.garlevel.util.GameActivity;

/**
 * Sends the game's analytics events to Firebase Analytics. The event helpers (languageSelected,
 * DayOver, the upgrade events …) are inherited from CustomAnalytics.
 */
public class Analytics extends CustomAnalytics {

	private static Analytics instance;

	/**
	 * No install referrer is read, so every event labels the source the same way.
	 */
	private static String source = "unknown";

	public static Analytics getInstance() {
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	public static void logEvent(String event) {
		GameActivity.getInstance().getmFirebaseAnalytics().logEvent(event, null);
	}

	/**
	 * keys[i] is sent with values[i].
	 */
	public static void logEventWithData(String event, String[] keys, String[] values) {
		Bundle params = new Bundle();
		for (int i = 0; i < keys.length; i++) {
			params.putString(keys[i], values[i]);
		}
		GameActivity.getInstance().getmFirebaseAnalytics().logEvent(event, params);
	}

	public void houseAdShown() {
		logEvent("HouseAdShown");
	}

	public void logScreenSize(int width, int height) {
		logEventWithData("ScreenSize", new String[] { "width", "height" }, new String[] { width + "", height + "" });
	}

	public static void invalidApplication(boolean invalid) {
		logEventWithData("InvalidApplication", new String[] { "invalid" }, new String[] { invalid + "" });
	}

	/**
	 * Logged just before the promotion link opens.
	 */
	public static void zeroEvent() {
		logEvent("ZeroEvent");
	}

	public static String getSource() {
		return source;
	}
}
