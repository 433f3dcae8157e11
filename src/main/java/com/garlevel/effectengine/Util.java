package com.garlevel.effectengine;

import com.garlevel.gtantra.GTantra;

import java.util.Vector;

/**
 * Loads .effect files and holds the effect scale.
 *
 * <p>An .effect file is plain text, one entry per line; "#" starts a comment. Lengths are pixels
 * at the 800x1280 master size, colours AARRGGBB hex.
 * <pre>
 * effect &lt;id&gt; &lt;last time frame&gt;
 * shape  &lt;shape id&gt; &lt;rect|oval|tri&gt; &lt;colour&gt; &lt;t,x,y,w,h,alpha&gt; ...
 * </pre>
 * Shapes belong to the effect above them. A shape's key frames give, at time frame t, its centre
 * x, y relative to the effect's centre, its size w, h and its alpha (0-255); "tri" points down.
 * Every paint of an effect moves it one time frame on.
 */
public class Util {

	/** How far the effect scale is from 100 percent, e.g. 50 for 150 percent. */
	private static float resizePercent;

	/**
	 * Set once from Resources.init: the scale's distance from 100 percent (+50 at 150 percent,
	 * -25 at 75 percent).
	 */
	public static void setResizePercent(float percent) {
		resizePercent = percent;
	}

	static float getScale() {
		return (100 + resizePercent) / 100f;
	}

	public static EffectGroup loadEffect(byte[] data) {
		EffectGroup group = new EffectGroup();
		Vector<EShape> shapes = new Vector<EShape>();
		int effectId = -1;
		int length = 0;

		Vector<String[]> entries = GTantra.entries(data);
		for (int i = 0; i < entries.size(); i++) {
			String[] t = entries.elementAt(i);
			if (t[0].equals("effect")) {
				if (effectId >= 0) {
					addEffect(group, effectId, shapes, length);
				}
				effectId = Integer.parseInt(t[1]);
				length = Integer.parseInt(t[2]);
				shapes.removeAllElements();
			} else if (t[0].equals("shape")) {
				int id = Integer.parseInt(t[1]);
				int color = (int) Long.parseLong(t[3], 16);
				int[][] keys = new int[t.length - 4][6];
				for (int k = 0; k < keys.length; k++) {
					String[] v = t[k + 4].split(",");
					for (int j = 0; j < 6; j++) {
						keys[k][j] = Integer.parseInt(v[j]);
					}
				}
				if (t[2].equals("oval")) {
					shapes.addElement(new EOval(id, color, keys));
				} else if (t[2].equals("tri")) {
					shapes.addElement(new ETriangle(id, color, keys));
				} else {
					shapes.addElement(new ERect(id, color, keys));
				}
			}
		}
		if (effectId >= 0) {
			addEffect(group, effectId, shapes, length);
		}
		return group;
	}

	private static void addEffect(EffectGroup group, int id, Vector<EShape> shapes, int length) {
		EShape[] array = new EShape[shapes.size()];
		shapes.copyInto(array);
		group.setEffect(id, new Effect(array, length));
	}

	/** The first shape with this id in any effect of the group, or null. */
	public static EShape findShape(EffectGroup group, int shapeId) {
		for (int i = 0; i < group.effects.size(); i++) {
			Effect effect = group.effects.elementAt(i);
			if (effect == null) {
				continue;
			}
			for (int s = 0; s < effect.shapes.length; s++) {
				if (effect.shapes[s].id == shapeId) {
					return effect.shapes[s];
				}
			}
		}
		return null;
	}
}
