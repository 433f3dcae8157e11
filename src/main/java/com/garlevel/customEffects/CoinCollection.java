/*
 * Tracks one coin reward as a LineWalker run from a start point to an end point at
 * COIN_UP_MOVE_SPEED, plus an optional CoinColletionEffect burst. Use the reward-amount
 * constructor, then init, then optionally initBlast, then call update and paint each frame. paint
 * draws only the burst; currentX and currentY are tracked but not drawn here. isEffectOver needs
 * the line to be finished and the coin marked collected. update marks it collected only when a
 * burst existed and has finished.
 */
package com.garlevel.customEffects;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.restauranttycoon.Constants;
import com.garlevel.restauranttycoon.RestaurantController;
import com.garlevel.util.LineWalker;

public class CoinCollection {

	LineWalker line = new LineWalker();

	private int initialX;
	private int initialY;

	private int lastX;
	private int lastY;

	private int currentX;
	private int currentY;
	GAnim anim;
	private int rewardAmount;
	private boolean isCoinCollected = false;
	/**
	 * This is static, so every instance shares it; update sets it to true when any collection
	 * finishes, and nothing here resets it.
	 */
	public static boolean isReached;
	CoinColletionEffect blastEffectRef = null;
	private boolean isAdded = false;

	public CoinCollection() {

	}

	public void setIsAdded(boolean isAdded) {
		this.isAdded = isAdded;
	}

	public boolean isadded() {
		return isAdded;
	}

	/**
	 * Only this constructor creates anim; the no-argument one leaves anim null and the reward at
	 * 0.
	 */
	public CoinCollection(int rewardAmount) {
		setRewardAmount(rewardAmount);
		anim = new GAnim(RestaurantController.coinUIEffectTantra, 0);
	}

	public void init(int initialX, int initialY, int lastX, int lastY) {

		this.initialX = initialX;
		this.initialY = initialY;

		this.lastX = lastX;
		this.lastY = lastY;

		setIsCoinCollected(false);

		// The position is read right after init so it holds the walker's start point before the
		// first update.
		line.init(this.initialX, this.initialY, this.lastX, this.lastY);

		currentX = line.getX();
		currentY = line.getY();

	}

	/**
	 * Call this after init, because the burst is placed at the initialX and initialY stored there.
	 */
	public void initBlast(CoinColletionEffect blastEffect) {
		blastEffectRef = blastEffect;
		blastEffect.init(initialX, initialY);
	}

	public void paint(Canvas g, Paint paint) {
		if (blastEffectRef != null) {
			blastEffectRef.paint(g, paint);
		}
	}

	public CoinColletionEffect getBlastEffectRef() {
		return blastEffectRef;
	}

	public void update() {
		if (blastEffectRef != null && !blastEffectRef.isEffectOver()) {
			blastEffectRef.update();
		}

		// The position is read before stepping, so currentX and currentY lag one step behind the
		// walker.
		if (!line.isOver()) {
			currentX = line.getX();
			currentY = line.getY();
			line.update(Constants.COIN_UP_MOVE_SPEED);
		} else {
			currentX = line.getFinalX();
			currentY = line.getFinalY();

		}

		if (line.isOver()) {

			// Since && binds tighter than ||, this means "the burst is finished, or there is no
			// burst". With no burst, isReached becomes true but isCoinCollected stays false.
			if (blastEffectRef != null && blastEffectRef.isEffectOver() || blastEffectRef == null) {
				if (blastEffectRef != null) {
					setIsCoinCollected(true);
					isReached = true;

				}

				// Dropping the reference stops paint from drawing the burst and sends later
				// updates down the null branch.
				blastEffectRef = null;
				isReached = true;

			}
		}

	}

	public boolean isEffectOver() {
		return (line.isOver() && isCoinCollected == true);
	}

	public int getRewardAmount() {
		return rewardAmount;
	}

	public void setRewardAmount(int rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	public boolean isCoinCollected() {
		return isCoinCollected;
	}

	public void setIsCoinCollected(boolean isCoinCollected) {
		this.isCoinCollected = isCoinCollected;
	}

}
