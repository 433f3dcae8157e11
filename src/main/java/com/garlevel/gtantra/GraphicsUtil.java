package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Static drawing helpers in the J2ME argument order the game was written in: x, y, w, h first,
 * then Canvas and Paint. Shapes take the Paint's colour; the Paint's style is set for the call and
 * put back afterwards, so the caller's Paint is left as it was given.
 *
 * <p>Bitmap anchors are bit sets: 0 puts x, y at the top-left, HCENTER (16) makes x the horizontal
 * centre and VCENTER (64) makes y the vertical centre; LEFT (1) and TOP (4) are the defaults.
 */
public class GraphicsUtil {

	private static final int HCENTER = 16;
	private static final int VCENTER = 64;

	/** Radius of the corners of fillRoundRect and drawRoundRect when none is given. */
	private static final int ROUND_RADIUS = 12;
	/** Radius of the corners of the speech-bubble boxes. */
	private static final int POP_UP_RADIUS = 20;
	/** How dark the tutorial spotlight makes everything outside its rect. */
	private static final int SPOTLIGHT_SHADE = 0xAA000000;

	private static final RectF rectF = new RectF();
	private static final Path path = new Path();
	private static final Matrix matrix = new Matrix();
	private static final Paint shadePaint = new Paint();

	public static void drawBitmap(Canvas canvas, Bitmap bitmap, int x, int y, int anchor, Paint paint) {
		if ((anchor & HCENTER) != 0) {
			x -= bitmap.getWidth() >> 1;
		}
		if ((anchor & VCENTER) != 0) {
			y -= bitmap.getHeight() >> 1;
		}
		canvas.drawBitmap(bitmap, x, y, paint);
	}

	/**
	 * Same as drawBitmap; the tint comes from the colour filter set on the Paint the caller
	 * passes.
	 */
	public static void drawBitmapWithTint(Canvas canvas, Bitmap bitmap, int x, int y, int anchor, Paint paint) {
		drawBitmap(canvas, bitmap, x, y, anchor, paint);
	}

	/**
	 * The whole bitmap at x, y. transform 0 draws it as it is; the only other value passed, 8,
	 * mirrors it horizontally. anchor as in drawBitmap.
	 */
	public static void drawRegion(Canvas canvas, Bitmap bitmap, int x, int y, int transform, int anchor, Paint paint) {
		drawRegion(canvas, bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform, x, y, anchor, paint);
	}

	/**
	 * The source region sx, sy, sw, sh of the bitmap at dx, dy. transform 0 draws it as it is;
	 * 2 (TRANS_MIRROR in J2ME) and 8 mirror it horizontally. anchor as in drawBitmap.
	 */
	public static void drawRegion(Canvas canvas, Bitmap bitmap, int sx, int sy, int sw, int sh, int transform, int dx,
			int dy, int anchor, Paint paint) {
		if ((anchor & HCENTER) != 0) {
			dx -= sw >> 1;
		}
		if ((anchor & VCENTER) != 0) {
			dy -= sh >> 1;
		}
		canvas.save();
		canvas.clipRect(dx, dy, dx + sw, dy + sh);
		matrix.reset();
		if (transform != 0) {
			matrix.setScale(-1, 1);
			matrix.postTranslate(dx + sx + sw, dy - sy);
		} else {
			matrix.setTranslate(dx - sx, dy - sy);
		}
		canvas.drawBitmap(bitmap, matrix, paint);
		canvas.restore();
	}

	public static void fillRect(float x, float y, float w, float h, Canvas canvas, Paint paint) {
		Paint.Style style = paint.getStyle();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
		paint.setStyle(style);
	}

	/**
	 * Fills with the Paint's colour at the given alpha (0-255), e.g. a translucent backdrop, and
	 * leaves the Paint opaque: its caller sets a colour without alpha (0x000000), and the bitmaps
	 * drawn with that Paint afterwards must show.
	 */
	public static void fillRect(int x, int y, int w, int h, Canvas canvas, Paint paint, int alpha) {
		paint.setAlpha(alpha);
		fillRect(x, y, w, h, canvas, paint);
		paint.setAlpha(255);
	}

	public static void drawRect(int x, int y, int w, int h, Canvas canvas, Paint paint) {
		Paint.Style style = paint.getStyle();
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
		paint.setStyle(style);
	}

