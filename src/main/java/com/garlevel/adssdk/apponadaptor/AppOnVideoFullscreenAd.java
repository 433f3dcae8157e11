/*
 * Adapts the shared rewarded-video singleton to the full-screen ad contract. Fetching makes no
 * request of its own: it at once tells the listener whether the singleton already has a video.
 * Displaying shows that video. The retry count is fixed at one and cannot be set.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;
import android.util.Log;

import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.adssdk.videoads.RewardedVideoAd;

public class AppOnVideoFullscreenAd extends AppOnFullScreenAbstractAd {
	ApponAdsListener listener;

	public AppOnVideoFullscreenAd(Activity activity, ApponAdsListener listener) {
		super(activity,listener);
		this.listener = listener;
	}

	private void internalLoad() {

		if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
			listener.adLoaded(getName());
		} else {
			listener.adFailedToLoad(getName());
		}

	}

	@Override
	public void fetchAd() {
		internalLoad();
	}

	@Override
	public int getRetrayCount() {
		return 1;
	}
	
	@Override
	public void setRetryCount(int retryCount){
		
	}

	@Override
	public boolean isAdLoaded() {
		Log.v("NewAds", "video ad loaded"+RewardedVideoAd.getInstance().isRewardedVideoAdAvailable());
		return RewardedVideoAd.getInstance().isRewardedVideoAdAvailable();
	}

	@Override
	public void displayAd() {
		RewardedVideoAd.getInstance().showRewardedAd();
		Log.v("NewAds", "displaying video ad");
		// A reload is requested right after showing, so the listener fetches availability again
		// before the next display.
		listener.requestReload(this.getName());
	}

}
