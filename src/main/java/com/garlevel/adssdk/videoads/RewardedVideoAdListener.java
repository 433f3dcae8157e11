package com.garlevel.adssdk.videoads;

/**
 * Told by RewardedVideoAd when a video is ready and when one was watched to its end.
 */
public interface RewardedVideoAdListener {

	public void adAvailable();

	public void rewardCoins();
}
