/*
 * Opens a Facebook page with a view intent when online and reports the like to FacebookManager
 * straight away; when offline it shows a message and returns false. getInstance reassigns the
 * static FacebookAction on every call.
 */
package com.garlevel.facebook;

import android.content.Intent;
import android.net.Uri;

import com.garlevel.util.GameActivity;

public class FacebookLike {

	private static FacebookLike instance;
	private static FacebookAction facebookAction;

	private FacebookLike() {

	}

	public static FacebookLike getInstance() {
		if (instance == null) {
			instance = new FacebookLike();
		}
		facebookAction = FacebookManager.getInstance();

		return instance;
	}

	public boolean doFaceBookLike() {
		GameActivity.getInstance();
		if (GameActivity.apponAds.isOnline()) {
			String deviceReport = "http://m.facebook.com/examplestudio";
			Intent callShare = new Intent(Intent.ACTION_VIEW, Uri.parse(deviceReport));
			GameActivity.getInstance().startActivity(callShare);
			// The like is credited as soon as the intent starts, with no confirmation from the
			// page.
			if (facebookAction != null) {
				facebookAction.onFbLikeComplete();
			}
			return true;
		}
		GameActivity.DisplayMsg("Check your network settings.");
		return false;
	}
}
