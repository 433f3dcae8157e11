package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.layout.LinearLayout;

import java.util.Vector;

/**
 * A control holding others in a line, one under the other (vertical) or side by side. The root of
 * a menu also follows the gesture: the press, a drag that scrolls a scrollable container, and the
 * release that becomes a control's action.
 */
public class Container extends Control {

	final Vector<Control> children = new Vector<Control>();
	final LinearLayout layout = new LinearLayout();
	protected boolean vertical = true;
	/** Space between two children, in screen pixels. */
	int gap;
	/** Placement of the children: 0 left/top, 1 centre, 2 right/bottom. */
	int align = 1, valign;

	int scrollX, scrollY;
	/** Where a relayout puts the scroll along the line (ScrollableContainer.setStaticScrolledPos). */
	int homeScroll;
	int backupScrollX, backupScrollY;
	/** Size of the laid-out children plus padding; more than the own size means it can scroll. */
	int contentWidth, contentHeight;

	Control pressedChild;
	Control selectedChild;
	EventManager eventManager;

	/* gesture state, used on the root only */
	boolean touch;
	int dragThreshold;
	private boolean gestureActive;
	private int pressX, pressY, lastX, lastY;
	private ScrollableContainer scrollTarget;

	/** Draws the whole tree at the container's own position. */
	public void paintUI(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(x, y);
		paint(canvas, paint);
		canvas.restore();
	}

	/** The manager that gets the events of every control in the tree (set on the root). */
	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	/** Takes the child out of this container; Util.reallignContainer closes the gap. */
	public void removeChildren(Control child) {
		children.removeElement(child);
		child.parent = null;
		if (pressedChild == child) {
			pressedChild = null;
		}
		if (selectedChild == child) {
			selectedChild = null;
		}
	}

	public LinearLayout getLayout() {
		return layout;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintBackground(canvas, paint);
		canvas.save();
		canvas.clipRect(0, 0, width, height);
		canvas.translate(-scrollX, -scrollY);
		for (int i = 0; i < children.size(); i++) {
			Control child = children.elementAt(i);
			if (isShown(child)) {
				canvas.save();
				canvas.translate(child.x, child.y);
				child.paintInParent(canvas, paint);
				canvas.restore();
			}
		}
		canvas.restore();
		paintForeground(canvas, paint);
	}

	@Override
	public boolean pointerPressed(int px, int py) {
		if (parent == null) {
			startGesture(px, py);
		}
		int cx = px - x + scrollX;
		int cy = py - y + scrollY;
		pressedChild = null;
		for (int i = children.size() - 1; i >= 0; i--) {
			Control child = children.elementAt(i);
			if (isShown(child) && child.contains(cx, cy)) {
				if (!child.selectable) {
					// a disabled group takes the tap and does nothing; a disabled single control
					// leaves it to this container
					if (child instanceof Container) {
						return true;
					}
					break;
				}
				if (child.pointerPressed(cx, cy)) {
					pressedChild = child;
					selectedChild = child;
					return true;
				}
				break;
			}
		}
		return super.pointerPressed(px, py);
	}

	@Override
	public boolean pointerReleased(int px, int py) {
		boolean acted;
		if (pressedChild != null) {
			Control child = pressedChild;
			pressedChild = null;
			acted = child.pointerReleased(px - x + scrollX, py - y + scrollY);
		} else {
			acted = super.pointerReleased(px, py);
		}
		if (parent == null) {
			endGesture();
		}
		return acted;
	}

	/**
	 * On the root: once the finger has moved a little, the innermost scrollable container under the
	 * press follows it, and the press no longer counts as a tap.
	 */
	public boolean pointerDragged(int px, int py) {
		if (!gestureActive) {
			return false;
		}
		if (scrollTarget == null) {
			if (Math.abs(px - pressX) < dragThreshold && Math.abs(py - pressY) < dragThreshold) {
				return false;
			}
			scrollTarget = findScrollTarget(pressX, pressY);
			if (scrollTarget == null) {
				return false;
			}
			ScrollableContainer.fromPointerDrag = true;
			for (Control c = this; c != null; c = c instanceof Container ? ((Container) c).pressedChild : null) {
				c.pressed = false;
			}
			lastX = pressX;
			lastY = pressY;
		}
		scrollTarget.scrollBy(lastX - px, lastY - py);
		lastX = px;
		lastY = py;
		return true;
	}

