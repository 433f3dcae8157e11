package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;

import java.util.Vector;

/**
 * Numbered slots of fonts, images and PNG boxes. A layout file names slots; Util.loadContainer
 * takes what the slots hold at that moment, so a screen fills the slots it needs just before it
 * loads its menu.
 */
public class ResourceManager {

	private static ResourceManager instance;

	private final Vector<GFont> fonts = new Vector<GFont>();
	private final Vector<Bitmap> images = new Vector<Bitmap>();
	private final Vector<NinePatchPNGBox> boxes = new Vector<NinePatchPNGBox>();

	private ResourceManager() {
	}

	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public void setFontResource(int slot, GFont font) {
		put(fonts, slot, font);
	}

	public void setImageResource(int slot, Bitmap image) {
		put(images, slot, image);
	}

	public void setPNGBoxResource(int slot, NinePatchPNGBox box) {
		put(boxes, slot, box);
	}

	/** Empties every slot. Menus already loaded keep what they took. */
	public void clear() {
		fonts.removeAllElements();
		images.removeAllElements();
		boxes.removeAllElements();
	}

	GFont getFont(int slot) {
		return get(fonts, slot);
	}

	Bitmap getImage(int slot) {
		return get(images, slot);
	}

	NinePatchPNGBox getPNGBox(int slot) {
		return get(boxes, slot);
	}

	private static <T> void put(Vector<T> slots, int slot, T value) {
		if (slots.size() <= slot) {
			slots.setSize(slot + 1);
		}
		slots.setElementAt(value, slot);
	}

	private static <T> T get(Vector<T> slots, int slot) {
		return slot < slots.size() ? slots.elementAt(slot) : null;
	}
}
