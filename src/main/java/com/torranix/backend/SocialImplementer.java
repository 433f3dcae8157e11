/*
 * Keeps the shared USER_PROFILE in step with a REST backend through one lazily created singleton.
 * init must run first, since it builds the RESTClient that every other call uses. At startup,
 * fetchOldOrCreateNewUserFromServer either refreshes a known user or creates a guest account and
 * then fetches that guest's profile. Results arrive asynchronously in WebServiceListner callbacks,
 * which fill USER_PROFILE, persist it with saveRms and set the static create_guest_state and
 * IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API flags. Other methods push storage data, wallet changes
 * and profile or social-id updates, and read the server time and the device's country.
 */
package com.torranix.backend;

import static com.torranix.backend.ConstantsTorranix.APP_ID;
import static com.torranix.backend.ConstantsTorranix.COUNTRY_CODE;
import static com.torranix.backend.ConstantsTorranix.COUNTRY_NAME;
import static com.torranix.backend.ConstantsTorranix.FOUND_OLD_SAVE_DATA;
import static com.torranix.backend.ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API;
import static com.torranix.backend.ConstantsTorranix.SECRETE_KEY_ID;
import static com.torranix.backend.ConstantsTorranix.USER_PROFILE;

import android.content.Context;
import android.net.ConnectivityManager;

import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;
import com.facebook.AccessToken;
import com.torranix.sdk.Constant;
import com.torranix.sdk.PBException;
import com.torranix.sdk.internal.rest.RESTClient;
import com.torranix.sdk.internal.rest.WebServiceListner;

import org.json.JSONObject;

public class  SocialImplementer {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static SocialImplementer instance = null;

	/**
	 * Written as -1 when guest creation, the guest's profile fetch or a general profile update
	 * succeeds, and as 0 when guest creation or that profile fetch fails.
	 */
	public static int create_guest_state = -1;

	/**
	 * Stays null until init or setClient runs, so any server method called before either throws
	 * NullPointerException.
	 */
	private RESTClient client = null;

	public static SocialImplementer getInstance() {
		if (instance == null)
			instance = new SocialImplementer();
		return instance;
	}

	public void init() {
		client = new RESTClient(APP_ID, SECRETE_KEY_ID, Constant.PRODUCTION);
	}
	public String getAppSecretKey() {
		return client.getAppSecret();
	}
	public void fetchOldOrCreateNewUserFromServer() {
		
		// With no connection nothing is sent, but the flag is still set, just as when a lookup
		// finishes.
		if(checkInternetConnection()) {
			// A locally known user is refreshed from the server; otherwise a new guest account is
			// created.
			if (USER_PROFILE.isUserPresent()) {
				checkUserPresent();
				System.out.println("TEST_VALUE_GAMES checkUserPresent : " );
			} else {
				// Create new Guest
				generateGuest();
				System.out.println("TEST_VALUE_GAMES generateGuest : " );
			}
		} else {
			IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
		}
	}

	private void generateGuest() {
		System.out.println("torranix create_Guest ===");
		// The profile is filled locally before the request so create_Guest sends these values, for
		// example the name GUEST57 from a random number between 1 and 200.
		USER_PROFILE.initAtCreateGuest("random", "GUEST" + Util.getRandomNumber(1, 200));
		client.create_Guest(USER_PROFILE, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				try {
				
					create_guest_state = -1;
					System.out.println("torranix create_Guest success===");
					// The id the server returns becomes the device id and replaces all stored ids.
					USER_PROFILE.setDeviceid(data.getString("id"));
					USER_PROFILE.resetAllIdsAtGuest(data.getString("id"));
					// Saved before the profile fetch, so the new id stays on disk even if that
					// fetch fails.
					USER_PROFILE.saveRms("generateGuest");
					// Getting Profile from server
					getprofileAtNewUser();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(PBException exc) {
				create_guest_state = 0;
				System.out.println("torranix create_Guest error==="
						+ exc.get_message() + " : " + exc.get_code_str() + " : "
						+ exc.get_code());
				exc.printStackTrace();
			}

		});

	}

