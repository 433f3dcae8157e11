package com.garlevel.restauranttycoon;
import android.graphics.Bitmap;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.shortestpathalgo.Path;
import com.garlevel.util.Util;
import java.util.Vector;

public class RestaurantController  implements EffectListener {

    /**
     * Rewritten on each spawn check: 50 while a free table exists, else the shortest remaining
     * total time of a seated guest. Each new Guest receives it.
     */
    public static int MAX_GENERATE_TIMER;
    /**
     * Number of calls without a free table before seated guests are scanned for the one finishing
     * first.
     */
    public static int MAX_LOOP_COUNT = 50;

    Vector guestVector;
    Graphs heroGraph = new Graphs();

    Graphs customerGraph = new Graphs();

    Vector tableVector;

    GTantra tableTantra;
    GTantra counGTantra;
    GTantra cookTantra;
    GTantra numbersTantra;
    public static GTantra man1Tantra;
    public static GTantra man2Tantra;
    public static GTantra man3Tantra;
    public static GTantra coinEffectTantra;
    public static GTantra coinUIEffectTantra;

    GTantra musiciansTantra;

    Effect fountainEffect;
    EffectGroup fountainGrsoup;

    public static GTantra girl1Tantra;
    public static GTantra girl2Tantra;
    public static GTantra oldmanTantra;

    Counter counter;

    /**
     * Builds the 17-node hero walk graph; each node's id matches its HERO_NODE constants, and
     * every edge is two-way.
     */
    public void createHeroGraph() {
        // path for hero

        Node node1 = new Node(1,
                Constants.getFinalX(Constants.HERO_NODE_1_X),
                Constants.getFinalY(Constants.HERO_NODE_1_Y));
        Node node2 = new Node(2,
                Constants.getFinalX(Constants.HERO_NODE_2_X),
                Constants.getFinalY(Constants.HERO_NODE_2_Y));
        Node node3 = new Node(3,
                Constants.getFinalX(Constants.HERO_NODE_3_X),
                Constants.getFinalY(Constants.HERO_NODE_3_Y));
        Node node4 = new Node(4,
                Constants.getFinalX(Constants.HERO_NODE_4_X),
                Constants.getFinalY(Constants.HERO_NODE_4_Y));
        Node node5 = new Node(5,
                Constants.getFinalX(Constants.HERO_NODE_5_X),
                Constants.getFinalY(Constants.HERO_NODE_5_Y));
        Node node6 = new Node(6,
                Constants.getFinalX(Constants.HERO_NODE_6_X),
                Constants.getFinalY(Constants.HERO_NODE_6_Y));
        Node node7 = new Node(7,
                Constants.getFinalX(Constants.HERO_NODE_7_X),
                Constants.getFinalY(Constants.HERO_NODE_7_Y));
        Node node8 = new Node(8,
                Constants.getFinalX(Constants.HERO_NODE_8_X),
                Constants.getFinalY(Constants.HERO_NODE_8_Y));
        Node node9 = new Node(9,
                Constants.getFinalX(Constants.HERO_NODE_9_X),
                Constants.getFinalY(Constants.HERO_NODE_9_Y));
        Node node10 = new Node(10, Constants.getFinalX(Constants.HERO_NODE_10_X),
                Constants.getFinalY(Constants.HERO_NODE_10_Y));
        Node node11 = new Node(11,
                Constants.getFinalX(Constants.HERO_NODE_11_X),
                Constants.getFinalY(Constants.HERO_NODE_11_Y));
        Node node12 = new Node(12,
                Constants.getFinalX(Constants.HERO_NODE_12_X),
                Constants.getFinalY(Constants.HERO_NODE_12_Y));
        Node node13 = new Node(13,
                Constants.getFinalX(Constants.HERO_NODE_13_X),
                Constants.getFinalY(Constants.HERO_NODE_13_Y));
        Node node14 = new Node(14,
                Constants.getFinalX(Constants.HERO_NODE_14_X),
                Constants.getFinalY(Constants.HERO_NODE_14_Y));
        Node node15 = new Node(15,
                Constants.getFinalX(Constants.HERO_NODE_15_X),
                Constants.getFinalY(Constants.HERO_NODE_15_Y));

        Node node16 = new Node(16,
                Constants.getFinalX(Constants.HERO_NODE_16_X),
                Constants.getFinalY(Constants.HERO_NODE_16_Y));

        Node node17 = new Node(17,
                Constants.getFinalX(Constants.HERO_NODE_17_X),
                Constants.getFinalY(Constants.HERO_NODE_17_Y));

        node1.addTwoWayConnectedNode(node2);
        node6.addTwoWayConnectedNode(node7);
        node6.addTwoWayConnectedNode(node11);
       node2.addTwoWayConnectedNode(node3);
        node3.addTwoWayConnectedNode(node4);

        node3.addTwoWayConnectedNode(node8);
        node4.addTwoWayConnectedNode(node5);
        node5.addTwoWayConnectedNode(node10);

        node10.addTwoWayConnectedNode(node15);
        node10.addTwoWayConnectedNode(node9);
        node9.addTwoWayConnectedNode(node8);
        node15.addTwoWayConnectedNode(node14);
        node14.addTwoWayConnectedNode(node13);
        node13.addTwoWayConnectedNode(node8);

        node13.addTwoWayConnectedNode(node12);
        node12.addTwoWayConnectedNode(node11);
        node8.addTwoWayConnectedNode(node7);
        
        // Nodes 16 and 17 are reached only through the edges below; nodes 1 to 15 stay connected
        // without them.
        node1.addTwoWayConnectedNode(node17);
        node2.addTwoWayConnectedNode(node17);
        node2.addTwoWayConnectedNode(node16);
        node4.addTwoWayConnectedNode(node16);
        node8.addTwoWayConnectedNode(node16);
        node6.addTwoWayConnectedNode(node17);
        node1.addTwoWayConnectedNode(node3);

        heroGraph.addNode(node1);
        heroGraph.addNode(node2);
        heroGraph.addNode(node3);
        heroGraph.addNode(node4);
        heroGraph.addNode(node5);
        heroGraph.addNode(node6);
        heroGraph.addNode(node7);
        heroGraph.addNode(node8);
        heroGraph.addNode(node9);
        heroGraph.addNode(node10);
        heroGraph.addNode(node11);
        heroGraph.addNode(node12);
        heroGraph.addNode(node13);
        heroGraph.addNode(node14);
        heroGraph.addNode(node15);
        heroGraph.addNode(node16);
        heroGraph.addNode(node17);

    }

