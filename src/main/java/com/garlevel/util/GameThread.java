package com.garlevel.util;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.garlevel.restauranttycoon.Constants;

/**
 * The game loop of a DrawView: every Constants.TIME_OUT ms it hands queued touches to the game
 * canvas and draws a frame on the surface, until setRunning(false).
 */
public class GameThread extends Thread {

	/**
	 * True while a game loop is drawing frames. Touches and the back key are ignored otherwise.
	 */
	public static volatile boolean threadStatusRunning;

	/**
	 * The loop started last. An older loop that is still ending leaves threadStatusRunning alone.
	 */
	private static GameThread current;

	private final SurfaceHolder holder;
	private final DrawView view;
	private volatile boolean running;

	public GameThread(SurfaceHolder holder, DrawView view) {
		this.holder = holder;
		this.view = view;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	public boolean checkRunning() {
		return running;
	}

	@Override
	public void run() {
		synchronized (GameThread.class) {
			current = this;
			threadStatusRunning = true;
		}
		while (running) {
			long start = System.currentTimeMillis();
			Canvas canvas = null;
			try {
				// Without a surface to draw on, the frame is skipped.
				canvas = holder.lockCanvas();
				if (canvas != null) {
					synchronized (holder) {
						view.getCanvas().updateTouchEvents();
						view.getCanvas().update();
						view.customDraw(canvas);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (canvas != null) {
					try {
						holder.unlockCanvasAndPost(canvas);
					} catch (Exception e) {
						// the surface went away during the frame
					}
				}
			}
			long sleep = Constants.TIME_OUT - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(Math.max(1, sleep));
			} catch (InterruptedException e) {
				break;
			}
		}
		synchronized (GameThread.class) {
			if (current == this) {
				threadStatusRunning = false;
			}
		}
	}
}
