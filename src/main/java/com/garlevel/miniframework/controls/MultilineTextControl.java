package com.garlevel.miniframework.controls;

import com.garlevel.gtantra.GFont;

/**
 * A text wrapped to the width of the control, besides the breaks at "\n". getText gives the text
 * as set.
 */
public class MultilineTextControl extends TextControl {

	private String[] wrapped;
	private String wrappedText;
	private int wrappedWidth, wrappedPallate;
	private GFont wrappedFont;

	@Override
	String[] lines(int width) {
		if (wrapped == null || wrappedWidth != width || wrappedPallate != pallate || wrappedFont != font
				|| !text.equals(wrappedText)) {
			wrapped = TextPainter.wrap(font, pallate, text, width);
			wrappedText = text;
			wrappedWidth = width;
			wrappedPallate = pallate;
			wrappedFont = font;
		}
		return wrapped;
	}
}