    GTantra smileyTantra;

    public GTantra getSmiley() {
        return smileyTantra;
    }

    /**
     * The restaurant ID is used as an index into the restaurant vector; an ID outside it makes
     * elementAt throw ArrayIndexOutOfBoundsException.
     */
    public int getDishUnlockedCount() {
        ShopSerialize shopSerialize = ((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID()));
        return shopSerialize.getDISHES_UNLOCKED();
    }

    Bitmap painting, fountain, bush1, bush2, stage, orderCounterBase, firdge;
    HelpPopUp helpPopUp;
    /**
     * Type of the last guest drawn on day zero of restaurant 0; the draw loop rejects a repeat of
     * it.
     */
    int prevCustomerID = -1;
    Lobby lobby;
    /**
     * Calls since the last guest was added; reset only when one is.
     */
    int generateCounter;
    int loopCounter;
    TaskQueue taskQueue;

    GAnim DrummerAnim;
    GAnim guitaristAnim;

    public Bitmap getOrderCounterBase() {
        return orderCounterBase;
    }

    public void unloadDinerController() {

        Constants.Select.clear();
        // taskQueue may already be null from an earlier unload.
        if (taskQueue != null) {
            taskQueue.resetQueue();
        }
        taskQueue = null;

        fountainGrsoup = null;
        fountainEffect = null;

        Constants.NEXT_HELP.clear();
        Constants.VIP_CUSTOMER_IMAGE.clear();
        Constants.HERO_SPEED_IMAGE.clear();
        Constants.HERO_SPEED_IMAGE_GREY.clear();
        Constants.CUSTOMER_SPEED_IMAGE.clear();
        Constants.DISH_SPEED_IMAGE.clear();
        Constants.PROFIT_2X_IMAGE.clear();
        Constants.PROFIT_5X_IMAGE.clear();
        Constants.AUTO_BILLING_IMAGE.clear();
        Constants.UNLOCK_IMAGE.clear();
        Constants.CLOCK_BG.clear();
        Constants.STOCK_OVER.clear();
        Constants.HAND_IMAGE.clear();
        Constants.CLOSED_IMAGE.clear();
        Constants.ORDER_BOARD_SLIP.clear();
        Constants.ORDER_BOARD.clear();
        Constants.DISH_1_S.clear();
        Constants.DISH_2_S.clear();
        Constants.DISH_3_S.clear();
        Constants.DISH_4_S.clear();
        Constants.STAGE.clear();
        Constants.BUSH_1_VERTICAL.clear();
        Constants.BUSH_1_HORIZONTAL.clear();
        Constants.BUSH_2_VERTICAL.clear();
        Constants.BUSH_2_HORIZONTAL.clear();
        Constants.FOUNTAIN_1.clear();
        Constants.FREEZ_1.clear();
        Constants.FREEZ_2.clear();
        Constants.FREEZ_3.clear();

        Constants.PAINTING.clear();
        Constants.INGAME_BG.clear();
        Constants.INGAME_BG_1.clear();
        Constants.INGAME_BG_2.clear();
        Constants.INGAME_BG_3.clear();
        Constants.INGAME_BG_4.clear();
        Constants.INGAME_BG_5.clear();

        heroGraph.resetNodes();
        customerGraph.resetNodes();

        Constants.DISH_CLOSED.clear();
        Constants.DISH_ORDERD_1.clear();
        Constants.DISH_ORDERD_2.clear();
        Constants.DISH_ORDERD_3.clear();
        Constants.DISH_ORDERD_4.clear();
        Constants.DISH_SLIP.clear();
        Constants.DISH_PLTES.clear();


        Constants.LOCK.clear();
        // These tantras are unloaded without a null check, so this method must follow a load that
        // set them. musiciansTantra and smileyTantra may be null.
        tableTantra.unload();
        counGTantra.unload();
        cookTantra.unload();
        numbersTantra.unload();
        Constants.HELP_GIRL.clear();

        helpPopUp = null;

        Constants.ORDER_COUNTER_1.clear();
        Constants.ORDER_COUNTER_2.clear();
        Constants.ORDER_COUNTER_3.clear();
        Constants.ORDER_COUNTER_4.clear();
        Constants.ORDER_COUNTER_5.clear();
        Constants.ORDER_COUNTER_6.clear();

        man1Tantra.unload();
        man2Tantra.unload();
        man3Tantra.unload();

        girl1Tantra.unload();
        girl2Tantra.unload();
        oldmanTantra.unload();

        coinEffectTantra.unload();
        coinUIEffectTantra.unload();

        counter.resetCounter();

        tableVector.removeAllElements();
        if (!guestVector.isEmpty()) {
            guestVector.removeAllElements();
        }
        if (musiciansTantra != null) {
            musiciansTantra.unload();
        }

        DrummerAnim = null;
        guitaristAnim = null;
        // Each bitmap is nulled after recycling so later null checks skip it.
        if (firdge != null) {
            firdge.recycle();
            firdge = null;
        }
        if (painting != null) {
            painting.recycle();
            painting = null;
        }
        if (fountain != null) {
            fountain.recycle();
            fountain = null;
        }
        if (bush1 != null) {
            bush1.recycle();
            bush1 = null;
        }
        if (bush2 != null) {
            bush2.recycle();
            bush2 = null;
        }
        if (stage != null) {
            stage.recycle();
            stage = null;
        }
        if (orderCounterBase != null) {
            orderCounterBase.recycle();
            orderCounterBase = null;
        }
        if (smileyTantra != null) {
            smileyTantra.unload();
        }
        smileyTantra = null;

    }

