package com.garlevel.adssdk.videoads;

import com.garlevel.adssdk.AppOnAdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The game's rewarded video, a Google Mobile Ads rewarded ad. One video is kept loaded; a watched
 * or failed one is replaced by a new load.
 */
public class RewardedVideoAd {

	private static RewardedVideoAd instance;

	public static boolean showVideoAds = true;

	private AppOnAdActivity activity;
	private RewardedAd rewardedAd;
	private RewardedVideoAdListener listener;

	public static RewardedVideoAd getInstance() {
		if (instance == null) {
			instance = new RewardedVideoAd();
		}
		return instance;
	}

	public void init(AppOnAdActivity activity) {
		this.activity = activity;
		loadAd();
	}

	/**
	 * A failed load is tried again 10 seconds later, as the interstitial's is.
	 */
	private void loadAd() {
		RewardedAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
				new RewardedAdLoadCallback() {
					@Override
					public void onAdLoaded(RewardedAd ad) {
						rewardedAd = ad;
						if (listener != null) {
							listener.adAvailable();
						}
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						rewardedAd = null;
						activity.getAdsHandler().postDelayed(new Runnable() {
							@Override
							public void run() {
								loadAd();
							}
						}, 10000);
					}
				});
	}

	public boolean isRewardedVideoAdAvailable() {
		return rewardedAd != null;
	}

	public void setListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Shows the loaded video on the main thread; with none loaded nothing happens. A video watched
	 * to its end calls the listener's rewardCoins.
	 */
	public void showRewardedAd() {
		final AppOnAdActivity adsActivity = AppOnAdActivity.getAdsActivity();
		adsActivity.getAdsHandler().post(new Runnable() {
			@Override
			public void run() {
				if (rewardedAd == null) {
					return;
				}
				RewardedAd ad = rewardedAd;
				rewardedAd = null;
				ad.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						loadAd();
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						loadAd();
					}
				});
				ad.show(adsActivity, new OnUserEarnedRewardListener() {
					@Override
					public void onUserEarnedReward(RewardItem rewardItem) {
						if (listener != null) {
							listener.rewardCoins();
						}
					}
				});
			}
		});
	}
}
