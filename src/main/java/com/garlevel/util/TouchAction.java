package com.garlevel.util;

/**
 * One touch event, pooled by TouchQueueImpl: x and y in view pixels and the masked MotionEvent
 * action.
 */
public class TouchAction {

	private int x;
	private int y;
	private int action;

	public void setParams(int x, int y, int action) {
		this.x = x;
		this.y = y;
		this.action = action;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getAction() {
		return action;
	}
}
