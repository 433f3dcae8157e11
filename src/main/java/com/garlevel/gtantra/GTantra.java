package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * A sprite sheet read from a .GT file: modules (solid shapes), frames (one module placed relative
 * to the draw point), collision rects per frame and animations (frame sequences).
 *
 * <p>A .GT file is plain text, one entry per line; "#" starts a comment. Lengths are pixels at the
 * 800x1280 master size, colours are AARRGGBB hex.
 * <pre>
 * module &lt;id&gt; &lt;rect|oval&gt; &lt;colour&gt; &lt;w&gt; &lt;h&gt;
 * frame  &lt;id&gt; &lt;module&gt; &lt;dx&gt; &lt;dy&gt;          module's top-left, relative to the draw point
 * rect   &lt;frame&gt; &lt;x&gt; &lt;y&gt; &lt;w&gt; &lt;h&gt;         next collision rect of the frame, relative to the draw point
 * anim   &lt;id&gt; &lt;frame&gt;[:&lt;renders&gt;] ...       frames in play order, each shown for that many renders (default 1)
 * </pre>
 * The n-th "rect" line of a frame is its collision rect n.
 */
public class GTantra {

	/** DrawFrame flag: mirror the frame horizontally about the draw point. */
	private static final int FLIP_HORIZONTAL = 1;

	private static final int SHAPE_RECT = 0;
	private static final int SHAPE_OVAL = 1;

	/** Sprite scale in percent, 100 = the master size the .GT files are written for. */
	private static float resizeGlobalPercentage = 100;

	private int[] moduleShape;
	private int[] moduleColor;
	private int[] moduleWidth;
	private int[] moduleHeight;

	private int[] frameModule;
	private int[] frameX;
	private int[] frameY;
	/** Per frame: x, y, w, h of each collision rect, one after another. */
	private int[][] frameRects;

	/** Per animation: the sheet frame shown at each step. Read by GAnim. */
	int[][] animFrames;
	/** Per animation: how many renders each step lasts. Read by GAnim. */
	int[][] animDurations;

	private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GTantra() {
	}

