package com.garlevel.effectengine;

/**
 * A point thrown from a start point so that it rises a given height, at an angle in degrees (90
 * straight up, less than 90 to the right, more to the left), under constant gravity. Each update
 * is one step; the update speed is how many pixels the rise takes per step on average, so the
 * top is reached after height / speed steps.
 */
public class ProjectileMotion {

	private int startX;
	private int startY;
	private int height;
	private float slope;
	private int updateSpeed = 1;
	private int step;
	private int x;
	private int y;

	public ProjectileMotion() {
	}

	public void initFromHeight(int x, int y, int height, int angle) {
		startX = x;
		startY = y;
		this.height = height;
		double radians = Math.toRadians(angle);
		slope = (float) (Math.cos(radians) / Math.sin(radians));
		step = 0;
		this.x = x;
		this.y = y;
	}

	public void setUpdateSpeed(int speed) {
		updateSpeed = speed;
	}

	/** Moves one step along the path. */
	public void update() {
		step++;
		float stepsToTop = stepsToTop();
		// Rising speed 2h/T at the start, slowing by g = 2h/T^2 each step: at step T the point is
		// h above the start and at rest vertically.
		float rise = 2f * height * step / stepsToTop - height * step * step / (stepsToTop * stepsToTop);
		float across = slope * 2f * height * step / stepsToTop;
		x = startX + Math.round(across);
		y = startY - Math.round(rise);
	}

	private float stepsToTop() {
		return Math.max(1f, height / (float) updateSpeed);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/** True once the point has reached the top of its path. */
	public boolean isOnHalf() {
		return step >= stepsToTop();
	}
}
