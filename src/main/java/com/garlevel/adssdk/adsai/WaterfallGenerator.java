package com.garlevel.adssdk.adsai;

import com.garlevel.restauranttycoon.Constants;

import org.w3c.dom.Document;

/**
 * The waterfall's settings. The instance is made with AdsAI, before the house ad reads its config.
 */
public class WaterfallGenerator {

	public static WaterfallGenerator instance;

	public WaterfallGenerator() {
		instance = this;
	}

	/**
	 * Reads the waterfall's part of the house-ad config. The waterfall holds a single network, the
	 * rewarded video, so the config has nothing for it to fill.
	 */
	public void parseAndFillData(Document document) {
	}

	/**
	 * The player's country code as the game server reported it ("" until then), sent with the ad
	 * events as "geo".
	 */
	public String getLocalGeoShortcode() {
		return Constants.COUNTRY_CODE;
	}
}
