/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), the ad-consent
 * service, which is not served here. Only the members the game calls. Consent allows ad requests and no consent
 * form is required.
 */
package com.google.android.ump;

public class ConsentRequestParameters {

	public static class Builder {
		public ConsentRequestParameters build() {
			return new ConsentRequestParameters();
		}
	}
}
