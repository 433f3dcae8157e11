package com.garlevel.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Game helpers: scaling, random numbers, hit tests, headings, and the record store. The record
 * store keeps each named record as one file in the app's files directory, so the records outlive
 * the process.
 */
public final class Util {

	private static final String RECORD_DIR = "rms";

	private static final Random random = new Random();

	private Util() {
	}

	/**
	 * Scales value by percent, an offset from 100 percent: 50 gives one and a half times the value,
	 * -10 nine tenths of it.
	 */
	public static int getScaleValue(int value, int percent) {
		return value + value * percent / 100;
	}

	/**
	 * A random number from min up to, but not including, max.
	 */
	public static int getRandomNumber(int min, int max) {
		return min + random.nextInt(max - min);
	}

	/**
	 * Whether the point (px, py) lies in the rectangle at (x, y) of size w by h, edges included.
	 */
	public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	/**
	 * Whether two rectangles, each given by its top-left corner and size, overlap.
	 */
	public static boolean isRectCollision(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return x1 <= x2 + w2 && x2 <= x1 + w1 && y1 <= y2 + h2 && y2 <= y1 + h1;
	}

	/**
	 * The heading from (x1, y1) to (x2, y2) in whole degrees, 0 to 359, in screen coordinates: 0 is
	 * right, 90 down, 180 left and 270 up.
	 */
	public static int getAngle(int x1, int y1, int x2, int y2) {
		int angle = (int) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
		if (angle < 0) {
			angle += 360;
		}
		return angle % 360;
	}

	/**
	 * A float percentage as a whole number, the fraction dropped.
	 */
	public static int convertValue(float value) {
		return (int) value;
	}

	/**
	 * The bytes of the record, or null when there is no such record.
	 */
	public static synchronized byte[] getRmsData(String record) {
		File file = getRecordFile(record);
		if (!file.exists()) {
			return null;
		}
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			return data;
		} catch (IOException e) {
			throw new RuntimeException("Cannot read record " + record, e);
		} finally {
			close(in);
		}
	}

	/**
	 * Creates or replaces the record. The bytes are written out before this returns: they go to a
	 * temporary file first, which then takes the record's name, so a half-written record never
	 * replaces a whole one.
	 */
	public static synchronized void updateRecord(String record, byte[] data) {
		File file = getRecordFile(record);
		File temp = new File(file.getPath() + ".tmp");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(temp);
			out.write(data);
			out.close();
			out = null;
			if (!temp.renameTo(file)) {
				throw new IOException("Cannot store record " + record);
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot store record " + record, e);
		} finally {
			close(out);
		}
	}

	/**
	 * Removes the record; a record that does not exist is left as it is.
	 */
	public static synchronized void deleteRMS(String record) {
		getRecordFile(record).delete();
	}

	private static File getRecordFile(String record) {
		Context context = GameActivity.getInstance();
		File dir = new File(context.getFilesDir(), RECORD_DIR);
		dir.mkdirs();
		return new File(dir, record);
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
