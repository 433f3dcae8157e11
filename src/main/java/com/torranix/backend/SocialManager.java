/*
 * Thin singleton facade over SocialImplementer that callers use for backend work. Most forwarded
 * calls run only when the device reports a connection, and fetchCurrentTimeSynchronous returns -1
 * when offline. The user fetch is forwarded without its own check because SocialImplementer checks
 * connectivity itself. init must run before the forwarded calls, since it builds the implementer's
 * client.
 */
package com.torranix.backend;

import android.content.Context;
import android.net.ConnectivityManager;

import com.garlevel.util.GameActivity;

public class SocialManager {

	private static SocialManager instance = null;

	public static SocialManager getInstance() {
		if (instance == null)
			instance = new SocialManager();
		return instance;
	}

	public void init() {
		SocialImplementer.getInstance();
		SocialImplementer.getInstance().init();

	}
	public String getAppSecretKey() {
		return SocialImplementer.getInstance().getAppSecretKey();
	}

	public long fetchCurrentTimeSynchronous() {
		
		if(checkInternetConnection()) {
			return SocialImplementer.getInstance().fetchCurrentTimeSynchronous();
	
		} 
		// A -1 result means offline, so callers must tell it apart from a real time.
		return -1 ;
	
	}
	
	public void fetchOldOrCreateNewUserFromServer() {
		SocialImplementer.getInstance().fetchOldOrCreateNewUserFromServer();
	}

	public void updateProfileOnServer() {

		if (checkInternetConnection()) {
			SocialImplementer.getInstance().updateProfileGeneral();
		}

	}

	public void saveOtherDataOnServerByStorageAPI() {

		if (checkInternetConnection()) {
			SocialImplementer.getInstance().saveOtherDataOnServerByStorageAPI();
		}
	}

	public void fetchWalletAndCreditDebitIt() {
		if (checkInternetConnection()) {
			SocialImplementer.getInstance().fetchWalletAndCreditDebitIt();
		}
		

	}

	/**
	 * The same test as SocialImplementer's: an active network that is connected or connecting.
	 */
	private static final boolean checkInternetConnection() {
		ConnectivityManager conMan = (ConnectivityManager) GameActivity
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

		if (conMan != null && conMan.getActiveNetworkInfo() != null
				&& conMan.getActiveNetworkInfo().isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}


}
