/*
 * Plays one day in the first restaurant through the harness's frame loop. Each test first reaches
 * a starting point: either the tutorial's first guest on day 0, or a later day reached by editing
 * the save, restarting and continuing the career. It then taps tables, counters and HUD icons at
 * screen coordinates and waits on game state. The helpers at the end chain together:
 * firstGuestOrdering, then takeOrder, then cookOrder. idle() runs after most taps so that the next
 * tap lands while the hero stands still with no queued task. Several checks read static game state
 * such as Constants.DISH_COUNT, Counter.occupied and the ShopSerialize flags.
 */
package com.garlevel.restauranttycoon;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;

import org.junit.Test;

import java.util.Vector;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** One day's play in the first restaurant. */
public class GameplayJobsTest extends GameHarness {

    // ---- tutorial / help popups

    @Test
    public void welcomePopupHoldsThePlayUntilTheFirstTap() {
        toGameplay();
        // The day counter is sampled while the welcome popup still shows. Thirty frames later it
        // is unchanged and no guest has come, so the popup holds the clock.
        int clock = diner().getDayCounter();
        frames(30);
        assertEquals(text(208), diner().getHelpPopUp().message);
        assertEquals(clock, diner().getDayCounter());
        assertTrue(diner().getGuestVector().isEmpty());
        Hero hero = diner().getHero();
        assertEquals(0xFF1565C0, screen.getPixel(hero.getX(), hero.getY() - hero.getHeight())); // the waiter, drawn in full

        // Any tap dismisses the welcome. The next help (text 94) follows, and five frames later
        // the counter has gone down, so the day clock counts down.
        tap(400, 300);
        assertTrue(ShopSerialize.isWELCOME_TO_RESTAURANT_SHOWN());
        assertEquals(text(94), diner().getHelpPopUp().message);
        frames(5);
        assertTrue(diner().getDayCounter() < clock);
    }

    @Test
    public void tutorialIgnoresTapsOffItsStep() {
        firstGuestOrdering();
        Hero hero = diner().getHero();
        // In the tutorial, taps on the order counter and the kitchen before the table step queue
        // no task and leave the hero in state 0.
        tapOrderCounter();
        tapKitchen();
        assertTrue(diner().getTask().isEmpty());
        assertEquals(0, hero.getState());

        // Table 1 is the step the tutorial waits for, so this tap moves HELP_INDEX to 1 and shows
        // that step's help.
        tapTable(1);
        idle();
        assertEquals(1, Constants.HELP_INDEX);
        assertEquals(text(Constants.TOUCH_TOUCH_HELP_INDEXES[1]), diner().getHelpPopUp().message);
    }

    // ---- the first guest, served step by step

    @Test
    public void firstGuestSitsAtTableOneAndOrdersPasta() {
        toGameplay();
        tap(400, 300);
        until("guest seated", () -> diner().getTableWithID(1).getGuest() != null);
        assertTrue(diner().getTableWithID(1).isCaptured());
        until("order shown", () -> ordering(1));
        Guest guest = diner().getTableWithID(1).getGuest();
        assertEquals(Constants.DISH_1_ID, guest.getOrder().getID());
        // The order bubble reads the count, two spaces, dish text 163 and a trailing space. Any
        // change of spacing in the message breaks this equality.
        assertEquals("1  " + text(163) + " ", guest.message);
    }

    @Test
    public void tappingTheTableTwiceTakesTheOrder() {
        Guest guest = firstGuestOrdering();
        int consumed = Constants.DISH_CONSUMED_COUNT[0];
        // The first tap only shows the ordered dish. Stock stays at the two pasta that
        // playFromMenu bought.
        tapTable(1);
        idle();
        assertTrue(guest.isShowDishOrdered());
        assertEquals(2, Constants.DISH_COUNT[0]);

        // The second tap takes the order: the guest goes to state 4, stock drops from 2 to 1 and
        // the consumed count rises by one. The hero now carries the order for table 1 with status
        // 0, not yet sent to the kitchen.
        tapTable(1);
        idle();
        assertEquals(4, guest.getGuestState());
        assertEquals(1, Constants.DISH_COUNT[0]);
        assertEquals(consumed + 1, Constants.DISH_CONSUMED_COUNT[0]);
        Order order = carried(0);
        assertEquals(1, order.getTableId());
        assertEquals(0, order.getStatus());
        assertEquals(text(85), diner().getHero().popUp.message);
    }

