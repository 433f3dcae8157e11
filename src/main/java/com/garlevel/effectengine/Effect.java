package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * An effect of an EffectGroup: solid shapes moving over time frames 0 to its last one. There is
 * no separate update: each paint draws the current time frame and then moves on to the next.
 */
public class Effect {

	final EShape[] shapes;
	/** The last time frame. */
	final int length;

	private int timeFrame;
	private boolean effectOver;
	private EffectListener listener;
	private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	Effect(EShape[] shapes, int length) {
		this.shapes = shapes;
		this.length = length;
	}

	/**
	 * Draws the effect centred at x, y; the Paint's alpha fades it. With loop true it starts over
	 * after its last time frame. With loop false it stays on its last time frame: the paint that
	 * reaches it marks the effect over and calls the listener's effectOver, once. The Paint is left
	 * opaque: callers fade an effect (a walker's shadow) and then draw sprites with the same Paint.
	 */
	public void paint(Canvas canvas, int x, int y, boolean loop, Paint paint) {
		float scale = Util.getScale();
		int alpha = paint.getAlpha();
		for (int i = 0; i < shapes.length; i++) {
			shapes[i].paint(canvas, x, y, timeFrame, scale, alpha, shapePaint);
		}
		paint.setAlpha(255);

		if (timeFrame < length || loop) {
			timeFrame = timeFrame < length ? timeFrame + 1 : 0;
			if (listener != null) {
				listener.effectTimeFrameChanged(timeFrame);
			}
		} else if (!effectOver) {
			effectOver = true;
			if (listener != null) {
				listener.effectOver(this);
			}
		}
	}

	public boolean isEffectOver() {
		return effectOver;
	}

	/** Back to time frame 0, not over. */
	public void reset() {
		timeFrame = 0;
		effectOver = false;
	}

	public void setListener(EffectListener listener) {
		this.listener = listener;
	}
}
