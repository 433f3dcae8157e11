/*
 * Static helpers that turn game events into Analytics calls. Some pass a single message string to
 * logEvent; others pass key and value arrays, matched by position, to logEventWithData. The unlock
 * and upgrade helpers share one shape: they turn zero-based plot and level into 1-based Restaurant
 * and Day values and pass type through unchanged.
 */
package com.garlevel.adssdk;

public abstract class CustomAnalytics {

	
	
	// Used To Analyse which languge user select
	public static void languageSelected(String language){
		Analytics.logEvent("language selected: "+language);
	}
	
	
	
	public static void powerUpUsed(boolean poweruUpUsed){
		Analytics.logEvent("powerUp Used true");
	}
	

	public static void giftBox(){
		// Always logs "giftBox: true".
		Analytics.logEvent("giftBox: "+true);
	}
	
	public static void facebook(){
		Analytics.logEvent("Facebook");
	}
	

	/**
	 * Pairs each key with the value at the same index; total is turned into text by concatenation,
	 * so 4.99 becomes "4.99".
	 */
	public static void itemPurchased(String productId, String extra, double total) {
		String[] contents = {"package", "Install_Refferer", "total_purchase"};
		String[] data = {productId, extra, total+""};
		Analytics.logEventWithData("PURCHASE", contents, data);
	}

	
	
	
	
	/**
	 * Java evaluates plot + 1 + "" left to right, so the numeric addition happens first: plot 0,
	 * level 4, type 3 gives {"1", "5", "3"}.
	 */
	public static void ChairUnlocked(int plot, int type, int level) {
		String[] contents = { "Restaurant", "Day", "Chair"};
		String[] data = { plot + 1+"", level + 1+"" ,type+""};
		Analytics.logEventWithData("ChairUnlocked", contents, data);
	}
	
	public static void RefridgeratorUpgraded(int plot, int type, int level) {
		String[] contents = { "Restaurant", "Day", "Refridgerator"};
		String[] data = { plot + 1+"", level + 1+"" ,type+""};
		Analytics.logEventWithData("RefridgeratorUpgraded", contents, data);
	}
	
	public static void DishUnlocked(int plot, int type, int level) {
		String[] contents = { "Restaurant", "Day", "Dish"};
		String[] data = { plot + 1+"", level + 1+"" ,type+""};
		Analytics.logEventWithData("DishUnlocked", contents, data);
	}
	public static void TableUpgradedUnlocked(int plot, int type, int level) {
		String[] contents = { "Restaurant", "Day", "Table"};
		String[] data = { plot + 1+"", level + 1+"" ,type+""};
		Analytics.logEventWithData("TableUpgraded", contents, data);
	}
	public static void CounteUpgradedUnlocked(int plot, int type, int level) {
		String[] contents = { "Restaurant", "Day", "Counter"};
		String[] data = { plot + 1+"", level + 1+"" ,type+""};
		Analytics.logEventWithData("CounterUpgraded", contents, data);
	}
	public static void PaintingUnlocked(int plot, int type, int level) {
		String[] contents = { "Restaurant", "Day", "Painting"};
		String[] data = { plot + 1+"", level + 1+"" ,type+""};
		Analytics.logEventWithData("PaintingUnlocked", contents, data);
	}
	public static void TilesUpgraded(int plot, int type, int level) {
		String[] contents = { "Restaurant", "Day", "Tiles"};
		String[] data = { plot + 1+"", level + 1+"" ,type+""};
		Analytics.logEventWithData("TilesUpgraded", contents, data);
	}
	
	public static void GardenUpgraded(int plot, int type, int level) {
		String[] contents = { "Restaurant", "Day", "Garden"};
		String[] data = { plot + 1+"", level + 1+"" ,type+""};
		Analytics.logEventWithData("GardenUpgraded", contents, data);
	}
	
	public static void FountainUpgraded(int plot, int type, int level) {
		String[] contents = { "Restaurant", "Day", "Fountain"};
		String[] data = { plot + 1+"", level + 1+"" ,type+""};
		Analytics.logEventWithData("FountainUpgraded", contents, data);
	}
	
	public static void EntertainmentUpgraded(int plot, int type, int level) {
		String[] contents = { "Restaurant", "Day", "Entertainment"};
		String[] data = { plot + 1+"", level + 1+"" ,type+""};
		Analytics.logEventWithData("EntertainmentUpgraded", contents, data);
	}
	
	
	/**
	 * Here the "Restaurant" key gets day + 1 and the "Day" key gets levelNo unchanged: day 0 and
	 * levelNo 2 log "1" and "2".
	 */
	public static void DayOver(String productId, int day, int levelNo) {
		String[] contents = { "install_Refferer", "Restaurant", "Day" };
		String[] data = { productId, day + 1+"", levelNo+"" };
		Analytics.logEventWithData("DayOver", contents, data);
	}

	/**
	 * The parentheses force numeric addition before concatenation, so levelNo 2 logs "...: 3"
	 * rather than "...: 21".
	 */
	public static void restaurantUnlocked(int levelNo) {
		Analytics.logEvent("Restaurant Unloacked: " + (levelNo + 1));
	}
	

}
