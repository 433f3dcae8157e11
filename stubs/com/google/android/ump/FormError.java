/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), the ad-consent
 * service, which is not served here. Only the members the game calls. Consent allows ad requests and no consent
 * form is required.
 */
package com.google.android.ump;

public class FormError {

	private final int errorCode;
	private final String message;

	public FormError(int errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		return message;
	}
}
