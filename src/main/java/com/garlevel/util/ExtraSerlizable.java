package com.garlevel.util;

import java.io.ByteArrayInputStream;

/**
 * A Serilizable with extra header bytes. Serilize writes serializeInfo() ahead of the object's
 * own bytes and hands them back through deserializeInfo before deserialize.
 */
public interface ExtraSerlizable {

	public byte[] serializeInfo();

	public ByteArrayInputStream deserializeInfo(ByteArrayInputStream in) throws Exception;
}
