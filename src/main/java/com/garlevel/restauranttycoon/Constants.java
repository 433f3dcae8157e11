/*
 * Static store for the game's tuning numbers, state and type codes, image descriptors, price and
 * rating tables, and layout coordinates, along with mutable values shared across the game. Layout
 * values are written either for an 800x1280 master screen or for a 960-wide in-game background,
 * and they are rescaled in place. port uses SCREEN_WIDTH and SCREEN_HEIGHT,
 * portConstantsDependentOnScaling uses percentages from the caller, and portIngameConstants uses
 * the loaded background bitmap. port reads each field's current value before overwriting it, so it
 * must run once, after the screen size has been stored. getRecommendatedUpgradeIndex reads the
 * cost tables to pick the cheapest next upgrade.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

/**
 * Every member is static, and most fields are public and non-final, so any class can reassign
 * them. The port methods depend on this to rewrite coordinates in place, and that also means a
 * value read before its port method runs is still the unscaled master value.
 */
public class Constants {

	/**
	 * Held as a float. Widened to double, 3.7f does not equal the double literal 3.7, so any
	 * comparison should stay in float.
	 */
	public static float LATEST_VERSION = 3.7f;
	
	/**
	 * Milliseconds per frame: 1000/8 = 125 by integer division. The divisor is a literal rather
	 * than FPS, so changing FPS alone leaves this at 125.
	 */
	public final static int TIME_OUT = 1000/8; 
	public final static int FPS = 8;


	public static String APSALAR_API_KEY = "YOUR_APSALAR_API_KEY";
	public static String APSALAR_SECRET_KEY = "YOUR_APSALAR_SECRET_KEY";

	public static String FBID = "YOUR_FACEBOOK_APP_ID";
	
	public static String exposureCap = "";
	public static String plakcAdId = "";
	public static String serveId ="";
	public static String utc ="";
	public static String campaignId ="";
	
	public static String country = "";
	public static String COUNTRY_CODE= "";
	public static String COUNTRY_NAME = "";
	
	/**
	 * Distinct codes from 0 to 13. A new code needs an unused value, because two equal codes could
	 * not be told apart.
	 */
	public final static int CLASS_CODE_GUEST = 0;
	public final static int CLASS_CODE_CHARACTOR = 1;
	public final static int CLASS_CODE_ORDER = 2;
	public final static int CLASS_CODE_COUNTER = 3;
	public final static int CLASS_CODE_HERO = 4;
	public final static int CLASS_CODE_LOBBY = 5;
	public final static int CLASS_CODE_LINE_WALKER = 6;
	public final static int CLASS_CODE_NODE = 7;
	public final static int CLASS_CODE_EDGE = 8;
	public final static int CLASS_CODE_RESTAURANT = 9;
	public final static int CLASS_CODE_POWER_UP = 10;
	public final static int CLASS_CODE_TABLE = 11;
	public final static int CLASS_CODE_SPEED_UP = 12;
	public final static int CLASS_CODE_QUEUE = 13;
	
	/**
	 * Screen-state ids from 0 to 20, each used once. Several screens come as a pair, with the
	 * LOAD_ state numbered one below its display state, such as STATE_LOAD_SPLASH 1 and
	 * STATE_SPLASH 2. STATE_SHOP, STATE_DAYLY_REWARDS and STATE_GOOGLE_LEADERBOARD have no LOAD_
	 * partner, and STATE_FACEBOOK_LOADING comes one after STATE_FACEBOOK rather than before it.
	 */
	public final static int STATE_LOGO = 0;
	public final static int STATE_LOAD_SPLASH = 1;
	public final static int STATE_SPLASH = 2;
	public final static int STATE_LOAD_CARRIER_MENU = 3;
	public final static int STATE_CARRIER_MENU = 4;
	public final static int STATE_LOAD_AVATAR_SELECT = 5;
	public final static int STATE_AVTAER_SELECT = 6;
	public final static int STATE_LOAD_CITY_MAP = 7;
	public final static int STATE_CITY_MAP = 8;
	public final static int STATE_LOAD_GAMEPLAY = 9;
	public final static int STATE_GAMEPLAY = 10;
	public final static int STATE_LOAD_CONFIRM = 11;
	public final static int STATE_CONFIRM = 12;
	public final static int STATE_EXIT = 13;
	public final static int STATE_FACEBOOK = 14;
	public final static int STATE_FACEBOOK_LOADING = 15;
	public final static int STATE_LOAD_LANGUAGE_SELECT = 16;
	public final static int STATE_LANGUAGE_SELECT = 17;
	public final static int STATE_SHOP = 18;
	public final static int STATE_DAYLY_REWARDS = 19;
	public final static int STATE_GOOGLE_LEADERBOARD = 20;
	
	/**
	 * Seven distinct package ids, from 0 to 6, with NO_ADDS_PACKAGE taking 0.
	 */
	public final static int NO_ADDS_PACKAGE = 0;
	public final static int VALUE_PACKAGE = 1;
	public final static int SUPER_PACKAGE = 2;
	public final static int PREMIUM_PACKAGE = 3;
	public final static int TAPJOY_PACKAGE = 4;
	public final static int FB_PACKAGE = 5;
	public final static int VIDEO_ADS_PACKAGE = 6;
	


	/**
	 * Slot indexes 0 to 7 for the timed steps. INDEX_ORDER_COUNTER (6) has the same value as
	 * INDEX_READ_MENUE, and INDEX_POWER_UP (8) lies just past INDEX_COUNTER. An index value alone
	 * therefore does not say which of these sets it came from.
	 */
	public final static int INDEX_LOBBY_TIME = 0;
	public final static int INDEX_ATTENDER_TIME = 1;
	public final static int INDEX_MENU_TIME = 2;
	public final static int INDEX_ORDER_TIME = 3;
	public final static int INDEX_EATING_TIME = 4;
	public final static int INDEX_BILLING_TIME = 5;
	public final static int INDEX_READ_MENUE = 6;
	public final static int INDEX_COUNTER = 7;
	
	/**
	 * Table slots 0 to 5, six in all. This matches MAX_TABLE_UPGRADE and the six entries that
	 * portIngameConstants writes into x_Tables and y_Tables.
	 */
	public final static int INDEX_TABLE_1 = 0;
	public final static int INDEX_TABLE_2 = 1;
	public final static int INDEX_TABLE_3 = 2;
	public final static int INDEX_TABLE_4 = 3;
	public final static int INDEX_TABLE_5 = 4;
	public final static int INDEX_TABLE_6 = 5;
	
	public final static int INDEX_POWER_UP = 8;
	
	public final static int INDEX_ORDER_COUNTER = 6;

	/**
	 * Five day-specific amounts rise from 10 to 250. DAY_5_PLUS_REWARDS is 20, which is lower than
	 * DAY_5_REWARDS.
	 */
	public final static int DAY_1_REWARDS = 10;
	public final static int DAY_2_REWARDS = 50;
	public final static int DAY_3_REWARDS = 80;
	public final static int DAY_4_REWARDS = 100;
	public final static int DAY_5_REWARDS = 250;
	public final static int DAY_5_PLUS_REWARDS = 20;
	public final static int DAY_COMPLETE_BONUS = 1;
	
	/**
	 * Each extra dish has an unlock cap of one, while MAX_TABLE_UNLOCKED_COUNT allows six tables.
	 */
	public final static int MAX_DISH_2_UNLOCKED_COUNT = 1;
	public final static int MAX_DISH_3_UNLOCKED_COUNT = 1;
	public final static int MAX_DISH_4_UNLOCKED_COUNT = 1;
	
	public final static int MAX_TABLE_UNLOCKED_COUNT = 6;
	
	/**
	 * Upgrade ids from 0 to 11, each used once. TABLE_UPGRADE_ID takes 0 even though it is
	 * declared last.
	 */
	public final static int FRIDGE_UPGRADE_ID =	1;
	public final static int FOUNTAIN_UPGRADE_ID = 2;
	public final static int GARDEN_UPGRADE_ID = 3;
	public final static int PAINTING_UPGRADE_ID = 4;
	public final static int MUSICIANS_UPGRADE_ID = 5;
	public final static int TILES_UPGRADE_ID = 6;
	public final static int COUNTER_UPGRADE_ID = 7;
	public final static int TABLE_COUNT_UPGRADE_ID = 8;
	public final static int DISH_2_UPGRADE_ID = 9;
	public final static int DISH_3_UPGRADE_ID = 10;
	public final static int DISH_4_UPGRADE_ID = 11;
	public final static int TABLE_UPGRADE_ID = 0; 

	
	/**
	 * Assigned only by portIngameConstants, which builds six fresh entries for each array. Until
	 * that method runs, both arrays are null, so any read before the in-game port fails.
	 */
	public static int[] x_Tables;
	public static int[] y_Tables;

	/**
	 * Four fixed entries of 4000 each. The array is not final, so callers can replace it or change
	 * its elements.
	 */
	public static int[] SHOP_LEVELS_TO_BE_UPGRADED = { 4000, 4000, 4000, 4000 };
	
	/**
	 * Both are zero until the device size is stored. port subtracts MASTER_WIDTH and MASTER_HEIGHT
	 * from these values, so with the defaults of 0 both scale percentages come out as (0 - 800) *
	 * 100 / 800 = -100.
	 */
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;

	/**
	 * Master-screen y value in the 1280-high layout. port rescales it with ySCALE, so read it only
	 * after port has run.
	 */
	public static int Y_FOR_TAP_HERE = 1200; 
	
	public static boolean success = false;
	
	public static boolean ACTION_OCURED = false;

	/**
	 * The fonts start as null, and nothing in this class creates them. Anything that draws text
	 * with them needs them assigned first.
	 */
	public static GFont LEVEL_FONT = null;
	public static GFont noFont = null;
	public static GFont profitFont = null;
	public static GFont congratulationsFont = null;
	
	public static GFont gfont = null;
	public static GFont gTitleFont = null;
	/**
	 * Each descriptor records only a file name and a byte flag, and this class never loads any of
	 * them. Most pass 0, while the in-game JPEG backgrounds and MAP_IMAGE pass 4.
	 */
	public static ImageLoadInfo FONT_COIN = new ImageLoadInfo("coinfont.png", (byte) 0);
	public static ImageLoadInfo FONT_LOCK = new ImageLoadInfo("lockfont.png", (byte) 0);
	public static ImageLoadInfo FONT_GEM = new ImageLoadInfo("gemfont.png", (byte) 0);

	public static ImageLoadInfo PRIVACY_POLICY_IMG = new ImageLoadInfo("i_privacy_policy.png", (byte) 0);
	
	public static ImageLoadInfo DAILY_CARD = new ImageLoadInfo("dailycard.png", (byte) 0);
	public static ImageLoadInfo NO_ADDS = new ImageLoadInfo("no_ads.png", (byte) 0);


	public static ImageLoadInfo NO_ADDS_small = new ImageLoadInfo("no_ads_small.png", (byte) 0);
	
	public static ImageLoadInfo HELP_GIRL = new ImageLoadInfo("help.png", (byte) 0);
	
	public static ImageLoadInfo XP_BOX = new ImageLoadInfo("xp_box.png", (byte) 0);

	public static ImageLoadInfo DISABLE_BUTTON = new ImageLoadInfo("buy_button_s_d.png", (byte) 0);

	/**
	 * Lists of text indexes used for loading tips. MENU_LOADING_TIPS_Index_AFTER_FIRDGE is
	 * MENU_LOADING_TIPS_Index with 53 removed.
	 */
	public static int[] INGAME_LOADING_TIPS_Index = { 46, 47, 48, 49, 50, 51 };
	public static int[] MENU_LOADING_TIPS_Index = { 52, 53, 54 };
	public static int[] MENU_LOADING_TIPS_Index_AFTER_FIRDGE = { 52, 54 };

