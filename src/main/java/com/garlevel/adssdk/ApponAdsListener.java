package com.garlevel.adssdk;

/**
 * Told by an ad adaptor about its ad; name is the adaptor's getName().
 */
public interface ApponAdsListener {

	public void adLoaded(String name);

	public void adFailedToLoad(String name);

	public void requestReload(String name);
}
