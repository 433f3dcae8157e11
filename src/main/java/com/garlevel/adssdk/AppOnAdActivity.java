package com.garlevel.adssdk;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garlevel.billing.AppOnBillingActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.GameHelper;

/**
 * Root of the game's activity chain: owns the ad coordinator (apponAds), the live activity the ad
 * code reaches, the ad dialogs, and Play Games sign-in through a GameHelper. Billing comes from
 * AppOnBillingActivity above it.
 */
public abstract class AppOnAdActivity extends AppOnBillingActivity implements GameHelper.GameHelperListener {

	/**
	 * Built anew in every onCreate, so it always belongs to the current activity.
	 */
	public static AppOnAds apponAds;
	public static AppOnAdActivity adsActivity;

	/**
	 * Main-thread handler: the ad SDK's load and show calls and the house ad's AsyncTask must start
	 * on the main thread.
	 */
	private final Handler adsHandler = new Handler(Looper.getMainLooper());

	private GameHelper mHelper;

	private Dialog waitDialog;

	public static AppOnAdActivity getAdsActivity() {
		return adsActivity;
	}

	public Handler getAdsHandler() {
		return adsHandler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adsActivity = this;
		apponAds = new AppOnAds(this);

		mHelper = new GameHelper(this);
		mHelper.setup(this);
	}

	/**
	 * Attaching gives apponAds a context, so its online check works and the house ad is set up.
	 * Dismissals queued while detached are replayed here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		apponAds.attachActivity(this);
		apponAds.excecuteDismissEntry();
	}

	@Override
	protected void onPause() {
		apponAds.dettachActivity();
		super.onPause();
	}

	/**
	 * status is one of AppOnAds.STATUS_*: the house ad shows its dialog, the common wait shows a
	 * wait dialog.
	 */
	void showAdsDialogue(final int status) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isFinishing()) {
					return;
				}
				if (status == AppOnAds.STATUS_SHOWING_VSERV_AD_DIALOG_DIALOG) {
					apponAds.getHouseAdDialog().show();
				} else if (status == AppOnAds.STATUS_SHOWING_COMMAN_WAIT_DIALOG) {
					if (waitDialog == null) {
						waitDialog = apponAds.new PleaseWait(AppOnAdActivity.this);
						waitDialog.setTitle("Please wait...");
					}
					waitDialog.show();
				}
			}
		});
	}

	void dissmissAdsDialogue() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (waitDialog != null && waitDialog.isShowing()) {
					waitDialog.dismiss();
				}
			}
		});
	}

	/**
	 * True when an app with this package name is installed.
	 */
	public boolean isPackageExists(String packageName) {
		try {
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean checkInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) adsActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	public void showToast(final String info) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AppOnAdActivity.this, info, Toast.LENGTH_LONG).show();
			}
		});
	}

	// Play Games sign-in, through the GameHelper. Its answer arrives on the main thread as
	// onSignInSucceeded or onSignInFailed.

	public GameHelper getGameHelper() {
		return mHelper;
	}

	public GoogleApiClient getApiClient() {
		return mHelper.getApiClient();
	}

	public boolean isSignedIn() {
		return mHelper.isSignedIn();
	}

	public void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}

	public void signOut() {
		mHelper.signOut();
	}
}
