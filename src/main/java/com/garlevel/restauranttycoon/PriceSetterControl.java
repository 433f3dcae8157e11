/*
 * Draws and edits the price of one dish: a price box with a title above it, the current price
 * inside, the difference from the dish's base price below, and minus and plus buttons on either
 * side. The control's id picks the dish (22, 60, 66 and 72 for the first to fourth dish). Every
 * price read and write goes through the restaurant controller reached via RestaurantCanvas, so
 * paint shows whatever the controller currently holds. Key actions and pointer releases call
 * decrement or increment, while pointer presses only set highlight flags that paint turns into the
 * selected button images. On day 1, while the shop's help flag for raising dish prices is unset,
 * paint animates a hand over the first dish's plus button, and increment reconfigures the menu and
 * not-enough screens once that dish reaches 15 tenths.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;

/**
 * Only ids 22, 60, 66 and 72 are handled. Any other id still paints the box, title and buttons,
 * but shows no price, and its buttons change nothing.
 */
public class PriceSetterControl extends CustomControl {
    
    /**
     * Width of the price box in scaled pixels. The plus button is placed past it, and
     * getPreferredWidth adds two button widths to it. It is static and mutable, so every instance
     * shares one value.
     */
    public static int TEXT_WIDTH = Util.getScaleValue(166, Constants.xSCALE);
    /**
     * Written only by paint during the day-1 help. The first dish's control sets it true while its
     * price is under 15, and every other paint in that branch sets it false. Because it is static,
     * its value after a frame is whatever the last price control painted there wrote.
     */
    public static boolean helpAds = false;
    /**
     * Height of the price box. The title sits above it and the difference line below it, which is
     * why getPreferredHeight adds two font heights.
     */
    public static int HEIGHT = Util.getScaleValue(80, Constants.ySCALE);
    /**
     * Gap between the box and the title above it or the difference line below it.
     */
    public static int paddingText = Util.getScaleValue(3, Constants.ySCALE);
    
    /**
     * Highlight flags set by pointerPressed and cleared by every release and key handler. Paint
     * uses them to pick the selected button images.
     */
    boolean  isMinusSelected, isPlusSelected;

    /**
     * Hand animation state. isHandAnim flips each time handReflectCount passes maxHandCount, and
     * handCount is the signed offset added to the hand's y.
     */
    boolean isHandAnim = false;
    int handReflectCount, handCount;
    /**
     * Amount added to handReflectCount on every paint during the help; maxHandCount is where it
     * wraps.
     */
    int handSubtractCount = Util.getScaleValue(3, Constants.xSCALE);
    final int maxHandCount = Util.getScaleValue(20, Constants.xSCALE);

    @Override
    public void paint(Canvas c, Paint p) {
        // The Paint is reset so no earlier style leaks into the box fill, which uses the colour
        // set next.
        p.reset();
        p.setColor(0xff3c0b04);
        // The box's left edge sits at a quarter of the control's width, and the box is centred
        // vertically on paintY.
        int paintX = getWidth() >> 2;
        int paintY = getHeight() >> 1;
        // The hand is anchored just above the control's bottom edge, before the animation offset
        // is added.
        int handY = getHeight() - Util.getScaleValue(5, Constants.ySCALE);

        GraphicsUtil.fillRect(paintX, paintY - (HEIGHT >> 1), TEXT_WIDTH, HEIGHT, c, p);

        // Title text 88 is centred horizontally just above the box. The colour is then switched to
        // 1 for the price line.
        Constants.gfont.setColor(9);
        Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(88), getWidth() >> 1, (paintY - (Constants.gfont.getFontHeight() >> 1) - (HEIGHT >> 1) - paddingText), 272, p);
        Constants.gfont.setColor(1);

