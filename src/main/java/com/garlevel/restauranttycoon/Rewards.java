/*
 * Draws one daily-reward card: the card bitmap first, then an optional spinning ring of
 * translucent triangles over it, then two centered text lines chosen by the control id (23 to 28).
 * The ring moves 10 degrees on every paint call in which showEffect is true, so its speed follows
 * the repaint rate. Preferred size is the card bitmap's size, and the card ignores touches.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.Util;

public class Rewards extends CustomControl {

	/**
	 * Scaled padding used both for the effect centre and for the vertical spacing of the two text
	 * lines.
	 */
	public static int PADDING = Util.getScaleValue(37, Constants.xSCALE);
	boolean showEffect = false;
	/**
	 * Phase in degrees for the ring, advanced by 10 before each effect draw and wrapped at 360, so
	 * it runs 0, 10, ..., 350: one full turn every 36 effect frames.
	 */
	int rotatingAngle = 10;
	/**
	 * With 6 triangles, 360 / 6 puts their leading edges 60 degrees apart.
	 */
	int tringlesCount = 6;
	/**
	 * Both radii are half the card width, so the ring is a circle that reaches the card's left and
	 * right edges when centred horizontally.
	 */
	int RADIUS1 = Constants.DAILY_CARD.getWidth() >> 1;
	int RADIUS2 = Constants.DAILY_CARD.getWidth() >> 1;
	/**
	 * Added straight to the angle, so it is the angular width of each triangle in the same degree
	 * units.
	 */
	int tringleWidth = Util.getScaleValue(31, Constants.xSCALE);

	public boolean isShowEffect() {
		return showEffect;
	}

	public void setShowEffect(boolean showEffect) {
		this.showEffect = showEffect;
	}

	@Override
	public void paint(Canvas c, Paint p) {
		Constants.gfont.setColor(0);
		// The bitmap goes down first so the effect and the text paint on top of it.
		GraphicsUtil.drawBitmap(c, Constants.DAILY_CARD.getImage(), 0, 0, 0, p);

		if (showEffect) {
			// The centre is half the card width across; vertically it is half the card height,
			// raised by half of PADDING and lowered by one font height.
			paintTringLeEffect(c, p, Constants.DAILY_CARD.getWidth() >> 1,
					(Constants.DAILY_CARD.getHeight() >> 1) - (PADDING >> 1)
							+ Constants.gfont.getFontHeight());
		}
		// First line sits half of PADDING plus one font height down; the second is reset to
		// PADDING plus two font heights, so the lines are about PADDING/2 plus one font height
		// apart.
		int heightOfText = (PADDING >> 1) + Constants.gfont.getFontHeight();
		// Ids outside 23 to 28 draw no text, only the card and the effect.
		switch (getId()) {

		case 23: {

			Constants.gfont.drawString(c, "10"+ "`", getWidth()>>1, heightOfText, 272, p);
			heightOfText = PADDING + (Constants.gfont.getFontHeight() << 1);
			// Second line is text 217 followed by the card's index.
			Constants.gfont.drawString(c, RestaurantCanvas.getTextWithId(217) + " 1",getWidth()>>1, heightOfText,272, p);
			break;
		}
		case 24: {
			Constants.gfont.drawString(c, "50" + "`", getWidth()>>1, heightOfText, 272, p);
			heightOfText = PADDING + (Constants.gfont.getFontHeight() << 1);
			Constants.gfont.drawString(c,	RestaurantCanvas.getTextWithId(217) + " 2",getWidth()>>1, heightOfText, 272, p);
			break;

		}
		case 25: {
			Constants.gfont.drawString(c, "80" + "`", getWidth()>>1, heightOfText, 272, p);

			heightOfText = PADDING + (Constants.gfont.getFontHeight() << 1);
			Constants.gfont.drawString(c,
					RestaurantCanvas.getTextWithId(217) + " 3", getWidth()>>1,
					heightOfText, 272, p);
			break;
		}
		case 26: {
			Constants.gfont.drawString(c, "100" + "`", getWidth()>>1, heightOfText,
					272, p);
			heightOfText = PADDING + (Constants.gfont.getFontHeight() << 1);
			Constants.gfont.drawString(c,
					RestaurantCanvas.getTextWithId(217) + " 4",getWidth()>>1, heightOfText,
					272, p);
			break;
		}
		case 27: {
			Constants.gfont.drawString(c, "250" + "`",getWidth()>>1, heightOfText, 272, p);

			heightOfText = PADDING + (Constants.gfont.getFontHeight() << 1);
			Constants.gfont.drawString(c,
					RestaurantCanvas.getTextWithId(217) + " 5",getWidth()>>1,	heightOfText, 272, p);
			break;
		}
		// Id 28 pairs the amount 20 with the "5+" label, the same string getPreferredWidth
		// measures.
		case 28: {
			Constants.gfont.drawString(c, "20" + "`",getWidth()>>1, heightOfText, 272, p);

			heightOfText = PADDING + (Constants.gfont.getFontHeight() << 1);
			Constants.gfont.drawString(c,
					RestaurantCanvas.getTextWithId(217) + " 5+",	getWidth()>>1, heightOfText, 272, p);
			break;
		}

		}

	}

	public void paintTringLeEffect(Canvas c, Paint p, int x, int y) {
		// The step comes before drawing, so the first effect frame uses 20, not 10.
		rotatingAngle += 10;
		int angle1, x1, y1, x2, y2;
		if (rotatingAngle >= 360) {
			rotatingAngle = 0;
		}

		angle1 = 360 / tringlesCount;
		int angle = rotatingAngle;
		for (int i = 0; i < tringlesCount; i++) {

			// The offset is added before the first triangle, so triangle i starts at rotatingAngle
			// + (i+1)*60; at phase 20 that gives 80, 140, ..., 380.
			angle += angle1;
			// The shift by 14 divides the radius times the cos/sin value by 16384, turning it back
			// into a pixel offset; a value of 16384 with radius 100 gives 100.
			x1 = (RADIUS1 * ProjectileMotion.cos(angle) >> 14);

			y1 = (RADIUS2 * ProjectileMotion.sin(angle) >> 14);

			x2 = (RADIUS1 * ProjectileMotion.cos(angle + tringleWidth) >> 14);

			y2 = (RADIUS2 * ProjectileMotion.sin(angle + tringleWidth) >> 14);

			p.setColor(0xaaeeda77);
			// Each triangle has its apex at the centre and its other two corners on the circle,
			// tringleWidth degrees apart.
			GraphicsUtil.fillTriangle(c, p, x, y, x1 + x, y1 + y, x2 + x, y2
					+ y);

		}
	}

	@Override
	public int getPreferredHeight() {

		int height2 = Constants.gfont.getFontHeight();
		height2 = Constants.gfont.getFontHeight();
		// The result is always the card bitmap height; the font height is not used.
		return Constants.DAILY_CARD.getHeight();
	}

	@Override
	public int getPreferredWidth() {
		Constants.gfont.getStringWidth(RestaurantCanvas
				.getTextWithId(217) + " 5+");
		// The width is always the card width, whatever the measured text width.
		return Constants.DAILY_CARD.getWidth();
	}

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

}
