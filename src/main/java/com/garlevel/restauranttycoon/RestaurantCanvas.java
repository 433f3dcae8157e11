/*
 * Runs the whole game screen flow as one canvas object driven by a numbered state field. Each
 * frame, paint calls handleUpdate and then handlePaint under the same lock. Loading states do one
 * step per frame, chosen by loadingCounter, and the last step switches to the screen that was
 * loaded. Pointer callbacks only queue touch events. updateTouchEvents replays them in order, and
 * the handler chosen depends on the current state. Restaurant progress goes to and from record
 * storage through the static loadRms and saveRms, and most screens are menu containers whose
 * fonts, images and boxes are first registered in numbered ResourceManager slots.
 */
package com.garlevel.restauranttycoon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gamealive.GameAliveResponce;
import com.garlevel.gamealive.RestHelper;
import com.garlevel.gamealive.ServerConstant;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.inventrylayer.GetCoinsItem;
import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.inventrylayer.OneTimePurchaseItem;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.restauranttycoon.multilingual.LoadText;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.Serilize;
import com.garlevel.util.SoundManager;
import com.google.android.gms.games.Games;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONObject;

/**
 * States as used below: 0 startup and logo, 16 and 17 language loading and picking, 1 loading up
 * to the menu, 2 splash, 3 menu loading, 4 main menu, 5 and 6 avatar loading and picking, 7 map
 * loading, 8 map, 9 gameplay loading, 10 gameplay run by the controller, 11 and 12 confirm loading
 * and dialog, 13 exit dialog, 18 shop, 19 daily rewards, 20 Play Games menu. handleUpdate,
 * handlePaint and the three pointer handlers each switch on these numbers, so a new state needs a
 * case in each switch that should react to it.
 */
public class RestaurantCanvas extends GameCanvas {

    /**
     * Nine-patch boxes built once in startup step 3 of state 0. Several loaders register them into
     * box slots 0 to 2, so they must exist before any of those loaders run.
     */
    public static NinePatchPNGBox PngBoxOrange;
    public static NinePatchPNGBox PngBoxpinkBorder;
    public static NinePatchPNGBox pngBoxWhite;
    public static RestaurantCanvas canvas;
    /**
     * List of ShopSerialize entries whose position is the restaurant id read by
     * getCurrentRestaurant. The constructor creates it empty, and loadRms either replaces it with
     * the deserialized list or refills it with defaults.
     */
    public static Vector restaurantVector;
    /**
     * Localized strings in the chosen language, filled by the language buttons and read by
     * getTextWithId. It is empty until a language is picked, so any text lookup before that throws
     * from Vector.elementAt.
     */
    public static Vector textVector = new Vector();
    /**
     * Strings for the language screen, loaded from language index 0 before the player has picked a
     * language.
     */
    public static Vector stripVector = new Vector();
    /**
     * Set by showNotify and hideNotify so other code can tell whether the game is in the
     * foreground.
     */
    public static boolean isScreenOff;
    public static String languageSelected;
    /**
     * False until the first pointer press. Containers loaded after that get true as their touch
     * flag, and the ones loaded before it keep false.
     */
    public static boolean IS_TOUCH_DEVICE = false;
    /**
     * Record-store key for the serialized restaurant list. The main menu also tests whether this
     * record exists to decide between a fresh start and a reset confirmation.
     */
    public static String restaurants_Data = "rest_data";
    /**
     * Record-store key for the stored prevUser flag, kept apart from the restaurant save so it
     * survives a progress reset.
     */
    public static String prev_user = "prev_user";
    /**
     * True once a restaurant save or a stored prevUser record says the player has played before.
     */
    public static boolean prevUser = false;
    public static String LIKED = "liked";
    /**
     * Set to true only by loadRms, on a run that finds neither a restaurant save nor a prev_user
     * record.
     */
    public static boolean DISABLE_ADV = false;
    public static LoadText loadTextLocalized = new LoadText();

    /**
     * Progress-bar maximum while the menu loads. It matches the final step (30) of
     * loadCarrierContainer, so the bar fills as that step arrives.
     */
    public static int MAX_CARRIER_LOADING_COUNT = 30;

    /**
     * Progress-bar maximum for both the avatar loader (ends at step 25) and the map loader (ends
     * at counter 25).
     */
    public static int MAX_AVTAR_LOADING_COUNT = 25;
    /**
     * Changed to 0 only by the English button. Other languages leave it at -1.
     */
    public static int ENGLISH_SELECTED = -1;
    /**
     * Set when the leaderboard button is pressed and cleared by showLeaderBoard once the board is
     * actually opened.
     */
    public static boolean showLeaderBoard = false;
    /**
     * Lets the ad request on the first menu load pass 0 and every later one pass 1.
     */
    private static boolean isFirstTime = true;
    public static int expressionCount = 0;

    /**
     * Type codes stored in TouchEvent.eventType, so queued events can be replayed by
     * updateTouchEvents to the matching handler.
     */
    private static int POINTER_PRESSED = 0;
    private static int POINTER_RELEASED = 1;
    private static int POINTER_DRAGGED = 2;

    /**
     * -1 means no pending reward, other values denote the reward day
     */
    public static int rewardDay = -1;

