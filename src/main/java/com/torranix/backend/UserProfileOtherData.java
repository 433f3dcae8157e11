/*
 * Holds the key names for restaurant, help and avatar entries in the saved game data, and helpers
 * that turn int or float arrays into bracketed comma-separated text and parse that text back.
 * getStringOfRequiredRestaurent finds one restaurant's stored value in a JSON array of objects
 * with "key" and "value" fields. UserProfile calls wholeVectorIntoJSONString to get the states
 * text it hashes and sends.
 */
package com.torranix.backend;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserProfileOtherData {

	/**
	 * Restaurant keys carry their 0-based index after the underscore, for example "restaurant_2";
	 * the lookup below reads that index.
	 */
	public static String RESTAURENT_ATTRIBUTE_STRING = "restaurant_";
	public static String RESTAURENT_HELP_ARRAY_STRING = "helparray_";
	public static String RESTAURENT_HELP_INDEX_STRING = "helpIndex";

	private static String CURRENT_AVATAR_ATTRIBUTE_STRING = "currentAvatarSelection";
	private static String AVATAR_ARRAY_ATTRIBUTE_STRING = "avatarSelectrionArray";

	public String wholeVectorIntoJSONString() {

		

		return "";
	}


	/**
	 * Get all variables separated by commas in one string.
	 * 
	 * @param intNumbers
	 * @return
	 */
	private String getStringFromArray(int[] intNumbers, float[] floatNumbers) {

		// The int array takes precedence, and floats are used only when it is null. {3,7} gives
		// "[3,7]", {4} gives "[4]", and {1.5f} gives "[1.5]". The result is null if both arrays
		// are null or the chosen array is empty.
		String tempStr = null;
		if (intNumbers != null) {
			for (int i = 0; i < intNumbers.length; i++) {
				if (tempStr == null) {
					tempStr = new String("[" + intNumbers[i]);

				} else {
					tempStr = tempStr.concat("," + intNumbers[i]);
				}
				if (i == (intNumbers.length - 1)) {
					tempStr = tempStr.concat("]");
				}
			}
		} else if (floatNumbers != null) {
			for (int i = 0; i < floatNumbers.length; i++) {
				if (tempStr == null) {
					tempStr = new String("[" + floatNumbers[i]);

				} else {
					tempStr = tempStr.concat("," + floatNumbers[i]);
				}
				if (i == (floatNumbers.length - 1)) {
					tempStr = tempStr.concat("]");
				}
			}
		}
		return tempStr;

	}

	public void readWholeJSONConvertIntoVector(String userProfileJSONString) {



	}


	/**
	 * Reads whole JSON array and gets the exact rest data vector
	 * 
	 * @param jsonArray
	 * @param whichRest
	 *            , 0 based index.
	 * @return
	 */
	private String getStringOfRequiredRestaurent(JSONArray jsonArray,
			int whichRest) {

		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject top = (JSONObject) jsonArray.get(i);
				String key = (String) top.get("key");

				// The test uses contains rather than startsWith, and the index is the text after
				// the first underscore: "restaurant_2" splits to "restaurant" and "2", which
				// matches whichRest 2. A bad entry is caught, printed, and makes the method return
				// null, as no match also does.
				if (key.contains(RESTAURENT_ATTRIBUTE_STRING)) {

					String[] splitedArr = key.split("_");
					if (Integer.parseInt(splitedArr[1]) == whichRest) {
						return top.get("value").toString();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}



	/**
	 * converts String of Array into array of integers
	 * 
	 * @param arrayOfString
	 * @return
	 */
	private int[] getIntegerArrayFromString(String arrayOfString) {

		// This reverses getStringFromArray's int format: "[3,7]" splits into "[3" and "7]", and
		// the brackets are stripped to give 3 and 7. Integer.parseInt rejects spaces, so entries
		// must not be padded.
		String[] stringArray = arrayOfString.split(",");

		int[] intValArray = new int[stringArray.length];

		for (int i = 0; i < stringArray.length; i++) {
			if (stringArray[i].contains("[")) {
				// a single-element array carries both brackets
				String str = stringArray[i].replace("[", "").replace("]", "");

				intValArray[i] = Integer.parseInt(str);
			} else if (stringArray[i].contains("]")) {
				String str = stringArray[i].replace("]", "");

				intValArray[i] = Integer.parseInt(str);
			} else {
				intValArray[i] = Integer.parseInt(stringArray[i]);
			}

		}

		return intValArray;

	}

	/**
	 * converts String of Array into array of floats
	 * 
	 * @param arrayOfString
	 * @return
	 */
	private float[] getFloatArrayFromString(String arrayOfString) {

		// The float version of the same parse: "[1.5,2.0]" gives 1.5 and 2.0; Float.parseFloat
		// tolerates surrounding spaces.
		String[] stringArray = arrayOfString.split(",");

		float[] intValArray = new float[stringArray.length];

		for (int i = 0; i < stringArray.length; i++) {
			if (stringArray[i].contains("[")) {
				// a single-element array carries both brackets
				String str = stringArray[i].replace("[", "").replace("]", "");

				intValArray[i] = Float.parseFloat(str);
			} else if (stringArray[i].contains("]")) {
				String str = stringArray[i].replace("]", "");

				intValArray[i] = Float.parseFloat(str);
			} else {
				intValArray[i] = Float.parseFloat(stringArray[i]);
			}

		}

		return intValArray;

	}

}
