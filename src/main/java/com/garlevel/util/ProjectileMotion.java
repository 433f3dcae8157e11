package com.garlevel.util;

/**
 * Trigonometry in 14-bit fixed point (16384 = 1.0); callers shift the product right by 14.
 */
public class ProjectileMotion {

	public static int sin(int degrees) {
		return (int) Math.round(Math.sin(Math.toRadians(((degrees % 360) + 360) % 360)) * 16384);
	}

	public static int cos(int degrees) {
		return (int) Math.round(Math.cos(Math.toRadians(((degrees % 360) + 360) % 360)) * 16384);
	}
}
