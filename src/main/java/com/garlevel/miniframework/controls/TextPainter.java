package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;

import java.util.Vector;

/**
 * Measures, wraps and draws text in a GFont style (the palette). A control without a font shows
 * no text.
 */
final class TextPainter {

	private TextPainter() {
	}

	static String[] lines(String text) {
		return text.split("\n", -1);
	}

	static int width(GFont font, int pallate, String[] lines) {
		if (font == null) {
			return 0;
		}
		font.setColor(pallate);
		int w = 0;
		for (int i = 0; i < lines.length; i++) {
			w = Math.max(w, font.getStringWidth(lines[i]));
		}
		return w;
	}

	static int height(GFont font, int pallate, int lineCount) {
		if (font == null) {
			return 0;
		}
		font.setColor(pallate);
		return lineCount * font.getFontHeight();
	}

	/** Breaks the text into lines no wider than width: at "\n", between words, inside long words. */
	static String[] wrap(GFont font, int pallate, String text, int width) {
		if (font == null) {
			return lines(text);
		}
		font.setColor(pallate);
		Vector<String> out = new Vector<String>();
		String[] paragraphs = lines(text);
		for (int i = 0; i < paragraphs.length; i++) {
			String[] words = paragraphs[i].split(" ");
			String line = "";
			for (int j = 0; j < words.length; j++) {
				String candidate = line.length() == 0 ? words[j] : line + " " + words[j];
				if (line.length() > 0 && font.getStringWidth(candidate) > width) {
					out.addElement(line);
					line = words[j];
				} else {
					line = candidate;
				}
				while (line.length() > 1 && font.getStringWidth(line) > width) {
					int cut = line.length() - 1;
					while (cut > 1 && font.getStringWidth(line.substring(0, cut)) > width) {
						cut--;
					}
					out.addElement(line.substring(0, cut));
					line = line.substring(cut);
				}
			}
			out.addElement(line);
		}
		String[] result = new String[out.size()];
		out.copyInto(result);
		return result;
	}

	/** Draws the lines centred vertically in the box; align 0 left, 1 centre, 2 right. */
	static void draw(Canvas canvas, Paint paint, GFont font, int pallate, String[] lines, int left, int top, int w,
			int h, int align) {
		if (font == null) {
			return;
		}
		font.setColor(pallate);
		int lineHeight = font.getFontHeight();
		int y = top + ((h - lines.length * lineHeight) >> 1);
		for (int i = 0; i < lines.length; i++) {
			int free = w - font.getStringWidth(lines[i]);
			int x = left + (align == 0 ? 0 : align == 1 ? free >> 1 : free);
			font.drawString(canvas, lines[i], x, y, 0, paint);
			y += lineHeight;
		}
	}
}
