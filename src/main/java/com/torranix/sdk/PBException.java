/*
 * Checked exception that carries a numeric code, a short code string and a message, all set only
 * through the constructor; CODES maps named errors to their numeric values.
 */
package com.torranix.sdk;

/** simple exceptions handler mechanism */
public class PBException extends Exception
{
	/** define all exceptions codes */
	public enum CODES
	{
		E_NO_PROFILE	(-10003),
		;
		private int err_code;
		private CODES(int code) { err_code = code; }
		/**
		 * Overloads equals with an int, so it compares the stored numeric code against a raw code
		 * such as get_code(), not against another enum constant.
		 */
		public boolean equals(int code) { return err_code==code; }
	}
	
	public int err_code;
	public String err_str;
	public String err_msg;
	
	public PBException(final int code, final String code_str, final String msg)
	{
		err_code = code;
		err_str = code_str;
		err_msg = msg;
	}
	
	public int get_code()
	{
		return err_code;
	}
	
	public String get_code_str()
	{
		return err_str;
	}
	
	public String get_message()
	{
		return err_msg;
	}
}
