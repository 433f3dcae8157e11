package com.garlevel.adssdk;

public class AdsConstants {

	/**
	 * Milliseconds after start-up, or after an interstitial is dismissed, during which no
	 * interstitial is shown.
	 */
	public static long MIDDLE_AD_TIME_DELAY = 60 * 1000;

	/**
	 * Play Games leaderboard ids (placeholders: the game's own ids are not in the tree).
	 */
	public static final String RICHEST_MAN_ID = "YOUR_RICHEST_MAN_LEADERBOARD_ID";
	public static final String HOT_SELLER_ID = "YOUR_HOT_SELLER_LEADERBOARD_ID";
}
