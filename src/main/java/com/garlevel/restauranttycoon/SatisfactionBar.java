package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.GameActivity;

public class SatisfactionBar extends CustomControl {

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas c, Paint p) {
		// Reset clears any style left on the shared Paint by earlier controls before the fills.
		p.reset();
		p.setColor(0xffcccccc);
		GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING,Constants.HUD_POPULARITY_Y_PADDING, Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, c, p);
		
		// Multiplying before dividing keeps integer precision: a rating of 45 on a 200-pixel track
		// gives 9000 / 100 = 90 pixels.
		int width=RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getLevelRating()* Constants.HUD_POPULARITY_WIDTH/100;
		p.setColor(0xff00ff00);
		GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING, Constants.HUD_POPULARITY_Y_PADDING, width, Constants.HUD_POPULARITY_HEIGHT, c, p);
		
		
		// Drawn last so the bitmap frames the gray and green fills.
		GraphicsUtil.drawBitmap(c, Constants.INGAME_POPULARITY_BAR.getImage(), 0, 0, 0, p);
	}

	@Override
	public int getPreferredHeight() {
		return Constants.INGAME_POPULARITY_BAR.getHeight();
	}

	@Override
	public int getPreferredWidth() {
		return Constants.INGAME_POPULARITY_BAR.getWidth();
	}
	@Override
	public void callpointerPressed(int x, int y) {

	}
	@Override
	public void callpointerRealease(int x, int y) {

	}

}
