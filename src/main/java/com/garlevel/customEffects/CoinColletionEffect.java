/*
 * Spawns a small fan of CoinAnimWalker coins from one point and retires each one after it has been
 * drawn at the final spot. init places the first coin. update adds one more coin per call while
 * coinGenerateTimer is below 2, then steps unfinished coins and removes those already drawn at the
 * destination. paint draws finished coins at the final position, plays sound 13 and flags them, so
 * a coin is removed on the update after that paint. A fresh instance yields three coins, and the
 * effect is over once the vector is empty.
 */
package com.garlevel.customEffects;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.restauranttycoon.Constants;
import com.garlevel.restauranttycoon.RestaurantController;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class CoinColletionEffect {

	int initX;
	int initY;

	private static int LINE_WALER_SPEED = Util.getScaleValue( 30, Constants.ySCALE);
	private static int PARABOLIC_PATH_SPEED = Util.getScaleValue( 25, Constants.ySCALE);
	static int counter = 0;

	int coinGenerateTimer = 0;
	int coinCounts, coinGenerateTime;

	Vector<CoinAnimWalker> coinVector = new Vector<CoinAnimWalker>();

	/**
	 * These are the launch angles; angleCounter moves through them by 1 or 2.
	 */
	private int[] angle = { 65, 75, 85, 95, 105, 115 };

	static int angleCounter;

	public void init(int initX, int initY) {

		this.initX = initX;
		this.initY = initY;

		coinGenerateTime = 2;
		// These statics are shared, so a new effect's init restarts the angle sequence for any
		// effect still running.
		counter = 0;
		angleCounter = 0;
		CoinAnimWalker coinAnimWalker = new CoinAnimWalker();
		coinAnimWalker.init(this.initX, this.initY, angle[angleCounter], RestaurantController.coinUIEffectTantra, PARABOLIC_PATH_SPEED, LINE_WALER_SPEED);
		angleCounter += 2;
		coinVector.add(coinAnimWalker);

	}

	public Vector<CoinAnimWalker> getCoinVector() {
		return coinVector;
	}

	public void paint(Canvas g, Paint paint) {

		for (int i = 0; i < coinVector.size(); i++) {

			CoinAnimWalker coinAnimWalker = coinVector.elementAt(i);

			if (coinAnimWalker.isEffectComplete() == true) {
				SoundManager.getInstance().playSound(13);
				coinAnimWalker.paintFinal(g, paint);
				coinAnimWalker.setLastPainted(true);
			} else {
				coinAnimWalker.paint(g, paint);
			}

		}

	}

	public void update() {

		if (coinGenerateTimer < coinGenerateTime) {
			coinGenerateTimer++;

			// counter alternates between 0 and 1: |0-1| is 1 and |1-1| is 0.
			counter = Math.abs(counter - 1);

			CoinAnimWalker coinAnimWalker = new CoinAnimWalker();
			if (angleCounter >= angle.length) {
				angleCounter = 0;
			}
			// Each coin already present lowers the arc speed by 2 and raises the line speed by 2.
			// Trace for a fresh instance: init uses 65; the first update takes angle[2], which is
			// 85, then adds 1; the second update takes angle[3], which is 95.
			coinAnimWalker.init(initX, initY, angle[angleCounter], RestaurantController.coinUIEffectTantra, Math.abs(PARABOLIC_PATH_SPEED - coinVector.size() * 2), Math.abs(LINE_WALER_SPEED + (coinVector.size() * 2)));

			if (counter == 0) {
				angleCounter += 2;
			} else {
				angleCounter += 1;
			}

			coinVector.add(coinAnimWalker);
		}

		// Iterating backwards lets removeElementAt run without skipping the next coin.
		for (int i = coinVector.size() - 1; i >= 0; i--) {
			CoinAnimWalker coinAnimWalker = coinVector.elementAt(i);

			// Coins already drawn at the destination are not stepped again.
			if (coinAnimWalker.isLastPainted() == false) {
				coinAnimWalker.update();
			}

			if (coinAnimWalker.isEffectComplete() == true && coinAnimWalker.isLastPainted()) {
				coinVector.removeElementAt(i);
			}
		}
	}

	public boolean isEffectOver() {
		return coinVector.isEmpty();
	}

}
