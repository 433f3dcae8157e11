/*
 * Drives the game through boot, language choice, loading and the main menu one frame at a time on
 * GameHarness, checking state numbers and where each menu control leads. The tests step the game
 * with frame, tap and back, and wait with untilState or until. Records read through
 * com.garlevel.util.Util.getRmsData outlive restart, which is how the tests show that a paused
 * day, a career, an avatar and a sound choice are kept. Static game values such as
 * Constants.COUNTRY_CODE, ShopSerialize.IS_MALE and ServerConstant fields are shared with the
 * game, so some tests set them before they start or put them back afterwards.
 */
package com.garlevel.restauranttycoon;

import android.app.Dialog;
import android.content.Intent;

import com.garlevel.gamealive.ServerConstant;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.standin.GameAliveStandIn;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Boot, language, loading, the main menu and what its controls lead to. */
public class MainMenuJobsTest extends GameHarness {

    /**
     * Returns the saved record with this name. The tests read a null result as the record being
     * absent, for example the "backUp" snapshot once it has been used.
     */
    private static byte[] record(String name) {
        return com.garlevel.util.Util.getRmsData(name);
    }

    /**
     * Finds the control with this id in the main menu and reads its text. The cast assumes the id
     * names a TextControl.
     */
    private String menuText(int id) {
        return ((TextControl) Util.findControl(game().carrierContainer, id)).getText();
    }

    /** The control lies wholly on the 800x1280 screen. */
    private void assertOnScreen(int id) {
        // Takes the position on screen through Util.getActualX/Y and adds the width and height to
        // it. For example, a control 200 wide at x 650 ends at 850 and fails. A control of width 0
        // also fails.
        Control c = Util.findControl(game().carrierContainer, id);
        assertNotNull("menu control " + id, c);
        int x = Util.getActualX(c), y = Util.getActualY(c);
        assertTrue("control " + id + " off screen",
                c.getWidth() > 0 && x >= 0 && y >= 0 && x + c.getWidth() <= 800 && y + c.getHeight() <= 1280);
    }

    @Test
    public void bootShowsLogoThenLanguageScreenWithServerAnswers() {
        // Empties the country code first, so the later wait can only pass once the server's answer
        // has set it to "us".
        Constants.COUNTRY_CODE = "";
        frame();
        // State 0 is the logo, and a single frame must not move past it.
        assertEquals(0, game().getState());
        assertEquals(0xFFFFFFFF, screen.getPixel(5, 5)); // white behind the logo
        // State 17 is the language screen that the other tests tap in.
        untilState(17);
        until("country from the server", () -> Constants.COUNTRY_CODE.equals("us"));
        // The value is null until the version check has stored something, and
        // Boolean.FALSE.equals(null) is false, so the wait needs no null check.
        until("game version checked", () -> Boolean.FALSE.equals(GlobalStorage.getInstance().getValue("ReT_GAME_VERSION")));
    }

    @Test
    public void languageButtonLoadsItsOwnTexts() {
        untilState(17);
        tap(game().languageSelect, 5); // Español
        untilState(4);
        assertEquals("Nueva carrera", menuText(3));
        // Copies the static textVector because loading the next language refills it. Only the copy
        // can be compared with the second load.
        List<Object> spanish = new ArrayList<>(RestaurantCanvas.textVector);
        restart();
        untilState(17);
        tap(game().languageSelect, 17); // Español (Latinoamérica)
        untilState(4);
        assertNotEquals(spanish, new ArrayList<Object>(RestaurantCanvas.textVector));
    }

    @Test
    public void loadingShowsSplashThenMenuOverDefaultCareer() {
        untilState(17);
        tap(game().languageSelect, 2);
        List<Integer> seen = new ArrayList<>();
        // Appends a state only when it differs from the last one seen, for up to 400 frames. So
        // "[1, 2, 3]" means loading passes through 1, 2 and 3 in that order before the menu, with
        // no other state between them.
        for (int i = 0; i < 400 && game().getState() != 4; i++) {
            if (seen.isEmpty() || seen.get(seen.size() - 1) != game().getState()) seen.add(game().getState());
            frame();
        }
        assertEquals("[1, 2, 3]", seen.toString());
        assertEquals(4, game().getState());
        assertEquals(5, RestaurantCanvas.getRestaurantVector().size());
        assertFalse(game().getCurrentRestaurant(0).isForSale);
        assertTrue(game().getCurrentRestaurant(4).isForSale);
        assertEquals(400, ShopSerialize.TOTAL_INCOME);
        assertNotNull(diner());
    }

