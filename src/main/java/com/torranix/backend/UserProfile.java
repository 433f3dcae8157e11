/*
 * Holds one player's login identity, profile attributes, progress values and coin and gem
 * balances, all kept as strings, and turns them into ordered key/value lists for server POST
 * requests. The init and reset methods choose the login mode, the login id and which id attribute
 * identifies the user. Each request builder passes parallel key and value arrays to
 * getKeyValuesForPostRequest, so the pair order matches the order in those arrays. The coin and
 * gem builders send the difference between the local balance and the server balance, so
 * setServerGemsCoinsVariables must be called before them. The storage request first rebuilds the
 * game-data JSON and its SHA-1 hex checksum from otherGameData.
 */
package com.torranix.backend;

import android.util.Log;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.json.JSONObject;

public class UserProfile {

	/**
	 * Values for userLoginMode; the *_ID_ATTRIBUTE strings below are the values stored in
	 * userAttributeMode by the init and reset methods.
	 */
	public static String GUEST_MODE_STRING = "guest";
	public static String FB_MODE_STRING = "fb";
	public static String GOOGLE_MODE_STRING = "google";
	public static String FB_ID_ATTRIBUTE_STRING = "fbid";
	public static String GOOGLE_ID_ATTRIBUTE_STRING = "googleid";

	public static String DEVICE_ID_ATTRIBUTE_STRING = "deviceid";

	/**
	 * Placeholder login id; isUserPresent treats the profile as absent while userLoginId still
	 * equals it.
	 */
	public static String USER_LOGIN_ID_BASIC_STRING = "firstlyOrGuest";

	public static String FIRST_NAME_ATTRIBUTE_STRING = "first_name";
	public static String LAST_NAME_ATTRIBUTE_STRING = "last_name";

	private static String POPUP_TITLE_ATTRIBUTE_STRING = "popupTitle";
	private static String POPUP_TEXT_ATTRIBUTE_STRING = "popupText";

	public static String VERSION_ATTRIBUTE_STRING = "versionNo";
	public static String XP_LEVEL_ATTRIBUTE_STRING = "xpLevel";

	private static String CURRENT_XP_LEVEL_ATTRIBUTE_STRING = "currentXP";
	private static String XP_LEVEL_SLAB_ATTRIBUTE_STRING = "xp_level_slab";
	private static String LEVELS_UNLOCK_ATTRIBUTE_STRING = "levelsUnlock";

	private static String PURCHASE_COUNT_ATTRIBUTE_STRING = "purchaseCount";
	private static String PURCHASE_WORTH_ATTRIBUTE_STRING = "purchaseWorth";
	private static String ADS_ID_ATTRIBUTE_STRING = "adsId";
	private static String TROLLY_UPGRADE_ATTRIBUTE_STRING = "trolly_upgrade";
	private static String REMOVE_ADS_ATTRIBUTE_STRING = "remove_ads";
	/**
	 * Static, so a token set through any instance is what every instance sends in
	 * getKeyValuesForSetAccessToken and what the static getAccessToken returns.
	 */
	private static String accessToken = "";
	
	private String userLoginMode = "";
	private String userLoginId = USER_LOGIN_ID_BASIC_STRING;
	private String userAttributeMode = "";

	private String first_name = "";
	private String last_name = "";
	private String fbid = "";
	private String googleid = "";
	private String deviceid = "";
	private String popupTitle = "";
	private String popupText = "";
	/**
	 * Progress fields are strings but are sent as-is in the update requests, so they keep whatever
	 * text the setters were given.
	 */
	private String xpLevel = "0";
	private String XP_LEVEL_SLAB = "0";
	private String currentXP_Points = "0";
	private String trolly_upgrade = "0";
	private String remove_ads = "false";

	private String levelsUnlock = "1";
	private String purchaseCount = "0";
	private String purchaseWorth = "0";
	private String adsId = "xgs";

