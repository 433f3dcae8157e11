/*
 * Oval effect shape: EShape.paint works out the box and alpha for the time frame, and fill sweeps
 * an arc from 0 through 360 degrees.
 */
package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;

/** An oval shape of an effect. */
class EOval extends EShape {

	EOval(int id, int color, int[][] keys) {
		super(id, color, keys);
	}

	@Override
	void fill(Canvas canvas, int left, int top, int w, int h, Paint paint) {
		GraphicsUtil.fillArc(canvas, left, top, w, h, 0, 360, paint);
	}
}
