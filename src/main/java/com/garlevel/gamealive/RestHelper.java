/*
 * Sends JSON requests to one backend through a single shared Volley queue and reports the outcomes
 * to GameAliveResponce callbacks. getCountry and gameConfig choose the path, HTTP method and body,
 * then pass them to executeJson. executeJson builds the request, attaches headers and enqueues it.
 * When a reply arrives, the result is stored on the success or failure callback, and that callback
 * is started on a new thread. The queue is built on the first getInst call from whatever
 * AppOnAdActivity.getAdsActivity returns at that moment.
 */
package com.garlevel.gamealive;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.garlevel.adssdk.AppOnAdActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RestHelper {
	/**
	 * Request state codes; gameConfig passes GET_CONFIG_STATE to json_object.
	 */
	public static final int WELCOME_STATE = 0;
	public static final int CREATE_PROFILE_STATE = 1;
	public static final int GET_PROFILE_STATE = 2;
	public static final int UPDATE_PROFILE_STATE = 3;
	public static final int DELETE_PROFILE_STATE = 4;
	public static final int GET_CONFIG_STATE = 5;
	public static final int UPDATE_LEADERBOARD_CONFIG_STATE=6;
	public static final int UPDATE_LEADERBOARD_STATE=7;
	public static final int UPDATE_AND_GET_LEADERBOARD_STATE=8;
	public static final int GET_SOCIAL_LEADERBOARD_STATE=9;
	public static final int GET_COUTNRY_TIME_STATE=10;
	public static final int SET_ACCESS_TOKEN_STATE=11;
	public static final int FETCH_FB_FRIEND_STATE=12;
	public static final int FETCH_STORAGE_LATEST_STATE=13;
	public static final int SAVE_STORAGE_DATA_STATE=14;
	/**
	 * Identify the app to the backend; json_object writes both into the body it builds.
	 */
	public static final int GAMEALIVE_APP_ID = 0;
	public static final String GAME_CONFIG_API = "/com/garlevel/api/client/config/GetConfig.php";
	public static final String TIME_API_URL = "/util/GetCountry.php";
	public static final String GAMEALIVE_SECRET_KEY = "YOUR_GAMEALIVE_SECRET_KEY";
	private static final String REAL_TIME_SERVER_URL = "http://realtime.example";
	public static final String REAL_TIME_SERVER_WS_URL = "ws://realtime.example:8000";
	/**
	 * Base URL read from the gamealive.url system property, using the default when the property is
	 * unset.
	 */
	private static final String SERVER_URL = System.getProperty("gamealive.url", "https://services.example");;
	public static byte BACKEND_TYPE = 1;


	/**
	 * Lazily created singleton; getInst builds it and its queue together, so requestQueue is set
	 * before any request goes out.
	 */
	private static RestHelper inst = null;
	RequestQueue requestQueue;
	private RestHelper() {
	}
	
	public static RestHelper getInst() {
		if (inst == null) {
			inst = new RestHelper();
			inst.initQueue();
		}
		return inst;
	}
	
	private void initQueue() {
		requestQueue = Volley.newRequestQueue(AppOnAdActivity.getAdsActivity());
	}

	/**
	 * Sends a GET (Volley method 0) with no body to the country endpoint.
	 */
	public void getCountry(GameAliveResponce onSuccess,GameAliveResponce onFailled) {
		executeJson(SERVER_URL,0,null, TIME_API_URL,onSuccess,onFailled);
	}
	/**
	 * Sends a POST (Volley method 1) whose body carries appId and secretKey to the config
	 * endpoint.
	 */
	public void gameConfig(GameAliveResponce onSuccess,GameAliveResponce onFailled) {
		executeJson(SERVER_URL,1,json_object(GET_CONFIG_STATE),GAME_CONFIG_API,onSuccess,onFailled);
	}



	public JSONObject json_object(int state){

		JSONObject jsonObject = new JSONObject();
		// A failed put is only printed, so the returned object may lack keys.
		try {
			jsonObject.put("appId", GAMEALIVE_APP_ID);
			jsonObject.put("secretKey", GAMEALIVE_SECRET_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Logs the key names only, not their values.
		System.out.println("VOLLEY: jsonStr keys: "+jsonObject.names());
		return jsonObject;
	}



	/**
	 * The method value follows Volley's Request.Method codes, and a null params sends no body. A
	 * null onSuccess or onFailled drops that outcome.
	 */
	private void executeJson(String serverUrl, int method, JSONObject params,String url,GameAliveResponce onSuccess,GameAliveResponce onFailled) {
		try {
			System.out.println("VOLLEY: SERVER_URL + url: "+serverUrl+url);

			JsonObjectRequest jsonObjReq = new JsonObjectRequest(method, serverUrl + url,
					params, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					// The response is stored on the callback before its thread starts, and each
					// instance holds only one result, so the same instance should not serve
					// overlapping requests.
					if(onSuccess!=null){
						onSuccess.setObject(response);;
						new Thread(onSuccess).start();;
					}

				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					if(onFailled!=null) {
						onFailled.setError(error);;
						new Thread(onFailled).start();;
					}

				}
			}) {
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					// These headers replace Volley's defaults for this request; Content-Type
					// declares the UTF-8 JSON body.
					Map<String, String> headers = new HashMap<>();
					headers.put("Content-Type", "application/json; charset=UTF-8");
					headers.put("Access-Control-Allow-Origin", "*");
					headers.put("Access-Control-Allow-Methods", "POST");
					headers.put("Access-Control-Max-Age", "3600");
					headers.put("Access-Control-Allow-Headers", "Content-Type, Access-Control-Allow-Headers, Authorization, X-Requested-With");
					return headers;
				}
			};

			// Volley sends the request asynchronously. Exceptions caught here come only from
			// building or enqueuing it, and they are printed rather than passed to onFailled.
			requestQueue.add(jsonObjReq);
		}catch(Exception e){
			e.printStackTrace();
		}catch(Throwable e){

		}
	}
}
