/*
 * Draws a tab's title and selects its pane through the pane's TabControl. action passes the pane
 * to selectPane, and isHighlighted asks isSelectedPane. So the button looks selected whenever its
 * pane holds the selected index, however that index was set.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

/**
 * The button of a TabPane. It shows its selection background and palette while its pane is the
 * selected one, and the highlight palette while pressed.
 */
public class TabButton extends Control {

	private final TabPane pane;
	String text = "";
	private GFont font;
	int pallet, selectionPallet;
	private int highlightPallet;

	TabButton(TabPane pane) {
		this.pane = pane;
	}

	public void setFont(GFont font) {
		this.font = font;
	}

	public void setHighlightPallet(int pallet) {
		this.highlightPallet = pallet;
	}

	@Override
	public boolean pointerPressed(int x, int y) {
		// The press is always claimed, without the base class's handling.
		pressed = true;
		return true;
	}

	@Override
	protected void action() {
		pane.tabControl.selectPane(pane);
	}

	@Override
	protected boolean isHighlighted() {
		return pane.tabControl.isSelectedPane(pane);
	}

	@Override
	protected int contentWidth(int maxWidth) {
		// Size is measured with the normal palette, whichever palette is drawn.
		return TextPainter.width(font, pallet, TextPainter.lines(text));
	}

	@Override
	protected int contentHeight(int width) {
		return TextPainter.height(font, pallet, TextPainter.lines(text).length);
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		// Pressed wins over selected: a pressed button on the selected tab draws with
		// highlightPallet.
		int pal = pressed ? highlightPallet : isHighlighted() ? selectionPallet : pallet;
		TextPainter.draw(canvas, paint, font, pal, TextPainter.lines(text), padding, padding,
				getWidth() - (padding << 1), getHeight() - (padding << 1), 1);
	}
}
