package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * A control drawn by game code. The layout file names the class; the loader builds it with its
 * (int id) constructor, or its no-argument one, or a one-argument one given null. paint gets the
 * canvas moved to the control's top-left; callpointerPressed/callpointerRealease get the point
 * relative to that corner, pointerPressed/pointerReleased the point in the parent's space (the
 * space of getX/getY).
 */
public abstract class CustomControl extends Control {

	public CustomControl() {
	}

	public CustomControl(int id) {
		this.id = id;
	}

	@Override
	public abstract void paint(Canvas canvas, Paint paint);

	public abstract void callpointerPressed(int x, int y);

	public abstract void callpointerRealease(int x, int y);

	public abstract int getClassCode();

	public abstract int getPreferredWidth();

	public abstract int getPreferredHeight();

	public boolean keyPressed(int keyCode, int gameAction) {
		return false;
	}

	public boolean keyReleased(int keyCode, int gameAction) {
		return false;
	}

	@Override
	public boolean pointerPressed(int x, int y) {
		boolean taken = super.pointerPressed(x, y);
		if (taken) {
			callpointerPressed(x - getX(), y - getY());
		}
		return taken;
	}

	@Override
	public boolean pointerReleased(int x, int y) {
		callpointerRealease(x - getX(), y - getY());
		return super.pointerReleased(x, y);
	}

	@Override
	protected int contentWidth(int maxWidth) {
		return getPreferredWidth();
	}

	@Override
	protected int contentHeight(int width) {
		return getPreferredHeight();
	}

	@Override
	protected void paintInParent(Canvas canvas, Paint paint) {
		paintBackground(canvas, paint);
		paint(canvas, paint);
		paintForeground(canvas, paint);
	}
}
