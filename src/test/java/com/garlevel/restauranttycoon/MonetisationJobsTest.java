/*
 * Tests the paid and reward features reached from the main menu, the shop and the end of a day:
 * removing ads, gem packs, Play Games sign-in and leaderboards, daily rewards, video and share
 * gems, the Facebook like button and the rate-us prompt. Billing answers and the game's clock are
 * switched through static hooks, BillingClient.setAnswerPaid and TimeStandIn.setOffsetDays, and
 * resetStandIns puts both back after each test. Helpers advance the main looper, wait for the time
 * server's answer, play a day through to its reward screen and scroll the shop. Values in
 * GlobalStorage and saved records are read after restart to show that gains persist.
 */
package com.garlevel.restauranttycoon;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.housead.HouseAdDialog;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.standin.TimeStandIn;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Serilize;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Remove ads, Play Games, daily rewards, gem shop, video gems, Facebook like, rate us. */
public class MonetisationJobsTest extends GameHarness {

    /**
     * Runs after every test and puts billing back to unpaid and the clock offset back to zero.
     * Both settings are static, so otherwise they would carry into the next test.
     */
    @After
    public void resetStandIns() {
        BillingClient.setAnswerPaid(false);
        TimeStandIn.setOffsetDays(0);
    }

    void idle(int seconds) {
        // Runs the tasks posted on Robolectric's main looper that fall due within the given
        // seconds, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A second after start the game asks the time server; waits until its answer is handled. */
    void dailyRewardCheck() throws InterruptedException {
        // Takes the REWARD_TIME_SERVER value before the one-second check runs. It then sleeps in
        // 20 ms steps, up to 100 times (about two seconds), until the value differs. If the value
        // never changes it carries on without failing, and the final 200 ms gives extra time after
        // a change.
        Object before = stored("REWARD_TIME_SERVER");
        idle(1);
        for (int i = 0; i < 100 && (before == null ? stored("REWARD_TIME_SERVER") == null
                : before.equals(stored("REWARD_TIME_SERVER"))); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
    }

    /** Picks English and waits for the main menu, or the daily reward shown over it. */
    void toMenuOrReward() {
        untilState(17);
        tap(game().languageSelect, 2);
        // State 19 is the daily reward, shown in place of the main menu.
        until("main menu", () -> game().getState() == 4 || game().getState() == 19);
    }

    /** From the day menu: stocks and opens the day, whose time then runs out, up to the day-end reward. */
    void playDayToRewards(int dayBefore) {
        playFromMenu();
        // Sets the current day to dayBefore and the counter to 0, so the opened day runs out at
        // once. For example, dayBefore 4 gives the day-five result the rate-us test needs.
        diner().setCurrenntDay(dayBefore);
        diner().setDayCounter(0);
        tap(400, 700);
        until("day-end rewards", () -> {
            // The ad step waits for a posted second, so the looper is advanced before state
            // REWARDS can come.
            if (diner().getState() == RestaurantController.LOADING_AD) idle(1); // the ad's second
            return diner().getState() == RestaurantController.REWARDS;
        });
        // Waits until all three result stars (controls 3 to 5) have finished zooming. One more
        // frame then draws the rewards.
        until("rewards shown once the result's stars are in", () -> {
            for (int id = 3; id <= 5; id++) {
                if (!((StarCustomControl) Util.findControl(diner().resultContainer, id)).isZoomComplete()) return false;
            }
            return true;
        });
        frame();
    }

    /**
     * Presses at y1, moves in five equal steps with a frame after each, then releases at y2. For
     * example, 1000 to 300 passes 860, 720, 580, 440 and 300, scrolling the shop so that lower
     * controls such as 30 come into view.
     */
    void drag(int x, int y1, int y2) {
        game().pointerPressed(x, y1);
        frame();
        for (int i = 1; i <= 5; i++) {
            game().pointerDragged(x, y1 + (y2 - y1) * i / 5);
            frame();
        }
        game().pointerReleased(x, y2);
        frame();
    }

    void openShopFromMap() {
        newCareerToMap();
        // Taps a point at one and a half coin-box widths across and half its height down, which
        // opens the shop (state 18).
        tap(Constants.COIN_BOX.getWidth() * 3 / 2, Constants.COIN_BOX.getHeight() / 2);
        untilState(18);
    }

    /**
     * Returns the next activity started and removes it from the list. It returns null once none
     * are left, which lets tests show that something started only once.
     */
    Intent nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /**
     * Reads Control's private visible field by reflection. The id must exist in the container.
     */
    static boolean visible(Container root, int id) throws Exception {
        Field visible = Control.class.getDeclaredField("visible");
        visible.setAccessible(true);
        return visible.getBoolean(Util.findControl(root, id));
    }

    static Object stored(String key) {
        return GlobalStorage.getInstance().getValue(key);
    }

    @Test
    public void removeAdsIsRefusedUnpaidAndMakesThePlayerPremiumWhenPaid() throws Exception {
        toMainMenu();
        // Control 11 removes ads. While billing answers unpaid, nothing changes and the button
        // stays visible.
        tap(game().carrierContainer, 11);
        assertFalse(GameActivity.premiumVesion);
        assertNull(stored("premium"));
        assertTrue(visible(game().carrierContainer, 11));

        BillingClient.setAnswerPaid(true);
        tap(game().carrierContainer, 11);
        assertTrue(GameActivity.premiumVesion);
        assertEquals("true", stored("premium"));
        // A paid purchase adds 1.0 to TOTAL_PURCHASE, stored as a Double. The button only
        // disappears on the next frame.
        assertEquals(1.0, stored("TOTAL_PURCHASE"));
        assertEquals("Ads Removed", ShadowToast.getTextOfLatestToast());
        frame();
        assertFalse(visible(game().carrierContainer, 11));

        restart();
        toMainMenu();
        assertTrue(GameActivity.premiumVesion);
        assertFalse(visible(game().carrierContainer, 11));
        // After restart the premium state is read back from storage, and the reward screen's
        // control 38 is hidden as well.
        assertFalse(visible(diner().getRewardsContainer(), 38));
    }

    @Test
    public void playGamesSignsInOpensLeaderboardsAndSignsOut() {
        toMainMenu();
        // The first tap on 8 only signs in and stays on the menu. Once signed in, the same control
        // opens state 20, whose controls are 2 for leaderboards, 8 for back and 5 for sign out.
        // Each of these returns to 4.
        tap(game().carrierContainer, 8);
        assertTrue(controller.get().isSignedIn());
        assertEquals(4, game().getState());
        tap(game().carrierContainer, 8);
        assertEquals(20, game().getState());
        tap(game().googleContainer, 2);
        assertEquals(Leaderboards.SHOW_LEADERBOARDS, nextStarted().getAction());
        assertEquals(4, game().getState());

        tap(game().carrierContainer, 8);
        tap(game().googleContainer, 8); // back
        assertEquals(4, game().getState());
        tap(game().carrierContainer, 8);
        tap(game().googleContainer, 5);
        assertFalse(controller.get().isSignedIn());
        assertEquals(4, game().getState());
    }

    @Test
    public void dayEndLeaderboardSignsInSubmitsScoresAndOpensLeaderboards() {
        toGameplay();
        playDayToRewards(0);
        tap(diner().getRewardsContainer(), 26);
        assertTrue(controller.get().isSignedIn());
        assertEquals(Leaderboards.SHOW_LEADERBOARDS, nextStarted().getAction());
        // The expected score is upgrade assets plus income plus ten per gem, divided by ten with
        // integer division. For example, assets 0, income 400 and 150 gems give (0 + 400 + 1500) /
        // 10 = 190.
        int richest = ShopSerialize.getTOTAL_UPGRADE_ASSET() + ShopSerialize.TOTAL_INCOME + ShopSerialize.getTOTAL_GEMS() * 10;
        assertEquals(Long.valueOf(richest / 10), Games.Leaderboards.getScore(AdsConstants.RICHEST_MAN_ID));
    }

    @Test
    public void dailyRewardShowsOnFirstStartAndAgainOnTheNextDay() throws Exception {
        dailyRewardCheck();
        toMenuOrReward();
        // On first start the reward (19) appears and adds 10 gems to the starting 150. Control 22
        // closes it.
        assertEquals(19, game().getState());
        assertEquals(160, ShopSerialize.getTOTAL_GEMS());
        tap(game().dailyRewardsContainer, 22);
        assertEquals(4, game().getState());

        // closed at once: the day-1 gems are saved with the reward's date
        restart();
        dailyRewardCheck();
        toMenuOrReward();
        assertEquals("same day: no reward", 4, game().getState());
        assertEquals(160, ShopSerialize.getTOTAL_GEMS());
        // the saved reward makes a new career ask for a reset, which keeps them
        tap(game().carrierContainer, 3);
        untilState(12);
        tap(game().confirmContainer, 3);
        untilState(6);
        tap(game().avtarSelectCotainer, 2);
        untilState(8);
        assertEquals(160, ShopSerialize.getTOTAL_GEMS());

        // One day later the reward appears again and adds 50, making 210, which is still there
        // after a plain restart.
        TimeStandIn.setOffsetDays(1);
        restart();
        dailyRewardCheck();
        toMenuOrReward();
        assertEquals(19, game().getState());
        assertEquals(210, ShopSerialize.getTOTAL_GEMS());
        restart();
        toMainMenu();
        assertEquals(210, ShopSerialize.getTOTAL_GEMS());

        // a month on, on the same day of the month (the game's time is two days ahead)
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(TimeStandIn.now() + TimeUnit.DAYS.toMillis(2));
        TimeStandIn.setOffsetDays(1 + day.getActualMaximum(Calendar.DAY_OF_MONTH));
        restart();
        dailyRewardCheck();
        toMenuOrReward();
        assertEquals(19, game().getState());
    }

    @Test
    public void gemPackIsRefusedUnpaidAndCreditedWhenPaid() {
        toDayMenu();
        // Control 230 on the day menu opens the shop. Unpaid, gem pack 25 leaves the 150 gems as
        // they are.
        tap(diner().getMenuContainer(), 230);
        untilState(18);
        tap(game().getShopContainer(), 25);
        assertEquals(150, ShopSerialize.getTOTAL_GEMS());

        BillingClient.setAnswerPaid(true);
        tap(game().getShopContainer(), 25);
        // Paid, the pack adds 350 gems. Control 19 returns to the day (10), whose label 231 shows
        // the new total.
        assertEquals(500, ShopSerialize.getTOTAL_GEMS());
        assertEquals(1.0, stored("TOTAL_PURCHASE"));
        tap(game().getShopContainer(), 19);
        assertEquals(10, game().getState());
        assertEquals("500", ((TextControl) Util.findControl(diner().getMenuContainer(), 231)).getText());

        restart();
        toMainMenu();
        assertEquals(500, ShopSerialize.getTOTAL_GEMS());
        tap(game().carrierContainer, 7);
        tap(game().getShopContainer(), 25);
        // A second paid pack bought after restart adds 350 more, and TOTAL_PURCHASE rises to 2.0,
        // one per purchase.
        assertEquals(850, ShopSerialize.getTOTAL_GEMS());
        assertEquals(2.0, stored("TOTAL_PURCHASE"));
    }

    @Test
    public void watchingTheShopVideoGivesTenGems() {
        openShopFromMap();
        // Control 28 plays the video and adds 10 gems, and the gain survives restart.
        tap(game().getShopContainer(), 28);
        assertEquals(160, ShopSerialize.getTOTAL_GEMS());
        assertEquals("You got 10 Gems.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        restart();
        toMainMenu();
        assertEquals(160, ShopSerialize.getTOTAL_GEMS());
    }

    @Test
    public void facebookLikeOpensThePageOnceAndGivesNoGems() {
        openShopFromMap();
        drag(400, 1000, 300);
        // Control 30 opens the page once, stores "true" under FBLike and adds no gems. A second
        // tap starts nothing.
        tap(game().getShopContainer(), 30);
        assertEquals("http://m.facebook.com/samplestudio", nextStarted().getDataString());
        assertNull("opened once", nextStarted());
        assertEquals("true", stored("FBLike"));
        assertEquals(150, ShopSerialize.getTOTAL_GEMS());
        tap(game().getShopContainer(), 30);
        assertNull("liked: the button is off", nextStarted());
    }

    @Test
    public void facebookLikeOfflineTellsThePlayerAndCanBeRetried() {
        openShopFromMap();
        drag(400, 1000, 300);
        ConnectivityManager net = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network the like shows a toast, starts nothing and stores nothing.
        // Putting back the earlier network info lets a retry succeed.
        shadowOf(net).setActiveNetworkInfo(null);
        tap(game().getShopContainer(), 30);
        assertEquals("Check your network settings.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertNull(stored("FBLike"));

        shadowOf(net).setActiveNetworkInfo(online);
        tap(game().getShopContainer(), 30);
        assertEquals("true", stored("FBLike"));
    }

    @Test
    public void facebookLikeIsDrawnDisabledAfterARestart() {
        openShopFromMap();
        drag(400, 1000, 300);
        tap(game().getShopContainer(), 30);
        restart();
        toMainMenu();
        tap(game().carrierContainer, 7);
        untilState(18);
        drag(400, 1000, 300);
        Control like = Util.findControl(game().getShopContainer(), 30);
        android.graphics.Bitmap liked = Constants.FB_LIKE_DISABLE.getImage();
        // Picks the screen point 3 px into the disabled bitmap, centred across the control, at
        // half its height. For example, a control at x 100 and 300 wide with a 200-wide bitmap
        // gives x 100 + 50 + 3 = 153.
        int x = Util.getActualX(like) + (like.getWidth() - liked.getWidth()) / 2 + 3, y = Util.getActualY(like) + like.getHeight() / 2;
        assertEquals("liked: drawn with its disabled look", liked.getPixel(3, liked.getHeight() / 2), screen.getPixel(x, y));
    }

    /** With no wait between ads, the house-ad server's ad (from its first slot, as its general.xml says) is the main menu's. */
    @Test
    public void houseAdFromTheServerShowsAtTheMainMenu() {
        // Saves the static delay and sets it to 0 so the house ad can show at once. The finally
        // block restores it.
        long delay = AdsConstants.MIDDLE_AD_TIME_DELAY;
        AdsConstants.MIDDLE_AD_TIME_DELAY = 0;
        try {
            toMainMenu();
            assertTrue(ShadowDialog.getLatestDialog() instanceof HouseAdDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AdsConstants.MIDDLE_AD_TIME_DELAY = delay;
        }
    }

    /** The day-end share panel stays hidden (FB_SHARE_COUNT); the share itself still pays when started. */
    @Test
    public void facebookShareStartsAShareAndGivesThirtyGems() {
        toMainMenu();
        // Calls doShare directly because its panel stays hidden. The share starts a chooser and
        // takes the gems from 150 to 180.
        FacebookManager.getInstance().doShare();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        assertEquals(180, ShopSerialize.getTOTAL_GEMS());
        restart();
        toMainMenu();
        assertEquals("saved", 180, ShopSerialize.getTOTAL_GEMS());
    }

    @Test
    public void rateUsIsAskedOnDayFiveAgainAfterLaterAndOpensTheStore() throws Exception {
        toGameplay();
        playDayToRewards(4);
        // Control 8 on day five's rewards opens RATE_US. "Later" (3) goes on to LEVEL_COMPLETE
        // without opening anything.
        tap(diner().getRewardsContainer(), 8);
        assertEquals(RestaurantController.RATE_US, diner().getState());
        tap(diner().rateUsContainer, 3); // Later
        assertEquals(RestaurantController.LEVEL_COMPLETE, diner().getState());
        assertNull(nextStarted());

        tap(diner().resultContainer, 33); // Next Day
        untilDinerState(RestaurantController.MENU);
        // Playing from day 6 brings the prompt back, and "Yes" (4) opens the store page.
        playDayToRewards(6);
        tap(diner().getRewardsContainer(), 8);
        assertEquals(RestaurantController.RATE_US, diner().getState());
        tap(diner().rateUsContainer, 4); // Yes
        assertEquals("market://details?id=com.garlevel.restauranttycoon", nextStarted().getDataString());
        assertEquals(RestaurantController.LEVEL_COMPLETE, diner().getState());
        // The RateUs record holds two values, read from the same stream in order: 2, then true.
        ByteArrayInputStream saved = new ByteArrayInputStream(com.garlevel.util.Util.getRmsData("RateUs"));
        assertEquals(2, Serilize.deserialize(saved, null));
        assertEquals(true, Serilize.deserialize(saved, null));
    }
}