	/**
	 * Must stay a plain decimal string, because increaseVersionBeforeRmsSave parses it with
	 * BigDecimal.
	 */
	private String versionNo = "1.0";
	/**
	 * coins is parsed with Float.parseFloat and gems with Integer.parseInt by the credit, debit
	 * and check methods, so gems must hold a whole number.
	 */
	private String coins = "800";
	private String gems = "5";

	private boolean isVersionGreater = false;

	/**
	 * Both are overwritten by getUserProfileOtherGameDataStrAndChecksumFromGame just before a
	 * storage request is built.
	 */
	private String userProfileOtherGameDataStr = "";
	private String checkSumStrForData = "";


	private UserProfileOtherData otherGameData = new UserProfileOtherData();

	/**
	 * Empty until setServerGemsCoinsVariables runs; the credit and debit builders parse these, and
	 * parsing "" throws NumberFormatException.
	 */
	private String serverCoinsAmount = "";
	private String serverGemsAmount = "";

	/**
	 * Init userprofile as guest
	 */

	public void initAtCreateGuest(String device_Id, String deviceName) {

		// The device id becomes the login id and the device name fills first_name; unlike
		// resetAllIdsAtGuest, the deviceid field is left unchanged here.
		userLoginMode = GUEST_MODE_STRING;
		userLoginId = device_Id;
		first_name = deviceName;
		userAttributeMode = DEVICE_ID_ATTRIBUTE_STRING;

	}
	


	public void resetAllIdsAtGuest(String device_id) {
		userLoginMode = GUEST_MODE_STRING;
		userLoginId = device_id;
		userAttributeMode = DEVICE_ID_ATTRIBUTE_STRING;
		// Only the guest reset also copies the id into its own field; the Google and Facebook
		// resets leave googleid and fbid unchanged, and those fields are what the update requests
		// send.
		deviceid = device_id;
	}


	public void resetAllIdsAtGoogle(String google_Id) {
		userLoginMode = GOOGLE_MODE_STRING;
		userLoginId = google_Id;
		userAttributeMode = GOOGLE_ID_ATTRIBUTE_STRING;
	}


	public void resetAllIdsAtFacebook(String facebook_Id) {
		userLoginMode = FB_MODE_STRING;
		userLoginId = facebook_Id;
		userAttributeMode = FB_ID_ATTRIBUTE_STRING;

	}
	/**
	 * checks if the login id has been set to something other than the initial placeholder.
	 */
	
	public boolean isUserPresent() {
		// Becomes true once an init, reset or setUserLoginId call replaces the placeholder.
		if (userLoginId.equals(USER_LOGIN_ID_BASIC_STRING)) {
			return false;
		} else {
			return true;
		}
	}



	public void populate(JSONObject jsonObject) {



	}

	/**
	 * Returns the SHA-1 digest as a 40-character lowercase hex string; if the digest cannot be
	 * created or the encoding fails, it logs the error and returns null.
	 */
	private String computeSHAHash(String password) {
		MessageDigest mdSha1 = null;
		String SHA1 = null;
		try {
			mdSha1 = MessageDigest.getInstance("SHA-1");
			// ISO-8859-1 turns each char into one byte; chars outside that range become a
			// replacement byte, so different strings can give the same digest.
			byte[] data = password.getBytes("iso-8859-1");
			mdSha1.update(data, 0, data.length);
			byte[] sha1hash = mdSha1.digest();
			SHA1 = convertToHex(sha1hash);
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("sha", "Error initializing SHA1 message digest");
		}
		return SHA1;
	}

	/**
	 * Converts bytes into a lowercase hex string, high nibble first.
	 */
	private static String convertToHex(byte[] data) throws IOException {

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < data.length; i++) {
			// The mask undoes sign extension: byte 0xAF is -81, so (int) -81 >>> 4 is 0x0FFFFFFA,
			// and & 0x0F gives 10, which is 'a'; the second pass takes 0xF, which is 'f', giving
			// "af".
			int halfbyte = (data[i] >>> 4) & 0x0F;
			int two_halfs = 0;
			// The loop runs exactly twice per byte (two_halfs 0 then 1), first writing the high
			// nibble and then the low nibble set on the line below.
			do {
				if ((0 <= halfbyte) && (halfbyte <= 9)) {
					sb.append((char) ('0' + halfbyte));
				} else {
					sb.append((char) ('a' + (halfbyte - 10)));
				}
				halfbyte = data[i] & 0x0F;
			} while (two_halfs++ < 1);
		}

