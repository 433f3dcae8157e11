package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * One solid shape of an effect, moving through its key frames. Each key frame gives a time
 * frame, the shape's centre (relative to the effect's centre), its size and its alpha (0-255);
 * between two key frames everything goes linearly. The shape shows only from its first key frame
 * to its last.
 */
public abstract class EShape {

	final int id;
	private final int color;
	/** Per key frame: time frame, x, y, w, h, alpha. */
	private final int[][] keys;

	EShape(int id, int color, int[][] keys) {
		this.id = id;
		this.color = color;
		this.keys = keys;
	}

	/** Fills the shape into the box left, top, w, h with the paint's colour. */
	abstract void fill(Canvas canvas, int left, int top, int w, int h, Paint paint);

	/**
	 * Draws the shape as it is at the time frame, around the effect centre cx, cy. Positions and
	 * sizes are multiplied by scale; alpha (0-255) fades the whole effect.
	 */
	void paint(Canvas canvas, int cx, int cy, int time, float scale, int alpha, Paint paint) {
		if (time < keys[0][0] || time > keys[keys.length - 1][0]) {
			return;
		}
		int k = 0;
		while (k < keys.length - 1 && keys[k + 1][0] <= time) {
			k++;
		}
		int[] from = keys[k];
		int[] to = k + 1 < keys.length ? keys[k + 1] : from;
		float f = to[0] == from[0] ? 0f : (time - from[0]) / (float) (to[0] - from[0]);

		int w = Math.round(between(from[3], to[3], f) * scale);
		int h = Math.round(between(from[4], to[4], f) * scale);
		int left = cx + Math.round(between(from[1], to[1], f) * scale) - (w >> 1);
		int top = cy + Math.round(between(from[2], to[2], f) * scale) - (h >> 1);
		int shapeAlpha = Math.round(between(from[5], to[5], f));

		paint.setColor(color);
		paint.setAlpha(Color.alpha(color) * shapeAlpha / 255 * alpha / 255);
		fill(canvas, left, top, w, h, paint);
	}

	private static float between(int a, int b, float f) {
		return a + (b - a) * f;
	}
}
