/*
 * Checks the city map by tapping the running game through the harness and reading game, map and
 * diner state numbers, coin totals kept in tenths, and gem totals. Most tests start from
 * savedCareer, which builds a career, writes it with the game's own save, restarts the app and
 * continues to the map, so what is asserted comes from the loaded record. Purchases and exchanges
 * are checked again after a further restart and Continue to show they were saved. Dialogs are
 * driven by tapping control ids inside the map's, game's or diner's containers.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Color;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** City map: entering and buying restaurants, gems for coins, the not-enough dialog. */
public class CityMapJobsTest extends GameHarness {

    /**
     * Entry i of the game's restaurant vector; in these tests index i is the restaurant behind map
     * slot i, so restaurant(1) is what slot(1) buys.
     */
    ShopSerialize restaurant(int i) {
        return (ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(i);
    }

    Map map() {
        return game().map;
    }

    /** From the main menu of a saved career: Continue, up to the map. */
    void continueToMap() {
        // Control 2 of the career container is Continue; state 8 is the map state the tests check
        // after map actions.
        tap(game().carrierContainer, 2);
        untilState(8);
    }

    /**
     * A career on day 3 owning restaurants 0..owned-1, the last at the given rating, with coins (tenths)
     * and gems, saved through the game's own record; the app is started again and continued to the map.
     */
    void savedCareer(int owned, int rating, int coins, int gems) {
        newCareerToMap();
        // Starts at 1 because restaurant 0 is already entered as owned in a new career, so owned=1
        // changes nothing here and the rating goes to restaurant 0; savedCareer(4, 3999, ...) owns
        // 0..3 and sets restaurant 3 to 3999.
        for (int i = 1; i < owned; i++) restaurant(i).setIsForSale(false);
        restaurant(owned - 1).setRestaurantRating(rating);
        restaurant(0).setCURRENT_DAY(3);
        diner().setTotalIncome(coins);
        ShopSerialize.setTOTAL_GEMS(gems);
        // Saving before the restart makes later reads come from the stored record; owned must be
        // at least 1, since restaurant(owned - 1) is read.
        RestaurantCanvas.saveRms();
        restart();
        toMainMenu();
        continueToMap();
    }

    void slot(int n) {
        // Map positions of the five restaurant slots; an n outside 0..4 throws
        // ArrayIndexOutOfBoundsException.
        int[] x = {Constants.RESTAOURANT_1_X, Constants.RESTAOURANT_2_X, Constants.RESTAOURANT_3_X, Constants.RESTAOURANT_4_X, Constants.RESTAOURANT_5_X};
        int[] y = {Constants.RESTAOURANT_1_Y, Constants.RESTAOURANT_2_Y, Constants.RESTAOURANT_3_Y, Constants.RESTAOURANT_4_Y, Constants.RESTAOURANT_5_Y};
        tap(x[n], y[n]);
    }

    void softkey(boolean right) {
        // Taps 20 pixels in from a bottom corner: left is Back and right is Play on the map.
        tap(right ? Constants.SCREEN_WIDTH - 20 : 20, Constants.SCREEN_HEIGHT - 20);
    }

    void tapMapCoinBox() {
        // The coin box is drawn from the screen origin, so its centre is half its image size.
        tap(Constants.COIN_BOX.getWidth() / 2, Constants.COIN_BOX.getHeight() / 2);
    }

    /**
     * Throws ClassCastException if id names a control that is not a TextControl.
     */
    String text(Container root, int id) {
        return ((TextControl) Util.findControl(root, id)).getText();
    }

    /**
     * Game text by id, so assertions compare against the game's own strings.
     */
    static String t(int id) {
        return RestaurantCanvas.getTextWithId(id);
    }

    @Test
    public void enterOnlyAnOwnedRestaurantAndLeaveTheMapByBackOrBackKey() {
        newCareerToMap();
        slot(2);                                   // its previous restaurant is not owned
        assertEquals(8, game().getState());
        assertEquals(Map.MAP, map().getState());

        // Both the Back softkey and the device back key lead to state 4, so each is followed by
        // Continue again.
        softkey(false);                            // Back
        untilState(4);
        continueToMap();
        back();
        untilState(4);

        continueToMap();
        softkey(true);                             // Play: the selected, owned restaurant 0
        untilDinerState(RestaurantController.MENU);
        assertEquals(0, diner().getRestaurantID());
    }

    @Test
    public void buyTheNextRestaurantWithCoinsOnceRatingReached() {
        // 150050 tenths is 15005 coins; restaurant 1 takes 150000, leaving 50, and rating 4000 on
        // restaurant 0 lets it be bought.
        savedCareer(1, 4000, 150050, 150);
        slot(1);
        untilState(12);
        // State 12 shows the game's confirm container, whose control 2 holds game text 70; control
        // 3 accepts.
        assertEquals(t(70), text(game().confirmContainer, 2));
        tap(game().confirmContainer, 3);

        assertEquals(8, game().getState());
        assertFalse(restaurant(1).isIsForSale());
        assertEquals(50, diner().getTotalIncome());
        assertEquals(15000, ShopSerialize.getTOTAL_UPGRADE_ASSET());
        // RESTAURANT_UNLOCKED stays true while the confetti plays and is cleared when it ends.
        assertTrue(Map.RESTAURANT_UNLOCKED);
        slot(1);                                   // taps are dropped while the confetti plays
        assertEquals(8, game().getState());
        until("confetti over", () -> !Map.RESTAURANT_UNLOCKED);

        // Restart and Continue show that the purchase and the remaining 50 tenths were saved, and
        // the bought slot now opens its day menu.
        restart();
        toMainMenu();
        continueToMap();
        assertFalse(restaurant(1).isIsForSale());
        assertEquals(50, diner().getTotalIncome());
        slot(1);
        untilDinerState(RestaurantController.MENU);
        assertEquals(1, diner().getRestaurantID());
    }

    @Test
    public void restaurantNeedsRatingAndConfirmationAndTheLastCostsGems() {
        // Restaurants 0..3 owned with restaurant 3 at 3999, one short of the 4000 that slot 4
        // needs; 1600 gems and 40 coins.
        savedCareer(4, 3999, 400, 1600);
        slot(4);                                   // rating 3999 of 4000
        assertEquals(Map.NOT_ENOUGH, map().getState());
        assertEquals(t(157) + " 4 to " + t(206) + " 80", text(map().container, 3));
        assertEquals(3, map().selectionIndex);     // the arrow goes back to the restaurant to raise
        // Control 4 closes the not-enough dialog back to MAP.
        tap(map().container, 4);
        assertEquals(Map.MAP, map().getState());

        restaurant(3).setRestaurantRating(1);
        slot(4);
        untilState(12);
        tap(game().confirmContainer, 4);           // Cancel
        assertEquals(8, game().getState());
        // Cancel leaves restaurant 4 for sale and the gems untouched.
        assertTrue(restaurant(4).isIsForSale());
        assertEquals(1600, ShopSerialize.getTOTAL_GEMS());

        slot(4);
        untilState(12);
        tap(game().confirmContainer, 3);
        // Accepting spends 1500 gems (1600 to 100) and leaves the 400 tenths of coins alone: this
        // restaurant is paid in gems.
        assertFalse(restaurant(4).isIsForSale());
        assertEquals(100, ShopSerialize.getTOTAL_GEMS());
        assertEquals(400, diner().getTotalIncome());
        until("confetti over", () -> !Map.RESTAURANT_UNLOCKED);
    }

    @Test
    public void gemsBuyCoinsOnTheMapAndTheExchangeIsSaved() {
        // With 300 gems and 400 tenths, one exchange takes 250 gems and adds 5000 tenths, leaving
        // 50 gems and 5400 tenths.
        savedCareer(1, 0, 400, 300);
        tapMapCoinBox();
        assertEquals(Map.COIN_BUY, map().getState());
        frames(3);                                 // the map's lawn stays seen, dimmed, behind the dialog
        assertTrue(Color.green(screen.getPixel(400, 1100)) > 0x30);
        // Control 3 of the coin-buy container makes the exchange and closes the dialog.
        tap(map().coinBuyContainer, 3);
        assertEquals(Map.MAP, map().getState());
        assertEquals(50, ShopSerialize.getTOTAL_GEMS());
        assertEquals(5400, diner().getTotalIncome());

        // Restart and Continue show the exchange was saved.
        restart();
        toMainMenu();
        continueToMap();
        assertEquals(50, ShopSerialize.getTOTAL_GEMS());
        assertEquals(5400, diner().getTotalIncome());

        tapMapCoinBox();
        tap(map().coinBuyContainer, 3);            // 50 < 250 gems
        assertEquals(Map.NOT_ENOUGH, map().getState());
        // On the map the not-enough text adds a second line and a question mark to text 191; coins
        // stay unchanged.
        assertEquals(t(191) + "\n" + t(178) + "?", text(map().container, 3));
        assertEquals(5400, diner().getTotalIncome());
        tap(map().container, 16);                  // Buy: the gem shop
        assertEquals(18, game().getState());
    }

    @Test
    public void gemsBuyCoinsFromTheDayMenuAndTheRestaurantHud() {
        // The same exchange reached from the day menu's control 32; the menu's control 34 shows
        // the 5400 tenths as 540.0 coins.
        savedCareer(1, 0, 400, 300);
        slot(0);
        untilDinerState(RestaurantController.MENU);
        tap(diner().getMenuContainer(), 32);
        assertEquals(RestaurantController.COIN_BUY, diner().getState());
        tap(diner().coinBuyContainer, 3);
        assertEquals(RestaurantController.MENU, diner().getState());
        assertEquals(50, ShopSerialize.getTOTAL_GEMS());
        assertEquals(5400, diner().getTotalIncome());
        assertEquals("540.0", text(diner().getMenuContainer(), 34));

        tap(diner().getMenuContainer(), 289);      // one pasta, then play the day
        tap(diner().getMenuContainer(), 36);
        untilDinerState(RestaurantController.NOT_ENOUGH);   // the day's tip
        tap(diner().notEnough, 4);
        untilDinerState(RestaurantController.PLAY);
        // Coins are read after the pasta was bought, so the later check only shows that the failed
        // exchange changed nothing.
        int coins = diner().getTotalIncome();

        // During play the same coin box position opens the diner's own coin-buy dialog.
        tap(Constants.COIN_BOX.getWidth() / 2, Constants.COIN_BOX.getHeight() / 2);
        assertEquals(RestaurantController.COIN_BUY, diner().getState());
        tap(diner().coinBuyContainer, 3);          // 50 < 250 gems
        assertEquals(RestaurantController.NOT_ENOUGH, diner().getState());
        // The diner's dialog shows text 191 alone, without the map's second line; OK returns to
        // PLAY.
        assertEquals(t(191), text(diner().notEnough, 3));
        tap(diner().notEnough, 4);
        assertEquals(RestaurantController.PLAY, diner().getState());
        assertEquals(50, ShopSerialize.getTOTAL_GEMS());
        assertEquals(coins, diner().getTotalIncome());
    }

    @Test
    public void notEnoughCoinsOnTheMapCancelsOrLeadsToTheGemExchange() {
        // Rating 4000 allows restaurant 1, so only the 400 tenths against the 15000-coin price
        // fall short.
        savedCareer(1, 4000, 400, 300);
        slot(1);                                   // 40 of 15000 coins
        assertEquals(Map.NOT_ENOUGH, map().getState());
        assertEquals(t(190) + "\n" + t(178) + "?", text(map().container, 3));
        tap(map().container, 4);
        assertEquals(Map.MAP, map().getState());
        slot(1);
        // The back key closes the dialog to MAP and the game stays in map state 8.
        back();
        assertEquals(Map.MAP, map().getState());
        assertEquals(8, game().getState());

        slot(1);
        tap(map().container, 16);                  // Buy
        assertEquals(Map.COIN_BUY, map().getState());
        tap(map().coinBuyContainer, 3);
        // After the exchange the map returns to MAP, not to the purchase that led to it.
        assertEquals(Map.MAP, map().getState());
        assertEquals(5400, diner().getTotalIncome());
        assertEquals(50, ShopSerialize.getTOTAL_GEMS());
    }

    @Test
    public void notEnoughCoinsInTheDayMenuCancelsOrLeadsToTheGemExchange() {
        savedCareer(1, 0, 400, 300);
        slot(0);
        untilDinerState(RestaurantController.MENU);
        tap(diner().getMenuContainer(), 290);      // unlock pizza: 55 coins, 40 owned
        assertEquals(RestaurantController.NOT_ENOUGH, diner().getState());
        assertEquals(t(190), text(diner().notEnough, 3));
        tap(diner().notEnough, 4);
        assertEquals(RestaurantController.MENU, diner().getState());
        tap(diner().getMenuContainer(), 290);
        // The back key also closes the diner's dialog back to MENU.
        back();
        assertEquals(RestaurantController.MENU, diner().getState());

        tap(diner().getMenuContainer(), 290);
        tap(diner().notEnough, 16);                // Buy
        assertEquals(RestaurantController.COIN_BUY, diner().getState());
        // The exchange returns to MENU with 5400 tenths, enough for the 55-coin unlock.
        tap(diner().coinBuyContainer, 3);
        assertEquals(RestaurantController.MENU, diner().getState());
        assertEquals(5400, diner().getTotalIncome());
        tap(diner().getMenuContainer(), 290);      // now affordable: the unlock confirmation
        assertEquals(9, diner().getState());
    }
}
