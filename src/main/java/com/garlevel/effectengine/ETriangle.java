package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;

/** A triangle shape of an effect, pointing down: the top edge is its base. */
class ETriangle extends EShape {

	ETriangle(int id, int color, int[][] keys) {
		super(id, color, keys);
	}

	@Override
	void fill(Canvas canvas, int left, int top, int w, int h, Paint paint) {
		GraphicsUtil.fillTriangle(canvas, paint, left, top, left + w, top, left + (w >> 1), top + h);
	}
}
