package com.garlevel.util;

import java.util.Random;

public class Utility {

	private static Random random = new Random();

	public static int getRandom(int number1, int number2) {
		// The range is number1 to number2 - 1, so getRandom(0, 5) gives 0 to 4. If number2 ==
		// number1 + 1, the result is always number1.
		return number1 + Math.abs(random.nextInt()) % (number2 - number1);
	}

	public static int getRandomFoodItems() {
		// A nonnegative draw maps to 1, 2 or 3.
		return Math.abs(random.nextInt()) % 3 + 1;
	}

	/**
	 * Busy-waits for time milliseconds, yielding between checks. Zero or less returns at once.
	 */
	public static void threadWaitTime(int time) {
		long startTime = System.currentTimeMillis();
		while (System.currentTimeMillis() - startTime < time) {
			Thread.yield();
		}
	}

	/**
	 * Returns the sine of an angle, looked up in MathUtility.Table_Sin_Cos.
	 * 
	 * @param angle
	 *            Angle in degrees. Eg: 180 for halfRound
	 * @return table value for the angle.
	 */
	public static int sin(int angle) {
		int temp = angle;
		if (temp > 360)
			temp -= (temp / 360) * 360;
		// The mask wraps the angle into table range, negatives included, only when
		// kMath_BinAnglePrecision is a power of two.
		temp = temp & (MathUtility.kMath_BinAnglePrecision - 1);
		// Table_Sin_Cos holds one quadrant. The other three mirror the index and flip the sign as
		// needed.
		if (temp < MathUtility.kMath_BinAngle90) {
			return MathUtility.Table_Sin_Cos[temp];
		}
		if (temp < MathUtility.kMath_BinAngle180) {
			return MathUtility.Table_Sin_Cos[MathUtility.kMath_BinAngle180 - temp];
		}
		if (temp < MathUtility.kMath_BinAngle270) {
			return -MathUtility.Table_Sin_Cos[temp - MathUtility.kMath_BinAngle180];
		}

		return -MathUtility.Table_Sin_Cos[MathUtility.kMath_BinAngle360 - temp];

	}

	/**
	 * get value of cosine.
	 * 
	 * @param angle
	 *            Angle in degrees. Eg: 180 for halfRound
	 * @return table value for the angle.
	 */
	public static int cos(int angle) {
		int temp = angle;
		if (temp > 360)
			temp -= (temp / 360) * 360;
		temp = temp & (MathUtility.kMath_BinAnglePrecision - 1);
		// Cosine uses the same table with the index mirrored from the opposite end of each
		// quadrant.
		if (temp < MathUtility.kMath_BinAngle90) {
			return MathUtility.Table_Sin_Cos[MathUtility.kMath_BinAngle90 - temp];
		}
		if (temp < MathUtility.kMath_BinAngle180) {
			return -MathUtility.Table_Sin_Cos[temp - MathUtility.kMath_BinAngle90];
		}

		if (temp < MathUtility.kMath_BinAngle270) {
			return -MathUtility.Table_Sin_Cos[MathUtility.kMath_BinAngle270 - temp];
		}

		return MathUtility.Table_Sin_Cos[temp - MathUtility.kMath_BinAngle270];
	}

