package com.garlevel.restauranttycoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.standin.StandIns;
import com.garlevel.util.GameActivity;
import com.garlevel.util.DrawView;
import com.garlevel.util.GameThread;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the game as its GameThread does, one frame per call on the test thread: touches queued on
 * RestaurantCanvas are handled, then the frame is updated and painted into a screen-sized Bitmap.
 * Each test starts the app as a new process would, with the servers' stand-ins on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h640dp-port-xhdpi")
public abstract class GameHarness {

    protected ActivityController<RestaurantTycoonMidlet> controller;
    protected Bitmap screen = Bitmap.createBitmap(800, 1280, Bitmap.Config.ARGB_8888);
    Canvas screenCanvas = new Canvas(screen);

    /** What a killed process leaves behind: nothing of the game's objects, only its saved files. */
    public static void forgetProcess() {
        GameActivity.savedObject = null;
        GameActivity.premiumVesion = false;
        RestaurantCanvas.canvas = null;
        RestaurantCanvas.textVector.clear();
        RestaurantCanvas.stripVector.clear();
        Map.RESTAURANT_UNLOCKED = false;
        ShopSerialize.TOTAL_GEMS = ShopSerialize.DEFAULT_GEMS;
        RestaurantTycoonMidlet.totalPurchase = 0;
        RestaurantCanvas.rewardDay = -1;
    }

    @Before
    public void startApp() {
        StandIns.start();
        // the device's media player plays every sound file it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        forgetProcess();
        controller = Robolectric.buildActivity(RestaurantTycoonMidlet.class).setup();
        // frames are drawn here, as the running game loop draws them on a device
        GameThread.threadStatusRunning = true;
    }

    @After
    public void stopApp() {
        controller.pause().stop().destroy();
    }

    /** Kills the app and starts it again; saved data must carry over. */
    protected void restart() {
        stopApp();
        startApp();
    }

    protected RestaurantCanvas game() {
        return RestaurantCanvas.getInstance(controller.get());
    }

    protected RestaurantController diner() {
        return game().getResaurantrController();
    }

    protected void frame() {
        game().updateTouchEvents();
        game().paint(screenCanvas);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void frames(int n) {
        for (int i = 0; i < n; i++) frame();
    }

    protected void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) frame();
        assertTrue("never reached: " + what, condition.getAsBoolean());
    }

    protected void untilState(int state) {
        until("canvas state " + state, () -> game().getState() == state);
    }

    protected void untilDinerState(int state) {
        until("diner state " + state, () -> diner() != null && diner().getState() == state);
    }

    protected void tap(int x, int y) {
        game().pointerPressed(x, y);
        frame();
        game().pointerReleased(x, y);
        frame();
    }

    /** Taps the middle of control id of a loaded screen, where a player would. */
    protected void tap(Container root, int id) {
        Control control = Util.findControl(root, id);
        assertTrue("no control " + id, control != null);
        tap(Util.getActualX(control) + control.getWidth() / 2, Util.getActualY(control) + control.getHeight() / 2);
    }

    /** Boots, picks English and waits for the main menu. */
    protected void toMainMenu() {
        untilState(17);
        tap(game().languageSelect, 2);
        untilState(4);
    }

    /** From the main menu: a new career as the male chef, up to the city map. */
    protected void newCareerToMap() {
        toMainMenu();
        tap(game().carrierContainer, 3);
        untilState(6);
        tap(game().avtarSelectCotainer, 2);
        untilState(8);
    }

    /** From a new career: enters the first restaurant and waits for its day menu. */
    protected void toDayMenu() {
        newCareerToMap();
        tap(Constants.RESTAOURANT_1_X, Constants.RESTAOURANT_1_Y);
        untilDinerState(RestaurantController.MENU);
    }

    /** From a new career's first day menu: buys two pasta as the tutorial asks, then plays the day. */
    protected void toGameplay() {
        toDayMenu();
        playFromMenu();
    }

    /** From a day menu: closes its popups, buys pasta while there is none or one, and plays. */
    protected void playFromMenu() {
        for (int i = 0; i < 80 && diner().getState() != RestaurantController.PLAY; i++) {
            if (diner().getState() == RestaurantController.NOT_ENOUGH) {
                tap(diner().notEnough, 4);
            } else if (diner().getState() == RestaurantController.MENU) {
                tap(diner().getMenuContainer(), Constants.DISH_COUNT[Constants.DISH_1_ID] < 2 ? 289 : 36);
            } else {
                frame();
            }
        }
        untilDinerState(RestaurantController.PLAY);
    }

    /** The back key, as Android delivers it while the game loop runs. */
    protected void back() {
        DrawView view = controller.get().getCanvas();
        if (view.get_thread() == null) { // the harness draws the frames itself: stand for its loop
            GameThread loop = new GameThread(null, view);
            loop.setRunning(true);
            ReflectionHelpers.setField(view, "_thread", loop);
        }
        controller.get().onBackPressed();
        frame();
    }
}
