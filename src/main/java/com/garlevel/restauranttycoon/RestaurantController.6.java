package com.garlevel.restauranttycoon;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import java.util.Vector;

public class RestaurantController implements EffectListener {

    /**
     * it will hold all tables
     */
    Vector tableVector;

    /**
     * This is hero for the game
     */

    Hero hero;

    /**
     * This will hold all the customers of the game
     */

    Vector guestVector;

    /**
     * This is counter
     */

    Counter counter;

    /**
     * This is lobby
     */
    Lobby lobby;

    /**
     * This is reset to 0 on every press.
     */
    int tapHereCount = 0;

    /**
     * node graph for creating customers navigation
     */
    Graphs customerGraph = new Graphs();

    /**
     * Values used here: 0 load engine, 1 gameplay, 2 pause menu, 3 result, 4 load menu, 5 menu, 7
     * not enough, 8 load level complete, 9 confirm, 10 price setter, 11 load game data, 12 coin
     * buy, 13 rewards, 14 rate us, 15 speed up. Any other value ignores input and updates.
     */
    int state = 0;
    int dayCounter;

    /*
     * UI related
     */

    ScrollableContainer menuContainer;
    ScrollableContainer confirmContainer;
    ScrollableContainer coinBuyContainer;
    ScrollableContainer rewardsContainer;
    ScrollableContainer priceStterMenu;
    ScrollableContainer notEnough;
    ScrollableContainer ingameMenu;
    ScrollableContainer resultContainer;
    ScrollableContainer rateUsContainer;
    ScrollableContainer speedUpContainer;
    boolean closed;

    Vector trailVector = new Vector();
    /**
     * This is set by a press on the pause area and cleared on every release.
     */
    boolean isPauseSelected = false;
    boolean confirmMenuePointerPressed = false;

    PowerUp powerUp;
    SpeedUp speedUp;

    HelpPopUp helpPopUp;

    public void paintCadburry(Canvas c, Paint p) {
        if (Constants.COUNTRY_CODE.equalsIgnoreCase("in") && Constants.IS_CADBERRY_MODE_ENABELED) {
            if (getState() == 3) {
                if (resultContainer != null) {
                    Bitmap logo = Constants.CADBERRY_LOGO;
                }
            }
        }
    }

    /**
     * This is cleared when the menu is tapped with tab index 1 selected.
     */
    boolean canChangePrice;

    public Vector getGuestVector() {
        return guestVector;
    }

    public Lobby getLobby() {
        return lobby;
    }