    @Test
    public void orderCounterSendsTheOrderToTheKitchen() {
        firstGuestOrdering();
        takeOrder(1);
        Order order = carried(0);
        // Placing the order moves it from the hero to the kitchen counter with status 1. After
        // forty more frames it is still 1, so cooking takes time before PREPARED.
        tapOrderCounter();
        idle();
        assertTrue(diner().getHero().getOrderVector().isEmpty());
        assertTrue(diner().getCounter().getOrderVector().contains(order));
        assertEquals(1, order.getStatus());
        frames(40);
        assertEquals(1, order.getStatus());
        until("dish cooked", () -> order.getStatus() == Order.PREPARED);
    }

    @Test
    public void kitchenCounterHandsOverTheReadyDish() {
        firstGuestOrdering();
        Order order = cookOrder(1);
        // Picking up the dish empties the kitchen counter and clears the slot flag at the order's
        // occupied index.
        tapKitchen();
        idle();
        assertEquals(order, carried(0));
        assertTrue(diner().getCounter().getOrderVector().isEmpty());
        assertFalse(Counter.occupied[order.getOccupiedIndex()]);
    }

    @Test
    public void servedGuestEatsAndAsksForTheBill() {
        Guest guest = firstGuestOrdering();
        Order order = cookOrder(1);
        tapKitchen();
        idle();
        // Serving moves the guest to state 5 and the order to status 3, and counts one dish
        // served. The guest later asks for the bill by itself.
        tapTable(1);
        idle();
        assertEquals(5, guest.getGuestState());
        assertEquals(3, order.getStatus());
        assertEquals(order, guest.getOrder());
        assertEquals(1, diner().getTotalDishServed());
        assertTrue(diner().getHero().getOrderVector().isEmpty());
        until("guest wants the bill", () -> guest.getGuestState() == Guest.WAITING_FOR_BILLING);
    }

    @Test
    public void paidBillFliesCoinsAndRaisesIncomeAndRating() {
        Guest guest = firstGuestOrdering();
        cookOrder(1);
        tapKitchen();
        idle();
        tapTable(1);
        idle();
        until("guest wants the bill", () -> guest.getGuestState() == Guest.WAITING_FOR_BILLING);
        int income = diner().getTotalIncome();
        int rating = diner().getRestaurantRating();
        // One pasta bills 13 and launches six coin effects. Income does not change while the coins
        // fly, which is guest state 8.
        tapTable(1);
        idle();
        assertEquals(13, guest.getPayment());
        assertEquals(6, guest.coinEffectVector.size());
        assertEquals(income, diner().getTotalIncome());

        // Income, level coins and rating change only once the coins arrive: income and level coins
        // rise by 13 and rating by one. The buy-dish help is also marked as shown.
        until("coins reached the box", () -> guest.getGuestState() != 8);
        assertEquals(income + 13, diner().getTotalIncome());
        assertEquals(13, diner().getLevelCoins());
        assertEquals(rating + 1, diner().getRestaurantRating());
        assertTrue(ShopSerialize.isHELP_BUY_DISH_SHOWN());
    }

    // ---- later days

    @Test
    public void secondWalkOutOverAHighPriceOpensThePriceSetter() {
        // With pasta priced at 80 in the save, play reaches SET_PRICE without any tap. The
        // setter's text joins texts 95 and 207 with a newline.
        toLaterDay(shop -> shop.setDishPrice(0, 80), 4);
        untilDinerState(RestaurantController.SET_PRICE);
        Control setter = Util.findControl(diner().priceStterMenu, 22);
        assertEquals(text(95) + "\n" + text(207), ((MultilineTextControl) Util.findControl(diner().priceStterMenu, 2)).getText());

        // A tap a quarter of the way across the setter, in its left half, lowers the price by one,
        // from 80 to 79. Control 28 then returns to play.
        tap(Util.getActualX(setter) + setter.getWidth() / 4, Util.getActualY(setter) + setter.getHeight() / 2);
        assertEquals(79, diner().getDishPrice()[0]);
        tap(diner().priceStterMenu, 28);
        assertEquals(RestaurantController.PLAY, diner().getState());
    }

