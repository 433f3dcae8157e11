/*
 * Holds the saved state of one restaurant in instance fields (id, upgrades, tables, dishes, day,
 * prices, sale flag, perishable cap, rating, XP). Game-wide totals and help flags live in static
 * fields. serialize writes both kinds in one fixed order with fixed widths, and deserialize reads
 * them back in the same order, so the statics end up with the values of whichever record was
 * loaded last. calculateProfit moves a restaurant forward one day and returns a random daily
 * income based on its tables, dishes and prices.
 */
package com.garlevel.restauranttycoon;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ShopSerialize implements Serilizable {

	/**
	 * Static, so it is shared by every restaurant and written into each record.
	 */
	public static int TOTAL_INCOME = 400;
	/**
	 * The default has 12 slots, but deserialize replaces the array with whatever length was
	 * stored.
	 */
	public int[] UPGRADES = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static int TOTAL_GEMS =150;

	public int TABLES_UNLOCKED = 1;
	int restaurantID;
	public int DISHES_UNLOCKED = 1;
	public int CURRENT_DAY = 0;
	/**
	 * Indexed by dish id 0 to 3; calculateProfit compares each price with
	 * Constants.DISH_BASE_PRICE.
	 */
	public int[] DISH_CURRENT_PRICE = { 13, 30, 70, 140 };
	public int[] DISH_PREVIOUS_DAY_COUNT = { 0, 0, 0, 0 };
	public static boolean IS_MALE = true;
	int restaurantRating = 0;
	int XpForCustomerServed;
	public boolean isForSale;
	public static boolean HELP_BUY_DISH_SHOWN;
	public static boolean HELP_INCREASE_DISH_PRICE_SHOWN;
	public static boolean HELP_REFRIDGERATOR_SHOWN;

	public static int TOTAL_UPGRADE_ASSET;

	public static boolean WELCOME_TO_RESTAURANT_SHOWN;
	public static boolean HELP_POWER_UP, HELP_UPGRADES;
	/**
	 * Floor that resetToDefault raises the gem total to.
	 */
	public static int DEFAULT_GEMS = 150;
	public static int FB_SHARE_COUNT = 10;

	public static int DEFAULT_INCOME = 400;
	/**
	 * Stored in a 2-byte slot by serialize.
	 */
	int Max_PERISHABLE_COUNT = 55;
	public static int MAX_PROFIT = 0;
	public static int TOTAL_MONEY_EARNED=0;

	public static int getTOTAL_MONEY_EARNED() {
		return TOTAL_MONEY_EARNED;
	}

	public static void setTOTAL_MONEY_EARNED(int tOTAL_MONEY_EARNED) {
		TOTAL_MONEY_EARNED = tOTAL_MONEY_EARNED;
	}

	public static void setFB_SHARE_COUNT(int fBSHARECOUNT) {
		FB_SHARE_COUNT = fBSHARECOUNT;
	}

	public static int getFB_SHARE_COUNT() {
		return FB_SHARE_COUNT;
	}

	public static int getMAX_PROFIT() {
		return MAX_PROFIT;
	}

	public static void setMAX_PROFIT(int mAXPROFIT) {
		MAX_PROFIT = mAXPROFIT;
	}

	public static void setHELP_UPGRADES(boolean HELP_LOCK) {
		HELP_UPGRADES = HELP_LOCK;
	}

	public static boolean isHELP_UPGRADES() {
		return HELP_UPGRADES;
	}

	public void setXpForCustomerServed(int xpForCustomerServed) {
		// Accumulates rather than assigns: calling it with 5 twice leaves 10.
		XpForCustomerServed += xpForCustomerServed;
	}

	public int getXpForCustomerServed() {
		return XpForCustomerServed;
	}

	public int getRestaurantRating() {
		return restaurantRating;
	}

	public void setRestaurantRating(int restaurantRating) {
		// Adds to the rating and clamps only the top: 4990 plus 20 gives 5000.
		this.restaurantRating += restaurantRating;

		if (this.restaurantRating > 5000)
			this.restaurantRating = 5000;
	}

	public static void setTOTAL_UPGRADE_ASSET(int uPGRADEASSET) {
		TOTAL_UPGRADE_ASSET = uPGRADEASSET;
	}

	public static int getTOTAL_UPGRADE_ASSET() {
		return TOTAL_UPGRADE_ASSET;
	}

	public static int getTOTAL_GEMS() {
		return TOTAL_GEMS;
	}

	public static void setTOTAL_GEMS(int tOTALGEMS) {
		TOTAL_GEMS = tOTALGEMS;
	}

	public int getMax_PERISHABLE_COUNT() {
		return Max_PERISHABLE_COUNT;
	}

	public void setMax_PERISHABLE_COUNT(int max_PERISHABLE_COUNT) {
		Max_PERISHABLE_COUNT = max_PERISHABLE_COUNT;
	}

	public static void setWELCOME_TO_RESTAURANT_SHOWN(boolean wELCOMETORESTAURANTSHOWN) {
		WELCOME_TO_RESTAURANT_SHOWN = wELCOMETORESTAURANTSHOWN;
	}

	public static boolean isWELCOME_TO_RESTAURANT_SHOWN() {
		return WELCOME_TO_RESTAURANT_SHOWN;
	}

	/**
	 * Income is reset every time, but gems are only raised to the default, never lowered: 90
	 * becomes 150, while 300 stays 300. Help flags, HELP_INDEX, the upgrade asset and MAX_PROFIT
	 * are cleared. FB_SHARE_COUNT, TOTAL_MONEY_EARNED and instance fields are left as they are.
	 */
	public static void resetToDefault() {

		ShopSerialize.TOTAL_INCOME = DEFAULT_INCOME;
		if (ShopSerialize.TOTAL_GEMS < DEFAULT_GEMS) {
			ShopSerialize.TOTAL_GEMS = DEFAULT_GEMS;
		}

		Constants.HELP_INDEX = 0;
		IS_MALE = true;
		HELP_BUY_DISH_SHOWN = false;
		HELP_INCREASE_DISH_PRICE_SHOWN = false;
		HELP_REFRIDGERATOR_SHOWN = false;
		WELCOME_TO_RESTAURANT_SHOWN = false;
		HELP_POWER_UP = false;
		HELP_UPGRADES = false;
		TOTAL_UPGRADE_ASSET = 0;
		MAX_PROFIT = 0;
	}

	/**
	 * Only the id and sale flag are set here; other fields keep their initial values until
	 * deserialize overwrites them.
	 */
	public ShopSerialize(int restOneId, boolean isForSale) {
		this.restaurantID = restOneId;
		this.isForSale = isForSale;
	}

	public int[] getDISH_PREVIOUS_DAY_COUNT() {
		// Returns the array itself, so changes a caller makes to it change this record.
		return DISH_PREVIOUS_DAY_COUNT;
	}

	public void setPrevDayCount(int dishId, int dishCount) {
		// dishId must be 0 to 3 with the default array, or the write throws
		// ArrayIndexOutOfBoundsException.
		this.DISH_PREVIOUS_DAY_COUNT[dishId] = dishCount;
	}

	public int[] getDISH_CURRENT_PRICE() {
		return DISH_CURRENT_PRICE;
	}

	public void setDishPrice(int dishId, int price) {
		this.DISH_CURRENT_PRICE[dishId] = price;
	}

	public int getCURRENT_DAY() {
		return CURRENT_DAY;
	}

	public int getDISHES_UNLOCKED() {
		return DISHES_UNLOCKED;
	}

	public int getRestaurantID() {
		return restaurantID;
	}

	public int getTABLES_UNLOCKED() {
		return TABLES_UNLOCKED;
	}

	public static void setHELP_POWER_UP(boolean hELP_LOCK) {
		HELP_POWER_UP = hELP_LOCK;
	}

	public static boolean isHELP_POWER_UP() {
		return HELP_POWER_UP;
	}

	public static boolean isHELP_BUY_DISH_SHOWN() {
		return HELP_BUY_DISH_SHOWN;
	}

	public static boolean isHELP_INCREASE_DISH_PRICE_SHOWN() {
		return HELP_INCREASE_DISH_PRICE_SHOWN;
	}

	public static boolean isHELP_REFRIDGERATOR_SHOWN() {
		return HELP_REFRIDGERATOR_SHOWN;
	}

	public static void setHELP_BUY_DISH_SHOWN(boolean HELP_LOCK) {
		HELP_BUY_DISH_SHOWN = HELP_LOCK;
	}

	public static void setHELP_INCREASE_DISH_PRICE_SHOWN(boolean HELP_LOC) {
		HELP_INCREASE_DISH_PRICE_SHOWN = HELP_LOC;
	}

	public static void setHELP_REFRIDGERATOR_SHOWN(boolean HELP_LOC) {
		HELP_REFRIDGERATOR_SHOWN = HELP_LOC;
	}

	public int[] getUPGRADES() {
		return UPGRADES;
	}

	public void setCURRENT_DAY(int CURRENT_DAY) {
		this.CURRENT_DAY = CURRENT_DAY;
	}

	public void setDISHES_UNLOCKED(int DISHES_UNLOCKED) {
		this.DISHES_UNLOCKED = DISHES_UNLOCKED;
	}

	public void setRestaurantID(int RESTAURANTID) {
		this.restaurantID = RESTAURANTID;
	}

	public void setTABLES_UNLOCKED(int TABLES_LOCKED) {
		this.TABLES_UNLOCKED = TABLES_LOCKED;
	}

	public void setTOTAL_INCOME(int TOTALINCOME) {
		// An instance method that writes the shared static income.
		TOTAL_INCOME = TOTALINCOME;
	}

	public void setUPGRADES(int[] UPGRADE) {
		// Stores the caller's array reference, so later changes through either reference affect
		// both.
		this.UPGRADES = UPGRADE;
	}

	public void setUpgrades(int index, int val) {
		this.UPGRADES[index] = val;
	}

	public int getUpgrade(int index) {
		return this.UPGRADES[index];
	}

	@Override
	public String toString() {
		return "id " + restaurantID + "total income " + TOTAL_INCOME
				+ " popularity " + " Tables unlockled " + TABLES_UNLOCKED
				+ " Total Rating " + restaurantRating + "total ambience " + "";

	}

	public boolean isIsForSale() {
		return this.isForSale;
	}

	public void setIsForSale(boolean isForSale) {
		this.isForSale = isForSale;
	}

	@Override
	public byte[] serialize() throws Exception {
		// The order of writes and each width argument define the record layout; deserialize must
		// match them step for step.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		Util.writeInt(os, restaurantID, 1);
		Util.writeIntArray(os, UPGRADES);
		Util.writeInt(os, TOTAL_INCOME,4);
		Util.writeInt(os, TABLES_UNLOCKED, 1);
		// Static values such as IS_MALE and TOTAL_GEMS are written into every restaurant's record.
		Util.writeBoolean(os, IS_MALE);
		Util.writeInt(os, DISHES_UNLOCKED, 1);
		Util.writeInt(os, CURRENT_DAY, 1);
		Util.writeIntArray(os, DISH_CURRENT_PRICE);
		Util.writeIntArray(os, DISH_PREVIOUS_DAY_COUNT);
		Util.writeBoolean(os, isForSale);
		Util.writeInt(os, Max_PERISHABLE_COUNT,2);
		Util.writeBoolean(os, HELP_BUY_DISH_SHOWN);
		Util.writeBoolean(os, HELP_INCREASE_DISH_PRICE_SHOWN);
		Util.writeBoolean(os, HELP_REFRIDGERATOR_SHOWN);
		Util.writeBoolean(os, HELP_POWER_UP);
		Util.writeInt(os, TOTAL_GEMS,4);
		Util.writeInt(os, TOTAL_UPGRADE_ASSET,4);
		Util.writeInt(os, restaurantRating,4);
		Util.writeInt(os, XpForCustomerServed,4);
		Util.writeBoolean(os, HELP_UPGRADES);
		Util.writeBoolean(os, WELCOME_TO_RESTAURANT_SHOWN);
		Util.writeInt(os, FB_SHARE_COUNT, 1);
		Util.writeInt(os, MAX_PROFIT, 4);
		Util.writeInt(os, TOTAL_MONEY_EARNED, 4);
		
		return os.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream byteArrayInputStream) throws Exception {

		// Reads follow exactly the same sequence and widths as serialize; any mismatch shifts
		// every field after it.
		restaurantID = Util.readInt(byteArrayInputStream, 1);
		UPGRADES = Util.readIntArray(byteArrayInputStream);
		TOTAL_INCOME = Util.readInt(byteArrayInputStream, 4);

		TABLES_UNLOCKED = Util.readInt(byteArrayInputStream, 1);
		// Static fields are overwritten on each load, so the last record read decides their
		// values.
		IS_MALE = Util.readBoolean(byteArrayInputStream);
		DISHES_UNLOCKED = Util.readInt(byteArrayInputStream, 1);
		CURRENT_DAY = Util.readInt(byteArrayInputStream, 1);
		DISH_CURRENT_PRICE = Util.readIntArray(byteArrayInputStream);
		DISH_PREVIOUS_DAY_COUNT = Util.readIntArray(byteArrayInputStream);
		isForSale = Util.readBoolean(byteArrayInputStream);
		Max_PERISHABLE_COUNT = Util.readInt(byteArrayInputStream, 2);
		HELP_BUY_DISH_SHOWN = Util.readBoolean(byteArrayInputStream);
		HELP_INCREASE_DISH_PRICE_SHOWN = Util.readBoolean(byteArrayInputStream);
		HELP_REFRIDGERATOR_SHOWN = Util.readBoolean(byteArrayInputStream);
		HELP_POWER_UP = Util.readBoolean(byteArrayInputStream);
		TOTAL_GEMS = Util.readInt(byteArrayInputStream, 4);
		TOTAL_UPGRADE_ASSET = Util.readInt(byteArrayInputStream, 4);
		restaurantRating = Util.readInt(byteArrayInputStream, 4);
		XpForCustomerServed = Util.readInt(byteArrayInputStream, 4);
		HELP_UPGRADES = Util.readBoolean(byteArrayInputStream);
		WELCOME_TO_RESTAURANT_SHOWN = Util.readBoolean(byteArrayInputStream);
		FB_SHARE_COUNT = Util.readInt(byteArrayInputStream, 1);
		MAX_PROFIT = Util.readInt(byteArrayInputStream, 4);
		TOTAL_MONEY_EARNED = Util.readInt(byteArrayInputStream, 4);
		
		// The stored share count is still read so the stream moves past its byte, but the value is
		// replaced by 10 on every load.
		FB_SHARE_COUNT=10;
		// The same stream is returned so the caller can go on to read the next record.
		return byteArrayInputStream;

	}

	public int getDaysPlayed() {
		// A restaurant that is for sale always reports 0 days played.
		if (isForSale) {
			return 0;
		}
		return CURRENT_DAY;
	}

	public int calculateProfit() {
		int income = 0;
		// A for-sale restaurant earns 0 and its day does not advance.
		if (isForSale) {
			return income;
		}
		// Each call counts as one day played.
		CURRENT_DAY++;
		// customers served today, a few per unlocked table
		int totalCustomers = 0;
		
		for (int i = 0; i < TABLES_UNLOCKED; i++) {
			// Each unlocked table adds getRandomNumber(3, 5) customers; two tables drawing 4 and 5
			// give 9.
			totalCustomers += com.garlevel.util.Util.getRandomNumber(3, 5);
		}
		int count1 = 0, count2 = 0, count3 = 0, count4 = 0;
		// Customers are split evenly with integer division, and the remainder earns nothing: 9
		// customers over 2 dishes gives 4 each. Values other than 1, 2 and 3 take the default
		// split into four groups.
		switch (DISHES_UNLOCKED) {
		case 1:
			count1 = totalCustomers;
			count2 = 0;
			count3 = 0;
			count4 = 0;
			break;
		case 2:
			count1 = totalCustomers / 2;
			count2 = count1;
			count3 = 0;
			// count4 keeps its initial 0 here, as do count3 and count4 in the cases that do not
			// set them.
			break;
		case 3:
			count1 = totalCustomers / 3;
			count2 = count1;
			count3 = count1;
			break;
		default:
			count1 = totalCustomers >> 2;
			count2 = count1;
			count3 = count1;
			count4 = count1;
			break;

		}
		// profit per customer is capped at 100
		if (DISH_CURRENT_PRICE[0] >= Constants.DISH_BASE_PRICE[0] + 100) {
			income += (count1 * 100);
		} else {
			// Income per customer is price minus base price. If the base were 10, a price of 13
			// would give 3 each, and a price below the base would give a negative amount that
			// lowers income.
			income += count1
					* (DISH_CURRENT_PRICE[0] - Constants.DISH_BASE_PRICE[0]);
		}
		if (DISH_CURRENT_PRICE[1] >= Constants.DISH_BASE_PRICE[1] + 100) {
			income += count2 * 100;
		} else {
			income += count2
					* (DISH_CURRENT_PRICE[1] - Constants.DISH_BASE_PRICE[1]);
		}
		if (DISH_CURRENT_PRICE[2] >= Constants.DISH_BASE_PRICE[2] + 100) {
			income += count3 * 100;
		} else {
			income += count3
					* (DISH_CURRENT_PRICE[2] - Constants.DISH_BASE_PRICE[2]);
		}
		if (DISH_CURRENT_PRICE[3] >= Constants.DISH_BASE_PRICE[3] + 100) {
			income += count4 * 100;
		} else {
			income += count4
					* (DISH_CURRENT_PRICE[3] - Constants.DISH_BASE_PRICE[3]);
		}

		// Only the amount is returned; nothing here adds it to TOTAL_INCOME.
		return income;
	}

	@Override
	public int getClassCode() {
		
		return 9;
	}
}
