/*
 * Draws an experience bar from the restaurant rating: a dark background rectangle, a light fill
 * sized by the rating modulo 50, the RATING_BAR bitmap on top, and the level number, which is the
 * rating divided by 50. Pointer callbacks do nothing, and the preferred size is taken from the
 * RATING_BAR image.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.GameActivity;

public class XpBarControl extends CustomControl {

	@Override
	public void paint(Canvas c, Paint p) {
		p.reset();
		p.setColor(0xff1E2B38);
		GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING,
				Constants.HUD_POPULARITY_Y_PADDING,
				Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, c, p);
		
		// The rating is fetched twice, once for the remainder and once for the quotient; a rating
		// of 137 gives xp 37 and level 2.
		int xp = RestaurantCanvas.getInstance(GameActivity.getInstance())
				.getResaurantrController().getRestaurantRating()%50;
		int level = RestaurantCanvas.getInstance(GameActivity.getInstance())
				.getResaurantrController().getRestaurantRating()/50;
		// Multiplying before dividing keeps integer precision: with xp 37 and a bar width of 200,
		// the fill is 7400 / 50 = 148 pixels, while 37 / 50 would truncate to 0.
		int xpGetWidth = (xp*Constants.HUD_POPULARITY_WIDTH)/50;
		p.setColor(0xff93D8FF);
		GraphicsUtil.fillRect(Constants.HUD_POPULARITY_X_PADDING,
				Constants.HUD_POPULARITY_Y_PADDING,xpGetWidth,
				Constants.HUD_POPULARITY_HEIGHT, c, p);
		
		GraphicsUtil.drawBitmap(c, Constants.RATING_BAR.getImage(), 0, 0, 0, p);
		
		Constants.LEVEL_FONT.drawString(c, ""+level, Constants.XP_LEVEL_X, Constants.XP_LEVEL_Y, 272, p);
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return Constants.RATING_BAR.getHeight();
	}

	@Override
	public int getPreferredWidth() {
		return Constants.RATING_BAR.getWidth();
	}

}
