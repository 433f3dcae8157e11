/*
 * Rectangle effect shape: EShape.paint works out the box and alpha for the time frame, and fill
 * paints that whole box.
 */
package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;

/** A rectangle shape of an effect. */
public class ERect extends EShape {

	ERect(int id, int color, int[][] keys) {
		super(id, color, keys);
	}

	@Override
	void fill(Canvas canvas, int left, int top, int w, int h, Paint paint) {
		// fillRect takes the box first, then the canvas and paint.
		GraphicsUtil.fillRect(left, top, w, h, canvas, paint);
	}
}
