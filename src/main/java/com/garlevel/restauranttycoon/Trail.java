/*
 * Shows a short-lived grey dot centred on a fixed point. Each updateTrail call advances its
 * counter, and once the counter passes maxCounter the dot removes itself from the controller's
 * trailVector.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.Util;

public class Trail {

	int x;
	int y;
	int counter = 0;
	int maxCounter = 5;
	
	int radius = Util.getScaleValue(12, Constants.xSCALE);
	
	

	public Trail( int x, int y) {
		this.x = x;
		this.y = y;

	}
	public int getRadius() {
		return radius;
	}



	public void setRadius(int radius) {
		
		this.radius = radius;
	}
	public void paintTrail(Canvas canvas, Paint paint){
		paint.setColor(0x66666666);
		paint.setStyle(Paint.Style.FILL);
		GraphicsUtil.fillArc(canvas, x - (radius >> 1), y - (radius >> 1),
				radius, radius, 0, 360, paint);
	}

	public void updateTrail(RestaurantController restaurantController) {
		counter++;
		// With maxCounter at 5, removal happens on the sixth call, when counter reaches 6.
		if(counter>maxCounter){
			restaurantController.trailVector.remove(this);
			
		}
		
	}

}