    @Test
    public void lockedTableIsBoughtWithGemsMidDay() {
        toLaterDay(shop -> { }, 4);
        // Day 2 opens with three tables. Tapping locked table 4 opens confirm state 9, which
        // quotes 50 gems.
        assertEquals(3, diner().getTablesUnlocked());
        tapTable(4);
        assertEquals(9, diner().getState());
        assertEquals(text(202) + " 50 `", ((MultilineTextControl) Util.findControl(diner().getConfirmContainer(), 2)).getText());

        // Confirming takes 50 of the 150 gems, leaving 100, and unlocks table 4 alone; table 5
        // stays locked.
        tap(diner().getConfirmContainer(), 3);
        assertEquals(RestaurantController.PLAY, diner().getState());
        assertEquals(100, diner().getTotalGems());
        assertEquals(4, diner().getTablesUnlocked());
        assertFalse(diner().getTableWithID(4).isLocked());
        assertTrue(diner().getTableWithID(5).isLocked());
    }

    @Test
    public void sixthTableIsTheLastOneBoughtWithCoins() {
        toLaterDay(shop -> { shop.setCURRENT_DAY(3); shop.setTABLES_UNLOCKED(5); }, 4);
        // Set on the static field after the restart, so the day starts with 2000 coins.
        ShopSerialize.TOTAL_INCOME = 2000;
        // The flag is static; the finally restores it even when an assertion fails.
        Constants.isInAppPurchaseBuild = false; // the coin build
        try {
            tapTable(6);
            assertEquals(9, diner().getState());
            tap(diner().getConfirmContainer(), 3);
            assertEquals(RestaurantController.PLAY, diner().getState());
            // With the coin build, table 6 costs 1500 coins: 2000 becomes 500.
            assertEquals(500, diner().getTotalIncome());
            assertEquals(6, diner().getTablesUnlocked());
            assertFalse(diner().getTableWithID(6).isLocked());
        } finally {
            Constants.isInAppPurchaseBuild = true;
        }
    }

    @Test
    public void giftBoxIsCollectedByTheHero() {
        toLaterDay(shop -> { }, 4);
        until("gift box", () -> diner().getPowerUp() != null);
        PowerUp box = diner().getPowerUp();
        // The tap queues a walk task and marks the power-up help as shown. The hero then collects
        // the box at node 8 of NODE_IDS_FOR_USER.
        tap(box.getX(), box.getY() - box.getHeright() / 2);
        assertFalse(diner().getTask().isEmpty());
        assertTrue(ShopSerialize.isHELP_POWER_UP());
        until("box collected", box::isCollected);
        assertEquals(Constants.NODE_IDS_FOR_USER[8], diner().getHero().getCurrentNode().getId());
    }

