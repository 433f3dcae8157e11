package com.garlevel.restauranttycoon;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.housead.HouseAdDialog;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.garlevel.restauranttycoon.RestaurantController.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Day end: closing and result, XP notice, gem reward, result screen. */
public class DayEndJobsTest extends GameHarness {

    static String text(Container c, int id) {
        return ((TextControl) Util.findControl(c, id)).getText();
    }

    static void tapTable(GameHarness h) {
        Table t = h.diner().getTableWithID(1);
        h.tap(t.getX() + t.getWidth() / 2, t.getY());
        while (h.diner().hero.getState() != 0) h.frame();
    }

    /** One round of serving at table 1 as the help texts say: order, order board, kitchen, table. */
    static void serveRound(GameHarness h) {
        RestaurantController d = h.diner();
        tapTable(h);
        tapTable(h);                                       // take the order
        h.tap(d.counter.getX() - d.orderCounterBase.getWidth() / 2, Constants.getFinalY(Constants.y_Counter));
        h.frames(30);                                      // the cook prepares it
        h.tap(d.counter.getX() + Constants.HUD_PADDING_Y + d.counter.getWidth() / 2,
                d.counter.getY() + d.counter.getHeight() / 2);
        h.frames(12);
    }

    static void serveUntilDayEnds(GameHarness h) {
        for (int r = 0; r < 40 && h.diner().getState() == PLAY; r++) serveRound(h);
    }

    /** From the result screen: Next Day, day 1's price help (pasta at 1.5), two pasta, Play. */
    static void playNextDay(GameHarness h) {
        h.tap(h.diner().resultContainer, 33);
        h.untilDinerState(MENU);
        Control plus = Util.findControl(h.diner().getMenuContainer(), 22);
        for (int i = 0; i < 2; i++) {
            h.tap(Util.getActualX(plus) + plus.getWidth() * 3 / 4, Util.getActualY(plus) + plus.getHeight() / 2);
        }
        h.tap(h.diner().notEnough, 4);
        h.tap(140, 160);                                             // the Stock tab
        for (int i = 0; i < 60 && h.diner().getState() != PLAY; i++) {
            if (h.diner().getState() == NOT_ENOUGH) h.tap(h.diner().notEnough, 4);
            else if (h.diner().getState() == MENU) h.tap(h.diner().getMenuContainer(), Constants.DISH_COUNT[0] < 2 ? 289 : 36);
            else h.frame();
        }
        h.untilDinerState(PLAY);
    }

    /** Lets the day's clock run out. */
    static void waitForClosing(GameHarness h) {
        for (int i = 0; i < 2500 && h.diner().getState() == PLAY; i++) h.frame();
    }