	public static void drawLine(float x1, float y1, float x2, float y2, Canvas canvas, Paint paint) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public static void fillRoundRect(int x, int y, int w, int h, Canvas canvas, Paint paint) {
		roundRect(x, y, w, h, ROUND_RADIUS, ROUND_RADIUS, Paint.Style.FILL, canvas, paint);
	}

	/** arcWidth and arcHeight are the corner diameters, as in J2ME. */
	public static void fillRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight, Canvas canvas, Paint paint) {
		roundRect(x, y, w, h, arcWidth >> 1, arcHeight >> 1, Paint.Style.FILL, canvas, paint);
	}

	public static void drawRoundRect(int x, int y, int w, int h, Canvas canvas, Paint paint) {
		roundRect(x, y, w, h, ROUND_RADIUS, ROUND_RADIUS, Paint.Style.STROKE, canvas, paint);
	}

	/** arcWidth and arcHeight are the corner diameters, as in J2ME. */
	public static void drawRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight, Canvas canvas, Paint paint) {
		roundRect(x, y, w, h, arcWidth >> 1, arcHeight >> 1, Paint.Style.STROKE, canvas, paint);
	}

	/** The speech-bubble box: a rounded rect with large corners. */
	public static void fillRoundRect_POP_UP(int x, int y, int w, int h, Canvas canvas, Paint paint) {
		int radius = Math.min(POP_UP_RADIUS, h >> 1);
		roundRect(x, y, w, h, radius, radius, Paint.Style.FILL, canvas, paint);
	}

	/** The outline of fillRoundRect_POP_UP. */
	public static void drawRoundRectPOP_UP(int x, int y, int w, int h, Canvas canvas, Paint paint) {
		int radius = Math.min(POP_UP_RADIUS, h >> 1);
		roundRect(x, y, w, h, radius, radius, Paint.Style.STROKE, canvas, paint);
	}

	private static void roundRect(int x, int y, int w, int h, int rx, int ry, Paint.Style style, Canvas canvas,
			Paint paint) {
		Paint.Style oldStyle = paint.getStyle();
		paint.setStyle(style);
		rectF.set(x, y, x + w, y + h);
		canvas.drawRoundRect(rectF, rx, ry, paint);
		paint.setStyle(oldStyle);
	}

	/**
	 * A filled pie in the box x, y, w, h, as in J2ME: angles in degrees, 0 at three o'clock,
	 * positive angles counter-clockwise.
	 */
	public static void fillArc(Canvas canvas, int x, int y, int w, int h, int startAngle, int arcAngle, Paint paint) {
		Paint.Style style = paint.getStyle();
		paint.setStyle(Paint.Style.FILL);
		rectF.set(x, y, x + w, y + h);
		canvas.drawArc(rectF, -startAngle, -arcAngle, true, paint);
		paint.setStyle(style);
	}

	public static void fillTriangle(Canvas canvas, Paint paint, int x1, int y1, int x2, int y2, int x3, int y3) {
		Paint.Style style = paint.getStyle();
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		canvas.drawPath(path, paint);
		paint.setStyle(style);
	}

	/** Fills with a vertical gradient, colorTop at the top edge to colorBottom at the bottom. */
	public static void fillGradientRect(int x, int y, int w, int h, Canvas canvas, Paint paint, int colorTop,
			int colorBottom) {
		Shader shader = paint.getShader();
		paint.setShader(new LinearGradient(0, y, 0, y + h, colorTop, colorBottom, Shader.TileMode.CLAMP));
		fillRect(x, y, w, h, canvas, paint);
		paint.setShader(shader);
	}

	/**
	 * Tutorial spotlight: darkens everything on the canvas outside the rect x, y, w, h. The
	 * canvas clip is not touched.
	 */
	public static void reverseClipRect(Canvas canvas, int x, int y, int w, int h) {
		int right = x + w;
		int bottom = y + h;
		int canvasWidth = canvas.getWidth();
		int canvasHeight = canvas.getHeight();
		shadePaint.setColor(SPOTLIGHT_SHADE);
		canvas.drawRect(0, 0, canvasWidth, y, shadePaint);
		canvas.drawRect(0, bottom, canvasWidth, canvasHeight, shadePaint);
		canvas.drawRect(0, y, x, bottom, shadePaint);
		canvas.drawRect(right, y, canvasWidth, bottom, shadePaint);
	}

	/** The same spotlight, around a menu button. */
	public static void reverseClipRectPlay(Canvas canvas, int x, int y, int w, int h) {
		reverseClipRect(canvas, x, y, w, h);
	}
}
