package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.garlevel.fontstyle.FontStyleGenerator;
import com.garlevel.restauranttycoon.Constants;

/**
 * Draws text with a TrueType font from the assets in one of the game's text styles. A style
 * (called a palette or colour by the callers) is one of the FontStyleGenerator ids and sets size,
 * weight, colour, border, shadow and gradient together; the constructor picks the first one and
 * setColor switches. The look of each id follows FontStyleGenerator's branch for resolutions
 * other than mres and lres. Sizes come from Constants.GFONT_* when a style is picked, scaled from
 * an 800-pixel screen height to Constants.SCREEN_HEIGHT.
 *
 * <p>Text anchors: 0 puts x, y at the top-left of the text, HCENTER (16) makes x the horizontal
 * centre and VCENTER (256) makes y the vertical centre. "\n" starts a new line.
 *
 * <p>Special characters are drawn as the images given to setSpecialCharactorsInfo, scaled to the
 * text size; with no characters given, "~" is the first image (coin), "`" the second (gem) and ";"
 * the third (lock).
 */
public class GFont {

	private static final int HCENTER = 16;
	private static final int VCENTER = 256;

	/** Design screen height of the GFONT_* sizes. */
	private static final float BASE_SCREEN_HEIGHT = 800f;

	private static final char[] DEFAULT_SPECIAL_CHARACTERS = { '~', '`', ';' };

	private static final int SIZE_MEDIUM = 0;
	private static final int SIZE_SMALL = 1;
	private static final int SIZE_SMALLEST = 2;

	private final Typeface typeface;
	private final Typeface boldTypeface;

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final RectF imageRect = new RectF();

	private char[] specialCharacters = new char[0];
	private Bitmap[] specialImages = new Bitmap[0];

	// The picked style
	private int fontColor;
	private boolean border;
	private boolean reverseBorderDrawSequence;
	private boolean shadow;
	private int shadowColor;
	private float shadowDx;
	private float shadowDy;
	private float shadowRadius;
	private boolean gradient;
	private int gradientEndColor;

	private int fontHeight;
	private int ascent;

	public GFont(int styleId, String fontFile, Context context) {
		typeface = Typeface.createFromAsset(context.getAssets(), fontFile);
		boldTypeface = Typeface.create(typeface, Typeface.BOLD);
		borderPaint.setStyle(Paint.Style.STROKE);
		setColor(styleId);
	}

	/**
	 * Picks the style with this FontStyleGenerator id for everything drawn and measured after.
	 */
	public void setColor(int styleId) {
		border = false;
		reverseBorderDrawSequence = false;
		shadow = false;
		gradient = false;
		borderPaint.setStrokeJoin(Paint.Join.MITER);

		switch (styleId) {
		case FontStyleGenerator.BLACK_SMALL:
			plain(SIZE_SMALLEST, true, 0xff000000);
			break;
		case FontStyleGenerator.WHITE_SMALL:
			plain(SIZE_SMALLEST, true, 0xffffffff);
			break;
		case FontStyleGenerator.BLACK_MEDIUM:
			plain(SIZE_SMALL, true, 0xff000000);
			break;
		case FontStyleGenerator.BLACK_SMALLER:
			plain(SIZE_SMALLEST, true, 0xff000000);
			break;
		case FontStyleGenerator.BLACK_BIG:
			plain(SIZE_MEDIUM, true, 0xff000000);
			break;
		case FontStyleGenerator.WHITE_MEDIUM:
			plain(SIZE_SMALL, true, 0xffffffff);
			break;
		case FontStyleGenerator.WHITE_BIG:
			plain(SIZE_MEDIUM, true, 0xffffffff);
			break;
		case FontStyleGenerator.ORANGE_SMALLEST:
			plain(SIZE_SMALLEST, true, 0xFFF95001);
			break;
		case FontStyleGenerator.ORANGE_BIG:
			plain(SIZE_SMALL, true, 0xFFF95001);
			break;
		case FontStyleGenerator.PINK_BIG:
			plain(SIZE_MEDIUM, true, 0xFFD55873);
			break;
		case FontStyleGenerator.GREEN_BIG:
			plain(SIZE_SMALL, true, 0xFF006600);
			break;
		case FontStyleGenerator.TITLE_BIG:
			plain(SIZE_SMALL, false, 0xFFFFFFFD);
			border(2, 0xFFAA1835, false);
			reverseBorderDrawSequence = true;
			shadow(0xFF533E45, 0f, 3f, 1f);
			break;
		case FontStyleGenerator.PROFIT_MEDIUM:
			plain(SIZE_MEDIUM, false, 0xFFFFfeFB);
			border(1, 0xFF8A3423, false);
			shadow(0xFFBE2001, 0.5f, 1.5f, 1f);
			gradient(0xFFFCFF00);
			break;
		case FontStyleGenerator.CONGRATULATIONS_BIG:
			plain(SIZE_MEDIUM, false, 0xFFFFfc00);
			border(1, 0xFFEFD251, true);
			shadow(0xFFBE2E12, 1f, 4f, 3f);
			gradient(0xFFFF8D00);
			break;
		case FontStyleGenerator.LOADING_BIG:
			plain(SIZE_SMALL, false, 0xFFD65C73);
			break;
		case FontStyleGenerator.BLUE_BIG:
			plain(SIZE_SMALL, true, 0xFF0099CC);
			break;
		case FontStyleGenerator.GREEN_SMALL:
			plain(SIZE_SMALLEST, true, 0xFF006600);
			break;
		case FontStyleGenerator.RED_SMALL:
			plain(SIZE_SMALLEST, true, 0xFFC50000);
			break;
		case FontStyleGenerator.GREEN_PURE_SMALL:
			plain(SIZE_SMALLEST, true, 0xFF00ff00);
			break;
		case FontStyleGenerator.BUY_TEXT_SMALL:
			plain(SIZE_SMALLEST, true, 0xff000000);
			break;
		default:
			// Ids without a name are plain styles in FontStyleGenerator too.
			plain(SIZE_SMALL, false, 0xff000000);
			break;
		}

		Paint.FontMetricsInt metrics = fillPaint.getFontMetricsInt();
		ascent = -metrics.ascent;
		fontHeight = metrics.descent - metrics.ascent;
	}

