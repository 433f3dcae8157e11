/*
 * Stores the current wall-clock time in a static field on each checkFPS call.
 */
package com.garlevel.util;

public class FPSChecker {
	private static long timeStored;
	public static void checkFPS(){
		long timeCurrent = System.currentTimeMillis();
		timeStored = timeCurrent;
	}
}
