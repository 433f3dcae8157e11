/*
 * Stand-in for Google Play Games sign-in and leaderboards (com.google.android.gms:play-services-games with
 * play-services-base), which are not served here. Only the members the game calls. Sign-in always succeeds.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public class Games {

	public static final Leaderboards Leaderboards = new Leaderboards();
}