    /**
     * Throws ArrayIndexOutOfBoundsException when stripId is past the loaded strip list.
     */
    public static String getFontStrip(int stripId) {
        return (String) stripVector.elementAt(stripId);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when langId is past the loaded text list, including
     * before any language is chosen.
     */
    public static String getTextWithId(int langId) {
        return (String) textVector.elementAt(langId);
    }

    /**
     * Avatar picker, built at step 15 of loadAvatarSelectContainer and painted and touched only in
     * state 6.
     */
    public ScrollableContainer avtarSelectCotainer;

    /**
     * Main menu container, built at step 20 of loadCarrierContainer. It is also painted under the
     * confirm, exit and reward dialogs.
     */
    public ScrollableContainer carrierContainer;

    /**
     * Exit dialog for state 13, built once by loadTillMenu through loadExitContainer.
     */
    public ScrollableContainer exitContainer;

    ScrollableContainer coinBuyContainer;

    Bitmap portalImage;

    int rating;

    int likeCount = 0;

    int blinkCount = 0;

    /**
     * Counts splash frames in state 2. It is never reset, so it counts across the life of the
     * canvas.
     */
    private int spalshCounter = 0;

    private boolean isShownEndAdd;

    public void setShownEndAdd(boolean isShownEndAdd) {
        this.isShownEndAdd = isShownEndAdd;
    }

    public ScrollableContainer languageSelect;

    /**
     * Runs once in state 16. It loads the flag images and the language-screen strings, builds the
     * picker, and moves to state 17 whether or not the build succeeded.
     */
    public void loadLanguageSelectContainer() {

        Constants.ENGLISH.loadImage();
        Constants.SPANISH.loadImage();
        Constants.THAI.loadImage();
        Constants.RUSSIAN.loadImage();
        Constants.SPANISH_LATEM.loadImage();
        Constants.JAPANESE.loadImage();
        Constants.FRENCH.loadImage();

        Constants.FONT_COIN.loadImage();
        Constants.FONT_GEM.loadImage();
        Constants.FONT_LOCK.loadImage();

        // Language index 0 is loaded here so the screen's labels exist before the player chooses a
        // language.
        loadTextLocalized.loadText(stripVector, "striplangfile", 0);
        GFont gFont = null;

        // Two sizes of the same typeface fill font slots 3 and 4 for the picker menu file.
        gFont = new GFont(1, "ARIAL_0.TTF", GameActivity.getInstance());
        ResourceManager.getInstance().setFontResource(3, gFont);

        gFont = new GFont(12, "ARIAL_0.TTF", GameActivity.getInstance());
        ResourceManager.getInstance().setFontResource(4, gFont);

        // Flag images go into image slots the language menu refers to. Slot 3 is left unset in
        // this sequence.
        ResourceManager.getInstance().setImageResource(0, Constants.ENGLISH.getImage());
        ResourceManager.getInstance().setImageResource(1, Constants.SPANISH.getImage());
        ResourceManager.getInstance().setImageResource(2, Constants.THAI.getImage());
        ResourceManager.getInstance().setImageResource(4, Constants.RUSSIAN.getImage());
        ResourceManager.getInstance().setImageResource(5, Constants.SPANISH_LATEM.getImage());
        ResourceManager.getInstance().setImageResource(6, Constants.FRENCH.getImage());
        ResourceManager.getInstance().setImageResource(7, Constants.JAPANESE.getImage());

        try {
            // The menu is laid out against a 240x420 reference and scaled to the screen. The touch
            // flag is forced to true here, unlike other menus that pass IS_TOUCH_DEVICE.
            languageSelect = Util.loadContainer((GTantra.getFileByteData("/languageSelect.menuex", GameActivity.getInstance())), 240, 420, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
            TextControl textControl;
            textControl = (TextControl) Util.findControl(languageSelect, 16);
            textControl.setPallate(1);
            textControl.setText(getFontStrip(9));

            textControl = (TextControl) Util.findControl(languageSelect, 4);
            textControl.setPallate(1);
            textControl.setText(getFontStrip(4));

            textControl = (TextControl) Util.findControl(languageSelect, 7);
            textControl.setPallate(1);
            textControl.setText(getFontStrip(5));

            textControl = (TextControl) Util.findControl(languageSelect, 10);
            textControl.setPallate(1);
            textControl.setText(getFontStrip(6));

            textControl = (TextControl) Util.findControl(languageSelect, 13);
            textControl.setPallate(1);
            textControl.setText(getFontStrip(7));

            textControl = (TextControl) Util.findControl(languageSelect, 19);
            textControl.setPallate(1);
            textControl.setText(getFontStrip(8));

            textControl = (TextControl) Util.findControl(languageSelect, 22);
            textControl.setPallate(1);
            textControl.setText(getFontStrip(15));

            textControl = (TextControl) Util.findControl(languageSelect, 26);
            textControl.setPallate(1);
            textControl.setText("");

            MultilineTextControl multilineTextControl = (MultilineTextControl) Util.findControl(languageSelect, 23);
            multilineTextControl.setPallate(12);

            ScrollableContainer containers = (ScrollableContainer) Util.findControl(languageSelect, 1);

            Util.reallignContainer(languageSelect);
            // Only event id 4 is handled. The pressed control id picks the language index passed
            // to loadText: 2 gives 0, 5 gives 1, 8 gives 2, 11 gives 3, 17 gives 4, 20 gives 5 and
            // 24 gives 6.
            languageSelect.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    if (event.getEventId() == 4) {
                        int id = event.getSource().getId();

                        switch (id) {

                            // The text must be loaded and the fonts rebuilt before
                            // loadloadIngContainer runs, because that method registers
                            // Constants.gfont and fills its labels through getTextWithId.
                            // Reversing the order would leave an empty text list or an old font in
                            // the loading screen.
                            case 2: {
                                SoundManager.getInstance().playSound(3);
                                Constants.GFONT_SIZE = 30;
                                Constants.GFONT_SMALL = 22;
                                Constants.GFONT_MEDIUM = 26;
                                Constants.GFONT_SMALLEST = 18;
                                loadTextLocalized.loadText(textVector, "langfile", 0);

                                Constants.gfont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.gTitleFont = new GFont(3, "arialbd.ttf", GameActivity.getInstance());
                                // Registers coin, gem and lock bitmaps with the main font, so
                                // those symbols can be drawn inline with text.
                                Constants.gfont.setSpecialCharactorsInfo(new char[] {}, new Bitmap[] { Constants.FONT_COIN.getImage(), Constants.FONT_GEM.getImage(), Constants.FONT_LOCK.getImage() });

                                Constants.profitFont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.LEVEL_FONT = new GFont(9, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.noFont = new GFont(18, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.congratulationsFont = new GFont(7, "COOPERBI.TTF", GameActivity.getInstance());

                                loadloadIngContainer();
                                Analytics.languageSelected("English");
                                ENGLISH_SELECTED = 0;
                                // State 1 resets loadingCounter to 0, so loadTillMenu starts at
                                // its first step on the next frame.
                                setState(1);
                                break;
                            }

                            case 5: {
                                SoundManager.getInstance().playSound(3);
                                loadTextLocalized.loadText(textVector, "langfile", 1);
                                Constants.GFONT_SIZE = 28;
                                Constants.GFONT_SMALL = 20;
                                Constants.GFONT_MEDIUM = 24;
                                Constants.GFONT_SMALLEST = 16;
                                Constants.gfont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.gTitleFont = new GFont(3, "arialbd.ttf", GameActivity.getInstance());
                                Constants.gfont.setSpecialCharactorsInfo(new char[] {}, new Bitmap[] { Constants.FONT_COIN.getImage(), Constants.FONT_GEM.getImage(), Constants.FONT_LOCK.getImage(), Constants.FONT_LOCK.getImage() });

                                Constants.profitFont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.LEVEL_FONT = new GFont(9, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.noFont = new GFont(18, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.congratulationsFont = new GFont(7, "COOPERBI.TTF", GameActivity.getInstance());
                                loadloadIngContainer();
                                Analytics.languageSelected("Spanish");
                                setState(1);
                                break;
                            }
                            case 8: {
                                SoundManager.getInstance().playSound(3);
                                loadTextLocalized.loadText(textVector, "langfile", 2);
                                Constants.GFONT_SIZE = 28;
                                Constants.GFONT_SMALL = 20;
                                Constants.GFONT_MEDIUM = 24;
                                Constants.GFONT_SMALLEST = 16;
                                Constants.gfont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.gTitleFont = new GFont(3, "arialbd.ttf", GameActivity.getInstance());
                                Constants.gfont.setSpecialCharactorsInfo(new char[] {}, new Bitmap[] { Constants.FONT_COIN.getImage(), Constants.FONT_GEM.getImage(), Constants.FONT_LOCK.getImage() });

                                Constants.profitFont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.LEVEL_FONT = new GFont(9, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.noFont = new GFont(18, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.congratulationsFont = new GFont(7, "COOPERBI.TTF", GameActivity.getInstance());
                                loadloadIngContainer();
                                Analytics.languageSelected("Thai");
                                setState(1);
                                break;
                            }
                            // Russian uses smaller sizes (26, 18, 20, 16), so longer strings fit
                            // the same boxes.
                            case 11: {
                                SoundManager.getInstance().playSound(3);
                                loadTextLocalized.loadText(textVector, "langfile", 3);
                                Constants.GFONT_SIZE = 26;
                                Constants.GFONT_SMALL = 18;
                                Constants.GFONT_MEDIUM = 20;
                                Constants.GFONT_SMALLEST = 16;
                                Constants.gfont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.gTitleFont = new GFont(3, "arialbd.ttf", GameActivity.getInstance());
                                Constants.gfont.setSpecialCharactorsInfo(new char[] {}, new Bitmap[] { Constants.FONT_COIN.getImage(), Constants.FONT_GEM.getImage(), Constants.FONT_LOCK.getImage() });

                                Constants.profitFont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.LEVEL_FONT = new GFont(9, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.noFont = new GFont(18, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.congratulationsFont = new GFont(7, "COOPERBI.TTF", GameActivity.getInstance());
                                loadloadIngContainer();
                                Analytics.languageSelected("Russian");
                                setState(1);

                                break;
                            }
                            case 17: {
                                SoundManager.getInstance().playSound(3);
                                Constants.GFONT_SIZE = 28;
                                Constants.GFONT_SMALL = 20;
                                Constants.GFONT_MEDIUM = 24;
                                Constants.GFONT_SMALLEST = 16;
                                loadTextLocalized.loadText(textVector, "langfile", 4);

                                Constants.gfont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.gTitleFont = new GFont(3, "arialbd.ttf", GameActivity.getInstance());
                                Constants.gfont.setSpecialCharactorsInfo(new char[] {}, new Bitmap[] { Constants.FONT_COIN.getImage(), Constants.FONT_GEM.getImage(), Constants.FONT_LOCK.getImage() });

                                Constants.profitFont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.LEVEL_FONT = new GFont(9, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.noFont = new GFont(18, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.congratulationsFont = new GFont(7, "COOPERBI.TTF", GameActivity.getInstance());
                                loadloadIngContainer();
                                Analytics.languageSelected("Latin American");
                                setState(1);
                                break;

                            }

                            case 20: {
                                SoundManager.getInstance().playSound(3);
                                Constants.GFONT_SIZE = 28;
                                Constants.GFONT_SMALL = 20;
                                Constants.GFONT_MEDIUM = 24;
                                Constants.GFONT_SMALLEST = 16;
                                loadTextLocalized.loadText(textVector, "langfile", 5);
                                Constants.gfont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.gTitleFont = new GFont(3, "arialbd.ttf", GameActivity.getInstance());
                                Constants.gfont.setSpecialCharactorsInfo(new char[] {}, new Bitmap[] { Constants.FONT_COIN.getImage(), Constants.FONT_GEM.getImage(), Constants.FONT_LOCK.getImage() });

                                Constants.profitFont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.LEVEL_FONT = new GFont(9, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.noFont = new GFont(18, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.congratulationsFont = new GFont(7, "COOPERBI.TTF", GameActivity.getInstance());

                                loadloadIngContainer();
                                Analytics.languageSelected("French");
                                setState(1);
                                break;
                            }
                            // Japanese gets the smallest set, down to 14 for GFONT_SMALLEST.
                            case 24: {
                                SoundManager.getInstance().playSound(3);
                                Constants.GFONT_SIZE = 26;
                                Constants.GFONT_SMALL = 18;
                                Constants.GFONT_MEDIUM = 22;
                                Constants.GFONT_SMALLEST = 14;
                                loadTextLocalized.loadText(textVector, "langfile", 6);
                                Constants.gfont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.gTitleFont = new GFont(3, "arialbd.ttf", GameActivity.getInstance());
                                Constants.gfont.setSpecialCharactorsInfo(new char[] {}, new Bitmap[] { Constants.FONT_COIN.getImage(), Constants.FONT_GEM.getImage(), Constants.FONT_LOCK.getImage() });

                                Constants.profitFont = new GFont(3, "ARIAL_0.TTF", GameActivity.getInstance());
                                Constants.LEVEL_FONT = new GFont(9, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.noFont = new GFont(18, "ARIAL_0.TTF", GameActivity.getInstance());

                                Constants.congratulationsFont = new GFont(7, "COOPERBI.TTF", GameActivity.getInstance());

                                loadloadIngContainer();
                                Analytics.languageSelected("Japanese");
                                setState(1);
                                break;
                            }

                            default: {
                                break;
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try, so the state advances even if the menu file failed to load. This
        // also stops state 16 from calling this method again next frame.
        setState(17);

    }

    /**
     * Builds the exit dialog from the same confirm.menuex layout used for the confirm dialog, with
     * slot 0 of the boxes set to the pink border and slot 1 to the orange box.
     */
    private void loadExitContainer() {
        ResourceManager.getInstance().setFontResource(0, Constants.gfont);
        ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
        ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());

        try {
            ResourceManager.getInstance().setPNGBoxResource(0, PngBoxpinkBorder);
            ResourceManager.getInstance().setPNGBoxResource(1, PngBoxOrange);

            exitContainer = Util.loadContainer((GTantra.getFileByteData("/confirm.menuex", GameActivity.getInstance())), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);

            MultilineTextControl multilineTextControl = (MultilineTextControl) Util.findControl(exitContainer, 2);
            // Only the message and button labels differ from the confirm dialog. Both reuse
            // control ids 2, 3 and 4.
            multilineTextControl.setText(getTextWithId(162));

            TextControl control = (TextControl) Util.findControl(exitContainer, 4);
            control.setFont(Constants.gTitleFont);
            control.setSelectionFont(Constants.gTitleFont);
            control.setPallate(6);
            control.setSelectionPallate(6);
            control.setText(getTextWithId(134));

            control = (TextControl) Util.findControl(exitContainer, 3);
            control.setFont(Constants.gTitleFont);
            control.setSelectionFont(Constants.gTitleFont);
            control.setPallate(6);
            control.setSelectionPallate(6);
            control.setText(getTextWithId(133));

            Util.reallignContainer(exitContainer);

            exitContainer.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    if (event.getEventId() == 4) {
                        int id = event.getSource().getId();

                        switch (id) {
                            // saveRms runs before the activity is destroyed, so the restaurant
                            // list on disk matches the session.
                            case 3: {// exit the game
                                RestaurantCanvas.saveRms();
                                SoundManager.getInstance().playSound(3);
                                GameActivity.getInstance().destory();
                                break;
                            }
                            case 4: {// back to main menu
                                SoundManager.getInstance().playSound(3);
                                setState(4);
                                // Realigning after leaving resets the dialog's layout, so it shows
                                // correctly the next time state 13 is entered.
                                Util.reallignContainer(exitContainer);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared loading screen, whose control 2 is the progress bar that handlePaint
     * updates in states 1, 3, 5 and 7. It needs Constants.gfont and textVector to be ready first.
     */
    private void loadloadIngContainer() {
        ResourceManager.getInstance().setFontResource(0, Constants.gfont);

        try {
            ResourceManager.getInstance().setPNGBoxResource(0, pngBoxWhite);
            ResourceManager.getInstance().setPNGBoxResource(1, pngBoxWhite);

            loadingContainer = Util.loadContainer((GTantra.getFileByteData("/loading.menuex", GameActivity.getInstance())), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);

            TextControl control = (TextControl) Util.findControl(loadingContainer, 3);
            control.setPallate(8);
            control.setText(getTextWithId(55));

            control = (TextControl) Util.findControl(loadingContainer, 6);
            control.setText(getTextWithId(167));

            MultilineTextControl tipControl = (MultilineTextControl) Util.findControl(loadingContainer, 4);
            // Always shows the tip at position 2 of the tips index table.
            tipControl.setText(getTextWithId(Constants.MENU_LOADING_TIPS_Index[2]));

            Util.reallignContainer(loadingContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ScrollableContainer getAvtarSelectCotainer() {
        return avtarSelectCotainer;
    }

    /**
     * Frees everything the avatar loader created and wipes ResourceManager. Both tantras must be
     * loaded when this is called, because it unloads them before setting them to null; a second
     * call without reloading would fail on the null fields.
     */
    public void unloadAvtarContainer() {
        maleTantra.unload();
        femaletantra.unload();
        maleTantra=null;
        femaletantra=null;
        Constants.MALE_IMAGE.clear();
        Constants.FEMALE_IMAGE.clear();
        Constants.NEXT_IMAGE.clear();
        Constants.BACK_IMAGE.clear();
        ResourceManager.getInstance().clear();
        avtarSelectCotainer.cleanup();
    }

    public static Vector getRestaurantVector() {
        return restaurantVector;
    }

    /**
     * Frees the menu images and the container. Callers that later need the menu go through state 3
     * again so loadCarrierContainer rebuilds it.
     */
    public void unloadCarreirContainer() {
        Constants.SPLASH_IMAGE.clear();
        Constants.EXIT_IMAGE.clear();
        Constants.SPLASH_IMAGE.clear();
        Constants.SOUND_OFF_IMAGE.clear();
        Constants.SOUND_ON_IMAGE.clear();
        Constants.GIFT_BOX_1.clear();
        Constants.PLAY_GAMES_ICON.clear();
        Constants.I_LEADERBOARD.clear();
        try {
            carrierContainer.cleanup();
            ResourceManager.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    GTantra maleTantra;

    GTantra femaletantra;

    /**
     * Runs one step per frame in state 5, selected by loadingCounter. Steps load the two character
     * sheets, images and slots, build the picker at step 15 and enter state 6 at step 25. Numbers
     * with no case (13, 16 to 24) are empty frames that let the progress bar advance.
     */
    public void loadAvatarSelectContainer() {

        switch (loadingCounter) {
            case 0: {
                maleTantra = new GTantra();
                break;
            }
            case 1: {
                // The sheet object must exist from step 0 before Load is called here, which is why
                // creation and loading take separate frames.
                maleTantra.Load(GTantra.getFileByteData("/boy.GT", GameActivity.getInstance()), true);
                break;
            }
            case 2: {
                femaletantra = new GTantra();
                break;
            }
            case 3: {
                femaletantra.Load(GTantra.getFileByteData("/girl.GT", GameActivity.getInstance()), true);
                break;
            }
            case 4: {
                ResourceManager.getInstance().setFontResource(0, Constants.gfont);
                break;
            }
            case 5: {
                Constants.MALE_IMAGE.loadImage();
                Constants.FEMALE_IMAGE.loadImage();
                break;
            }
            case 6: {

                Constants.BUTTON_SMALL_PRESS_IMAGE.loadImage();
                break;
            }

            case 7: {
                Constants.NEXT_IMAGE.loadImage();
                break;
            }
            case 8: {
                Constants.BACK_IMAGE.loadImage();
                break;
            }
            case 9: {
                // Image slots 0 to 3 must be filled before step 15 loads the menu file.
                ResourceManager.getInstance().setImageResource(0, Constants.BUTTON_SMALL_IMAGE.getImage());
                break;
            }
            case 10: {
                ResourceManager.getInstance().setImageResource(1, Constants.BUTTON_SMALL_PRESS_IMAGE.getImage());
                break;
            }

            case 11: {
                ResourceManager.getInstance().setImageResource(2, Constants.BACK_IMAGE.getImage());
                break;
            }
            case 12: {
                ResourceManager.getInstance().setImageResource(3, Constants.NEXT_IMAGE.getImage());
                break;
            }
            case 14: {
                ResourceManager.getInstance().setPNGBoxResource(0, PngBoxpinkBorder);
                break;
            }
            case 15: {
                try {
                    // Loaded against a 240x320 reference using the current touch flag.
                    avtarSelectCotainer = Util.loadContainer((GTantra.getFileByteData("/avatarSelect.menuex", GameActivity.getInstance())), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
                            RestaurantCanvas.IS_TOUCH_DEVICE);

                    TextControl textControl;
                    textControl = (TextControl) Util.findControl(avtarSelectCotainer, 8);
                    textControl.setText(getTextWithId(61));
                    ImageControl imageControl = null;

                    // Controls 10 and 9 start hidden. Their press cases below still handle them if
                    // something later makes them visible.
                    imageControl = (ImageControl) Util.findControl(avtarSelectCotainer, 10);
                    imageControl.setVisible(false);

                    imageControl = (ImageControl) Util.findControl(avtarSelectCotainer, 9);
                    imageControl.setVisible(false);

                    Util.reallignContainer(avtarSelectCotainer);
                    avtarSelectCotainer.setEventManager(new EventManager() {

                        @Override
                        public void event(Event event) {
                            if (event.getEventId() == 4) {
                                int id = event.getSource().getId();

                                switch (id) {

                                    // Returns to menu loading (state 3) after freeing the picker
                                    // and silencing music, since the menu loader restarts the
                                    // music itself.
                                    case 9: {
                                        SoundManager.getInstance().playSound(3);
                                        unloadAvtarContainer();
                                        SoundManager.getInstance().stopSound();
                                        setState(3);
                                        break;
                                    }
                                    // Keeps the current gender choice, saves, and goes to map
                                    // loading (state 7).
                                    case 10: {
                                        SoundManager.getInstance().playSound(3);
                                        unloadAvtarContainer();
                                        saveRms();
                                        setState(7);
                                        break;
                                    }
                                    // Picks the male avatar, frees the picker, goes to map
                                    // loading, and saves so the choice is kept.
                                    case 2: {
                                        SoundManager.getInstance().playSound(3);
                                        ShopSerialize.IS_MALE = true;

                                        unloadAvtarContainer();
                                        setState(7);
                                        saveRms();
                                        break;
                                    }
                                    // Same as the male button with IS_MALE set to false. Here the
                                    // save runs before the state change.
                                    case 5: {
                                        SoundManager.getInstance().playSound(3);
                                        ShopSerialize.IS_MALE = false;

                                        unloadAvtarContainer();
                                        saveRms();
                                        setState(7);
                                        break;
                                    }
                                    // Opens the promo link in an external viewer. Any failure,
                                    // such as no app to handle it, is printed and the picker stays
                                    // open.
                                    case 11: {

                                        System.out.println("promo avtar select ");

                                        try {
                                            Analytics.zeroEvent();
                                            GameActivity.getInstance().startActivity(
                                                    new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.clickable_link)));
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                        break;
                                    }

                                    default: {
                                        break;
                                    }
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            // Starts looping music track 0 and shows the picker. setState resets loadingCounter,
            // but the increment below then makes it 1; state 6 does not read it.
            case 25: {
                SoundManager.getInstance().playSound(0, true);
                setState(6);
                break;
            }
            default: {
                break;
            }

        }

        loadingCounter++;
    }

    /**
     * Lazily creates the single canvas. Later calls ignore the passed context and return the first
     * instance.
     */
    public static RestaurantCanvas getInstance(Context context) {
        if (canvas == null) {
            canvas = new RestaurantCanvas(context);
        }
        return canvas;
    }

    Bitmap Logo;

    /**
     * Screen size is read from this view at construction time and copied into Constants, which the
     * menu loaders use as target sizes.
     */
    private RestaurantCanvas(Context context) {
        super(context);
        Constants.SCREEN_WIDTH = this.getWidth();
        Constants.SCREEN_HEIGHT = this.getHeight();
        restaurantVector = new Vector();
    }

    Paint paintObject = new Paint();
    Object syncObject = new Object();

    /**
     * Game logic and drawing both run from the paint path, each in its own block on the same lock.
     * Any exception in a frame is printed and the next frame tries again.
     */
    protected void paint(Canvas c, Paint p) {
        try {
            synchronized (object) {
                handleUpdate();
            }
            synchronized (object) {
                handlePaint(c, p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty because all per-frame work happens in handleUpdate, called from paint.
     */
    @Override
    public void update() {

    }

    @Override
    public void paint(Canvas c) {
        paint(c, paintObject);

    }

    /**
     * One queued pointer event: its type code and screen position.
     */
    class TouchEvent {
        public int eventType;
        public int x, y;
    }

    /**
     * Recycled TouchEvent objects, so pointer callbacks do not allocate on every touch.
     */
    ArrayList<TouchEvent> pooledObject = new ArrayList<TouchEvent>();

    /**
     * Returns a pooled object when one is free, otherwise a new one. The caller sets all three
     * fields, so old values never leak through.
     */
    private TouchEvent getTouchEventObject() {
        if (pooledObject.size() > 0) {
            TouchEvent event = pooledObject.get(0);
            pooledObject.remove(0);
            return event;
        }
        return new TouchEvent();
    }

    private void destoryTouchEventObject(TouchEvent event) {
        pooledObject.add(event);
    }

    @Override
    public void updateTouchEvents() {
        allTouchEventsToProcess.clear();
        for (int i = 0; i < allTouchEvents.size(); i++) {
            Log.d(TAG, "Checking TouchEvent: " + allTouchEvents.get(i).eventType);
        }
        allTouchEventsToProcess.addAll(allTouchEvents);
        allTouchEvents.clear();
        for (int i = 0; i < allTouchEventsToProcess.size(); i++) {
            TouchEvent event = allTouchEventsToProcess.get(i);
            if (event.eventType == POINTER_PRESSED) {
                Log.d(TAG, "Pointer Pressed Processed...");
                pointerPressedImpl(event.x, event.y);
            } else if (event.eventType == POINTER_DRAGGED) {
                Log.d(TAG, "Pointer Dragged Processed...");
                pointerDraggedImpl(event.x, event.y);
            } else if (event.eventType == POINTER_RELEASED) {
                Log.d(TAG, "Pointer Released Processed...");
                pointerReleasedImpl(event.x, event.y);
            }
            // Returned after dispatch because the handlers only read x and y and do not keep the
            // object.
            destoryTouchEventObject(event);
        }
        allTouchEventsToProcess.clear();
    }

    /**
     * Lock shared by the update and paint blocks, so a frame's logic and drawing never interleave
     * with each other.
     */
    Object object = new Object();
    ArrayList<TouchEvent> allTouchEvents = new ArrayList<TouchEvent>();
    ArrayList<TouchEvent> allTouchEventsToProcess = new ArrayList<TouchEvent>();

    String TAG = "TOUCH_LOG";

    /**
     * Only queues the event. The work happens later in updateTouchEvents, on the game loop rather
     * than the input callback.
     */
    private void addTouchEvent(int x, int y, int eventType) {
        Log.d(TAG, "Event Added TYPE: " + eventType);
        TouchEvent obj = getTouchEventObject();
        obj.x = x;
        obj.y = y;
        obj.eventType = eventType;
        allTouchEvents.add(obj);
    }

    @Override
    public void pointerPressed(int x, int y) {
        Log.d(TAG, "Main Pointer Pressed");
        addTouchEvent(x, y, POINTER_PRESSED);
    }

    @Override
    public void pointerReleased(int x, int y) {
        Log.d(TAG, "Main Pointer Released");
        addTouchEvent(x, y, POINTER_RELEASED);
    }

    @Override
    public void pointerDragged(int x, int y) {
        Log.d(TAG, "Main Pointer Dragged");
        addTouchEvent(x, y, POINTER_DRAGGED);
    }

    @Override
    public void showNotify() {
        isScreenOff = false;
        // Before the controller exists (startup up to step 6 of loadTillMenu), nothing is resumed.
        if (null == dinerController) {

        } else if (getState() == 2) {

        } else if (getState() == 18 && prevState != 10) {
            SoundManager.getInstance().playSound(0, true);
        } else if (getState() == 18 && prevState == 10) {
            if (dinerController.getPrevState() != 8) {
                if (dinerController.getState() == 1) {
                    SoundManager.getInstance().playSound(1, true);
                } else {
                    SoundManager.getInstance().playSound(0, true);
                }

            }
        } else if (getState() == 10) {
            // The && binds tighter than the ||, so the controller moves to state 2 when it is in
            // state 1, or when its previous state is 1 or 0 and its current state is 9 or 7.
            if (dinerController.getState() == 1 || (dinerController.getPrevState() == 1 || dinerController.getPrevState() == 0)
                    && (dinerController.getState() == 9 || dinerController.getState() == 7)) {
                dinerController.setState(2);
            }
            // Given the first test, track 0 plays when the controller is in state 5, or in 9 or 7
            // with previous state 5. Track 1 plays for states 1, 9 or 7 when the previous state is
            // not 5. Other states, including 2 set just above, stay silent.
            if (dinerController.getState() != 0 && dinerController.getState() != 4 && dinerController.getState() != 8
                    && dinerController.getState() != 3 && dinerController.getState() != 12) {
                if (dinerController.getState() != 1 && dinerController.getState() != 0 && dinerController.getState() != 9
                        && dinerController.getState() != 7 && dinerController.getState() != 12
                        || dinerController.getPrevState() == 5) {
                    if (dinerController.getState() == 4 || dinerController.getState() == 5 || dinerController.getState() == 0
                            || dinerController.getState() == 9 || dinerController.getState() == 7
                            || dinerController.getState() == 3 || dinerController.getState() == 12) {
                        SoundManager.getInstance().playSound(0, true);
                    }
                } else {
                    SoundManager.getInstance().playSound(1, true);
                }
            }
        } else if (getState() != 5 && getState() != 3 && getState() != 9 && getState() != 1 && getState() != 17) {
            if (getState() == 6) {
                Util.reallignContainer(avtarSelectCotainer);
            }
            if (getState() == 13) {
                Util.reallignContainer(exitContainer);
            }
            SoundManager.getInstance().playSound(0, true);
        }
    }

    /**
     * Stops all sound and saves the sound settings, so a process kill in the background keeps the
     * mute choice.
     */
    @Override
    public void hideNotify() {
        isScreenOff = true;
        SoundManager.getInstance().stopSound();
        SoundManager.getInstance().saveSoundRms();
    }

    /**
     * Casts the stored entry, so the index must lie inside restaurantVector.
     */
    public ShopSerialize getCurrentRestaurant(int id) {
        return (ShopSerialize) restaurantVector.elementAt(id);
    }

    /**
     * Restores the restaurant list, or builds a fresh default one when no save exists. It then
     * reconciles prevUser with its own record: the record is created from the current value when
     * missing, and when present its value overrides what this run worked out.
     */
    public static void loadRms() {
        byte[] data = com.garlevel.util.Util.getRmsData(restaurants_Data);
        if (data != null) {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            try {

                // On a corrupt save the exception is printed, restaurantVector keeps its previous
                // contents, and prevUser is still set to true below.
                restaurantVector = (Vector) Serilize.deserialize(bis, (DinerSerialize.getInstance()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            prevUser = true;
        } else {
            // Fresh start: shared shop defaults are reset and the list is rebuilt with five
            // entries, id 0 built with false and ids 1 to 4 with true.
            ShopSerialize.resetToDefault();

            // The list may already hold entries when the progress-reset path calls this again, so
            // it is emptied first to avoid appending a second set.
            if (!restaurantVector.isEmpty()) {
                restaurantVector.removeAllElements();

            }

            restaurantVector.addElement(new ShopSerialize(0, false));

            for (int i = 0; i < 4; i++) {
                restaurantVector.addElement(new ShopSerialize(i + 1, true));
            }

            prevUser = false;
        }

        byte[] data2 = com.garlevel.util.Util.getRmsData(prev_user);
        if (!prevUser) {

            // No save and no prev_user record means a first-ever run. Ads are disabled for it and
            // false is written, so later runs find the record.
            if (data2 == null) {

                prevUser = false;
                DISABLE_ADV = true;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    Util.writeBoolean(bos, prevUser);
                    com.garlevel.util.Util.updateRecord(prev_user, bos.toByteArray());

                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else {
                ByteArrayInputStream bis1 = new ByteArrayInputStream(data2);
                try {
                    // A stored true wins here, so a player who reset their progress is still
                    // treated as returning.
                    prevUser = Util.readBoolean(bis1);
                    bis1.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {

            // A save exists but the flag record does not, so true is written to create it.
            if (data2 == null) {
                prevUser = true;

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    Util.writeBoolean(bos, prevUser);
                    com.garlevel.util.Util.updateRecord(prev_user, bos.toByteArray());

                } catch (Exception e) {

                    e.printStackTrace();
                }

            } else {
                ByteArrayInputStream bis1 = new ByteArrayInputStream(data2);
                try {
                    prevUser = Util.readBoolean(bis1);
                    bis1.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Writes the whole restaurant list under restaurants_Data. A failure is printed and leaves the
     * previous record in place.
     */
    public static void saveRms() {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            Serilize.serialize(restaurantVector, bos);
            byte[] saveData = bos.toByteArray();

            com.garlevel.util.Util.updateRecord(restaurants_Data, saveData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the images that loadGooglePlayContainer registers, so it must run first on any path
     * that rebuilds that menu after images were cleared.
     */
    public void loadGooglePlayImages() {
        Constants.PINK_PNG_BOX_IMAGE_1.loadImage();
        Constants.PINK_PNG_BOX_IMAGE_2.loadImage();
        Constants.PINK_PNG_BOX_IMAGE_8.loadImage();
        Constants.PINK_PNG_BOX_IMAGE_9.loadImage();
        Constants.B_BUTTON.loadImage();
        Constants.B_BUTTON_PRESS.loadImage();
        Constants.PLAY_GAMES_ICON.loadImage();
        Constants.BACK_IMAGE.loadImage();
        Constants.BUTTON_SMALL_IMAGE.loadImage();
        Constants.BUTTON_SMALL_PRESS_IMAGE.loadImage();
        Constants.I_LEADERBOARD.loadImage();

    }

    /**
     * Builds the Play Games menu shown in state 20. Button handlers return to the main menu when
     * it was opened from there (prevState 4), or to gameplay when the controller is in state 13.
     */
    public void loadGooglePlayContainer() {
        ResourceManager.getInstance().setFontResource(0, Constants.gTitleFont);

        ResourceManager.getInstance().setImageResource(0, Constants.PINK_PNG_BOX_IMAGE_1.getImage());
        ResourceManager.getInstance().setImageResource(1, Constants.PINK_PNG_BOX_IMAGE_2.getImage());
        ResourceManager.getInstance().setImageResource(2, Constants.PINK_PNG_BOX_IMAGE_8.getImage());
        ResourceManager.getInstance().setImageResource(3, Constants.PINK_PNG_BOX_IMAGE_9.getImage());
        ResourceManager.getInstance().setImageResource(4, Constants.B_BUTTON.getImage());
        ResourceManager.getInstance().setImageResource(5, Constants.B_BUTTON_PRESS.getImage());
        ResourceManager.getInstance().setImageResource(6, Constants.PLAY_GAMES_ICON.getImage());

        ResourceManager.getInstance().setImageResource(7, Constants.BACK_IMAGE.getImage());
        ResourceManager.getInstance().setImageResource(8, Constants.BUTTON_SMALL_IMAGE.getImage());
        ResourceManager.getInstance().setImageResource(9, Constants.BUTTON_SMALL_PRESS_IMAGE.getImage());
        ResourceManager.getInstance().setImageResource(10, Constants.I_LEADERBOARD.getImage());

        ResourceManager.getInstance().setPNGBoxResource(0, PngBoxpinkBorder);

        try {
            // This layout uses an 800x1280 reference size, unlike the 240x320 used by the other
            // menus.
            googleContainer = Util.loadContainer(GTantra.getFileByteData("/googlePlaySerivesMenu.menuex", GameActivity.getInstance()), 800, 1280, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, IS_TOUCH_DEVICE);
            TextControl control = (TextControl) Util.findControl(googleContainer, 4);
            control.setFont(Constants.gTitleFont);
            control.setSelectionFont(Constants.gTitleFont);
            control.setPallate(6);
            control.setSelectionPallate(6);

            control = (TextControl) Util.findControl(googleContainer, 7);
            control.setFont(Constants.gTitleFont);
            control.setSelectionFont(Constants.gTitleFont);
            control.setPallate(6);
            control.setSelectionPallate(6);
            Util.reallignContainer(googleContainer);
            googleContainer.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    if (event.getEventId() == 4) {
                        int id = event.getSource().getId();
                        switch (id) {
                            // Signed in: submits stats, opens the leaderboard screen and returns
                            // to the calling screen. Not signed in: starts the sign-in flow and
                            // leaves showLeaderBoard set.
                            case 2:// leader-board
                                SoundManager.getInstance().playSound(3);
                                showLeaderBoard = true;

                                if (GameActivity.getInstance().isSignedIn()) {
                                    showLeaderBoard();
                                    if (getPrevState() == 4) {
                                        Util.reallignContainer(carrierContainer);
                                        setState(4);
                                    } else if (dinerController.getState() == 13) {
                                        setState(10);
                                    }
                                } else {
                                    GameActivity.getInstance().beginUserInitiatedSignIn();
                                }
                                break;
                            // Signs out only if the API client exists and is connected, then
                            // returns to the main menu. Otherwise the press only plays the click
                            // sound.
                            case 5:// Log Out

                                SoundManager.getInstance().playSound(3);
                                if (GameActivity.getInstance().getApiClient() != null && GameActivity.getInstance().getApiClient().isConnected()) {
                                    GameActivity.getInstance().signOut();
                                    Util.reallignContainer(carrierContainer);
                                    setState(4);
                                }
                                break;
                            // Back follows the same return rule as the leaderboard button. If
                            // neither condition holds, the state stays at 20.
                            case 8:// back
                                SoundManager.getInstance().playSound(3);
                                if (getPrevState() == 4) {
                                    Util.reallignContainer(carrierContainer);
                                    setState(4);
                                } else if (dinerController.getState() == 13) {
                                    setState(10);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Step index for the staged loaders. setState zeroes it, and each loader increments it once
     * per frame after its switch.
     */
    int loadingCounter;

    /**
     * Runs one step per frame in state 3: loads menu images, fills image slots 0 to 18, builds the
     * menu at step 20 and opens it at step 30. Gaps in the step numbers are empty frames that
     * advance the progress bar toward MAX_CARRIER_LOADING_COUNT.
     */
    public void loadCarrierContainer() {

        switch (loadingCounter) {
            case 0: {
                ResourceManager.getInstance().setFontResource(0, Constants.gTitleFont);
                break;
            }
            case 1:
                Constants.SPLASH_IMAGE.loadImage();
                break;
            case 5:
                Constants.GIFT_BOX.loadImage();
                Constants.GIFT_BOX_SEL.loadImage();
                break;
            case 6:
                Constants.EXIT_IMAGE.loadImage();
                Constants.PLAY_GAMES_ICON.loadImage();
                break;
            case 7:
                Constants.GIFT_BOX_1.loadImage();
                break;
            case 8:
                Constants.SOUND_OFF_IMAGE.loadImage();
                break;
            case 10:
                Constants.SOUND_ON_IMAGE.loadImage();
                break;
            case 11: {
                ResourceManager.getInstance().setImageResource(0, Constants.SPLASH_IMAGE.getImage());
                break;
            }
            case 12:
                ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON.getImage());
                break;
            case 13:
                ResourceManager.getInstance().setImageResource(2, Constants.B_BUTTON_PRESS.getImage());
                break;
            case 14:
                ResourceManager.getInstance().setImageResource(3, Constants.BUTTON_SMALL_IMAGE.getImage());
                break;
            case 15:
                ResourceManager.getInstance().setImageResource(4, Constants.BUTTON_SMALL_PRESS_IMAGE.getImage());
                break;
            case 16:
                ResourceManager.getInstance().setImageResource(5, Constants.EXIT_IMAGE.getImage());
                break;
            case 17:
                ResourceManager.getInstance().setImageResource(6, Constants.SOUND_ON_IMAGE.getImage());
                break;
            case 18:
                ResourceManager.getInstance().setImageResource(7, Constants.SOUND_OFF_IMAGE.getImage());
                break;

            case 19: {
                ResourceManager.getInstance().setImageResource(10, Constants.GIFT_BOX_1.getImage());
                ResourceManager.getInstance().setImageResource(11, Constants.PLAY_GAMES_ICON.getImage());

                ResourceManager.getInstance().setImageResource(12, Constants.GIFT_BOX.getImage());
                ResourceManager.getInstance().setImageResource(13, Constants.GIFT_BOX_SEL.getImage());
                ResourceManager.getInstance().setImageResource(14, Constants.GIFT_BOX_SEL.getImage());

                ResourceManager.getInstance().setImageResource(18, Constants.NO_ADDS_small.getImage());

                ResourceManager.getInstance().setPNGBoxResource(0, PngBoxpinkBorder);

                break;
            }

            case 20: {
                try {
                    // B_BUTTON, BUTTON_SMALL and NO_ADDS_small are registered but not loaded in
                    // this method. They depend on earlier loads in loadTillMenu or
                    // loadShopContainer.
                    carrierContainer = Util.loadContainer((GTantra.getFileByteData("/carrierMenu.menuex", GameActivity.getInstance())), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);
                    // Hides control 11 in the premium build and drops it from its parent's size
                    // calculation, so the layout closes the gap.
                    if (GameActivity.premiumVesion) {
                        DummyControl dummyControl = (DummyControl) Util.findControl(carrierContainer, 11);
                        dummyControl.setVisible(false);
                        dummyControl.setSkipParentWrapSizeCalc(true);
                    }
                    TextControl control = (TextControl) Util.findControl(carrierContainer, 2);
                    control.setFont(Constants.gTitleFont);
                    control.setSelectionFont(Constants.gTitleFont);
                    control.setPallate(6);
                    control.setSelectionPallate(6);
                    control.setText(getTextWithId(57));
                    control = (TextControl) Util.findControl(carrierContainer, 3);
                    control.setFont(Constants.gTitleFont);
                    control.setSelectionFont(Constants.gTitleFont);
                    control.setPallate(6);
                    control.setSelectionPallate(6);
                    control.setText(getTextWithId(58));

                    // Builds without in-app purchase hide controls 7 and 8.
                    if (!Constants.isInAppPurchaseBuild) {
                        ImageControl imageControl = (ImageControl) Util.findControl(carrierContainer, 7);
                        imageControl.setVisible(false);
                        imageControl = (ImageControl) Util.findControl(carrierContainer, 8);
                        imageControl.setVisible(false);
                    }

                    // Control 2 is removed from container 1 and control 7 hidden, so the menu
                    // offers only control 3. That button then sends the player straight to avatar
                    // loading.
                    if (com.garlevel.util.Util.getRmsData(restaurants_Data) == null) {
                        // no saved restaurants: hide the resume entry
                        Container container = (Container) Util.findControl(carrierContainer, 1);

                        container.removeChildren((TextControl) Util.findControl(carrierContainer, 2));
                        Util.reallignContainer(carrierContainer);
                        ImageControl imageControl = (ImageControl) Util.findControl(carrierContainer, 7);
                        imageControl.setVisible(false);
                        imageControl.setSkipParentWrapSizeCalc(true);

                    } else {
                        ImageControl imageControl = (ImageControl) Util.findControl(carrierContainer, 7);
                        imageControl.setVisible(true);
                        imageControl.setSkipParentWrapSizeCalc(false);
                    }

                    ImageControl imageControl = (ImageControl) Util.findControl(carrierContainer, 4);

                    Util.reallignContainer(carrierContainer);
                    // Event id 4 is a button press and id 2 a toggle change. Each press handler
                    // realigns the menu afterwards, so it is laid out again when shown later.
                    carrierContainer.setEventManager(new EventManager() {

                        @Override
                        public void event(Event event) {

                            if (event.getEventId() == 4) {

                                int id = event.getSource().getId();
                                switch (id) {
                                    // Without a gameplay backup record, the restaurant list is
                                    // reloaded and the map is loaded (state 7). With one, the
                                    // controller restores the saved session and gameplay starts
                                    // with the controller in state 11.
                                    case 2: {
                                        SoundManager.getInstance().playSound(3);
                                        if (com.garlevel.util.Util.getRmsData(dinerController.gameBackUp) == null) {
                                            loadRms();
                                            unloadCarreirContainer();

                                            setState(7);

                                        } else {
                                            SoundManager.getInstance().stopSound();
                                            unloadCarreirContainer();

                                            dinerController.getRestaurantSaved();
                                            setState(10);
                                            dinerController.setState(11);

                                        }
                                        Util.reallignContainer(carrierContainer);
                                        break;
                                    }

                                    // No restaurant save leads straight to avatar loading. An
                                    // existing save goes to state 11 so the player must confirm
                                    // the reset, and that dialog reads prevState 4 to choose its
                                    // reset text.
                                    case 3: {
                                        SoundManager.getInstance().playSound(3);
                                        if (com.garlevel.util.Util.getRmsData(restaurants_Data) == null) {
                                            unloadCarreirContainer();
                                            SoundManager.getInstance().stopSound();
                                            setState(5);
                                        } else {
                                            setState(11);
                                        }
                                        Util.reallignContainer(carrierContainer);
                                        break;
                                    }
                                    case 4: {
                                        SoundManager.getInstance().playSound(3);
                                        setState(13);
                                        Util.reallignContainer(carrierContainer);
                                        break;
                                    }
                                    case 7: {
                                        SoundManager.getInstance().playSound(3);
                                        setState(18);
                                        Util.reallignContainer(carrierContainer);

                                        break;
                                    }

                                    // Signed out: starts sign-in and stays on the menu. Signed in:
                                    // loads the images and container for state 20 before
                                    // switching, since the menu is painted on the next frame.
                                    case 8: {
                                        SoundManager.getInstance().playSound(3);
                                        if (!GameActivity.getInstance().isSignedIn()) {
                                            GameActivity.getInstance().beginUserInitiatedSignIn();
                                        } else {

                                            RestaurantCanvas.getInstance(GameActivity.getInstance()).loadGooglePlayImages();
                                            RestaurantCanvas.getInstance(GameActivity.getInstance()).loadGooglePlayContainer();
                                            setState(20);
                                            Util.reallignContainer(carrierContainer);

                                        }
                                        break;
                                    }
                                    case 10: {
                                        GameActivity.getInstance().openApponGiftBox();
                                        Util.reallignContainer(carrierContainer);
                                        break;
                                    }
                                    case 11: {
                                        GameActivity.getInstance().doPurchase(0);
                                        Util.reallignContainer(carrierContainer);
                                        break;
                                    }

                                    default: {
                                        break;
                                    }
                                }
                            } else if (event.getEventId() == 2) {
                                int id = event.getSource().getId();
                                switch (id) {
                                    case 5: {
                                        SoundManager.getInstance().playSound(3);

                                        // The sound is toggled, and music restarts only if the
                                        // toggle left sound on.
                                        SoundManager.getInstance().soundSwitchToggle();
                                        if (!SoundManager.getInstance().isSoundOff()) {
                                            SoundManager.getInstance().playSound(0, true);
                                        }
                                        break;
                                    }
                                    default: {
                                        break;
                                    }
                                }
                            }
                        }
                    });

                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            }
            // Final step. Music starts only if the player has touched the screen, because
            // hanlePointerPressed sets isUserPresent.
            case 30:
                if (GameActivity.isUserPresent) {
                    SoundManager.getInstance().playSound(0, true);
                }

                // Ad loading is posted to the activity handler, so it runs on that handler's
                // thread rather than the game loop.
                GameActivity.getHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        if (isFirstTime) {
                            GameActivity.apponAds.loadAd(0);
                        } else {
                            GameActivity.apponAds.loadAd(1);
                        }
                        isFirstTime = false;
                    }
                });

                // Blocks the game loop for one second, which also freezes painting during that
                // time.
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setState(4);

                // A pending reward is granted after setState(4), so setState(19) inside
                // dailyRewards records 4 as prevState and the reward screen's back button returns
                // to the menu.
                if (rewardDay != -1) {
                    dailyRewards(rewardDay);
                }
                break;

            default: {
                break;
            }
        }

        loadingCounter++;
    }

    public ScrollableContainer loadingContainer;

    public ScrollableContainer getLoadingContainer() {
        return loadingContainer;
    }

    /**
     * Switching state always zeroes loadingCounter, so a staged loader entered through here starts
     * at step 0. It also decides ads: they are on only in states 5, 3 and 19, and off on low or
     * medium resource sets or when no resource directory is known.
     */
    public void setState(int state) {
        System.out.println("Promo Set_state : " + state);
        // Entering 12 keeps prevState. For example 4 to 11 records 4, and the following 11 to 12
        // leaves it at 4, so the confirm dialog still knows it came from the menu.
        if (state != 12) {
            prevState = this.state;
        }
        this.state = state;
        loadingCounter = 0;


        if (state == 0) {
            GameActivity.disableAdvertise();
        } else if (state == 5 || state == 3 || state == 19) {
            GameActivity.enableAdvertise();
        } else {
            GameActivity.disableAdvertise();
        }

        if (Resources.getResDirectory() != null && (Resources.getResDirectory().equals("lres") || Resources.getResDirectory().equals("mres"))) {
            GameActivity.getInstance();
            GameActivity.disableAdvertise();
        }
        if (Resources.getResDirectory() == null) {
            GameActivity.getInstance();
            GameActivity.disableAdvertise();
        }

        // Each time the main menu is entered, a maintenance notice takes priority. Otherwise an
        // update prompt shows when the server's version is higher, or when the stored flag from
        // the config call says so.
        if (state == 4) {

            if (ServerConstant.SERVER_MAINTAINCE) {
                showUserDialog("Maintenance Break", "Server under maintenance. Services will be resumed soon", 2);
            } else if (ServerConstant.SERVER_MULTIPLAYER_VERSION > ServerConstant.CURRENT_MULTIPLAYER_VERSION) {
                showUserDialogUpdate("Update required!", "Please update the game from Google Play store to access latest content.",
                        1);
            } else if (GlobalStorage.getInstance().getValue("ReT_GAME_VERSION") != null && (Boolean) GlobalStorage.getInstance().getValue("ReT_GAME_VERSION")) {
                showUserDialogUpdate("Update required!", "Please update the game from Google Play store to access latest content.",
                        1);
            }
        }
    }

    /**
     * Shows a non-cancelable dialog on the activity's handler thread. Both buttons end with
     * notifyDestroyed, so the game closes either way.
     */
    private void showUserDialogUpdate(final String title, final String msg, final int index) {

        GameActivity.getHandler().post(new Runnable() {

            @Override
            public void run() {
                try {
                    AlertDialog.Builder builder = new AlertDialog
                            .Builder(GameActivity.getInstance());
                    builder.setTitle(title)
                            .setMessage(msg)
                            .setPositiveButton("Download Now", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // Tries the store app link first. If no activity can take
                                        // it, the store web page is opened instead.
                                        GameActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garlevel.restauranttycoon")));
                                    } catch (Exception e2) {
                                        // no store app, fall back to the web page
                                        GameActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlevel.restauranttycoon&hl=en_IN")));
                                    }
                                    RestaurantTycoonMidlet.getInstance().notifyDestroyed();

                                }
                            })
                            .setCancelable(false)
                            .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        dialog.dismiss();
                                        RestaurantTycoonMidlet.getInstance().notifyDestroyed();
                                    } catch (Throwable e) {

                                    }
                                }
                            });
                    builder.create().show();

                } catch (Throwable e) {

                }

            }
        });
    }

    public ScrollableContainer confirmContainer;

    /**
     * Non-cancelable notice with one OK button that only dismisses. Built on the handler thread,
     * and any failure is ignored.
     */
    private void showUserDialog(final String title, final String msg,
                                final int index) {

        GameActivity.getHandler().post(new Runnable() {

            @Override
            public void run() {
                try {
                    AlertDialog.Builder builder = new AlertDialog
                            .Builder(GameActivity.getInstance());
                    builder.setTitle(title)
                            .setMessage(msg)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Throwable e) {

                                    }
                                }
                            });
                    builder.create().show();
                } catch (Throwable e) {

                }

            }
        });
    }

    public int getState() {
        return state;
    }

    /**
     * Current screen number, written only through setState.
     */
    int state;

    /**
     * The screen active before the last setState call, except that moves into 12 leave it
     * unchanged. The confirm and reward screens, and the Play Games back button, read it to choose
     * where to return.
     */
    int prevState;

    public int getPrevState() {
        return prevState;
    }

    /**
     * Created at step 6 of loadTillMenu. showNotify checks it for null, and the gameplay, map and
     * shop code paths use it.
     */
    RestaurantController dinerController;

    public RestaurantController getResaurantrController() {

        return dinerController;

    }

    /**
     * Runs the work for the current state once per frame, before painting. Loading states advance
     * one step, state 2 counts splash frames, and state 10 gives the frame to the controller.
     * Gameplay loading (state 9) finishes in its first frame.
     */
    private void handleUpdate() {

        // staged loading: each frame runs one step selected by the counters
        switch (state) {

            // Startup runs steps 0 to 40 while the logo is painted. The steps with no case are
            // idle frames that keep the logo on screen.
            case 0: {
                switch (loadingCounter) {
                    case 0: {
                        Resources.getInstance();
                        Resources.init(context);

                        // Asks the server for country, code and time without waiting. The success
                        // callback updates Constants whenever the reply arrives, and the error
                        // callback only logs.
                        RestHelper.getInst().getCountry(new GameAliveResponce() {

                            @Override
                            public void handleResponce(JSONObject json, VolleyError error) {
                                System.out.println("VOLLEY getCountry sucess: " + json.toString());
                                try {
                                    if (json.has("Country"))
                                        Constants.COUNTRY_NAME = json.getString("Country");
                                    if (json.has("Code")) {
                                        Constants.COUNTRY_CODE = json.getString("Code");
                                        Constants.COUNTRY_CODE = Constants.COUNTRY_CODE.toLowerCase();
                                    }
                                    if (json.has("Time")) {
                                        Constants.SERVER_TIME = (json.getLong("Time"));
                                    }

                                    // The code is lower-cased again only when it is non-empty, so
                                    // a missing code leaves COUNTRY_CODE as it was.
                                    if (Constants.COUNTRY_CODE != null && Constants.COUNTRY_CODE.length() > 0) {
                                        Constants.COUNTRY_CODE = Constants.COUNTRY_CODE.toLowerCase();
                                    }
                                    System.out.println("VOLLEY: ServerConstant.COUNTRY_CODE  " + Constants.COUNTRY_CODE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new GameAliveResponce() {

                            @Override
                            public void handleResponce(JSONObject json, VolleyError error) {
                                System.out.println("VOLLEY getCountry Error: " + error);
                            }
                        });
                        break;
                    }

                    // Sounds must be initialized before later steps call playSound.
                    case 1: {

                        Constants.port();
                        SoundManager.getInstance().initSounds(context);
                        Constants.LOADING_IMAGE.loadImage();
                        Constants.STAR_IMAGE.loadImage();
                        Constants.STAR_DISABLED_IMAGE.loadImage();
                        Constants.BUY_BUTTON.loadImage();
                        Constants.PRIVACY_POLICY_IMG.loadImage();
                        break;
                    }
                    case 2: {
                        Constants.BUY_BUTTON_PRESS.loadImage();
                        break;
                    }
                    case 3: {
                        // The config reply is used only when Result is an empty string. It then
                        // updates the maintenance flag and server version and stores whether an
                        // update is required, which setState(4) reads.
                        RestHelper.getInst().gameConfig(new GameAliveResponce() {

                            @Override
                            public void handleResponce(JSONObject json, VolleyError error) {
                                System.out.println("VOLLEY gameConfig sucess: " + json);
                                try {
                                    String Result = json.getString("Result");

                                    if (Result.equalsIgnoreCase("")) {

                                        JSONObject jsonObject = json.getJSONObject("Data");
                                        if (jsonObject.has("SERVER_MAINTAINCE"))
                                            ServerConstant.SERVER_MAINTAINCE = jsonObject.getBoolean("SERVER_MAINTAINCE");
                                        if (jsonObject.has("GAME_VERSION"))
                                            ServerConstant.SERVER_MULTIPLAYER_VERSION = jsonObject.getInt("GAME_VERSION");
                                        // Example: with a server version of 5 and a current
                                        // version of 4, the flag becomes true, and the next
                                        // main-menu entry shows the update dialog.
                                        if (ServerConstant.SERVER_MULTIPLAYER_VERSION > ServerConstant.CURRENT_MULTIPLAYER_VERSION) {
                                            GlobalStorage.getInstance().addValue("ReT_GAME_VERSION", true);
                                        } else {
                                            GlobalStorage.getInstance().addValue("ReT_GAME_VERSION", false);

                                        }

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new GameAliveResponce() {

                            @Override
                            public void handleResponce(JSONObject json, VolleyError error) {
                                System.out.println("VOLLEY gameConfig error: " + error);

                            }
                        });

                        Constants.BG_TILE.loadImage();

                        Constants.WHITE_PNG_BOX_IMAGE_1.loadImage();
                        Constants.WHITE_PNG_BOX_IMAGE_2.loadImage();
                        Constants.WHITE_PNG_BOX_IMAGE_3.loadImage();
                        Constants.WHITE_PNG_BOX_IMAGE_4.loadImage();
                        Constants.WHITE_PNG_BOX_IMAGE_5.loadImage();
                        Constants.WHITE_PNG_BOX_IMAGE_6.loadImage();
                        Constants.WHITE_PNG_BOX_IMAGE_7.loadImage();
                        Constants.WHITE_PNG_BOX_IMAGE_8.loadImage();
                        Constants.WHITE_PNG_BOX_IMAGE_9.loadImage();

                        Constants.ORANGE_PNG_BOX_IMAGE_1.loadImage();
                        Constants.ORANGE_PNG_BOX_IMAGE_2.loadImage();
                        Constants.ORANGE_PNG_BOX_IMAGE_3.loadImage();
                        Constants.ORANGE_PNG_BOX_IMAGE_4.loadImage();
                        Constants.ORANGE_PNG_BOX_IMAGE_5.loadImage();
                        Constants.ORANGE_PNG_BOX_IMAGE_6.loadImage();
                        Constants.ORANGE_PNG_BOX_IMAGE_7.loadImage();
                        Constants.ORANGE_PNG_BOX_IMAGE_8.loadImage();
                        Constants.ORANGE_PNG_BOX_IMAGE_9.loadImage();

                        Constants.PINK_PNG_BOX_IMAGE_1.loadImage();
                        Constants.PINK_PNG_BOX_IMAGE_2.loadImage();
                        Constants.PINK_PNG_BOX_IMAGE_3.loadImage();
                        Constants.PINK_PNG_BOX_IMAGE_4.loadImage();
                        Constants.PINK_PNG_BOX_IMAGE_5.loadImage();
                        Constants.PINK_PNG_BOX_IMAGE_6.loadImage();
                        Constants.PINK_PNG_BOX_IMAGE_7.loadImage();
                        Constants.PINK_PNG_BOX_IMAGE_8.loadImage();
                        Constants.PINK_PNG_BOX_IMAGE_9.loadImage();

                        // Each nine-patch box takes nine images, with -1 as the fourth argument.
                        // The images must be loaded just above, before their getImage results are
                        // passed in.
                        PngBoxpinkBorder = new NinePatchPNGBox(Constants.PINK_PNG_BOX_IMAGE_1.getImage(), Constants.PINK_PNG_BOX_IMAGE_2.getImage(),
                                Constants.PINK_PNG_BOX_IMAGE_3.getImage(), -1, Constants.PINK_PNG_BOX_IMAGE_4.getImage(),
                                Constants.PINK_PNG_BOX_IMAGE_5.getImage(), Constants.PINK_PNG_BOX_IMAGE_6.getImage(),
                                Constants.PINK_PNG_BOX_IMAGE_7.getImage(), Constants.PINK_PNG_BOX_IMAGE_8.getImage(),
                                Constants.PINK_PNG_BOX_IMAGE_9.getImage());
                        PngBoxOrange = new NinePatchPNGBox(Constants.ORANGE_PNG_BOX_IMAGE_1.getImage(), Constants.ORANGE_PNG_BOX_IMAGE_2.getImage(),
                                Constants.ORANGE_PNG_BOX_IMAGE_3.getImage(), -1,
                                Constants.ORANGE_PNG_BOX_IMAGE_4.getImage(), Constants.ORANGE_PNG_BOX_IMAGE_5.getImage(),
                                Constants.ORANGE_PNG_BOX_IMAGE_6.getImage(), Constants.ORANGE_PNG_BOX_IMAGE_7.getImage(),
                                Constants.ORANGE_PNG_BOX_IMAGE_8.getImage(), Constants.ORANGE_PNG_BOX_IMAGE_9.getImage());
                        pngBoxWhite = new NinePatchPNGBox(Constants.WHITE_PNG_BOX_IMAGE_1.getImage(), Constants.WHITE_PNG_BOX_IMAGE_2.getImage(),
                                Constants.WHITE_PNG_BOX_IMAGE_3.getImage(), -1, Constants.WHITE_PNG_BOX_IMAGE_4.getImage(),
                                Constants.WHITE_PNG_BOX_IMAGE_5.getImage(), Constants.WHITE_PNG_BOX_IMAGE_6.getImage(),
                                Constants.WHITE_PNG_BOX_IMAGE_7.getImage(), Constants.WHITE_PNG_BOX_IMAGE_8.getImage(),
                                Constants.WHITE_PNG_BOX_IMAGE_9.getImage());
                        break;
                    }
                    // Reads the stored like count, kept as decimal text. With no record, likeCount
                    // stays 0.
                    case 6: {
                        byte[] data2 = com.garlevel.util.Util.getRmsData(LIKED);
                        if (data2 != null) {
                            likeCount = Integer.parseInt(new String(data2));
                        }
                        break;
                    }
                    // Frees the logo bitmap before leaving startup for language loading (state
                    // 16).
                    case 40: {
                        if (Logo != null) {
                            Logo.recycle();
                        }
                        Logo = null;
                        setState(16);
                        break;
                    }
                    default: {
                        break;
                    }
                }

                loadingCounter++;

                break;
            }
            case 1: {
                loadTillMenu();
                break;
            }
            case 2: {
                // Advances on the 21st frame: the counter goes 1 to 21 and the test passes once it
                // exceeds 20. The splash image is then freed and menu loading begins.
                if (++spalshCounter > 20) {
                    SoundManager.getInstance().stopSound(0);
                    SoundManager.getInstance().playSound(3);
                    Constants.SPLASH_IMAGE.clear();
                    setState(3);
                }
                break;
            }
            case 3: {
                loadCarrierContainer();
                break;
            }
            case 5: {
                loadAvatarSelectContainer();
                break;
            }
            case 7: {
                loadMap();
                break;
            }
            case 9: {
                loadGamePlay();
                break;
            }
            case 10: {
                dinerController.updateController();
                break;
            }
            case 11: {
                loadConfirmContainer();
                break;
            }
            case 16: {
                loadLanguageSelectContainer();
                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * One image is loaded and gameplay starts within the same frame.
     */
    private void loadGamePlay() {
        Constants.PAUSE_ICON.loadImage();
        setState(10);

    }

    /**
     * Frees the map images and effects. The map must go through loadMap (state 7) again before
     * state 8 paints it.
     */
    public void unloadMap(){
        Constants.UNLOCK_IMAGE.clear();
        Constants.COIN_BOX.clear();
        Constants.LOCK.clear();
        Constants.MAP_IMAGE.clear();
        Constants.GEM_IMAGE.clear();
        Constants.RESTAURANT_UNLOC_IMAGE.clear();
        arrowEffect=null;
        winEffectGrroup=null;
    }

    /**
     * Map loading keyed on its own counter field rather than loadingCounter, so setState does not
     * reset it. Steps 5 to 24 are idle frames that fill the bar, which is painted from this
     * counter in state 7.
     */
    private void loadMap() {

        switch ( counter) {
            case 0:
                Constants.UNLOCK_IMAGE.loadImage();
                break;
            case 1:
                Constants.COIN_BOX.loadImage();
                break;
            case 2:

                Constants.MAP_IMAGE.loadImage();
                Constants.INGAME_POPULARITY_BAR.loadImage();
                break;
            case 3:

                Constants.LOCK.loadImage();
                Constants.GEM_IMAGE.loadImage();
                Constants.RESTAURANT_UNLOC_IMAGE.loadImage();
                break;
            case 4: {
                try {
                    // Loads both effect groups from bundled files. If either fails, the error is
                    // printed and that field stays as before.
                    arrowEffect= (com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/arrowsmall.effect",
                            GameActivity.getInstance())));
                    winEffectGrroup= (com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/win.effect",
                            GameActivity.getInstance())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 25: {

                counter=0;
                setState(8);
                break;
            }
            default: {
                break;
            }

        }

        counter++;
    }

    int counter = 0;

    public InventryLayer getShop() {
        return shop;
    }

    InventryLayer shop;

    public GTantra getMaleTantra() {
        return maleTantra;
    }

    public GTantra getFemaletantra() {
        return femaletantra;
    }

    ScrollableContainer shopContainer;

    /**
     * @return the shopContainer
     */
    public ScrollableContainer getShopContainer() {
        return shopContainer;
    }

    /**
     * Loads the shop images, fills the shop's slots and builds its container with live prices. It
     * runs at step 4 of loadTillMenu, so prices are the ones known at that moment.
     */
    public void loadShopContainer() {
        Constants.SHOP_ITEM_1.loadImage();
        Constants.SHOP_ITEM_2.loadImage();
        Constants.SHOP_ITEM_3.loadImage();
        Constants.BUY_BUTTON.loadImage();
        Constants.BUY_BUTTON_PRESS.loadImage();
        Constants.FB_SHARE.loadImage();
        Constants.FB_LIKE.loadImage();
        Constants.FB_LIKE_DISABLE.loadImage();
        Constants.GEM_IMAGE.loadImage();
        Constants.GEM_IMAGE_WITHOUT_PLUS.loadImage();
        Constants.NO_ADDS.loadImage();
        Constants.NO_ADDS_small.loadImage();
        Constants.B_BUTTON_PRESS_D.loadImage();
        Constants.VEDIO_ICON.loadImage();
        Constants.VEDIO_SHOP.loadImage();
        Constants.TAPJOY.loadImage();

        ResourceManager.getInstance().setFontResource(0, Constants.gfont);

        ResourceManager.getInstance().setImageResource(0, Constants.SHOP_ITEM_1.getImage());
        ResourceManager.getInstance().setImageResource(1, Constants.SHOP_ITEM_2.getImage());
        ResourceManager.getInstance().setImageResource(2, Constants.SHOP_ITEM_2.getImage());
        ResourceManager.getInstance().setImageResource(3, Constants.SHOP_ITEM_3.getImage());
        ResourceManager.getInstance().setImageResource(4, Constants.VEDIO_SHOP.getImage());
        ResourceManager.getInstance().setImageResource(5, Constants.BUY_BUTTON.getImage());
        ResourceManager.getInstance().setImageResource(6, Constants.BUY_BUTTON_PRESS.getImage());
        ResourceManager.getInstance().setImageResource(7, Constants.B_BUTTON.getImage());
        ResourceManager.getInstance().setImageResource(8, Constants.B_BUTTON_PRESS.getImage());
        ResourceManager.getInstance().setImageResource(9, Constants.FB_LIKE.getImage());
        ResourceManager.getInstance().setImageResource(10, Constants.FB_LIKE_DISABLE.getImage());
        ResourceManager.getInstance().setImageResource(11, Constants.GEM_IMAGE_WITHOUT_PLUS.getImage());
        ResourceManager.getInstance().setImageResource(13, Constants.NO_ADDS.getImage());
        ResourceManager.getInstance().setImageResource(14, Constants.B_BUTTON_PRESS_D.getImage());
        ResourceManager.getInstance().setImageResource(15, Constants.TAPJOY.getImage());

        ResourceManager.getInstance().setPNGBoxResource(0, PngBoxpinkBorder);
        ResourceManager.getInstance().setPNGBoxResource(1, PngBoxOrange);
        ResourceManager.getInstance().setPNGBoxResource(2, pngBoxWhite);

        try {
            // The touch flag is forced to true, as in the language and rewards menus.
            shopContainer = Util.loadContainer((GTantra.getFileByteData("/inapppurchase.menuex", GameActivity.getInstance())), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

            TextControl control = (TextControl) Util.findControl(shopContainer, 24);
            control.setText(getTextWithId(175) + " " + getTextWithId(177));
            control.setFont(Constants.gTitleFont);
            control.setSelectionFont(Constants.gTitleFont);
            control.setPallate(2);
            control.setSelectionPallate(2);

            control = (TextControl) Util.findControl(shopContainer, 19);
            control.setFont(Constants.gTitleFont);
            control.setSelectionFont(Constants.gTitleFont);
            control.setPallate(0);
            control.setSelectionPallate(0);
            control.setText(getTextWithId(63));

            control = (TextControl) Util.findControl(shopContainer, 32);
            control.setText("" + ShopSerialize.getTOTAL_GEMS());
            control.setFont(Constants.gTitleFont);
            control.setSelectionFont(Constants.gTitleFont);
            control.setPallate(11);
            control.setSelectionPallate(11);

            MultilineTextControl multilineTextControl;

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 5);
            multilineTextControl.setText(getTextWithId(171) + "");
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            // pack prices fall back to fixed values when the store has not answered
            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 25);
            // When the store has not returned a price for the SKU, a fixed price string is shown.
            // Otherwise the store's formatted price is appended after the same label.
            if (GameActivity.getInstance().getSkuPrices().get(GameActivity.getInstance().getSKUName(1)) == null) {
                multilineTextControl.setText(getTextWithId(149) + " " + getTextWithId(211) + "\n $0.99");
            } else {
                multilineTextControl.setText(getTextWithId(149) + " " + getTextWithId(211) + "\n "
                        + (String) GameActivity.getInstance().getSkuPrices().get(GameActivity.getInstance().getSKUName(1)));
            }
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 9);
            multilineTextControl.setText(getTextWithId(172) + "" + getTextWithId(183) + " )");
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 26);
            if (GameActivity.getInstance().getSkuPrices().get(GameActivity.getInstance().getSKUName(2)) == null) {
                multilineTextControl.setText(getTextWithId(149) + " " + getTextWithId(211) + "\n $2.99");
            } else {
                multilineTextControl.setText(getTextWithId(149) + " " + getTextWithId(211) + "\n"
                        + (String) GameActivity.getInstance().getSkuPrices().get(GameActivity.getInstance().getSKUName(2)));
            }
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 13);
            multilineTextControl.setText(getTextWithId(173) + "" + getTextWithId(183) + " )");
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 27);
            if (GameActivity.getInstance().getSkuPrices().get(GameActivity.getInstance().getSKUName(3)) == null) {
                multilineTextControl.setText(getTextWithId(149) + " " + getTextWithId(211) + "\n $6.99");
            } else {
                multilineTextControl.setText(getTextWithId(149) + " " + getTextWithId(211) + "\n"
                        + (String) GameActivity.getInstance().getSkuPrices().get(GameActivity.getInstance().getSKUName(3)));
            }
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 17);
            multilineTextControl.setText(getTextWithId(174));
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 28);
            multilineTextControl.setText(getTextWithId(184) + "  ");
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            // Control 38 shows the same image in both states, so selecting it does not change its
            // look.
            DummyControl dummyControl = (DummyControl) Util.findControl(shopContainer, 38);
            dummyControl.setBgImage(Constants.TAPJOY.getImage());
            dummyControl.setSelectionBgImage(Constants.TAPJOY.getImage());

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 39);
            multilineTextControl.setText(getTextWithId(174));
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 40);
            multilineTextControl.setText(getTextWithId(184) + "  ");
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 22);
            multilineTextControl.setText("Like us");
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            // Only control 29 is null-checked, so this layout may leave it out. Every other lookup
            // here assumes the control exists.
            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 29);
            if (multilineTextControl != null) {
                multilineTextControl.setText(getTextWithId(184) + "  ");
                multilineTextControl.setPallate(19);
                multilineTextControl.setSelectionPallate(19);
            }

            multilineTextControl = (MultilineTextControl) Util.findControl(shopContainer, 35);
            multilineTextControl.setText(getTextWithId(212));
            multilineTextControl.setPallate(19);
            multilineTextControl.setSelectionPallate(19);

            // The toggle shows the SKU 0 price in all three text states. In the premium build its
            // background is the disabled-looking pressed image in both states.
            ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(shopContainer, 36);
            if (GameActivity.getInstance().getSkuPrices().get(GameActivity.getInstance().getSKUName(0)) == null) {
                toggleIconControl.setText("$0.99");
                toggleIconControl.setSelectionText("$0.99");
                toggleIconControl.setDisabledText("$0.99");
                toggleIconControl.setPallet(19);
                toggleIconControl.setSelectedPallet(19);
                toggleIconControl.setSelectionBorderColor(-1);
                if (GameActivity.premiumVesion) {
                    toggleIconControl.setBgImage(Constants.B_BUTTON_PRESS_D.getImage());
                    toggleIconControl.setSelectionBgImage(Constants.B_BUTTON_PRESS_D.getImage());
                }
            } else {
                toggleIconControl.setText((String) GameActivity.getInstance().getSkuPrices().get(GameActivity.getInstance().getSKUName(0)));
                toggleIconControl.setSelectionText((String) GameActivity.getInstance().getSkuPrices().get(GameActivity.getInstance().getSKUName(0)));
                toggleIconControl.setDisabledText((String) GameActivity.getInstance().getSkuPrices().get(GameActivity.getInstance().getSKUName(0)));
                toggleIconControl.setPallet(19);
                toggleIconControl.setSelectedPallet(19);
                toggleIconControl.setSelectionBorderColor(-1);
                if (GameActivity.premiumVesion) {
                    toggleIconControl.setBgImage(Constants.B_BUTTON_PRESS_D.getImage());
                    toggleIconControl.setSelectionBgImage(Constants.B_BUTTON_PRESS_D.getImage());
                }
            }

            // Containers 37 and 15 are hidden and left out of layout sizing, so the shop closes up
            // around them.
            Container container = (Container) Util.findControl(shopContainer, 37);
            container.setVisible(false);
            container.setSkipParentWrapSizeCalc(true);

            container = (Container) Util.findControl(shopContainer, 15);
            container.setVisible(false);
            container.setSkipParentWrapSizeCalc(true);

            Util.reallignContainer(shopContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Map map;

    /**
     * Loads everything up to the splash in state 1, one step per frame, with the bar max at 20.
     * Step order matters: the shop container (4) must exist before the Shop object (7), and
     * loadRms (3) must run before the controller is created (6).
     */
    private void loadTillMenu() {

        switch (loadingCounter) {
            case 0: {

                Analytics.getInstance().logScreenSize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                Constants.SPLASH_IMAGE.loadImage();
                Constants.BUTTON_SMALL_PRESS_IMAGE.loadImage();
                Constants.BUTTON_SMALL_IMAGE.loadImage();
                break;
            }
            case 1: {

                Constants.PAUSE_ICON.loadImage();
                Constants.RATING_BAR.loadImage();
                Constants.B_BUTTON.loadImage();
                Constants.B_BUTTON_PRESS.loadImage();
                break;
            }
            case 2: {
                Constants.PLAY_GAMES_ICON.loadImage();
                Constants.I_LEADERBOARD.loadImage();
                Constants.BACK_IMAGE.loadImage();

                // Both menus are built here once. The exit dialog is not rebuilt later, and the
                // Play Games menu is rebuilt only from the main menu.
                loadGooglePlayContainer();
                loadExitContainer();
                break;
            }
            case 3: {

                loadRms();
                break;
            }
            case 4: {

                loadShopContainer();
                break;
            }
            case 5: {
                // The map is created from id 0 and the reward screen is built here, before any
                // reward can be granted at the end of menu loading.
                map = new Map(0);

                loadDailyRewardsContainer();
                break;
            }
            case 6: {
                dinerController = new RestaurantController();
                break;
            }

            // Wraps the shop container in a Shop, adds the packs, the video item, the like item
            // and the ad-free item, then prepares the UI. Item ids and control ids link each item
            // to its row in the shop layout.
            case 7: {
                try {
                    shop = new Shop(shopContainer, null, null);
                    shop.addInventryItem(new GetCoinsItem(1, 25, -1));
                    shop.addInventryItem(new GetCoinsItem(2, 26, -1));
                    shop.addInventryItem(new GetCoinsItem(3, 27, -1));

                    GetCoinsItem tapjoyItem = new GetCoinsItem(4, 40, -1);
                    tapjoyItem.setTapJoyItem(false);

                    GetCoinsItem freePackItem = new GetCoinsItem(6, 28, -1);
                    freePackItem.setVideoAdsItem(true);
                    shop.addInventryItem(freePackItem);

                    OneTimePurchaseItem oneTimePurchaseItem = new OneTimePurchaseItem(5, 30, 20);
                    oneTimePurchaseItem.setFaceBookLikeItem(true);
                    shop.addInventryItem(oneTimePurchaseItem);

                    oneTimePurchaseItem = new OneTimePurchaseItem(0, 36, -1);
                    oneTimePurchaseItem.setAdFreeItem(true);

                    shop.addInventryItem(oneTimePurchaseItem);

                    shop.prepareUI();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Blocks the game loop for three seconds while the loading screen stays up.
            case 8: {
                try {
                    Thread.sleep(3000);
                } catch (Exception e) {
                }
                break;
            }
            // Last step: music starts and the splash (state 2) begins.
            case 20: {
                SoundManager.getInstance().playSound(0, true);
                setState(2);
                break;
            }
            default: {
                break;
            }
        }

        loadingCounter++;

    }

    ScrollableContainer dailyRewardsContainer;

    /**
     * Builds the daily reward screen. The reward controls 23 to 28 in its layout are cast to
     * Rewards by dailyRewards.
     */
    public void loadDailyRewardsContainer() {

        Constants.DAILY_CARD.loadImage();
        ResourceManager.getInstance().setFontResource(0, Constants.gfont);
        ResourceManager.getInstance().setFontResource(1, Constants.congratulationsFont);
        ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
        ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());
        ResourceManager.getInstance().setPNGBoxResource(0, PngBoxpinkBorder);

        try {

            dailyRewardsContainer = Util.loadContainer((GTantra.getFileByteData("/dailyrewards.menuex", GameActivity.getInstance())), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
            TextControl control = (TextControl) Util.findControl(dailyRewardsContainer, 2);
            control.setPallate(2);
            control.setSelectionPallate(2);
            control.setText(getTextWithId(215));

            control = (TextControl) Util.findControl(dailyRewardsContainer, 4);
            control.setPallate(7);
            control.setSelectionPallate(7);
            control.setText(getTextWithId(75));

            control = (TextControl) Util.findControl(dailyRewardsContainer, 22);
            control.setFont(Constants.gTitleFont);
            control.setSelectionFont(Constants.gTitleFont);
            control.setPallate(6);
            control.setSelectionPallate(6);
            control.setText(getTextWithId(136));

            Util.reallignContainer(dailyRewardsContainer);

            dailyRewardsContainer.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    if (event.getEventId() == 4) {
                        int id = event.getSource().getId();

                        switch (id) {
                            // Back clears any pending reward and returns to the screen saved in
                            // prevState, which is the main menu when the reward came from
                            // loadCarrierContainer.
                            case 22: {// BACK BUTTON
                                rewardDay = -1;
                                setState(prevState);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds gems for the given day, saves, highlights that day's control and opens the reward
     * screen. Days 1 to 5 give 10, 50, 80, 100 and 250 with controls 23 to 27, and any other non
     * -1 value gives 20 with control 28. Example: day 3 with 40 gems leaves 120.
     */
    public void dailyRewards(int rewardDay) {
        if (rewardDay != -1) {
            if (rewardDay == 1) {
                ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + 10);
                saveRms();
                Rewards rewards = (Rewards) Util.findControl(dailyRewardsContainer, 23);
                rewards.setShowEffect(true);
                Util.selectControl(rewards);
                setState(19);
            } else if (rewardDay == 2) {
                ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + 50);
                saveRms();
                Rewards rewards = (Rewards) Util.findControl(dailyRewardsContainer, 24);
                rewards.setShowEffect(true);
                Util.selectControl(rewards);
                setState(19);
            } else if (rewardDay == 3) {
                ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + 80);
                saveRms();
                Rewards rewards = (Rewards) Util.findControl(dailyRewardsContainer, 25);
                rewards.setShowEffect(true);
                Util.selectControl(rewards);
                setState(19);
            } else if (rewardDay == 4) {
                ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + 100);
                saveRms();
                Rewards rewards = (Rewards) Util.findControl(dailyRewardsContainer, 26);
                rewards.setShowEffect(true);
                Util.selectControl(rewards);
                setState(19);
            } else if (rewardDay == 5) {
                ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + 250);
                saveRms();
                Rewards rewards = (Rewards) Util.findControl(dailyRewardsContainer, 27);
                rewards.setShowEffect(true);
                Util.selectControl(rewards);
                setState(19);
            } else {
                ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + 20);
                saveRms();
                Rewards rewards = (Rewards) Util.findControl(dailyRewardsContainer, 28);
                rewards.setShowEffect(true);
                Util.selectControl(rewards);
                setState(19);
            }
        }
        // Clears the static pending flag in every case, so the reward cannot be granted twice.
        RestaurantCanvas.rewardDay = -1;
    }

    /**
     * Builds the shared confirm dialog and enters state 12. prevState 4 means the reset-progress
     * dialog from the main menu. Any other value means the buy-restaurant dialog from the map.
     */
    public void loadConfirmContainer() {
        ResourceManager.getInstance().setFontResource(0, Constants.gfont);

        if (prevState == 4) {
            ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
            ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());

        } else {
            ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
            ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());

        }

        try {
            ResourceManager.getInstance().setPNGBoxResource(0, PngBoxpinkBorder);
            ResourceManager.getInstance().setPNGBoxResource(1, PngBoxOrange);

            // Same layout file as the exit dialog but a separate container, so each keeps its own
            // handler.
            confirmContainer = Util.loadContainer((GTantra.getFileByteData("/confirm.menuex", GameActivity.getInstance())), 240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);

            MultilineTextControl control = (MultilineTextControl) Util.findControl(confirmContainer, 2);

            if (prevState != 4) {
                control.setText(getTextWithId(70));
            } else {
                control.setText(getTextWithId(59) + "\n" + getTextWithId(60));
            }

            TextControl control2 = (TextControl) Util.findControl(confirmContainer, 4);
            control2.setFont(Constants.gTitleFont);
            control2.setSelectionFont(Constants.gTitleFont);
            control2.setPallate(6);
            control2.setSelectionPallate(6);
            control2.setText(getTextWithId(134));

            TextControl control3 = (TextControl) Util.findControl(confirmContainer, 3);
            control3.setFont(Constants.gTitleFont);
            control3.setSelectionFont(Constants.gTitleFont);
            control3.setPallate(6);
            control3.setSelectionPallate(6);
            control3.setText(getTextWithId(133));

            Util.reallignContainer(confirmContainer);

            confirmContainer.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    if (event.getEventId() == 4) {
                        int id = event.getSource().getId();

                        switch (id) {
                            // Reset path: deletes the four save records, then loadRms finds no
                            // data and rebuilds the default list. The controller is set to state 4
                            // and avatar loading starts. The menu is freed first because avatar
                            // loading reuses ResourceManager.
                            case 3: {// confirm: reset progress or buy the restaurant
                                SoundManager.getInstance().playSound(3);
                                if (prevState == 4) {
                                    unloadConfirmContainer();
                                    unloadCarreirContainer();
                                    com.garlevel.util.Util.deleteRMS(dinerController.RESTAURANT_SAVED);
                                    com.garlevel.util.Util.deleteRMS(dinerController.gameBackUp);
                                    com.garlevel.util.Util.deleteRMS(RestaurantCanvas.restaurants_Data);
                                    com.garlevel.util.Util.deleteRMS(RestaurantController.RECOMMENDED);
                                    loadRms();
                                    SoundManager.getInstance().stopSound();
                                    dinerController.setState(4);
                                    setState(5);

                                } else {

                                    SoundManager.getInstance().playSound(5);
                                    // Buy path: map.selectionIndex must be at least 1, since every
                                    // price array is read at selectionIndex - 1.
                                    Map.RESTAURANT_UNLOCKED = true;
                                    getResaurantrController().setisForSale();
                                    Analytics.restaurantUnlocked(map.selectionIndex);

                                    // Without in-app purchase the price comes out of total income
                                    // at ten times its value. Example: a price of 500 takes 5000
                                    // from income and adds 500 to the upgrade asset.
                                    if (!Constants.isInAppPurchaseBuild) {
                                        dinerController.addTOTAL_UPGRADE_ASSET(Constants.RESTAURANT_PRICE[map.selectionIndex - 1]);

                                        getResaurantrController().setTotalIncome(getResaurantrController().getTotalIncome() - Constants.RESTAURANT_PRICE[map.selectionIndex - 1] * 10);
                                    } else {
                                        // In the in-app build, price type 1 takes the price from
                                        // gems. Any other type takes ten times the price from
                                        // income. The upgrade asset grows by the price either way.
                                        if (Constants.RESTAURANT_PRICE_TYPE[map.selectionIndex - 1] == 1) {
                                            ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[map.selectionIndex - 1]);
                                            dinerController.addTOTAL_UPGRADE_ASSET(Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[map.selectionIndex - 1]);
                                        } else {
                                            getResaurantrController().setTotalIncome(getResaurantrController().getTotalIncome() - Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[map.selectionIndex - 1] * 10);
                                            dinerController.addTOTAL_UPGRADE_ASSET(Constants.RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD[map.selectionIndex - 1]);
                                        }
                                    }
                                    RestaurantCanvas.saveRms();
                                    unloadConfirmContainer();
                                    setState(8);
                                }
                                Util.reallignContainer(confirmContainer);
                                break;
                            }
                            // Cancel saves, frees the dialog and returns to the menu or the map,
                            // according to where the dialog was opened from.
                            case 4: {// back without changes
                                SoundManager.getInstance().playSound(3);
                                if (prevState == 4) {
                                    RestaurantCanvas.saveRms();
                                    unloadConfirmContainer();
                                    setState(4);
                                } else {
                                    RestaurantCanvas.saveRms();
                                    unloadConfirmContainer();
                                    setState(8);
                                }
                                Util.reallignContainer(confirmContainer);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Entering 12 keeps prevState, so the button handlers above still see the screen that
        // opened the dialog.
        setState(12);

    }

    public EffectGroup getArrowEffect() {
        return arrowEffect;
    }

    public EffectGroup getWinEffectGrroup() {
        return winEffectGrroup;
    }

    EffectGroup arrowEffect;
    EffectGroup winEffectGrroup;

    /**
     * Wipes ResourceManager and frees the dialog when it exists. The screen shown next must
     * register its own resources again.
     */
    public void unloadConfirmContainer() {

        ResourceManager.getInstance().clear();
        if (confirmContainer != null)
            confirmContainer.cleanup();
    }

    /**
     * Only when signed in: uploads the controller's stats if it exists, clears the pending flag,
     * and opens the combined leaderboard screen with request code 0.
     */
    public void showLeaderBoard() {
        try {
            if (GameActivity.getInstance().isSignedIn()) {
                if (dinerController != null) {
                    dinerController.submitUserStatsToLeaderboard();
                }
                showLeaderBoard = false;
                GameActivity.getInstance().startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameActivity.getInstance().getApiClient()), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ScrollableContainer googleContainer;

    /**
     * The first press marks the device as touch, so containers loaded later are built for touch.
     */
    public void pointerPressedImpl(int x, int y) {

        IS_TOUCH_DEVICE = true;
        try {
            hanlePointerPressed(x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void pointerReleasedImpl(int x, int y) {
        try {
            handlePointerReleased(x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void pointerDraggedImpl(int x, int y) {
        try {
            handlePointerDragged(x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws the current state's screen. Loading states draw the menu background and the shared
     * loading container after setting its bar maximum and current step. Dialog states draw the
     * screen below, then the dark overlay, then the dialog.
     */
    private void handlePaint(Canvas c, Paint p) {

        switch (getState()) {
            case 0: {
                try {
                    p.reset();
                    p.setColor(-1);

                    GraphicsUtil.fillRect(0, 0, getWidth(), getHeight(), c, p);

                    // The logo is decoded from app resources on first use and kept until startup
                    // step 40 frees it.
                    if (Logo == null)
                        Logo = ((BitmapDrawable) GameActivity.getInstance().getResources().getDrawable(R.drawable.appon_logo)).getBitmap();
                    if (Logo != null) {
                        // Centered by halving the spare space. Example: a 480-pixel screen and a
                        // 200-pixel logo give an x of 140.
                        GraphicsUtil.drawBitmap(c, Logo, (getWidth() - Logo.getWidth()) >> 1, (getHeight() - Logo.getHeight()) >> 1, 0, p);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 1: {
                p.setColor(0xFF681D1D);

                LoadingControl control = (LoadingControl) Util.findControl(getLoadingContainer(), 2);
                control.setMaxLoadingCounter(20);
                control.setCounter(loadingCounter);

                RestaurantController.paintMenuBackGround(c, p);
                loadingContainer.paintUI(c, p);
                break;
            }
            case 2: {
                GraphicsUtil.drawBitmap(c, Constants.SPLASH_IMAGE.getImage(),
                        ((Constants.SCREEN_WIDTH - Constants.SPLASH_IMAGE.getWidth())) >> 1,
                        ((Constants.SCREEN_HEIGHT - Constants.SPLASH_IMAGE.getHeight())) >> 1, 0, p);
                break;
            }
            // The bar is driven by loadingCounter against MAX_CARRIER_LOADING_COUNT, so it reaches
            // full at the final step 30.
            case 3: {
                RestaurantController.paintMenuBackGround(c, p);
                RestaurantController.paintMenuBackGround(c, p);

                LoadingControl control = (LoadingControl) Util.findControl(getLoadingContainer(), 2);
                control.setMaxLoadingCounter(MAX_CARRIER_LOADING_COUNT);
                control.setCounter(loadingCounter);

                RestaurantController.paintMenuBackGround(c, p);
                loadingContainer.paintUI(c, p);
                break;
            }
            // Each frame, the sound toggle is synced with the current mute setting and control 11
            // is kept hidden in the premium build. The policy image is then drawn over the menu,
            // bottom-right.
            case 4: {
                ToggleIconControl t = (ToggleIconControl) Util.findControl(carrierContainer, 5);
                if (t != null) {
                    if (SoundManager.getInstance().isSoundOff()) {
                        t.setIsToggleSelected(true);
                    } else
                        t.setIsToggleSelected(false);
                }

                if (GameActivity.premiumVesion) {
                    DummyControl dummyControl = (DummyControl) Util.findControl(carrierContainer, 11);
                    if (dummyControl != null) {
                        dummyControl.setVisible(false);
                        dummyControl.setSkipParentWrapSizeCalc(true);
                    }
                }

                carrierContainer.paintUI(c, p);
                // The y used here must stay equal to the hit rectangle in hanlePointerPressed.
                // Example: height 1280, a 60-pixel small button, a 100-pixel no-ads image and a
                // scaled margin of 15 give 1280 - 180 - 100 - 15 = 985.
                GraphicsUtil.drawBitmap(c, Constants.BUTTON_SMALL_IMAGE.getImage(),
                        Constants.SCREEN_WIDTH - Constants.BUTTON_SMALL_IMAGE.getWidth(), Constants.SCREEN_HEIGHT - Constants.BUTTON_SMALL_IMAGE.getHeight() * 3 - Constants.NO_ADDS.getHeight() - com.garlevel.util.Util.getScaleValue(15, Constants.ySCALE), 0, p);
                GraphicsUtil.drawBitmap(c, Constants.PRIVACY_POLICY_IMG.getImage(),
                        Constants.SCREEN_WIDTH - Constants.PRIVACY_POLICY_IMG.getWidth(), Constants.SCREEN_HEIGHT - Constants.BUTTON_SMALL_IMAGE.getHeight() * 3 - Constants.NO_ADDS.getHeight() - com.garlevel.util.Util.getScaleValue(15, Constants.ySCALE), 0, p);
                break;
            }
            case 5: {
                p.setColor(0xFF681D1D);
                RestaurantController.paintMenuBackGround(c, p);

                LoadingControl control = (LoadingControl) Util.findControl(getLoadingContainer(), 2);
                control.setMaxLoadingCounter(MAX_AVTAR_LOADING_COUNT);
                control.setCounter(loadingCounter);

                RestaurantController.paintMenuBackGround(c, p);
                loadingContainer.paintUI(c, p);
                break;
            }
            case 6: {
                RestaurantController.paintMenuBackGround(c, p);
                avtarSelectCotainer.paintUI(c, p);
                break;
            }
            // Map loading draws its bar from counter rather than loadingCounter, because loadMap
            // steps through that field.
            case 7: {
                p.setColor(0xFF681D1D);
                RestaurantController.paintMenuBackGround(c, p);

                LoadingControl control = (LoadingControl) Util.findControl(getLoadingContainer(), 2);
                control.setMaxLoadingCounter(MAX_AVTAR_LOADING_COUNT);
                control.setCounter(counter);

                RestaurantController.paintMenuBackGround(c, p);
                loadingContainer.paintUI(c, p);
                break;
            }
            case 8: {
                map.paintMap(c, p, dinerController);
                break;
            }
            case 10: {

                dinerController.paintController(c, p);
                break;
            }
            // The background follows where the dialog came from: the main menu for prevState 4,
            // the map otherwise.
            case 12: {
                if (prevState == 4) {

                    if (GameActivity.premiumVesion) {
                        DummyControl dummyControl = (DummyControl) Util.findControl(carrierContainer, 11);
                        if (dummyControl != null) {
                            dummyControl.setVisible(false);
                            dummyControl.setSkipParentWrapSizeCalc(true);
                        }
                    }

                    carrierContainer.paintUI(c, p);
                    paintForgroung(c, p);
                    confirmContainer.paintUI(c, p);
                } else {

                    map.paintMap(c, p, dinerController);
                    paintForgroung(c, p);
                    confirmContainer.paintUI(c, p);
                }
                break;
            }
            case 13: {

                if (GameActivity.premiumVesion) {
                    DummyControl dummyControl = (DummyControl) Util.findControl(carrierContainer, 11);
                    if (dummyControl != null) {
                        dummyControl.setVisible(false);
                        dummyControl.setSkipParentWrapSizeCalc(true);
                    }
                }

                carrierContainer.paintUI(c, p);
                paintForgroung(c, p);
                exitContainer.paintUI(c, p);
                break;
            }
            case 17: {

                RestaurantController.paintMenuBackGround(c, p);
                languageSelect.paintUI(c, p);
                break;
            }
            case 18: {
                RestaurantController.paintMenuBackGround(c, p);

                shop.paint(c, p);
                break;
            }
            // The menu is drawn under the reward screen only when it exists.
            case 19:

                if (carrierContainer != null) {

                    if (GameActivity.premiumVesion) {
                        DummyControl dummyControl = (DummyControl) Util.findControl(carrierContainer, 11);
                        if (dummyControl != null) {
                            dummyControl.setVisible(false);
                            dummyControl.setSkipParentWrapSizeCalc(true);
                        }
                    }

                    carrierContainer.paintUI(c, p);
                }
                paintForgroung(c, p);
                dailyRewardsContainer.paintUI(c, p);
                break;

            case 20:

                RestaurantController.paintMenuBackGround(c, p);
                googleContainer.paint(c, p);

                break;

            default: {
                break;
            }
        }
        paintCadburry(c, p);
    }

    public void paintCadburry(Canvas c, Paint p) {
        if (Constants.COUNTRY_CODE.equalsIgnoreCase("") && Constants.IS_CADBERRY_MODE_ENABELED) {
            getState();
        }
    }

    /**
     * Fills the whole screen in black with 153 passed as the fill's last argument, darkening
     * whatever was painted before so the dialog drawn next stands out.
     */
    public static void paintForgroung(Canvas c, Paint p) {
        p.setColor(0x000000);

        GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, p, 153);
    }

    /**
     * Drags go to whichever screen owns the current state. Loading and splash states ignore them.
     */
    private void handlePointerDragged(int x, int y) {
        switch (getState()) {

            case 17: {

                languageSelect.pointerDragged(x, y);
                break;
            }
            case 19:
                dailyRewardsContainer.pointerDragged(x, y);
                break;

            case 10: {

                dinerController.pointerDragged(x, y);
                break;
            }
            case 18: {
                shop.pointerDragged(x, y);
                break;
            }
            case 8: {

                map.pointerDragged(x, y);
                break;
            }
            case 6: {
                avtarSelectCotainer.pointerDragged(x, y);
                break;
            }
            case 4: {

                carrierContainer.pointerDragged(x, y);
                break;
            }
            case 12: {

                confirmContainer.pointerDragged(x, y);
                break;
            }
            case 13: {

                exitContainer.pointerDragged(x, y);
                break;
            }

            case 20: {

                googleContainer.pointerDragged(x, y);
                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * Releases follow the same routing as drags. The confirm and exit dialogs are realigned after
     * each release so their layout reflects any change a press caused.
     */
    private void handlePointerReleased(int x, int y) {
        switch (getState()) {

            case 17: {

                languageSelect.pointerReleased(x, y);
                break;
            }
            case 10: {

                dinerController.pointerReleased(x, y);
                break;
            }
            case 19:
                dailyRewardsContainer.pointerReleased(x, y);
                break;
            case 18: {
                shop.pointerReleased(x, y);
                break;
            }
            case 8: {

                map.pointerReleased(x, y,dinerController);
                break;
            }
            case 6: {
                avtarSelectCotainer.pointerReleased(x, y);

                break;
            }
            case 4: {

                carrierContainer.pointerReleased(x, y);
                break;
            }
            case 12: {

                confirmContainer.pointerReleased(x, y);
                Util.reallignContainer(confirmContainer);
                break;
            }
            case 13: {

                exitContainer.pointerReleased(x, y);
                Util.reallignContainer(exitContainer);
                break;
            }

            case 20: {

                googleContainer.pointerReleased(x, y);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Marks the user as present, which lets the menu loader start music, then routes the press by
     * state like the other pointer handlers.
     */
    private void hanlePointerPressed(int x, int y) {
        GameActivity.isUserPresent = true;
        switch (getState()) {

            case 17: {

                languageSelect.pointerPressed(x, y);
                break;
            }
            case 19:{
                dailyRewardsContainer.pointerPressed(x, y);
                break;
            }

            case 10: {

                dinerController.pointerPressed(x, y);
                break;
            }
            case 18: {

                shop.pointerPressed(x, y);
                break;
            }
            case 8: {

                map.pointerPressed(x, y,dinerController);
                break;
            }
            case 6: {
                avtarSelectCotainer.pointerPressed(x, y);

                break;
            }
            case 4: {

                // After the menu gets the press, the press is also tested against the policy
                // image's area, computed from the same expression as the paint code. A hit opens
                // the policy page in an external viewer, and a failure is ignored.
                carrierContainer.pointerPressed(x, y);
                // privacy policy button drawn over the main menu
                if(com.garlevel.util.Util.isInRect(Constants.SCREEN_WIDTH - Constants.BUTTON_SMALL_IMAGE.getWidth(),
                        Constants.SCREEN_HEIGHT - Constants.BUTTON_SMALL_IMAGE.getHeight() * 3 - Constants.NO_ADDS.getHeight() - com.garlevel.util.Util.getScaleValue(15, Constants.ySCALE)
                        ,Constants.BUTTON_SMALL_IMAGE.getWidth(),Constants.BUTTON_SMALL_IMAGE.getHeight(),x,y)){

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                             Uri.parse("http://studio.example/privacy/privacy_policy.html"));
                        context.startActivity(intent);
                    }catch (Exception e){

                    }
                }
                break;
            }
            case 12: {

                confirmContainer.pointerPressed(x, y);
                break;
            }
            case 13: {

                exitContainer.pointerPressed(x, y);
                break;
            }
            case 20: {

                googleContainer.pointerPressed(x, y);
                break;
            }

            default: {
                break;
            }
        }
    }
}
