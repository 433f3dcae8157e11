/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here.
 * Only the members the game calls. Every ad loads; a shown interstitial stays on screen for five seconds of the
 * main looper's clock and is then dismissed, as a player closes it on a phone; a rewarded video is dismissed once
 * its reward is earned. Callbacks come on the main thread.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

	private FullScreenContentCallback callback;

	/** Every load succeeds. */
	public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loadCallback.onAdLoaded(new RewardedAd());
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	/** The video is watched to its end: the reward is earned, then the ad is dismissed. */
	public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onAdShowedFullScreenContent();
					callback.onAdImpression();
				}
				rewardListener.onUserEarnedReward(new RewardItem());
				if (callback != null) {
					callback.onAdDismissedFullScreenContent();
				}
			}
		});
	}
}
