package com.torranix.sdk;

import com.torranix.backend.UserProfile;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** TorraNix Notification Message */
public class NotificationMessage implements Serializable
{

	/** id for this type */
	private static final long serialVersionUID = 1L;

	/** enumaration of supported message types */
	public enum MSG_TYPE
	{
		/**
		 * The wire name here is the four-letter text "null", not a null reference, so _type holds
		 * a string for every constant.
		 */
		MSG_TYPE_NONE("null"),
		MSG_TYPE_NEW_CHALLENGE("new_challenge"),
		MSG_TYPE_CHALLENGE_REPLY("challenge_reply"),
		MSG_TYPE_USER_ACTION("user_action"),
		;
		private String _type = null;
		private MSG_TYPE(final String msg_type) { _type = msg_type; }
		
		/**
		 * Overloads rather than implements Comparable.compareTo. The match ignores case, so zero
		 * means the given string names this type; a non-null result for null input is 1.
		 */
		public int compareTo(final String type) 
		{
			if (type==null) 
			{
				if (_type==null) return 0;
				// a null string orders before any enumerated type
				return 1;
			}
			return _type.compareToIgnoreCase(type);
		}
	}
	
	/** received raw json message */
	public JSONObject raw_msg = null;
	/** message type */
	public MSG_TYPE msg_type;
	/** message receiver */
	public UserProfile receiver = null;
	/** developer defined custom attributs */
	public Map<String,Object> custom_attrs = new HashMap<String,Object>();
}