    @Test
    public void vipGiftBringsAGuestWhoTipsFourfold() {
        toLaterDay(shop -> { shop.setCURRENT_DAY(3); shop.setTABLES_UNLOCKED(6); }, 8);
        until("gift box", () -> diner().getPowerUp() != null);
        PowerUp box = diner().getPowerUp();
        // the box the game dropped, holding the VIP power-up (its pick is random)
        diner().setPowerUp(box = new PowerUp(PowerUp.VIP_GENERATION, box.getX(), box.getY()));
        tap(box.getX(), box.getY() - box.getHeright() / 2);
        // The VIP power-up places a VIP guest in the lobby and uses up the box.
        until("VIP guest", () -> diner().getLobby().lobbyVector.stream().anyMatch(g -> ((Guest) g).isVip()));
        assertNull(diner().getPowerUp());

        // with six tables one is free: the VIP sits at once and is served before anyone else
        Guest vip = (Guest) diner().getLobby().lobbyVector.stream().filter(g -> ((Guest) g).isVip()).findFirst().get();
        until("VIP ordering", () -> vip.getGuestState() == Guest.READ_MENU);
        // The VIP may sit at any free table, so its table id is read rather than assumed.
        int table = vip.getTableId();
        cookOrder(table);
        tapKitchen();
        idle();
        tapTable(table);
        idle();
        until("VIP wants the bill", () -> vip.getGuestState() == Guest.WAITING_FOR_BILLING);
        // the next gift box (400-600 ticks after the VIP's) takes a tap on whatever it covers: tap once it is gone
        until("no gift box", () -> diner().getPowerUp() == null);
        tapTable(table);
        idle();
        int party = vip.getCharactoVector().size();
        int price = diner().getDishPrice()[0];
        // The VIP pays the price per member plus four times the markup per member. For example,
        // with price 15, base 10 and a party of 2, that is 30 + 5*2*4 = 70.
        assertEquals(price * party + (price - Constants.DISH_BASE_PRICE[0]) * party * 4, vip.getPayment());
    }

    @Test
    public void speedUpCostsTenGemsAndDoublesTheHerosPace() {
        firstGuestOrdering();
        // The first speed-up tap opens SPEED_UP_BUY. Control 4 cancels at no cost; control 3 buys
        // for 10 gems, 150 to 140.
        tapSpeedUp();
        assertEquals(RestaurantController.SPEED_UP_BUY, diner().getState());
        tap(diner().speedUpContainer, 4);
        assertEquals(RestaurantController.PLAY, diner().getState());
        assertEquals(150, diner().getTotalGems());

        tapSpeedUp();
        tap(diner().speedUpContainer, 3);
        assertEquals(RestaurantController.PLAY, diner().getState());
        assertEquals(140, diner().getTotalGems());
        assertTrue(diner().getSpeedUp().isActive());

        Hero hero = diner().getHero();
        tapTable(1);
        // The largest per-frame move along x or y during the walk to table 1 must be twice the
        // hero's normal walk speed.
        int step = 0;
        while (hero.getState() != 0) {
            int x = hero.getX(), y = hero.getY();
            frame();
            step = Math.max(step, Math.max(Math.abs(hero.getX() - x), Math.abs(hero.getY() - y)));
        }
        assertEquals(2 * Constants.HERO_WALK_SPEED, step);
        // After 600 more frames the speed-up has ended.
        frames(600);
        assertFalse(diner().getSpeedUp().isActive());
    }

    @Test
    public void pauseMenuResumesAndQuits() {
        toGameplay();
        tap(400, 300);
        // The pause icon sits at the bottom-right corner. Pausing stores a "backUp" record and
        // resuming deletes it.
        tap(Constants.SCREEN_WIDTH - Constants.PAUSE_ICON.getWidth(), Constants.SCREEN_HEIGHT - Constants.PAUSE_ICON.getHeight() / 2);
        assertEquals(RestaurantController.PAUSE, diner().getState());
        assertNotNull(com.garlevel.util.Util.getRmsData("backUp"));

        tap(diner().ingameMenu, 2);
        assertEquals(RestaurantController.PLAY, diner().getState());
        assertNull(com.garlevel.util.Util.getRmsData("backUp"));

        // Stopping and restarting the activity brings the diner back in PAUSE. Control 4 then
        // quits to canvas state 4, the main menu.
        controller.pause().stop();
        controller.start().resume();
        frame();
        assertEquals(RestaurantController.PAUSE, diner().getState());
        tap(diner().ingameMenu, 4);
        untilState(4);
    }

    // ---- rules and error paths