	private void plain(int size, boolean bold, int color) {
		int designSize;
		switch (size) {
		case SIZE_MEDIUM:
			designSize = Constants.GFONT_MEDIUM;
			break;
		case SIZE_SMALL:
			designSize = Constants.GFONT_SMALL;
			break;
		default:
			designSize = Constants.GFONT_SMALLEST;
			break;
		}
		float textSize = designSize * scale();
		Typeface face = bold ? boldTypeface : typeface;
		fillPaint.setTypeface(face);
		fillPaint.setTextSize(textSize);
		fillPaint.setShader(null);
		fillPaint.clearShadowLayer();
		borderPaint.setTypeface(face);
		borderPaint.setTextSize(textSize);
		borderPaint.clearShadowLayer();
		fontColor = color;
	}

	private void border(int strokeSize, int color, boolean roundJoint) {
		border = true;
		borderPaint.setStrokeWidth(strokeSize * scale());
		borderPaint.setColor(color);
		if (roundJoint) {
			borderPaint.setStrokeJoin(Paint.Join.ROUND);
		}
	}

	private void shadow(int color, float dx, float dy, float radius) {
		shadow = true;
		shadowColor = color;
		shadowDx = dx * scale();
		shadowDy = dy * scale();
		shadowRadius = radius * scale();
	}

	private void gradient(int endColor) {
		gradient = true;
		gradientEndColor = endColor;
	}

	private static float scale() {
		return Constants.SCREEN_HEIGHT / BASE_SCREEN_HEIGHT;
	}

	/**
	 * The images for characters in text: chars[i] is drawn as images[i]. With no characters
	 * given, "~" is images[0], "`" images[1] and ";" images[2].
	 */
	public void setSpecialCharactorsInfo(char[] chars, Bitmap[] images) {
		specialCharacters = chars.length > 0 ? chars : DEFAULT_SPECIAL_CHARACTERS;
		specialImages = images;
	}

	/** Height of one line of text. */
	public int getFontHeight() {
		return fontHeight;
	}

	/** Height of the common characters of a line, from the top of the line to the baseline. */
	public int get_iCharCommanHeight() {
		return ascent;
	}

	/** Width of the widest line of s, special characters included. */
	public int getStringWidth(String s) {
		String[] lines = s.split("\n", -1);
		int width = 0;
		for (int i = 0; i < lines.length; i++) {
			width = Math.max(width, lineWidth(lines[i]));
		}
		return width;
	}

	/** Height of all lines of s. */
	public int getStringHeight(String s) {
		return s.split("\n", -1).length * fontHeight;
	}