    /**
     * Matches on getTableId, not on position; returns null when no table carries the id.
     */
    public Table getTableWithID(int id) {
        Table table = null;
        for (int i = 0; i < tableVector.size(); i++) {
            table = (Table) tableVector.elementAt(i);
            if (table.getTableId() == id) {
                return table;
            }
        }
        return null;
    }

    // Adds a new guest to the lobby while a free table is open, or, after MAX_LOOP_COUNT
    // frames without one, for the occupied table whose guest finishes first.
    public void generateCustomerMechanism() {
        // No guest is added, and generateCounter does not advance, while the day counter is zero
        // or below or every dish count is zero.
        boolean canserve = false;
        for (int i_ = 0; i_ < Constants.DISH_COUNT.length; i_++) {
                if (Constants.DISH_COUNT[i_] > 0) {
                    canserve = true;
                }
            }
        if(getDayCounter()<=0 || !canserve){
            return;
        }

        generateCounter++;

        // Counts tables that are neither captured nor locked.
        int count = 0;
        for (int i = 0; i < tableVector.size(); i++) {

            boolean empty = ((Table) tableVector.elementAt(i)).isCaptured();
            if (!empty) {
                boolean locked = ((Table) tableVector.elementAt(i)).isLocked();
                if (!locked) {
                    count++;
                }
            }

        }

        // A guest is added only while fewer guests wait in the lobby than there are free unlocked
        // tables. An empty guestVector skips the 50-call wait.
        if (count > 0 && lobby.size() < count) {
            MAX_GENERATE_TIMER = 50;

            if (generateCounter > MAX_GENERATE_TIMER || guestVector.isEmpty()) {
                int tableID = -1;

                for (int i = 0; i < guestVector.size(); i++) {
                    int gueststate = ((Guest) guestVector.elementAt(i)).getGuestState();
                    if (gueststate != 0) {
                        ((Guest) guestVector.elementAt(i)).getGuestState();
                    }

                }

                // count > 0 guarantees a free unlocked table exists, so tableID never stays -1
                // here; it is the 1-based position of the first one.
                for (int i = 0; i < tableVector.size(); i++) {

                    boolean captured = ((Table) tableVector.elementAt(i)).isCaptured();

                    if (!captured) {

                        boolean Lock = ((Table) tableVector.elementAt(i)).isLocked();
                        if (!Lock) {
                            tableID = i + 1;
                            break;
                        }
                    }
                }
                int le;
                // On day zero of restaurant 0 the type is redrawn until it differs from the
                // previous guest's. Otherwise the narrow range is used while each of the first
                // four dish counts is below 2, so DISH_COUNT needs at least four entries.
                if (getCurrenntDay() == 0 && getRestaurantID() <= 0) {
                    int rand1 = 0;
                    do {
                        rand1 = Util.getRandomNumber(0, 4);
                        le = rand1;
                    } while (prevCustomerID == rand1);
                    prevCustomerID = rand1;
                } else {
                    if (Constants.DISH_COUNT[0] < 2 && Constants.DISH_COUNT[1] < 2 && Constants.DISH_COUNT[2] < 2
                            && Constants.DISH_COUNT[3] < 2) {
                        le = Util.getRandomNumber(0, 4);
                    } else {
                        le = Util.getRandomNumber(0, 14);
                    }
                }

                // Queue target is (5 - lobby.size()) tiles left of the spawn point. Example: 2
                // waiting guests gives 3 tiles; the offset is zero at 5 guests.
                Guest gu = new Guest(le, Constants.getFinalX(Constants.x_Spawn_),
                        Constants.getFinalY(Constants.y_SPawn), MAX_GENERATE_TIMER, tableID,
                        Constants.getFinalX(Constants.x_Spawn_) - (5 - lobby.size()) * Constants.MULTIPLIER_TILE,
                        Constants.getFinalY(Constants.y_SPawn), false, 11);

                generateCounter = 0;
                lobby.addElement(gu);

            }

        } else if (++loopCounter > MAX_LOOP_COUNT) {
            // Starts at Integer.MAX_VALUE so any seated guest's total time replaces it; the strict
            // comparison keeps the first table on ties.
            int reamingTime = Integer.MAX_VALUE;
            int tableID = -1;
            for (int i = 0; i < tableVector.size(); i++) {
                Table table = ((Table) tableVector.elementAt(i));

                if (table.getGuest() != null && !((Table) tableVector.elementAt(i)).isLocked()) {
                    boolean touchedByMan = lobby.isAvailableForThisTable(table.getGuest().getForTable());
                    // Tables for which lobby.isAvailableForThisTable returns true are skipped, as
                    // are locked ones.
                    if (reamingTime > table.getGuest().getTotalTime() && !touchedByMan) {
                        reamingTime = table.getGuest().getTotalTime();
                        // This branch takes the table's getTableId(), while the free-table branch
                        // uses position plus one.
                        tableID = table.getTableId();
                    }
                }

            }
            loopCounter = 0;
            // When no seated guest qualified, reamingTime is still Integer.MAX_VALUE, so
            // generateCounter can never exceed it and no guest is added until a later scan finds
            // one.
            MAX_GENERATE_TIMER = reamingTime;
            // The lobby cap here is the full table count, locked tables included. Example:
            // shortest time 120 means generateCounter must reach 121, checked only on every 51st
            // call of this branch.
            if (generateCounter > reamingTime && lobby.size() < tableVector.size()) {
                for (int i = 0; i < guestVector.size(); i++) {
                    int gueststate = ((Guest) guestVector.elementAt(i)).getGuestState();
                    if (gueststate != 0) {
                        ((Guest) guestVector.elementAt(i)).getGuestState();
                    }

                }
                int rand;
                if (getCurrenntDay() == 0 && getRestaurantID() <= 0) {
                    int rand1 = 0;
                    do {
                        rand1 = Util.getRandomNumber(0, 4);
                        rand = rand1;
                    } while (prevCustomerID == rand1);
                    prevCustomerID = rand1;
                } else {
                    if (Constants.DISH_COUNT[0] < 2 && Constants.DISH_COUNT[1] < 2 && Constants.DISH_COUNT[2] < 2
                            && Constants.DISH_COUNT[3] < 2) {
                        rand = Util.getRandomNumber(0, 4);
                    } else {
                        rand = Util.getRandomNumber(0, 14);
                    }
                }

                Guest gu = new Guest(rand, Constants.getFinalX(Constants.x_Spawn_),
                        Constants.getFinalY(Constants.y_SPawn), MAX_GENERATE_TIMER, tableID,
                        Constants.getFinalX(Constants.x_Spawn_) - (5 - lobby.size()) * Constants.MULTIPLIER_TILE,
                        Constants.getFinalY(Constants.y_SPawn), false, 11);

                lobby.addElement(gu);
                generateCounter = 0;
            }

        }

    }