    @Test
    public void withTooFewGemsTableAndSpeedUpAreRefused() {
        // With only 5 gems, both the speed-up and table 4 open NOT_ENOUGH (text 191). Control 4
        // dismisses each popup, and nothing is charged or unlocked.
        toLaterDay(shop -> ShopSerialize.TOTAL_GEMS = 5, 4);
        tapSpeedUp();
        assertEquals(RestaurantController.NOT_ENOUGH, diner().getState());
        assertEquals(text(191), ((MultilineTextControl) Util.findControl(diner().notEnough, 3)).getText());
        tap(diner().notEnough, 4);
        assertEquals(RestaurantController.PLAY, diner().getState());

        tapTable(4);
        assertEquals(RestaurantController.NOT_ENOUGH, diner().getState());
        tap(diner().notEnough, 4);
        assertEquals(5, diner().getTotalGems());
        assertFalse(diner().getSpeedUp().isActive());
        assertTrue(diner().getTableWithID(4).isLocked());
    }

    @Test
    public void untouchedGiftBoxVanishes() {
        toLaterDay(shop -> { }, 4);
        until("gift box", () -> diner().getPowerUp() != null);
        // The box survives 200 frames and is gone on the next one. The generation counter records
        // one box.
        frames(200);
        assertNotNull(diner().getPowerUp());
        frame();
        assertNull(diner().getPowerUp());
        assertEquals(1, diner().getPowerGenerationCounter());
    }

    @Test
    public void unattendedGuestLeavesOnLaterDays() {
        toLaterDay(shop -> { }, 4);
        until("first guest ordering", () -> ordering(1));
        Guest guest = diner().getTableWithID(1).getGuest();
        // The guest reads the menu for TIME_READ_MENU frames, then enters state 10. Two frames
        // later the guest shows text 74 and leaves. No order was taken, so the four pasta remain.
        frames(Guest.TIME_READ_MENU);
        assertEquals(10, guest.getGuestState());
        frames(2);
        assertEquals(text(74), guest.message);
        until("table 1 freed", () -> !diner().getTableWithID(1).isCaptured());
        assertEquals(4, Constants.DISH_COUNT[0]);
    }

    @Test
    public void orderAtTableSixTakesTheDishesFromStock() {
        toLaterDay(shop -> { shop.setCURRENT_DAY(3); shop.setTABLES_UNLOCKED(6); }, 12);
        until("guest ordering at table 6", () -> ordering(6));
        Guest guest = diner().getTableWithID(6).getGuest();
        int stock = Constants.DISH_COUNT[guest.getOrder().getID()];
        int id = guest.getOrder().getID();
        takeOrder(6);
        // A party takes one dish per member from stock when its order is taken.
        assertEquals(stock - guest.getCharactoVector().size(), Constants.DISH_COUNT[id]);
    }

    @Test
    public void dishLeftOnTheKitchenCounterKeepsItsSlot() {
        toLaterDay(shop -> { }, 8);
        // Orders 1 and 2 go to the kitchen while the hero holds order 3. The pickup leaves the
        // hero with two orders and one ready dish on the counter, whose slot stays marked
        // occupied.
        until("three guests ordering", () -> ordering(1) && ordering(2) && ordering(3));
        takeOrder(1);
        takeOrder(2);
        tapOrderCounter();
        idle();
        takeOrder(3);
        Vector<?> kitchen = diner().getCounter().getOrderVector();
        until("both dishes ready", () -> kitchen.stream().allMatch(o -> ((Order) o).isIsPrepared()));
        Order left = (Order) kitchen.elementAt(1);

        tapKitchen();
        idle();
        assertEquals(2, diner().getHero().getOrderVector().size());
        assertEquals(1, kitchen.size());
        assertTrue(Counter.occupied[left.getOccupiedIndex()]);
    }

    // ---- helpers

    static String text(int id) {
        return RestaurantCanvas.getTextWithId(id);
    }

    /** Day 0: the welcome tapped away, the tutorial's first guest sits at table 1 and shows the order. */
    Guest firstGuestOrdering() {
        toGameplay();
        tap(400, 300);
        // Waits until the guest at table 1 is reading the menu, i.e. showing its order.
        until("first guest ordering", () -> ordering(1));
        return diner().getTableWithID(1).getGuest();
    }

    /** From a guest ordering at the table: the order taken, placed and cooked. */
    Order cookOrder(int table) {
        takeOrder(table);
        Order order = carried(0);
        tapOrderCounter();
        idle();
        // Waits on the carried order itself; it stays the same object once it is on the counter.
        until("dish ready", order::isIsPrepared);
        return order;
    }