    /** The "Loading AD" second, then the result and the reward once its stars are in. */
    static void toRewards(GameHarness h) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        h.untilDinerState(REWARDS);
        h.frames(40);
    }

    /** A new career's first day, left to the clock, up to its result screen. */
    static void firstDayResult(GameHarness h) {
        h.toGameplay();
        h.tap(400, 640);                                   // the welcome note
        waitForClosing(h);
        toRewards(h);
        h.tap(h.diner().rewardsContainer, 8);              // Close
        h.untilDinerState(LEVEL_COMPLETE);
    }

    @Test
    public void timerEndClosesTheDayAndShowsItsResult() {
        toGameplay();
        tap(400, 640);                                     // the welcome note
        int gems = ShopSerialize.getTOTAL_GEMS();
        while (diner().getDayCounter() > 0) frame();
        assertTrue(diner().isClosed());
        assertEquals("the guest still leaves", 1, diner().guestVector.size());
        waitForClosing(this);
        assertEquals(LOADING_AD, diner().getState());
        toRewards(this);
        assertEquals("Results: Day 1", text(diner().resultContainer, 44));
        assertEquals("2.0 ~", text(diner().resultContainer, 18));   // the two pasta spoiled
        assertEquals(1, diner().getCurrenntDay());
        assertEquals(gems + 2, ShopSerialize.getTOTAL_GEMS());      // 1 at least, +1 as the clock ran out
    }

    /** The ad at the day's end shows over its result; closing the ad leaves the day counted once. */
    @Test
    public void closingTheDayEndAdCountsTheDayOnce() {
        toGameplay();
        tap(400, 640);                                     // the welcome note
        int gems = ShopSerialize.getTOTAL_GEMS();
        long delay = AdsConstants.MIDDLE_AD_TIME_DELAY;
        AdsConstants.MIDDLE_AD_TIME_DELAY = 0;
        try {
            waitForClosing(this);
            toRewards(this);
        } finally {
            AdsConstants.MIDDLE_AD_TIME_DELAY = delay;
        }
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof HouseAdDialog && ad.isShowing());
        ad.dismiss();                                      // its close area
        frames(60);
        assertEquals(REWARDS, diner().getState());
        assertEquals("Results: Day 1", text(diner().resultContainer, 44));
        assertEquals(1, diner().getCurrenntDay());
        assertEquals(gems + 2, ShopSerialize.getTOTAL_GEMS());
    }

    @Test
    public void lastDishServedEndsTheDayAndItsGemRewardIsSaved() {
        toGameplay();
        tap(400, 640);
        int gems = ShopSerialize.getTOTAL_GEMS();
        serveUntilDayEnds(this);
        assertTrue("closed before the clock ran out", diner().getDayCounter() > 0);
        toRewards(this);
        assertEquals("2.6 ~", text(diner().resultContainer, 9));   // two pasta sold at 1.3
        assertTrue(text(diner().rewardsContainer, 3).endsWith("0 ` Day completion bonus"));
        assertEquals(gems + 1, ShopSerialize.getTOTAL_GEMS());
        tap(diner().rewardsContainer, 8);                           // Close
        untilDinerState(LEVEL_COMPLETE);
        restart();
        toMainMenu();
        assertEquals(gems + 1, ShopSerialize.getTOTAL_GEMS());
    }

    @Test
    public void resultNextDayOpensTheNextDaysMenu() {
        firstDayResult(this);
        Control star = Util.findControl(diner().resultContainer, 3);
        int pixel = screen.getPixel(Util.getActualX(star) + star.getWidth() / 2, Util.getActualY(star) + star.getHeight() / 2);
        assertTrue("a gold star is drawn", Color.blue(pixel) < 100 && Color.red(pixel) > 200);
        tap(diner().resultContainer, 33);                           // Next Day
        untilDinerState(MENU);
        assertEquals(1, diner().getCurrenntDay());
    }

    @Test
    public void resultHomeGoesToTheMainMenu() {
        firstDayResult(this);
        tap(diner().resultContainer, 47);                           // Home
        // the main menu, with the day's gift shown over it once the second waited above let it fall due
        until("main menu", () -> game().getState() == 4 || game().getState() == 19);
    }

    @Test
    public void xpLevelReachedInADayIsAnnouncedAtItsEnd() {
        firstDayResult(this);
        // a restaurant one guest short of XP level 1
        ((ShopSerialize) RestaurantCanvas.restaurantVector.elementAt(0)).setRestaurantRating(49 - diner().getRestaurantRating());
        playNextDay(this);
        serveUntilDayEnds(this);
        assertTrue("the price tab blinks", diner().isCanChangePrice());
        waitForClosing(this);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        untilDinerState(NOT_ENOUGH);
        assertEquals("XP level increased!", text(diner().notEnough, 3));
        tap(diner().notEnough, 4);                                   // OK
        assertEquals(REWARDS, diner().getState());
    }

    @Test
    public void smallLossShowsItsMinusSign() {
        toGameplay();
        tap(400, 640);
        int income = ShopSerialize.TOTAL_INCOME;
        while (ShopSerialize.TOTAL_INCOME == income) serveRound(this);   // the first guest only
        waitForClosing(this);
        toRewards(this);
        assertEquals("1.3 ~", text(diner().resultContainer, 9));     // revenue
        assertEquals("-0.7 ~", text(diner().resultContainer, 22));   // less a pasta used and one spoiled
    }
}
