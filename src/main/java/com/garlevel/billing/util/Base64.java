package com.garlevel.billing.util;

/**
 * Base64 with the standard alphabet, '=' padding and no line breaks.
 */
public class Base64 {

	public static String encode(byte[] source) {
		return java.util.Base64.getEncoder().encodeToString(source);
	}
}
