package com.garlevel.adssdk.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's ad consent through Google's User Messaging Platform and tells whether ads
 * may be requested.
 */
public class GoogleMobileAdsConsentManager {

	private static GoogleMobileAdsConsentManager instance;
	private final ConsentInformation consentInformation;

	/**
	 * Told once consent gathering has ended; error is null when it ended without one.
	 */
	public interface OnConsentGatheringCompleteListener {
		void consentGatheringComplete(FormError error);
	}

	private GoogleMobileAdsConsentManager(Context context) {
		consentInformation = UserMessagingPlatform.getConsentInformation(context);
	}

	public static GoogleMobileAdsConsentManager getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleMobileAdsConsentManager(context);
		}
		return instance;
	}

	public boolean canRequestAds() {
		return consentInformation.canRequestAds();
	}

	/**
	 * Updates the consent information, then shows the consent form where one is required.
	 */
	public void gatherConsent(final Activity activity, final OnConsentGatheringCompleteListener listener) {
		ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
		consentInformation.requestConsentInfoUpdate(activity, params,
				new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
					@Override
					public void onConsentInfoUpdateSuccess() {
						UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
								new ConsentForm.OnConsentFormDismissedListener() {
									@Override
									public void onConsentFormDismissed(FormError formError) {
										listener.consentGatheringComplete(formError);
									}
								});
					}
				},
				new ConsentInformation.OnConsentInfoUpdateFailureListener() {
					@Override
					public void onConsentInfoUpdateFailure(FormError requestConsentError) {
						listener.consentGatheringComplete(requestConsentError);
					}
				});
	}
}
