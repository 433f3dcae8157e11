/*
 * Pack sizes scaled from PACK_1; with integer math, PACK_2 is 350*7/2 = 1225.
 */
package com.garlevel.inventrylayer;

public class ShopConstants {
	
	public  static final int PACK_1 = 350;	//350
	public  static final int PACK_2 = PACK_1 * 7/2;		//1225
	public  static final int PACK_3 = PACK_1 * 9;		//3150
}
