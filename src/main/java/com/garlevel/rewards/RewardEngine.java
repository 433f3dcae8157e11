/*
 * Decides whether to grant a daily reward by comparing network time against the last stored time
 * and day of month. checkReward records the callback, the context and the persist flag, loads any
 * stored day counter from GlobalStorage, then starts a background thread that runs run(). run()
 * fetches NTP time through storeAndUpdateDatesFromServer, which also loads the previous time and
 * day and, when updateDatabase is set, persists the new ones. It then starts the counter at 1,
 * increments it for a new day, or reports nothing, and every result reaches the caller only
 * through RewardCallBack on that background thread.
 */
package com.garlevel.rewards;

import android.content.Context;

import com.garlevel.util.GlobalStorage;

import java.net.InetAddress;
import java.sql.Date;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

public class RewardEngine implements Runnable {

	
	public static final String TIME_SERVER = "time-a.nist.gov";
	
	private static String ENTRY_FOR_STORING_SERVER_TIME = "REWARD_TIME_SERVER";
	
	public static final int MAX_REWARDS_DAYS = 6;
	
	RewardCallBack callBack;
	
	private Context conext;
	 
	private static String ENTRY_FOR_STORING_DAY_COUNTER = "ENTRY_FOR_STORING_DAY_COUNTER";
	private static String ENTRY_FOR_STORING_DAY_SERVER = "ENTRY_FOR_STORING_DAY_SERVER";
	
	private int daysCounter = 1; 
	private long serverStoredDate = -1;
	private int serverStoredDayOfMonth = -1;
	
	
	private long currentServerDate = -1;
	
	
	private boolean isRewardShown = false;
	
	private boolean updateDatabase = false;
	
	
	/**
	 * Returns at once; the fields set here are read later by the background thread started below.
	 */
	public void checkReward(RewardCallBack callBack, Context context,boolean updateDatabase) {
		this.updateDatabase = updateDatabase;
		this.callBack = callBack;
		this.conext= context;
		
		try {
			// -1 marks "no stored counter", which run() treats as a first reward.
			daysCounter = -1; 
			if(null!=GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_COUNTER)){
				daysCounter = Integer.parseInt((String)GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_COUNTER));
				System.out.println("globle day counter: ###############");
				System.out.println("globle day counter: "+daysCounter);
			}
			Thread thread = new Thread(this);
			thread.start();
		}catch (Exception e) {
			
		}
		
	}
	
	
	/**
	 * Both stored entries are read together, so a stored time without a stored day makes parseInt
	 * fail; run() then reports nothingRetured.
	 */
	private void storeAndUpdateDatesFromServer() throws Exception{

			if(null!=GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME)){
				serverStoredDate = Long.parseLong((String)GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME));
				serverStoredDayOfMonth =  Integer.parseInt((String)GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_SERVER));
			}
			
			
			NTPUDPClient nTPUDPClient = new NTPUDPClient();
			// The 10 second timeout makes an unresponsive server end in an exception instead of
			// blocking the thread.
			nTPUDPClient.setDefaultTimeout((int) TimeUnit.SECONDS.toMillis(10));
			TimeInfo timeInfo;
			try {
				// The system properties rewards.timeserver and rewards.timeserver.port override
				// the host and port, defaulting to TIME_SERVER and the standard NTP port.
				InetAddress inetAddress = InetAddress.getByName(System.getProperty("rewards.timeserver", TIME_SERVER));
				timeInfo = nTPUDPClient.getTime(inetAddress, Integer.getInteger("rewards.timeserver.port", NTPUDPClient.DEFAULT_PORT));
			} finally {
				// Closing in finally releases the socket even when getTime throws; the exception
				// still reaches run().
				nTPUDPClient.close();
			}
			// server time is shifted two days ahead
			currentServerDate = timeInfo.getMessage().getTransmitTimeStamp().getTime()+TimeUnit.DAYS.toMillis(2);
			int currentDay = getDay(currentServerDate);
			
			// Without updateDatabase the stored baseline is left unchanged, so the next check
			// compares against the same old values.
			if(updateDatabase){
				GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_SERVER_TIME, ""+currentServerDate);
				GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_SERVER, ""+currentDay);
			}
		

	}
	
	@Override
	public void run() {
		try {
			storeAndUpdateDatesFromServer();
		} catch (Exception e) {
			System.out.println("======================================");
			e.printStackTrace();
			if(null!=callBack){
				callBack.nothingRetured();
			}
			return;
		}
		
		// On a first reward the counter becomes 1 and is shown, and the return skips the
		// comparison with the stored date.
		if(daysCounter == -1){
			if(currentServerDate!=-1){
				daysCounter =  1;
				if(updateDatabase)
					GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_COUNTER, ""+daysCounter);
			}
			if(null!=callBack && daysCounter!=-1){
				showReward();
				return;
			}
		}
		
		// Example: stored day 5 and now day 5, 20 hours later, gives nothing; now day 6 raises the
		// counter, say from 3 to 4. A time at or before the stored one also gives nothing.
		if(currentServerDate!=-1 && serverStoredDate!=-1){
			int currentDay = getDay(currentServerDate);
			
			// The day of month is compared together with the elapsed time, so the 5th of one month
			// and the 5th of the next count as different days.
			if((serverStoredDayOfMonth==currentDay && currentServerDate-serverStoredDate<TimeUnit.DAYS.toMillis(2)) || currentServerDate<=serverStoredDate){
				// Don't do any thing
				if(null!=callBack){
					callBack.nothingRetured();
				}
				return;
			}else{
				daysCounter++;
				
				
				if(updateDatabase)
						GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_COUNTER, ""+daysCounter);
			}
			
		}
		// Reached after an increment, or when a counter exists but no server time was stored, in
		// which case the old count is shown again.
		if(null!=callBack && daysCounter!=-1)
			showReward();
		else if(null!=callBack){
			callBack.nothingRetured();
		}
		
		
	}
	
	
	/**
	 * The lock is static and so shared by all engines, while isRewardShown is per instance, so
	 * each engine shows its reward at most once.
	 */
	private static Object sync = new Object();
	private synchronized void showReward() {
		synchronized (sync) {
			if(!isRewardShown){
				callBack.showReward(daysCounter);
				isRewardShown = true;
			}
		}
		
	}


	/**
	 * Calendar.getInstance uses the device's default time zone, so the day of month follows local
	 * midnight.
	 */
	private int getDay(long time){
		
		Date date = new Date(time);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
	
}
