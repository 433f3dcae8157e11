/*
 * Tests the day menu of restaurant 0 by tapping its controls, dragging its lists and reading the
 * diner state, the totals on ShopSerialize and the restaurant record. Setups either start a fresh
 * career with toDayMenu or write a later day, coins in tenths, gems and upgrade slots into the
 * record with savedCareerOnDay, which saves, restarts and continues so that the menu opens from
 * loaded data. Purchases and prices are checked again after restartAndContinue, which reloads the
 * save. Two pixel helpers match screen colours against an image's colours to tell what a control
 * shows.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Bitmap;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TextControl;

import com.garlevel.util.ImageLoadInfo;

import org.junit.Test;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The day menu (diner states 4/5): stock, unlocks, prices, upgrades, start and leave. */
public class DayMenuJobsTest extends GameHarness {

    /**
     * Diner states used here: MENU is the menu, POPUP the one-button dialog with its text at
     * control 3 and OK at 4, and CONFIRM the confirm container with OK at 3 and Cancel at 4.
     */
    static final int MENU = RestaurantController.MENU, POPUP = RestaurantController.NOT_ENOUGH, CONFIRM = 9;

    void shot(String name) {
        // Writes the current screen as a PNG at full quality; any I/O failure is rethrown
        // unchecked so the test fails.
        try (FileOutputStream out = new FileOutputStream("/tmp/g4-" + name + ".png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    Container menu() { return diner().getMenuContainer(); }

    /**
     * Restaurant 0, the one savedCareerOnDay opens through the first map slot.
     */
    ShopSerialize restaurant() { return (ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(0); }

    String popupText() { return ((TextControl) Util.findControl(diner().getNotEnough(), 3)).getText(); }

    /** A career saved on a later day, then the app is started anew and continued. */
    void savedCareerOnDay(int day, int income, int gems, int... upgrades) {
        newCareerToMap();
        // Varargs fill UPGRADES from slot 0, so (3, 10000, 1000, 0, 0, 1) sets slot 2 to 1 and
        // zeroes slots 0 and 1; later slots keep their new-career values.
        for (int i = 0; i < upgrades.length; i++) restaurant().UPGRADES[i] = upgrades[i];
        restaurant().CURRENT_DAY = day;
        // Coins are in tenths: 400 is 40.0 coins, and one pasta at 10 tenths leaves 390.
        ShopSerialize.TOTAL_INCOME = income;
        ShopSerialize.TOTAL_GEMS = gems;
        // the tutorials of the days before are done, as the game marks them
        ShopSerialize.HELP_BUY_DISH_SHOWN = day > 0;
        ShopSerialize.HELP_INCREASE_DISH_PRICE_SHOWN = day > 1;
        ShopSerialize.HELP_UPGRADES = day > 2;
        RestaurantCanvas.saveRms();
        restart();
        toMainMenu();
        // Continue, then the map (state 8), then the first slot, which opens restaurant 0's menu.
        tap(game().carrierContainer, 2);
        untilState(8);
        tap(Constants.RESTAOURANT_1_X, Constants.RESTAOURANT_1_Y);
        untilDinerState(MENU);
    }

    /** Kills the app, starts it again and continues the career to the map: what was saved is loaded. */
    void restartAndContinue() {
        // Unlike savedCareerOnDay it stops on the map, so a test can read the loaded record
        // without reopening the menu.
        restart();
        toMainMenu();
        tap(game().carrierContainer, 2);
        untilState(8);
    }

    void selectTab(int pane) {
        // pane is the id of a TabPane in the menu; the centre of its tab button is tapped, and a
        // locked tab leaves the selection unchanged, as tab() then shows.
        Control button = ((com.garlevel.miniframework.controls.TabPane) Util.findControl(menu(), pane)).getTabButton();
        tap(Util.getActualX(button) + button.getWidth() / 2, Util.getActualY(button) + button.getHeight() / 2);
    }

    /** Drags list listId until control id is wholly in view, then taps it. */
    void tapInList(int listId, int id) {
        // Each pass drags from the list's middle by 150 pixels, down when the control starts above
        // the list's top and up when its bottom is below, in two steps with frames around; after
        // at most 30 passes the tap happens even if the control is still partly hidden.
        Control list = Util.findControl(menu(), listId), c = Util.findControl(menu(), id);
        int top = Util.getActualY(list), bottom = top + list.getHeight(), x = Util.getActualX(list) + list.getWidth() / 2;
        for (int i = 0; i < 30 && (Util.getActualY(c) < top || Util.getActualY(c) + c.getHeight() > bottom); i++) {
            int dy = Util.getActualY(c) < top ? 150 : -150, y = (top + bottom) / 2;
            game().pointerPressed(x, y);
            frame();
            game().pointerDragged(x, y + dy / 2);
            game().pointerDragged(x, y + dy);
            game().pointerReleased(x, y + dy);
            frame();
        }
        tap(menu(), id);
    }

    /**
     * Index of the selected tab in the menu's TabControl, id 2.
     */
    int tab() { return ((TabControl) Util.findControl(menu(), 2)).getSelectedIndex(); }

    /** Pixels of the screen rectangle that have a colour of the opaque middle of image. */
    int pixelsOf(Bitmap image, int left, int top, int width, int height) {
        // Colours come from the image's fully opaque pixels in its middle half across and from
        // half to seven-eighths down; alpha below 0xff is skipped.
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int x = image.getWidth() / 4; x < image.getWidth() * 3 / 4; x++)
            for (int y = image.getHeight() / 2; y < image.getHeight() * 7 / 8; y++)
                if (image.getPixel(x, y) >>> 24 == 0xff) colours.add(image.getPixel(x, y));
        int n = 0;
        // The rectangle is clipped to the screen, so an off-screen part counts nothing, and an
        // image with no opaque middle gives 0.
        for (int x = Math.max(0, left); x < Math.min(screen.getWidth(), left + width); x++)
            for (int y = Math.max(0, top); y < Math.min(screen.getHeight(), top + height); y++)
                if (colours.contains(screen.getPixel(x, y))) n++;
        return n;
    }

    /**
     * Uses the control's on-screen bounds as the rectangle.
     */
    int pixelsOf(Bitmap image, int id) {
        Control c = Util.findControl(menu(), id);
        return pixelsOf(image, Util.getActualX(c), Util.getActualY(c), c.getWidth(), c.getHeight());
    }

    @Test
    public void dayMenuOpensOnStockTabAndDayZeroTutorialLocksTheRest() {
        // On day 0 only the stock tab works: selecting pane 7 and Play with no pasta both leave
        // the menu as it was.
        toDayMenu();
        assertEquals(0, tab());
        selectTab(7);
        tap(menu(), 36);
        assertEquals("day 0: tabs locked", 0, tab());
        assertEquals("day 0: Play needs two pasta", MENU, diner().getState());
        // locked grilled chicken and steak: their buttons show the lock icon, not ";"
        assertTrue(pixelsOf(Constants.FONT_LOCK.getImage(), 54) > 50);
        assertTrue(pixelsOf(Constants.FONT_LOCK.getImage(), 102) > 50);
    }

    @Test
    public void buyingPastaPaysSavesAndFollowsTheDayZeroTutorial() {
        toDayMenu();
        // One pasta costs 10 tenths, so 400 becomes 390, and the day-0 tutorial answers with text
        // 117.
        tap(menu(), 289);
        assertEquals(1, Constants.DISH_COUNT[0]);
        assertEquals(390, ShopSerialize.TOTAL_INCOME);
        assertEquals(POPUP, diner().getState());
        assertEquals(RestaurantCanvas.getTextWithId(117), popupText());
        tap(diner().getNotEnough(), 4);
        untilDinerState(MENU);
        // Of these two taps only one buys: the count reaches 2 and the total 380.
        tap(menu(), 289);
        tap(menu(), 289);
        assertEquals("the tutorial stops at two", 2, Constants.DISH_COUNT[0]);
        assertEquals(380, ShopSerialize.TOTAL_INCOME);
        // The reload shows the purchase was saved.
        restartAndContinue();
        assertEquals(380, ShopSerialize.TOTAL_INCOME);
    }

    @Test
    public void notEnoughMoneyOrGemsShowsTheDialogAndBuysNothing() {
        savedCareerOnDay(3, 5, 10);
        // The first three tries answer with text 190 and the last, button 25, with 191; each popup
        // is closed with OK before the next try.
        int[][] tries = { { 4, 289, 190 }, { 4, 290, 190 }, { 8, 75, 190 }, { 8, 25, 191 } }; // list, button, text
        for (int[] t : tries) {
            if (t[0] == 8) selectTab(7);
            tapInList(t[0], t[1]);
            assertEquals(POPUP, diner().getState());
            assertEquals(RestaurantCanvas.getTextWithId(t[2]), popupText());
            tap(diner().getNotEnough(), 4);
            untilDinerState(MENU);
        }
        // Totals, pasta stock and upgrade slots 9, 0 and 1 stay as before: no failed try bought
        // anything.
        assertEquals(5, ShopSerialize.TOTAL_INCOME);
        assertEquals(10, ShopSerialize.TOTAL_GEMS);
        assertEquals(0, Constants.DISH_COUNT[0]);
        assertEquals(0, diner().getUpgrades()[9] + diner().getUpgrades()[0] + diner().getUpgrades()[1]);
    }

    @Test
    public void unlockingDishesNeedsTheOneBeforeAndAConfirm() {
        // Unlocks go in order: 291 does nothing until 290 is unlocked, and each unlock asks for
        // confirmation with text 116.
        savedCareerOnDay(3, 4000, 500);
        tapInList(4, 291);
        assertEquals("chicken needs pizza first", MENU, diner().getState());
        tapInList(4, 290);
        assertEquals(CONFIRM, diner().getState());
        assertEquals(RestaurantCanvas.getTextWithId(116), ((TextControl) Util.findControl(diner().getConfirmContainer(), 2)).getText());
        // Cancel leaves upgrade slot 9, the pizza unlock, at 0.
        tap(diner().getConfirmContainer(), 4);
        assertEquals("cancel", 0, diner().getUpgrades()[9]);
        tapInList(4, 290);
        tap(diner().getConfirmContainer(), 3);
        untilDinerState(MENU);
        tapInList(4, 291);
        tap(diner().getConfirmContainer(), 3);
        untilDinerState(MENU);
        tapInList(4, 292);
        tap(diner().getConfirmContainer(), 3);
        untilDinerState(MENU);
        assertEquals(4, restaurant().DISHES_UNLOCKED);
        // Pizza takes 550 tenths and chicken 3000 from coins, while steak takes 400 gems, 500 down
        // to 100.
        assertEquals(4000 - 550 - 3000, ShopSerialize.TOTAL_INCOME);
        assertEquals("steak costs gems", 100, ShopSerialize.TOTAL_GEMS);
        // Once pizza is unlocked, 290 buys pizza stock instead of asking to unlock it.
        tapInList(4, 290);
        assertEquals("pizza stock on sale", 1, Constants.DISH_COUNT[1]);
        // After reloading, upgrade slot 11 is set and four dishes stay unlocked.
        restartAndContinue();
        assertEquals(1, restaurant().UPGRADES[11]);
        assertEquals(4, restaurant().DISHES_UNLOCKED);
    }

    @Test
    public void priceSetterHalvesStepThePriceDownToTheBasePriceAndItIsSaved() {
        savedCareerOnDay(3, 400, 150);
        selectTab(5);
        Control setter = Util.findControl(menu(), 22);
        // Tapping the setter's right quarter raises the pasta price and its left quarter lowers
        // it.
        int x = Util.getActualX(setter), y = Util.getActualY(setter) + setter.getHeight() / 2, w = setter.getWidth();
        tap(x + w * 3 / 4, y);
        // One raise gives 14; six lowers stop at the base of 10, and one raise from there gives
        // 11, so each tap moves the price by one tenth.
        assertEquals(14, diner().getDishPrice()[0]);
        for (int i = 0; i < 6; i++) tap(x + w / 4, y);
        assertEquals("not below the base price", 10, diner().getDishPrice()[0]);
        tap(x + w * 3 / 4, y);
        // Control 35 leaves the menu, which saves the price that is read back after the reload.
        tap(menu(), 35);
        restartAndContinue();
        assertEquals(11, restaurant().DISH_CURRENT_PRICE[0]);
    }

    @Test
    public void dayOneTutorialHoldsThePriceTabUntilPastaCostsOnePointFive() {
        // Day 1 opens on tab 1, and selecting pane 3 does not move it.
        savedCareerOnDay(1, 400, 150);
        assertEquals(1, tab());
        selectTab(3);
        assertEquals(1, tab());
        Control setter = Util.findControl(menu(), 22);
        int x = Util.getActualX(setter) + setter.getWidth() * 3 / 4, y = Util.getActualY(setter) + setter.getHeight() / 2;
        // Two raises are needed: the first keeps MENU, the second shows the tutorial's text 91,
        // after which the tabs can be changed.
        tap(x, y);
        assertEquals(MENU, diner().getState());
        tap(x, y);
        assertEquals(RestaurantCanvas.getTextWithId(91), popupText());
        tap(diner().getNotEnough(), 4);
        untilDinerState(MENU);
        selectTab(3);
        assertEquals("tabs free again", 0, tab());
    }

    @Test
    public void eachUpgradeIsConfirmedPaidAndRaisesTheRating() {
        // 10000 tenths and 1000 gems cover all eight upgrades bought in a row from list 8.
        savedCareerOnDay(3, 10000, 1000);
        selectTab(7);
        // button, upgrade slot, rating it adds (the fridge adds none and shows no popup)
        int[][] upgrades = { { 75, 0, 50 }, { 25, 1, 0 }, { 78, 2, 170 }, { 81, 3, 75 },
                { 133, 4, 60 }, { 136, 5, 160 }, { 139, 6, 140 }, { 183, 7, 100 } };
        // Each row is confirmed with control 3; an upgrade that adds rating raises the XP popup,
        // which is closed before waiting for MENU.
        for (int[] u : upgrades) {
            int rating = restaurant().getRestaurantRating();
            tapInList(8, u[0]);
            assertEquals(CONFIRM, diner().getState());
            tap(diner().getConfirmContainer(), 3);
            assertEquals(1, diner().getUpgrades()[u[1]]);
            assertEquals(rating + u[2], restaurant().getRestaurantRating());
            if (u[2] > 0) {
                assertEquals("XP popup", POPUP, diner().getState());
                tap(diner().getNotEnough(), 4);
            }
            untilDinerState(MENU);
        }
        // The fridge raises the perishable limit to FRIDGE_LIMITS[1], and its text then offers the
        // next limit.
        assertEquals(Constants.FRIDGE_LIMITS[1], restaurant().getMax_PERISHABLE_COUNT());
        assertEquals("the next fridge keeps", "Food capacity: " + Constants.FRIDGE_LIMITS[2], ((TextControl) Util.findControl(menu(), 149)).getText());
        // The coin-priced upgrades cost 500, 1500 and 1000 tenths, 3000 in all; the other five
        // take 673 gems.
        assertEquals(10000 - 500 - 1500 - 1000, ShopSerialize.TOTAL_INCOME);
        assertEquals(1000 - 250 - 200 - 60 - 33 - 130, ShopSerialize.TOTAL_GEMS);
        // the day started now shows them
        selectTab(3);
        tap(menu(), 289);
        tap(menu(), 36);
        // The day may open with a popup first; either state means the day began and its images
        // were chosen.
        until("the day", () -> diner().getState() == RestaurantController.PLAY || diner().getState() == POPUP);
        RestaurantController d = diner();
        // Compared by reference: each level-one upgrade puts that exact image into the running
        // day.
        Bitmap[] shown = { d.firdge, d.fountain, d.bush1, d.painting, d.stage, d.ingameBg, d.orderCounterBase };
        ImageLoadInfo[] level1 = { Constants.FREEZ_1, Constants.FOUNTAIN_1, Constants.BUSH_1_VERTICAL, Constants.PAINTING,
                Constants.STAGE, Constants.INGAME_BG_1, Constants.ORDER_COUNTER_2 };
        for (int i = 0; i < shown.length; i++) assertTrue("visual " + i, shown[i] == level1[i].getImage());
        restartAndContinue();
        // Eight slots bought and four left at 0, all kept across the reload.
        assertEquals("[1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0]", java.util.Arrays.toString(restaurant().UPGRADES));
    }

    @Test
    public void dayTwoTutorialPointsAtThePaintingAndPlayWaitsForIt() {
        // Day 2 opens on tab 2, and Play is held until the painting (133) is bought.
        savedCareerOnDay(2, 400, 150);
        assertEquals(2, tab());
        tap(menu(), 36);
        assertEquals("Play waits for the painting", MENU, diner().getState());
        Control painting = Util.findControl(menu(), 133);
        // The bottom of list 8; the hand is looked for in a 160-pixel strip starting 150 above the
        // painting.
        int top = Util.getActualY(painting), bottom = Util.getActualY(Util.findControl(menu(), 8)) + Util.findControl(menu(), 8).getHeight();
        assertTrue("painting in view: the list does not scroll", top + painting.getHeight() <= bottom);
        assertTrue("the hand points at it", pixelsOf(Constants.HAND_IMAGE.getImage(), Util.getActualX(painting), top - 150, painting.getWidth(), 160) > 100);
        // Confirm, then OK on the XP popup; one frame later HELP_UPGRADES is set and Play gives
        // the normal no-stock text 110.
        tap(menu(), 133);
        tap(diner().getConfirmContainer(), 3);
        tap(diner().getNotEnough(), 4);
        untilDinerState(MENU);
        frame();
        assertTrue(ShopSerialize.HELP_UPGRADES);
        tap(menu(), 36);
        assertEquals("Play now answers (no stock yet)", RestaurantCanvas.getTextWithId(110), popupText());
    }

    @Test
    public void anUpgradeAtItsCapShowsMaxAndCannotBeBought() {
        savedCareerOnDay(3, 10000, 1000, 0, 0, 1); // the fountain bought: its cap
        selectTab(7);
        TextControl fountain = (TextControl) Util.findControl(menu(), 78);
        // Text 109 on button 78 marks the cap; tapping it opens no confirm and spends no gems.
        assertEquals(RestaurantCanvas.getTextWithId(109), fountain.getText());
        tapInList(8, 78);
        assertEquals(MENU, diner().getState());
        assertEquals(1000, ShopSerialize.TOTAL_GEMS);
    }

    @Test
    public void playNeedsStockThenStartsTheDay() {
        savedCareerOnDay(3, 400, 150);
        // With no stock Play shows text 110; after one pasta it starts the day, whose first popup
        // is closed before PLAY.
        tap(menu(), 36);
        assertEquals(POPUP, diner().getState());
        assertEquals(RestaurantCanvas.getTextWithId(110), popupText());
        tap(diner().getNotEnough(), 4);
        untilDinerState(MENU);
        tap(menu(), 289);
        tap(menu(), 36);
        until("the day's first popup", () -> diner().getState() == POPUP);
        tap(diner().getNotEnough(), 4);
        untilDinerState(RestaurantController.PLAY);
        // The stock bought goes into the day: one pasta.
        assertEquals(1, Constants.DISH_COUNT[0]);
    }

    @Test
    public void leavingTheMenuRefundsTheStockBoughtAndSaves() {
        toDayMenu();
        tap(menu(), 289);
        tap(diner().getNotEnough(), 4);
        untilDinerState(MENU);
        // The back key to the map refunds the 10 tenths of unused stock, and control 35 later does
        // the same.
        back();
        untilState(8);
        assertEquals("back key refunds", 400, ShopSerialize.TOTAL_INCOME);
        tap(Constants.RESTAOURANT_1_X, Constants.RESTAOURANT_1_Y);
        untilDinerState(MENU);
        tap(menu(), 289);
        tap(diner().getNotEnough(), 4);
        untilDinerState(MENU);
        assertEquals(390, ShopSerialize.TOTAL_INCOME);
        tap(menu(), 35);
        untilState(8);
        assertEquals(400, ShopSerialize.TOTAL_INCOME);
        // The refunded total is what was saved.
        restartAndContinue();
        assertEquals(400, ShopSerialize.TOTAL_INCOME);
    }
}