    /**
     * Needs taskQueue set; unloadDinerController leaves it null.
     */
    public void removeTask(int id) {
        taskQueue.removeTask(id);

    }

    /**
     * Reads the queue through the static TaskQueue accessor, not the taskQueue field.
     */
    public Vector getTask() {
        return TaskQueue.getTaskQueue();
    }

    /**
     * States 1 and 2 lead to node 26, states 3 and 4 to node 27, and any other state to node 25.
     * All of these and currentNodeID must exist in customerGraph.
     */
    public Path getWalkoutPath(int currentNodeID, int walkOutState) {
        switch (walkOutState) {
            case 1:
            case 2: {
                return customerGraph.getShortestPath(customerGraph.getNodeWithID(currentNodeID), customerGraph.getNodeWithID(26));
            }
            case 3:
            case 4: {
                return customerGraph.getShortestPath(customerGraph.getNodeWithID(currentNodeID), customerGraph.getNodeWithID(27));
            }

        }
        return customerGraph.getShortestPath(customerGraph.getNodeWithID(currentNodeID), customerGraph.getNodeWithID(25));
    }

    /**
     * Customer paths always start at node 1.
     */
    public Path getCustomerPath(int waitingNode) {
        return customerGraph.getShortestPath(customerGraph.getNodeWithID(1), customerGraph.getNodeWithID(waitingNode));
    }

    public int getTablesUnlocked() {
        ShopSerialize shopSerialize = ((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID()));
        return shopSerialize.getTABLES_UNLOCKED();
    }

    /**
     * Writes into the shared ShopSerialize entry, so anything holding that entry sees the new
     * count.
     */
    public void setTablesUnlocked(int tablesUnlocked) {
        ShopSerialize shopSerialize = ((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(getRestaurantID()));
        shopSerialize.setTABLES_UNLOCKED(tablesUnlocked);
    }

}