	/**
	 * INGAME_BG through INGAME_BG_5 are six JPEG descriptors, all built with flag 4 like
	 * MAP_IMAGE.
	 */
	public static ImageLoadInfo INGAME_BG = new ImageLoadInfo("ldpi.jpg", (byte) 4);
	public static ImageLoadInfo INGAME_BG_1 = new ImageLoadInfo("ldpi1.jpg",
	(byte) 4);
	public static ImageLoadInfo INGAME_BG_2 = new ImageLoadInfo("ldpi2.jpg", (byte) 4);
	public static ImageLoadInfo INGAME_BG_3 = new ImageLoadInfo("ldpi3.jpg", (byte) 4);
	public static ImageLoadInfo INGAME_BG_4 = new ImageLoadInfo("ldpi4.jpg", (byte) 4);
	public static ImageLoadInfo INGAME_BG_5 = new ImageLoadInfo("ldpi5.jpg", (byte) 4);

	public static ImageLoadInfo PAUSE_ICON = new ImageLoadInfo("i_pause.png", (byte) 0);

	public static ImageLoadInfo LOCK = new ImageLoadInfo("lock.png", (byte) 0);

	public static ImageLoadInfo DISH_CLOSED = new ImageLoadInfo("dish.png", (byte) 0);

	public static ImageLoadInfo DISH_ORDERD_1 = new ImageLoadInfo("d1.png", (byte) 0);

	public static ImageLoadInfo DISH_ORDERD_2 = new ImageLoadInfo("d2.png", (byte) 0);

	public static ImageLoadInfo DISH_ORDERD_3 = new ImageLoadInfo("d3.png", (byte) 0);

	public static ImageLoadInfo DISH_ORDERD_4 = new ImageLoadInfo("d4.png", (byte) 0);

	public static ImageLoadInfo NEXT_HELP = new ImageLoadInfo("next-text.png", (byte) 0);
	
	public static ImageLoadInfo DISH_PLTES = new ImageLoadInfo("plate.png", (byte) 0);

	public static ImageLoadInfo DISH_SLIP = new ImageLoadInfo("d_slip.png", (byte) 0);

	public static ImageLoadInfo BUY_BUTTON = new ImageLoadInfo("buy_button.png", (byte) 0);
	
	public static ImageLoadInfo BUY_BUTTON_PRESS = new ImageLoadInfo("buy_button_press.png", (byte) 0);
	
	public static ImageLoadInfo BUY_BUTTON_S = new ImageLoadInfo("buy_button_s.png", (byte) 0);
	public static ImageLoadInfo BUY_BUTTON_PRESS_s = new ImageLoadInfo("buy_button_s_press.png", (byte) 0);

	public static ImageLoadInfo COIN_BOX = new ImageLoadInfo("coinbox.png", (byte) 0);

	public static ImageLoadInfo TAB_BLUE = new ImageLoadInfo("tab_blue.png", (byte) 0);
	
	public static ImageLoadInfo TAB_WHITE = new ImageLoadInfo("tab_white.png", (byte) 0);
	
	public static ImageLoadInfo TAB_GREEN = new ImageLoadInfo("tab_green.png", (byte) 0);

	public static ImageLoadInfo DISH_1 = new ImageLoadInfo("dish1.png", (byte) 0);
	
	public static ImageLoadInfo DISH_2 = new ImageLoadInfo("dish2.png", (byte) 0);

	public static ImageLoadInfo DISH_3 = new ImageLoadInfo("dish3.png", (byte) 0);

	public static ImageLoadInfo DISH_4 = new ImageLoadInfo("dish4.png", (byte) 0);

	
	public static ImageLoadInfo DISH_1_S = new ImageLoadInfo("d1s.png", (byte) 0);
	
	public static ImageLoadInfo DISH_2_S = new ImageLoadInfo("d2s.png", (byte) 0);

	public static ImageLoadInfo DISH_3_S = new ImageLoadInfo("d3s.png", (byte) 0);

	public static ImageLoadInfo DISH_4_S = new ImageLoadInfo("d4s.png", (byte) 0);

	
	public static ImageLoadInfo PLUS = new ImageLoadInfo("+arrow.png", (byte) 0);
	
	public static ImageLoadInfo PLUS_SEL = new ImageLoadInfo("+arrow_press.png", (byte) 0);

	public static ImageLoadInfo MINUS = new ImageLoadInfo("-arrow.png", (byte) 0);
	
	public static ImageLoadInfo MINUS_SEL = new ImageLoadInfo("-arrow_press.png", (byte) 0);

	public static ImageLoadInfo B_BUTTON = new ImageLoadInfo("bbutton.png", (byte) 0);
	
	public static ImageLoadInfo B_BUTTON_PRESS = new ImageLoadInfo("bbutton_press.png", (byte) 0);

	
	public static ImageLoadInfo B_BUTTON_PRESS_D = new ImageLoadInfo("buy_button_d.png", (byte) 0);
	
	public static ImageLoadInfo TAPJOY = new ImageLoadInfo("tapjoy.png", (byte) 0);
	
	/**
	 * GPLUS_ICON further down names the same file, i_lead.png, as a separate descriptor. Changing
	 * one does not change the other.
	 */
	public static ImageLoadInfo PLAY_GAMES_ICON = new ImageLoadInfo("i_lead.png", (byte) 0);
	
	public static ImageLoadInfo I_LEADERBOARD = new ImageLoadInfo("i_leaderboards.png", (byte) 0);
	
	
	public static ImageLoadInfo STAR_IMAGE = new ImageLoadInfo("star.png", (byte) 0);

	public static ImageLoadInfo STAR_DISABLED_IMAGE = new ImageLoadInfo("star_u.png", (byte) 0);

	public static ImageLoadInfo STAGE = new ImageLoadInfo("stage-2.png", (byte) 0);

	public static ImageLoadInfo BUSH_1_VERTICAL = new ImageLoadInfo("border-tree-b-1.png", (byte) 0);

	public static ImageLoadInfo BUSH_1_HORIZONTAL = new ImageLoadInfo("border-tree-b-2.png", (byte) 0);

	public static ImageLoadInfo BUSH_2_VERTICAL = new ImageLoadInfo("border-tree-a-1.png", (byte) 0);

	public static ImageLoadInfo BUSH_2_HORIZONTAL = new ImageLoadInfo("border-tree-a-2.png", (byte) 0);

	public static ImageLoadInfo FOUNTAIN_1 = new ImageLoadInfo("fountain_n.png", (byte) 0);
	public static ImageLoadInfo FREEZ_1 = new ImageLoadInfo("freez-1.png", (byte) 0);
	public static ImageLoadInfo FREEZ_2 = new ImageLoadInfo("freez-2.png", (byte) 0);
	public static ImageLoadInfo FREEZ_3 = new ImageLoadInfo("freez-3.png", (byte) 0);

	public static ImageLoadInfo PAINTING = new ImageLoadInfo("painting.png", (byte) 0);

	/**
	 * Selection ids from 0 to 9. This numbering differs from the INDEX_ constants: table 1 is
	 * INDEX_TABLE_1 = 0 but SELECTION_ID_TABLE_1 = 3, so the two sets are not interchangeable.
	 */
	public final static int SELECTION_ID_POWER_UPS = 0;
	public final static int SELECTION_ID_ORDER_COUNTER = 1;
	public final static int SELECTION_ID_COUNTER = 2;
	public final static int SELECTION_ID_TABLE_1 = 3;
	public final static int SELECTION_ID_TABLE_2 = 4;
	public final static int SELECTION_ID_TABLE_3 = 5;
	public final static int SELECTION_ID_TABLE_4 = 6;
	public final static int SELECTION_ID_TABLE_5 = 7;
	public final static int SELECTION_ID_TABLE_6 = 8;
	public final static int SELECTION_ID_POWER_UP = 9;

	public static ImageLoadInfo CLOCK_BG = new ImageLoadInfo("clock_bg.png", (byte) 0);

	public static ImageLoadInfo GIFT_BOX = new ImageLoadInfo("giftbox1.png", (byte) 0);

	public static ImageLoadInfo FB_SHARE = new ImageLoadInfo("facebook.png", (byte) 0);
	public static ImageLoadInfo FB_LIKE = new ImageLoadInfo("facebook_like.png", (byte) 0);
	public static ImageLoadInfo FB_LIKE_DISABLE = new ImageLoadInfo("facebook_like_d.png", (byte) 0);
	/**
	 * Coin amounts stored as compile-time constants, so they are fixed in place wherever they are
	 * read.
	 */
	public final static int COINS_FOR_FB_LIKE = 20;
	public final static int COINS_FOR_FB_SHARE = 30;
	

	public static ImageLoadInfo GEM_IMAGE = new ImageLoadInfo("gembox+.png", (byte) 0);
	public static ImageLoadInfo GEM_IMAGE_WITHOUT_PLUS = new ImageLoadInfo("Gem.png", (byte) 0);

	public static ImageLoadInfo ENGLISH = new ImageLoadInfo("en.png", (byte) 0);
	public static ImageLoadInfo SPANISH = new ImageLoadInfo("spain.png", (byte) 0);
	public static ImageLoadInfo SPANISH_LATEM = new ImageLoadInfo("spanish_american.png", (byte) 0);

	public static ImageLoadInfo JAPANESE = new ImageLoadInfo("japan-_flag.png", (byte) 0);
	public static ImageLoadInfo FRENCH = new ImageLoadInfo("french.png", (byte) 0);
	public static ImageLoadInfo THAI = new ImageLoadInfo("thai.png", (byte) 0);
	public static ImageLoadInfo RUSSIAN = new ImageLoadInfo("ru.png", (byte) 0);

	/**
	 * Master value of 80. port scales it once with xSCALE in both resource branches.
	 */
	public static int MULTIPLIER_TILE = 80;
	
	public static ImageLoadInfo GIFT_BOX_1 = new ImageLoadInfo("i_shop.png", (byte) 0);
	
	public static ImageLoadInfo GIFT_BOX_SEL = new ImageLoadInfo("giftbox2.png", (byte) 0);
	
	public static ImageLoadInfo RECOMMENDED_IMAGE = new ImageLoadInfo("recommended.png", (byte) 0);
	
	
	public static ImageLoadInfo Select = new ImageLoadInfo("i_select.png", (byte) 0);
	