	private void startGesture(int px, int py) {
		for (Control c = pressedChild; c != null; c = c instanceof Container ? ((Container) c).pressedChild : null) {
			c.pressed = false;
		}
		gestureActive = true;
		scrollTarget = null;
		ScrollableContainer.fromPointerDrag = false;
		pressX = px;
		pressY = py;
	}

	private void endGesture() {
		gestureActive = false;
		scrollTarget = null;
		ScrollableContainer.fromPointerDrag = false;
		if (touch) {
			Container c = this;
			while (c != null) {
				Control selected = c.selectedChild;
				c.selectedChild = null;
				c = selected instanceof Container ? (Container) selected : null;
			}
		}
	}

	private ScrollableContainer findScrollTarget(int px, int py) {
		ScrollableContainer target = null;
		Container c = this;
		int cx = px;
		int cy = py;
		while (c != null) {
			cx = cx - c.x + c.scrollX;
			cy = cy - c.y + c.scrollY;
			if (c instanceof ScrollableContainer && ((ScrollableContainer) c).canScroll()) {
				target = (ScrollableContainer) c;
			}
			Container next = null;
			for (int i = 0; i < c.children.size(); i++) {
				Control child = c.children.elementAt(i);
				if (child instanceof Container && c.isShown(child) && child.contains(cx, cy)) {
					next = (Container) child;
					break;
				}
			}
			c = next;
		}
		return target;
	}

	/** Adds a child at the end (used by the layout loader). */
	protected void addChild(Control child) {
		child.parent = this;
		children.addElement(child);
	}

	/** Whether the child is laid out. A hidden child marked setSkipParentWrapSizeCalc is not. */
	protected boolean takesPart(Control child) {
		return child.visible || !child.skipParentWrapSizeCalc;
	}

	/** Whether the child is drawn and can be tapped. */
	boolean isShown(Control child) {
		return child.visible && takesPart(child);
	}

	@Override
	void measure(int maxWidth) {
		int pad = layout.getPadding();
		int innerMax = Math.max(0, (fixedWidth >= 0 ? fixedWidth : maxWidth) - (pad << 1));
		int cw = 0;
		int ch = 0;
		int n = 0;
		if (vertical) {
			for (int i = 0; i < children.size(); i++) {
				Control child = children.elementAt(i);
				if (!takesPart(child)) {
					continue;
				}
				int max = child.widthWeight > 0 ? innerMax * child.widthWeight / 100 : innerMax;
				child.measure(max);
				cw = Math.max(cw, child.widthWeight > 0 ? max : child.measuredWidth);
				ch += child.measuredHeight;
				n++;
			}
			if (n > 1) {
				ch += gap * (n - 1);
			}
		} else {
			int weights = 0;
			for (int i = 0; i < children.size(); i++) {
				Control child = children.elementAt(i);
				if (!takesPart(child)) {
					continue;
				}
				n++;
				if (child.widthWeight > 0) {
					weights += child.widthWeight;
				} else {
					child.measure(Math.max(0, innerMax - cw));
					cw += child.measuredWidth;
					ch = Math.max(ch, child.measuredHeight);
				}
			}
			if (n > 1) {
				cw += gap * (n - 1);
			}
			if (weights > 0) {
				int rest = Math.max(0, innerMax - cw);
				for (int i = 0; i < children.size(); i++) {
					Control child = children.elementAt(i);
					if (takesPart(child) && child.widthWeight > 0) {
						child.measure(rest * child.widthWeight / weights);
						ch = Math.max(ch, child.measuredHeight);
					}
				}
				cw += rest;
			}
		}
		int w = fixedWidth;
		if (w < 0) {
			w = cw + (pad << 1);
			if (bgImage != null) {
				w = Math.max(w, bgImage.getWidth());
			}
			w = Math.min(Math.max(w, minWidth), maxWidth);
		}
		int h = fixedHeight;
		if (h < 0) {
			h = ch + (pad << 1);
			if (bgImage != null) {
				h = Math.max(h, bgImage.getHeight());
			}
			h = Math.max(h, minHeight);
		}
		measuredWidth = w;
		measuredHeight = h;
	}

