package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A container whose children may be longer than the container itself along its line; a drag
 * then scrolls them. Every menu loaded by Util.loadContainer has one as its root.
 */
public class ScrollableContainer extends Container {

	/** True while the release being handled ends a drag that scrolled a container. */
	public static boolean fromPointerDrag;

	private int scrollType;
	private boolean disableScroll;
	private boolean paintCornerPng = true;
	/** PNG box whose four corner images decorate the container (layout attribute "corners"). */
	NinePatchPNGBox cornerBox;

	/** Remembers the scroll position of this container and of every container inside it. */
	public void takeScrollBackup() {
		backupScroll(false);
	}

	/** Goes back to the positions takeScrollBackup remembered, as far as the new layout allows. */
	public void restoreScrollBackup() {
		backupScroll(true);
	}

	/** 2 shows a scroll bar while the content is longer than the container; 0 shows none. */
	public void setScrollType(int scrollType) {
		this.scrollType = scrollType;
	}

	/** True: a drag no longer scrolls this container. */
	public void setDisableScroll(boolean disableScroll) {
		this.disableScroll = disableScroll;
	}

	/**
	 * Scrolls so that content position pos is at the start of the container; laying the menu out
	 * again (Util.reallignContainer / prepareDisplay) comes back to it.
	 */
	public void setStaticScrolledPos(int pos) {
		homeScroll = pos;
		scrollTo(pos);
	}

	private void scrollTo(int pos) {
		if (vertical) {
			scrollY = Math.max(0, Math.min(pos, contentHeight - height));
		} else {
			scrollX = Math.max(0, Math.min(pos, contentWidth - width));
		}
	}

	public void disablePaintConrnerPng() {
		paintCornerPng = false;
	}

	public void enablePaintConrnerPng() {
		paintCornerPng = true;
	}

	/** The child last pressed or selected with Util.selectControl; null if none. */
	public Control getSelectedChild() {
		return selectedChild;
	}

	/** Lets go of the images the menu holds once the screen is unloaded. */
	public void cleanup() {
		dropImages();
	}

	boolean canScroll() {
		return !disableScroll && (vertical ? contentHeight > height : contentWidth > width);
	}

	void scrollBy(int dx, int dy) {
		scrollTo(vertical ? scrollY + dy : scrollX + dx);
	}

	@Override
	protected void paintForeground(Canvas canvas, Paint paint) {
		if (paintCornerPng && cornerBox != null) {
			cornerBox.paintCorners(canvas, 0, 0, width, height);
		}
		if (scrollType == 2 && (vertical ? contentHeight > height : contentWidth > width)) {
			FRAME_PAINT.setStyle(Paint.Style.FILL);
			FRAME_PAINT.setColor(0x80000000);
			int thick = Math.max(3, Math.min(width, height) / 60);
			if (vertical) {
				int len = height * height / contentHeight;
				int pos = (height - len) * scrollY / (contentHeight - height);
				canvas.drawRect(width - thick, pos, width, pos + len, FRAME_PAINT);
			} else {
				int len = width * width / contentWidth;
				int pos = (width - len) * scrollX / (contentWidth - width);
				canvas.drawRect(pos, height - thick, pos + len, height, FRAME_PAINT);
			}
		}
		super.paintForeground(canvas, paint);
	}

	@Override
	void dropImages() {
		super.dropImages();
		cornerBox = null;
	}
}
