/*
 * Base activity for the game. On creation it registers itself as the static instance and starts
 * consent gathering, which can start the mobile ads SDK once. It then builds a full-screen layout
 * around a DrawView, restores premium flags, schedules a reward check, listens for screen
 * broadcasts and checks the package name. Lifecycle and focus callbacks stop and restart the
 * canvas thread and call hideNotify or showNotify on the GameCanvas behind the DrawView. A
 * finished rewarded video goes through rewardCoins into giveReward, which hands the gem amount to
 * the subclass's currencyReceived. The static helpers that reach the activity go through instance,
 * so they need onCreate to have run first.
 */
package com.garlevel.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.consent.GoogleMobileAdsConsentManager;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.adssdk.videoads.RewardedVideoAdListener;
import com.garlevel.billing.util.Base64;
import com.garlevel.restauranttycoon.Constants;
import com.garlevel.restauranttycoon.R;
import com.garlevel.rewards.RewardCallBack;
import com.garlevel.rewards.RewardEngine;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

public abstract class GameActivity extends AppOnAdActivity implements RewardCallBack, RewardedVideoAdListener {

    /**
     * Set at the start of onCreate. getWidth, getHeight, callBrowser, showInfoAlert and the
     * dialogs all dereference it, so they work only after an activity has been created.
     */
    private static GameActivity instance;
    private DrawView canvas;
    RelativeLayout ll;
    private ViewGroup controlsContainer;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * loads this class. Toasts, dialogs and redraws are routed through it so callers on other
     * threads can trigger them.
     */
    public static Handler handler = new Handler();
    public static boolean premiumVesion = false;
    public static float accelerometerPoint_x;

    private FirebaseAnalytics mFirebaseAnalytics;

    String TAG = "tapjoy";

    public static Handler getHandler() {
        return handler;
    }

    public DrawView getCanvas() {
        return canvas;
    }

    /**
     * Static, so it survives activity recreation. onCreate passes it into the new DrawView and
     * then replaces it with that view's canvas, and onPause refreshes it. notifyDestroyed casts it
     * to GameCanvas to shut it down.
     */
    public static Object savedObject;
    /**
     * Set only by notifyDestroyed. Once it is true, onPause and onResume skip their hideNotify and
     * showNotify calls.
     */
    private boolean destroied = false;

    private void println(String printString) {
        System.out.println("msg: " + printString);
    }


    private static boolean failedToLoadLeadderboardAd = false;
    public static int consentStatus = 0;
    public static boolean isEuropeCountry = false;
    public static boolean mShowNonPersonalizedAdRequests = false;
    private AlertDialog mEuDialog;

    private ConsentInformation consentInformation;

