package com.garlevel.util;

import java.io.ByteArrayInputStream;

/**
 * An object that Serilize can save inside a record. The class code is what the factory
 * (Serilize.getClassObject) turns back into a fresh object, whose deserialize then reads the
 * bytes serialize wrote.
 */
public interface Serilizable {

	public byte[] serialize() throws Exception;

	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws Exception;

	public int getClassCode();
}