	public void generateGoogleNewUser(final String googleID) {
		System.out.println("torranix create_Google new User ===");
		
		// Unlike generateGuest, the profile is not re-initialised, so whatever USER_PROFILE holds
		// now is saved and sent.
		USER_PROFILE.saveRms("generateGoogleNewUser");

		client.create_Guest(USER_PROFILE, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				try {
					System.out.println("torranix create_Guest success==="
							+ data);
					USER_PROFILE.setDeviceid(data.getString("id"));
					USER_PROFILE.resetAllIdsAtGuest(data.getString("id"));
					USER_PROFILE.saveRms("generateGoogleNewUser");
					
					System.out.println("torranix  create Guest Suuces " + googleID);
					// calling update profile for Google plus 
					SocialImplementer.getInstance(). updateProfileForModeGoogle(googleID, "", null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(PBException exc) {
				System.out.println("torranix create_Guest error==="
						+ exc.get_message() + " : " + exc.get_code_str() + " : "
						+ exc.get_code());
				exc.printStackTrace();
			}

		});

	}

	/**
	 * Second step of guest creation, run only after create_Guest succeeds and the new id is
	 * stored.
	 */
	private void getprofileAtNewUser() {

		client.get_profile(USER_PROFILE, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				create_guest_state = -1;
				System.out.println("torranix get_profile  onSuccess ===");
				// Set before populate, so the flag is true even if populate throws.
				IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
				USER_PROFILE.populate(data);
				// Saved to disk only when populate marks the server copy as newer.
				if (USER_PROFILE.isIsVersionGreater()) {
					USER_PROFILE.saveRms("getprofileAtNewUser");
				}
			}

			@Override
			public void onError(PBException exc) {
				create_guest_state = 0;
				System.out.println("torranix get_profile  onError=== : "
						+ exc.getMessage() + ": " + exc.get_code() + "::"
						+ exc.get_code_str());
				exc.printStackTrace();
			}

		});

	}

	public void checkUserPresent() {
		System.out.println("TEST_VALUE_GAMES updateData : " );
		client.get_profile(USER_PROFILE, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				// Server data is merged first, and isIsVersionGreater is read from the merged
				// profile.
				USER_PROFILE.populate(data);

				// Check if server has updates
				System.out.println("torranix: checkUserPresent() onSuccess():: "
						+ USER_PROFILE.isIsVersionGreater());

				// When the server copy is newer, the full storage data is fetched and the flag is
				// not set here; otherwise the flag is set at once.
				if (USER_PROFILE.isIsVersionGreater()) {
					// Getting whole data from server
					fetchOtherDataFromServerByStorageAPI();
				} else {
					IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
				}

			}

			@Override
			public void onError(PBException exc) {
				// On failure the lookup is treated as finished, like offline, so local saving can
				// continue. create_guest_state does not change.
				IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
				System.out.println("torranix get_profile error==="
						+ exc.get_message() + " :: " + exc.get_code_str()
						+ " :: " + exc.get_code());
			}

		});

	}
	
	private void fetchOtherDataFromServerByStorageAPI() {
		// Success is ignored here; errors are logged and a task is posted to the game handler.
		client.fetch_storageLatestData(USER_PROFILE, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
			}

			@Override
			public void onError(PBException exc) {
				System.out.println("torranix fetchDataFromStorageAPI error==="
						+ exc.get_message() + " : " + exc.get_code() + " : "
						+ exc.get_code_str());
				exc.printStackTrace();
				GameActivity.getHandler().post(new Runnable() {
					@Override
					public void run() {
					}
				});

			}

		});

	}
	

	public void saveOtherDataOnServerByStorageAPI() {
		// A null profile skips the request with no callback.
		if (USER_PROFILE != null) {
			client.save_storageAPI_data(USER_PROFILE, new WebServiceListner() {

				@Override
				public void onSuccess(UserProfile u, JSONObject data) {
				}

				@Override
				public void onError(PBException exc) {
					System.out.println("torranix saveStorageAPIData onError=== : "
							+ exc.getMessage() + ": " + exc.get_code() + "::"
							+ exc.get_code_str());
					exc.printStackTrace();

				}

			});
		}
	}
	

	public void creditDebitCoins(final boolean isCredit) {
		if (USER_PROFILE != null) {
			// isCredit chooses between the credit and debit endpoints, and only the profile is
			// passed to the client.
			if (isCredit) {

				client.credit_coins_wallet(USER_PROFILE, new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
					}

					@Override
					public void onError(PBException exc) {

						System.out.println("torranix credit_coins_wallet onError=== : "
								+ exc.getMessage() + ": " + exc.get_code() + "::"
								+ exc.get_code_str());
						exc.printStackTrace();

					}

				});

			} else {
				client.debit_coins_wallet(USER_PROFILE, new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
					}

					@Override
					public void onError(PBException exc) {

						System.out.println("torranix debit_coins_wallet onError=== : "
								+ exc.getMessage() + ": " + exc.get_code() + "::"
								+ exc.get_code_str());
						exc.printStackTrace();

					}

				});

			}
		}
	}

	public void creditDebitGems(final boolean isCredit) {
		if (USER_PROFILE != null) {
			// Same split as for coins, using the gem wallet endpoints.
			if (isCredit) {
				client.credit_gems_wallet(USER_PROFILE, new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
					}

					@Override
					public void onError(PBException exc) {
						System.out.println("torranix credit_gems_wallet  onError=== : "
								+ exc.getMessage() + ": " + exc.get_code() + "::"
								+ exc.get_code_str());
						exc.printStackTrace();

					}

				});

			} else {
				client.debit_gems_wallet(USER_PROFILE, new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
					}

					@Override
					public void onError(PBException exc) {
						System.out.println("torranix debit_gems_wallet onError=== : "
								+ exc.getMessage() + ": " + exc.get_code() + "::"
								+ exc.get_code_str());
						exc.printStackTrace();

					}

				});
			}

		}
	}
	

	public void fetchWalletAndCreditDebitIt() {
		if (USER_PROFILE != null) {

			// Only errors are handled; the success callback does nothing with the wallet data.
			client.fetch_Wallet(USER_PROFILE, new WebServiceListner() {

				@Override
				public void onSuccess(UserProfile u, JSONObject data) {
				}

				@Override
				public void onError(PBException exc) {
					System.out.println("torranix fetchWalletAndCreditDebitIt onError=== : "
							+ exc.getMessage() + ": " + exc.get_code() + "::"
							+ exc.get_code_str());
					exc.printStackTrace();

				}

			});

		}
	}

	public void updateProfileGeneral() {
		// Skipped while FOUND_OLD_SAVE_DATA is true, as well as when there is no profile.
		if (USER_PROFILE != null && !FOUND_OLD_SAVE_DATA) {
			client.update_profile(USER_PROFILE, new WebServiceListner() {

				@Override
				public void onSuccess(UserProfile u, JSONObject data) {
					try {
						System.out
								.println("torranix updateProfileGeneral ======  :");
						create_guest_state = -1;
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onError(PBException exc) {
					System.out
							.println("torranix updateProfileGeneral onError=== : "
									+ exc.getMessage()
									+ ": "
									+ exc.get_code() + "::" + exc.get_code_str());
					exc.printStackTrace();
				}

			});

		}
	}

	public void updateProfileForModeFB(String fbid, String fname, AccessToken accessToken) {
		if (USER_PROFILE != null) {
			// Runs only when the profile already holds a non-empty fbid, and throws if getFbid
			// returns null.
			if (USER_PROFILE.getFbid().length() > 0) {
				USER_PROFILE.setfirstname(fname);
				USER_PROFILE.setFbid(fbid);
				// The name and id change locally and the version goes up and is saved before the
				// request, so they stay changed even if the server call fails.
				USER_PROFILE.increaseVersionAndSaveRms();
				client.update_profile_fbId(USER_PROFILE, new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
						// The token is stored and sent with setAccessToken only after the server
						// accepts the new id, and a null accessToken would throw at this point.
						USER_PROFILE.resetAllIdsAtFacebook(fbid);
						USER_PROFILE.saveRms("updateProfileForModeFB");
						USER_PROFILE.setAccessToken(accessToken.getToken());
						setAccessToken();
					}

					@Override
					public void onError(PBException exc) {
						System.out
								.println("torranix updateProfileForModeFB onError=== : "
										+ exc.getMessage()
										+ ": "
										+ exc.get_code()
										+ "::"
										+ exc.get_code_str());
						exc.printStackTrace();
					}

				});
			}

		}
		
	}
	private void setAccessToken() {
		// Both outcomes are ignored, so a failure to send the token leaves no trace.
		client.set_Access_Token(USER_PROFILE, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
			}

			@Override
			public void onError(PBException exc) {
			}

		});

	}

	public void updateProfileForModeGoogle(String googleId, String fname,
			String accessToken) {
		
	}
	
	public void show_Old_gameData_Dialog(String deviceid, String googleId,
			String fname) {
		
	}
	
	

	private static final boolean checkInternetConnection() {
		ConnectivityManager conMan = (ConnectivityManager) 
		   GameActivity.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

		// True only when a ConnectivityManager exists and it has an active network that is
		// connected or connecting.
		if (conMan != null && conMan.getActiveNetworkInfo() != null
				&& conMan.getActiveNetworkInfo().isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}
	public long fetchCurrentTimeSynchronous() {
		// The time comes straight back from the client instead of through a listener.
		return client.get_current_time_synchronous();
	}
	
	/**
	 * Fetches the country name and ISO code of the device's location.
	 */
	public void fetchGeoAndTimer() {
		
		client.get_country(new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				System.out.println("Torranix Data; " + data.toString());
				try {
					// The name and iso_code are read from the nested "country" object; if the
					// second read fails, COUNTRY_NAME is already updated while COUNTRY_CODE keeps
					// its old value.
					COUNTRY_NAME = data.getJSONObject("country").getString( "name");
					COUNTRY_CODE = data.getJSONObject( "country").getString( "iso_code");
					
					// Converting to lowercase
					if (COUNTRY_CODE!=null && COUNTRY_CODE.length() > 0) {
						// For example, "US" becomes "us"; a null or empty code is left unchanged.
						COUNTRY_CODE = COUNTRY_CODE.toLowerCase();
					}
					
					System.out.println("dialog.getHouseAd(). torranix: COUNTRY: "+ COUNTRY_NAME
							+" : "+ COUNTRY_CODE);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}

			@Override
			public void onError(PBException exc) {
				System.out.println("torranix get_country onError==="+exc.getMessage());
			}
		});

	
	}

	public RESTClient getClient() {
		return client;
	}

	/**
	 * Replaces the client for all later calls and can be used instead of init.
	 */
	public void setClient(RESTClient client) {
		this.client = client;
	}


}
