package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Plays one animation of a GTantra. There is no separate update: each render draws the current
 * step and then advances one render's worth.
 */
public class GAnim {

	private final GTantra tantra;
	private final int animId;
	private int step;
	private int rendersInStep;
	private boolean animationOver;

	public GAnim(GTantra tantra, int animId) {
		this.tantra = tantra;
		this.animId = animId;
	}

	/**
	 * With loop true the animation starts over after its last step. With loop false it stops on
	 * its last step, which keeps being drawn, and isAnimationOver turns true.
	 */
	public void render(Canvas canvas, int x, int y, int flag, boolean loop, Paint paint) {
		int[] frames = tantra.animFrames[animId];
		tantra.DrawFrame(canvas, frames[step], x, y, flag, paint);

		if (animationOver) {
			return;
		}
		rendersInStep++;
		if (rendersInStep >= tantra.animDurations[animId][step]) {
			rendersInStep = 0;
			if (step + 1 < frames.length) {
				step++;
			} else if (loop) {
				step = 0;
			} else {
				animationOver = true;
			}
		}
	}

	public boolean isAnimationOver() {
		return animationOver;
	}

	public int getAnimId() {
		return animId;
	}

	/** The sheet frame index of the current step. */
	public int getCurrentFrame() {
		return tantra.animFrames[animId][step];
	}

	public int getCurrentFrameWidth() {
		return tantra.getFrameWidth(getCurrentFrame());
	}

	public int getCurrentFrameHeight() {
		return tantra.getFrameHeight(getCurrentFrame());
	}
}