    @Test
    public void mainMenuShowsEveryControlOnScreen() {
        toMainMenu();
        // With no career yet there is no Continue control (id 2). Once the map has been reached,
        // both 2 and 7 appear in the second check.
        assertNull("no Continue without a career", Util.findControl(game().carrierContainer, 2));
        for (int id : new int[] {3, 4, 5, 8, 10, 11}) assertOnScreen(id);
        // New career (3) opens avatar choice (6), and picking avatar 2 opens the city map (8).
        tap(game().carrierContainer, 3);
        untilState(6);
        tap(game().avtarSelectCotainer, 2);
        untilState(8);
        back(); // the map's back key leads to the main menu
        untilState(4);
        for (int id : new int[] {2, 3, 4, 5, 7, 8, 10, 11}) assertOnScreen(id);
        // Control 7 switches to the shop (18) within the tap itself, with no frames in between.
        tap(game().carrierContainer, 7);
        assertEquals(18, game().getState()); // the shop
        back();
        assertEquals(4, game().getState());
    }

    @Test
    public void continueResumesThePausedDay() {
        toGameplay();
        tap(400, 640); // clears the welcome note: the day runs
        frames(30);
        back(); // pause: the day is saved
        // Keeps the day counter from the moment of the pause. Comparing it for equality after
        // Continue shows the counter was restored rather than started again.
        int clock = diner().dayCounter;
        assertTrue("the day ran", clock < Constants.DAY_COUNTER_MAX);
        assertNotNull(record("backUp"));
        restart();
        toMainMenu();
        assertEquals("Continue", menuText(2));
        tap(game().carrierContainer, 2);
        untilDinerState(RestaurantController.PLAY);
        assertEquals(10, game().getState());
        assertEquals(clock, diner().dayCounter);
        // Continue consumes the snapshot, so a second Continue cannot replay it.
        assertNull("the snapshot is used once", record("backUp"));
    }

    @Test
    public void newCareerOverASavedOneAsksThenStartsAfresh() {
        toGameplay();
        back(); // pause saves the day
        tap(diner().ingameMenu, 4); // quit to the main menu
        untilState(4);
        // When a career is saved, New career asks first (state 12). The question joins texts 59
        // and 60 with a newline.
        tap(game().carrierContainer, 3);
        untilState(12);
        assertEquals(RestaurantCanvas.getTextWithId(59) + "\n" + RestaurantCanvas.getTextWithId(60),
                ((TextControl) Util.findControl(game().confirmContainer, 2)).getText());
        // "No" (4) returns to the menu and leaves both the career record and the day record in
        // place.
        tap(game().confirmContainer, 4); // no
        assertEquals(4, game().getState());
        assertNotNull(record("rest_data"));
        assertNotNull(record("backUp"));
        tap(game().carrierContainer, 3);
        untilState(12);
        // "Yes" (3) deletes both records and resets income to 400 and HELP_INDEX to 0 before
        // avatar choice. Restaurant 1 is for sale again afterwards.
        tap(game().confirmContainer, 3); // yes
        assertNull(record("rest_data"));
        assertNull(record("backUp"));
        assertEquals(400, ShopSerialize.TOTAL_INCOME);
        assertEquals(0, Constants.HELP_INDEX);
        untilState(6);
        tap(game().avtarSelectCotainer, 2);
        untilState(8);
        assertTrue(game().getCurrentRestaurant(1).isForSale);
    }

    @Test
    public void chosenAvatarIsKeptWithTheCareer() {
        toMainMenu();
        tap(game().carrierContainer, 3);
        untilState(6);
        tap(game().avtarSelectCotainer, 5); // the woman
        untilState(8);
        restart();
        // IS_MALE is static and keeps its value across restart within the same JVM. Setting it
        // back to true means that false after Continue can only come from the saved career.
        ShopSerialize.IS_MALE = true; // as a new process starts
        toMainMenu();
        tap(game().carrierContainer, 2); // continue: no day paused, so the city map
        untilState(8);
        assertFalse(ShopSerialize.IS_MALE);
    }

