package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;

/**
 * A full-screen ad network in the waterfall. It tells its listener about loads under getName().
 */
public abstract class AppOnFullScreenAbstractAd {

	protected Activity activity;
	protected ApponAdsListener listener;

	public AppOnFullScreenAbstractAd(Activity activity, ApponAdsListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	public abstract void fetchAd();

	public abstract int getRetrayCount();

	public abstract void setRetryCount(int retryCount);

	public abstract boolean isAdLoaded();

	public abstract void displayAd();
}
