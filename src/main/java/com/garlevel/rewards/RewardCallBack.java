package com.garlevel.rewards;

/**
 * Answers of RewardEngine.checkReward, called from its worker thread.
 */
public interface RewardCallBack {

	/**
	 * A daily reward is due; day is the count of days in a row.
	 */
	public void showReward(int day);

	/**
	 * No reward is due, or the check failed.
	 */
	public void nothingRetured();
}
