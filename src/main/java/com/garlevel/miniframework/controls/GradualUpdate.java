package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * Shows how many steps of an upgrade are done: its icon once per step, side by side.
 */
public class GradualUpdate extends Control {

	private int currentUpgrade;

	public void setCurrentUpgrade(int currentUpgrade) {
		this.currentUpgrade = currentUpgrade;
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		if (icon == null) {
			return;
		}
		int size = getHeight() - (padding << 1);
		for (int i = 0; i < currentUpgrade; i++) {
			ImageControl.drawFitted(canvas, icon, padding + i * size, padding, size, size);
		}
	}
}
