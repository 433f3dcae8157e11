/*
 * A toggle button whose `toggleSelected` and `disabled` flags pick the icon, text and palette
 * through `currentIcon` and `currentText`, which measuring and painting both use. Width is sized
 * for the widest of the three texts, while height follows only the text shown now. Taps go through
 * `action`, which flips the state before firing its events.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

/**
 * A two-state button: icon and text for the normal state, second icon and text while toggled. A
 * tap flips the state and sends event 2, then event 4 (its action). A disabled control shows its
 * second icon (its disabled look) and disabled text, and ignores taps.
 */
public class ToggleIconControl extends Control {

	private String text = "", selectionText = "", disabledText = "";
	private GFont font;
	private int pallet, selectedPallet;
	private boolean toggleSelected, disabled;

	public void setText(String text) {
		this.text = text;
	}

	/** Text while toggled. */
	public void setSelectionText(String text) {
		this.selectionText = text;
	}

	public void setDisabledText(String text) {
		this.disabledText = text;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public void setIsToggleSelected(boolean toggleSelected) {
		this.toggleSelected = toggleSelected;
	}

	public void setFont(GFont font) {
		this.font = font;
	}

	public void setPallet(int pallet) {
		this.pallet = pallet;
	}

	/** Palette while toggled. */
	public void setSelectedPallet(int pallet) {
		this.selectedPallet = pallet;
	}

	@Override
	protected void action() {
		if (!disabled) {
			toggleSelected = !toggleSelected;
			fireEvent(2);
			fireEvent(4);
		}
	}

	private Bitmap currentIcon() {
		// With no second icon set, the normal icon is shown in every state.
		return (toggleSelected || disabled) && selectionIcon != null ? selectionIcon : icon;
	}

	private String currentText() {
		// `disabled` is tested first, so a control that is both toggled and disabled shows
		// `disabledText`.
		return disabled ? disabledText : toggleSelected ? selectionText : text;
	}

	@Override
	protected int contentWidth(int maxWidth) {
		// All three texts are measured, so switching text does not change the room kept for text.
		int textWidth = Math.max(TextPainter.width(font, pallet, TextPainter.lines(text)),
				TextPainter.width(font, selectedPallet, TextPainter.lines(selectionText)));
		textWidth = Math.max(textWidth, TextPainter.width(font, pallet, TextPainter.lines(disabledText)));
		Bitmap image = currentIcon();
		int iconWidth = image == null ? 0 : image.getWidth();
		// The padding gap counts only when both icon and text are present. For example, icon 40,
		// text 60 and padding 4 give 104, cut to 90 if `maxWidth` is 90.
		return Math.min(maxWidth, iconWidth + (iconWidth > 0 && textWidth > 0 ? padding : 0) + textWidth);
	}

	@Override
	protected int contentHeight(int width) {
		Bitmap image = currentIcon();
		// `lines("")` still yields one empty line, so empty text is tested first to add no height.
		int textHeight = currentText().length() == 0 ? 0
				: TextPainter.height(font, pallet, TextPainter.lines(currentText()).length);
		return Math.max(image == null ? 0 : image.getHeight(), textHeight);
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		int innerW = getWidth() - (padding << 1);
		int innerH = getHeight() - (padding << 1);
		String[] lines = TextPainter.lines(currentText());
		int pal = toggleSelected && !disabled ? selectedPallet : pallet;
		int textWidth = currentText().length() == 0 ? 0 : TextPainter.width(font, pal, lines);
		Bitmap image = currentIcon();
		int iconWidth = image == null ? 0 : Math.min(image.getWidth(), innerW);
		int gap = iconWidth > 0 && textWidth > 0 ? padding : 0;
		// Centres the icon, gap and text as one group. With `innerW` 100, icon 30, gap 4 and text
		// 40, `left` is padding + 13. When the group is wider than `innerW`, it starts at padding.
		int left = padding + Math.max(0, (innerW - iconWidth - gap - textWidth) >> 1);
		if (image != null) {
			ImageControl.drawFitted(canvas, image, left, padding, iconWidth, innerH);
		}
		if (textWidth > 0) {
			TextPainter.draw(canvas, paint, font, pal, lines, left + iconWidth + gap, padding, textWidth, innerH, 1);
		}
	}
}