	public static ImageLoadInfo ICON_FRIEEZ_1 = new ImageLoadInfo("freez-1_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_FRIEEZ_2 = new ImageLoadInfo("freez-2_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_FRIEEZ_3 = new ImageLoadInfo("freez-3_icon.png", (byte) 0);
	
	public static ImageLoadInfo ICON_CHAIR_1 = new ImageLoadInfo("chair1_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_CHAIR_2 = new ImageLoadInfo("chair2_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_CHAIR_3 = new ImageLoadInfo("chair3_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_CHAIR_4 = new ImageLoadInfo("chair4_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_CHAIR_5 = new ImageLoadInfo("chair5_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_CHAIR_6 = new ImageLoadInfo("chair6_icon.png", (byte) 0);
	
	public static ImageLoadInfo ICON_FOUNTAIN_1 = new ImageLoadInfo("fountain_icon.png", (byte) 0);
	
	public static ImageLoadInfo ICON_TREES_1 = new ImageLoadInfo("tree_2_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_TREES_2 = new ImageLoadInfo("tree_1_icon.png", (byte) 0);
	
	
	public static ImageLoadInfo ICON_PAINTING_1 = new ImageLoadInfo("painting_icon.png", (byte) 0);
	
	public static ImageLoadInfo ICON_STAGE_1 = new ImageLoadInfo("stage_icon_1.png", (byte) 0);
	public static ImageLoadInfo ICON_STAGE_2 = new ImageLoadInfo("stage_icon_2.png", (byte) 0);
	
	public static ImageLoadInfo ICON_WALL_1 = new ImageLoadInfo("w&g_1_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_WALL_2 = new ImageLoadInfo("w&g_2_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_WALL_3 = new ImageLoadInfo("w&g_3_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_WALL_4 = new ImageLoadInfo("w&g_4_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_WALL_5 = new ImageLoadInfo("w&g_5_icon.png", (byte) 0);
	
	public static ImageLoadInfo ICON_COUNTER_1 = new ImageLoadInfo("c1_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_COUNTER_2 = new ImageLoadInfo("c2_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_COUNTER_3 = new ImageLoadInfo("c3_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_COUNTER_4 = new ImageLoadInfo("c4_icon.png", (byte) 0);
	public static ImageLoadInfo ICON_COUNTER_5 = new ImageLoadInfo("c5_icon.png", (byte) 0);
	
	public static ImageLoadInfo ORDER_COUNTER_1 = new ImageLoadInfo("11.jpg", (byte) 0);
	public static ImageLoadInfo ORDER_COUNTER_2 = new ImageLoadInfo("22.jpg", (byte) 0);
	public static ImageLoadInfo ORDER_COUNTER_3 = new ImageLoadInfo("33.jpg", (byte) 0);
	public static ImageLoadInfo ORDER_COUNTER_4 = new ImageLoadInfo("44.jpg", (byte) 0);
	public static ImageLoadInfo ORDER_COUNTER_5 = new ImageLoadInfo("55.jpg", (byte) 0);
	public static ImageLoadInfo ORDER_COUNTER_6 = new ImageLoadInfo("66.jpg", (byte) 0);
	
	public static ImageLoadInfo RATING_BAR = new ImageLoadInfo("rating_bar.png", (byte) 0);
	public static ImageLoadInfo INGAME_POPULARITY_BAR = new ImageLoadInfo("popularity_bar.png", (byte) 0);
	public static ImageLoadInfo ORDER_BOARD = new ImageLoadInfo("order_board.png", (byte) 0);
	public static ImageLoadInfo ORDER_BOARD_SLIP = new ImageLoadInfo("order_board_c.png", (byte) 0);
	
	// menu
	public static ImageLoadInfo LOADING_IMAGE = new ImageLoadInfo("loading_cabbbf.png", (byte) 0);
	
	public static ImageLoadInfo SPLASH_IMAGE = new ImageLoadInfo("splash.jpg", (byte) 0);

	public static ImageLoadInfo MALE_IMAGE = new ImageLoadInfo("male.jpg", (byte) 0);
	
	public static ImageLoadInfo FEMALE_IMAGE = new ImageLoadInfo("female.jpg", (byte) 0);
	
	public static ImageLoadInfo BUTTON_SMALL_IMAGE = new ImageLoadInfo("button_s.png", (byte) 0);

	public static ImageLoadInfo BUTTON_SMALL_PRESS_IMAGE = new ImageLoadInfo("button_s_press.png", (byte) 0);

	
	public static ImageLoadInfo HOME_IMAGE = new ImageLoadInfo("i_home.png", (byte) 0);
	
	public static ImageLoadInfo SOUND_ON_IMAGE = new ImageLoadInfo("i_sound.png", (byte) 0);

	public static ImageLoadInfo SOUND_OFF_IMAGE = new ImageLoadInfo("i_sound_off.png", (byte) 0);

	public static ImageLoadInfo BACK_IMAGE = new ImageLoadInfo("i_back.png", (byte) 0);
	
	public static ImageLoadInfo NEXT_IMAGE = new ImageLoadInfo("i_next.png", (byte) 0);
	
	public static ImageLoadInfo EXIT_IMAGE = new ImageLoadInfo("i_exit.png", (byte) 0);
	
	
	public static ImageLoadInfo MAP_IMAGE = new ImageLoadInfo("map.jpg", (byte) 4);

	public static ImageLoadInfo CLOSED_IMAGE = new ImageLoadInfo("closed.png", (byte) 0);
	
	public static ImageLoadInfo STOCK_OVER = new ImageLoadInfo("Stock_over.png", (byte) 0);
	
	public static ImageLoadInfo HAND_IMAGE = new ImageLoadInfo("hand.png", (byte) 0);
	
	public static ImageLoadInfo UNLOCK_IMAGE = new ImageLoadInfo("unlock1.png", (byte) 0);
	
	public static ImageLoadInfo RESTAURANT_UNLOC_IMAGE = new ImageLoadInfo("unlock2.png", (byte) 0);
	
	public static ImageLoadInfo HERO_SPEED_IMAGE = new ImageLoadInfo("power_1_aa.png", (byte) 0);
	public static ImageLoadInfo HERO_SPEED_IMAGE_GREY = new ImageLoadInfo("power_1.png", (byte) 0);
	public static ImageLoadInfo CUSTOMER_SPEED_IMAGE = new ImageLoadInfo("power_3.png", (byte) 0);
	public static ImageLoadInfo DISH_SPEED_IMAGE = new ImageLoadInfo("power_2.png", (byte) 0);
	public static ImageLoadInfo PROFIT_2X_IMAGE = new ImageLoadInfo("power_5.png", (byte) 0);
	public static ImageLoadInfo PROFIT_5X_IMAGE = new ImageLoadInfo("power_6.png", (byte) 0);
	public static ImageLoadInfo AUTO_BILLING_IMAGE = new ImageLoadInfo("power_7.png", (byte) 0);
	public static ImageLoadInfo VIP_CUSTOMER_IMAGE = new ImageLoadInfo("power_4.png", (byte) 0);
	
	public static ImageLoadInfo SHOP_ITEM_1 = new ImageLoadInfo("g_box_1.png", (byte) 0);
	public static ImageLoadInfo SHOP_ITEM_2 = new ImageLoadInfo("g_box_2.png", (byte) 0);
	public static ImageLoadInfo SHOP_ITEM_3 = new ImageLoadInfo("g_box_3.png", (byte) 0);
	public static ImageLoadInfo SHOP_ITEM_4 = new ImageLoadInfo("Tapjoy.png", (byte) 0);
	
	public static ImageLoadInfo GPLUS_ICON = new ImageLoadInfo("i_lead.png", (byte) 0);
	public static ImageLoadInfo VEDIO_ICON = new ImageLoadInfo("video-free.png", (byte) 0);
	public static ImageLoadInfo VEDIO_SHOP = new ImageLoadInfo("video-shop.png", (byte) 0);
	
	public static ImageLoadInfo PINK_PNG_BOX_IMAGE_1 = new ImageLoadInfo("a1.png", (byte) 0);
	public static ImageLoadInfo PINK_PNG_BOX_IMAGE_2 = new ImageLoadInfo("a2.png", (byte) 0);
	public static ImageLoadInfo PINK_PNG_BOX_IMAGE_3 = new ImageLoadInfo("a3.png", (byte) 0);
	public static ImageLoadInfo PINK_PNG_BOX_IMAGE_4 = new ImageLoadInfo("a4.png", (byte) 0);
	public static ImageLoadInfo PINK_PNG_BOX_IMAGE_5 = new ImageLoadInfo("a5.png", (byte) 0);
	public static ImageLoadInfo PINK_PNG_BOX_IMAGE_6 = new ImageLoadInfo("a6.png", (byte) 0);
	public static ImageLoadInfo PINK_PNG_BOX_IMAGE_7 = new ImageLoadInfo("a7.png", (byte) 0);
	public static ImageLoadInfo PINK_PNG_BOX_IMAGE_8 = new ImageLoadInfo("a8.png", (byte) 0);
	public static ImageLoadInfo PINK_PNG_BOX_IMAGE_9 = new ImageLoadInfo("a9.png", (byte) 0);
	
	public static ImageLoadInfo ORANGE_PNG_BOX_IMAGE_1 = new ImageLoadInfo("o1.png", (byte) 0);
	public static ImageLoadInfo ORANGE_PNG_BOX_IMAGE_2 = new ImageLoadInfo("o2.png", (byte) 0);
	public static ImageLoadInfo ORANGE_PNG_BOX_IMAGE_3 = new ImageLoadInfo("o3.png", (byte) 0);
	public static ImageLoadInfo ORANGE_PNG_BOX_IMAGE_4 = new ImageLoadInfo("o4.png", (byte) 0);
	public static ImageLoadInfo ORANGE_PNG_BOX_IMAGE_5 = new ImageLoadInfo("o5.png", (byte) 0);
	public static ImageLoadInfo ORANGE_PNG_BOX_IMAGE_6 = new ImageLoadInfo("o6.png", (byte) 0);
	public static ImageLoadInfo ORANGE_PNG_BOX_IMAGE_7 = new ImageLoadInfo("o7.png", (byte) 0);
	public static ImageLoadInfo ORANGE_PNG_BOX_IMAGE_8 = new ImageLoadInfo("o8.png", (byte) 0);
	public static ImageLoadInfo ORANGE_PNG_BOX_IMAGE_9 = new ImageLoadInfo("o9.png", (byte) 0);
	
	public static ImageLoadInfo WHITE_PNG_BOX_IMAGE_1 = new ImageLoadInfo("w1.png", (byte) 0);
	public static ImageLoadInfo WHITE_PNG_BOX_IMAGE_2 = new ImageLoadInfo("w2.png", (byte) 0);
	public static ImageLoadInfo WHITE_PNG_BOX_IMAGE_3 = new ImageLoadInfo("w3.png", (byte) 0);
	public static ImageLoadInfo WHITE_PNG_BOX_IMAGE_4 = new ImageLoadInfo("w4.png", (byte) 0);
	public static ImageLoadInfo WHITE_PNG_BOX_IMAGE_5 = new ImageLoadInfo("w5.png", (byte) 0);
	public static ImageLoadInfo WHITE_PNG_BOX_IMAGE_6 = new ImageLoadInfo("w6.png", (byte) 0);
	public static ImageLoadInfo WHITE_PNG_BOX_IMAGE_7 = new ImageLoadInfo("w7.png", (byte) 0);
	public static ImageLoadInfo WHITE_PNG_BOX_IMAGE_8 = new ImageLoadInfo("w8.png", (byte) 0);
	public static ImageLoadInfo WHITE_PNG_BOX_IMAGE_9 = new ImageLoadInfo("w9.png", (byte) 0);
	
	public static ImageLoadInfo BG_TILE = new ImageLoadInfo("bg_tile.jpg", (byte) 0);
	
	

	/**
	 * Highest level reachable for each upgrade. Each RATING_ array below has exactly one more
	 * entry than its matching maximum and starts with 0 for the level before any upgrade. For
	 * example, MAX_COUNTER_UPGRADE is 5 and RATING_COUNTER has six values.
	 */
	public final static int MAX_TABLE_UPGRADE = 6;
	public final static int MAX_FRIDGE_UPGRADE = 3;
	public final static int MAX_COUNTER_UPGRADE = 5;
	public final static int MAX_TILES_UPGRADE = 5;
	public final static int MAX_MUSICIANS_UPGRADE = 2;
	public final static int MAX_FOUNTAIN_UPGRADE = 1;
	public final static int MAX_PAINTING_UPGRADE = 1;
	public final static int MAX_GARDEN_UPGRADE = 2;


	
	public final static int MAX_FB_SHARES = 1;
	public final static int MAX_WALK_OUTS = 1;
	public static int COUNT_DISH_1_WALK_OUT = 0;
	public static int COUNT_DISH_2_WALK_OUT = 0;
	public static int COUNT_DISH_3_WALK_OUT = 0;
	public static int COUNT_DISH_4_WALK_OUT = 0;

	/**
	 * COIN_BUY and COIN_PAYMENT are both 0, so the payment-type arrays below treat them as the
	 * same value. GEM_BUY is 1.
	 */
	public final static int COIN_BUY = 0;

	public final static int GEM_BUY = 1;
	/**
	 * Mutable shared count starting at 1. It is not final, so any reader sees the last value
	 * written.
	 */
	public static int BUY_COUNT = 1;

	public static boolean SHOWING_AD_STATE = false;
	public static boolean LOADING_AD_STATE = false;

	/**
	 * One limit for each fridge level from 0 to 3, which is MAX_FRIDGE_UPGRADE + 1 entries. Level
	 * 0 maps to 0.
	 */
	public static int[] FRIDGE_LIMITS = { 0, 5, 10, 20 };

	/**
	 * Per-dish tables indexed by DISH_1_ID to DISH_4_ID (0 to 3), so each one needs four entries
	 * in dish order.
	 */
	public static int[] DISH_MIN_PROFIT = {
			5, 10, 20, 40
	};
	public final static int MAX_PROFIT = 100;
	/**
	 * The four 100s are written as literals rather than as MAX_PROFIT, so changing MAX_PROFIT
	 * leaves this array unchanged.
	 */
	public static int[] DISH_MAX_PROFIT = { 100, 100, 100, 100 };
	public static int[] DISH_BASE_PRICE = {
			10, 20, 50, 100
	};

	/**
	 * Compile-time constants, so their values are fixed in place wherever they are read.
	 */
	public static final int LEVEL_UP_UPGRAADE_COST = 5000;
	public static final int COINS_FOR_POWER_UP = 500;
	public static final int GEMS_FOR_POWER_UP = 10;
	public static final int COINS_FOR_GEMS = 500;
	public static final int REWARD_TO_BUY_COINS = 250;
	public static final int PRICE_INCRESE_OFFSET = 50;

	/**
	 * RESTAURANT_RATING_TOTAL of 5000 is ten times the daily limit of 500, which also equals the
	 * cap for customers served.
	 */
	public static final int RESTAURANT_RATING_TOTAL = 5000;
	public static final int RESTAURANT_RATING_LIMIT_DAILY = 500;
	public static final int RESTAURANT_MAX_RATING_FOR_CUSTOMERS_SERVED = 500;

	/**
	 * Mutable shared counters with four slots indexed by dish id. Their elements are meant to be
	 * changed in place.
	 */
	public static int[] DISH_COUNT = { 0, 0, 0, 0 };
	public static int[] DISH_PERISHED_COUNT = { 0, 0, 0, 0 };
	public static int[] DISH_CONSUMED_COUNT = { 0, 0, 0, 0 };
	
	
	

	/**
	 * Distinct tile indexes between 0 and 20, with gaps: 1, 2, 4 to 8 and 10 are not assigned
	 * here.
	 */
	public final static int FRIDGE_TILE_INDEX = 13;
	public final static int WALL1_TILE_INDEX = 0;
	public final static int WALL2_TILE_INDEX = 3;
	public final static int GROUND_TILE_INDEX = 9;
	public final static int INVISIBLE_TILE_INDEX = 11;
	public final static int BUSH1_TILE_INDEX = 17;
	public final static int BUSH2_TILE_INDEX = 20;
	public final static int PAINTING_TILE_INDEX = 12;
	public final static int STAGE_TILE_INDEX = 15;
	public final static int FOUNTAIN_TILE_INDEX = 18;
	public final static int COUNTER_TILE_INDEX = 14;
	public final static int CUSTOMER_SPOWN_TILE_INDEX = 19;
	public final static int TABLE_TILE_INDEX = 16;

	/**
	 * Unlike most codes here, the dish ids are not final, so they can be reassigned while the game
	 * runs. The four-slot per-dish arrays in this class assume the ids stay 0 to 3.
	 */
	public static int DISH_1_ID = 0;
	public static int DISH_2_ID = 1;
	public static int DISH_3_ID = 2;
	public static int DISH_4_ID = 3;

	/**
	 * One flag per dish id, all starting false.
	 */
	public static boolean[] BLINK_DISH = { false, false, false, false };
	
	/**
	 * Eight rows of text indexes, the same row count as UPGRADE_COST_CONVERTED and
	 * UPGRADE_CONTROL_ID. Every row ends in 21, and the last two rows repeat values inside
	 * themselves, such as 37 twice and 42 twice.
	 */
	public static int[][] upgradeTextIndex = {
			{ 15, 16, 17, 18, 19, 20, 21 },
			{ 23, 24, 25, 21 },
			{ 27, 21 },
			{ 29, 30, 21 },
			{ 32, 21 },
			{ 34, 35, 21 },
			{ 37, 38, 37, 39, 40, 21, 21 },
			{ 42, 43, 42, 44, 45, 21, 21 }
	};
	
	/**
	 * Per-level price lists read by index. getRecommendatedUpgradeIndex reads
	 * UPGRADE_COST_CONVERTED instead of these lists, so editing a price here does not change which
	 * upgrade it recommends.
	 */
	public static int[] PAINTING_UPGRADES = {500};
	public static int[] MUSICIANS_UPGRADES = {2000, 5000};
	public static int[] COUNTER_UPGRADES = {1000, 1500, 5000, 2000, 3500};
	public static int[] TILES_UPGRADES = {1500, 2000, 5000, 3000, 3500, 4000};
	public static int[] FIDGE_UPGRADES = {1000, 2000, 5000};
	public static int[] TABLE_UPGRADES = {500, 1000, 2500, 1500, 2000, 3000};
	public static int[] FOUNTAIN_UPGRADES = {2000};
	public static int[] GARDEN_UPGRADES = {1000, 2000, 3000}; 
	public static int[] FIDGE_LEVEL_UP = {2, 4, 10};
	public static int[] TABLE_LEVEL_UP = {1, 2, 3, 4, 5, 6};
	/**
	 * The RATING_ arrays start at 0 for the level before any upgrade. For example, RATING_GARDEN
	 * steps through 0, 75 and 200 as the garden goes from level 0 to level 2.
	 */
	public static int[] RATING_PAINTING = {0, 60};
	public static int[] RATING_MUSICIANS = {0, 160, 400};
	public static int[] RATING_COUNTER = {0, 100, 140, 180, 225, 260};
	public static int[] RATING_TILES = {0, 140, 170, 220, 260, 300};
	public static int[] RATING_FOUNTAIN = {0, 170};
	public static int[] RATING_GARDEN = {0, 75, 200};
	public static int[] RATING_TABLE_ = {0, 50, 90, 140, 180, 220, 260};
	/**
	 * Costs that getRecommendatedUpgradeIndex compares: row i is one upgrade category, and column
	 * j is that category's current level. The row lengths are 6, 3, 1, 2, 1, 2, 5 and 5, and they
	 * set how many levels of each row can be recommended. Once a controller's level for row i
	 * reaches that row's length, the row is never chosen.
	 */
	public static int[][] UPGRADE_COST_CONVERTED = {
			{ 500, 1000, 2500, 3000, 4000, 6000 },
			{ 5000, 8000, 10000 },
			{ 4000 },
			{ 1200, 3000 },
			{ 666 },
			{ 2600, 6800 },
			{ 1500, 2000, 5000, 6000, 9000 },
			{ 1000, 1500, 5000, 6000, 7000 }
	};
		
	/**
	 * Added to the first gem price for painting and for garden at class initialisation: 100 + 233
	 * = 333 and 100 + 500 = 600. Changing OFFSET_TO_ADD shifts both together.
	 */
	public static final int OFFSET_TO_ADD = 100;	
	public static int[] PAINTING_UPGRADES_GEMS = {OFFSET_TO_ADD + 233};
	public static int[] MUSICIANS_UPGRADES_GEMS = {1300, 3400};
	public static int[] COUNTER_UPGRADES_GEMS = {1000, 1500, 5000, 3000, 3500};
	public static int[] TILES_UPGRADES_GEMS = {1500, 2000, 5000, 3000, 4500};

	public static int[] TABLE_UPGRADES_GEMS = {500, 1000, 2500, 1500, 2000, 3000};
	public static int[] FOUNTAIN_UPGRADES_GEMS = {2000};
	public static int[] GARDEN_UPGRADES_GEMS = {OFFSET_TO_ADD + 500, 1500};
	public static int[] FIDGE_UPGRADES_GEMS = {2500, 4000, 5000};
	/**
	 * The value returned for each row of UPGRADE_COST_CONVERTED. The chosen row index is used
	 * directly on this array, so both arrays must keep the same length and row order.
	 */
	public static int[] UPGRADE_CONTROL_ID = {75, 25, 78, 81, 133, 136, 139, 183};
	public static String pixel_url = "";
	public static String clickable_link = "";
	
	public final static int COIN_PAYMENT = 0;
	/**
	 * Payment type for each step, either COIN_PAYMENT (0) or GEM_BUY (1). The counter, tiles and
	 * table lists each begin with three coin steps followed by gem steps, while painting,
	 * musicians, fridge, fountain and garden are gems only.
	 */
	public static int[] PAINTING_UPGRADES_TYPES = {GEM_BUY};
	public static int[] MUSICIANS_UPGRADES_TYPES = {GEM_BUY, GEM_BUY};
	public static int[] COUNTER_UPGRADES_TYPES = {COIN_PAYMENT, COIN_PAYMENT, COIN_PAYMENT, GEM_BUY, GEM_BUY, GEM_BUY};
	public static int[] TILES_UPGRADES_TYPES = {COIN_PAYMENT, COIN_PAYMENT, COIN_PAYMENT, GEM_BUY, GEM_BUY, GEM_BUY, GEM_BUY};
	public static int[] FIDGE_UPGRADES_TYPES = {GEM_BUY, GEM_BUY, GEM_BUY };
	public static int[] TABLE_UPGRADES_TYPES = {COIN_PAYMENT, COIN_PAYMENT, COIN_PAYMENT, GEM_BUY, GEM_BUY, GEM_BUY, GEM_BUY};
	public static int[] FOUNTAIN_UPGRADES_TYPES =  {GEM_BUY};
	public static int[] GARDEN_UPGRADES_TYPES =  {GEM_BUY, GEM_BUY};
	
	/**
	 * Parallel to RESTAURANT_PRICE_TYPE: the first three prices are in coins and the fourth, 1500,
	 * is in gems. RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD keeps the same gem price and raises
	 * the coin prices to 15000, 20000 and 25000.
	 */
	public static int[] RESTAURANT_PRICE = {5000, 15000, 20000, 1500 };
	public static int[] RESTAURANT_PRICE_TYPE = {COIN_PAYMENT, COIN_PAYMENT, COIN_PAYMENT,  GEM_BUY};

	public static int[] RESTAURANT_PRICE_FOR_INAPP_PURCHASE_BUILD = {15000, 20000, 25000, 1500 };
	
	/**
	 * The final keyword fixes only the array reference. The elements of this array and the three
	 * DISH_ arrays below can still be changed.
	 */
	public final static int[] TABLE_UNLOCKED_COUNT_UPGRADES = {200, 500, 500, 50, 100, 150, 300};
	public final static int[] DISH_2_UNLOCKED_COUNT_UPGRADES = {550};
	public final static int[] DISH_3_UNLOCKED_COUNT_UPGRADES = {3000};
	public final static int[] DISH_4_UNLOCKED_COUNT_UPGRADES = {4000};
	public final static int[] DISH_4_UNLOCKED_COUNT_UPGRADES_GEMS = {400};
	

	public static int[] CUSTOMER_BEHAVIOUR_ATTRIBUTES = { 1000, 500, 50, 500, 75, 500, 500 };
	/**
	 * Computed once at class initialisation, in declaration order: DAY_COUNTER_MAX = 2504 - 626 =
	 * 1878, and DAY_DIVIDER = 1878 / 6 = 313. Reassigning DAY_PREV_MAX later does not update the
	 * other two.
	 */
	public static int DAY_PREV_MAX = 2504;
	public static int DAY_COUNTER_MAX = DAY_PREV_MAX - 626;
	public static int DAY_DIVIDER = DAY_COUNTER_MAX/6;

	
	
	/**
	 * Six ids running from 19 to 24 in ascending order.
	 */
	public static int[] NODE_IDS_FOR_CUSTOMER = { 19, 20, 21, 22, 23, 24 };
	
	/**
	 * Four-level table indexed as Controls[block][row][column][pair]. It has seven blocks with 5,
	 * 6, 7, 8, 9, 9 and 9 rows. Every row holds four pairs of two numbers, so the last two indexes
	 * run from 0 to 3 and from 0 to 1. The last three blocks are identical, and the first three
	 * rows are nearly the same across blocks.
	 */
	public static int[][][][] Controls = {
			{
					{ { 6, 2 }, { 6, 2 }, { 6, 6 }, { 6, 6 } },
					{ { 4, 1 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 2 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 6, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 6, 6 } }
			},
			{
					{ { 6, 2 }, { 6, 2 }, { 6, 6 }, { 6, 6 } },
					{ { 4, 1 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 2 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 2 } },
					{ { 6, 2 }, { 8, 2 }, { 8, 2 }, { 8, 2 } }
			},
			{
					{ { 6, 2 }, { 8, 2 }, { 6, 6 }, { 6, 6 } },
					{ { 4, 1 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 2 }, { 4, 1 }, { 6, 2 }, { 6, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 6 } },
					{ { 6, 2 }, { 8, 2 }, { 8, 6 }, { 8, 2 } },
					{ { 6, 6 }, { 8, 2 }, { 8, 6 }, { 8, 6 } }
			},
			{
					{ { 6, 2 }, { 8, 2 }, { 8, 6 }, { 8, 6 } },
					{ { 4, 1 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 2 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 6 } },
					{ { 6, 2 }, { 8, 2 }, { 8, 6 }, { 10, 6 } },
					{ { 6, 6 }, { 8, 2 }, { 8, 6 }, { 10, 2 } },
					{ { 8, 2 }, { 10, 2 }, { 10, 2 }, { 10, 2 } }
			},
			{
					{ { 6, 2 }, { 8, 2 }, { 8, 6 }, { 8, 6 } },
					{ { 4, 1 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 2 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 6 } },
					{ { 6, 2 }, { 8, 2 }, { 8, 6 }, { 10, 2 } },
					{ { 6, 6 }, { 8, 2 }, { 8, 6 }, { 10, 6 } },
					{ { 8, 2 }, { 10, 2 }, { 10, 6 }, { 10, 2 } },
					{ { 8, 6 }, { 10, 2 }, { 10, 6 }, { 10, 6 } }
			},
			{
					{ { 6, 2 }, { 8, 2 }, { 8, 6 }, { 8, 6 } },
					{ { 4, 1 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 2 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 6 } },
					{ { 6, 2 }, { 8, 2 }, { 8, 6 }, { 10, 2 } },
					{ { 6, 6 }, { 8, 2 }, { 8, 6 }, { 10, 6 } },
					{ { 8, 2 }, { 10, 2 }, { 10, 6 }, { 10, 2 } },
					{ { 8, 6 }, { 10, 2 }, { 10, 6 }, { 10, 6 } }
			},
			{
					{ { 6, 2 }, { 8, 2 }, { 8, 6 }, { 8, 6 } },
					{ { 4, 1 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 2 }, { 4, 1 }, { 4, 2 }, { 6, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 2 } },
					{ { 4, 1 }, { 6, 2 }, { 6, 6 }, { 8, 6 } },
					{ { 6, 2 }, { 8, 2 }, { 8, 6 }, { 10, 2 } },
					{ { 6, 6 }, { 8, 2 }, { 8, 6 }, { 10, 6 } },
					{ { 8, 2 }, { 10, 2 }, { 10, 6 }, { 10, 2 } },
					{ { 8, 6 }, { 10, 2 }, { 10, 6 }, { 10, 6 } }
			}
	};
	
	
	/**
	 * Help text position at master size. port rescales only Y_HELP, so X_HELP stays 0.
	 */
	public static int X_HELP = 0;
	public static int Y_HELP = 1160;
	public static int HELP_INDEX = 0;
	/**
	 * Index lists 0 to 6 and 7 to 13, seven entries each. They match the seven strings in
	 * NON_TOUCH_HELP and TOUCH_HELP, and the second set is the first offset by 7.
	 */
	public final static int[] NON_TOUCH_HELP_INDEXES = { 0, 1, 2, 3, 4, 5, 6 };
	public final static int[] TOUCH_TOUCH_HELP_INDEXES = { 7, 8, 9, 10, 11, 12, 13 };
	/**
	 * Seven fixed English strings, whose last entry is the same in both the key and touch lists.
	 */
	public final static String[] NON_TOUCH_HELP = {
			"Use navigational keys to select the Table and Press fire.",
			"Press Fire to take the Order.",
			"Use navigational keys to select the order counter and press fire to place the order.",
			"Use navigational keys to select the Kitchen counter and press fire to collect the dish.",
			"Use navigational keys to select the Table and Press fire to serve the dish.",
			"Select the table where customer has finished eating. Press fire to collect payment.",
			"Now serve more customers"
	};
	public final static String[] TOUCH_HELP = {
			"Tap on table to select particular table.",
			"Tap on the table to take the Order.",
			"Tap on order counter to place the order.",
			"Tap on Kitchen counter to collect the dish.",
			"Tap on the Table to serve the dish.",
			"Tap on the table where customer has finished eating to collect payment.",
			"Now serve more customers"
	};
	public final static int MENU_RSK_VALUE = 1;
	public final static int MENU_LSK_VALUE = 0;

	/**
	 * Paddings and sizes at the 800x1280 master size. port rescales POP_UP_WIDTH, POP_UP_PADDING,
	 * CHARACTOR_DIFF and HUD_PADDING_X with xSCALE, and SMILEY_PADDING_Y, HUD_PADDING_Y and
	 * DISH_NUMBER_PADDING_Y with ySCALE.
	 */
	public static int POP_UP_PADDING = 7;
	public static int POP_UP_WIDTH = 183;
	public static int CHARACTOR_DIFF = 10;
	public static int SMILEY_PADDING_Y = 20;
	public static int HUD_PADDING_Y = 20;
	public static int HUD_PADDING_X = 15;
	public static int DISH_NUMBER_PADDING_Y = 24;
	public final static int MESSAGE_COUNT_STEP = 3;

	/**
	 * Restaurant positions on the master map, together with the shared width and height below.
	 * port rescales them all, adding 10 to RESTAOURANT_1_X first when the resource directory is
	 * lres.
	 */
	public static int RESTAOURANT_1_X = 210;
	public static int RESTAOURANT_1_Y = 920;
	public static int RESTAOURANT_2_X = 602;
	public static int RESTAOURANT_2_Y = 700;
	public static int RESTAOURANT_3_X = 225;
	public static int RESTAOURANT_3_Y = 560;
	public static int RESTAOURANT_4_X = 575;
	public static int RESTAOURANT_4_Y = 440;
	public static int RESTAOURANT_5_X = 315;
	public static int RESTAOURANT_5_Y = 290;

	
	public static int RESTAURANT_WIDTH = 200;
	public static int RESTAURANT_HEIGHT = 200;
	
	/**
	 * Stays 0 until portIngameConstants derives it from 35 and the background's y scale.
	 */
	public static int COIN_UP_MOVE_SPEED = 0;
	
	/**
	 * Reference size for the percentages computed in port. Both values are divisors there, so they
	 * must stay nonzero.
	 */
	public static int MASTER_WIDTH = 800;
	public static int MASTER_HEIGHT = 1280;

	/**
	 * Signed percentage difference between the screen size and the master size, written by port.
	 * Because of integer truncation, xSCALE is 0 for any width from 793 to 807: 795 gives -500 /
	 * 800 = 0, while 792 gives -800 / 800 = -1.
	 */
	public static int xSCALE = 0;
	public static int ySCALE = 0;
	public static int SUBTRACTOR = 0;

	/**
	 * Starting hero node coordinates. portIngameConstants overwrites each one from its own
	 * literals, so these values are only what readers see before it runs. Many of its y literals
	 * are 70 larger, for example HERO_NODE_4_Y is 632 here and 702 after it runs.
	 */
	public static int HERO_NODE_1_X = 218;
	public static int HERO_NODE_1_Y = 650;
	public static int HERO_NODE_2_X = 362;
	public static int HERO_NODE_2_Y = 702;
	public static int HERO_NODE_3_X = 480;
	public static int HERO_NODE_3_Y = 580;
	public static int HERO_NODE_4_X = 632;
	public static int HERO_NODE_4_Y = 632;
	public static int HERO_NODE_5_X = 752;
	public static int HERO_NODE_5_Y = 630;
	public static int HERO_NODE_6_X = 240;
	public static int HERO_NODE_6_Y = 760;
	public static int HERO_NODE_7_X = 362;
	public static int HERO_NODE_7_Y = 760;
	public static int HERO_NODE_8_X = 480;
	public static int HERO_NODE_8_Y = 760;
	public static int HERO_NODE_9_X = 633;
	public static int HERO_NODE_9_Y = 760;
	public static int HERO_NODE_10_X = 757;
	public static int HERO_NODE_10_Y = 760;

	public static int HERO_NODE_11_X = 240;
	public static int HERO_NODE_11_Y = 910;
	public static int HERO_NODE_12_X = 362;
	public static int HERO_NODE_12_Y = 910;
	public static int HERO_NODE_13_X = 480;
	public static int HERO_NODE_13_Y = 910;
	public static int HERO_NODE_14_X = 633;
	public static int HERO_NODE_14_Y = 910;
	public static int HERO_NODE_15_X = 757;
	public static int HERO_NODE_15_Y = 910;

	public static int HERO_NODE_16_X = 480;
	public static int HERO_NODE_16_Y = 631;
	public static int HERO_NODE_17_X = 240;
	public static int HERO_NODE_17_Y = 631;
	
	
	
	/**
	 * Nine ids listed out of ascending order, so their positions in the array differ from their
	 * numeric order.
	 */
	public static int[] NODE_IDS_FOR_USER = { 2, 4, 7, 9, 12, 14, 1, 3, 8};

	/**
	 * Starting customer node coordinates, replaced by portIngameConstants: CUSTOMER_NODE_1_Y is
	 * 1092 here but 1162 after it runs. Nodes 25 to 27 sit at x 960, the same width that
	 * portIngameConstants uses as the unscaled background width.
	 */
	public static int CUSTOMER_NODE_1_X = 430;
	public static int CUSTOMER_NODE_1_Y = 1092;
	public static int CUSTOMER_NODE_2_X = 360;
	public static int CUSTOMER_NODE_2_Y = 1092;
	public static int CUSTOMER_NODE_3_X = 235;
	public static int CUSTOMER_NODE_3_Y = 1032;
	public static int CUSTOMER_NODE_4_X = 360;
	public static int CUSTOMER_NODE_4_Y = 1032;
	public static int CUSTOMER_NODE_5_X = 432;
	public static int CUSTOMER_NODE_5_Y = 1032;
	public static int CUSTOMER_NODE_6_X = 500;
	public static int CUSTOMER_NODE_6_Y = 1032;
	public static int CUSTOMER_NODE_7_X = 640;
	public static int CUSTOMER_NODE_7_Y = 1032;
	public static int CUSTOMER_NODE_8_X = 767;
	public static int CUSTOMER_NODE_8_Y = 1032;
	public static int CUSTOMER_NODE_9_X = 767;
	public static int CUSTOMER_NODE_9_Y = 893;
	public static int CUSTOMER_NODE_10_X = 640;
	public static int CUSTOMER_NODE_10_Y = 893;
	public static int CUSTOMER_NODE_11_X = 500;
	public static int CUSTOMER_NODE_11_Y = 893;
	public static int CUSTOMER_NODE_12_X = 360;
	public static int CUSTOMER_NODE_12_Y = 893;
	public static int CUSTOMER_NODE_13_X = 235;
	public static int CUSTOMER_NODE_13_Y = 893;
	public static int CUSTOMER_NODE_14_X = 235;
	public static int CUSTOMER_NODE_14_Y = 755;
	public static int CUSTOMER_NODE_15_X = 360;
	public static int CUSTOMER_NODE_15_Y = 755;
	public static int CUSTOMER_NODE_16_X = 500;
	public static int CUSTOMER_NODE_16_Y = 755;
	public static int CUSTOMER_NODE_17_X = 640;
	public static int CUSTOMER_NODE_17_Y = 755;
	public static int CUSTOMER_NODE_18_X = 757;
	public static int CUSTOMER_NODE_18_Y = 755;
	public static int CUSTOMER_NODE_19_X = 360;
	public static int CUSTOMER_NODE_19_Y = 739;
	public static int CUSTOMER_NODE_20_X = 640;
	public static int CUSTOMER_NODE_20_Y = 739;
	public static int CUSTOMER_NODE_21_X = 360;
	public static int CUSTOMER_NODE_21_Y = 875;
	public static int CUSTOMER_NODE_22_X = 640;
	public static int CUSTOMER_NODE_22_Y = 875;
	public static int CUSTOMER_NODE_23_X = 360;
	public static int CUSTOMER_NODE_23_Y = 1014;
	public static int CUSTOMER_NODE_24_X = 640;
	public static int CUSTOMER_NODE_24_Y = 1014;
	public static int CUSTOMER_NODE_25_X = 960;
	public static int CUSTOMER_NODE_25_Y = 1025;
	public static int CUSTOMER_NODE_26_X = 960;
	public static int CUSTOMER_NODE_26_Y = 740;
	public static int CUSTOMER_NODE_27_X = 960;
	public static int CUSTOMER_NODE_27_Y = 887;

	/**
	 * Spawn point starting at x 960, y 1092. portIngameConstants recomputes it from 960 and 1162.
	 */
	public static int x_Spawn_ = 960;
	public static int y_SPawn = 1092;

	/**
	 * These x and y values are all overwritten by portIngameConstants. Each y there is 60 or 70
	 * larger, for example y_Counter goes from 452 to 512 before scaling.
	 */
	public static int x_Counter = 264;
	public static int y_Counter = 452;

	public static int x_Stage = 120;
	public static int y_Stage = 640;

	public static int x_Painting = 415;
	public static int y_Painting = 214;

	public static int x_Fridge = 700;
	public static int y_Fridge = 242;

	public static int x_Fountain = 120;
	public static int y_Fountain = 1105;

	/**
	 * Both arrays are null until portIngameConstants creates them. It builds four horizontal x
	 * positions (MAX_GARDEN_UPGRADE + 2) and three vertical y positions (MAX_GARDEN_UPGRADE + 1),
	 * so raising MAX_GARDEN_UPGRADE changes their lengths.
	 */
	public static int[] HORIZONTAL_BUSH_X;
	public static int HORIZONTAL_BUSH_Y = 1155;
	public static int[] VERICAL_BUSH_Y;
	public static int VERICAL_BUSH_X = 800;
	
	/**
	 * Offsets added by getFinalX and getFinalY. portIngameConstants resets both to 0.
	 */
	public static int MAP_X = 0;
	public static int MAP_Y = 0;

	
	/**
	 * Replaced by portIngameConstants, which scales 700 and 1202.
	 */
	public static int CLOSED_X = 700;
	public static int CLOSED_Y = 1132;

	/**
	 * Walk speeds at master size. portIngameConstants rescales both with the background's y scale,
	 * including the horizontal speed component.
	 */
	public static int HERO_WALK_SPEED = 15;
	public static int CUSTOMER_WALK_SPEED = 12;

	/**
	 * Defaults that portConstantsDependentOnScaling replaces. With both factors at 100 it sets X
	 * padding 66, Y padding 25, width 118 and height 24, all different from these starting values.
	 */
	public static int HUD_POPULARITY_X_PADDING = 62;
	public static int HUD_POPULARITY_Y_PADDING = 26;
	public static int HUD_POPULARITY_WIDTH = 112;
	public static int HUD_POPULARITY_HEIGHT = 21;
	
	/**
	 * Defaults that portConstantsDependentOnScaling replaces. With both factors at 100 they become
	 * 38 and 40.
	 */
	public static int XP_LEVEL_X = 35;
	public static int XP_LEVEL_Y = 34;
	public static int GFONT_SIZE =  28;
	public static int GFONT_SMALL = 20;
	public static int GFONT_MEDIUM = 22;
	public static int GFONT_SMALLEST = 18;
	
	public static int Coin_Final_CenterX = 45;
	public static int Coin_Final_CenterY = 35;
	
	/**
	 * Defaults that portConstantsDependentOnScaling replaces. With factors of 100 they become 28,
	 * 20 and 40.
	 */
	public static int SMILEY_LOADING_BAR_RADIUS = 60;
	public static int CLOCK_PADDING = 20;
	public static int PROFILE_NAME_PADDING = 20;
	
	/**
	 * Written by portConstantsDependentOnScaling as factor minus 100, so a factor of 150 gives 50.
	 * This is the same signed-percentage form that port uses for xSCALE.
	 */
	public static int RESOURCES_XSCALING = 0;
	public static int RESOURCES_YSCALING = 0;
	
	/**
	 * The effect ids are not contiguous: 5 is unused, and EFFECT_CUSTOMER_PAY (6) is declared
	 * after EFFECT_GIFT_BOX (7).
	 */
	public final static int EFFECT_CONFETTI = 0;
	public final static int EFFECT_STAR = 1;
	public final static int EFFECT_STAR_IDLE = 2;
	public final static int EFFECT_DISH_GENERATED = 3;
	public final static int EFFECT_DISH_BUY = 4;
	public final static int EFFECT_GIFT_BOX = 7;
	public final static int EFFECT_CUSTOMER_PAY = 6;
	
	/**
	 * The values are 0, 1, 2 and 4, and 3 is skipped.
	 */
	public final static int PROFIT_MULTIPLIER_REGULAR = 0;
	public final static int PROFIT_MULTIPLIER__2X = 1;
	public final static int PROFIT_MULTIPLIER_5X = 2;
	public final static int PROFIT_MULTIPLIER_10X = 4;
	
	/**
	 * Starting chef position. portIngameConstants rescales the position from 400 and 500, so
	 * CHEF_Y starts at 513 but afterwards comes from 500.
	 */
	public static int CHEF_X = 400;
	public static int CHEF_Y = 513;
	
	/**
	 * Zero until some other code stores a time here. It is a long, so it can hold millisecond
	 * values without overflow.
	 */
	public static long SERVER_TIME = 0;
	
	/**
	 * Direction codes 0 to 3, each used once.
	 */
	public final static int UP_SELECTION = 0;
	public final static int LEFT_SELECTION = 1;
	public final static int RIGHT_SELECTION = 2;
	public final static int DOWN_SELECTION = 3;

	public static boolean isPremiemBuild = true;
	
	public static boolean isInAppPurchaseBuild = true;
	
	/**
	 * Finds the upgrade whose next step is cheapest in UPGRADE_COST_CONVERTED and returns that
	 * row's UPGRADE_CONTROL_ID, or -1 if no row qualifies. Each row is judged only by the cost at
	 * the controller's current level for that row. For example, with all levels at 0, the
	 * candidates are 500, 5000, 4000, 1200, 666, 2600, 1500 and 1000, so row 0 wins and 75 is
	 * returned. If row 0 is at level 6, it is skipped, 666 in row 4 wins, and 133 is returned.
	 */
	public static int getRecommendatedUpgradeIndex(RestaurantController currentController){
		// Starting at Integer.MAX_VALUE lets any real cost win the first comparison.
		int minUpgradeAmount = Integer.MAX_VALUE;
		// Remains -1 while no row has produced a candidate.
		int controlID =  -1;
		
		for (int i = 0; i < UPGRADE_COST_CONVERTED.length; i++) {
			for (int j = 0; j < UPGRADE_COST_CONVERTED[i].length; j++) {
				// Only the column equal to the controller's current level for this row counts, so
				// each row adds at most one candidate. getUpgrades() must return at least eight
				// entries, one per row, or the indexing throws.
				if(j == currentController.getUpgrades()[i]){
					// Strict less-than keeps the earlier row when two rows tie on cost.
					if(UPGRADE_COST_CONVERTED[i][j] < minUpgradeAmount && j < UPGRADE_COST_CONVERTED[i].length){
						minUpgradeAmount = UPGRADE_COST_CONVERTED[i][j];
						controlID = i;
					}
				}
			}
		}
		
		// Reached with -1 when every row's level is at or past its row length.
		if(controlID != -1){
			return UPGRADE_CONTROL_ID[controlID];
		}
		else{
			return -1;
		}
	}
	
	public static boolean IS_CADBERRY_MODE_ENABELED = false;
	public static Bitmap CADBERRY_PORTRAIT = null;
	public static Bitmap CADBERRY_LANDSCAPE = null;
	public static Bitmap CADBERRY_POCKET = null;
	public static Bitmap CADBERRY_LOGO = null;
	
	public static int CADBURY_AD_INGAME_PADDING = 24;

	
	
	/**
	 * Shifts a layout x by MAP_X. After portIngameConstants sets MAP_X to 0, the input comes back
	 * unchanged until MAP_X is reassigned.
	 */
	public static int getFinalX(int xToBeMapped){
		return MAP_X + xToBeMapped;
	}

	/**
	 * Shifts a layout y by MAP_Y, which portIngameConstants also resets to 0.
	 */
	public static int getFinalY(int yToBeMapped){
		return MAP_Y + yToBeMapped;
	}
	
	
	/**
	 * Converts master-screen values into device values in place, using percentages from
	 * SCREEN_WIDTH and SCREEN_HEIGHT. Each field is read and then overwritten, so a second call
	 * scales already-scaled values again. It must run after the screen size is stored and before
	 * any of these fields are used for drawing.
	 */
	public static  void  port(){
		// Signed percentage difference, truncated toward zero. For a 480x800 screen: xSCALE =
		// (-320 * 100) / 800 = -40, and ySCALE = (-480 * 100) / 1280 = -37.5, which truncates to
		// -37.
		xSCALE = ((Constants.SCREEN_WIDTH - Constants.MASTER_WIDTH) * 100 )  / Constants.MASTER_WIDTH;
		ySCALE = ((Constants.SCREEN_HEIGHT - Constants.MASTER_HEIGHT) * 100 )  / Constants.MASTER_HEIGHT;
		
		

		// Every scaled value below goes through Util.getScaleValue with the master value and the
		// matching axis percentage, x for widths and horizontal offsets and y for heights and
		// vertical offsets.
		Y_FOR_TAP_HERE = Util.getScaleValue(Y_FOR_TAP_HERE, ySCALE);
		
		POP_UP_WIDTH = Util.getScaleValue(POP_UP_WIDTH, xSCALE);
		POP_UP_PADDING = Util.getScaleValue(POP_UP_PADDING, xSCALE);

		Y_HELP = Util.getScaleValue(Y_HELP, ySCALE);
		CHARACTOR_DIFF = Util.getScaleValue(CHARACTOR_DIFF, xSCALE);
		SMILEY_PADDING_Y = Util.getScaleValue(SMILEY_PADDING_Y, ySCALE);
		HUD_PADDING_Y = Util.getScaleValue(HUD_PADDING_Y, ySCALE);
		HUD_PADDING_X = Util.getScaleValue(HUD_PADDING_X, xSCALE);
		
		DISH_NUMBER_PADDING_Y = Util.getScaleValue(DISH_NUMBER_PADDING_Y, ySCALE);

		Coin_Final_CenterX = Util.getScaleValue(Coin_Final_CenterX, xSCALE);
		Coin_Final_CenterY = Util.getScaleValue(Coin_Final_CenterY, ySCALE);

		
		// The two branches differ only in the extra 10 added to RESTAOURANT_1_X in the lres
		// branch. Everything else is scaled the same way.
		if (Resources.getResDirectory().equals("lres")){

			
			// The 10 is added at master size before scaling, so it shrinks or grows with xSCALE
			// along with the coordinate.
			RESTAOURANT_1_X = Util.getScaleValue(RESTAOURANT_1_X + 10, xSCALE);
			RESTAOURANT_1_Y = Util.getScaleValue(RESTAOURANT_1_Y, ySCALE);
			RESTAOURANT_2_X = Util.getScaleValue(RESTAOURANT_2_X, xSCALE);
			RESTAOURANT_2_Y = Util.getScaleValue(RESTAOURANT_2_Y, ySCALE);
			RESTAOURANT_3_X = Util.getScaleValue(RESTAOURANT_3_X, xSCALE);
			RESTAOURANT_3_Y = Util.getScaleValue(RESTAOURANT_3_Y, ySCALE);
			RESTAOURANT_4_X = Util.getScaleValue(RESTAOURANT_4_X, xSCALE);
			RESTAOURANT_4_Y = Util.getScaleValue(RESTAOURANT_4_Y, ySCALE);
			RESTAOURANT_5_X = Util.getScaleValue(RESTAOURANT_5_X, xSCALE);
			RESTAOURANT_5_Y = Util.getScaleValue(RESTAOURANT_5_Y, ySCALE);
			
			RESTAURANT_WIDTH = Util.getScaleValue(RESTAURANT_WIDTH, xSCALE);
			RESTAURANT_HEIGHT = Util.getScaleValue(RESTAURANT_HEIGHT, ySCALE);
			
			// MULTIPLIER_TILE is scaled here exactly once per call to port.
			MULTIPLIER_TILE = Util.getScaleValue(MULTIPLIER_TILE, xSCALE);
		}else{
			
			// In this branch, RESTAOURANT_1_X is scaled from its master value with no offset.
			RESTAOURANT_1_X = Util.getScaleValue(RESTAOURANT_1_X, xSCALE);
			RESTAOURANT_1_Y = Util.getScaleValue(RESTAOURANT_1_Y, ySCALE);
			RESTAOURANT_2_X = Util.getScaleValue(RESTAOURANT_2_X, xSCALE);
			RESTAOURANT_2_Y = Util.getScaleValue(RESTAOURANT_2_Y, ySCALE);
			RESTAOURANT_3_X = Util.getScaleValue(RESTAOURANT_3_X, xSCALE);
			RESTAOURANT_3_Y = Util.getScaleValue(RESTAOURANT_3_Y, ySCALE);
			RESTAOURANT_4_X = Util.getScaleValue(RESTAOURANT_4_X, xSCALE);
			RESTAOURANT_4_Y = Util.getScaleValue(RESTAOURANT_4_Y, ySCALE);
			RESTAOURANT_5_X = Util.getScaleValue(RESTAOURANT_5_X, xSCALE);
			RESTAOURANT_5_Y = Util.getScaleValue(RESTAOURANT_5_Y, ySCALE);
			
			RESTAURANT_WIDTH = Util.getScaleValue(RESTAURANT_WIDTH, xSCALE);
			RESTAURANT_HEIGHT = Util.getScaleValue(RESTAURANT_HEIGHT, ySCALE);

			MULTIPLIER_TILE = Util.getScaleValue(MULTIPLIER_TILE, xSCALE);
		}
		


		
	}
	
	/**
	 * @param xScllingFactorForFonts 
	 * 		xScllingFactorForFonts should be based on percentage required for scalling Factor
	 * 		
	 * @param yScllingFactorForFonts
	 * 		yScllingFactorForFonts should be based on percentage required for scalling Factor
	 */
	public static void portConstantsDependentOnScaling(int xScllingFactorForFonts, int yScllingFactorForFonts){
		
		// Each size is the factor multiplied by a fixed percentage, then adjusted according to
		// parity. For this width padding, an odd result is bumped by 1 to make it even: with a
		// factor of 150, 150 * 66 / 100 = 99, which becomes 100.
		HUD_POPULARITY_X_PADDING = (xScllingFactorForFonts*66)/100;
		HUD_POPULARITY_X_PADDING = (HUD_POPULARITY_X_PADDING % 2 == 0)?HUD_POPULARITY_X_PADDING:(HUD_POPULARITY_X_PADDING+1);
		
		// When the first result is odd, the padding is recomputed with 24 percent plus 1 rather
		// than bumped, so the result can still be odd. With a factor of 130, 35 is odd, so it
		// becomes 130 * 24 / 100 + 1 = 32. With a factor of 150, 40 is even and kept.
		HUD_POPULARITY_Y_PADDING = (yScllingFactorForFonts*27)/100;
		HUD_POPULARITY_Y_PADDING = (HUD_POPULARITY_Y_PADDING % 2 == 0)?HUD_POPULARITY_Y_PADDING:(((yScllingFactorForFonts*24)/100)+1);
		
		HUD_POPULARITY_WIDTH = (xScllingFactorForFonts*118)/100 ;
		HUD_POPULARITY_WIDTH = (HUD_POPULARITY_WIDTH % 2 == 0)?HUD_POPULARITY_WIDTH:(HUD_POPULARITY_WIDTH+1);
		
		// Here the parity test only chooses between two other formulas. With a factor of 100, 22 +
		// 2 = 24 is even, so the height becomes 100 * 24 / 100 = 24. With a factor of 150, 33 + 2
		// = 35 is odd, so it becomes 39 + 2 = 41, which is odd.
		HUD_POPULARITY_HEIGHT = (yScllingFactorForFonts*22)/100 + 2;
		HUD_POPULARITY_HEIGHT = (HUD_POPULARITY_HEIGHT % 2 == 0)?((yScllingFactorForFonts*24)/100):((yScllingFactorForFonts*26)/100 + 2);
		
		
		// The XP position, smiley radius, clock padding and name padding all use the simpler rule
		// of adding 1 when the value is odd. For example, a factor of 130 gives an XP_LEVEL_X of
		// 49, which becomes 50.
		XP_LEVEL_X = (xScllingFactorForFonts*38)/100;
		XP_LEVEL_X = (XP_LEVEL_X % 2 == 0)?XP_LEVEL_X:(XP_LEVEL_X+1);
		XP_LEVEL_Y = (yScllingFactorForFonts*40)/100;
		XP_LEVEL_Y = (XP_LEVEL_Y % 2 == 0)?XP_LEVEL_Y:(XP_LEVEL_Y+1);

		// The radius uses the y factor, while the clock and name paddings below use the x factor.
		SMILEY_LOADING_BAR_RADIUS = (yScllingFactorForFonts*28)/100;
		SMILEY_LOADING_BAR_RADIUS = (SMILEY_LOADING_BAR_RADIUS % 2 == 0)?SMILEY_LOADING_BAR_RADIUS:(SMILEY_LOADING_BAR_RADIUS+1);
		
		CLOCK_PADDING = (xScllingFactorForFonts*20)/100;
		CLOCK_PADDING = (CLOCK_PADDING % 2 == 0)?CLOCK_PADDING:(CLOCK_PADDING+1);
		
		PROFILE_NAME_PADDING = (xScllingFactorForFonts*40)/100;
		PROFILE_NAME_PADDING = (PROFILE_NAME_PADDING % 2 == 0)?PROFILE_NAME_PADDING:(PROFILE_NAME_PADDING+1);
		
		// This stores the factors as signed offsets from 100 rather than as the raw percentages.
		RESOURCES_XSCALING = xScllingFactorForFonts - 100;
		RESOURCES_YSCALING = yScllingFactorForFonts - 100;

	}
	
	/**
	 * Recomputes every in-game position from fixed literals scaled to the given background bitmap,
	 * which must not be null. Unlike port, it never reads the current field values, so calling it
	 * again with another bitmap replaces them rather than compounding. It also allocates new bush
	 * and table arrays and resets MAP_X and MAP_Y, leaving xSCALE and ySCALE as they were.
	 */
	public static  void  portIngameConstants(Bitmap bgImage){

		// scale relative to the 960x1420 ingame background; the screen scale in xSCALE/ySCALE is left untouched
		int bgXScale = ( (bgImage.getWidth() - 960) * 100 )  / 960;
		// Both are signed percentages with integer truncation. A 480x710 bitmap gives (-480 * 100)
		// / 960 = -50 and (710 - 1420) * 100 / 1420 = -50. A 960x1440 bitmap gives 0 and 2000 /
		// 1420 = 1.
		int bgYScale = ( (bgImage.getHeight() - 1440 + 20) * 100 )  / 1420;

		// The coin rise speed is derived from 35 using the vertical scale only.
		COIN_UP_MOVE_SPEED = Util.getScaleValue(35, bgYScale);
		
		// The x literals in this method match the field initializers, while many y literals are
		// larger: the chef goes from 513 to 500, and most nodes gain 70.
		CHEF_X = Util.getScaleValue(400, bgXScale);
		CHEF_Y = Util.getScaleValue(500 , bgYScale);

		// The hero nodes form rows at y 650 to 702, 830 and 980, with columns near 240, 362, 480,
		// 633 and 757. Nodes 16 and 17 sit at y 701 on two of those columns.
		HERO_NODE_1_X = Util.getScaleValue(218, bgXScale);
		HERO_NODE_1_Y = Util.getScaleValue(650 , bgYScale);
		HERO_NODE_2_X = Util.getScaleValue(362, bgXScale);
		HERO_NODE_2_Y = Util.getScaleValue(702 , bgYScale);
		HERO_NODE_3_X = Util.getScaleValue(480, bgXScale);
		HERO_NODE_3_Y = Util.getScaleValue(650 , bgYScale);
		HERO_NODE_4_X = Util.getScaleValue(632, bgXScale);
		HERO_NODE_4_Y = Util.getScaleValue(702 , bgYScale);
		HERO_NODE_5_X = Util.getScaleValue(752, bgXScale);
		HERO_NODE_5_Y = Util.getScaleValue(700 , bgYScale);
		HERO_NODE_6_X = Util.getScaleValue(240, bgXScale);
		HERO_NODE_6_Y = Util.getScaleValue(830 , bgYScale);
		HERO_NODE_7_X = Util.getScaleValue(362, bgXScale);
		HERO_NODE_7_Y = Util.getScaleValue(830 , bgYScale);
		HERO_NODE_8_X = Util.getScaleValue(480, bgXScale);
		HERO_NODE_8_Y = Util.getScaleValue(830 , bgYScale);
		HERO_NODE_9_X = Util.getScaleValue(633, bgXScale);
		HERO_NODE_9_Y = Util.getScaleValue(830 , bgYScale);
		HERO_NODE_10_X = Util.getScaleValue(757, bgXScale);
		HERO_NODE_10_Y = Util.getScaleValue(830 , bgYScale);

		HERO_NODE_11_X = Util.getScaleValue(240, bgXScale);
		HERO_NODE_11_Y = Util.getScaleValue(980 , bgYScale);
		HERO_NODE_12_X = Util.getScaleValue(362, bgXScale);
		HERO_NODE_12_Y = Util.getScaleValue(980 , bgYScale);
		HERO_NODE_13_X = Util.getScaleValue(480, bgXScale);
		HERO_NODE_13_Y = Util.getScaleValue(980 , bgYScale);
		HERO_NODE_14_X = Util.getScaleValue(633, bgXScale);
		HERO_NODE_14_Y = Util.getScaleValue(980 , bgYScale);
		HERO_NODE_15_X = Util.getScaleValue(757, bgXScale);
		HERO_NODE_15_Y = Util.getScaleValue(980 , bgYScale);
		
		HERO_NODE_16_X = Util.getScaleValue(480, bgXScale);
		HERO_NODE_16_Y = Util.getScaleValue(701 , bgYScale);
		HERO_NODE_17_X = Util.getScaleValue(240, bgXScale);
		HERO_NODE_17_Y = Util.getScaleValue(701 , bgYScale);

		// The customer nodes 25 to 27 and the spawn point all use master x 960, so they stay at
		// the scaled right edge of the background.
		CUSTOMER_NODE_1_X = Util.getScaleValue(430, bgXScale);
		CUSTOMER_NODE_1_Y = Util.getScaleValue(1162, bgYScale);
		CUSTOMER_NODE_2_X = Util.getScaleValue(360, bgXScale);
		CUSTOMER_NODE_2_Y = Util.getScaleValue(1162, bgYScale);
		CUSTOMER_NODE_3_X = Util.getScaleValue(235, bgXScale);
		CUSTOMER_NODE_3_Y = Util.getScaleValue(1102, bgYScale);
		CUSTOMER_NODE_4_X = Util.getScaleValue(360, bgXScale);
		CUSTOMER_NODE_4_Y = Util.getScaleValue(1102, bgYScale);
		CUSTOMER_NODE_5_X = Util.getScaleValue(432, bgXScale);
		CUSTOMER_NODE_5_Y = Util.getScaleValue(1102, bgYScale);
		CUSTOMER_NODE_6_X = Util.getScaleValue(500, bgXScale);
		CUSTOMER_NODE_6_Y = Util.getScaleValue(1102, bgYScale);
		CUSTOMER_NODE_7_X = Util.getScaleValue(640, bgXScale);
		CUSTOMER_NODE_7_Y = Util.getScaleValue(1102, bgYScale);
		CUSTOMER_NODE_8_X = Util.getScaleValue(767, bgXScale);
		CUSTOMER_NODE_8_Y = Util.getScaleValue(1102, bgYScale);
		CUSTOMER_NODE_9_X = Util.getScaleValue(767, bgXScale);
		CUSTOMER_NODE_9_Y = Util.getScaleValue(963, bgYScale);
		CUSTOMER_NODE_10_X = Util.getScaleValue(640, bgXScale);
		CUSTOMER_NODE_10_Y = Util.getScaleValue(963, bgYScale);
		CUSTOMER_NODE_11_X = Util.getScaleValue(500, bgXScale);
		CUSTOMER_NODE_11_Y = Util.getScaleValue(963, bgYScale);
		CUSTOMER_NODE_12_X = Util.getScaleValue(360, bgXScale);
		CUSTOMER_NODE_12_Y = Util.getScaleValue(963, bgYScale);
		CUSTOMER_NODE_13_X = Util.getScaleValue(235, bgXScale);
		CUSTOMER_NODE_13_Y = Util.getScaleValue(963, bgYScale);
		CUSTOMER_NODE_14_X = Util.getScaleValue(235, bgXScale);
		CUSTOMER_NODE_14_Y = Util.getScaleValue(825, bgYScale);
		CUSTOMER_NODE_15_X = Util.getScaleValue(360, bgXScale);
		CUSTOMER_NODE_15_Y = Util.getScaleValue(825, bgYScale);
		CUSTOMER_NODE_16_X = Util.getScaleValue(500, bgXScale);
		CUSTOMER_NODE_16_Y = Util.getScaleValue(825, bgYScale);
		CUSTOMER_NODE_17_X = Util.getScaleValue(640, bgXScale);
		CUSTOMER_NODE_17_Y = Util.getScaleValue(825, bgYScale);
		CUSTOMER_NODE_18_X = Util.getScaleValue(757, bgXScale);
		CUSTOMER_NODE_18_Y = Util.getScaleValue(825, bgYScale);
		CUSTOMER_NODE_19_X = Util.getScaleValue(360, bgXScale);
		CUSTOMER_NODE_19_Y = Util.getScaleValue(809, bgYScale);
		CUSTOMER_NODE_20_X = Util.getScaleValue(640, bgXScale);
		CUSTOMER_NODE_20_Y = Util.getScaleValue(809, bgYScale);
		CUSTOMER_NODE_21_X = Util.getScaleValue(360, bgXScale);
		CUSTOMER_NODE_21_Y = Util.getScaleValue(945, bgYScale);
		CUSTOMER_NODE_22_X = Util.getScaleValue(640, bgXScale);
		CUSTOMER_NODE_22_Y = Util.getScaleValue(945, bgYScale);
		CUSTOMER_NODE_23_X = Util.getScaleValue(360, bgXScale);
		CUSTOMER_NODE_23_Y = Util.getScaleValue(1084, bgYScale);
		CUSTOMER_NODE_24_X = Util.getScaleValue(640, bgXScale);
		CUSTOMER_NODE_24_Y = Util.getScaleValue(1084, bgYScale);
		CUSTOMER_NODE_25_X = Util.getScaleValue(960, bgXScale);
		CUSTOMER_NODE_25_Y = Util.getScaleValue(1095, bgYScale);
		CUSTOMER_NODE_26_X = Util.getScaleValue(960, bgXScale);
		CUSTOMER_NODE_26_Y = Util.getScaleValue(810, bgYScale);
		CUSTOMER_NODE_27_X = Util.getScaleValue(960, bgXScale);
		CUSTOMER_NODE_27_Y = Util.getScaleValue(957, bgYScale);

		// The spawn y of 1162 is the same as customer nodes 1 and 2, so spawned customers start on
		// that row.
		x_Spawn_ = Util.getScaleValue(960, bgXScale);
		y_SPawn = Util.getScaleValue(1162, bgYScale);

		x_Counter = Util.getScaleValue(264, bgXScale);
		y_Counter = Util.getScaleValue(512, bgYScale);

		x_Stage = Util.getScaleValue(120, bgXScale);
		y_Stage = Util.getScaleValue(710, bgYScale);

		x_Painting = Util.getScaleValue(415, bgXScale);
		y_Painting = Util.getScaleValue(284, bgYScale);

		x_Fridge = Util.getScaleValue(700, bgXScale);
		y_Fridge = Util.getScaleValue(312, bgYScale);

		x_Fountain = Util.getScaleValue(120, bgXScale);
		y_Fountain = Util.getScaleValue(1175, bgYScale);
		
		// Sized as MAX_GARDEN_UPGRADE + 2 = 4, and filled with four x positions from 241 to 720 in
		// steps of about 160. The array is built fully before it is published to
		// HORIZONTAL_BUSH_X.
		int[] temp = new int[MAX_GARDEN_UPGRADE + 2];

		temp[0] = Util.getScaleValue(241, bgXScale);
		temp[1] = Util.getScaleValue(400, bgXScale);
		temp[2] = Util.getScaleValue(560, bgXScale);
		temp[3] = Util.getScaleValue(720, bgXScale);
		
		HORIZONTAL_BUSH_X = temp;
		HORIZONTAL_BUSH_Y = Util.getScaleValue(1225, bgYScale);
		
		VERICAL_BUSH_X = Util.getScaleValue(800, bgXScale);
		
		// Sized as MAX_GARDEN_UPGRADE + 1 = 3. All three slots are set below, at y 711, 854 and
		// 1005 before scaling.
		VERICAL_BUSH_Y = new int[MAX_GARDEN_UPGRADE + 1];

		VERICAL_BUSH_Y[0] = Util.getScaleValue(711, bgYScale);
		VERICAL_BUSH_Y[1] = Util.getScaleValue(854, bgYScale);
		VERICAL_BUSH_Y[2] = Util.getScaleValue(1005, bgYScale);
		
		
		// Resets the offsets, so getFinalX and getFinalY return their input unchanged after this
		// call.
		MAP_X = 0;
		MAP_Y = 0;
		

		CLOSED_X = Util.getScaleValue(700, bgXScale);
		CLOSED_Y = Util.getScaleValue(1202, bgYScale);

		// Six tables in two columns, at x 266 and 548, and three rows, at y 705, 843 and 984. Even
		// slots are the left column and odd slots the right column.
		int[] temp1= new int[MAX_TABLE_UPGRADE];
		
		temp1[0] = Util.getScaleValue(266, bgXScale);
		temp1[1] = Util.getScaleValue(548, bgXScale);
		temp1[2] = Util.getScaleValue(266, bgXScale);
		temp1[3] = Util.getScaleValue(548, bgXScale);
		temp1[4] = Util.getScaleValue(266, bgXScale);
		temp1[5] = Util.getScaleValue(548, bgXScale);

		// x_Tables is replaced with a new array, so an array reference taken before this call
		// keeps the previous coordinates.
		x_Tables = temp1;
		
		// y_Tables is allocated directly on the field, so it is briefly all zeros while the
		// following lines fill it.
		y_Tables = new int[MAX_TABLE_UPGRADE];
		
		y_Tables[0] = Util.getScaleValue(705, bgYScale);
		y_Tables[1] = Util.getScaleValue(705, bgYScale);
		y_Tables[2] = Util.getScaleValue(843, bgYScale);
		y_Tables[3] = Util.getScaleValue(843, bgYScale);
		y_Tables[4] = Util.getScaleValue(984, bgYScale);
		y_Tables[5] = Util.getScaleValue(984, bgYScale);
		
		// Both walk speeds use bgYScale, so horizontal movement scales with the background height
		// as well.
		HERO_WALK_SPEED = Util.getScaleValue(15, bgYScale);
		CUSTOMER_WALK_SPEED = Util.getScaleValue(12, bgYScale);
		

	
	}
	
	public static void drawRect(int color, Canvas g, Paint p){
	}
	
	/**
	 * Blocks the calling thread for 500 ms.
	 */
	public static void waitTimeAtExit(){
		try {
			// Thread.sleep clears the thread's interrupted status when it throws
			// InterruptedException.
			Thread. sleep(500);
		} catch (InterruptedException e) {
			// An interrupt only prints the stack trace, so the method returns early and the
			// interrupted status stays cleared.
			e.printStackTrace();
		} 	
	}
}
