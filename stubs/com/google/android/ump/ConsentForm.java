/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), the ad-consent
 * service, which is not served here. Only the members the game calls. Consent allows ad requests and no consent
 * form is required.
 */
package com.google.android.ump;

public class ConsentForm {

	public interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError formError);
	}
}
