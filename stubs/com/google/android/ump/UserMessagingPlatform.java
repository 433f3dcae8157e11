/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), the ad-consent
 * service, which is not served here. Only the members the game calls. Consent allows ad requests and no consent
 * form is required.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {

	private static ConsentInformation consentInformation;

	public static ConsentInformation getConsentInformation(Context context) {
		if (consentInformation == null) {
			consentInformation = new ConsentInformation();
		}
		return consentInformation;
	}

	/** No form is required: it reports dismissed, without an error. */
	public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		listener.onConsentFormDismissed(null);
	}
}
