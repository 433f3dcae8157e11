package com.torranix.sdk.internal;

import com.torranix.backend.UserProfile;
import com.torranix.sdk.Constant;
import com.torranix.sdk.Friends;
import com.torranix.sdk.PBSession;
import com.torranix.sdk.internal.rest.WebServiceListner;

import java.util.Map;

/**
 * Transport base holding the app credentials and environment. Every call returns void and is
 * asynchronous. The outcome reaches the caller only through the WebServiceListner passed in, so
 * callers must not expect state to change when a method returns.
 */
public abstract class APIClient 
{
	/**
	 * Credentials are fixed at construction and have no setters. A client stays bound to one app
	 * id, secret and environment for its lifetime.
	 */
	private String app_id = null;
	private String app_secret = null;
	/**
	 * The constructor always overwrites this default, so the env argument alone decides the
	 * environment.
	 */
	private int env = Constant.SANDBOX;
	
	/**
	 * Values are stored as given with no checks. A null id or secret is kept, and the failure
	 * shows up only when a subclass uses it.
	 */
	public APIClient(final String app_id, final String app_secret, final int env)
	{
		this.app_id = app_id;
		this.app_secret = app_secret;
		this.env = env;	

	}
	
	/**
	 * These getters are final, so a subclass always reads back exactly the values passed to the
	 * constructor.
	 */
	public final String getAppID() { return this.app_id; }
	public final String getAppSecret() { return this.app_secret; }
	public final int getEnv() { return this.env; }
	
	/**************HTTPRequest Async APIs **************/
	/**
	 * This will create a login request for the sender
	 * @param user
	 * @param listener
	 */
	
	public abstract void login(UserProfile user, WebServiceListner listener) ;
	
	
	
	/**
	 * This will create a new profile
	 * @param user	This var should contain required details to create a user 
	 * @param listener	Response listener.	
	 */
	
	public abstract void create_profile_old(UserProfile user, WebServiceListner listener);
	
	/**
	 * This will update details of an already existing profile
	 * @param user
	 * @param listener
	 */
	
	public abstract void update_profile(UserProfile user, WebServiceListner listener);
	
	/**
	 * This will set the access token of the user
	 * @param user
	 * @param listener
	 */
	
	public abstract void set_Access_Token(UserProfile user, WebServiceListner listener);
	
	
	/**
	 * This will fetch latest data saved using storage api.
	 * @param user
	 * @param listener
	 */
	
	public abstract void fetch_storageLatestData(UserProfile user, WebServiceListner listener);
	
	/**
	 * This will save data to CloudService using Storage API	
	 * @param user
	 * @param listener
	 */
	public abstract void save_storageAPI_data(UserProfile user, WebServiceListner listener);
	
	
	/**
	 * Get the current league of the user
	 * @param user
	 * @param listener
	 */
	
	public abstract void get_current_Legue(UserProfile user, WebServiceListner listener);
	
	/**
	 * Get the past leagues of the user
	 * @param user
	 * @param count  Number of leagues user has played in the past
	 * @param listener
	 */
	public abstract void get_past_Legue(UserProfile user,int count, WebServiceListner listener);
	
	/**
	 * This will create a guest profile
	 * @param user
	 * @param listener
	 */
	public abstract void create_Guest(UserProfile user,WebServiceListner listener);
	
	
	/**
	 * This will fetch a profile
	 * @param user
	 * @param listener	Response listener.	
	 */ 
	
	public abstract void get_profile(UserProfile user, WebServiceListner listener);
	
	/**
	 * Get notifications for a specific TorraNix user
	 * @param listener
	 */
	public abstract void get_notifications(UserProfile user, int page, WebServiceListner listener);
	
	/**
	 * Post a notification to a list of friends
	 * @param listener
	 */
	public abstract void post_notification(Friends friend_list, String from_user, boolean maintainGroup, Map<String,String> context, WebServiceListner listener);
	
	/**
	 * Create a new game session with the specified user list, and options
	 * @param listener	Response listener.
	 */
	public abstract void create_new_session(UserProfile user, Map<String, String> context, WebServiceListner listener);
	/**
	 * Takes the session id as a string, unlike leave_session and switch_turn, so a caller can join
	 * without holding a PBSession.
	 */
	public abstract void join_session(UserProfile user, String sess_id, WebServiceListner listener);
	
	/**
	 * Player leaves the game session.
	 */
	public abstract void leave_session(UserProfile user, PBSession session, WebServiceListner listener);
	
	/**
	 * Switch the turn within the game session
	 */
	public abstract void switch_turn(UserProfile user, PBSession session, WebServiceListner listener);
	
	
	/**
	 * Post raw gameplay action with associated context
	 * @param user
	 * @param session
	 * @param action
	 * @param context
	 * @param listener
	 */
	public abstract void post_action(UserProfile user, PBSession session, String action, Map<String, String> context, WebServiceListner listener);

	
	/**
	 * Get EULA text
	 * @param listener
	 */
	public abstract void get_vodaphone_eula(WebServiceListner listener);

	
	/**
	 * Fetches Country name 
	 * @param listener
	 */
	public abstract void get_country(WebServiceListner listener);

	/**
	 * 	Get Profile Coins Details
	 * @param listener
	 */
	public abstract void fetch_Wallet(UserProfile user,WebServiceListner listener);

	
	/**
	 * Get the overall leaderboard
	 * @param serviceName
	 * @param listener
	 */
	public abstract void get_leaderboard_overall(String serviceName, WebServiceListner listener);
	
	/**
	 * Get the leaderboard for a specific user
	 * @param user
	 * @param serviceName
	 * @param listener
	 */
	public abstract void get_leaderboard_userspecific(UserProfile user,String serviceName, WebServiceListner listener);
	
	
	/**
	 * Get current time
	 * @param listener
	 */
	public abstract void get_current_time(WebServiceListner listener);
	
	/**
	 * Update user Score at the end
	 * @param user
	 * @param score
	 * @param method
	 * @param round
	 * @param match_report
	 * @param listener
	 */
	public abstract void update_Score(UserProfile user,int score, String method, int round,int match_report,WebServiceListner listener);
	
	
	/**
	 * This will update profile with FacebookId
	 * @param user
	 * @param listener
	 */
	public abstract void update_profile_fbId(UserProfile user, WebServiceListner listener);
	
	
	/**
	 * This will update profile with GoogleId
	 * @param user
	 * @param listener
	 */
	public abstract void update_profile_googleId(UserProfile user, WebServiceListner listener);

	
	/**
	 * This will credit coins to user wallet
	 * @param user
	 * @param listener
	 */
	public abstract void credit_coins_wallet(UserProfile user,WebServiceListner listener);

	/**
	 * This will credit gems to user wallet
	 * @param user
	 * @param listener
	 */
	public abstract void credit_gems_wallet(UserProfile user, WebServiceListner listener);

	/**
	 * This will debit coins to user wallet
	 * @param user
	 * @param listener
	 */
	public abstract void debit_coins_wallet(UserProfile user,WebServiceListner listener);

	/**
	 * This will debit gems to user wallet
	 * @param user
	 * @param listener
	 */
	public abstract void debit_gems_wallet(UserProfile user,WebServiceListner listener);

	
	/**
	 * This will log the user out
	 * @param user
	 * @param listener
	 */
	public abstract void logout(UserProfile user,WebServiceListner listener);


	
}
