/*
 * Draws a box from nine images into a rectangle; Control.paintBackground calls paint with the
 * control's whole bounds. paint takes the border sizes from the corner images, shrinks them when
 * they would overlap, then draws the centre (or the fill colour), the stretched edges and the
 * corners. paintCorners draws only the corners at their own size. A missing image counts as size
 * zero and is skipped.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A box drawn from nine images: the four corners at their own size, the four edges stretched
 * between them and the centre stretched over the rest. The colour fills the centre where no centre
 * image is given.
 */
public class NinePatchPNGBox {

	private final Bitmap topLeft, top, topRight, left, centre, right, bottomLeft, bottom, bottomRight;
	private final int fillColor;

	public NinePatchPNGBox(Bitmap topLeft, Bitmap top, Bitmap topRight, int fillColor, Bitmap left, Bitmap centre,
			Bitmap right, Bitmap bottomLeft, Bitmap bottom, Bitmap bottomRight) {
		this.topLeft = topLeft;
		this.top = top;
		this.topRight = topRight;
		this.fillColor = fillColor;
		this.left = left;
		this.centre = centre;
		this.right = right;
		this.bottomLeft = bottomLeft;
		this.bottom = bottom;
		this.bottomRight = bottomRight;
	}

	void paint(Canvas canvas, int x, int y, int w, int h) {
		// Only topLeft, topRight and bottomLeft set the borders; the other edges and corners are
		// stretched to these sizes.
		int l = width(topLeft);
		int r = width(topRight);
		int t = height(topLeft);
		int b = height(bottomLeft);
		// Borders wider than the box split it in half: corners 30 and 30 wide in a 51-pixel box
		// give l = 25, r = 26 and midW = 0.
		if (l + r > w) {
			l = w >> 1;
			r = w - l;
		}
		if (t + b > h) {
			t = h >> 1;
			b = h - t;
		}
		int midW = w - l - r;
		int midH = h - t - b;
		if (centre != null) {
			draw(canvas, centre, x + l, y + t, midW, midH);
		} else {
			Control.FRAME_PAINT.setStyle(Paint.Style.FILL);
			Control.FRAME_PAINT.setColor(fillColor);
			canvas.drawRect(x + l, y + t, x + l + midW, y + t + midH, Control.FRAME_PAINT);
		}
		draw(canvas, top, x + l, y, midW, t);
		draw(canvas, bottom, x + l, y + h - b, midW, b);
		draw(canvas, left, x, y + t, l, midH);
		draw(canvas, right, x + w - r, y + t, r, midH);
		// Corners are drawn last so they cover the ends of the edges.
		draw(canvas, topLeft, x, y, l, t);
		draw(canvas, topRight, x + w - r, y, r, t);
		draw(canvas, bottomLeft, x, y + h - b, l, b);
		draw(canvas, bottomRight, x + w - r, y + h - b, r, b);
	}

	/** Only the four corner images, at the corners of the rectangle. */
	void paintCorners(Canvas canvas, int x, int y, int w, int h) {
		draw(canvas, topLeft, x, y, width(topLeft), height(topLeft));
		draw(canvas, topRight, x + w - width(topRight), y, width(topRight), height(topRight));
		draw(canvas, bottomLeft, x, y + h - height(bottomLeft), width(bottomLeft), height(bottomLeft));
		draw(canvas, bottomRight, x + w - width(bottomRight), y + h - height(bottomRight), width(bottomRight),
				height(bottomRight));
	}

	private static void draw(Canvas canvas, Bitmap image, int x, int y, int w, int h) {
		if (image != null) {
			Control.drawImage(canvas, image, x, y, w, h);
		}
	}

	/**
	 * A null image yields 0, so a missing corner leaves no border on that side.
	 */
	private static int width(Bitmap image) {
		return image == null ? 0 : image.getWidth();
	}

	private static int height(Bitmap image) {
		return image == null ? 0 : image.getHeight();
	}
}