        // Prices are kept in tenths and shown as "whole.tenth"
        if (getId()  == 22) {
            // Example: a stored 27 prints as 27/10 + "." + 27%10 = "2.7 ~", centred in the box.
            Constants.gfont.drawString(c, RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_1_ID] / 10 + "." + RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_1_ID] % 10 + " ~", paintX + (TEXT_WIDTH >> 1), paintY, 272, p);
            Constants.gfont.setColor(0);
            // The difference is printed with its sign split off. Java's / and % truncate toward
            // zero, so a raw -3 would print as "0.-3". The else branch negates first: a price of
            // 12 against a base of 15 gives 3, printed as "- 0.3".
            if (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_1_ID]  - Constants.DISH_BASE_PRICE[Constants.DISH_1_ID] >= 0) {
                Constants.gfont.setColor(16);
                Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(89) + " : " + (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_1_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_1_ID])/ 10 + "." + ((RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_1_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_1_ID])% 10) + " ~", (getWidth() >> 1), (HEIGHT >> 1) + paintY + (Constants.gfont.getFontHeight() >> 1) + paddingText, 272, p);

            } else {
                Constants.gfont.setColor(16);
                Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(89) + " : - " + (-(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_1_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_1_ID]))/10+"."+(-(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_1_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_1_ID])%10) + " ~", (getWidth() >> 1), (HEIGHT >> 1) + paintY + (Constants.gfont.getFontHeight() >> 1) + paddingText, 272, p);

            }
        } else if (getId()  == 60) {
            // Same layout for the second dish. This id-to-dish pairing must match the indices used
            // in increment and decrement.
            Constants.gfont.drawString(c, RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_2_ID] / 10 + "." + RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_2_ID] % 10 + " ~", paintX + (TEXT_WIDTH >> 1), paintY, 272, p);
            Constants.gfont.setColor(16);
            if (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_2_ID]  - Constants.DISH_BASE_PRICE[Constants.DISH_2_ID] >= 0) {
                 Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(89) + " : " + (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_2_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_2_ID])/10+"."+(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_2_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_2_ID])%10 + " ~", (getWidth() >> 1), (HEIGHT >> 1) + paintY + (Constants.gfont.getFontHeight() >> 1) + paddingText, 272, p);
            } else {
                Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(89) + " : - " + (-(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_2_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_2_ID]))/10+"."+(-(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_2_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_2_ID])%10) + " ~", (getWidth() >> 1), (HEIGHT >> 1) + paintY + (Constants.gfont.getFontHeight() >> 1) + paddingText, 272, p);
            }
        } else if (getId()  == 66) {
            // Third dish, same format. The negative branch again negates the difference before /
            // and %.
            Constants.gfont.drawString(c, RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_3_ID] / 10 + "." + RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_3_ID] % 10 + " ~", paintX + (TEXT_WIDTH >> 1), paintY, 272, p);
            Constants.gfont.setColor(16);
            if (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_3_ID]  - Constants.DISH_BASE_PRICE[Constants.DISH_3_ID] >= 0) {
                Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(89) + " : " + (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_3_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_3_ID])/10+"."+(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_3_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_3_ID])%10 + " ~", (getWidth() >> 1), (HEIGHT >> 1) + paintY + (Constants.gfont.getFontHeight() >> 1) + paddingText, 272, p);
            } else {
                 Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(89) + " : - " + (-(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_3_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_3_ID]))/10 + "." +(-(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_3_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_3_ID]))%10 + " ~", (getWidth() >> 1), (HEIGHT >> 1) + paintY + (Constants.gfont.getFontHeight() >> 1) + paddingText, 272, p);

            }
        } else if (getId()  == 72) {
            // Fourth dish, same format.
            Constants.gfont.drawString(c, RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_4_ID] / 10 + "." + RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_4_ID] % 10  + " ~", paintX + (TEXT_WIDTH >> 1), paintY, 272, p);
            Constants.gfont.setColor(16);
            if (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_4_ID]  - Constants.DISH_BASE_PRICE[Constants.DISH_4_ID] >= 0) {
                Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(89) + " : " + (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_4_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_4_ID])/10 + "." + ( RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_4_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_4_ID])%10  + " ~", (getWidth() >> 1), (HEIGHT >> 1) + paintY + (Constants.gfont.getFontHeight() >> 1) + paddingText, 272, p);

            } else {
                Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(89) + " : - " +( -(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_4_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_4_ID]))/10 + "." + (-(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_4_ID] - Constants.DISH_BASE_PRICE[Constants.DISH_4_ID]))%10 + " ~", (getWidth() >> 1), (HEIGHT >> 1) + paintY + (Constants.gfont.getFontHeight() >> 1) + paddingText, 272, p);
            }
        }

        // The minus button is centred on the box's left edge. Its selected image shows while a
        // pointer press on the left half is held.
        if (!isMinusSelected)
            GraphicsUtil.drawBitmap(c, Constants.MINUS.getImage(), paintX - (Constants.MINUS.getWidth() >> 1), paintY, 80, p);
        else
            GraphicsUtil.drawBitmap(c, Constants.MINUS_SEL.getImage(), paintX - (Constants.MINUS.getWidth() >> 1), paintY, 80, p);


        // The plus button sits half a button width past the box's right edge. That offset is
        // measured with the minus image's width.
        if (!isPlusSelected)
        GraphicsUtil.drawBitmap(c, Constants.PLUS.getImage(), paintX + TEXT_WIDTH + (Constants.MINUS.getWidth() >> 1), paintY, 80, p);
        else

            GraphicsUtil.drawBitmap(c, Constants.PLUS_SEL.getImage(), paintX + TEXT_WIDTH + (Constants.MINUS.getWidth() >> 1), paintY, 80, p);

        // First-day help: animated hand pointing at the plus button
        if (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCurrenntDay() == 1 && !ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN()) {
            // Example: with a step of 3 and a cap of 20, the count goes 3, 6, ..., 18. Then 21
            // exceeds the cap, so the count resets to 0 and the direction flips.
            if ((handReflectCount += handSubtractCount) > maxHandCount) {
                handReflectCount = 0;
                isHandAnim = !isHandAnim;
            }
            // isHandAnim picks the direction. Over one cycle the hand moves down from handY, and
            // over the next it moves up by the same amounts.
            if (isHandAnim)
                handCount = -handReflectCount;
            else
                handCount = handReflectCount;
            // Only the first dish's control draws the hand, and only while its price is below 15
            // tenths, the threshold increment uses to finish this help step. The hand is centred
            // on the plus button's x.
            if (getId() == 22 &&  RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_1_ID]   < 15) {
                helpAds = true;
                GraphicsUtil.drawBitmap(c, Constants.HAND_IMAGE.getImage(), paintX + TEXT_WIDTH + (Constants.MINUS.getWidth() >> 1) - (Constants.HAND_IMAGE.getWidth() >> 1), handY + handCount, 5, p);
            } else {
                helpAds = false;
            }
        }
    }

    @Override
    public int getPreferredHeight() {
        // Box height plus one font height for the title above it and one for the difference line
        // below it.
        return HEIGHT + (Constants.gfont.getFontHeight() << 1);
    }

    @Override
    public int getPreferredWidth() {
        // Box width plus room for two buttons, measured with the plus image.
        return TEXT_WIDTH + (Constants.PLUS.getWidth() << 1);
    }

    @Override
    public boolean keyPressed(int keyCode, int gameAction) {
        // Action 2 lowers and action 3 raises the price on each press, so both highlights are
        // cleared here. Key input acts at once instead of waiting for a release.
        if (gameAction == 2) {
            isMinusSelected = false;
            isPlusSelected = false;
            decrement();

            return true;
        } else if (gameAction == 3) {
            isMinusSelected = false;
            isPlusSelected = false;
            increment();
            return true;
        }

        return false;
    }

    @Override
    public boolean keyReleased(int keyCode, int gameAction) {
        // Both highlights are cleared on any release. The branches only decide whether the event
        // counts as handled (actions 2 and 3).
        isMinusSelected = false;
        isPlusSelected = false;

        if (gameAction == 2) {
            isMinusSelected = false;
            return true;
        } else if (gameAction == 3) {
            isPlusSelected = false;
            return true;
        }

        return false;
    }

    @Override
    public boolean pointerPressed(int px, int py) {

        // The control is split into a left half (minus) and a right half (plus) over its full
        // height. A press only plays sound 3 and sets a highlight; the price changes on release.
        if (Util.isInRect(getX(), getY(), getWidth() >> 1, getHeight(), px, py)) {
            SoundManager.getInstance().playSound(3);
            isMinusSelected = true;
            return true;
        } else if (Util.isInRect(getX() + (getWidth() >> 1), getY(), getWidth() >> 1, getHeight(), px, py)) {
            SoundManager.getInstance().playSound(3);
            isPlusSelected = true;
            return true;
        }

        return false;
    }

    @Override
    public boolean pointerReleased(int px, int py) {

        // Highlights are cleared first, so a release anywhere, even outside the control,
        // unhighlights both buttons.
        isMinusSelected = false;
        isPlusSelected = false;

        // A release in either half changes the price unless ScrollableContainer flags the gesture
        // as a drag, so scrolling past this control leaves prices alone. A press on one half and a
        // release on the other acts on the half of the release.
        if (Util.isInRect(getX(), getY(), getWidth() >> 1, getHeight(), px, py) && !ScrollableContainer.fromPointerDrag) {
            decrement();
            return true;
        } else if (Util.isInRect(getX() + (getWidth() >> 1), getY(), getWidth() >> 1, getHeight(), px, py) && !ScrollableContainer.fromPointerDrag) {
            increment();
            return true;
        }

        return false;
    }

    /**
     * Raises the selected dish's price by one tenth with no upper limit. It writes through
     * setDishCurrentPrice with index 0 to 3 matching the control id.
     */
    private void increment() {
        if (getId() == 22) {
            RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setDishCurrentPrice(0, (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[0] + 1));
        } else if (getId() == 60) {
            RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setDishCurrentPrice(1, (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[1] + 1));
        } else if (getId() == 66) {
            RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setDishCurrentPrice(2, (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[2] + 1));
        } else if (getId() == 72) {
            RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setDishCurrentPrice(3, (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[3] + 1));
        }

        // First-day help finished once the first dish price reaches the target: set up the next help step
        if (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCurrenntDay() == 1 && ShopSerialize.isHELP_INCREASE_DISH_PRICE_SHOWN() == false)
            if (getId() == 22 &&  RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_1_ID]   >= 15) {
                // Runs only for the first dish's control on day 1 while the help flag is unset,
                // whenever its price is 15 or more after the raise. For example, a price of 14
                // plus one press gives 15 and enters here. Controls are found by child id in the
                // menu or not-enough container; where a null check is present, a missing control
                // is skipped.
                TextControl increasePriceTxtControl = (TextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getMenuContainer(), 36);
                if (increasePriceTxtControl != null)
                    increasePriceTxtControl.setSelectable(true);

                // Lets the menu tab control switch panes by tap again.
                TabControl menuTabControl = (TabControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getMenuContainer(), 2);
                if (menuTabControl != null)
                    menuTabControl.setBlockTapPaneNavigation(false);

                // Container 4 first gets scroll type 2 with scrolling off. The same container is
                // fetched again below and ends with scrolling turned back on.
                ScrollableContainer scrollDishPriceContainer = (ScrollableContainer) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getMenuContainer(), 4);
                if (scrollDishPriceContainer != null) {
                    scrollDishPriceContainer.setScrollType(2);
                    scrollDishPriceContainer.setDisableScroll(true);
                }

                // Tab panes 5 and 7 are made unselectable.
                TabPane updatePricesTabControl_0 = (TabPane) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getMenuContainer(), 5);
                if (updatePricesTabControl_0 != null)
                    updatePricesTabControl_0.setSelectable(false);

                TabPane updatePricesTabControl_1 = (TabPane) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getMenuContainer(), 7);
                if (updatePricesTabControl_1 != null)
                    updatePricesTabControl_1.setSelectable(false);

                // Not-enough screen: control 3 gets text 91. Control 13 is looked up only if
                // control 3 was found, so a missing control 3 leaves control 13 untouched.
                MultilineTextControl notEnoughMultilineTextControl_CoinsTip = (MultilineTextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNotEnough(), 3);
                if (notEnoughMultilineTextControl_CoinsTip != null)
                    notEnoughMultilineTextControl_CoinsTip.setText(RestaurantCanvas.getTextWithId(91));

                if (notEnoughMultilineTextControl_CoinsTip != null)
                    notEnoughMultilineTextControl_CoinsTip = (MultilineTextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNotEnough(), 13);
                // Control 13 gets text 199, is hidden, and is flagged to be skipped in its
                // parent's wrap-size calculation.
                if (notEnoughMultilineTextControl_CoinsTip != null) {
                    notEnoughMultilineTextControl_CoinsTip.setText(RestaurantCanvas.getTextWithId(199));
                    notEnoughMultilineTextControl_CoinsTip.setVisible(false);
                    notEnoughMultilineTextControl_CoinsTip.setSkipParentWrapSizeCalc(true);
                }
                // Turns off the corner image painting of container 10 on the not-enough screen.
                ScrollableContainer contGoldCoinN = (ScrollableContainer) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNotEnough(), 10);
                contGoldCoinN.disablePaintConrnerPng();

                ScrollableContainer updateDishPriceScrollContainer = (ScrollableContainer) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getMenuContainer(), 4);
                updateDishPriceScrollContainer.setScrollType(2);
                updateDishPriceScrollContainer.setDisableScroll(false);

                // The menu container is prepared after all its child edits above, so it is
                // displayed with the new selectability and scroll settings.
                Util.prepareDisplay(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getMenuContainer());

                // Control 16 is hidden and flagged the same way as control 13.
                TextControl notEnoughbuyWithPearlTextControl = (TextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNotEnough(), 16);
                notEnoughbuyWithPearlTextControl.setVisible(false);
                notEnoughbuyWithPearlTextControl.setSkipParentWrapSizeCalc(true);

                // Control 4 gets the title font and palette 6 for both its normal and selected
                // states, so selecting it keeps the same look. It then gets text 136.
                TextControl notEnoughGoldCointNeedTextTextControl = (TextControl) Util.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNotEnough(), 4);
                notEnoughGoldCointNeedTextTextControl.setFont(Constants.gTitleFont);
                notEnoughGoldCointNeedTextTextControl.setSelectionFont(Constants.gTitleFont);
                notEnoughGoldCointNeedTextTextControl.setPallate(6);
                notEnoughGoldCointNeedTextTextControl.setSelectionPallate(6);
                notEnoughGoldCointNeedTextTextControl.setText(RestaurantCanvas.getTextWithId(136));
                // The not-enough container is prepared only after its last child edit. Then the
                // controller moves to state 7.
                Util.prepareDisplay(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getNotEnough());
                RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setState(7);
            }
    }

    /**
     * Lowers the selected dish's price by one tenth, but never below that dish's base price.
     * Example: with a base of 15, a price of 16 drops to 15, and a second press leaves it at 15.
     * Unlike increment, it has no day-1 help step.
     */
    private void decrement() {
        if (getId() == 22 &&  RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_1_ID]  > Constants.DISH_BASE_PRICE[Constants.DISH_1_ID] ) {
            RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setDishCurrentPrice(0, (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[0] - 1));
        } else if (getId() == 60 && RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_2_ID] > Constants.DISH_BASE_PRICE[Constants.DISH_2_ID]) {
            RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setDishCurrentPrice(1, (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[1] - 1));
        } else if (getId() == 66 && RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_3_ID] > Constants.DISH_BASE_PRICE[Constants.DISH_3_ID]) {
            RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setDishCurrentPrice(2, (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[2] - 1));
        } else if (getId() == 72 && RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[Constants.DISH_4_ID] > Constants.DISH_BASE_PRICE[Constants.DISH_4_ID]) {
            RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setDishCurrentPrice(3, (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getDishPrice()[3] - 1));
        }
    }

    @Override
    public int getClassCode() {
        // Returns 0 for every instance, whatever its id.
        return 0;
    }

    /**
     * Both callpointer hooks are empty. This control's pointer input is handled in pointerPressed
     * and pointerReleased.
     */
    @Override
    public void callpointerPressed(int X, int Y) {
    }

    @Override
    public void callpointerRealease(int X, int Y) {
    }
}