    /**
     * A new career's first restaurant on day 2 (every help seen), its save data edited, the app
     * restarted and the career continued; the day menu buys pasta and the day is played.
     */
    void toLaterDay(Consumer<ShopSerialize> edit, int pasta) {
        newCareerToMap();
        ShopSerialize shop = (ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(0);
        shop.setCURRENT_DAY(2);
        // Set before saveRms so the restarted app finds every help already seen.
        ShopSerialize.HELP_BUY_DISH_SHOWN = ShopSerialize.HELP_INCREASE_DISH_PRICE_SHOWN = true;
        ShopSerialize.HELP_UPGRADES = ShopSerialize.WELCOME_TO_RESTAURANT_SHOWN = true;
        edit.accept(shop);
        RestaurantCanvas.saveRms();
        restart();
        untilState(17);
        tap(game().languageSelect, 2);
        untilState(4);
        // Control 2 continues the saved career and goes straight to the city map, state 8.
        // toMainMenu's new career uses control 3 instead.
        tap(game().carrierContainer, 2);
        untilState(8);
        tap(Constants.RESTAOURANT_1_X, Constants.RESTAOURANT_1_Y);
        untilDinerState(RestaurantController.MENU);
        for (int i = 0; i < 400 && diner().getState() != RestaurantController.PLAY; i++) {
            if (diner().getState() == RestaurantController.NOT_ENOUGH) {
                tap(diner().notEnough, 4); // the day's new table
            } else if (diner().getState() == RestaurantController.MENU) {
                // Control 289 buys a pasta while stock is below the wanted count, and control 36
                // then starts the day. The loop gives up after 400 rounds, and the assertion below
                // then fails.
                tap(diner().getMenuContainer(), Constants.DISH_COUNT[0] < pasta ? 289 : 36);
            } else {
                frame();
            }
        }
        assertEquals(RestaurantController.PLAY, diner().getState());
    }

    boolean ordering(int table) {
        Guest g = diner().getTableWithID(table).getGuest();
        return g != null && g.getGuestState() == Guest.READ_MENU;
    }

    void takeOrder(int table) {
        // Up to three taps: the first shows the dish and the second takes the order. The assertion
        // reports a guest that never reaches state 4.
        for (int i = 0; i < 3 && diner().getTableWithID(table).getGuest().getGuestState() != 4; i++) {
            tapTable(table);
            idle();
        }
        assertEquals(4, diner().getTableWithID(table).getGuest().getGuestState());
    }

    Order carried(int i) {
        return (Order) diner().getHero().getOrderVector().elementAt(i);
    }

    void idle() {
        // A tap made while the hero walks or has queued tasks can be taken by that work, so this
        // waits for IDLE and an empty task list.
        until("hero idle", () -> diner().getHero().getState() == Hero.IDLE && diner().getTask().isEmpty());
    }

    void tapTable(int id) {
        Table t = diner().getTableWithID(id);
        tap(t.getX() + t.getWidth() / 2, t.getY() + t.getHeight() / 2);
    }

    void tapOrderCounter() {
        // The order counter lies left of the counter's x by half the order base's width, at the
        // counter row's final y.
        tap(diner().getCounter().getX() - diner().getOrderCounterBase().getWidth() / 2, Constants.getFinalY(Constants.y_Counter));
    }

    void tapKitchen() {
        Counter c = diner().getCounter();
        // The kitchen side is hit by shifting the counter's centre right by HUD_PADDING_Y.
        tap(c.getX() + Constants.HUD_PADDING_Y + c.getWidth() / 2, c.getY() + c.getHeight() / 2);
    }

    void tapSpeedUp() {
        // The speed-up icon sits at the left edge, two coin-box heights down.
        tap(Constants.HERO_SPEED_IMAGE.getWidth() / 2, 2 * Constants.COIN_BOX.getHeight() + Constants.HERO_SPEED_IMAGE.getHeight() / 2);
    }
}
