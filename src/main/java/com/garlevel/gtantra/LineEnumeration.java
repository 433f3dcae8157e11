package com.garlevel.gtantra;

import java.util.Vector;

/**
 * Splits text into lines that fit a pixel width in a GFont's current style.
 */
public class LineEnumeration {

	private final GFont font;

	public LineEnumeration(GFont font, String text, int width) {
		this.font = font;
	}

	/**
	 * The lines of text, each at most width pixels wide. "\n" always starts a new line; words are
	 * kept whole where they fit on a line of their own and cut between characters where not (text
	 * without spaces, such as Thai or Japanese).
	 */
	public String[] wrapText(String text, int width) {
		Vector<String> lines = new Vector<String>();
		String[] paragraphs = text.split("\n", -1);
		for (int p = 0; p < paragraphs.length; p++) {
			String[] words = paragraphs[p].split(" ");
			String line = "";
			for (int w = 0; w < words.length; w++) {
				String word = words[w];
				String joined = line.length() == 0 ? word : line + " " + word;
				if (font.getStringWidth(joined) <= width) {
					line = joined;
					continue;
				}
				if (line.length() > 0) {
					lines.addElement(line);
				}
				// The word starts a new line; a word wider than the line is cut.
				while (word.length() > 1 && font.getStringWidth(word) > width) {
					int end = word.length() - 1;
					while (end > 1 && font.getStringWidth(word.substring(0, end)) > width) {
						end--;
					}
					lines.addElement(word.substring(0, end));
					word = word.substring(end);
				}
				line = word;
			}
			lines.addElement(line);
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
