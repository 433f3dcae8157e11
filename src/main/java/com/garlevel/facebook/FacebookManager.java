/*
 * Singleton holding reward state for sharing and liking: a like flag, a share count fbcount capped
 * at 3, and a share-completed flag, all kept in GlobalStorage. doLike goes through FacebookLike,
 * which calls back onFbLikeComplete. doShare launches a chooser and calls onFbShearComplete
 * itself. loadRms restores the three values from the same storage keys the callbacks write to.
 */
package com.garlevel.facebook;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.restauranttycoon.RestaurantCanvas;
import com.garlevel.restauranttycoon.ShopSerialize;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;

public class FacebookManager implements FacebookAction {

	private static FacebookManager instance;

	private boolean isShearCompleted = false;

	private boolean isLikeCompleted = false;

	/**
	 * This is set from the GameActivity instance when the singleton is built.
	 */
	public static Context activityContext;

	String facebookLike = "FacebookLike";
	String facebookshare = "FacebookShare";
	public int fbcount;

	public static int Facebook_Invite_Count = -1;

	public String getFacebookshare() {
		return facebookshare;
	}

	public void setFacebookshare(String facebookshare) {
		this.facebookshare = facebookshare;
	}

	public static FacebookManager getInstance() {
		if (instance == null)
			instance = new FacebookManager();

		return instance;
	}

	private FacebookManager() {
		activityContext = GameActivity.getInstance();
	}

	public boolean isLikeCompleted() {
		return isLikeCompleted;
	}

	public void doLike() {
		// A failed launch is caught and printed; because the like callback runs after
		// startActivity, a throw there returns without crediting the like.
		try {
			FacebookLike.getInstance().doFaceBookLike();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a share of the game's store page and credits the share as soon as it launches. When
	 * offline it shows a message instead.
	 */
	public void doShare() {
		if (GameActivity.apponAds.isOnline()) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/details?id=" + GameActivity.getInstance().getPackageName());
			GameActivity.getInstance().startActivity(Intent.createChooser(share, "Share"));
			onFbShearComplete();
			return;
		}
		GameActivity.DisplayMsg("Check your network settings.");
	}

	/**
	 * 
	 * @return - true: If internet available. - false : If internet not available.
	 */
	public static final boolean checkInternetConnection() {
		// Unlike doShare, this asks ConnectivityManager directly and returns false when the
		// service or its active network info is null.
		ConnectivityManager cm = (ConnectivityManager) GameActivity.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isInternet = true;
		if (cm == null || cm.getActiveNetworkInfo() == null) {
			isInternet = false;
		}

		return isInternet;
	}

	public void setShearCompleted(boolean isShearCompleted) {
		this.isShearCompleted = isShearCompleted;
	}

	public boolean isShearCompleted() {
		return isShearCompleted;
	}

	public int getFbcount() {
		return fbcount;
	}

	public void setFbcount(int fbcount) {
		this.fbcount = fbcount;
	}

	public void setLikeCompleted(boolean isLikeCompleted) {
		this.isLikeCompleted = isLikeCompleted;
	}

	public boolean isAlreadyLiked() {
		return isLikeCompleted;
	}

	@Override
	public void onFbShearComplete() {

		// Every share adds 30 gems, bumps FB_SHARE_COUNT and saves, whatever the fbcount cap below
		// says.
		ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()+30);
		ShopSerialize.setFB_SHARE_COUNT(ShopSerialize.FB_SHARE_COUNT + 1);
		

		RestaurantCanvas.saveRms();
		if (RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController() != null
			&& RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getRewardsContainer() != null) {
			
			// Looks up the child control keyed 4, hides it and leaves it out of the parent's
			// wrap-size calculation, then realigns the container so the rewards layout reflows
			// without it.
			final ScrollableContainer rewardsContainer = (ScrollableContainer) Util
			.findControl(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getRewardsContainer(),
				4);
			if (rewardsContainer != null) {
				rewardsContainer.setVisible(false);
				rewardsContainer.setSkipParentWrapSizeCalc(true);
				
			}

			Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getRewardsContainer());

		}

		// Example: at fbcount 2, a share makes it 3 and sets isShearCompleted; later shares still
		// grant gems but no longer change these stored values.
		if (!isShearCompleted && fbcount < 3) {
			fbcount += 1;
			if (fbcount == 3) {
				isShearCompleted = true;
			}
			GlobalStorage.getInstance().addValue("KS_FACEBOOK_COUNT", fbcount);
			GlobalStorage.getInstance().addValue(facebookshare, isShearCompleted);
		}

	}

	@Override
	public void onFbLikeComplete() {

		// Sets the flag and stores it under the facebookLike key, where loadRms reads it back.
		if (!isAlreadyLiked()) {
			isLikeCompleted = true;
			GlobalStorage.getInstance().addValue(facebookLike, isLikeCompleted);
		}
	}

	public void loadRms() {

		if (GlobalStorage.getInstance().getValue(facebookLike) != null) {
			// The casts expect the Boolean and Integer types written by addValue. The keys come
			// from fields, so setFacebookshare changes where the share flag is stored and read.
			isLikeCompleted = ((Boolean) GlobalStorage.getInstance().getValue(facebookLike)).booleanValue();
		}

		if (GlobalStorage.getInstance().getValue("KS_FACEBOOK_COUNT") != null) {
			fbcount = ((Integer) GlobalStorage.getInstance().getValue("KS_FACEBOOK_COUNT")).intValue();
		}

		if (GlobalStorage.getInstance().getValue(facebookshare) != null) {
			isShearCompleted = ((Boolean) GlobalStorage.getInstance().getValue(facebookshare)).booleanValue();
		}

	}

}
