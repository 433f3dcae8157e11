/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here.
 * Only the members the game calls. Every ad loads; a shown interstitial stays on screen for five seconds of the
 * main looper's clock and is then dismissed, as a player closes it on a phone; a rewarded video is dismissed once
 * its reward is earned. Callbacks come on the main thread.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
