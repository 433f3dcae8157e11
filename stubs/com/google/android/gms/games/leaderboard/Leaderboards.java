/*
 * Stand-in for Google Play Games sign-in and leaderboards (com.google.android.gms:play-services-games with
 * play-services-base), which are not served here. Only the members the game calls. Sign-in always succeeds.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Hashtable;

/**
 * Keeps each leaderboard's best submitted score. The leaderboards screen is an Intent with the action
 * SHOW_LEADERBOARDS, which nothing here answers.
 */
public class Leaderboards {

	public static final String SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

	private final Hashtable<String, Long> scores = new Hashtable<String, Long>();

	public synchronized void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
		Long best = scores.get(leaderboardId);
		if (best == null || score > best.longValue()) {
			scores.put(leaderboardId, score);
		}
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
		return new Intent(SHOW_LEADERBOARDS);
	}

	/** The kept score of leaderboardId, or null. For tests: no game code calls it. */
	public Long getScore(String leaderboardId) {
		return scores.get(leaderboardId);
	}
}
