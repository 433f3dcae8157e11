package com.garlevel.restauranttycoon;
import android.content.Intent;
import android.net.Uri;
import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.io.ByteArrayInputStream;

/**
 * Drives the dish and upgrade menu shown between days. It loads the menu step by step, fills in
 * prices, stock and tutorial locks, and handles button taps: buying dish stock, requesting unlocks
 * and upgrades (which then wait for confirmation in state 9), and leaving or starting the day.
 */
public class RestaurantController implements EffectListener {

    /**
     * Record key under which the 2-byte recommendation count is stored.
     */
    public static String RECOMMENDED = "RECOMMENDED";

    /**
     * Cleared whenever the start button (control 36) is pressed.
     */
    boolean canChangePrice;
    /**
     * Shared confirmation popup. Its control 2 takes the question for the item recorded in
     * controlId.
     */
    ScrollableContainer confirmContainer;
    /**
     * Id of the upgrade or unlock button waiting for confirmation in state 9. It is set only when
     * the player can afford the item.
     */
    int controlId;
    /**
     * Screen position of the purchase effect, taken from the stock label of the dish just bought.
     * It is updated only while isDecrementEffectover is true.
     */
    int effect_X;
    int effect_Y;
    ScrollableContainer menuContainer;
    /**
     * Shared message popup. Each caller rewrites its text and the visibility of its optional parts
     * before showing it with state 7.
     */
    ScrollableContainer notEnough;
    Effect recomondedEffect;
    /**
     * True when no purchase effect is running, so the next purchase may capture a new position.
     */
    boolean isDecrementEffectover = true;
    /** Total money invested in buying in a session.if cancel then money will be refuned*/
    int moneyInvestedBuyingDish = 0;
    /**
     * Set when the start button is pressed with no dish stock at all.
     */
    boolean stockNotBaught = false;
    int loadingCounter = 0;

    boolean showTableBuyEffect = false;
    int totalDishServed = 0;
    int recommendationCounter = 0;
    /**
     * The recommendation appears only once recommendationCounter has reached this value.
     */
    int maxRecomendationCounter = 2;
    /**
     * A control id inside menuContainer to highlight, or -1 for none.
     */
    int recomendedUpgradeIndex = -1;
    EffectGroup winEffectGrroup;

    /**
     * Staged loader for the dish menu screen. Each call runs only the step picked by
     * loadingCounter and then advances it by one (see the last line), so a full load takes one
     * call per step. Steps 21 and 22 and anything past 25 fall to default and do nothing. The menu
     * only becomes usable after step 19, and step 25 leaves the loading state. Starting another
     * load needs loadingCounter back at 0.
     */
    private void loadMenu() {
        switch (loadingCounter) {
            case 0:
                try {
                    // 2 byte from backup for recomondation count
                    byte[] data = Util.getRmsData(RECOMMENDED);
                    if (data != null) {
                        ByteArrayInputStream is = new ByteArrayInputStream(data);
                        recommendationCounter = com.garlevel.miniframework.Util.readInt(is, 2);
                        is.close();
                    } else {
                        recommendationCounter = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Per-session purchase total. It must start at 0 on every load, because control 35
                // refunds the whole of it.
                moneyInvestedBuyingDish = 0;
                // Per-dish walk-out counters start from zero on every menu load.
                Constants.COUNT_DISH_1_WALK_OUT = 0;
                Constants.COUNT_DISH_2_WALK_OUT = 0;
                Constants.COUNT_DISH_3_WALK_OUT = 0;
                Constants.COUNT_DISH_4_WALK_OUT = 0;

                // Loaded in step 0 because step 19 assigns DISABLE_BUTTON's image to every
                // maxed-out upgrade button.
                Constants.DISABLE_BUTTON.loadImage();// as it is used in lots of dissable buttons in this screen

                // Dish-served count restarts with each menu load.
                totalDishServed = 0;
                resetAllArrays();
                // winEffectGrroup must be assigned before step 0 runs, or this throws. Effect 4 of
                // the group is reset so that the highlight starts from its first frame.
                recomondedEffect = winEffectGrroup.getEffect(4);
                recomondedEffect.reset();
                recomendedUpgradeIndex = -1;
                // getRecommendatedUpgradeIndex returns a control id inside menuContainer (it is
                // passed to findControl in step 19), with -1 meaning nothing to highlight. It is
                // first reset to -1 so a stale id from a previous load cannot leak through.
                recomendedUpgradeIndex = Constants.getRecommendatedUpgradeIndex(this);

                // The recommendation only survives once recommendationCounter has reached
                // maxRecomendationCounter (2). The day-4 override below runs after this test, so
                // it cannot restore an index cleared during this same load. It only affects the
                // stored counter value from here on.
                if (recommendationCounter < maxRecomendationCounter) {
                    recomendedUpgradeIndex = -1;
                }
                if (getCurrenntDay() == 4) {
                    recommendationCounter = maxRecomendationCounter;
                }

                break;
            case 1:
                // Font slots 0 and 2 both use gfont. This must be set before step 19 builds the
                // menu.
                ResourceManager.getInstance().setFontResource(0, Constants.gfont);
                ResourceManager.getInstance().setFontResource(2, Constants.gfont);
                break;
            case 2:
                // Image loading is split across steps 2–15, a few images per call.
                Constants.RECOMMENDED_IMAGE.loadImage();
                Constants.BUY_BUTTON_S.loadImage();
                Constants.LOCK.loadImage();
                break;
            case 3:
                Constants.XP_BOX.loadImage();
                Constants.BUY_BUTTON_PRESS_s.loadImage();
                Constants.COIN_BOX.loadImage();
                Constants.TAB_BLUE.loadImage();
                Constants.HAND_IMAGE.loadImage();
                break;

            case 4:
                Constants.TAB_WHITE.loadImage();
                Constants.TAB_GREEN.loadImage();
                Constants.DISH_1.loadImage();
                Constants.DISH_2.loadImage();
                break;

            case 5:
                Constants.DISH_3.loadImage();
                Constants.DISH_4.loadImage();
                break;

            case 6:
                Constants.DISH_1_S.loadImage();
                break;

            case 7:
                Constants.DISH_2_S.loadImage();
                Constants.DISH_3_S.loadImage();

                break;

            case 8:
                Constants.DISH_4_S.loadImage();
                Constants.ICON_CHAIR_1.loadImage();
                Constants.ICON_FRIEEZ_1.loadImage();
                break;

            case 9:
                Constants.ICON_FOUNTAIN_1.loadImage();
                Constants.ICON_PAINTING_1.loadImage();
                Constants.ICON_TREES_1.loadImage();
                break;

            case 10:
                Constants.ICON_STAGE_1.loadImage();
                Constants.ICON_STAGE_2.loadImage();
                Constants.ICON_WALL_1.loadImage();
                Constants.ICON_COUNTER_1.loadImage();
                break;

            case 11:
                Constants.ICON_CHAIR_2.loadImage();
                Constants.ICON_FRIEEZ_2.loadImage();
                break;

            case 12:
                Constants.ICON_TREES_2.loadImage();
                Constants.ICON_WALL_2.loadImage();
                Constants.ICON_COUNTER_2.loadImage();
                break;

            case 13:
                Constants.ICON_CHAIR_3.loadImage();
                Constants.ICON_FRIEEZ_3.loadImage();
                Constants.ICON_WALL_3.loadImage();
                break;

            case 14:
                Constants.ICON_COUNTER_3.loadImage();
                Constants.ICON_CHAIR_4.loadImage();
                Constants.ICON_WALL_4.loadImage();
                break;

            case 15:
                Constants.ICON_COUNTER_4.loadImage();
                Constants.ICON_CHAIR_5.loadImage();
                Constants.ICON_CHAIR_6.loadImage();
                Constants.ICON_WALL_5.loadImage();
                Constants.ICON_COUNTER_5.loadImage();
                Constants.GEM_IMAGE.loadImage();
                break;

            case 16:

                // Steps 16–18 read getImage() from the images loaded in steps 2–15, so they must
                // stay after them. The slot numbers are the ids the menu layout uses. Slots 13 and
                // 24 both hold ICON_CHAIR_1.
                ResourceManager.getInstance().setImageResource(1, Constants.BUY_BUTTON.getImage());
                ResourceManager.getInstance().setImageResource(2, Constants.BUY_BUTTON_PRESS.getImage());
                ResourceManager.getInstance().setImageResource(3, Constants.BUY_BUTTON_S.getImage());
                ResourceManager.getInstance().setImageResource(4, Constants.BUY_BUTTON_PRESS_s.getImage());
                ResourceManager.getInstance().setImageResource(5, Constants.COIN_BOX.getImage());
                ResourceManager.getInstance().setImageResource(8, Constants.DISH_1.getImage());
                ResourceManager.getInstance().setImageResource(9, Constants.DISH_2.getImage());
                ResourceManager.getInstance().setImageResource(10, Constants.DISH_3.getImage());
                ResourceManager.getInstance().setImageResource(11, Constants.DISH_4.getImage());
                ResourceManager.getInstance().setImageResource(13, Constants.ICON_CHAIR_1.getImage());
                break;

            case 17:
                ResourceManager.getInstance().setImageResource(16, Constants.B_BUTTON.getImage());
                ResourceManager.getInstance().setImageResource(17, Constants.B_BUTTON_PRESS.getImage());
                ResourceManager.getInstance().setImageResource(18, Constants.DISH_1_S.getImage());
                ResourceManager.getInstance().setImageResource(19, Constants.DISH_2_S.getImage());
                ResourceManager.getInstance().setImageResource(20, Constants.DISH_3_S.getImage());
                ResourceManager.getInstance().setImageResource(21, Constants.DISH_4_S.getImage());

                break;

            case 18:

                ResourceManager.getInstance().setImageResource(23, Constants.ICON_FRIEEZ_1.getImage());
                ResourceManager.getInstance().setImageResource(24, Constants.ICON_CHAIR_1.getImage());
                ResourceManager.getInstance().setImageResource(25, Constants.ICON_FOUNTAIN_1.getImage());
                ResourceManager.getInstance().setImageResource(26, Constants.ICON_TREES_1.getImage());
                ResourceManager.getInstance().setImageResource(27, Constants.ICON_PAINTING_1.getImage());
                ResourceManager.getInstance().setImageResource(28, Constants.ICON_STAGE_1.getImage());
                ResourceManager.getInstance().setImageResource(29, Constants.ICON_WALL_1.getImage());
                ResourceManager.getInstance().setImageResource(30, Constants.ICON_COUNTER_1.getImage());

                ResourceManager.getInstance().setImageResource(31, Constants.TAB_BLUE.getImage());
                ResourceManager.getInstance().setImageResource(33, Constants.TAB_WHITE.getImage());
                ResourceManager.getInstance().setImageResource(32, Constants.TAB_GREEN.getImage());
                ResourceManager.getInstance().setImageResource(34, Constants.XP_BOX.getImage());
                ResourceManager.getInstance().setImageResource(35, Constants.GEM_IMAGE.getImage());
                ResourceManager.getInstance().setPNGBoxResource(0, RestaurantCanvas.PngBoxpinkBorder);
                ResourceManager.getInstance().setPNGBoxResource(1, RestaurantCanvas.PngBoxOrange);
                ResourceManager.getInstance().setPNGBoxResource(2, RestaurantCanvas.pngBoxWhite);
                break;

            case 19:
                try {
                // Must come after steps 1–18, which register the fonts, images and PNG boxes that
                // the layout draws with. Everything from here to the event handler runs in one
                // call, and any exception ends step 19 with only a printed trace.
                menuContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/dishMenue.menuex", GameActivity.getInstance()), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);

                TextControl greenTabButton1 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 40);
                greenTabButton1.setText(RestaurantCanvas.getTextWithId(163));
                greenTabButton1.setPallate(9);

                TextControl greenTabButton2 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 18);
                greenTabButton2.setText(RestaurantCanvas.getTextWithId(163));
                greenTabButton2.setPallate(9);

                TextControl shareButtonTabButton = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 46);
                shareButtonTabButton.setText(RestaurantCanvas.getTextWithId(164));
                shareButtonTabButton.setPallate(9);

                TextControl shareButtonTabButton2 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 58);
                shareButtonTabButton2.setText(RestaurantCanvas.getTextWithId(164));
                shareButtonTabButton2.setPallate(9);

                TextControl greenTabButton3 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 100);
                greenTabButton3.setText(RestaurantCanvas.getTextWithId(166));
                greenTabButton3.setPallate(9);

