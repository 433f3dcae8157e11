package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Base of every element of a menu. Position and size are in the content space of the parent
 * container (before its scroll), the same space the parent passes pointer coordinates in.
 * Util.getActualX/Y give the screen position.
 */
public class Control {

	/** Id from the layout file; -1 when the layout gives none. A control without id takes no taps. */
	protected int id = -1;

	int x, y, width, height;
	Container parent;

	boolean visible = true;
	boolean skipParentWrapSizeCalc;
	boolean selectable = true;
	/** Set while a press that started on this control lasts. */
	protected boolean pressed;

	/** Colours are ARGB; 0 draws nothing. */
	int bgColor, borderColor, selectionBorderColor;
	Bitmap bgImage, selectionBgImage;
	NinePatchPNGBox box;

	/**
	 * Along the parent's line (the vertical of a vertical container) a weight shares out the room
	 * the unweighted siblings leave, in proportion to the weights; across the line it is a
	 * percentage of the parent's inner size. 0 or less: the control takes its own size.
	 */
	int widthWeight, heightWeight;

	/** Sizes from the layout file, already scaled to the screen; -1 = none. */
	int fixedWidth = -1, fixedHeight = -1, minWidth, minHeight;
	/** Space between the edge and the content, in screen pixels. */
	protected int padding;
	/** Horizontal placement of text: 0 left, 1 centre, 2 right. */
	protected int textAlign = 1;
	/** Icon of an image or toggle control, and the one drawn while it is selected or toggled. */
	protected Bitmap icon, selectionIcon;

	int measuredWidth, measuredHeight;

