package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.customEffects.CoinCollection;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.Resources;

/**
 * Only the HUD painting of this controller appears here. Several of its fields are animation
 * counters that advance inside paintHud, so the repaint rate sets the animation speed.
 */
public class RestaurantController implements EffectListener{

    
    /**
     * Draws the coin box, dish stock icons, popularity bar, gem count, XP bar and clock. It also
     * changes state on each call: the coin pulse scale, the dish blink (through blinkLogic) and
     * the popularity bar blink counter.
     */
    private void paintHud(Canvas canvas, Paint paint) {
        int width;

        Constants.gfont.setColor(0);

        // After a coin collection reaches the box, the box grows by 0.01 per call until it reaches
        // about 1.02. Then the flag is cleared so the pulse runs only once per collection.
        if (CoinCollection.isReached) {
            if (XScale < 1.02) {
                XScale += 0.01F;
                YScale += 0.01F;
            } else {
                CoinCollection.isReached = false;
                XScale = 1;
                YScale = 1;
            }

        } else {
            XScale = 1;
            YScale = 1;
        }
        // canvas.scale works about the origin, so the box also shifts slightly right and down
        // while pulsing. save/restore keeps the scale off everything drawn after the box,
        // including the income text.
        canvas.save();
        canvas.scale(XScale, YScale);
        if (Constants.COIN_BOX != null && !Constants.COIN_BOX.isNull()) {
            GraphicsUtil.drawBitmap(canvas, Constants.COIN_BOX.getImage(), Constants.COIN_BOX.getWidth() >> 1, Constants.COIN_BOX.getHeight() >> 1, 80, paint);
        }
        canvas.restore();
        Constants.gfont.setColor(9);
        // Income is held in tenths and shown with one decimal place, e.g. 1234 is drawn as
        // "123.4".
        Constants.gfont.drawString(canvas, "" + getTotalIncome() / 10 + "." + (getTotalIncome() % 10), Constants.COIN_BOX.getWidth() >> 1, Constants.COIN_BOX.getHeight() >> 1, 272,
                         paint);

        // Dish icons are laid out from the right screen edge towards the left, in a row just below
        // the gem image height.
        int dishx = Constants.SCREEN_WIDTH - Constants.DISH_4_S.getWidth();
        int dishy = Constants.GEM_IMAGE.getHeight();
        int diashOpenFlag = 0;

        // Any dish with stock left picks the "closed" banner over the "stock over" one below.
        for (int k = 0; k < Constants.DISH_COUNT.length; k++) {
            if (Constants.DISH_COUNT[k] > 0) { //setting condition to check if any stock present just for display of closed or stock over. 
                diashOpenFlag = 1;
            }
        }

        // Nothing is drawn here while the restaurant is open. When closed, the banner depends on
        // whether any dish still has stock.
        if (closed == true && diashOpenFlag == 0) {
            GraphicsUtil.drawBitmap(canvas, Constants.STOCK_OVER.getImage(), closed_X, closed_Y, 80, paint);
        } else if (closed == true && diashOpenFlag != 0) {
            GraphicsUtil.drawBitmap(canvas, Constants.CLOSED_IMAGE.getImage(), closed_X, closed_Y, 80, paint);
        }

        int xPadding = Constants.HUD_PADDING_X;
        // The highest unlocked dish is drawn rightmost and each lower dish steps left by its width
        // plus a quarter of the padding. Any count other than 1, 2 or 3 falls to the last branch
        // and draws all four dishes.
        if (getDishUnlockedCount() == 1) {
            if (Constants.BLINK_DISH[Constants.DISH_1_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                    + (Constants.DISH_1_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                // A blinking dish draws its icon and count only when blinkCount is even, so it
                // flashes on and off across frames.
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                        + (Constants.DISH_1_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }

        } else if (getDishUnlockedCount() == 2) {
            if (Constants.BLINK_DISH[Constants.DISH_2_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                    + (Constants.DISH_1_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                        + (Constants.DISH_1_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_2_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_1_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                    + (Constants.DISH_1_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                        + (Constants.DISH_1_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
        } else if (getDishUnlockedCount() == 3) {
            if (Constants.BLINK_DISH[Constants.DISH_3_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_3_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[2], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_3_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[2], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_3_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_2_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_2_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_1_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
        } else {
            if (Constants.BLINK_DISH[Constants.DISH_4_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_4_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[3], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_4_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[3], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_4_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_3_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_3_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[2], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_3_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[2], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_4_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_2_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_2_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[1], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
            dishx -= Constants.DISH_4_S.getWidth() + (xPadding >> 2);
            if (Constants.BLINK_DISH[Constants.DISH_1_ID] == false) {
                GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                    + (Constants.DISH_4_S.getWidth() >> 1)
                    + (xPadding << 1), dishy
                    + (Constants.DISH_4_S.getHeight() >> 1),
                                 272, paint);
            } else {
                blinkLogic();
                if (blinkCount % 2 == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constants.DISH_1_S.getImage(), dishx, dishy, 0, paint);
                    Constants.gfont.drawString(canvas, "" + Constants.DISH_COUNT[0], dishx
                        + (Constants.DISH_4_S.getWidth() >> 1)
                        + (xPadding << 1), dishy
                        + (Constants.DISH_4_S.getHeight() >> 1),
                                     272, paint);
                }
            }
        }
        // levelRating is a percentage of the bar width. Multiplying before dividing keeps the
        // precision, e.g. width 200 and rating 45 give 90 px rather than 0.
        width = Constants.HUD_POPULARITY_WIDTH * levelRating / 100;

        // Clears whatever the earlier bitmap and text calls left on paint, so the bar fills use
        // only the colours set below.
        paint.reset();
        if (blinkBar == false) {
            paint.setColor(0xffcccccc);
            GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            paint.setColor(0xff00ff00);
            GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), width, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            GraphicsUtil.drawBitmap(canvas, Constants.INGAME_POPULARITY_BAR.getImage(), 0, Constants.COIN_BOX.getHeight(), 0, paint);
        } else {
            // Blink mode lasts 11 calls: the count climbs from 1 to 11, and on the 11th it resets
            // and normal drawing resumes on the next frame.
            blicnkCount++;
            if (blicnkCount > 10) {
                blicnkCount = 0;
                blinkBar = false;
            }
            // During the blink, the old rating is drawn in green and the change is shown as a
            // separate coloured segment.
            int oldWidth = Constants.HUD_POPULARITY_WIDTH * prevLevelRating / 100;
            paint.setColor(0xffcccccc);
            GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            paint.setColor(0xff00ff00);
            GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), oldWidth, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            // A gain adds a yellow strip from the old width to the new one. A loss, or an
            // unchanged rating, draws a red strip from the new width back to the old, which has
            // zero width when they are equal.
            if (prevLevelRating < levelRating) {
                paint.setColor(0xfff7fe2e);
                GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING + oldWidth, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), width - oldWidth, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            } else {
                paint.setColor(0xffff0000);
                GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING + width, (Constants.COIN_BOX.getHeight() + Constants.HUD_POPULARITY_Y_PADDING), (oldWidth - width), Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
            }
            GraphicsUtil.drawBitmap(canvas, Constants.INGAME_POPULARITY_BAR.getImage(), 0, Constants.COIN_BOX.getHeight(), 0, paint);

        }

        // The gem counter appears only in in-app purchase builds, placed just right of the coin
        // box.
        if (Constants.isInAppPurchaseBuild) {
            dishx = Constants.COIN_BOX.getWidth();
            GraphicsUtil.drawBitmap(canvas, Constants.GEM_IMAGE.getImage(), dishx, 0, 0, paint);
            Constants.gfont.setColor(9);
            Constants.gfont.drawString(canvas, "" + getTotalGems(), (dishx + (Constants.GEM_IMAGE.getWidth() >> 1)),
                             (Constants.GEM_IMAGE.getHeight() >> 1), 272, paint);
        }

        // XP Bar
        int expBarX = Constants.SCREEN_WIDTH - Constants.RATING_BAR.getWidth();
        paint.setColor(0xff1e2b38);
        GraphicsUtil.fillRect(expBarX + Constants.HUD_POPULARITY_X_PADDING, Constants.HUD_POPULARITY_Y_PADDING, Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
        // Each 50 rating points is one XP level, and the remainder fills the bar. E.g. rating 137
        // gives level 2 with 37/50 of the bar filled.
        int randedLevel = getRestaurantRating() % 50;
        int xpLevel = (getRestaurantRating() / 50);
        int expWidth = (randedLevel * Constants.HUD_POPULARITY_WIDTH / 50);
        paint.setColor(0xff93d8ff);

        GraphicsUtil.fillRect(expBarX + Constants.HUD_POPULARITY_X_PADDING, Constants.HUD_POPULARITY_Y_PADDING, expWidth, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
        GraphicsUtil.drawBitmap(canvas, Constants.RATING_BAR.getImage(), expBarX, 0, 0, paint);
        Constants.LEVEL_FONT.drawString(canvas, "" + xpLevel, expBarX + Constants.XP_LEVEL_X, Constants.XP_LEVEL_Y, 272, paint);

        // The clock sits below the dish row, with HUD_PADDING_X used as the vertical gap.
        GraphicsUtil.drawBitmap(canvas, Constants.CLOCK_BG.getImage(), Constants.SCREEN_WIDTH - Constants.CLOCK_BG.getWidth(),
                                (dishy + Constants.DISH_2_S.getHeight() + Constants.HUD_PADDING_X), 0, paint);

        // dayCounter counts ticks, with DAY_DIVIDER ticks per clock hour. The remainder is scaled
        // to minutes, e.g. if DAY_DIVIDER were 100, dayCounter 345 gives hour 3 and minute
        // 45*60/100 = 27.
        int min = (dayCounter % Constants.DAY_DIVIDER * 60) / Constants.DAY_DIVIDER;
        // The lres branch draws the same text one pixel lower. Otherwise both branches match.
        if (Resources.getResDirectory().equals("lres")) {
            // Only hour 0 gets a leading zero ("00"); later hours print unpadded. Minutes under 10
            // are always padded, e.g. "3 : 07".
            if (dayCounter / Constants.DAY_DIVIDER > 0) {
                if (min / 10 > 0) {
                    Constants.noFont.drawString(canvas, (dayCounter / Constants.DAY_DIVIDER) + " : " + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + 1 + Constants.HUD_PADDING_X), 272, paint);
                } else {
                    Constants.noFont.drawString(canvas, (dayCounter / Constants.DAY_DIVIDER) + " : 0" + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + 1 + Constants.HUD_PADDING_X), 272, paint);
                }
            } else {
                if (min / 10 > 0) {
                    Constants.noFont.drawString(canvas, "0" + (dayCounter / Constants.DAY_DIVIDER) + " : " + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + 1 + Constants.HUD_PADDING_X), 272, paint);
                } else {
                    Constants.noFont.drawString(canvas, "0" + (dayCounter / Constants.DAY_DIVIDER) + " : 0" + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + 1 + Constants.HUD_PADDING_X), 272, paint);
                }
            }
        } else {
            if (dayCounter / Constants.DAY_DIVIDER > 0) {
                if (min / 10 > 0) {
                    Constants.noFont.drawString(canvas, (dayCounter / Constants.DAY_DIVIDER) + " : " + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + Constants.HUD_PADDING_X), 272, paint);
                } else {
                    Constants.noFont.drawString(canvas, (dayCounter / Constants.DAY_DIVIDER) + " : 0" + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + Constants.HUD_PADDING_X), 272, paint);
                }
            } else {
                if (min / 10 > 0) {
                    Constants.noFont.drawString(canvas, "0" + (dayCounter / Constants.DAY_DIVIDER) + " : " + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + Constants.HUD_PADDING_X), 272, paint);
                } else {
                    Constants.noFont.drawString(canvas, "0" + (dayCounter / Constants.DAY_DIVIDER) + " : 0" + min, (Constants.SCREEN_WIDTH - (Constants.CLOCK_BG.getWidth() >> 1)) + Constants.CLOCK_PADDING,
                                      (dishy + Constants.DISH_2_S.getHeight() + (Constants.CLOCK_BG.getHeight() >> 1) + Constants.HUD_PADDING_X), 272, paint);
                }
            }
        }
    }

    /**
     * Game-time ticks read by the clock; see the minute calculation in paintHud.
     */
    int         dayCounter;

    /**
     * The rating shown as the old bar width while blinkBar is set.
     */
    int         prevLevelRating   = 0;
    /**
     * Popularity as a percentage of the HUD bar width, starting at half.
     */
    int         levelRating       = 50;
    boolean     blinkBar          = false;
    /**
     * Frame counter for the popularity bar blink. It is separate from blinkCount, which drives the
     * dish icons.
     */
    int         blicnkCount       = 0;

    /**
     * Coin box pulse scale. It stays at 1 except during a pulse.
     */
    float       XScale            = 1;
    float       YScale            = 1;

    /**
     * Position of the closed or stock-over banner.
     */
    int         closed_X;
    int         closed_Y;

    int         blinkCount;
    /**
     * When set, paintHud shows the closed or stock-over banner.
     */
    boolean     closed;
}