    /**
     * Consent can let ads start on two paths: the callback after gathering finishes, and an
     * immediate check using consent from a previous session. Both call initializeMobileAdsSdk,
     * whose guard keeps the SDK from starting twice.
     */
    private void checkConsentStatus() {
        googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        googleMobileAdsConsentManager.gatherConsent(
                this,
                consentError -> {
                    if (consentError != null) {
                        // Consent not obtained in current session.
                        Log.w(
                                TAG,
                                String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
                    }

                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }
                });

        // Attempt to load ads using consent obtained in a previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Per activity instance. getAndSet lets only the first caller through even when the callback
     * and the direct check both succeed.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // Ads are set up only after the SDK reports that initialization is complete, so
                // apponAds.setup never runs on an uninitialized SDK.
                loadAd();
            }
        });
    }

    public void loadAd() {

        System.out.println("GDPR apponAds SetupCalled...");
        apponAds.setup(adsActivity);

    }

    public void log(String data) {
        System.out.println("ContentStatus==== " + data);
    }

    public FirebaseAnalytics getmFirebaseAnalytics() {
        if (mFirebaseAnalytics == null) {
            // Created lazily from the static activity. onCreate also assigns it directly, so this
            // branch matters only when the getter is called before onCreate.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getInstance());
        }
        return mFirebaseAnalytics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so code running inside the parent's onCreate can already
        // reach getInstance().
        GameActivity.instance = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        super.onCreate(savedInstanceState);
        try {
            // Any exception from consent gathering is only printed, so a consent failure does not
            // stop the layout below from being built.
            checkConsentStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ll = new RelativeLayout(this);
        setContentView(ll);
        // The previous canvas object is handed to the new DrawView so the game state can be reused
        // across recreation. It is null on the first launch.
        canvas = new DrawView(this, savedObject);

        // The canvas fills the parent, aligned left. layout_fillparent is then replaced by a
        // wrap-content, top-aligned params object that this class attaches to no view.
        layout_fillparent = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        layout_fillparent.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ll.addView(canvas, layout_fillparent);

        savedObject = canvas.getCanvas();

        layout_fillparent = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout_fillparent.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // Only the exact string "true" stored under "premium" turns on premium mode, which also
        // clears two flags in Constants.
        String value = (String) GlobalStorage.getInstance().getValue("premium");
        if (value != null && value.equals("true")) {
            premiumVesion = true;
            Constants.IS_CADBERRY_MODE_ENABELED = false;
            Constants.success = false;
        }

        facebookInit();

        // The reward check runs one second after creation on the shared handler, passing this
        // activity as both callback and context.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {


                rewardEngine.checkReward(GameActivity.this, GameActivity.getInstance(), true);

            }
        }, 1000);

        // Screen-off, screen-on and unlock broadcasts drive isUserPresent through ScreenReceiver.
        // Registration errors are caught, so startup continues without the receiver and onDestroy
        // then skips unregistering.
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            mReceiver = new ScreenReceiver();
            registerReceiver(mReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The package name is gzip-compressed, Base64-encoded and compared with two accepted
        // encodings. If it matches neither, the app is reported as invalid and a non-cancelable
        // dialog is shown, whose Exit button or back key finishes the activity.
        String packageName = getPackageName();
        String compressString = compressString(packageName);
        boolean length = !compressString.equals("H4sIAAAAAAAAAEvOz9VLLCjIz9MrSi0uSSwtSswrKalMzs/PAwDEv4AiGgAAAA==") && !compressString.equals("H4sIAAAAAAAA/0vOz9VLLCjIz9MrSi0uSSwtSswrKalMzs/PAwDEv4AiGgAAAA==");

        System.out.println("GG: " + length);

        if (length) {
            Analytics.invalidApplication(true);
            AlertDialog alertDialog = new AlertDialog.Builder(getInstance()).setTitle("Not valid application!").setCancelable(false).setIcon(R.mipmap.icon)
                    .setPositiveButton("Exit", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Dismisses only while the activity is still alive; finish is called
                            // either way.
                            if (dialog != null && !getInstance().isFinishing()) {
                                dialog.dismiss();
                            }
                            finish();
                        }
                    }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode,
                                             KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (dialog != null && !getInstance().isFinishing()) {
                                    dialog.dismiss();
                                }
                                finish();
                            }
                            // Returning false leaves the key event unconsumed, including the back
                            // key that has already finished the activity.
                            return false;
                        }
                    }).create();


            if (alertDialog != null && !getInstance().isFinishing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Returns the Base64 text of the gzip-compressed bytes in the platform default charset, or
     * null if compression throws.
     */
    public static String compressString(String srcTxt) {
        try {
            ByteArrayOutputStream rstBao = new ByteArrayOutputStream();
            GZIPOutputStream zos = new GZIPOutputStream(rstBao);
            zos.write(srcTxt.getBytes());
            // Closing the stream writes the gzip trailer, so the byte array is read only
            // afterwards, when the output is complete.
            zos.close();
            return Base64.encode(rstBao.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when onCreate succeeded in creating and registering the receiver.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    public GoogleApiClient getApiClient() {
        return super.getApiClient();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Gaining focus sets both presence flags and resumes the canvas. Losing focus stops sound,
        // so audio halts when a dialog or another window takes focus.
        if (hasFocus) {
            ISActivityPresent = true;
            isUserPresent = true;
            canvas.getCanvas().showNotify();
        } else {
            SoundManager.getInstance().stopSound();
            ISActivityPresent = false;
            isUserPresent = false;
        }
        super.onWindowFocusChanged(hasFocus);
    }


    public boolean doFaceBookLike() {

        // Opens the page only when apponAds reports a connection. The "FBLike" key is stored only
        // after the view intent has started, so a failed launch leaves isFBLiked false.
        if (apponAds.isOnline()) {

            try {
                Uri uri = Uri.parse("http://m.facebook.com/samplestudio");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anf) {
                showToast("No application can open this link.");
                return false;
            }

            if (!isFBLiked()) {
                GlobalStorage.getInstance().addValue("FBLike", "true");

                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {


                    }
                };

                Thread thread = new Thread(runnable);
                thread.start();

            }
            return true;
        } else {
            showToast("Check your network settings.");
            return false;
        }
    }

    public boolean isFBLiked() {
        // Any stored value counts as liked, not only "true".
        Object value = GlobalStorage.getInstance().getValue("FBLike");
        if (value != null) {
            return true;
        }
        return false;
    }

    /**
     * Registers the current activity as listener before showing, so callbacks such as rewardCoins
     * reach it.
     */
    public static void showVideoAds() {
        RewardedVideoAd.getInstance().setListener(getInstance());
        RewardedVideoAd.getInstance().showRewardedAd();

    }

    public static GameActivity getInstance() {
        return instance;
    }


    public void print(int arrX[], int arrY[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arrY.length; i++) {
            sb.append("{" + arrX[i] + "," + arrY[i] + "},");
        }

    }

    public static void callBrowser(String strURL) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
        instance.startActivity(i);

    }

    /**
     * Releases sound, then terminates the JVM.
     */
    public void destory() {
        SoundManager.getInstance().destroySound();
        System.exit(0);
    }

    /**
     * Reads the raw default display size of the current activity. Unlike GameCanvas.getHeight, it
     * does not order the two sides, so the result follows the current rotation.
     */
    public static int getHeight() {
        return getInstance().getWindowManager().getDefaultDisplay().getHeight();
    }

    public static int getWidth() {
        return getInstance().getWindowManager().getDefaultDisplay().getWidth();
    }

    public static WindowManager getManager() {
        return getInstance().getWindowManager();
    }


    /**
     * Posted to the shared handler so the dialog is built on that handler's thread whoever the
     * caller is. It is shown only if the activity is not finishing.
     */
    public static void showInfoAlert(final String info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GameActivity.instance);
                alertDialogBuilder.setTitle("Information");
                alertDialogBuilder.setMessage(info);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                if (alertDialog != null && !getInstance().isFinishing()) {
                    alertDialog.show();
                }
            }
        });

    }

    public boolean isInForground() {
        return isForground;
    }

    @Override
    protected void onPause() {
        // Saves the canvas to the static slot and hides it only while not destroyed. The render
        // thread is stopped in either case.
        if (canvas != null && !destroied) {
            wasPaused = true;
            savedObject = canvas.getCanvas();
            canvas.getCanvas().hideNotify();
        }
        if (canvas != null) {
            canvas.threadStop();
        }

        isForground = false;
        super.onPause();
    }

    /**
     * Shuts down the saved canvas, waits one second so it can react, finishes the activity, and
     * then destory stops sound and exits the JVM.
     */
    public void notifyDestroyed() {
        destroied = true;
        if (savedObject != null) {
            ((GameCanvas) savedObject).shutDown();
        }
        wasPaused = false;
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
        }
        finish();
        destory();

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns a random UUID stored under "uid" on the first call and reused afterwards. If
     * generation fails, the current time in milliseconds is stored and returned instead, so the
     * result is never null.
     */
    public String getIMEINumber() {

        String uuid = (String) GlobalStorage.getInstance().getValue("uid");
        try {
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                if (uuid != null) {
                    GlobalStorage.getInstance().addValue("uid", uuid);
                }
            }
        } catch (Exception e) {

        } finally {
            if (uuid == null) {
                uuid = "" + System.currentTimeMillis();
                GlobalStorage.getInstance().addValue("uid", uuid);
            }
        }

        Log.v("UUID", "id: " + uuid);
        return uuid;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);


    }


    @Override
    protected void onResume() {
        // showNotify runs only if onPause came first and the activity has not been destroyed. A
        // redraw is posted and the thread is restarted on every resume.
        if (wasPaused && !destroied) {

            canvas.getCanvas().showNotify();
            wasPaused = false;
        }
        refreshView();
        if (canvas != null) {
            canvas.threadStart();
        }

        isForground = true;
        super.onResume();


    }

    public void refreshView() {
        handler.post(new Runnable() {

            @Override
            public void run() {

                canvas.invalidate();
            }
        });
    }

    /**
     * A result code of 10001 disconnects the game helper instead of passing the result on to the
     * parent.
     */
    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        // 10001: reconnect required
        if (response == 10001) {
            System.out.println("gamehelper manually added RESULT_RECONNECT_REQUIRED 333");
            getGameHelper().disconnect();
        } else
            super.onActivityResult(request, response, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void showToast(final String info) {
        // Posted to the handler so showToast can be called from any thread.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameActivity.getInstance(), info, Toast.LENGTH_LONG).show();
            }
        });

    }


    public void openApponGiftBox() {
        try {
            Uri uri = Uri.parse("market://search?q=pub:Sample Studio");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e1) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private ImageView img;
    RewardEngine rewardEngine = new RewardEngine();

    RelativeLayout.LayoutParams layout_fillparent;

    RelativeLayout.LayoutParams lp = null;

    @Override
    public void adAvailable() {
    }

    @Override
    public void rewardCoins() {
        giveReward();
    }

    /**
     * The first call per activity reads "lastrewardtime". If it is missing or over four hours old
     * (4*60*60*1000 = 14,400,000 ms), a new period starts and the stored time is refreshed;
     * otherwise the period stays closed until the activity is recreated.
     */
    private void giveReward() {
        if (!timeInit) {
            Object obj = GlobalStorage.getInstance().getValue("lastrewardtime");
            if (obj != null) {
                long lastTime = ((Long) obj).longValue();
                if ((System.currentTimeMillis() - lastTime) > (4 * 60 * 60 * 1000)) {
                    dayStartedAgain = true;
                    GlobalStorage.getInstance().addValue("lastrewardtime",
                            System.currentTimeMillis());
                } else {
                    dayStartedAgain = false;
                }
                timeInit = true;
            } else {
                dayStartedAgain = true;
                timeInit = true;
                GlobalStorage.getInstance().addValue("lastrewardtime",
                        System.currentTimeMillis());
            }
        }

        // In a new period the stored counter replaces the in-memory one. When the key is absent,
        // it defaults to 1 and that value is saved.
        if (dayStartedAgain) {

            Object objValue = GlobalStorage.getInstance().getValue("rewardVideoCounter");

            if (objValue != null) {
                rewardVideoCOunter = ((Integer) objValue).intValue();
            } else {
                GlobalStorage.getInstance().addValue("rewardVideoCounter", 1);
                rewardVideoCOunter = 1;


            }
        }
        // Every branch gives 10 gems, and only the first two save the incremented counter.
        // Example: stored 1 saves 2, stored 2 saves 3, stored 3 becomes 4 in memory only.
        if (rewardVideoCOunter == 1 && dayStartedAgain) {

            currency = 10;
            rewardVideoCOunter = rewardVideoCOunter + 1;
            GlobalStorage.getInstance().addValue("rewardVideoCounter", rewardVideoCOunter);
        } else if (rewardVideoCOunter == 2 && dayStartedAgain) {
            currency = 10;
            rewardVideoCOunter = rewardVideoCOunter + 1;
            GlobalStorage.getInstance().addValue("rewardVideoCounter", rewardVideoCOunter);
        } else {
            currency = 10;
            rewardVideoCOunter = rewardVideoCOunter + 1;
        }
        // The subclass receives the amount before the congratulation dialog is posted.
        currencyReceived(currency);

        handler.post(new Runnable() {
            @Override
            public void run() {

                // The message reads the currency field when the runnable runs, after posting, so
                // it reflects the latest grant.
                AlertDialog alertDialog = new AlertDialog.Builder(GameActivity.getInstance()).setTitle("Congratulations!").setMessage("You got " + currency + " Gems.")
                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create();

                if (alertDialog != null && !getInstance().isFinishing()) {
                    alertDialog.show();
                }
            }
        });
    }

    public static void DisplayMsg(final String message) {
        getHandler().post(new Runnable() {
            public void run() {
                Toast.makeText(getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Per-activity reward state. timeInit limits the four-hour check to the first reward after
     * each activity creation.
     */
    int currency = 0;
    int rewardVideoCOunter = 1;
    boolean timeInit = false;
    boolean dayStartedAgain = true;

    private void checkTapJoyCurrencyBalance() {

    }

    public static void disableAdvertise() {

    }

    public static void enableAdvertise() {

    }

    public void showofferwall() {

    }

    public void tapjoyEarnedCurrency() {

    }

    public abstract void currencyReceived(int currency);

    @Override
    public abstract void onBackPressed();

    /**
     * Static so other classes can read whether the screen is on and unlocked. ScreenReceiver and
     * focus changes keep it updated.
     */
    public static boolean isUserPresent = true;
    /**
     * True while the window has focus. ScreenReceiver resumes the canvas on unlock only when this
     * is set.
     */
    private boolean ISActivityPresent = false;

    BroadcastReceiver mReceiver = null;

    private void facebookInit() {

    }

    /**
     * Screen-off and screen-on both stop sound and clear isUserPresent. Only the unlock broadcast
     * sets it again, so the game stays silent on a lit lock screen until the user unlocks.
     */
    public class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                SoundManager.getInstance().stopSound();
                isUserPresent = false;

            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                SoundManager.getInstance().stopSound();
                isUserPresent = false;
            } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
                isUserPresent = true;
                if (ISActivityPresent) {
                    canvas.getCanvas().showNotify();
                }
            }
        }

    }

    /**
     * Set in onPause and cleared in onResume and notifyDestroyed, so showNotify follows only a
     * real pause.
     */
    public static boolean wasPaused = false;
    /**
     * Toggled in onPause and onResume and exposed through isInForground.
     */
    private boolean isForground = false;

    public static final String TYPE_SMALL = "small";

    public static final String TYPE_MEDIUM = "normal";

    public static final String TYPE_LARGE = "large";

    private SensorManager sensorManager;


}