                TextControl greenTabButton4 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 70);
                greenTabButton4.setText(RestaurantCanvas.getTextWithId(166));
                greenTabButton4.setPallate(9);

                TextControl xpbarButton = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 64);
                xpbarButton.setText(RestaurantCanvas.getTextWithId(165));
                xpbarButton.setPallate(9);

                MultilineTextControl xpbarbutton2 = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 185);
                xpbarbutton2.setText(RestaurantCanvas.getTextWithId(165));
                xpbarbutton2.setPallate(9);

                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 42)).setText(RestaurantCanvas.getTextWithId(149));
                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 48)).setText(RestaurantCanvas.getTextWithId(149));
                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 54)).setText(RestaurantCanvas.getTextWithId(149));
                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 102)).setText(RestaurantCanvas.getTextWithId(149));

                //If second stage purchased then show that stage otherwise normal   
                if (getUpgrades()[5] != 0) {
                    ((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 172)).setIcon(Constants.ICON_STAGE_2.getImage());
                }

                // upgrades[9] is dish 2. While it is 0, its row shows the unlock price and hides
                // the per-unit cost label.
                if (getUpgrades()[9] == 0) { // second dish not unlocked yet
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 281)).setText(RestaurantCanvas.getTextWithId(102));
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 48)).setText(RestaurantCanvas.getTextWithId(69) + "\n" + (Constants.DISH_2_UNLOCKED_COUNT_UPGRADES[0] / 10) + " ~");
                    ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 55)).setVisible(false);
                    TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 280));
                    cost.setVisible(false);
                    // Hiding needs all three changes: invisible, excluded from the parent's wrap
                    // size, and width weight -1, so the row collapses. The show branch must
                    // reverse all three (weight back to 100), or the row keeps its collapsed or
                    // expanded size.
                    cost.setSkipParentWrapSizeCalc(true);
                    cost.setWidthWeight(-1);
                } else {
                    ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 55)).setVisible(true);
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 281)).setText(RestaurantCanvas.getTextWithId(103));
                    TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 280));
                    cost.setText(RestaurantCanvas.getTextWithId(66) + ": 2 ~");
                    cost.setPallate(13);
                    cost.setSelectionPallate(13);
                    cost.setVisible(true);
                    cost.setSkipParentWrapSizeCalc(false);
                    cost.setWidthWeight(100);
                }

                // This block fills the dish 3 row but keys on dish 2 first. While dish 2 is
                // locked, dish 3 only shows text 107 and a placeholder. Only after dish 2 is
                // unlocked does the dish 3 unlock price or unit cost appear.
                if (getUpgrades()[9] <= 0) { // second dish not unlocked yet
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 285)).setText(RestaurantCanvas.getTextWithId(107));
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 54)).setText(";   ");
                    ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 61)).setVisible(false);
                    TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 284));
                    cost.setVisible(false);
                    cost.setSkipParentWrapSizeCalc(true);
                    cost.setWidthWeight(-1);
                } else {
                    if (getUpgrades()[10] == 0) {// third dish not unlocked yet
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 285)).setText(RestaurantCanvas.getTextWithId(105));
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 101)).setText(RestaurantCanvas.getTextWithId(106));
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 54)).setText(RestaurantCanvas.getTextWithId(69) + "\n" + (Constants.DISH_3_UNLOCKED_COUNT_UPGRADES[0] / 10) + " ~");
                        ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 61)).setVisible(false);
                        TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 284));
                        cost.setVisible(false);
                        cost.setSkipParentWrapSizeCalc(true);
                        cost.setWidthWeight(-1);
                        // Control 288 belongs to the dish 4 row. It is hidden here as well, and
                        // the dish 4 block below sets it again based on upgrades[10] and
                        // upgrades[11].
                        TextControl tf = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 288);
                        tf.setVisible(false);
                        tf.setSkipParentWrapSizeCalc(true);
                        tf.setWidthWeight(-1);

                    } else {
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 285)).setText(RestaurantCanvas.getTextWithId(103));
                        ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 61)).setVisible(true);
                        TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 284));
                        cost.setText(RestaurantCanvas.getTextWithId(66) + ": 5 ~");
                        cost.setPallate(13);
                        cost.setSelectionPallate(13);
                        cost.setVisible(true);
                        cost.setSkipParentWrapSizeCalc(false);
                        cost.setWidthWeight(100);
                    }
                }

                // Dish 4 row, gated on dish 3 in the same way that dish 3 is gated on dish 2.
                if (getUpgrades()[10] <= 0) {// third dish not unlocked yet
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 101)).setText(RestaurantCanvas.getTextWithId(106));
                    ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 102)).setText(";   ");
                    ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 67)).setVisible(false);
                    TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 288));
                    cost.setVisible(false);
                    cost.setSkipParentWrapSizeCalc(true);
                    cost.setWidthWeight(-1);
                } else {
                    if (getUpgrades()[11] == 0) {// fourth dish not unlocked yet
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 101)).setText(RestaurantCanvas.getTextWithId(108));
                        MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 102);
                        // Normal builds price the dish 4 unlock in coins, shown divided by 10 with
                        // "~". In-app-purchase builds price it in gems, shown undivided with "`",
                        // matching the gem check in case 292.
                        if (!Constants.isInAppPurchaseBuild) {
                            tf.setText(RestaurantCanvas.getTextWithId(69) + "\n" + (Constants.DISH_4_UNLOCKED_COUNT_UPGRADES[0] / 10) + " ~");
                        } else {
                            tf.setText(RestaurantCanvas.getTextWithId(69) + "\n" + (Constants.DISH_4_UNLOCKED_COUNT_UPGRADES_GEMS[0]) + " `");
                        }
                        ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 67)).setVisible(false);
                        TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 288));
                        cost.setVisible(false);
                        cost.setSkipParentWrapSizeCalc(true);
                        cost.setWidthWeight(-1);

                    } else {
                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 101)).setText(RestaurantCanvas.getTextWithId(103));
                        ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 67)).setVisible(true);
                        TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 288));
                        cost.setText(RestaurantCanvas.getTextWithId(66) + ": 10 ~");

                        cost.setPallate(13);
                        cost.setSelectionPallate(13);
                        cost.setVisible(true);
                        cost.setSkipParentWrapSizeCalc(false);
                        cost.setWidthWeight(100);
                    }
                }

                //Update Curent Income
                TextControl incomeTf = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                incomeTf.setPallate(9);
                // Income is kept in tenths and shown with one decimal place. For example, 1234
                // shows as "123.4".
                incomeTf.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);

                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 231)).setPallate(9);
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 231)).setText(ShopSerialize.getTOTAL_GEMS() + "");

                //Set the cost rate of all the uspgrades            
                TextControl tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 25));
                // Normal builds show every upgrade priced in coins. The array index is the current
                // level of the item, so each price table needs at least as many entries as its
                // cap. Caps: fridge 3, table 6, fountain 1, garden 2, counter 5, painting 1,
                // musicians 2, tiles 5. At the cap the button gets the disabled image and text 109
                // instead of a price.
                if (!Constants.isInAppPurchaseBuild) {
                    if (getUpgrades()[1] < 3) {
                        // Prices are kept in tenths and shown as whole units with the remainder
                        // dropped. For example, 1255 shows as "125 ~".
                        tableCost.setText((Constants.FIDGE_UPGRADES[getUpgrades()[1]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 75));
                    if (getUpgrades()[0] < 6) {
                        tableCost.setText((Constants.TABLE_UPGRADES[getUpgrades()[0]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 78));
                    if (getUpgrades()[2] < 1) {
                        tableCost.setText((Constants.FOUNTAIN_UPGRADES[getUpgrades()[2]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 81));
                    if (getUpgrades()[3] < 2) {
                        tableCost.setText((Constants.GARDEN_UPGRADES[getUpgrades()[3]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 183));
                    if (getUpgrades()[7] < 5) {
                        tableCost.setText((Constants.COUNTER_UPGRADES[getUpgrades()[7]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 133));
                    if (getUpgrades()[4] < 1) {
                        tableCost.setText((Constants.PAINTING_UPGRADES[getUpgrades()[4]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 136));
                    if (getUpgrades()[5] < 2) {
                        tableCost.setText((Constants.MUSICIANS_UPGRADES[getUpgrades()[5]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 139));
                    if (getUpgrades()[6] < 5) {
                        tableCost.setText((Constants.TILES_UPGRADES[getUpgrades()[6]] / 10) + " ~");
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }
                } else {
                    //Set the cost rate of all the uspgrades            
                    if (getUpgrades()[1] < 3) {
                        // tableCost still points at control 25 from the lookup above, so the
                        // fridge label is written here without a second findControl. Keep that
                        // lookup ahead of this branch.
                        if (Constants.FIDGE_UPGRADES_TYPES[getUpgrades()[1]] == 0) {
                            tableCost.setText((Constants.FIDGE_UPGRADES[getUpgrades()[1]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.FIDGE_UPGRADES_GEMS[getUpgrades()[1]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 75));
                    if (getUpgrades()[0] < 6) {
                        if (Constants.TABLE_UPGRADES_TYPES[getUpgrades()[0]] == 0) {
                            tableCost.setText((Constants.TABLE_UPGRADES[getUpgrades()[0]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.TABLE_UPGRADES_GEMS[getUpgrades()[0]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 78));
                    if (getUpgrades()[2] < 1) {
                        if (Constants.FOUNTAIN_UPGRADES_TYPES[getUpgrades()[2]] == 0) {
                            tableCost.setText((Constants.FOUNTAIN_UPGRADES[getUpgrades()[2]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.FOUNTAIN_UPGRADES_GEMS[getUpgrades()[2]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 81));
                    if (getUpgrades()[3] < 2) {
                        if (Constants.GARDEN_UPGRADES_TYPES[getUpgrades()[3]] == 0) {
                            tableCost.setText((Constants.GARDEN_UPGRADES[getUpgrades()[3]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.GARDEN_UPGRADES_GEMS[getUpgrades()[3]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 183));
                    if (getUpgrades()[7] < 5) {
                        if (Constants.COUNTER_UPGRADES_TYPES[getUpgrades()[7]] == 0) {
                            tableCost.setText((Constants.COUNTER_UPGRADES[getUpgrades()[7]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.COUNTER_UPGRADES_GEMS[getUpgrades()[7]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 133));
                    if (getUpgrades()[4] < 1) {
                        if (Constants.PAINTING_UPGRADES_TYPES[getUpgrades()[4]] == 0) {
                            tableCost.setText((Constants.PAINTING_UPGRADES[getUpgrades()[4]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.PAINTING_UPGRADES_GEMS[getUpgrades()[4]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 136));
                    if (getUpgrades()[5] < 2) {
                        if (Constants.MUSICIANS_UPGRADES_TYPES[getUpgrades()[5]] == 0) {
                            tableCost.setText((Constants.MUSICIANS_UPGRADES[getUpgrades()[5]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.MUSICIANS_UPGRADES_GEMS[getUpgrades()[5]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }

                    tableCost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 139));
                    if (getUpgrades()[6] < 5) {
                        if (Constants.TILES_UPGRADES_TYPES[getUpgrades()[6]] == 0) {
                            tableCost.setText((Constants.TILES_UPGRADES[getUpgrades()[6]] / 10) + " ~");
                        } else {
                            tableCost.setText((Constants.TILES_UPGRADES_GEMS[getUpgrades()[6]] / 10) + " `");
                        }
                    } else {
                        tableCost.setSelectionBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setBgImage(Constants.DISABLE_BUTTON.getImage());
                        tableCost.setText(RestaurantCanvas.getTextWithId(109));
                    }
                }

                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 106)).setText("" + Constants.DISH_COUNT[Constants.DISH_1_ID]);
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 141)).setText(Constants.DISH_COUNT[Constants.DISH_2_ID]+ "");
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 143)).setText(Constants.DISH_COUNT[Constants.DISH_3_ID]+ "");
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 147)).setText((Constants.DISH_COUNT[Constants.DISH_4_ID]) + "");
                disableDishes();
                setTexts();
                try {
                    // An exception here is printed and swallowed, so the rest of step 19 still
                    // runs and the screen can open without those icons.
                    loadIcons();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                enableDishContainers();

                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 35);
                tf1.setFont(Constants.gTitleFont);
                tf1.setSelectionFont(Constants.gTitleFont);
                tf1.setPallate(6);
                tf1.setSelectionPallate(6);
                tf1.setText(RestaurantCanvas.getTextWithId(63));

                tf1.setFont(Constants.gTitleFont);
                tf1.setSelectionFont(Constants.gTitleFont);
                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36);

                tf2.setPallate(6);
                tf2.setSelectionPallate(6);
                tf2.setText(RestaurantCanvas.getTextWithId(64));

                // With fewer than 2 dishes unlocked, scrolling of container 6 is turned off. Both
                // branches set the same scroll type, and only the disable flag differs.
                if (getDishUnlockedCount() < 2) {
                    ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 6);
                    scontainer.setScrollType(2);
                    scontainer.setDisableScroll(true);
                } else {
                    ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 6);
                    scontainer.setScrollType(2);
                    scontainer.setDisableScroll(false);
                }

                TabPane tp1 = ((TabPane) com.garlevel.miniframework.Util.findControl(menuContainer, 3));
                tp1.getTabButton().setFont(Constants.gTitleFont);
                tp1.setPallet(6);
                tp1.setSelectionPallet(6);
                tp1.getTabButton().setHighlightPallet(6);
                tp1.setText(RestaurantCanvas.getTextWithId(65));

                tp1 = ((TabPane) com.garlevel.miniframework.Util.findControl(menuContainer, 5));
                tp1.getTabButton().setFont(Constants.gTitleFont);
                tp1.setPallet(6);
                tp1.setSelectionPallet(6);
                tp1.getTabButton().setHighlightPallet(6);
                tp1.setText(RestaurantCanvas.getTextWithId(66));

                tp1 = ((TabPane) com.garlevel.miniframework.Util.findControl(menuContainer, 7));
                tp1.getTabButton().setFont(Constants.gTitleFont);
                tp1.setPallet(6);
                tp1.setSelectionPallet(6);
                tp1.getTabButton().setHighlightPallet(6);
                tp1.setText(RestaurantCanvas.getTextWithId(67));

                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 41)).setText(RestaurantCanvas.getTextWithId(103));
                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 42)).setText(RestaurantCanvas.getTextWithId(149));

                {
                    TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 277));
                    cost.setText(RestaurantCanvas.getTextWithId(66) + ": 1 ~");
                    cost.setPallate(13);
                    cost.setSelectionPallate(13);
                    cost.setVisible(true);
                    cost.setSkipParentWrapSizeCalc(false);
                    cost.setWidthWeight(100);
                }

                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 211)).setText(RestaurantCanvas.getTextWithId(22));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 213)).setText(RestaurantCanvas.getTextWithId(14));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 215)).setText(RestaurantCanvas.getTextWithId(26));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 217)).setText(RestaurantCanvas.getTextWithId(28));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 219)).setText(RestaurantCanvas.getTextWithId(31));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 221)).setText(RestaurantCanvas.getTextWithId(33));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 223)).setText(RestaurantCanvas.getTextWithId(36));
                ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 225)).setText(RestaurantCanvas.getTextWithId(41));
                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 232)).setText(RestaurantCanvas.getTextWithId(198));

                // Tutorial gating, checked in order with the first match winning. Day 0 with buy
                // help unseen locks to tab 0. Day 1 with price help unseen and dish 1 priced under
                // 15 locks to tab 1. Day 2 with upgrade help unseen locks to tab 2. Otherwise
                // navigation is free.
                if (getCurrenntDay() == 0 && ShopSerialize.isHELP_BUY_DISH_SHOWN() == false) {
                    TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                    tabControl.setBlockTapPaneNavigation(true);
                    tabControl.setSelectedIndex(0);

                    ((Container) com.garlevel.miniframework.Util.findControl(menuContainer, 43)).setSelectable(false);
                    TextControl dishTF = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36);
                    dishTF.setSelectable(false);
                    ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 4);
                    scontainer.setScrollType(2);
                    scontainer.setDisableScroll(true);
                } else if ((getCurrenntDay() == 1 && ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN() == false) && getDishPrice()[Constants.DISH_1_ID] < 15) {
                    TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                    tabControl.setBlockTapPaneNavigation(true);
                    tabControl.setSelectedIndex(1);

                    // Inside this branch the dish 1 price is already under 15, so this reduces to:
                    // control 36 is unselectable exactly while the buy-dish help is unseen.
                    if (!(getDishPrice()[Constants.DISH_1_ID] >= 15 || ShopSerialize.isHELP_BUY_DISH_SHOWN() == true)) {
                        ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36)).setSelectable(false);
                    } else {
                        ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36)).setSelectable(true);
                    }

                    ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 4);
                    scontainer.setScrollType(2);
                    scontainer.setDisableScroll(false);

                } else if ((getCurrenntDay() == 2 && ShopSerialize.isHELP_UPGRADES() == false)) {

                    TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                    tabControl.setBlockTapPaneNavigation(true);
                    tabControl.setSelectedIndex(2);

                    // Inside this branch isHELP_UPGRADES() is already false, so this reduces to:
                    // control 36 stays unselectable while upgrades[4] is 0.
                    if (getUpgrades()[4] == 0 && ShopSerialize.isHELP_UPGRADES() == false) {
                        ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36)).setSelectable(false);
                    } else {
                        ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36)).setSelectable(true);
                    }

                    ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 8);
                    scontainer.setScrollType(2);
                    scontainer.setDisableScroll(true);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 25)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 183)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 75)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 78)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 81)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 136)).setSelectable(false);
                    ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 139)).setSelectable(false);
                } else {
                    // Reached on any day once no tutorial branch applies. The day-1 price help is
                    // then marked seen and saved, even if day 1 was never played with it.
                    ShopSerialize.setHELP_INCREASE_DISH_PRICE_SHOWN(true);
                    RestaurantCanvas.saveRms();
                    TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                    tabControl.setBlockTapPaneNavigation(false);
                    tabControl.setSelectedIndex(0);
                }

                // Highlighting runs only for restaurant 0. The scroll target is the Y of the
                // button's fourth ancestor, so this depends on the exact nesting of the menu
                // layout. Adding or removing a wrapper level around upgrade buttons shifts the
                // scrolled position.
                if (recomendedUpgradeIndex != -1 && getRestaurantID() == 0) {
                    TextControl recommendButton = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, recomendedUpgradeIndex);
                    recommendButton.setControlGlowing(true);
                    ScrollableContainer upgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 8);
                    com.garlevel.miniframework.Util.selectControl(recommendButton);
                    System.out.println("------------------ parent id "+ recommendButton.getParent().getParent().getParent().getId());
                    upgradeContainer.setStaticScrolledPos(recommendButton.getParent().getParent().getParent().getParent().getY());
                }
                // Normal builds hide the gem shop entry and drop it from layout sizing. Case 230
                // also ignores taps there unless the build is in-app-purchase.
                if (!Constants.isInAppPurchaseBuild) {
                    ScrollableContainer shopContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 230);
                    shopContainer.setVisible(false);
                    shopContainer.setSkipParentWrapSizeCalc(true);
                }
                // Must run after all text, visibility and width changes above, so that layout uses
                // final sizes. The event handler is attached afterwards.
                com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                menuContainer.setEventManager(new EventManager() {
                    public void event(Event event) {
                        // Only events with id 4 are acted on. All others pass through unhandled.
                        if (event.getEventId() == 4) {
                            switch (event.getSource().getId()) {
                                case 35:
                                    SoundManager.getInstance().playSound(3);
                                    unloadMenu();
                                    MultilineTextControl anothertips = ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4));
                                    // A non-zero fridge level (upgrades[1]) picks from
                                    // MENU_LOADING_TIPS_Index. Level 0 picks from
                                    // MENU_LOADING_TIPS_Index_AFTER_FIRDGE.
                                    if (getUpgrades()[1] != 0) {
                                        anothertips.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[Util.getRandomNumber(0, Constants.MENU_LOADING_TIPS_Index.length)]));
                                    } else {
                                        anothertips.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE[Util.getRandomNumber(0, Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE.length)]));
                                    }
                                    com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
                                    RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(7);
                                    // moneyInvestedBuyingDish is every dish purchase made since
                                    // step 0 of this load. Leaving through control 35 adds it all
                                    // back to income before saving. Dish stock counts are not
                                    // touched here.
                                    setTotalIncome(getTotalIncome() + moneyInvestedBuyingDish);
                                    RestaurantCanvas.saveRms();

                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();

                                    break;

                                case 36:
                                    SoundManager.getInstance().playSound(3);
                                    if (!Constants.isInAppPurchaseBuild) {
                                        int count = 0;
                                        for (int i = 0; i < Constants.DISH_COUNT.length; i++) {
                                            count += Constants.DISH_COUNT[i];
                                        }
                                        // Starting the day needs at least one dish in stock across
                                        // all dish types. With stock, the menu is unloaded, saved,
                                        // music stopped and state 0 entered. With none, the "no
                                        // stock" popup is shown and stockNotBaught is set.
                                        if (count > 0) {
                                            unloadMenu();
                                            RestaurantCanvas.saveRms();

                                            SoundManager.getInstance().stopSound();
                                            setState(0);
                                            MultilineTextControl anothertipsTF = ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4));
                                            // Days below the tip table length get the tip for that
                                            // day. Later days pick a tip at random from the same
                                            // table.
                                            if (getCurrenntDay() < Constants.INGAME_LOADING_TIPS_Index.length) {
                                                anothertipsTF.setText(RestaurantCanvas.getTextWithId(Constants.INGAME_LOADING_TIPS_Index[getCurrenntDay()]));
                                            } else {
                                                anothertipsTF.setText(RestaurantCanvas.getTextWithId(Constants.INGAME_LOADING_TIPS_Index[Util.getRandomNumber(0, Constants.INGAME_LOADING_TIPS_Index.length)]));
                                            }
                                            com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
                                        } else {
                                            // With no stock on the day-1 price tutorial, the
                                            // tutorial is abandoned rather than left blocking. Tab
                                            // navigation and scrolling are unlocked again, and the
                                            // help flag is set and saved, so it is not offered
                                            // again.
                                            if ((getCurrenntDay() == 1 && ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN() == false)) {
                                                TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                                                tabControl.setSelectedIndex(0);
                                                tabControl.setBlockTapPaneNavigation(false);
                                                ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 4);
                                                scontainer.setScrollType(2);
                                                scontainer.setDisableScroll(false);
                                                ShopSerialize.setHELP_INCREASE_DISH_PRICE_SHOWN(true);
                                                RestaurantCanvas.saveRms();
                                            }
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(110));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            SoundManager.getInstance().playSound(10);
                                            stockNotBaught = true;
                                            setState(7);
                                        }
                                    } else {
                                        int count = 0;
                                        for (int i = 0; i < Constants.DISH_COUNT.length; i++) {
                                            count += Constants.DISH_COUNT[i];
                                        }
                                        if (count > 0) {
                                            unloadMenu();
                                            RestaurantCanvas.saveRms();

                                            SoundManager.getInstance().stopSound();
                                            // The in-app-purchase branch is the same as the normal
                                            // one, except that the no-stock popup also hides
                                            // controls 16 and 6.
                                            setState(0);
                                            MultilineTextControl anothertipsTF = ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4));
                                            if (getCurrenntDay() < Constants.INGAME_LOADING_TIPS_Index.length) {
                                                anothertipsTF.setText(RestaurantCanvas.getTextWithId(Constants.INGAME_LOADING_TIPS_Index[getCurrenntDay()]));
                                            } else {
                                                anothertipsTF.setText(RestaurantCanvas.getTextWithId(Constants.INGAME_LOADING_TIPS_Index[Util.getRandomNumber(0, Constants.INGAME_LOADING_TIPS_Index.length)]));
                                            }
                                            com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
                                        } else {
                                            if ((getCurrenntDay() == 1 && ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN() == false)) {
                                                TabControl tabControl = (TabControl) com.garlevel.miniframework.Util.findControl(menuContainer, 2);
                                                tabControl.setSelectedIndex(0);
                                                tabControl.setBlockTapPaneNavigation(false);
                                                ScrollableContainer scontainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 4);
                                                scontainer.setScrollType(2);
                                                scontainer.setDisableScroll(false);
                                                ShopSerialize.setHELP_INCREASE_DISH_PRICE_SHOWN(true);
                                                RestaurantCanvas.saveRms();
                                            }
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(110));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            stockNotBaught = true;
                                            SoundManager.getInstance().playSound(10);
                                            setState(7);
                                        }
                                    }

                                    // Leaving price-change mode whenever the start button is
                                    // pressed, whether or not the day actually started.
                                    if (canChangePrice) {
                                        setCanChangePrice(false);
                                    }
                                    // Relayout while keeping the scroll offset: take the backup
                                    // first and restore it after prepareDisplay. prepareDisplay
                                    // alone would reset the list position. The same three calls
                                    // close several cases below.
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();

                                    break;

                                case 139://Tiles
                                    SoundManager.getInstance().playSound(3);
                                    // Level cap for tiles is 5. The early return keeps the level
                                    // from indexing past the end of TILES_UPGRADES and
                                    // TILES_UPGRADES_GEMS. Each upgrade case has its own cap,
                                    // which must match the cap used for its label in step 19.
                                    if (getUpgrades()[6] >= 5) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.TILES_UPGRADES[getUpgrades()[6]]) {
                                            // Only the id of the pressed button is recorded here
                                            // and state 9 is entered. No money or level changes
                                            // until the confirmation is accepted, and the confirm
                                            // handler uses controlId to know which item to buy.
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(127));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        // In in-app-purchase builds each upgrade level has a
                                        // currency type: 0 means coins from TILES_UPGRADES, any
                                        // other value means gems from TILES_UPGRADES_GEMS. The
                                        // same rule is used for every upgrade case below and for
                                        // the button labels in step 19.
                                        if (Constants.TILES_UPGRADES_TYPES[getUpgrades()[6]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.TILES_UPGRADES[getUpgrades()[6]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(127));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            // Gem totals are compared in whole gems while the gem
                                            // price table holds tenths. For example, a table entry
                                            // of 50 needs 5 gems, which is the same "5 `" shown on
                                            // the button.
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.TILES_UPGRADES_GEMS[getUpgrades()[6]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(127));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                case 32:
                                    SoundManager.getInstance().playSound(3);
                                    // Only in-app-purchase builds react. In normal builds this
                                    // just relays out the menu.
                                    if (Constants.isInAppPurchaseBuild) {
                                        setState(12);
                                    }
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();

                                    break;
                                case 230:
                                    SoundManager.getInstance().playSound(3);
                                    if (Constants.isInAppPurchaseBuild) {
                                        RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(18);
                                    }
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();
                                    break;
                                // Opens Constants.clickable_link with an ACTION_VIEW intent, but
                                // only when PriceSetterControl.helpAds is false. Failures are
                                // printed and swallowed (for example, no app able to handle the
                                // link), so the menu stays usable.
                                case 299:
                                    try {
                                        if (PriceSetterControl.helpAds == false) {
                                            Analytics.zeroEvent();
                                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.clickable_link));

                                            GameActivity.getInstance().startActivity(browse);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;

                                case 75://Table
                                    SoundManager.getInstance().playSound(3);
                                    // Table level cap is 6. Going past it would index beyond
                                    // TABLE_UPGRADES and TABLE_UPGRADES_TYPES.
                                    if (getUpgrades()[0] >= 6) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.TABLE_UPGRADES[getUpgrades()[0]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(122));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.TABLE_UPGRADES_TYPES[getUpgrades()[0]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.TABLE_UPGRADES[getUpgrades()[0]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(122));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            // Table gem price check, in whole gems against the
                                            // tenths table. The same rule applies to fountain,
                                            // garden, counter, fridge, painting and musicians.
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.TABLE_UPGRADES_GEMS[getUpgrades()[0]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(122));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                case 78: //Fountain
                                    SoundManager.getInstance().playSound(3);
                                    // Fountain has a single level. Any level of 1 or more means it
                                    // is already owned and the tap is ignored.
                                    if (getUpgrades()[2] >= 1) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.FOUNTAIN_UPGRADES[getUpgrades()[2]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(123));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.FOUNTAIN_UPGRADES_TYPES[getUpgrades()[2]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.FOUNTAIN_UPGRADES[getUpgrades()[2]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(123));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.FOUNTAIN_UPGRADES_GEMS[getUpgrades()[2]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(123));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }
                                    break;

                                case 81: // Garden
                                    SoundManager.getInstance().playSound(3);
                                    // Garden level cap is 2.
                                    if (getUpgrades()[3] >= 2) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.GARDEN_UPGRADES[getUpgrades()[3]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(124));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.GARDEN_UPGRADES_TYPES[getUpgrades()[3]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.GARDEN_UPGRADES[getUpgrades()[3]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(124));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.GARDEN_UPGRADES_GEMS[getUpgrades()[3]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(124));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }
                                    break;

                                case 289:
                                    SoundManager.getInstance().playSound(3);
                                    if (ShopSerialize.TOTAL_INCOME >= Constants.DISH_BASE_PRICE[Constants.DISH_1_ID] * Constants.BUY_COUNT) {
                                        // The day-0 tutorial is checked before any money moves.
                                        // Once dish 1 stock is exactly 2 and the buy-dish help is
                                        // unseen, further buys are refused. Only control 36 stays
                                        // selectable, which forces the player on. The early return
                                        // also skips the scroll-preserving relayout at the end of
                                        // this case.
                                        if (getCurrenntDay() == 0 && (Constants.DISH_COUNT[Constants.DISH_1_ID] == 2) && ShopSerialize.isHELP_BUY_DISH_SHOWN() == false) {
                                            ((Container) com.garlevel.miniframework.Util.findControl(menuContainer, 37)).setSelectable(false);
                                            ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36)).setSelectable(true);
                                            return;
                                        } else {
                                            SoundManager.getInstance().playSound(8);
                                            // Stock, income and the session refund total all move
                                            // by the same amount, base price times BUY_COUNT. For
                                            // example, a base price of 30 with BUY_COUNT 1 takes
                                            // 30 tenths (3.0) off income. The save follows
                                            // straight away, so the purchase persists even if the
                                            // screen is left abruptly.
                                            Constants.DISH_COUNT[Constants.DISH_1_ID] += Constants.BUY_COUNT;
                                            ShopSerialize.TOTAL_INCOME -= Constants.DISH_BASE_PRICE[Constants.DISH_1_ID] * Constants.BUY_COUNT;
                                            moneyInvestedBuyingDish += Constants.DISH_BASE_PRICE[Constants.DISH_1_ID] * Constants.BUY_COUNT;
                                            RestaurantCanvas.saveRms();
                                            TextControl incomeTextControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                                            // Redrawn straight away because TOTAL_INCOME was just
                                            // reduced. The same tenths formatting is used as in
                                            // step 19.
                                            incomeTextControl.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + (ShopSerialize.TOTAL_INCOME % 10));

                                            TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 106));
                                            // Stock counts from 0 to 9 are zero-padded to two
                                            // digits: 7 shows as "07", while 12 shows as "12".
                                            if ((Constants.DISH_COUNT[Constants.DISH_1_ID] / 10) != 0) {
                                                cost.setText(Constants.DISH_COUNT[Constants.DISH_1_ID] + "");
                                            } else {
                                                cost.setText("0" + Constants.DISH_COUNT[Constants.DISH_1_ID]);
                                            }

                                            // The effect position is only captured when no effect
                                            // is running, so rapid purchases do not move an effect
                                            // already in progress. Step 23 of the loader sets the
                                            // flag back to true.
                                            if (isDecrementEffectover) {
                                                setIsDecrementEffectover(false);
                                                effect_X = com.garlevel.miniframework.Util.getActualX(cost);
                                                // The effect anchor is the label's left edge at its
                                                // vertical middle. For example, a label at Y 200
                                                // that is 30 high gives effect_Y 215.
                                                effect_Y = com.garlevel.miniframework.Util.getActualY(cost) + (cost.getHeight() >> 1);
                                            }
                                            // These tutorial branches test exact stock values (1,
                                            // 2, 6, 9, 15) after adding BUY_COUNT. They fire only
                                            // when a purchase lands exactly on that count, so
                                            // changing BUY_COUNT changes which of them can ever
                                            // trigger.
                                            if (getCurrenntDay() == 0 && Constants.DISH_COUNT[Constants.DISH_1_ID] == 1 && ShopSerialize.isHELP_BUY_DISH_SHOWN() == false) {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(117));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(false);
                                                tf1.setSkipParentWrapSizeCalc(true);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            } else if (getCurrenntDay() == 0 && Constants.DISH_COUNT[Constants.DISH_1_ID] == 2 && ShopSerialize.isHELP_BUY_DISH_SHOWN() == false) {
                                                ((Container) com.garlevel.miniframework.Util.findControl(menuContainer, 37)).setSelectable(false);
                                                TextControl dishTF = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 36);
                                                dishTF.setSelectable(true);
                                                dishTF.setSelectable(true);

                                            } else if ((getCurrenntDay() == 1) && Constants.DISH_COUNT[Constants.DISH_1_ID] == 1 && ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN() == false) {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(118));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(false);
                                                tf1.setSkipParentWrapSizeCalc(true);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);

                                            } else if ((!(ShopSerialize.isHELP_REFRIDGERATOR_SHOWN() == true || !(getCurrenntDay() == 1 && Constants.DISH_COUNT[Constants.DISH_1_ID] == 6) && (!(getCurrenntDay() == 2 && Constants.DISH_COUNT[Constants.DISH_1_ID] == 9) && (!(getCurrenntDay() == 3 && Constants.DISH_COUNT[Constants.DISH_1_ID] == 15)))))) {
                                                ShopSerialize.setHELP_REFRIDGERATOR_SHOWN(true);
                                                RestaurantCanvas.saveRms();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(119));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(false);
                                                tf1.setSkipParentWrapSizeCalc(true);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    } else {
                                        ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                        MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                        tf.setVisible(false);
                                        tf.setSkipParentWrapSizeCalc(true);
                                        TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                        tf1.setVisible(true);
                                        tf1.setSkipParentWrapSizeCalc(false);
                                        TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                        tf2.setVisible(false);
                                        tf2.setSkipParentWrapSizeCalc(true);
                                        ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                        ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                        TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                        closeButton.setFont(Constants.gTitleFont);
                                        closeButton.setPallate(6);
                                        closeButton.setSelectionPallate(6);
                                        closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                        ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                        com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                        setState(7);
                                    }
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();

                                    break;

                                case 290:
                                    SoundManager.getInstance().playSound(3);
                                    // Only a value of exactly 1 counts as unlocked here. Any other
                                    // value, including 0, takes the unlock path in the outer else.
                                    // In that path the price is compared against
                                    // DISH_2_UNLOCKED_COUNT_UPGRADES[0] and the purchase itself
                                    // waits for confirmation in state 9.
                                    if (getUpgrades()[9] == 1) {
                                        if (ShopSerialize.TOTAL_INCOME < Constants.DISH_BASE_PRICE[Constants.DISH_2_ID] * Constants.BUY_COUNT) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(true);
                                            tf1.setSkipParentWrapSizeCalc(false);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        } else if (getUpgrades()[9] == 0) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(115));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                            return;
                                        } else {
                                            SoundManager.getInstance().playSound(8);
                                            Constants.DISH_COUNT[Constants.DISH_2_ID] += Constants.BUY_COUNT;
                                            ShopSerialize.TOTAL_INCOME -= Constants.DISH_BASE_PRICE[Constants.DISH_2_ID] * Constants.BUY_COUNT;
                                            moneyInvestedBuyingDish += Constants.DISH_BASE_PRICE[Constants.DISH_2_ID] * Constants.BUY_COUNT;
                                            RestaurantCanvas.saveRms();

                                            TextControl incomeTextControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                                            incomeTextControl.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + (ShopSerialize.TOTAL_INCOME % 10));

                                            TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 141));

                                            if ((Constants.DISH_COUNT[Constants.DISH_2_ID] / 10) != 0) {
                                                cost.setText(Constants.DISH_COUNT[Constants.DISH_2_ID] + "");
                                            } else {
                                                cost.setText("0" + Constants.DISH_COUNT[Constants.DISH_2_ID]);
                                            }
                                            if (isDecrementEffectover) {
                                                setIsDecrementEffectover(false);
                                                effect_X = com.garlevel.miniframework.Util.getActualX(cost);
                                                effect_Y = com.garlevel.miniframework.Util.getActualY(cost) + (cost.getHeight() >> 1);
                                            }

                                        }
                                    } else {
                                        // Dish 2 unlock is priced in coins only, with no gem path,
                                        // and the cost is compared in tenths against TOTAL_INCOME.
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.DISH_2_UNLOCKED_COUNT_UPGRADES[0]) {

                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(116));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(true);
                                            tf1.setSkipParentWrapSizeCalc(false);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    }

                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();
                                    break;

                                case 291:
                                    SoundManager.getInstance().playSound(3);
                                    // As for dish 2: exactly 1 means unlocked and buyable; any
                                    // other value goes to the unlock confirmation path, priced
                                    // from DISH_3_UNLOCKED_COUNT_UPGRADES[0].
                                    if (getUpgrades()[10] == 1) {
                                        if (ShopSerialize.TOTAL_INCOME < Constants.DISH_BASE_PRICE[Constants.DISH_3_ID] * Constants.BUY_COUNT) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(true);
                                            tf1.setSkipParentWrapSizeCalc(false);

                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);

                                        } else if (getUpgrades()[10] == 0) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(113));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(136));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                            return;
                                        } else {
                                            SoundManager.getInstance().playSound(8);

                                            Constants.DISH_COUNT[Constants.DISH_3_ID] += Constants.BUY_COUNT;
                                            ShopSerialize.TOTAL_INCOME -= Constants.DISH_BASE_PRICE[Constants.DISH_3_ID] * Constants.BUY_COUNT;
                                            moneyInvestedBuyingDish += Constants.DISH_BASE_PRICE[Constants.DISH_3_ID] * Constants.BUY_COUNT;
                                            RestaurantCanvas.saveRms();

                                            TextControl incomeTextControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                                            incomeTextControl.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + (ShopSerialize.TOTAL_INCOME % 10));
                                            TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 143));
                                            if ((Constants.DISH_COUNT[Constants.DISH_3_ID] / 10) != 0) {
                                                cost.setText(Constants.DISH_COUNT[Constants.DISH_3_ID] + "");
                                            } else {
                                                cost.setText("0" + Constants.DISH_COUNT[Constants.DISH_3_ID]);
                                            }

                                            if (isDecrementEffectover) {
                                                setIsDecrementEffectover(false);
                                                effect_X = com.garlevel.miniframework.Util.getActualX(cost);
                                                effect_Y = com.garlevel.miniframework.Util.getActualY(cost) + (cost.getHeight() >> 1);
                                            }
                                        }
                                    } else {
                                        // Dish 3 unlock is likewise coins only.
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.DISH_3_UNLOCKED_COUNT_UPGRADES[0]) {

                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(114));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(true);
                                            tf1.setSkipParentWrapSizeCalc(false);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    }
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();
                                    break;

                                case 292:
                                    SoundManager.getInstance().playSound(3);
                                    // As for dish 2: exactly 1 means unlocked. The unlock path
                                    // below charges coins in normal builds and gems in
                                    // in-app-purchase builds.
                                    if (getUpgrades()[11] == 1) {
                                        if (ShopSerialize.TOTAL_INCOME < Constants.DISH_BASE_PRICE[Constants.DISH_4_ID] * Constants.BUY_COUNT) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(true);
                                            tf1.setSkipParentWrapSizeCalc(false);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);

                                        } else if (getUpgrades()[11] == 0) {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(111));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            // Here the layout is realigned before the corner
                                            // drawing is turned off, the reverse of the order used
                                            // elsewhere in this handler.
                                            ScrollableContainer cornerContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10);
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            cornerContainer.disablePaintConrnerPng();
                                            setState(7);
                                            return;
                                        } else {
                                            SoundManager.getInstance().playSound(8);
                                            Constants.DISH_COUNT[Constants.DISH_4_ID] += Constants.BUY_COUNT;
                                            ShopSerialize.TOTAL_INCOME -= Constants.DISH_BASE_PRICE[Constants.DISH_4_ID] * Constants.BUY_COUNT;
                                            moneyInvestedBuyingDish += Constants.DISH_BASE_PRICE[Constants.DISH_4_ID] * Constants.BUY_COUNT;
                                            RestaurantCanvas.saveRms();
                                            TextControl incomeTextControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                                            incomeTextControl.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + (ShopSerialize.TOTAL_INCOME % 10));

                                            TextControl cost = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 147));

                                            if ((Constants.DISH_COUNT[Constants.DISH_4_ID] / 10) != 0) {
                                                cost.setText(Constants.DISH_COUNT[Constants.DISH_4_ID] + "");
                                            } else {
                                                cost.setText("0" + Constants.DISH_COUNT[Constants.DISH_4_ID]);
                                            }
                                            if (isDecrementEffectover) {
                                                setIsDecrementEffectover(false);
                                                effect_X = com.garlevel.miniframework.Util.getActualX(cost);
                                                effect_Y = com.garlevel.miniframework.Util.getActualY(cost) + (cost.getHeight() >> 1);
                                            }
                                        }
                                    } else {
                                        if (!Constants.isInAppPurchaseBuild) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.DISH_4_UNLOCKED_COUNT_UPGRADES[0]) {

                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(112));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(false);
                                                tf1.setSkipParentWrapSizeCalc(true);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            // The gem unlock price is compared without dividing by
                                            // 10, matching how the label in step 19 shows
                                            // DISH_4_UNLOCKED_COUNT_UPGRADES_GEMS[0] with no
                                            // division. Upgrade gem prices, unlike this one, are
                                            // divided by 10.
                                            if (ShopSerialize.getTOTAL_GEMS() >= Constants.DISH_4_UNLOCKED_COUNT_UPGRADES_GEMS[0]) {

                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(112));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }
                                    menuContainer.takeScrollBackup();
                                    com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
                                    menuContainer.restoreScrollBackup();
                                    break;

                                case 183: //Counter
                                    SoundManager.getInstance().playSound(3);
                                    // Counter level cap is 5.
                                    if (getUpgrades()[7] >= 5) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.COUNTER_UPGRADES[getUpgrades()[7]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(121));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();
                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.COUNTER_UPGRADES_TYPES[getUpgrades()[7]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.COUNTER_UPGRADES[getUpgrades()[7]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(121));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.COUNTER_UPGRADES_GEMS[getUpgrades()[7]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(121));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                case 25://fdige
                                    SoundManager.getInstance().playSound(3);
                                    // Fridge level cap is 3.
                                    if (getUpgrades()[1] >= 3) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.FIDGE_UPGRADES[getUpgrades()[1]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(120));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.FIDGE_UPGRADES_TYPES[getUpgrades()[1]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.FIDGE_UPGRADES[getUpgrades()[1]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(120));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.FIDGE_UPGRADES_GEMS[getUpgrades()[1]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(120));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                case 133: //Painting
                                    SoundManager.getInstance().playSound(3);
                                    // Painting has a single level.
                                    if (getUpgrades()[4] >= 1) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.PAINTING_UPGRADES[getUpgrades()[4]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(125));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.PAINTING_UPGRADES_TYPES[getUpgrades()[4]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.PAINTING_UPGRADES[getUpgrades()[4]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(125));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.PAINTING_UPGRADES_GEMS[getUpgrades()[4]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(125));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                case 136://Musician
                                    SoundManager.getInstance().playSound(3);
                                    // Musicians level cap is 2. A non-zero level also switches the
                                    // stage icon to ICON_STAGE_2 in step 19.
                                    if (getUpgrades()[5] >= 2) {
                                        return;
                                    }
                                    if (!Constants.isInAppPurchaseBuild) {
                                        if (ShopSerialize.TOTAL_INCOME >= Constants.MUSICIANS_UPGRADES[getUpgrades()[5]]) {
                                            controlId = event.getSource().getId();
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(126));
                                            setState(9);
                                        } else {
                                            ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                            MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                            tf.setVisible(false);
                                            tf.setSkipParentWrapSizeCalc(true);
                                            TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                            tf1.setVisible(false);
                                            tf1.setSkipParentWrapSizeCalc(true);
                                            TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                            tf2.setVisible(false);
                                            tf2.setSkipParentWrapSizeCalc(true);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                            ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                            ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                            TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                            closeButton.setFont(Constants.gTitleFont);
                                            closeButton.setPallate(6);
                                            closeButton.setSelectionPallate(6);
                                            closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                            com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                            setState(7);
                                        }
                                    } else {
                                        if (Constants.MUSICIANS_UPGRADES_TYPES[getUpgrades()[5]] == 0) {
                                            if (ShopSerialize.TOTAL_INCOME >= Constants.MUSICIANS_UPGRADES[getUpgrades()[5]]) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(126));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(190));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        } else {
                                            if (ShopSerialize.getTOTAL_GEMS() >= (Constants.MUSICIANS_UPGRADES_GEMS[getUpgrades()[5]] / 10)) {
                                                controlId = event.getSource().getId();
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(confirmContainer, 2)).setText(RestaurantCanvas.getTextWithId(126));
                                                setState(9);
                                            } else {
                                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                                MultilineTextControl tf = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                                tf.setVisible(false);
                                                tf.setSkipParentWrapSizeCalc(true);
                                                TextControl tf1 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                                tf1.setVisible(true);
                                                tf1.setSkipParentWrapSizeCalc(false);
                                                TextControl tf2 = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 6);
                                                tf2.setVisible(false);
                                                tf2.setSkipParentWrapSizeCalc(true);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setVisible(false);
                                                ((CustomControl) com.garlevel.miniframework.Util.findControl(notEnough, 14)).setSkipParentWrapSizeCalc(true);
                                                ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(notEnough, 10)).disablePaintConrnerPng();

                                                TextControl closeButton = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                                closeButton.setFont(Constants.gTitleFont);
                                                closeButton.setPallate(6);
                                                closeButton.setSelectionPallate(6);
                                                closeButton.setText(RestaurantCanvas.getTextWithId(134));
                                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                                setState(7);
                                            }
                                        }
                                    }

                                    break;

                                default:

                                    break;
                            }

                        }

                    }
                });

                break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

            case 20:
                // Clears the table purchase effect flag so it is not shown left over from an
                // earlier session.
                showTableBuyEffect = false;
                break;

            case 23:
                // Allows the next dish purchase to capture a fresh effect position.
                setIsDecrementEffectover(true);
                break;

            case 24:
                // Menu music (sound 0, looping) starts only while the user is present.
                if (GameActivity.isUserPresent) {
                    SoundManager.getInstance().playSound(0, true);
                }
                break;

            case 25:
                // The last useful step: leaves the loading state. The counter still advances
                // afterwards, and later calls hit default and do nothing.
                setState(5);
                break;

            default:
                break;
        }
        // The counter advances after every call, including one whose step threw and was only
        // printed. A failed step 19 is therefore not retried, and loading goes on to step 20 with
        // whatever menuContainer state it reached.
        loadingCounter++;
    }

}
