/*
 * Keeps the rewarded-video adaptor fed. loadWaterfallAD asks it to fetch only while it holds no
 * ad, and the adaptor's requestReload calls loadWaterfallAD again; load and failure reports are
 * only logged.
 */
package com.garlevel.adssdk.adsai;

import android.app.Activity;
import android.util.Log;

import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.adssdk.apponadaptor.AppOnFullScreenAbstractAd;
import com.garlevel.adssdk.apponadaptor.AppOnVideoFullscreenAd;

/**
 * Runs the ad waterfall. Its one network is the rewarded video, whose adaptor reports back here.
 */
public class AdsAI implements ApponAdsListener {

	private WaterfallGenerator waterfallGenerator;
	private AppOnFullScreenAbstractAd videoAd;

	public AdsAI(Activity activity, AppOnAds apponAds) {
		// Constructing it also sets WaterfallGenerator.instance to this generator.
		waterfallGenerator = new WaterfallGenerator();
		// Passing this as the listener makes the adaptor's reports arrive here.
		videoAd = new AppOnVideoFullscreenAd(activity, this);
	}

	public WaterfallGenerator getWaterfallGenerator() {
		return waterfallGenerator;
	}

	public void loadWaterfallAD() {
		// While an ad is loaded, repeated calls do nothing.
		if (!videoAd.isAdLoaded()) {
			videoAd.fetchAd();
		}
	}

	@Override
	public void adLoaded(String name) {
		Log.v("AdsAI", name + " loaded");
	}

	@Override
	public void adFailedToLoad(String name) {
		Log.v("AdsAI", name + " failed to load");
	}

	@Override
	public void requestReload(String name) {
		loadWaterfallAD();
	}
}
