package com.garlevel.util;

import com.garlevel.miniframework.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * Writes a value as a record that deserialize reads back, and is the factory that turns a class
 * code into a fresh object. A record is a type byte and its payload:
 * <ul>
 * <li>null: nothing more;</li>
 * <li>Integer: 4 bytes;</li>
 * <li>Boolean: 1 byte;</li>
 * <li>Vector: its size in 4 bytes, then one record per element;</li>
 * <li>Serilizable: its class code in 2 bytes, for an ExtraSerlizable the length of its info in
 * 4 bytes and the info, then the length of its own bytes in 4 bytes and the bytes.</li>
 * </ul>
 * An object's deserialize gets a stream holding exactly its own bytes, so records can follow one
 * another or nest in other objects' bytes.
 */
public abstract class Serilize {

	private static final int TYPE_NULL = 0;
	private static final int TYPE_INTEGER = 1;
	private static final int TYPE_BOOLEAN = 2;
	private static final int TYPE_VECTOR = 3;
	private static final int TYPE_OBJECT = 4;

	/**
	 * A new, empty object of the class with this code. level is how deep in Vectors the record
	 * lies (0 at the top) and index its place in the enclosing Vector.
	 */
	public abstract Serilizable getClassObject(int code, int level, int index);

	public static void serialize(Object o, ByteArrayOutputStream out) throws Exception {
		if (o == null) {
			Util.writeInt(out, TYPE_NULL, 1);
		} else if (o instanceof Integer) {
			Util.writeInt(out, TYPE_INTEGER, 1);
			Util.writeInt(out, ((Integer) o).intValue(), 4);
		} else if (o instanceof Boolean) {
			Util.writeInt(out, TYPE_BOOLEAN, 1);
			Util.writeBoolean(out, ((Boolean) o).booleanValue());
		} else if (o instanceof Vector) {
			Vector vector = (Vector) o;
			Util.writeInt(out, TYPE_VECTOR, 1);
			Util.writeInt(out, vector.size(), 4);
			for (int i = 0; i < vector.size(); i++) {
				serialize(vector.elementAt(i), out);
			}
		} else if (o instanceof Serilizable) {
			Serilizable object = (Serilizable) o;
			Util.writeInt(out, TYPE_OBJECT, 1);
			Util.writeInt(out, object.getClassCode(), 2);
			if (object instanceof ExtraSerlizable) {
				writeBlock(out, ((ExtraSerlizable) object).serializeInfo());
			}
			writeBlock(out, object.serialize());
		} else {
			throw new IllegalArgumentException("Cannot serialize " + o.getClass().getName());
		}
	}

	/**
	 * Reads one record written by serialize. factory may be null when the record holds no
	 * Serilizable object.
	 */
	public static Object deserialize(ByteArrayInputStream in, Serilize factory) throws Exception {
		return deserialize(in, factory, 0, 0);
	}

	private static Object deserialize(ByteArrayInputStream in, Serilize factory, int level, int index)
			throws Exception {
		int type = Util.readInt(in, 1);
		switch (type) {
		case TYPE_NULL:
			return null;
		case TYPE_INTEGER:
			return Integer.valueOf(Util.readInt(in, 4));
		case TYPE_BOOLEAN:
			return Boolean.valueOf(Util.readBoolean(in));
		case TYPE_VECTOR: {
			int size = Util.readInt(in, 4);
			Vector vector = new Vector(size);
			for (int i = 0; i < size; i++) {
				vector.addElement(deserialize(in, factory, level + 1, i));
			}
			return vector;
		}
		case TYPE_OBJECT: {
			int code = Util.readInt(in, 2);
			if (factory == null) {
				throw new IllegalStateException("No factory for class code " + code);
			}
			Serilizable object = factory.getClassObject(code, level, index);
			if (object == null) {
				throw new IllegalStateException("Unknown class code " + code);
			}
			if (object instanceof ExtraSerlizable) {
				((ExtraSerlizable) object).deserializeInfo(new ByteArrayInputStream(readBlock(in)));
			}
			object.deserialize(new ByteArrayInputStream(readBlock(in)));
			return object;
		}
		default:
			throw new IllegalStateException("Unknown record type " + type);
		}
	}

	private static void writeBlock(ByteArrayOutputStream out, byte[] data) throws Exception {
		Util.writeInt(out, data.length, 4);
		out.write(data, 0, data.length);
	}

	private static byte[] readBlock(ByteArrayInputStream in) throws Exception {
		int length = Util.readInt(in, 4);
		byte[] data = new byte[length];
		if (length > 0 && in.read(data, 0, length) != length) {
			throw new IllegalStateException("Record ends early");
		}
		return data;
	}
}
