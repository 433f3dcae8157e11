package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * An icon, centred in the control and made smaller when it does not fit. A second icon, when the
 * layout gives one, is shown while the control is pressed.
 */
public class ImageControl extends Control {

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	@Override
	protected int contentWidth(int maxWidth) {
		return icon == null ? 0 : Math.min(icon.getWidth(), maxWidth);
	}

	@Override
	protected int contentHeight(int width) {
		if (icon == null) {
			return 0;
		}
		return icon.getWidth() <= width ? icon.getHeight() : icon.getHeight() * width / icon.getWidth();
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		Bitmap image = isHighlighted() && selectionIcon != null ? selectionIcon : icon;
		if (image != null) {
			drawFitted(canvas, image, padding, padding, getWidth() - (padding << 1), getHeight() - (padding << 1));
		}
	}

	/** Draws the image centred in the box, scaled down (keeping its shape) when it is larger. */
	static void drawFitted(Canvas canvas, Bitmap image, int left, int top, int w, int h) {
		int iw = image.getWidth();
		int ih = image.getHeight();
		if (iw > w || ih > h) {
			if (iw * h > ih * w) {
				ih = ih * w / iw;
				iw = w;
			} else {
				iw = iw * h / ih;
				ih = h;
			}
		}
		drawImage(canvas, image, left + ((w - iw) >> 1), top + ((h - ih) >> 1), iw, ih);
	}
}
