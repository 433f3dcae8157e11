package com.garlevel.util;

import android.graphics.Bitmap;

/**
 * An asset image that is loaded on demand and can be dropped again. Constructing one does no I/O,
 * so the game can declare all its images before Resources.init has run.
 */
public class ImageLoadInfo {

	private String fileName;
	/**
	 * One of Resources.RESIZE_*. The game uses RESIZE_NONE and RESIZE_BG; both scale by the
	 * global resize percentages unless the image is drawn for the screen's own folder.
	 */
	private byte resizeType;
	private Bitmap image;

	public ImageLoadInfo(String fileName, byte resizeType) {
		this.fileName = fileName;
		this.resizeType = resizeType;
	}

	/**
	 * Loads the image unless it is already held and not recycled. A failed load leaves it null.
	 */
	public void loadImage() {
		if (isNull()) {
			image = Resources.loadResizeImageNew(fileName, -1, -1);
			Resources.getInstance().setImage(fileName, image);
		}
	}

	/**
	 * The image, loaded first if it is not held.
	 */
	public Bitmap getImage() {
		loadImage();
		return image;
	}

	public int getWidth() {
		Bitmap bitmap = getImage();
		return bitmap == null ? 0 : bitmap.getWidth();
	}

	public int getHeight() {
		Bitmap bitmap = getImage();
		return bitmap == null ? 0 : bitmap.getHeight();
	}

	/**
	 * Drops the image without recycling it, since others may still draw the same Bitmap.
	 */
	public void clear() {
		image = null;
		Resources.getInstance().setImage(fileName, null);
	}

	/**
	 * Whether no usable image is held: never loaded, cleared, failed to load, or recycled.
	 */
	public boolean isNull() {
		return image == null || image.isRecycled();
	}
}