	/** Sizes and places the children inside the container's current bounds. */
	protected void layoutChildren() {
		int pad = layout.getPadding();
		int innerW = Math.max(0, width - (pad << 1));
		int innerH = Math.max(0, height - (pad << 1));
		int used = 0;
		int weights = 0;
		int n = 0;
		for (int i = 0; i < children.size(); i++) {
			Control child = children.elementAt(i);
			if (!takesPart(child)) {
				continue;
			}
			n++;
			if (vertical) {
				int w = child.widthWeight > 0 ? innerW * child.widthWeight / 100 : innerW;
				child.measure(w);
				child.width = child.widthWeight > 0 ? w : Math.min(child.measuredWidth, innerW);
				if (child.heightWeight > 0) {
					weights += child.heightWeight;
				} else {
					used += child.measuredHeight;
				}
			} else if (child.widthWeight > 0) {
				weights += child.widthWeight;
			} else {
				child.measure(Math.max(0, innerW - used));
				child.width = child.measuredWidth;
				used += child.measuredWidth;
			}
		}
		if (n > 1) {
			used += gap * (n - 1);
		}
		int rest = Math.max(0, (vertical ? innerH : innerW) - used);
		int total = weights > 0 ? used + rest : used;
		int pos = pad + (weights > 0 ? 0 : offset(vertical ? valign : align, (vertical ? innerH : innerW) - total));
		for (int i = 0; i < children.size(); i++) {
			Control child = children.elementAt(i);
			if (!takesPart(child)) {
				continue;
			}
			if (vertical) {
				int h = child.heightWeight > 0 ? rest * child.heightWeight / weights : child.measuredHeight;
				placeChild(child, pad + offset(align, innerW - child.width), pos, child.width, h);
				pos += h + gap;
			} else {
				int w = child.width;
				if (child.widthWeight > 0) {
					w = rest * child.widthWeight / weights;
					child.measure(w);
				}
				int h = child.heightWeight > 0 ? innerH * child.heightWeight / 100 : child.measuredHeight;
				placeChild(child, pos, pad + offset(valign, innerH - h), w, h);
				pos += w + gap;
			}
		}
		if (vertical) {
			contentWidth = width;
			contentHeight = total + (pad << 1);
		} else {
			contentWidth = total + (pad << 1);
			contentHeight = height;
		}
		scrollX = Math.max(0, Math.min(scrollX, contentWidth - width));
		scrollY = Math.max(0, Math.min(scrollY, contentHeight - height));
	}

	private static int offset(int alignment, int free) {
		if (free <= 0 || alignment == 0) {
			return 0;
		}
		return alignment == 1 ? free >> 1 : free;
	}

	/** Sets the child's bounds and lays out its own children. */
	protected void placeChild(Control child, int cx, int cy, int w, int h) {
		child.x = cx;
		child.y = cy;
		child.width = w;
		child.height = h;
		if (child instanceof Container) {
			((Container) child).layoutChildren();
		}
	}

	/** Scroll back to the start (or the set home position), here and in every container inside. */
	void resetScroll() {
		scrollX = vertical ? 0 : homeScroll;
		scrollY = vertical ? homeScroll : 0;
		for (int i = 0; i < children.size(); i++) {
			Control child = children.elementAt(i);
			if (child instanceof Container) {
				((Container) child).resetScroll();
			}
		}
	}

	void backupScroll(boolean restore) {
		if (restore) {
			scrollX = Math.max(0, Math.min(backupScrollX, contentWidth - width));
			scrollY = Math.max(0, Math.min(backupScrollY, contentHeight - height));
		} else {
			backupScrollX = scrollX;
			backupScrollY = scrollY;
		}
		for (int i = 0; i < children.size(); i++) {
			Control child = children.elementAt(i);
			if (child instanceof Container) {
				((Container) child).backupScroll(restore);
			}
		}
	}

	@Override
	void dropImages() {
		super.dropImages();
		for (int i = 0; i < children.size(); i++) {
			children.elementAt(i).dropImages();
		}
	}
}