    @Test
    public void exitAsksAndNoOrBackReturnsToMenu() {
        toMainMenu();
        // Exit (4) opens state 13 with text 162. "No" and the back key both return to 4, and back
        // on the menu opens the dialog again.
        tap(game().carrierContainer, 4);
        assertEquals(13, game().getState());
        assertEquals(RestaurantCanvas.getTextWithId(162), ((TextControl) Util.findControl(game().exitContainer, 2)).getText());
        tap(game().exitContainer, 4); // no
        assertEquals(4, game().getState());
        back();
        assertEquals(13, game().getState());
        back();
        assertEquals(4, game().getState());
    }

    @Test
    public void soundChoiceIsSavedOnPauseAndReadAfterRestart() {
        toMainMenu();
        // Control 5 switches the sound off at once.
        tap(game().carrierContainer, 5);
        assertTrue(SoundManager.getInstance().isSoundOff());
        // Pausing the activity writes the soundOn record, whose bytes are compared as text.
        controller.pause();
        assertEquals("true", new String(record("soundOn")));
        controller.resume();
        restart();
        // Checks the sound setting as soon as state 16 is reached after restart, rather than
        // waiting for the menu.
        until("sounds loaded", () -> game().getState() == 16);
        assertTrue(SoundManager.getInstance().isSoundOff());
    }

    @Test
    public void soundSwitchedOffInMenuShowsOffInPauseMenu() {
        toGameplay();
        back(); // pause
        tap(diner().ingameMenu, 4); // quit
        untilState(4);
        tap(game().carrierContainer, 5); // sound off
        // After the sound is switched off in the menu, Continue resumes the day paused before the
        // quit.
        tap(game().carrierContainer, 2); // continue the day
        untilDinerState(RestaurantController.PLAY);
        back();
        Control toggle = Util.findControl(diner().ingameMenu, 3);
        // The pause menu's toggle keeps its state in the private field toggleSelected, read by
        // reflection. Tapping it switches the sound back on and clears the field, so the toggle
        // and SoundManager agree.
        assertEquals(true, ReflectionHelpers.getField(toggle, "toggleSelected")); // "Sound Off"
        tap(diner().ingameMenu, 3);
        assertFalse(SoundManager.getInstance().isSoundOff());
        assertEquals(false, ReflectionHelpers.getField(toggle, "toggleSelected"));
    }

    @Test
    public void privacyIconOpensThePolicyInABrowser() {
        toMainMenu();
        // Drains an activity started earlier, so the next call returns only what this tap starts.
        shadowOf(controller.get()).getNextStartedActivity(); // whatever started before
        // The tap uses screen coordinates on the 800x1280 screen.
        tap(748, 920); // the icon at the right edge above "No ads"
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("privacy_policy.html"));
    }

    @Test
    public void moreGamesOpensThePublisherInTheStore() {
        toMainMenu();
        shadowOf(controller.get()).getNextStartedActivity();
        tap(game().carrierContainer, 10);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("market://search?q=pub:"));
        // Opening the store leaves the game on the main menu.
        assertEquals(4, game().getState());
    }

    @Test
    public void newerGameVersionOnServerAsksForUpdateAtMainMenu() {
        // Raises GAME_VERSION in the server settings, read by reflection, so the server reports a
        // newer game. The finally block puts back 2 and SERVER_MULTIPLAYER_VERSION 1 even if the
        // menu is never reached, because these statics outlive the test.
        Properties server = ReflectionHelpers.getStaticField(GameAliveStandIn.class, "settings");
        server.setProperty("GAME_VERSION", "3");
        try {
            toMainMenu();
            frame();
        } finally {
            server.setProperty("GAME_VERSION", "2");
            ServerConstant.SERVER_MULTIPLAYER_VERSION = 1;
        }
        boolean asked = false;
        // Looks through every shown dialog, not only the latest, for a showing one titled "Update
        // required!".
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            asked |= d.isShowing() && "Update required!".equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()));
        }
        assertTrue(asked);
    }
}
