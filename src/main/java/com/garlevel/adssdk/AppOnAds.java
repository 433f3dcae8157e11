/*
 * Manages the game's interstitial ads. It keeps one AdMob interstitial loaded and, on each loadAd
 * request, shows a house ad, the interstitial, or records that no ad was available. It also logs
 * analytics for ads shown, clicked and missing. State shared across calls includes mInterstitial
 * (null while nothing is ready), lastAdShownTime (the frequency gate), the soFarAdsShown counter,
 * and the Constants SHOWING_AD_STATE / LOADING_AD_STATE flags the game reads. The constructor must
 * run first, since it publishes the static instance and creates AdsAI. setup then starts loading,
 * and attachActivity supplies the context that house ads, dialogs and isOnline depend on.
 */
package com.garlevel.adssdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.garlevel.adssdk.adsai.AdsAI;
import com.garlevel.adssdk.housead.HouseAdDialog;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.restauranttycoon.Constants;
import com.garlevel.restauranttycoon.RestaurantCanvas;
import com.garlevel.util.GameActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AppOnAds {
	
	private static final String TAG = "APPONADS";
	
	/**
	 * Dialog status codes passed to setShowDialog and setDismissDialog; STATUS_NO_DIALOG marks
	 * that none is recorded.
	 */
	public static final int STATUS_SHOWING_COMMAN_WAIT_DIALOG = 0;
	public static final int STATUS_HOWING_VSERV_WAIT_DIALOG = 1;
	public static final int STATUS_SHOWING_VSERV_AD_DIALOG_DIALOG = 2;
	public static final int STATUS_NO_DIALOG = 3;
	
	public static final int VERSION_NO = 1;
	
	
	
	private static final int TOTAL_AD_NETWORKS = 2;

	/**
	 * Request locations stored by loadAd; a lastLocation of APP_END (2) makes the analytics "exit"
	 * field "true".
	 */
	public static final int APP_START 				= 0;
	public static final int APP_MIDDLE 				= 1;
	public static final int APP_END 				= 2;
	
	private static final int	ID_MOPUB			= 0;
	private static final int	ID_HOUSE_AD			= 1;
	
	public static boolean ON_DEVICE_DEBUG			= false;
	
	/**
	 * Null until attachActivity and again after dettachActivity; isOnline, setShowDialog and
	 * setDismissDialog all branch on it.
	 */
	private AppOnAdActivity context;
	
	


	private static int dialogStatus;
	private int location;
	private boolean isAbortOperation = false;
	public static boolean firstTimeSkipAd;
	/**
	 * Dismiss requests that arrive while no activity is attached, held for excecuteDismissEntry.
	 */
	private ArrayList<Integer> dismissWaitList = new ArrayList<Integer>();
	private boolean waitUntilLoaded = false; 	

	/**
	 * Starts at construction, so even the first loadAd must wait a full MIDDLE_AD_TIME_DELAY;
	 * afterwards only an interstitial dismissal moves it.
	 */
	private long lastAdShownTime = System.currentTimeMillis();
	public static AppOnAds instance;
	public static int VIDEO_ADS_TIMER = 150 * 1000;
	public static boolean enableVideoAds = false;

	public static boolean showReminders = true;
	public long videoAdsTimer = 0;
	/**
	 * Stays -1 until the first shown ad stamps it.
	 */
	private long lastStoredTime = -1;
	private int lastLocation = 0;
	private boolean houseAdInit = false;
	private long overallTime;

	/**
	 * Starts at 1 and is incremented by every show attempt in start, including ones that find no
	 * inventory.
	 */
	public static int soFarAdsShown = 1;

	AdsAI adsAI;

	public AppOnAds(Activity activity) {
		instance = this;
		overallTime = System.currentTimeMillis();
		adsAI = new AdsAI(activity, this);
	}

	/**
	 * Builds six parallel key/value strings: overalltime is whole seconds since construction, and
	 * delay is whole seconds since lastStoredTime. For example, an instance created 90 s ago whose
	 * last ad was stamped 30500 ms ago logs "90" and "30".
	 */
	public void adShownForAnalytics(String name) {

		long totalTime = (System.currentTimeMillis() - overallTime) / 1000;

		String exit = "false";
		if (lastLocation == 2) {
			exit = "true";
		}

		long delay = System.currentTimeMillis() - lastStoredTime;
		// While the counter is still at its initial 1 no ad has been stamped, so delay is reported
		// as 0 instead of a value measured from -1.
		if (soFarAdsShown == 1) {
			delay = 0;
		}

		String[] type = { "Index", "Name", "geo", "delay", "exit", "overalltime" };
		String[] value = { soFarAdsShown + "", name, adsAI.getWaterfallGenerator().getLocalGeoShortcode(),
				(delay / 1000) + "", exit, totalTime + "" };

		Analytics.getInstance().logEventWithData("AdShownNew", type, value);
		printMessage("AdShownNew", value);

	}

	/**
	 * Logs the same six fields as adShownForAnalytics under the event "AdClickedNew".
	 */
	public void adClickedForAnalytics(String name) {
		long totalTime = (System.currentTimeMillis() - overallTime) / 1000;

		String exit = "false";
		if (lastLocation == 2) {
			exit = "true";
		}

		long delay = System.currentTimeMillis() - lastStoredTime;
		if (soFarAdsShown == 1) {
			delay = 0;
		}

		String[] type = { "Index", "Name", "geo", "delay", "exit", "overalltime" };
		String[] value = { soFarAdsShown + "", name, adsAI.getWaterfallGenerator().getLocalGeoShortcode(),
				(delay / 1000) + "", exit, totalTime + "" };

		Analytics.getInstance().logEventWithData("AdClickedNew", type, value);
		printMessage("AdClickedNew", value);
	}

	/**
	 * Logs the same six fields under "EmptryInventryNew"; the local hash holds the "exit" value,
	 * and an extra verbose log line follows.
	 */
	public void inventryLeftEmptry(String name) {
		long totalTime = (System.currentTimeMillis() - overallTime) / 1000;

		String hash = "false";
		if (lastLocation == 2) {
			hash = "true";
		}

		long delay = System.currentTimeMillis() - lastStoredTime;
		if (soFarAdsShown == 1) {
			delay = 0;
		}

		String[] type = { "Index", "Name", "geo", "delay", "exit", "overalltime" };
		String[] value = { soFarAdsShown + "", name, adsAI.getWaterfallGenerator().getLocalGeoShortcode(),
				(delay / 1000) + "", hash, totalTime + "" };

		Analytics.getInstance().logEventWithData("EmptryInventryNew", type, value);
		printMessage("EmptryInventryNew", value);

		Log.v("EmptryInventryNew", " inventry left empty" + soFarAdsShown);
	}

	/**
	 * A plain Dialog subclass with no behaviour of its own.
	 */
	public class PleaseWait extends Dialog{
		
		public PleaseWait(Context context) {
			super(context);
		}
	}
	
	/**
	 * Has no body, so every call to it has no effect.
	 */
	public void printMessage(String keyIs, String[] valArr) {
	}

	/**
	 * Starts the first interstitial load, initialises rewarded video, restarts the video-ad clock
	 * and queues a waterfall load through AdsAI.
	 */
	public void setup(Activity activity) {
		loadAdmob();
		RewardedVideoAd.getInstance().init(AppOnAdActivity.getAdsActivity());
		videoAdsTimer = System.currentTimeMillis();
		
		reloadMopubAd("First time");
	}

	/**
	 * True only between onAdLoaded and the moment the ad is dismissed, fails to show, or a later
	 * load fails.
	 */
	public boolean isAdLoaded() {

		return mInterstitial != null;
	}

	InterstitialAd mInterstitial;

	/**
	 * Each outcome of this request leads back here: a dismissal or show failure reloads at once,
	 * and a load failure reloads after a delay, so a fresh interstitial is always being requested.
	 */
	private void loadAdmob() {

		System.out.println("at LoadAdmob() mShowNonPersonalizedAdRequests: " + GameActivity.mShowNonPersonalizedAdRequests);

		AdRequest interstitialRequest = new AdRequest.Builder().build();

		InterstitialAd.load(AppOnAdActivity.getAdsActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", interstitialRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						super.onAdLoaded(interstitialAd);
						System.out.println("Consent loaded... ");
						mInterstitial = interstitialAd;
						mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdClicked() {
								// Called when a click is recorded for an ad.
								Log.d(TAG, "Ad was clicked.");
							}

							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when ad is dismissed.
								Log.d(TAG, "Ad dismissed fullscreen content.");
								// The game is told the ad has left the screen. If it was also
								// waiting on a loading-ad state, the restaurant controller is
								// moved on, and any exception from that is printed and ignored.
								Constants.SHOWING_AD_STATE = false;
								
								if (Constants.LOADING_AD_STATE) {
									Constants.LOADING_AD_STATE = false;
									try {
										RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setState(8);

									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								
								// Restarting the clock here means the next loadAd must wait
								// MIDDLE_AD_TIME_DELAY from this dismissal.
								lastAdShownTime = System.currentTimeMillis();
								mInterstitial = null;
								loadAdmob();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when ad fails to show.
								
								System.out.println("Consent Failed to show... ");
								// The failed ad is dropped and a fresh one is requested, so
								// isAdLoaded stays false until the new load completes.
								mInterstitial = null;
								// Both flags are cleared so the game stops waiting, but unlike
								// dismissal the controller state and lastAdShownTime are left
								// unchanged.
								Constants.LOADING_AD_STATE = false;
								Constants.SHOWING_AD_STATE = false;
								loadAdmob();
							}

							@Override
							public void onAdImpression() {
								// Called when an impression is recorded for an ad.
								Log.d(TAG, "Ad recorded an impression.");
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when ad is shown.
								Log.d(TAG, "Ad showed fullscreen content.");
							}
						});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error: retry after a delay
						super.onAdFailedToLoad(loadAdError);
						System.out.println("Consent failed to load... " + loadAdError.getMessage() + " : " + loadAdError.getCode());
						mInterstitial = null;
						
						// Retries after 10000 ms on the ads handler; every further failure
						// schedules another retry, with no limit.
						AppOnAdActivity.getAdsActivity().getAdsHandler().postDelayed(new Runnable() {
							@Override
							public void run() {
								loadAdmob();
							}
						}, 10000);
					}
				});

	}

	/**
	 * With an activity attached and no network, the load is skipped. With no activity it still
	 * proceeds, and any exception from reaching the handler is swallowed.
	 */
	public void reloadMopubAd(final String reason) {
		if(context != null){
			if(!isOnline()){
				return;
			}
		}
		try{
			AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
				@Override
				public void run() {
					adsAI.loadWaterfallAD();
				}
			});
		}catch(Exception err){}
		
	}


	/**
	 * Must be called before house ads can appear, because setupHouseAd needs a non-null context
	 * and builds the dialog only once.
	 */
	public void attachActivity(AppOnAdActivity context) {
		this.context = context;
		setupHouseAd();
	}
	
	public AppOnAdActivity getContext() {
		return context;
	}
	
	/**
	 * After this, setDismissDialog queues requests instead of acting on them.
	 */
	public void dettachActivity() {
		context = null;
	}
	
	public boolean isAbortOperation() {
		return isAbortOperation;
	}
	
	
		

	private int level = 0;

	/**
	 * Two gates come first: the time since the last dismissal, then premium status. Either one
	 * clears SHOWING_AD_STATE and returns so the caller is not left waiting. For example, with a
	 * 30000 ms delay and a dismissal 20000 ms ago, nothing is shown.
	 */
	public void loadAd(final int loc) {

		lastLocation = loc;		
				
		
		System.out.println("Show Ads Checking Time: "+(System.currentTimeMillis()-lastAdShownTime));
		System.out.println("Show Ads Checking MIDDLE_AD_TIME_DELAY: "+AdsConstants.MIDDLE_AD_TIME_DELAY);
		
		if (System.currentTimeMillis() - lastAdShownTime < AdsConstants.MIDDLE_AD_TIME_DELAY) {
			System.out.println("Show Ads Checking Time!!: "+(System.currentTimeMillis()-lastAdShownTime));
			System.out.println("Show Ads waiting for complete time");
			Constants.SHOWING_AD_STATE = false;
			return;
		}
		
		System.out.println("Show Ads Checking Time: show ads ");
		
		if(GameActivity.premiumVesion){
			Constants.SHOWING_AD_STATE = false;
			return;
		}
		// The retry level and abort flag are reset, and the ad choice itself runs later on the ads
		// handler.
		level = 0;
		location = loc;
		isAbortOperation = false;
		
		try{
			AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
				public void run() {
					
					start(ID_MOPUB);
				}
			});
		}catch (Exception e) {
		}
		
		
		
	}

	

	/**
	 * Checks two store package names in turn; any lookup exception counts as not installed.
	 */
	public static boolean isGooglePlayInstalled(Context context) {
		PackageManager pm = context.getPackageManager();
		boolean app_installed = false;
		try {
			PackageInfo info = pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
			app_installed = (info != null);
		} catch (Exception e) {
			app_installed = false;
		}
		if (app_installed == false) {
			try {
				PackageInfo info = pm.getPackageInfo("com.google.market", PackageManager.GET_ACTIVITIES);
				app_installed = (info != null);
			} catch (Exception e) {
				app_installed = false;
			}
		}
		return app_installed;
	}

	/**
	 * Null until attachActivity runs with a context, which is why start tests it before every use.
	 */
	HouseAdDialog dialog;

	/**
	 * Counts and timestamps the show before displaying, and requires dialog to be non-null.
	 * setShowDialog displays it only when an activity is attached.
	 */
	public void showHouseAd() {
		soFarAdsShown++;

		lastStoredTime = System.currentTimeMillis();
		setShowDialog(STATUS_SHOWING_VSERV_AD_DIALOG_DIALOG);
		dialog.getHouseAd().houseAdShown();
		Analytics.getInstance().houseAdShown();
	}
	 
	/**
	 * enableVideoAds is refreshed from RewardedVideoAd on every attempt, before any ad is chosen.
	 */
	private void start(int adName) {

		enableVideoAds = RewardedVideoAd.showVideoAds;

		// Prefer the house ad once enough ads have been shown
		if (dialog != null && soFarAdsShown >= dialog.getHouseAd().getStartFrom()) {
			if (dialog.getHouseAd().isAdLoaded() && !dialog.getHouseAd().isAdOver()) {
				if (dialog.getHouseAd().actualAdLoaded()) {
					System.out.println("dialog.getHouseAd() calling show houseads....");
					showHouseAd();
					return;
				}
			}
		}

		// Without a loaded interstitial the house ad is used if ready, else the empty inventory is
		// recorded. No retry is made here.
		if (mInterstitial != null) {

			// The counter and timestamp are updated before show, and the "shown" analytics event
			// is logged right after the show call rather than from the impression callback.
			lastStoredTime = System.currentTimeMillis();
			soFarAdsShown++;
			mInterstitial.show(AppOnAdActivity.getAdsActivity());
			adShownForAnalytics("mediation");
		} else if (dialog != null && (dialog.getHouseAd().isAdLoaded() || dialog.getHouseAd().actualAdLoaded())) {
			showHouseAd();
			inventryLeftEmptry("mediation");
		} else {

			soFarAdsShown++;
			inventryLeftEmptry("mediation");

		}
		

	}

	

	/**
	 * Tries start again while level is below 2.
	 */
	private void adsLoadFailed(String reson, int name) {
		
		
		showToast("Failed::  "+level); 
		
		if (level < 2)
			start(location);
		
	}
	
	private void showToast(String str){
	}

	/**
	 * Returns false whenever no activity is attached; otherwise true only if the active network is
	 * connected or connecting.
	 */
	public boolean isOnline() {
		if(context == null){
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	public void adLoaded() {
	}


	public void destroy(){
	}

	public void dismissWait() {
	}


	/**
	 * The status is always recorded. With an activity attached, any status other than the wait
	 * dialog is displayed, but the wait dialog is shown only at APP_START. A wait status also
	 * posts start.
	 */
	public void setShowDialog(int showDialog) {

		dialogStatus = showDialog;
		if (context == null) {
			return;
		}
		if ((location == APP_START && showDialog == STATUS_SHOWING_COMMAN_WAIT_DIALOG) || showDialog != STATUS_SHOWING_COMMAN_WAIT_DIALOG) {

			if (context != null) {
				AppOnAdActivity.adsActivity.showAdsDialogue(showDialog);
			}

		}
		if (showDialog == STATUS_SHOWING_COMMAN_WAIT_DIALOG) {
			try{
				AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
					public void run() {
						start(location);
					}
				});
			}catch (Exception e) {
			}
		}
	}

	/**
	 * The recorded status is cleared only when it matches the status being dismissed. Attached,
	 * only the APP_START wait dialog is actually closed; detached, the request is queued.
	 */
	public void setDismissDialog(int dis){
		if (dis == dialogStatus) {
			dialogStatus = STATUS_NO_DIALOG;
		} 
		
		if(context != null){
			if(location == APP_START && dis == STATUS_SHOWING_COMMAN_WAIT_DIALOG)
				AppOnAdActivity.adsActivity.dissmissAdsDialogue();
		}
		else
			dismissWaitList.add(dis);
			
	}

	/**
	 * Takes queued entries oldest first; with an activity attached, each one goes through
	 * setDismissDialog's attached branch.
	 */
	public void excecuteDismissEntry(){
		while(dismissWaitList.size()>0){
			setDismissDialog(dismissWaitList.get(0));
			dismissWaitList.remove(0);
		}
	}
	

	/**
	 * Does nothing once the abort flag is set.
	 */
	public void showWait() {
		if (isAbortOperation){
			return;
		}
		setShowDialog(STATUS_SHOWING_COMMAN_WAIT_DIALOG);

	}

	/**
	 * Runs once per instance and only with a context; houseAdInit is set only after the dialog
	 * exists. The house ad starts loading 2000 ms later on a Timer thread, not the UI thread.
	 */
	private void setupHouseAd() {
		try {

			if (!houseAdInit) {
				if (context != null) {
					dialog = new HouseAdDialog(context);
					houseAdInit = true;

					Timer timer = new Timer();
					TimerTask timerTask = new TimerTask() {
						@Override
						public void run() {
							dialog.getHouseAd().loadAd();
						}
					};
					timer.schedule(timerTask, 2000);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public HouseAdDialog getHouseAdDialog() {
		return dialog;
	}

	/**
	 * Tries the store app's publisher search and falls back to the web store page if no activity
	 * handles the market scheme; context must be attached.
	 */
	public void openApponGiftBox() {
		try {
			String urlToOpen = "market://search?q=pub:Example+Studio";
			Uri uri = Uri.parse(urlToOpen);
			Intent browse = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(browse);
		} catch (ActivityNotFoundException e) {
			String urlToOpen = "https://play.google.com/store/apps/developer?id=Example%20Studio";
			Uri uri = Uri.parse(urlToOpen);
			Intent browse = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(browse);
		}
	}
}
