package com.garlevel.util;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Named settings that outlive the process: each value is one file in the app's files directory,
 * a type byte followed by the value, so it reads back as the type it was stored as (String,
 * Integer, Long, Double or Boolean).
 */
public class GlobalStorage {

	private static final String STORAGE_DIR = "globalstorage";

	private static final int TYPE_STRING = 0;
	private static final int TYPE_INTEGER = 1;
	private static final int TYPE_LONG = 2;
	private static final int TYPE_DOUBLE = 3;
	private static final int TYPE_BOOLEAN = 4;

	private static GlobalStorage instance;

	private GlobalStorage() {
	}

	public static synchronized GlobalStorage getInstance() {
		if (instance == null) {
			instance = new GlobalStorage();
		}
		return instance;
	}

	/**
	 * The stored value, or null when the key has none.
	 */
	public synchronized Object getValue(String key) {
		File file = getFile(key);
		if (!file.exists()) {
			return null;
		}
		DataInputStream in = null;
		try {
			in = new DataInputStream(new FileInputStream(file));
			switch (in.readByte()) {
			case TYPE_STRING:
				return in.readUTF();
			case TYPE_INTEGER:
				return Integer.valueOf(in.readInt());
			case TYPE_LONG:
				return Long.valueOf(in.readLong());
			case TYPE_DOUBLE:
				return Double.valueOf(in.readDouble());
			case TYPE_BOOLEAN:
				return Boolean.valueOf(in.readBoolean());
			default:
				return null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Stores the value under the key, replacing any earlier one. It is written out before this
	 * returns.
	 */
	public synchronized void addValue(String key, Object value) {
		File file = getFile(key);
		File temp = new File(file.getPath() + ".tmp");
		DataOutputStream out = null;
		try {
			out = new DataOutputStream(new FileOutputStream(temp));
			if (value instanceof String) {
				out.writeByte(TYPE_STRING);
				out.writeUTF((String) value);
			} else if (value instanceof Integer) {
				out.writeByte(TYPE_INTEGER);
				out.writeInt(((Integer) value).intValue());
			} else if (value instanceof Long) {
				out.writeByte(TYPE_LONG);
				out.writeLong(((Long) value).longValue());
			} else if (value instanceof Double) {
				out.writeByte(TYPE_DOUBLE);
				out.writeDouble(((Double) value).doubleValue());
			} else if (value instanceof Boolean) {
				out.writeByte(TYPE_BOOLEAN);
				out.writeBoolean(((Boolean) value).booleanValue());
			} else {
				throw new IllegalArgumentException("GlobalStorage cannot store " + value);
			}
			out.close();
			out = null;
			if (!temp.renameTo(file)) {
				throw new IOException("Cannot store " + key);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static File getFile(String key) {
		Context context = GameActivity.getInstance();
		File dir = new File(context.getFilesDir(), STORAGE_DIR);
		dir.mkdirs();
		return new File(dir, key);
	}
}
