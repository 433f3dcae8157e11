/*
 * Starts and stops the three server stand-ins together (GameAliveStandIn for RestHelper's GameAlive server,
 * HouseAdStandIn for HouseAd's ad server, TimeStandIn for RewardEngine's NTP server) and sets the System properties
 * that point the game at them. They must be set before the game first touches RestHelper, HouseAd or RewardEngine,
 * as RestHelper and HouseAd read them when their class loads.
 */
package com.garlevel.standin;

import java.util.Properties;

public class StandIns {

	/**
	 * Starts the stand-ins on free ports (an already running one keeps its port), sets these System properties
	 * and returns them: gamealive.url, housead.url, rewards.timeserver, rewards.timeserver.port.
	 */
	public static synchronized Properties start() {
		Properties settings = new Properties();
		settings.setProperty("gamealive.url", "http://127.0.0.1:" + GameAliveStandIn.start());
		settings.setProperty("housead.url", "http://127.0.0.1:" + HouseAdStandIn.start() + HouseAdStandIn.PATH);
		settings.setProperty("rewards.timeserver", "127.0.0.1");
		settings.setProperty("rewards.timeserver.port", "" + TimeStandIn.start());
		System.getProperties().putAll(settings);
		return settings;
	}

	public static synchronized void stop() {
		GameAliveStandIn.stop();
		HouseAdStandIn.stop();
		TimeStandIn.stop();
	}
}
