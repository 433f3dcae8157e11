/*
 * Abstract game screen hosted by DrawView. Subclasses supply painting, per-frame updates, touch
 * handling and show or hide notifications. The constructor stores a static context so getWidth and
 * getHeight can read the display from anywhere, and getNewInstance returns the canvas from
 * RestaurantCanvas.getInstance.
 */
package com.garlevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.restauranttycoon.RestaurantCanvas;

public abstract class GameCanvas {

	protected DrawView parentView;
	protected static Context context;

	protected GameCanvas(Context context) {
		// Static, so the context of the most recently constructed canvas serves every static size
		// query. Those queries fail before any canvas exists.
		GameCanvas.context = context;
	}

	// /////////////////////////////////////////////////////////////////////////
	// PUBLIC METHODS
	// /////////////////////////////////////////////////////////////////////////
	public void setParent(DrawView parentView) {
		this.parentView = parentView;
	}

	/**
	 * Returns the shorter display side whatever the rotation, and getHeight returns the longer
	 * one. Example: a 1920x1080 display gives width 1080 and height 1920, which treats the screen
	 * as portrait.
	 */
	public static int getWidth() {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		return Math.min(display.getWidth(), display.getHeight());
	}

	public static int getHeight() {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		return Math.max(display.getWidth(), display.getHeight());
	}

	public abstract void paint(Canvas g);

	public abstract void update();

	public abstract void pointerPressed(int x, int y);

	public abstract void pointerReleased(int x, int y);

	public abstract void pointerDragged(int x, int y);

	public void accelorometerListener(int x) {

	}

	public void shutDown() {
		shutDown = true;
	}

	public abstract void showNotify();

	public abstract void hideNotify();

	// /////////////////////////////////////////////////////////////////////////
	// CONCRETE CLASSES
	// /////////////////////////////////////////////////////////////////////////

	public static GameCanvas getNewInstance(Context context) {
		return RestaurantCanvas.getInstance(context);
	}

	/**
	 * A static flag set by shutDown and shared by every canvas; nothing in this class clears it.
	 */
	public static boolean shutDown = false;

	public abstract void updateTouchEvents();

}