    public void updateController() {
        switch (state) {

            case 0:
                loadEngine();
                break;

            // gameplay
            case 1: {
                // Gameplay stays frozen, including hero, guests, timers and power-ups, until the
                // welcome flag is set. Only the first gameplay tap in pointerPressed sets it.
                if (!ShopSerialize.isWELCOME_TO_RESTAURANT_SHOWN()) {
                    return;
                }
                // This counts down once per gameplay frame and stops at 0.
                if (dayCounter > 0 && getState() == 1) {
                    dayCounter--;
                }
                // All updates run once per frame in this order, and each receives this controller.
                // Customer generation and the win check see this frame's state of tables, guests,
                // lobby and counter.
                hero.updateHero(this);
                for (int i = 0; i < tableVector.size(); i++) {
                    ((Table) tableVector.elementAt(i)).updateTable();
                }
                for (int i = 0; i < guestVector.size(); i++) {
                    ((Guest) guestVector.elementAt(i)).updateGuest(this);
                }
                lobby.updateLobby(this);
                counter.updateCounter(this);
                generateCustomerMechanism();
                checkWinCondition();
                if (powerUp != null) {
                    powerUp.updatePowerUP(this);
                }
                // Power-ups are never generated on day 0 or after closing. Existing ones still
                // update above.
                if (!closed && getCurrenntDay() != 0) {
                    generatePowerUp();
                }
                if (speedUp != null) {
                    speedUp.updateSpeedUp();
                }
                for (int i = 0; i < trailVector.size(); i++) {
                    ((Trail) trailVector.elementAt(i)).updateTrail(this);
                }
            }
            break;

            case 4:
                loadMenu();
                break;

            case 11:
                // A failure is only logged, and state is not changed here.
                try {
                    loadGameData();
                } catch (Exception e) {
                    System.out.println("exception loading gameData");
                    e.printStackTrace();
                }

                break;

            case 8:
                loadLevelComplete();
                break;
            // menu: unlock the help controls once the upgrades help is due
            case 5: {
                // In effect this requires upgrades[4] != 0, the upgrades help not yet shown, and
                // day 1 or day 2. On day 2 with upgrades[4] == 0, nothing is unlocked and the
                // check repeats every frame.
                if (((getCurrenntDay() == 2 && !ShopSerialize.isHELP_UPGRADES())
                        || (getCurrenntDay() == 1 && !ShopSerialize.isHELP_UPGRADES() && getUpgrades()[4] != 0))
                        && getUpgrades()[4] != 0) {

                    // The flag is set and saved before unlocking, so this block runs only once per
                    // save. Without it, the controls would be re-enabled and saved on every menu
                    // frame.
                    ShopSerialize.setHELP_UPGRADES(true);

                    TextControl tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(getMenuContainer(), 36));
                    tc.setSelectable(true);

                    ((TabControl) com.garlevel.miniframework.Util.findControl(
                            menuContainer, 2))
                            .setBlockTapPaneNavigation(false);

                    RestaurantCanvas.saveRms();

                    ScrollableContainer gameContainer = (ScrollableContainer) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 8);
                    gameContainer.setScrollType(0);

                    gameContainer.setDisableScroll(false);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 25));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 183));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 75));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 78));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 81));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 136));
                    tc.setSelectable(true);

                    tc = ((TextControl) com.garlevel.miniframework.Util
                            .findControl(menuContainer, 139));
                    tc.setSelectable(true);

                }

            }
        }

    }

    public SpeedUp getSpeedUp() {
        return speedUp;
    }

    public void pointerPressed(int x, int y) {
        tapHereCount = 0;
        // Any tap in any state advances help step 6 to 7. On day 0 it also persists that the
        // buy-dish help was shown.
        if (Constants.HELP_INDEX == 6) {
            Constants.HELP_INDEX++;
            if (getCurrenntDay() == 0 && !ShopSerialize.isHELP_BUY_DISH_SHOWN()) {
                ShopSerialize.setHELP_BUY_DISH_SHOWN(true);
                RestaurantCanvas.saveRms();
            }
        }
        // Any tap while a power-up exists marks the power-up help as seen.
        if (powerUp != null) {
            if (!ShopSerialize.isHELP_POWER_UP()) {
                ShopSerialize.HELP_POWER_UP = true;
                RestaurantCanvas.saveRms();
            }

        }

        switch (state) {
            case 3:
                resultContainer.pointerPressed(x, y);
                break;
            case 5:
                // Tapping while tab index 1 is selected clears canChangePrice before the menu
                // handles the press.
                if (canChangePrice && ((TabControl) com.garlevel.miniframework.Util
                        .findControl(menuContainer, 2))
                        .getSelectedIndex() == 1) {
                    setCanChangePrice(false);
                }
                menuContainer.pointerPressed(x, y);
                break;
            case 9:
                // This records that the press happened in the confirm state. A release is
                // forwarded only after such a press, so a release left over from the tap that
                // opened this menu does not activate a button.
                confirmMenuePointerPressed = true;
                confirmContainer.pointerPressed(x, y);
                break;
            // gameplay
            case 1:
                // tap on the pause icon area
                if (Util
                        .isInRect(
                                Constants.SCREEN_WIDTH
                                        - (Constants.PAUSE_ICON.getWidth() << 1),
                                Constants.SCREEN_HEIGHT
                                        - Constants.PAUSE_ICON.getHeight(),
                                Constants.PAUSE_ICON.getWidth() << 1,
                                Constants.PAUSE_ICON.getHeight() << 1, x, y)) {
                    if (!RestaurantCanvas.DISABLE_ADV) {
                        GameActivity.apponAds.loadAd(1);
                    }

                }
                // The first gameplay tap marks the welcome as shown, persists it and queues the
                // next help message. The same tap then goes on to the pause check and normal
                // handling.
                if (!ShopSerialize.isWELCOME_TO_RESTAURANT_SHOWN()) {

                    ShopSerialize.setWELCOME_TO_RESTAURANT_SHOWN(true);
                    helpPopUp.setMessage(RestaurantCanvas
                            .getTextWithId(94));
                    RestaurantCanvas.saveRms();
                }
                // The pause hit box starts at SCREEN_WIDTH - 2w and SCREEN_HEIGHT - h and is 2w by
                // 2h. With a 40x40 icon on an 800x480 screen it spans x 720..800 and y 440..520.
                // Only the top half lies on screen, so the tappable area is 2w by h. The same
                // rectangle is repeated in the ad check above and in pointerReleased, so all three
                // must change together.
                if (Util
                        .isInRect(
                                Constants.SCREEN_WIDTH
                                        - (Constants.PAUSE_ICON.getWidth() << 1),
                                Constants.SCREEN_HEIGHT
                                        - Constants.PAUSE_ICON.getHeight(),
                                Constants.PAUSE_ICON.getWidth() << 1,
                                Constants.PAUSE_ICON.getHeight() << 1, x, y)) {
                    // A press on the pause area only marks it and returns, so it never reaches
                    // handlePointerPressed. The pause menu opens on release.
                    isPauseSelected = true;
                    return;
                }

                // While the day-0 dish tutorial is pending, taps are ignored until table 1 has a
                // guest whose state is not 2. Table 1 must exist here.
                if (getCurrenntDay() == 0 && Constants.HELP_INDEX == 0
                        && !ShopSerialize.HELP_BUY_DISH_SHOWN) {
                    if (getTableWithID(1)
                            .isGuestNull()) {
                        return;
                    } else if (getTableWithID(1)
                            .getGuest().getGuestState() == 2) {
                        return;
                    }
                }
                handlePointerPressed(x, y);
                break;
            // in-game pause menu
            case 2:
                ingameMenu.pointerPressed(x, y);
                break;
            case 12: {
                coinBuyContainer.pointerPressed(x, y);
            }
            break;
            case 13: {
                rewardsContainer.pointerPressed(x, y);
            }
            break;
            case 10: {
                priceStterMenu.pointerPressed(x, y);
            }
            break;
            case 7: {
                notEnough.pointerPressed(x, y);
            }
            break;
            case 14: {
                rateUsContainer.pointerPressed(x, y);
            }
            break;
            case 15: {
                speedUpContainer.pointerPressed(x, y);
            }
            break;
        }

    }

    public void pointerReleased(int x, int y) {
        // Every release clears the pause highlight, wherever it lands.
        isPauseSelected = false;
        switch (state) {
            case 3:
                resultContainer.pointerReleased(x, y);
                Bitmap logo = Constants.CADBERRY_LOGO;
                break;
            case 5:
                menuContainer.pointerReleased(x, y);

                break;
            case 9:
                if (confirmMenuePointerPressed) {
                    confirmContainer.pointerReleased(x, y);
                }
                confirmMenuePointerPressed = false;
                break;
            // gameplay: releasing on the pause icon opens the pause menu
            case 1:
                // Releasing inside the pause area pauses the game even if the press started
                // elsewhere. Sound is stopped when entering state 2.
                if (Util
                        .isInRect(
                                Constants.SCREEN_WIDTH
                                        - (Constants.PAUSE_ICON.getWidth() << 1),
                                Constants.SCREEN_HEIGHT
                                        - Constants.PAUSE_ICON.getHeight(),
                                Constants.PAUSE_ICON.getWidth() << 1,
                                Constants.PAUSE_ICON.getHeight() << 1, x, y)) {
                    isPauseSelected = false;
                    setState(2);
                    SoundManager.getInstance().stopSound();
                }
                break;
            case 2:
                ingameMenu.pointerReleased(x, y);
                break;
            case 12: {
                coinBuyContainer.pointerReleased(x, y);
            }
            break;
            case 13: {
                rewardsContainer.pointerReleased(x, y);
            }
            break;
            case 10: {
                priceStterMenu.pointerReleased(x, y);
            }
            break;
            case 7: {
                notEnough.pointerReleased(x, y);
            }
            break;
            case 14: {
                rateUsContainer.pointerReleased(x, y);
            }
            break;
            case 15: {
                speedUpContainer.pointerReleased(x, y);
            }
            break;
        }

    }

    /**
     * Gameplay (state 1) has no drag handling, so drags there are ignored.
     */
    public void pointerDragged(int x, int y) {
        switch (state) {
            case 5:
                menuContainer.pointerDragged(x, y);
                break;
            case 9:
                confirmContainer.pointerDragged(x, y);
                break;
            case 2:
                ingameMenu.pointerDragged(x, y);
                break;
            case 3:
                resultContainer.pointerDragged(x, y);
                break;
            case 12: {
                coinBuyContainer.pointerDragged(x, y);
            }
            break;
            case 13: {
                rewardsContainer.pointerDragged(x, y);
            }
            break;
            case 10: {
                priceStterMenu.pointerDragged(x, y);
            }
            break;
            case 7: {
                notEnough.pointerDragged(x, y);
            }
            break;
            case 14: {
                rateUsContainer.pointerDragged(x, y);
            }
            break;

            case 15: {
                speedUpContainer.pointerDragged(x, y);
            }
            break;

        }

    }

    /**
     * for creating a graph of nodes to move customers
     */
    public void createCharactorGraph() {
        // Node ids 1..27 match the CUSTOMER_NODE_n constants. Positions come through getFinalX and
        // getFinalY. Each call creates new nodes and adds another 27 to the same customerGraph.
        Node node1 = new Node(1, Constants.getFinalX(Constants.CUSTOMER_NODE_1_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_1_Y));

        Node node2 = new Node(2, Constants.getFinalX(Constants.CUSTOMER_NODE_2_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_2_Y));

        Node node3 = new Node(3, Constants.getFinalX(Constants.CUSTOMER_NODE_3_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_3_Y));

        Node node4 = new Node(4, Constants.getFinalX(Constants.CUSTOMER_NODE_4_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_4_Y));

        Node node5 = new Node(5, Constants.getFinalX(Constants.CUSTOMER_NODE_5_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_5_Y));

        Node node6 = new Node(6, Constants.getFinalX(Constants.CUSTOMER_NODE_6_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_6_Y));

        Node node7 = new Node(7, Constants.getFinalX(Constants.CUSTOMER_NODE_7_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_7_Y));

        Node node8 = new Node(8, Constants.getFinalX(Constants.CUSTOMER_NODE_8_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_8_Y));

        Node node9 = new Node(9, Constants.getFinalX(Constants.CUSTOMER_NODE_9_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_9_Y));

        Node node10 = new Node(10, Constants.getFinalX(Constants.CUSTOMER_NODE_10_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_10_Y));

        Node node11 = new Node(11, Constants.getFinalX(Constants.CUSTOMER_NODE_11_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_11_Y));

        Node node12 = new Node(12, Constants.getFinalX(Constants.CUSTOMER_NODE_12_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_12_Y));

        Node node13 = new Node(13, Constants.getFinalX(Constants.CUSTOMER_NODE_13_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_13_Y));

        Node node14 = new Node(14, Constants.getFinalX(Constants.CUSTOMER_NODE_14_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_14_Y));

        Node node15 = new Node(15, Constants.getFinalX(Constants.CUSTOMER_NODE_15_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_15_Y));

        Node node16 = new Node(16, Constants.getFinalX(Constants.CUSTOMER_NODE_16_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_16_Y));

        Node node17 = new Node(17, Constants.getFinalX(Constants.CUSTOMER_NODE_17_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_17_Y));

        Node node18 = new Node(18, Constants.getFinalX(Constants.CUSTOMER_NODE_18_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_18_Y));

        Node node19 = new Node(19, Constants.getFinalX(Constants.CUSTOMER_NODE_19_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_19_Y));

        Node node20 = new Node(20, Constants.getFinalX(Constants.CUSTOMER_NODE_20_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_20_Y));

        Node node21 = new Node(21, Constants.getFinalX(Constants.CUSTOMER_NODE_21_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_21_Y));

        Node node22 = new Node(22, Constants.getFinalX(Constants.CUSTOMER_NODE_22_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_22_Y));

        Node node23 = new Node(23, Constants.getFinalX(Constants.CUSTOMER_NODE_23_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_23_Y));

        Node node24 = new Node(24, Constants.getFinalX(Constants.CUSTOMER_NODE_24_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_24_Y));

        Node node25 = new Node(25, Constants.getFinalX(Constants.CUSTOMER_NODE_25_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_25_Y));

        Node node26 = new Node(26, Constants.getFinalX(Constants.CUSTOMER_NODE_26_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_26_Y));

        Node node27 = new Node(27, Constants.getFinalX(Constants.CUSTOMER_NODE_27_X),
                Constants.getFinalY(Constants.CUSTOMER_NODE_27_Y));
		/************************* creating bi-directional nodes ****************************/
        node1.addTwoWayConnectedNode(node2);
        node2.addTwoWayConnectedNode(node4);
        node3.addTwoWayConnectedNode(node4);
        node3.addTwoWayConnectedNode(node13);
        node4.addTwoWayConnectedNode(node5);
        node5.addTwoWayConnectedNode(node6);
        node6.addTwoWayConnectedNode(node7);
        node6.addTwoWayConnectedNode(node11);
        node7.addTwoWayConnectedNode(node8);
        node8.addTwoWayConnectedNode(node9);
        node9.addTwoWayConnectedNode(node18);
        node9.addTwoWayConnectedNode(node10);
        node10.addTwoWayConnectedNode(node11);
        node11.addTwoWayConnectedNode(node12);
        node11.addTwoWayConnectedNode(node16);
        node12.addTwoWayConnectedNode(node13);
        node13.addTwoWayConnectedNode(node14);
        node14.addTwoWayConnectedNode(node15);
        node15.addTwoWayConnectedNode(node16);
        node16.addTwoWayConnectedNode(node17);
        node17.addTwoWayConnectedNode(node18);
        node15.addTwoWayConnectedNode(node19);
        node17.addTwoWayConnectedNode(node20);
        node12.addTwoWayConnectedNode(node21);
        node10.addTwoWayConnectedNode(node22);
        node4.addTwoWayConnectedNode(node23);
        node7.addTwoWayConnectedNode(node24);
        node8.addTwoWayConnectedNode(node25);
        node18.addTwoWayConnectedNode(node26);
        node9.addTwoWayConnectedNode(node27);

        // Each node is added after its links are made, so the graph receives complete neighbour
        // lists.
        customerGraph.addNode(node1);
        customerGraph.addNode(node2);
        customerGraph.addNode(node3);
        customerGraph.addNode(node4);
        customerGraph.addNode(node5);
        customerGraph.addNode(node6);
        customerGraph.addNode(node7);
        customerGraph.addNode(node8);
        customerGraph.addNode(node9);
        customerGraph.addNode(node10);
        customerGraph.addNode(node11);
        customerGraph.addNode(node12);
        customerGraph.addNode(node13);
        customerGraph.addNode(node14);
        customerGraph.addNode(node15);
        customerGraph.addNode(node16);
        customerGraph.addNode(node17);
        customerGraph.addNode(node18);
        customerGraph.addNode(node19);
        customerGraph.addNode(node20);
        customerGraph.addNode(node21);
        customerGraph.addNode(node22);
        customerGraph.addNode(node23);
        customerGraph.addNode(node24);
        customerGraph.addNode(node25);
        customerGraph.addNode(node26);
        customerGraph.addNode(node27);
    }

}
