/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here.
 * Only the members the game calls. Every ad loads; a shown interstitial stays on screen for five seconds of the
 * main looper's clock and is then dismissed, as a player closes it on a phone; a rewarded video is dismissed once
 * its reward is earned. Callbacks come on the main thread.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

	private FullScreenContentCallback callback;

	/** Every load succeeds. */
	public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loadCallback.onAdLoaded(new InterstitialAd());
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	/** Shown at once and dismissed five seconds later. */
	public void show(Activity activity) {
		Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onAdShowedFullScreenContent();
					callback.onAdImpression();
				}
			}
		});
		main.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onAdDismissedFullScreenContent();
				}
			}
		}, 5000);
	}
}
