/*
 * Checks that pausing a day writes it to saved records and that Continue after a restart restores
 * it: the day counter, the help index, waiting guests and the hero's walk. It also checks how the
 * back key and leaving the app move between pause, play, results and menus. Static helpers in
 * DayEndJobsTest tap tables, serve guests and reach results, and are given this test so they act
 * on the same game.
 */
package com.garlevel.restauranttycoon;

import com.garlevel.shortestpathalgo.Node;

import org.junit.Test;


import static com.garlevel.restauranttycoon.RestaurantController.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Saving, pausing and resuming a day, the back key. */
public class SaveResumeJobsTest extends GameHarness {

    static byte[] record(String name) {
        return com.garlevel.util.Util.getRmsData(name);
    }

    void pauseIcon() {
        // Taps the pause icon at the lower right, one icon width in from the right edge and half
        // an icon above the bottom.
        tap(Constants.SCREEN_WIDTH - Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight() / 2);
    }


    @Test
    public void pausedDayIsSavedAndContinueRestoresIt() {
        toGameplay();
        tap(400, 640);
        // Keeps seating guests until one is left waiting in the lobby.
        while (diner().getLobby().size() == 0) {                    // until a second guest waits in the lobby
            DayEndJobsTest.tapTable(this);
        }
        pauseIcon();
        assertEquals(PAUSE, diner().getState());
        int day = diner().getDayCounter();
        int help = Constants.HELP_INDEX;
        // Pausing writes three records: backUp, restaurantID and tasks.
        assertNotNull(record("backUp"));
        assertNotNull(record("restaurantID"));
        assertNotNull(record("tasks"));
        restart();
        toMainMenu();
        tap(game().carrierContainer, 2);                            // Continue
        untilDinerState(PLAY);
        assertEquals(day, diner().getDayCounter());
        assertEquals(help, Constants.HELP_INDEX);
        // The waiting guest comes back still without a table (id -1).
        assertEquals("still without a table", -1, ((Guest) diner().getLobby().lobbyVector.elementAt(0)).getTableId());
        assertNull("a snapshot is restored once", record("backUp"));
        // The restored day can still be served to its end, which reaches LOADING_AD.
        DayEndJobsTest.serveUntilDayEnds(this);
        assertEquals(LOADING_AD, diner().getState());
    }

    @Test
    public void backKeyAndLeavingTheAppPauseTheDayAndLeaveItsResult() throws Exception {
        toGameplay();
        tap(400, 640);
        back();
        assertEquals(PAUSE, diner().getState());
        assertNotNull(record("backUp"));
        back();
        assertEquals(PLAY, diner().getState());
        assertNull("resuming drops the snapshot", record("backUp"));
        controller.pause().resume();                                // the player switches apps and back
        // The pause from leaving the app shows only after the next frame.
        frame();
        assertEquals(PAUSE, diner().getState());
        assertNotNull(record("backUp"));
        back();
        DayEndJobsTest.waitForClosing(this);
        DayEndJobsTest.toRewards(this);
        tap(diner().rewardsContainer, 8);
        untilDinerState(LEVEL_COMPLETE);
        back();                                                     // the result screen
        // Back on the result screen leads to game state 3.
        assertEquals(3, game().getState());
    }

    @Test
    public void backKeyInMenus() throws Exception {
        toMainMenu();
        back();
        assertEquals("exit dialog", 13, game().getState());
        back();
        assertEquals(4, game().getState());
        tap(game().carrierContainer, 3);                            // new career
        untilState(6);
        tap(game().avtarSelectCotainer, 2);
        untilState(8);
        back();                                                     // the city map
        untilState(4);
    }

    @Test
    public void heroPausedOnAWalkWalksOnAfterContinue() {
        DayEndJobsTest.firstDayResult(this);
        DayEndJobsTest.playNextDay(this);
        until("a power-up", () -> diner().getPowerUp() != null);
        DayEndJobsTest.tapTable(this);
        PowerUp powerUp = diner().getPowerUp();
        // Taps just above the power-up's centre, half of getHeright up, so the hero walks over
        // several nodes.
        tap(powerUp.getX(), powerUp.getY() - powerUp.getHeright() / 2);   // a walk over several nodes
        pauseIcon();
        restart();
        toMainMenu();
        tap(game().carrierContainer, 2);
        untilDinerState(PLAY);
        // After Continue the hero must finish the saved walk before the next table tap is made.
        until("the walk ends", () -> diner().hero.getState() == Hero.IDLE);
        DayEndJobsTest.tapTable(this);
        Node table = diner().heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[0]);
        // within a step (a collected speed-up doubles it); nodes stand over 100 px apart
        assertEquals("walked to the table", table.getX(), diner().hero.getX(), 20);
        assertEquals(table.getY(), diner().hero.getY(), 20);
    }
}
