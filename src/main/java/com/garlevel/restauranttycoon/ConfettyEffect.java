/*
 * Plays one confetti effect at a fixed point and removes itself from the controller's confetti
 * list once the effect is over, or on the first paint if the effect could not be created.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;

public class ConfettyEffect {
	int x, y;
	Effect confety;

	public ConfettyEffect(int x, int y, RestaurantController resaurantrController) {
		this.x = x;
		this.y = y;
		try {
			confety = resaurantrController.winEffectGrroup.createEffect(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (confety != null) {
			confety.reset();
		}
	}

	public void paintConfetty(Canvas canvas, Paint paint, RestaurantController resaurantrController) {
		if (confety == null) {
			resaurantrController.getConfettyVector().remove(this);
			return;
		}
		confety.paint(canvas, x, y, false, paint);
		// Removal happens after drawing, so the final frame is still shown.
		if (confety.isEffectOver()) {
			resaurantrController.getConfettyVector().remove(this);
		}
	}

}