	/**
	 * Reads a file that lies at the root of the app's assets. The path is written as the code
	 * names it, with or without a leading "/". A file that cannot be read gives null.
	 */
	public static byte[] getFileByteData(String path, Context context) {
		if (path.startsWith("/")) {
			path = path.substring(1);
		}
		try {
			InputStream in = context.getAssets().open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			System.out.println("Problem loading asset file: " + path);
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The same bytes as getFileByteData(path, context); the sheet the bytes are meant for needs
	 * nothing from the file beyond them.
	 */
	public static byte[] getFileByteData(String path, Context context, GTantra target) {
		return getFileByteData(path, context);
	}

	/**
	 * Set once from Resources.init, before any sheet is loaded.
	 */
	public static void setResizeGlobalPercentage(float percentage) {
		resizeGlobalPercentage = percentage;
	}

	/**
	 * Parses a .GT file. With scale true, every length is scaled by the global resize percentage;
	 * with false the master sizes are kept.
	 */
	public void Load(byte[] data, boolean scale) {
		float factor = scale ? resizeGlobalPercentage / 100f : 1f;

		Vector<int[]> modules = new Vector<int[]>();
		Vector<int[]> frames = new Vector<int[]>();
		Vector<int[]> rects = new Vector<int[]>();
		Vector<String[]> anims = new Vector<String[]>();
		int moduleCount = 0;
		int frameCount = 0;
		int animCount = 0;

		Vector<String[]> entries = entries(data);
		for (int i = 0; i < entries.size(); i++) {
			String[] t = entries.elementAt(i);
			if (t[0].equals("module")) {
				int id = Integer.parseInt(t[1]);
				int shape = t[2].equals("oval") ? SHAPE_OVAL : SHAPE_RECT;
				modules.addElement(new int[] { id, shape, (int) Long.parseLong(t[3], 16),
						scale(t[4], factor), scale(t[5], factor) });
				moduleCount = Math.max(moduleCount, id + 1);
			} else if (t[0].equals("frame")) {
				int id = Integer.parseInt(t[1]);
				frames.addElement(new int[] { id, Integer.parseInt(t[2]), scale(t[3], factor), scale(t[4], factor) });
				frameCount = Math.max(frameCount, id + 1);
			} else if (t[0].equals("rect")) {
				rects.addElement(new int[] { Integer.parseInt(t[1]), scale(t[2], factor), scale(t[3], factor),
						scale(t[4], factor), scale(t[5], factor) });
			} else if (t[0].equals("anim")) {
				anims.addElement(t);
				animCount = Math.max(animCount, Integer.parseInt(t[1]) + 1);
			}
		}

		moduleShape = new int[moduleCount];
		moduleColor = new int[moduleCount];
		moduleWidth = new int[moduleCount];
		moduleHeight = new int[moduleCount];
		for (int i = 0; i < modules.size(); i++) {
			int[] m = modules.elementAt(i);
			moduleShape[m[0]] = m[1];
			moduleColor[m[0]] = m[2];
			moduleWidth[m[0]] = m[3];
			moduleHeight[m[0]] = m[4];
		}

		frameModule = new int[frameCount];
		frameX = new int[frameCount];
		frameY = new int[frameCount];
		for (int i = 0; i < frames.size(); i++) {
			int[] f = frames.elementAt(i);
			frameModule[f[0]] = f[1];
			frameX[f[0]] = f[2];
			frameY[f[0]] = f[3];
		}

		frameRects = new int[frameCount][0];
		for (int i = 0; i < rects.size(); i++) {
			int[] r = rects.elementAt(i);
			int[] old = frameRects[r[0]];
			int[] grown = new int[old.length + 4];
			System.arraycopy(old, 0, grown, 0, old.length);
			System.arraycopy(r, 1, grown, old.length, 4);
			frameRects[r[0]] = grown;
		}

		animFrames = new int[animCount][];
		animDurations = new int[animCount][];
		for (int i = 0; i < anims.size(); i++) {
			String[] t = anims.elementAt(i);
			int id = Integer.parseInt(t[1]);
			int steps = t.length - 2;
			animFrames[id] = new int[steps];
			animDurations[id] = new int[steps];
			for (int s = 0; s < steps; s++) {
				String step = t[s + 2];
				int colon = step.indexOf(':');
				if (colon >= 0) {
					animFrames[id][s] = Integer.parseInt(step.substring(0, colon));
					animDurations[id][s] = Integer.parseInt(step.substring(colon + 1));
				} else {
					animFrames[id][s] = Integer.parseInt(step);
					animDurations[id][s] = 1;
				}
			}
		}
	}

	private static int scale(String value, float factor) {
		return Math.round(Integer.parseInt(value) * factor);
	}

	/**
	 * Draws a frame relative to x, y. flag 1 mirrors it horizontally about x. The Paint's alpha
	 * fades the frame; its colour is not used.
	 */
	public void DrawFrame(Canvas canvas, int frame, int x, int y, int flag, Paint paint) {
		drawFrame(canvas, frame, x, y, flag, paint.getAlpha());
	}

	public void DrawFrame(Canvas canvas, int frame, int x, int y, int flag) {
		drawFrame(canvas, frame, x, y, flag, 255);
	}

	private void drawFrame(Canvas canvas, int frame, int x, int y, int flag, int alpha) {
		int module = frameModule[frame];
		int w = moduleWidth[module];
		int h = moduleHeight[module];
		int left = frameX[frame];
		if ((flag & FLIP_HORIZONTAL) != 0) {
			left = -left - w;
		}
		left += x;
		int top = y + frameY[frame];

		int color = moduleColor[module];
		shapePaint.setColor(color);
		shapePaint.setAlpha(Color.alpha(color) * alpha / 255);
		if (moduleShape[module] == SHAPE_OVAL) {
			GraphicsUtil.fillArc(canvas, left, top, w, h, 0, 360, shapePaint);
		} else {
			GraphicsUtil.fillRect(left, top, w, h, canvas, shapePaint);
		}
	}

	public int getFrameWidth(int frame) {
		return moduleWidth[frameModule[frame]];
	}

	public int getFrameHeight(int frame) {
		return moduleHeight[frameModule[frame]];
	}

	public int getModuleWidth(int module) {
		return moduleWidth[module];
	}

	/**
	 * Copies collision rect number index of the frame into rect as x, y, w, h, relative to the
	 * point the frame is drawn at.
	 */
	public void getCollisionRect(int frame, int[] rect, int index) {
		System.arraycopy(frameRects[frame], index * 4, rect, 0, 4);
	}

	/**
	 * The shapes hold no bitmaps, so there is nothing to free; the sheet stays drawable.
	 */
	public void unload() {
	}

	/**
	 * The entries of a plain-text data file (.GT, .effect): the words of each line, with comments
	 * ("#" to the end of the line) and blank lines left out.
	 */
	public static Vector<String[]> entries(byte[] data) {
		Vector<String[]> entries = new Vector<String[]>();
		String[] lines = new String(data, StandardCharsets.UTF_8).split("\n");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			int comment = line.indexOf('#');
			if (comment >= 0) {
				line = line.substring(0, comment);
			}
			line = line.trim();
			if (line.length() > 0) {
				entries.addElement(line.split("\\s+"));
			}
		}
		return entries;
	}
}
