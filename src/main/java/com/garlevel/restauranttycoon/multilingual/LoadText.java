/*
 * Reads localized strings from a binary file fetched through GTantra.getFileByteData. The header
 * holds a one-byte language count, a two-byte text count, each language name's length and its
 * name, and then an eight-byte offset per language. After that come one table of two-byte string
 * lengths per language, followed by string data stored two bytes per character. One loadText
 * returns a single string by index; the other appends every string of a language to a Vector. Both
 * allocate tmpData and textReaderBuffer at the start and null them at the end, and readString
 * depends on those buffers being set.
 */
package com.garlevel.restauranttycoon.multilingual;

import com.garlevel.gtantra.GTantra;
import com.garlevel.util.GameActivity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class LoadText {

	
	byte[] tmpData;
	private StringBuffer textReaderBuffer;

	/**
	 * Static, so it reflects the most recent load on any instance: language index 0 gives false,
	 * and any other index gives true.
	 */
	private static boolean isRTLText = false;

	public static boolean isIsRTLText() {
		return isRTLText;
	}

	public String loadText(String fileName, int textToRead, int indexOfLanguage) {
		String textRead = null;
		try {

			// The flag is set before any reading, so it follows the requested language even when
			// the load then fails.
			if (indexOfLanguage == 0)
				isRTLText = false;
			else
				isRTLText = true;

			InputStream inputstream = new ByteArrayInputStream(GTantra
					.getFileByteData(fileName, GameActivity.getInstance()));
			DataInputStream textDataStream = new DataInputStream(inputstream);
			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();
			byte languageCount = (byte) read(textDataStream, 1); // 1
			short textCount = (short) read(textDataStream, 2); // 2

			// An empty header throws here; the outer catch turns that into the fixed error string.
			if (languageCount == 0 || textCount == 0)
				throw new Exception(
						"no languages or text id's are present in the file");

			int[] languageNameLength = new int[languageCount];

			for (int i = 0; i < languageCount; ++i)
				languageNameLength[i] = read(textDataStream, 1); // 1

			String[] languages = new String[languageCount];

			for (int i = 0; i < languageCount; ++i)
				languages[i] = readString(textDataStream,  languageNameLength[i]);

			indexOfLanguage = (byte) indexOfLanguage;

			long languageOffset[] = new long[languageCount];

			for (int index = 0; index < languageCount; ++index) {
				languageOffset[index] = read(textDataStream);
			}

			// skip the string length tables of the preceding languages
			if (indexOfLanguage != 0)
				textDataStream.skip(indexOfLanguage * textCount * 2);
			// Example with 3 languages, 10 texts and index 1: 20 bytes of table 0 are skipped, 20
			// bytes are read here, and toSkip = 60 - 20 - 20 = 20 passes table 2. For the last
			// language toSkip is 0.
			short[] stringLength = new short[textCount];

			for (int i = 0; i < textCount; i++)
				stringLength[i] = (short) read(textDataStream, 2);

			int toSkip = languageCount * textCount * 2 - indexOfLanguage
					* textCount * 2 - textCount * 2;

			if (toSkip > 0)
				textDataStream.skip(toSkip);

			// The skip starts from the end of all length tables, so each offset is measured from
			// the start of the string data.
			if (languageOffset[indexOfLanguage] > 0) {
				textDataStream.skip(languageOffset[indexOfLanguage]);
			}

			// The lengths are byte counts, so skipping the earlier strings' lengths lands at the
			// start of the wanted string.
			for (int j = 0; j < textToRead; j++)
				textDataStream.skip(stringLength[j]);

			// The & 0xffff mask reads the stored short as unsigned, from 0 to 65535. A textToRead
			// outside the table throws and ends in the error string.
			textRead = readString(textDataStream, stringLength[textToRead] & 0xffff);

			try {
				textDataStream.close();
				inputstream.close();
			} catch (Exception e) {
			}

			textReaderBuffer = null;
			tmpData = null;
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure, callers get this message instead of null.
			textRead = "Error while loading text";
		}
		
		return textRead;
	}

	/**
	 * Appends textCount strings in table order, so vector position j matches text j only if the
	 * vector starts empty. On failure the stack trace is printed and the vector may be left partly
	 * filled.
	 */
	public void loadText(Vector vector, String fileName, int indexOfLanguage) {
		try {

			if (indexOfLanguage == 0)
				isRTLText = false;
			else
				isRTLText = true;

			InputStream inputstream = new ByteArrayInputStream(GTantra
					.getFileByteData(fileName, GameActivity.getInstance()));
			DataInputStream textDataStream = new DataInputStream(inputstream);
			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();
			byte languageCount = (byte) read(textDataStream, 1); // 1
			short textCount = (short) read(textDataStream, 2); // 2

			if (languageCount == 0 || textCount == 0)
				throw new Exception(
						"no languages or text id's are present in the file");

			int[] languageNameLength = new int[languageCount];

			for (int i = 0; i < languageCount; ++i)
				languageNameLength[i] = read(textDataStream, 1); // 1

			String[] languages = new String[languageCount];

			for (int i = 0; i < languageCount; ++i)
				languages[i] = readString(textDataStream,  languageNameLength[i]);

			indexOfLanguage = (byte) indexOfLanguage;

			long languageOffset[] = new long[languageCount];

			for (int index = 0; index < languageCount; ++index) {
				languageOffset[index] = read(textDataStream);
			}

			// skip the string length tables of the preceding languages
			if (indexOfLanguage != 0)
				textDataStream.skip(indexOfLanguage * textCount * 2);
			short[] stringLength = new short[textCount];

			for (int i = 0; i < textCount; i++)
				stringLength[i] = (short) read(textDataStream, 2);
			int toSkip = languageCount * textCount * 2 - indexOfLanguage
					* textCount * 2 - textCount * 2;

			if (toSkip > 0)
				textDataStream.skip(toSkip);

			if (languageOffset[indexOfLanguage] > 0) {
				textDataStream.skip(languageOffset[indexOfLanguage]);
			}

			for (int j = 0; j < textCount; j++) {
				vector.addElement(readString(textDataStream, stringLength[j] & 0xffff));
			}

			if (inputstream != null) {
				inputstream.close();
			}

			if (textDataStream != null) {
				textDataStream.close();
			}
			textReaderBuffer = null;
			tmpData=null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int getLanguageIndex(String[] languages, String stringLanguage) {
		// Returns -1 for a null or empty name and for no match; otherwise the match is
		// case-insensitive.
		if (stringLanguage == null || stringLanguage.length() == 0)
			return -1;
		for (int j = 0; j < languages.length; j++) {
			if (stringLanguage.toLowerCase().equals(
					languages[j].toLowerCase()))
				return j;
		}
		return -1;
	}

	/**
	 * The length is in bytes and two are consumed per character, so a length of 3 reads 4 bytes
	 * and yields 2 characters. The shared buffer is emptied first because every call reuses it.
	 */
	private String readString(DataInputStream textDataStream, int length)
			throws Exception {

		if (textReaderBuffer.length() > 0) {
			textReaderBuffer.delete(0, textReaderBuffer.length());
		}
		// characters are stored as little-endian UTF-16 code units
		for (int i = 0; i < length; i = i + 2) {
			textDataStream.read(tmpData);
			// Little-endian code unit: the bytes 0x41 0x00 give 'A'.
			textReaderBuffer.append((char) ((tmpData[0] & 0xff) + ((tmpData[1] & 0xff) << 8)));
		}

		return textReaderBuffer.toString();
	}

	/**
	 * Case-insensitive like getLanguageIndex, but there is no null check, so a null stringLanguage
	 * throws.
	 */
	public int getItemIndex(String languages[], String stringLanguage) {
		for (int j = 0; j < languages.length; j++) {
			if (languages[j].toLowerCase().equals(stringLanguage.toLowerCase()))
				return j;
		}
		return -1;
	}

	/**
	 * Assembles numberOfBytes bytes little-endian: 0x34 then 0x12 gives 0x1234.
	 */
	private int read(InputStream datastream, int numberOfBytes)
			throws Exception {
		int result = 0;
		int byteCount = 0;
		for (int i = 0; i < numberOfBytes; i++) {
			byteCount = 8 * i;
			result += (datastream.read() & 0xff) << byteCount;
		}
		return result;

	}

	/**
	 * Consumes eight bytes per call, lowest byte first.
	 */
	private long read(InputStream inputstream) throws Exception {
		long result = 0;
		int bitcount = 0;
		for (int i = 0; i < 8; i++) {
			bitcount = 8 * i;
			result += (inputstream.read() & 0xFF) << bitcount;
		}
		return result;
	}

}
