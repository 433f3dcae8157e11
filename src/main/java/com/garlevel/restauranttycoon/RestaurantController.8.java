package com.garlevel.restauranttycoon;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import java.util.Vector;

/**
 * This handles taps on the restaurant floor and HUD and queues walk targets for the hero. It also
 * paints the hero and guests in sorted order.
 */
public class RestaurantController implements EffectListener {

    TaskQueue taskQueue;
    Graphs heroGraph = new Graphs();
    /**
     * Its size minus one indexes TABLE_UNLOCKED_COUNT_UPGRADES to give the unlock price.
     */
    Vector tableVector;
    Vector guestVector;
    Hero hero;
    Counter counter;
    /**
     * The last tapped target: 1 is the counter, 2 the order counter, 3 to 8 tables 1 to 6, and 9
     * the power-up. It is written on a hit even when the tap leads to no walk.
     */
    int selectionId;
    /**
     * These are shared panels: confirmContainer for the unlock confirmation and notEnough for
     * lacking funds. Their child controls are looked up by ID each time they are used.
     */
    ScrollableContainer confirmContainer, notEnough;
    /**
     * The range is 0 to 20; see blinkLogic.
     */
    int blinkCount;
    Bitmap orderCounterBase;
    /**
     * powerUp and speedUp can be null, and the tap handler checks them before use.
     */
    PowerUp powerUp;
    SpeedUp speedUp;

