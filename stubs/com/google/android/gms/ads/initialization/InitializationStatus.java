/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here.
 * Only the members the game calls. Every ad loads; a shown ad is dismissed at once (a rewarded one after its
 * reward is earned). Callbacks come on the main thread.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
