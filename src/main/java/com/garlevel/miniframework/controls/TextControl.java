package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

/**
 * A text, one line per "\n". As a button it has background images for the normal and the
 * pressed/selected state.
 */
public class TextControl extends Control {

	String text = "";
	GFont font, selectionFont;
	int pallate, selectionPallate;
	private boolean glowing;
	private int glowCounter;

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setFont(GFont font) {
		this.font = font;
	}

	/** Font while pressed or selected; the normal font when none is set. */
	public void setSelectionFont(GFont font) {
		this.selectionFont = font;
	}

	public void setPallate(int pallate) {
		this.pallate = pallate;
	}

	public void setSelectionPallate(int pallate) {
		this.selectionPallate = pallate;
	}

	/** A glowing control has a pulsing frame (the recommended upgrade). */
	public void setControlGlowing(boolean glowing) {
		this.glowing = glowing;
	}

	String[] lines(int width) {
		return TextPainter.lines(text);
	}

	@Override
	protected int contentWidth(int maxWidth) {
		return TextPainter.width(font, pallate, lines(maxWidth));
	}

	@Override
	protected int contentHeight(int width) {
		return TextPainter.height(font, pallate, lines(width).length);
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		boolean highlighted = isHighlighted();
		GFont f = highlighted && selectionFont != null ? selectionFont : font;
		int inner = getWidth() - (padding << 1);
		TextPainter.draw(canvas, paint, f, highlighted ? selectionPallate : pallate, lines(inner), padding, padding,
				inner, getHeight() - (padding << 1), textAlign);
	}

	@Override
	protected void paintForeground(Canvas canvas, Paint paint) {
		super.paintForeground(canvas, paint);
		if (glowing) {
			glowCounter = (glowCounter + 1) & 15;
			int alpha = 0x60 + Math.abs(8 - glowCounter) * 0x12;
			drawFrame(canvas, (alpha << 24) | 0xffff00);
		}
	}
}