	/**
	 * The function returns if any of the corner, edge-middle or center points of
	 * the second rectangle lies in the first rect;
	 * 
	 * @param rectX
	 *            rectangle starting X coordinate.
	 * @param rectY
	 *            rectangle starting Y coordinate.
	 * @param width
	 *            rectangle Width.
	 * @param height
	 *            rectangle Height.
	 * @param rectX2
	 *            rectangle starting X coordinate.
	 * @param rectY2
	 *            rectangle starting Y coordinate.
	 * @param width2
	 *            rectangle Width.
	 * @param height2
	 *            rectangle Height.
	 * @return 1 on collision, 2 otherwise
	 */
	public static int collisionRectTORect(int rectX, int rectY, int width, int height, int rectX2, int rectY2, int width2, int height2) {
		// Samples nine points of the second rect: left, middle and right x, each with top, middle
		// and bottom y. A first rect lying inside the second without covering any sample point
		// reports 2.
		int collide = 1;
		if (checkCollision(rectX, rectY, width, height, rectX2, rectY2)) {
			return collide;
		}
		// >> 1 halves and rounds down, so height2 = 7 gives an offset of 3.
		int tempRect = rectY2 + (height2 >> 1);
		if (checkCollision(rectX, rectY, width, height, rectX2, tempRect)) {
			return collide;
		}
		tempRect = rectY2 + height2;
		if (checkCollision(rectX, rectY, width, height, rectX2, tempRect)) {
			return collide;
		}

		tempRect = rectX2 + (width2 >> 1);
		if (checkCollision(rectX, rectY, width, height, tempRect, rectY2)) {
			return collide;
		}
		int tempRect2 = rectY2 + (height2 >> 1);
		if (checkCollision(rectX, rectY, width, height, tempRect, tempRect2)) {
			return collide;
		}
		tempRect2 = rectY2 + height2;
		if (checkCollision(rectX, rectY, width, height, tempRect, tempRect2)) {
			return collide;
		}
		tempRect = rectX2 + width2;
		if (checkCollision(rectX, rectY, width, height, tempRect, rectY2)) {
			return collide;
		}
		tempRect2 = rectY2 + (height2 >> 1);
		if (checkCollision(rectX, rectY, width, height, tempRect, tempRect2)) {
			return collide;
		}
		tempRect2 = rectY2 + height2;
		if (checkCollision(rectX, rectY, width, height, tempRect, tempRect2)) {
			return collide;
		}
		return 2;
	}

	/**
	 * Approximates the length of the vector (value1, value2) with shifts.
	 * 
	 * @param value1
	 * @param value2
	 * @return returns the approximated distance between entered values.
	 */
	public static int approx_distance(int value1, int value2) {
		if (value1 < 0) {
			value1 = -value1;
		}
		if (value2 < 0) {
			value2 = -value2;
		}
		if (value1 < value2) {
			int temp = value2;
			value2 = value1;
			value1 = temp;
		}
		// This equals (246 * max + 102 * min) >> 8, about 0.96 * max + 0.40 * min. For (3, 4):
		// (984 + 306) >> 8 = 5. It overflows once the sum passes 2^31.
		return ((value1 << 8) + (value1 << 3) - (value1 << 4) - (value1 << 1) + (value2 << 7) - (value2 << 5) + (value2 << 3) - (value2 << 1)) >> 8;
	}

	/**
	 * The function returns if one point is bounded by a rect;
	 * 
	 * @param x
	 *            rectangle starting X coordinate.
	 * @param y
	 *            rectangle starting Y coordinate.
	 * @param w
	 *            rectangle Width.
	 * @param h
	 *            rectangle Height.
	 * @param x2
	 *            point x.
	 * @param y2
	 *            point y.
	 * @return true if the point lies in the rect, false otherwise
	 */
	public static boolean checkCollision(int x, int y, int w, int h, int x2, int y2) {
		// Edges are inclusive, so a point at x + w or y + h counts as inside.
		if (x2 >= x && x2 <= x + w && y2 >= y && y2 <= y + h) {
			return true;
		}
		return false;
	}

	/**
	 * Integer square root of a value, computed bit by bit.
	 * 
	 * @param x
	 * @return
	 */
	public static int sqrt(int x) {
		// Returns the floor of the root, e.g. sqrt(10) = 3. A starting bit of 2^28 covers x below
		// 2^30, and negative x gives 0.
		int root = 0;
		for (int bit = 0x10000000; bit != 0; bit >>= 2) {
			int trial = root + bit;
			root >>= 1;
			if (trial <= x) {
				x -= trial;
				root += bit;
			}
		}
		return root;
	}

	/**
	 * Returns The Square of given number
	 * 
	 * @param number
	 *            to find out what is the square of the enterred value e.g number = 4 , 16 is returned
	 * @return square of number
	 */
	public static int square(int number) {
		// Overflows int when |number| is above 46340.
		return number * number;
	}
}
