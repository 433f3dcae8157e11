package com.garlevel.util;

/**
 * Constants behind Utility.sin and Utility.cos. Angles are whole degrees.
 */
public class MathUtility {

	/**
	 * A power of two above 360, so that Utility masks an angle with (precision - 1).
	 */
	public static final int kMath_BinAnglePrecision = 512;
	public static final int kMath_BinAngle90 = 90;
	public static final int kMath_BinAngle180 = 180;
	public static final int kMath_BinAngle270 = 270;
	public static final int kMath_BinAngle360 = 360;

	/**
	 * One quadrant: entry i is sin(i degrees) for i = 0..90, in 16.16 fixed point (65536 = 1.0).
	 */
	public static final int[] Table_Sin_Cos = new int[kMath_BinAngle90 + 1];

	static {
		for (int i = 0; i <= kMath_BinAngle90; i++) {
			Table_Sin_Cos[i] = (int) Math.round(Math.sin(Math.toRadians(i)) * 65536);
		}
	}
}