	/**
	 * Draws s at x, y with the anchor (see the class comment). The caller's Paint is not used;
	 * the text takes the colours of the picked style.
	 */
	public void drawString(Canvas canvas, String s, int x, int y, int anchor, Paint paint) {
		String[] lines = s.split("\n", -1);
		int top = y;
		if ((anchor & VCENTER) != 0) {
			top -= (lines.length * fontHeight) >> 1;
		}
		for (int i = 0; i < lines.length; i++) {
			int left = x;
			if ((anchor & HCENTER) != 0) {
				left -= lineWidth(lines[i]) >> 1;
			}
			drawLine(canvas, lines[i], left, top + i * fontHeight);
		}
	}

	/**
	 * Draws s wrapped to width. Lines are centred between x and x + width with HCENTER, else they
	 * start at x. With a height of 0 or more the text is placed in the box y to y + height (centred
	 * in it with VCENTER, else at its top); with a negative height y is the centre of the text
	 * with VCENTER, else its top.
	 */
	public void drawPage(Canvas canvas, String s, int x, int y, int width, int height, int anchor, Paint paint) {
		String[] lines = new LineEnumeration(this, s, width).wrapText(s, width);
		int textHeight = lines.length * fontHeight;
		int top = y;
		if ((anchor & VCENTER) != 0) {
			if (height >= 0) {
				top += (height - textHeight) >> 1;
			} else {
				top -= textHeight >> 1;
			}
		}
		for (int i = 0; i < lines.length; i++) {
			int left = x;
			if ((anchor & HCENTER) != 0) {
				left += (width - lineWidth(lines[i])) >> 1;
			}
			drawLine(canvas, lines[i], left, top + i * fontHeight);
		}
	}

	private int lineWidth(String line) {
		int width = 0;
		int runStart = 0;
		for (int i = 0; i < line.length(); i++) {
			Bitmap image = specialImage(line.charAt(i));
			if (image != null) {
				width += fillPaint.measureText(line, runStart, i);
				width += imageWidth(image);
				runStart = i + 1;
			}
		}
		width += fillPaint.measureText(line, runStart, line.length());
		return width;
	}

	private void drawLine(Canvas canvas, String line, int left, int top) {
		if (gradient) {
			fillPaint.setShader(new LinearGradient(0, top, 0, top + fontHeight, fontColor, gradientEndColor,
					Shader.TileMode.CLAMP));
		} else {
			fillPaint.setColor(fontColor);
		}
		float x = left;
		int baseline = top + ascent;
		int runStart = 0;
		for (int i = 0; i < line.length(); i++) {
			Bitmap image = specialImage(line.charAt(i));
			if (image != null) {
				x = drawRun(canvas, line, runStart, i, x, baseline);
				int imageHeight = imageHeight();
				int imageTop = top + ((fontHeight - imageHeight) >> 1);
				imageRect.set(x, imageTop, x + imageWidth(image), imageTop + imageHeight);
				canvas.drawBitmap(image, null, imageRect, imagePaint);
				x = imageRect.right;
				runStart = i + 1;
			}
		}
		drawRun(canvas, line, runStart, line.length(), x, baseline);
	}

	/**
	 * Draws the characters start to end of line and returns the x after them. The border goes
	 * over the fill, or under it with the reversed sequence; the shadow goes with the lower
	 * layer.
	 */
	private float drawRun(Canvas canvas, String line, int start, int end, float x, int baseline) {
		if (start == end) {
			return x;
		}
		Paint lower = fillPaint;
		Paint upper = null;
		if (border) {
			lower = reverseBorderDrawSequence ? borderPaint : fillPaint;
			upper = reverseBorderDrawSequence ? fillPaint : borderPaint;
		}
		if (shadow) {
			lower.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
		}
		canvas.drawText(line, start, end, x, baseline, lower);
		if (upper != null) {
			canvas.drawText(line, start, end, x, baseline, upper);
		}
		if (shadow) {
			lower.clearShadowLayer();
		}
		return x + fillPaint.measureText(line, start, end);
	}

	private Bitmap specialImage(char c) {
		for (int i = 0; i < specialCharacters.length && i < specialImages.length; i++) {
			if (specialCharacters[i] == c) {
				return specialImages[i];
			}
		}
		return null;
	}

	private int imageHeight() {
		return Math.round(fillPaint.getTextSize());
	}

	private int imageWidth(Bitmap image) {
		return image.getWidth() * imageHeight() / image.getHeight();
	}
}