		return sb.toString();

	}


	public boolean isIsVersionGreater() {
		return isVersionGreater;
	}


	public void setUserProfileOtherGameDataStrFromServer(String otherdata) {


	}

	private void getUserProfileOtherGameDataStrAndChecksumFromGame() {
		userProfileOtherGameDataStr = otherGameData
				.wholeVectorIntoJSONString();
		checkSumStrForData = computeSHAHash(userProfileOtherGameDataStr);

	}

	/**
	 * Sends only the two names, with no secret key, unlike the other builders.
	 */
	public ArrayList<KeyValuePair> getKeyValuesForCreateProfile() {
		return getKeyValuesForPostRequest(new String[] {
				"attrib:" + FIRST_NAME_ATTRIBUTE_STRING,
				"attrib:" + LAST_NAME_ATTRIBUTE_STRING },
				new String[] { first_name, last_name });
	}

	/**
	 * Key i pairs with value i, so a new field must be added at the same position in both arrays;
	 * this variant has 16 pairs, with fbid third after the secret key.
	 */
	public ArrayList<KeyValuePair> getKeyValuesForUpdateProfileFB() {
		return getKeyValuesForPostRequest(new String[] {
				"secret_key",
				"attrib:" + FIRST_NAME_ATTRIBUTE_STRING,
				"attrib:" + LAST_NAME_ATTRIBUTE_STRING,
				"attrib:" + FB_ID_ATTRIBUTE_STRING,
				"attrib:" + POPUP_TITLE_ATTRIBUTE_STRING,
				"attrib:" + POPUP_TEXT_ATTRIBUTE_STRING,
				"attrib:" + VERSION_ATTRIBUTE_STRING,
				"attrib:" + XP_LEVEL_ATTRIBUTE_STRING,
				"attrib:" + LEVELS_UNLOCK_ATTRIBUTE_STRING,
				"attrib:" + PURCHASE_COUNT_ATTRIBUTE_STRING ,
				"attrib:" + PURCHASE_WORTH_ATTRIBUTE_STRING ,
				"attrib:" + ADS_ID_ATTRIBUTE_STRING,
				"attrib:" + CURRENT_XP_LEVEL_ATTRIBUTE_STRING,
				"attrib:" + TROLLY_UPGRADE_ATTRIBUTE_STRING,
				"attrib:" + REMOVE_ADS_ATTRIBUTE_STRING,
				"attrib:" + XP_LEVEL_SLAB_ATTRIBUTE_STRING}, 
				new String[] {
				SocialManager.getInstance().getAppSecretKey(), first_name, last_name, fbid,
				popupTitle, popupText, versionNo, xpLevel, levelsUnlock,
				purchaseCount, purchaseWorth, adsId, currentXP_Points, trolly_upgrade, remove_ads, XP_LEVEL_SLAB });
	}

	/**
	 * Same layout as the Facebook variant, with googleid in the id slot.
	 */
	public ArrayList<KeyValuePair> getKeyValuesForUpdateProfileGoogle() {
		return getKeyValuesForPostRequest(new String[] {
				"secret_key",
				"attrib:" + FIRST_NAME_ATTRIBUTE_STRING,
				"attrib:" + LAST_NAME_ATTRIBUTE_STRING,
				"attrib:" + GOOGLE_ID_ATTRIBUTE_STRING,
				"attrib:" + POPUP_TITLE_ATTRIBUTE_STRING,
				"attrib:" + POPUP_TEXT_ATTRIBUTE_STRING,
				"attrib:" + VERSION_ATTRIBUTE_STRING,
				"attrib:" + XP_LEVEL_ATTRIBUTE_STRING,
				"attrib:" + LEVELS_UNLOCK_ATTRIBUTE_STRING,
				"attrib:" + PURCHASE_COUNT_ATTRIBUTE_STRING ,
				"attrib:" + PURCHASE_WORTH_ATTRIBUTE_STRING ,
				"attrib:" + ADS_ID_ATTRIBUTE_STRING,
				"attrib:" + CURRENT_XP_LEVEL_ATTRIBUTE_STRING,
				"attrib:" + TROLLY_UPGRADE_ATTRIBUTE_STRING,
				"attrib:" + REMOVE_ADS_ATTRIBUTE_STRING,
				"attrib:" + XP_LEVEL_SLAB_ATTRIBUTE_STRING}, 
				new String[] {
				SocialManager.getInstance().getAppSecretKey(), first_name, last_name, googleid,
				popupTitle, popupText, versionNo, xpLevel, levelsUnlock,
				purchaseCount, purchaseWorth, adsId, currentXP_Points, trolly_upgrade, remove_ads, XP_LEVEL_SLAB});
	}

	/**
	 * Same as the social variants but without an id attribute, giving 15 pairs.
	 */
	public ArrayList<KeyValuePair> getKeyValuesForUpdateProfile() {


		return getKeyValuesForPostRequest(new String[] {
				"secret_key",
				"attrib:" + FIRST_NAME_ATTRIBUTE_STRING,
				"attrib:" + LAST_NAME_ATTRIBUTE_STRING,
				"attrib:" + POPUP_TITLE_ATTRIBUTE_STRING,
				"attrib:" + POPUP_TEXT_ATTRIBUTE_STRING,
				"attrib:" + VERSION_ATTRIBUTE_STRING,
				"attrib:" + XP_LEVEL_ATTRIBUTE_STRING,
				"attrib:" + LEVELS_UNLOCK_ATTRIBUTE_STRING,
				"attrib:" + PURCHASE_COUNT_ATTRIBUTE_STRING ,
				"attrib:" + PURCHASE_WORTH_ATTRIBUTE_STRING ,
				"attrib:" + ADS_ID_ATTRIBUTE_STRING,
				"attrib:" + CURRENT_XP_LEVEL_ATTRIBUTE_STRING,
				"attrib:" + TROLLY_UPGRADE_ATTRIBUTE_STRING,
				"attrib:" + REMOVE_ADS_ATTRIBUTE_STRING,
				"attrib:" + XP_LEVEL_SLAB_ATTRIBUTE_STRING},
				new String[] {
				SocialManager.getInstance().getAppSecretKey(), first_name, last_name,  popupTitle, popupText,
				versionNo,xpLevel, levelsUnlock, purchaseCount, 
				purchaseWorth, adsId, currentXP_Points, trolly_upgrade, remove_ads, XP_LEVEL_SLAB });
	}

	public ArrayList<KeyValuePair> getKeyValuesForSaveStorageData() {

		// "sha1" names the digest that computeSHAHash applies. The checksum and states are
		// refreshed from the current game data just before the request is built.
		getUserProfileOtherGameDataStrAndChecksumFromGame();
		return getKeyValuesForPostRequest(new String[] { "secret_key",
				"checksum_method", "checksum", "states" }, new String[] {
				SocialManager.getInstance().getAppSecretKey(), "sha1", checkSumStrForData,
				userProfileOtherGameDataStr });
	}

	public ArrayList<KeyValuePair> getKeyValuesForGuestUser() {
		return getKeyValuesForPostRequest(new String[] { "secret_key"},
				new String[] { SocialManager.getInstance().getAppSecretKey()});
	}

	public ArrayList<KeyValuePair> getKeyValuesForSetAccessToken() {
		// "expires" is always sent as the fixed text "86400", whatever the token.
		return getKeyValuesForPostRequest(new String[] { "secret_key","token", "expires"},
				new String[] { SocialManager.getInstance().getAppSecretKey(),accessToken, "86400"});
	}

	public ArrayList<KeyValuePair> getKeyValuesForCreditGems() {

		// The credit amount is the local balance minus the server balance: gems "12" and server
		// "5" send "7".
		int value =  Integer.parseInt(gems) ;

		value = value - Integer.parseInt(serverGemsAmount);

		return getKeyValuesForPostRequest(new String[] { "secret_key","gems" },
				new String[] { SocialManager.getInstance().getAppSecretKey(), value + "" });
	}

	public ArrayList<KeyValuePair> getKeyValuesForDebitGems() {

		// The debit amount is the reverse difference: server "12" and local "5" send "7".
		return getKeyValuesForPostRequest(new String[] {"secret_key", "gems" },
				new String[] { SocialManager.getInstance().getAppSecretKey(),
						(Integer.parseInt(serverGemsAmount) - Integer.parseInt(gems)) + "" });
	}

	public ArrayList<KeyValuePair> getKeyValuesForCreditCoins() {

		// Float arithmetic makes the text carry a decimal part: coins "950" and server "800" send
		// "150.0".
		return getKeyValuesForPostRequest(new String[] { "secret_key","coins" },
				new String[] { SocialManager.getInstance().getAppSecretKey(),
						(Float.parseFloat(coins) - Float
								.parseFloat(serverCoinsAmount))
								+ "" });
	}

	public ArrayList<KeyValuePair> getKeyValuesForDebitCoins() {

		return getKeyValuesForPostRequest(new String[] { "secret_key","coins" },
				new String[] { SocialManager.getInstance().getAppSecretKey(),
						(Float.parseFloat(serverCoinsAmount) - Float
								.parseFloat(coins))
								+ "" });
	}

	/**
	 * The loop is driven by values.length, so attribs must be at least as long; any extra keys are
	 * ignored, and the list keeps array order.
	 */
	private ArrayList<KeyValuePair> getKeyValuesForPostRequest(
			String[] attribs, String[] values) {
		ArrayList<KeyValuePair> keyValuesPairsList = new ArrayList<KeyValuePair>();
		for (int i = 0; i < values.length; i++) {
			KeyValuePair pair = new KeyValuePair(attribs[i], values[i]);
			keyValuesPairsList.add(pair);
		}
		return keyValuesPairsList;

	}

	public void saveRmsAtFirstTime() {
	}


	public void deleteOrResetRms() {
	}


	/**
	 * The version is bumped before the save, so the stored state carries the new number.
	 */
	public void increaseVersionAndSaveRms() {
		increaseVersionBeforeRmsSave();
		saveRms("increaseVersionAndSaveRms userProfile");

	}

	private void increaseVersionBeforeRmsSave() {


		System.out.println("torranix increaseVersionAndSaveRms per: "+versionNo);
		// BigDecimal keeps the decimal step exact: "1.0" becomes "1.1" and "1.9" becomes "2.0";
		// with binary floats the sum could gain stray digits. A non-numeric versionNo throws
		// NumberFormatException.
		BigDecimal value = new BigDecimal("0.1");
		BigDecimal v = new BigDecimal(versionNo);
		versionNo = v.add(value).toString();
		
		System.out.println("torranix increaseVersionAndSaveRms after: "+versionNo);
	

	}

	public void saveRms(String stateIndex) {

	}

	public void loadRMS_FIRST_TIME() {
	}

	public void loadRms() {
	}

	public void loadDataFromByteArray(byte[] multiById) throws Exception {
	}


	/**
	 * sets all server coins and gems variable to be used while sending coins to
	 * database while doing credit or debit.
	 */
	public void setServerGemsCoinsVariables(String serverGems,
			String serverCoins) {
		this.serverGemsAmount = serverGems;
		this.serverCoinsAmount = serverCoins;
	}


	/**
	 * checks for credit of gems
	 */
	public boolean checkIsCreditGems(String num) {

		// After the next line, the local gems shadows the field, so the test compares the field
		// (try_num) with the argument: field "5" and num "8" give false, and an equal amount gives
		// true.
		int try_num = Integer.parseInt(gems);
		int gems = Integer.parseInt(num);

		if (try_num < gems) {
			return false;
		} else {
			return true;
		}

	}


	/**
	 * checks for credit of coins
	 */
	public boolean checkIsCreditCoins(String num) {

		// Same shadowing with coins: field "800" and num "800.5" give false.
		float try_num = Float.parseFloat(coins);
		float coins = Float.parseFloat(num);

		if (try_num < coins) {
			return false;
		} else {
			return true;
		}
	}


	public void setUserLoginId(String login_id) {
		this.userLoginId = login_id;
	}

	public void setUserLoginMode(String login_mode) {
		this.userLoginMode = login_mode;
	}

	public String getFbid() {
		return fbid;
	}

	public void setFbid(String fbid) {
		this.fbid = fbid;
	}

	public String getUserLoginMode() {

		return userLoginMode;
	}

	public String getUserLoginId() {
		return userLoginId;
	}

	public void setfirstname(String fname) {
		this.first_name = fname;
	}


	public String get_first_name() {
		return first_name;
	}


	public String get_last_name() {
		return last_name;
	}

	public String getPopupTitle() {
		return popupTitle;
	}

	public void setPopupTitle(String winnerPopupTitle) {
		this.popupTitle = winnerPopupTitle;
	}

	public String getPopupText() {
		return popupText;
	}

	public void setPopupText(String winnerPopupText) {
		this.popupText = winnerPopupText;
	}

	public String getGoogleid() {
		return googleid;
	}

	public void setGoogleid(String googleid) {
		this.googleid = googleid;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	/**
	 * An instance setter that writes the static token shared by all profiles.
	 */
	public void setAccessToken(String token) {
		accessToken = token;
	}

	public static String getAccessToken() {
		return accessToken;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public String getCoins() {
		return coins;
	}

	public void setCoins(String coins) {
		this.coins = coins;
	}

	public void setXpLevel(String xpLevel) {

		this.xpLevel = xpLevel;
	}

	public String getXpLevel() {
		return xpLevel;
	}

	/**
	 * Returns the held object itself, so changes made through it feed the next
	 * getKeyValuesForSaveStorageData checksum.
	 */
	public UserProfileOtherData getOtherGameData() {
		return otherGameData;
	}

	public String getTrolly_upgrade() {
		return trolly_upgrade;
	}

	public void setTrolly_upgrade(String trolly_upgrade) {
		this.trolly_upgrade = trolly_upgrade;
	}

	public String getRemove_ads() {
		return remove_ads;
	}

	public void setRemove_ads(String remove_ads) {
		this.remove_ads = remove_ads;
	}

	public String getXP_LEVEL_SLAB() {
		return XP_LEVEL_SLAB;
	}

	public void setXP_LEVEL_SLAB(String xP_LEVEL_SLAB) {
		XP_LEVEL_SLAB = xP_LEVEL_SLAB;
	}

	public String getCurrentXP_Points() {
		return currentXP_Points;
	}

	public void setCurrentXP_Points(String currentXP_Points) {
		this.currentXP_Points = currentXP_Points;
	}

	public String getGems() {
		return gems;
	}

	public void setGems(String gems) {
		this.gems = gems;
	}

	public String getLevelsUnlock() {
		return levelsUnlock;
	}

	public void setLevelsUnlock(String levelsUnlock) {
		this.levelsUnlock = levelsUnlock;
	}

	public String getPurchaseCount() {
		return purchaseCount;
	}

	public void setPurchaseCount(String purchaseCount) {
		this.purchaseCount = purchaseCount;
	}

	public String getPurchaseWorth() {
		return purchaseWorth;
	}

	public void setPurchaseWorth(String purchaseWorth) {
		this.purchaseWorth = purchaseWorth;
	}


	public String getAdsId() {
		return adsId;
	}


	public void setAdsId(String adsId) {
		this.adsId = adsId;
	}


	public String getUserAttributeMode() {
		return userAttributeMode;
	}


	public void setUserAttributeMode(String userAttributeMode) {
		this.userAttributeMode = userAttributeMode;
	}

	

}
