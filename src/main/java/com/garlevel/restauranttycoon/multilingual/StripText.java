/*
 * Interface of int ids from 0 to 16 for language names and font strip entries; constants in an
 * interface are implicitly public static final. SPANISH and SPANISH_TEXT, and FRENCH and French,
 * are separate ids.
 */
package com.garlevel.restauranttycoon.multilingual;

public interface StripText {
	
	public int SPANISH       							=0;
	public int Thai          							=1;
	public int Russian       							=2;
	public int LAGUAGE_FONT_STRIP						=3;
	public int ENGLISH									=4;
	public int SPANISH_TEXT								=5;
	public int THAI										=6;
	public int RUSSIAN									=7;
	public int LATIN_AMERICA							=8;
	public int SELECT_LANGUAGE							= 9;
	
	
	/**
	 * The profit font strip ids continue at 10, straight after SELECT_LANGUAGE.
	 */
	public int PROFIT_FONT_STRIP_THAI							=10;
	public int PROFIT_FONT_STRIP_SPANISH						=11;
	public int PROFIT_FONT_STRIP_ENGLISH						=12;
	public int PROFIT_FONT_STRIP_RUSSIAN						=13;
	public int PROFIT_FONT_STRIP_FRENCH							=14;
	public int FRENCH											=15;
	public int French											=16;
}
