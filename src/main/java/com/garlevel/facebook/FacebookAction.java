package com.garlevel.facebook;

/**
 * Told when a Facebook share or like has finished.
 */
public interface FacebookAction {

	public void onFbShearComplete();

	public void onFbLikeComplete();
}
