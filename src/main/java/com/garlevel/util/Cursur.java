package com.garlevel.util;

/**
 * A point on the map that the SmoothScroller camera follows.
 */
public class Cursur implements CameraLockable {

	private int x;
	private int y;

	public Cursur(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
