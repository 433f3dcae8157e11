/*
 * Loading screen control: draws the loading image, then a tinted copy clipped to a bottom strip
 * whose height grows with counter relative to maxLoadingCounter. The caller sets the maximum once,
 * then updates counter as loading proceeds. Pointer events are ignored.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;

public class LoadingControl extends CustomControl {


	/**
	 * Shared paint whose multiply colour filter produces the tinted copy.
	 */
	public static Paint paintBlueTint;
	static {
		paintBlueTint = new Paint((0xffcabbbe));
		PorterDuffColorFilter finalfilter2 = new PorterDuffColorFilter((0xffcabbbe), PorterDuff.Mode.MULTIPLY);
		paintBlueTint.setColorFilter(finalfilter2);
		
	}
	int maxLoadingCounter;
	int counter;
	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public int getClassCode() {
		return -1;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		paint.reset();
		// Despite its name, this is a pixel height: counter*height/max. For example, counter 3,
		// max 10 and height 500 give 150, so rows 350 to 500 are tinted. maxLoadingCounter must be
		// nonzero before painting, or the integer division throws.
		int percentage = (counter * getPreferredHeight()) / maxLoadingCounter;
		GraphicsUtil.drawBitmap(g, Constants.LOADING_IMAGE.getImage(), 0, 0, 0, paint);
		
		// tinted copy revealed from the bottom up as loading progresses
		g.save();
		g.clipRect(0,(getPreferredHeight()-(percentage)),getPreferredWidth(),(getPreferredHeight()-(percentage)+(percentage)));
		GraphicsUtil.drawBitmapWithTint(g, Constants.LOADING_IMAGE.getImage(), 0, 0, 0, paintBlueTint);
		g.restore();
	}

	public void setMaxLoadingCounter(int maxLoadingCounter) {
		this.maxLoadingCounter = maxLoadingCounter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	@Override
	public int getPreferredHeight() {
		return Constants.LOADING_IMAGE.getHeight();

	}

	@Override
	public int getPreferredWidth() {
		return Constants.LOADING_IMAGE.getWidth();
	}

}