	static final Paint FRAME_PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);
	private static final Rect SRC = new Rect();
	private static final Rect DST = new Rect();

	public int getId() {
		return id;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Container getParent() {
		return parent;
	}

	/**
	 * A hidden control is neither drawn nor tapped. It keeps its room in the layout unless
	 * setSkipParentWrapSizeCalc(true) is set as well.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * True: while hidden, the control takes no room when its container is laid out again
	 * (Util.reallignContainer / prepareDisplay).
	 */
	public void setSkipParentWrapSizeCalc(boolean skip) {
		this.skipParentWrapSizeCalc = skip;
	}

	/**
	 * False: the control takes no taps; a tap on a single control goes to its container, a tap on
	 * a container (and everything in it) does nothing.
	 */
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public void setBgColor(int color) {
		this.bgColor = color;
	}

	public void setBorderColor(int color) {
		this.borderColor = color;
	}

	public void setBgImage(Bitmap image) {
		this.bgImage = image;
	}

	/** Frame drawn while the control is pressed or selected. */
	public void setSelectionBorderColor(int color) {
		this.selectionBorderColor = color;
	}

	/** Background drawn while the control is pressed or selected. */
	public void setSelectionBgImage(Bitmap image) {
		this.selectionBgImage = image;
	}

	public void setWidthWeight(int weight) {
		this.widthWeight = weight;
	}

	public void setHeightWeight(int weight) {
		this.heightWeight = weight;
	}

	/**
	 * x and y are in the parent's content space. The container only calls this for a visible,
	 * selectable control under the point. Returns whether the control takes the press.
	 */
	public boolean pointerPressed(int x, int y) {
		if (id < 0) {
			return false;
		}
		pressed = true;
		return true;
	}

	/**
	 * Called on the control that took the press. A release inside it that does not end a drag
	 * scroll is its action (event 4 to the root's EventManager).
	 */
	public boolean pointerReleased(int x, int y) {
		boolean act = pressed && contains(x, y) && !ScrollableContainer.fromPointerDrag;
		pressed = false;
		if (act) {
			action();
		}
		return act;
	}

	/** Draws the control with its top-left at the canvas origin. */
	public void paint(Canvas canvas, Paint paint) {
		paintBackground(canvas, paint);
		paintContent(canvas, paint);
		paintForeground(canvas, paint);
	}

	/** What a tap on the control does. */
	protected void action() {
		fireEvent(4);
	}

	protected void fireEvent(int eventId) {
		Container root = Util.getRootControl(this);
		if (root.eventManager != null) {
			root.eventManager.event(new Event(eventId, this));
		}
	}

	/** Width of the content when at most maxWidth is free. */
	protected int contentWidth(int maxWidth) {
		return 0;
	}

	/** Height of the content at the given width. */
	protected int contentHeight(int width) {
		return 0;
	}

	protected void paintContent(Canvas canvas, Paint paint) {
	}

	/** Called by the container with the canvas at the control's origin. */
	protected void paintInParent(Canvas canvas, Paint paint) {
		paint(canvas, paint);
	}

	/** Pressed, or on the selected path (Util.selectControl, or the press of a key-driven menu). */
	protected boolean isHighlighted() {
		return pressed || isOnSelectedPath();
	}

	boolean isOnSelectedPath() {
		if (parent == null) {
			return false;
		}
		Control child = this;
		Container p = parent;
		while (p != null) {
			if (p.selectedChild != child) {
				return false;
			}
			child = p;
			p = p.parent;
		}
		return true;
	}

	void measure(int maxWidth) {
		int pad2 = padding << 1;
		int w;
		if (fixedWidth >= 0) {
			w = fixedWidth;
		} else {
			w = contentWidth(Math.max(0, maxWidth - pad2)) + pad2;
			if (bgImage != null) {
				w = Math.max(w, bgImage.getWidth());
			}
			w = Math.min(Math.max(w, minWidth), maxWidth);
		}
		int h;
		if (fixedHeight >= 0) {
			h = fixedHeight;
		} else {
			h = contentHeight(Math.max(0, w - pad2)) + pad2;
			if (bgImage != null) {
				h = Math.max(h, bgImage.getHeight());
			}
			h = Math.max(h, minHeight);
		}
		measuredWidth = w;
		measuredHeight = h;
	}

	protected void paintBackground(Canvas canvas, Paint paint) {
		if (bgColor != 0) {
			FRAME_PAINT.setStyle(Paint.Style.FILL);
			FRAME_PAINT.setColor(bgColor);
			canvas.drawRect(0, 0, width, height, FRAME_PAINT);
		}
		if (box != null) {
			box.paint(canvas, 0, 0, width, height);
		}
		Bitmap image = isHighlighted() && selectionBgImage != null ? selectionBgImage : bgImage;
		if (image != null) {
			drawImage(canvas, image, 0, 0, width, height);
		}
	}

	protected void paintForeground(Canvas canvas, Paint paint) {
		if (borderColor != 0) {
			drawFrame(canvas, borderColor);
		}
		if (selectionBorderColor != 0 && isHighlighted()) {
			drawFrame(canvas, selectionBorderColor);
		}
	}

	protected void drawFrame(Canvas canvas, int color) {
		FRAME_PAINT.setStyle(Paint.Style.STROKE);
		FRAME_PAINT.setStrokeWidth(2);
		FRAME_PAINT.setColor(color);
		canvas.drawRect(1, 1, width - 1, height - 1, FRAME_PAINT);
		FRAME_PAINT.setStyle(Paint.Style.FILL);
	}

	/** Draws the image stretched over the rectangle. */
	protected static void drawImage(Canvas canvas, Bitmap image, int left, int top, int w, int h) {
		if (image.isRecycled() || w <= 0 || h <= 0) {
			return;
		}
		FRAME_PAINT.setColor(0xff000000);
		SRC.set(0, 0, image.getWidth(), image.getHeight());
		DST.set(left, top, left + w, top + h);
		canvas.drawBitmap(image, SRC, DST, FRAME_PAINT);
	}

	boolean contains(int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	/** Drops the images the control holds (ScrollableContainer.cleanup). */
	void dropImages() {
		bgImage = null;
		selectionBgImage = null;
		icon = null;
		selectionIcon = null;
		box = null;
	}
}