    /**
     * This routes a tap at screen x, y to the first matching hit area. It either queues a walk,
     * opens a panel, or changes state.
     */
    private void handlePointerPressed(int x, int y) {
        // The hit tests form one chain and the first match wins, so their order decides which
        // target gets a tap where areas overlap. The speed-up button sits two coin-box heights
        // down from the top. While the speed-up is active this test fails, and the tap falls
        // through to the tests below.
        if (speedUp != null && !speedUp.isActive()
                && Util.isInRect(0, (Constants.COIN_BOX.getHeight() << 1),
                        Constants.HERO_SPEED_IMAGE.getWidth(), Constants.HERO_SPEED_IMAGE.getHeight(), x, y)) {

            // This is logged on every tap of the idle speed-up button, before the funds check. It
            // also counts taps that end on the not-enough panel.
            Analytics.powerUpUsed(true);

            if (!Constants.isInAppPurchaseBuild) {
                // Income below 5000 opens the not-enough panel, so exactly 5000 passes. This bound
                // is inclusive, unlike the strict table price checks below.
                if (getTotalIncome() < 5000) {
                    // The not-enough panel is one shared container, set up again each time it is
                    // shown. Control 3 gets the message. Controls 13, 6 and 14 are hidden. Title
                    // control 4 gets the title font, palette 6 and text 134.
                    MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                    lbl.setText(RestaurantCanvas.getTextWithId(190));

                    lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                    lbl.setVisible(false);
                    // A hidden control is also left out of the parent's wrap-size calculation, so
                    // the panel shrinks around what remains instead of keeping the gap.
                    lbl.setSkipParentWrapSizeCalc(true);

                    TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                    // Control 16 is hidden in the income build and shown in the gem build.
                    lbl1.setVisible(false);
                    lbl1.setSkipParentWrapSizeCalc(true);
                    TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                    lbl2.setVisible(false);
                    lbl2.setSkipParentWrapSizeCalc(true);
                    CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                    control.setVisible(false);
                    control.setSkipParentWrapSizeCalc(true);

                    lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                    lbl2.setFont(Constants.gTitleFont);
                    lbl2.setSelectionFont(Constants.gTitleFont);
                    lbl2.setPallate(6);
                    lbl2.setSelectionPallate(6);
                    lbl2.setText(RestaurantCanvas.getTextWithId(134));
                    // The realign comes after the visibility and wrap-size changes so the panel's
                    // layout reflects them.
                    com.garlevel.miniframework.Util.reallignContainer(notEnough);
                    ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                    container.disablePaintConrnerPng();
                    // State 7 follows every not-enough panel setup in this method, and state 15
                    // follows a passing speed-up funds check.
                    setState(7);
                } else {
                    setState(15);
                }
            } else {

                // The gem build needs at least 10 gems; exactly 10 passes.
                if (getTotalGems() < 10) {
                    MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                    lbl.setText(RestaurantCanvas.getTextWithId(191));

                    lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                    lbl.setVisible(false);
                    lbl.setSkipParentWrapSizeCalc(true);

                    TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                    lbl1.setVisible(true);
                    lbl1.setSkipParentWrapSizeCalc(false);
                    TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                    lbl2.setVisible(false);
                    lbl2.setSkipParentWrapSizeCalc(true);
                    CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                    control.setVisible(false);
                    control.setSkipParentWrapSizeCalc(true);
                    ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                    scrollableContainer.disablePaintConrnerPng();

                    lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                    lbl2.setFont(Constants.gTitleFont);
                    lbl2.setSelectionFont(Constants.gTitleFont);
                    lbl2.setPallate(6);
                    lbl2.setSelectionPallate(6);
                    lbl2.setText(RestaurantCanvas.getTextWithId(134));
                    com.garlevel.miniframework.Util.reallignContainer(notEnough);
                    setState(7);
                } else {
                    setState(15);
                }
            }

        } else if (Util.isInRect(0, 0, Constants.COIN_BOX.getWidth(), Constants.COIN_BOX.getHeight(), x, y) && Constants.isInAppPurchaseBuild) {
            SoundManager.getInstance().playSound(3);
            setState(12);
        } else if (Util.isInRect(Constants.COIN_BOX.getWidth(), 0, Constants.COIN_BOX.getWidth(), Constants.COIN_BOX.getHeight(), x, y) && Constants.isInAppPurchaseBuild) {
            SoundManager.getInstance().playSound(3);
            RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(18);
        } else if (powerUp != null && !powerUp.isCollected() && Util.isInRect(powerUp.getX() - (powerUp.getWidth() >> 1), powerUp.getY() - powerUp.getHeright(),
                powerUp.getWidth(), powerUp.getHeright(), x, y)) {
            SoundManager.getInstance().playSound(3);
            selectionId = 9;
            // In this method the flag is set only on the power-up path.
            Constants.ACTION_OCURED = true;
            // Walk targets come from NODE_IDS_FOR_USER. Tables 1 to 6 use indexes 0 to 5
            // (selectionId minus 3), the order counter uses 6, the counter 7 and the power-up 8.
            taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[8]));
            hero.setState(1);

        } else if (Util.isInRect(counter.getX() + Constants.HUD_PADDING_Y, counter.getY(), counter.getWidth(), counter.getHeight(), x, y)) {
            SoundManager.getInstance().playSound(3);
            selectionId = 1;
            // On day 0 the walk is held back until the help reaches step 6, an order has been
            // prepared, or the buy-dish help has shown. The sound and selectionId are still set
            // either way.
            if (getCurrenntDay() != 0 || Constants.HELP_INDEX >= 6 || getNumberOfOrdersPrepared() >= 1 || ShopSerialize.HELP_BUY_DISH_SHOWN) {
                taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[7]));
                hero.setState(1);
            }
        } else if (Util.isInRect(counter.getX() - orderCounterBase.getWidth(), Constants.getFinalY(Constants.y_Counter) - orderCounterBase.getHeight(), Constants.getFinalX(Constants.x_Counter) + Constants.HUD_PADDING_Y, orderCounterBase.getHeight() << 1, x, y)) {
            SoundManager.getInstance().playSound(3);
            selectionId = 2;
            // On day 0, help step 2 also lets the tap through here, which the counter above does
            // not allow.
            if (getCurrenntDay() != 0 || Constants.HELP_INDEX == 2 || Constants.HELP_INDEX >= 6 || ShopSerialize.HELP_BUY_DISH_SHOWN) {
                taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[6]));
                hero.setState(1);
            }
        } else if ((getTableWithID(1) != null) && Util.isInRect(getTableWithID(1).getX(), getTableWithID(1).getY() - (getTableWithID(1).getHeight() >> 1),
                getTableWithID(1).getWidth(), getTableWithID(1).getHeight() << 1, x, y) && getTablesUnlocked() >= 1) {
            SoundManager.getInstance().playSound(3);
            selectionId = 3;
            if (getCurrenntDay() == 0 && Constants.HELP_INDEX > 1 && Constants.HELP_INDEX < 4 && !ShopSerialize.HELP_BUY_DISH_SHOWN) {
                // ignored during these first-day help steps
            } else if (getCurrenntDay() == 0 && Constants.HELP_INDEX == 5 && getTableWithID(1).getGuest().getGuestState() == 5 && !ShopSerialize.HELP_BUY_DISH_SHOWN) {
                // ignored while the first-day help waits on this guest
            } else {
                // selectionId is the table ID plus 2, so this holds when the table ID is no
                // greater than getTablesUnlocked(). Only then is the hero sent to the table;
                // otherwise the tap leads to the unlock price check.
                if (selectionId < getTablesUnlocked() + 3) {
                    taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[0]));
                    hero.setState(1);
                } else {
                    if (!Constants.isInAppPurchaseBuild) {
                        // The price is picked by how many tables tableVector holds, not by which
                        // table was tapped. In the income build the player needs strictly more
                        // than ten times that value. With a value of 50, income must exceed 500,
                        // and exactly 500 is refused.
                        if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            // The label shows the array value as it is, not the tenfold amount the
                            // check above compares against. The trailing character differs between
                            // the income build and the gem build.
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                            // State 9 is entered once the confirm panel's message, control 2,
                            // holds the price. The panel is realigned right after.
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(190));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);

                            TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                            lbl1.setVisible(false);
                            lbl1.setSkipParentWrapSizeCalc(true);
                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);

                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));
                            ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            container.disablePaintConrnerPng();
                            setState(7);
                        }
                    } else {

                        // The gem build compares against the array value itself, and the
                        // comparison is strict, so holding exactly the price is not enough.
                        if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            // Control 16 is not set in this branch, so it keeps whatever
                            // visibility the last panel setup gave it.
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(191));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);

                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);
                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);
                            ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            scrollableContainer.disablePaintConrnerPng();
                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            setState(7);
                        }
                    }

                }
            }
        } else if ((getTableWithID(2) != null) && Util.isInRect(getTableWithID(2).getX(), getTableWithID(2).getY() - (getTableWithID(2).getHeight() >> 1),
                getTableWithID(2).getWidth(), getTableWithID(2).getHeight() << 1, x, y) && getTablesUnlocked() >= 1) {
            SoundManager.getInstance().playSound(3);
            selectionId = 4;
            if (getTablesUnlocked() <= 1) {
                // table not unlocked yet
            } else {
                // After any day but day 0 the table takes taps normally. On day 0 it does so only
                // after the buy-dish help has shown. Otherwise the tap plays the sound and sets
                // selectionId, nothing more.
                if (getCurrenntDay() != 0) {
                    if (selectionId < getTablesUnlocked() + 3) {
                        taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[1]));
                        hero.setState(1);
                    } else {
                        if (!Constants.isInAppPurchaseBuild) {
                            if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                                MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                                lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                                setState(9);
                                com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                            } else {
                                MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                                lbl.setText(RestaurantCanvas.getTextWithId(190));
                                lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                lbl.setVisible(false);
                                lbl.setSkipParentWrapSizeCalc(true);

                                TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                lbl1.setVisible(false);
                                lbl1.setSkipParentWrapSizeCalc(true);
                                TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                lbl2.setVisible(false);
                                lbl2.setSkipParentWrapSizeCalc(true);

                                CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                                control.setVisible(false);
                                control.setSkipParentWrapSizeCalc(true);
                                lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                lbl2.setFont(Constants.gTitleFont);
                                lbl2.setSelectionFont(Constants.gTitleFont);
                                lbl2.setPallate(6);
                                lbl2.setSelectionPallate(6);
                                lbl2.setText(RestaurantCanvas.getTextWithId(134));
                                ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                                scrollableContainer.disablePaintConrnerPng();
                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                setState(7);
                            }
                        } else {

                        if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            // Control 16 is not set here either, so its visibility carries over
                            // from the previous setup of the panel.
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(191));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);
                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);
                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);
                            ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            scrollableContainer.disablePaintConrnerPng();
                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            setState(7);
                        }

                        }
                    }

                } else if (ShopSerialize.HELP_BUY_DISH_SHOWN) {
                    // This repeats the same walk-or-price logic as the branch for later days.
                    if (selectionId < getTablesUnlocked() + 3) {
                        taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[1]));
                        hero.setState(1);
                    } else {
                        if (!Constants.isInAppPurchaseBuild) {
                            if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                                MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                                lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                                setState(9);
                                com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                            } else {
                                MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                                lbl.setText(RestaurantCanvas.getTextWithId(190));
                                lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                lbl.setVisible(false);
                                lbl.setSkipParentWrapSizeCalc(true);
                                TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                lbl1.setVisible(false);
                                lbl1.setSkipParentWrapSizeCalc(true);
                                TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                lbl2.setVisible(false);
                                lbl2.setSkipParentWrapSizeCalc(true);
                                CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                                control.setVisible(false);
                                control.setSkipParentWrapSizeCalc(true);
                                lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                lbl2.setFont(Constants.gTitleFont);
                                lbl2.setSelectionFont(Constants.gTitleFont);
                                lbl2.setPallate(6);
                                lbl2.setSelectionPallate(6);
                                lbl2.setText(RestaurantCanvas.getTextWithId(134));

                                ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                                container.disablePaintConrnerPng();
                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                setState(7);
                            }
                        } else {

                        if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(191));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);
                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);
                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);
                            ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            scrollableContainer.disablePaintConrnerPng();
                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            setState(7);
                        }

                        }
                    }
                }
            }
        } else if ((getTableWithID(3) != null) && Util.isInRect(getTableWithID(3).getX(), getTableWithID(3).getY() - (getTableWithID(3).getHeight() >> 1),
                getTableWithID(3).getWidth(), getTableWithID(3).getHeight() << 1, x, y) && getTablesUnlocked() >= 2) {
            SoundManager.getInstance().playSound(3);
            selectionId = 5;
            if (getTablesUnlocked() <= 2) {
                // table not unlocked yet
            } else {
                if (selectionId < getTablesUnlocked() + 3) {
                    taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[2]));
                    hero.setState(1);
                } else {
                    if (!Constants.isInAppPurchaseBuild) {
                        if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(190));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);
                            TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                            lbl1.setVisible(false);
                            lbl1.setSkipParentWrapSizeCalc(true);

                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);
                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);

                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));

                            ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            container.disablePaintConrnerPng();
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            setState(7);
                        }
                    } else {

                        if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                            lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                            setState(9);
                            com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                        } else {
                            MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                            lbl.setText(RestaurantCanvas.getTextWithId(191));
                            lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                            lbl.setVisible(false);
                            lbl.setSkipParentWrapSizeCalc(true);
                            TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                            lbl1.setVisible(true);
                            lbl1.setSkipParentWrapSizeCalc(false);
                            TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                            lbl2.setVisible(false);
                            lbl2.setSkipParentWrapSizeCalc(true);
                            CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                            control.setVisible(false);
                            control.setSkipParentWrapSizeCalc(true);
                            ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                            scrollableContainer.disablePaintConrnerPng();
                            lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                            lbl2.setFont(Constants.gTitleFont);
                            lbl2.setSelectionFont(Constants.gTitleFont);
                            lbl2.setPallate(6);
                            lbl2.setSelectionPallate(6);
                            lbl2.setText(RestaurantCanvas.getTextWithId(134));
                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                            setState(7);
                        }

                    }
                }
            }
        } else if ((getTableWithID(4) != null) && Util.isInRect(getTableWithID(4).getX(), getTableWithID(4).getY() - (getTableWithID(4).getHeight() >> 1),
                getTableWithID(4).getWidth(), getTableWithID(4).getHeight() << 1, x, y) && getTablesUnlocked() >= 3) {
            SoundManager.getInstance().playSound(3);
            selectionId = 6;
            // Example: with three tables unlocked, table 4 gives 6 < 6, which is false, so the tap
            // goes to the unlock price check instead of a walk. Once four are unlocked, the same
            // tap walks the hero to the table.
            if (selectionId < getTablesUnlocked() + 3) {
                taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[3]));
                hero.setState(1);
            } else {
                if (!Constants.isInAppPurchaseBuild) {
                    if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(190));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(false);
                        lbl1.setSkipParentWrapSizeCalc(true);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }
                } else {

                    if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(191));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(true);
                        lbl1.setSkipParentWrapSizeCalc(false);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }

                }
            }
        } else if ((getTableWithID(5) != null) && Util.isInRect(getTableWithID(5).getX(), getTableWithID(5).getY() - (getTableWithID(5).getHeight() >> 1),
                getTableWithID(5).getWidth(), getTableWithID(5).getHeight() << 1, x, y) && getTablesUnlocked() >= 4) {
            SoundManager.getInstance().playSound(3);
            selectionId = 7;
            if (selectionId < getTablesUnlocked() + 3) {
                taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[4]));
                hero.setState(1);
            } else {
                if (!Constants.isInAppPurchaseBuild) {
                    if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(190));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(false);
                        lbl1.setSkipParentWrapSizeCalc(true);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }
                } else {

                    if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(191));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(true);
                        lbl1.setSkipParentWrapSizeCalc(false);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }
                }
            }
        } else if ((getTableWithID(6) != null) && Util.isInRect(getTableWithID(6).getX(), getTableWithID(6).getY() - (getTableWithID(6).getHeight() >> 1),
                getTableWithID(6).getWidth(), getTableWithID(6).getHeight() << 1, x, y) && getTablesUnlocked() >= 5) {
            SoundManager.getInstance().playSound(3);
            selectionId = 8;
            if (selectionId < getTablesUnlocked() + 3) {
                taskQueue.addTask(heroGraph.getNodeWithID(Constants.NODE_IDS_FOR_USER[5]));
                hero.setState(1);
            } else {
                if (!Constants.isInAppPurchaseBuild) {
                    if (getTotalIncome() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) * 10) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " ~");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(190));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(false);
                        lbl1.setSkipParentWrapSizeCalc(true);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }
                } else {

                    if (getTotalGems() > (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1])) {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2);
                        lbl.setText(RestaurantCanvas.getTextWithId(202) + " " + (Constants.TABLE_UNLOCKED_COUNT_UPGRADES[this.tableVector.size() - 1]) + " `");
                        setState(9);
                        com.garlevel.miniframework.Util.reallignContainer(confirmContainer);
                    } else {
                        MultilineTextControl lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3);
                        lbl.setText(RestaurantCanvas.getTextWithId(191));
                        lbl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                        lbl.setVisible(false);
                        lbl.setSkipParentWrapSizeCalc(true);
                        TextControl lbl1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                        lbl1.setVisible(true);
                        lbl1.setSkipParentWrapSizeCalc(false);
                        TextControl lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                        lbl2.setVisible(false);
                        lbl2.setSkipParentWrapSizeCalc(true);
                        CustomControl control = (CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14);
                        control.setVisible(false);
                        control.setSkipParentWrapSizeCalc(true);
                        ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                        scrollableContainer.disablePaintConrnerPng();
                        lbl2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                        lbl2.setFont(Constants.gTitleFont);
                        lbl2.setSelectionFont(Constants.gTitleFont);
                        lbl2.setPallate(6);
                        lbl2.setSelectionPallate(6);
                        lbl2.setText(RestaurantCanvas.getTextWithId(134));
                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                        setState(7);
                    }

                }
            }
        }
    }

    /**
     * This rebuilds the shared static vSortedEmoticons list from the hero and every guest on each
     * call, then paints in list order, so later entries draw over earlier ones. The list is
     * emptied first so repeated calls do not pile up duplicates.
     */
    private void sortAndPaintVector(Canvas canvas, Paint paint) {
        if (!BinaryInsertionSort.vSortedEmoticons.isEmpty()) {
            BinaryInsertionSort.vSortedEmoticons.removeAllElements();
        }

        // BinaryInsertionSort decides where each object lands. The hero is inserted first, then
        // the guests in guestVector order.
        BinaryInsertionSort.binaryInsertion(hero);

        for (int chooseNumberCounter = 0; chooseNumberCounter < guestVector.size(); chooseNumberCounter++) {
            BinaryInsertionSort.binaryInsertion((Guest) guestVector
                    .elementAt(chooseNumberCounter));
        }

        for (int chooseNumberCounter = 0; chooseNumberCounter < BinaryInsertionSort.vSortedEmoticons.size(); chooseNumberCounter++) {
            YPositionar object = (YPositionar) BinaryInsertionSort.vSortedEmoticons
                    .elementAt(chooseNumberCounter);
            // Only the hero and guests are inserted, so anything that is not a Guest is treated as
            // the Hero. Guests are painted with this controller passed in, while the hero is not.
            if (object instanceof Guest) {
                ((Guest) object).paintObject(canvas, paint, this);
            } else {
                ((Hero) object).paintObject(canvas, paint);
            }
        }
    }

    /**
     * The counter runs from 0 to 20. On the call after it reaches 20, it resets to 0 and clears
     * every BLINK_DISH flag. Starting from 0, that is 20 increments and a reset on the 21st call,
     * so a flag set elsewhere stays on for at most 21 calls.
     */
    public void blinkLogic() {
        if (blinkCount < 20) {
            blinkCount++;
        } else {
            blinkCount = 0;
            for (int i = 0; i < Constants.BLINK_DISH.length; i++) {
                Constants.BLINK_DISH[i] = false;
            }
        }
    }
}
