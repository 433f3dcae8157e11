/*
 * Game session model built from a server JSON object. populate fills the custom attributes, the
 * user list with per-user states, and the start and end times, in that order. If a step throws,
 * the later steps do not run. The session id and owner come only from the constructors.
 */
package com.torranix.sdk;

import com.torranix.backend.UserProfile;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** TorraNix Game Session Object */
public class PBSession implements Serializable
{
	/** id for this type */
	private static final long serialVersionUID = 1L;

	private String sess_id						= null;
	private UserProfile owner					= null;
	private List<UserProfile> users	= new ArrayList<UserProfile>();
	
	// per-user session state, e.g. "joined" / "invited"
	private Map<UserProfile, String> states 	= new HashMap<UserProfile , String>();

	private Map<String,String> attribs			= new HashMap<String,String>();			// all session-specific custom data under a JSON Object
	
	private Date start_ts						= null;
	private Date end_ts							= null;
	
	public PBSession(final String sess_id)
	{
		this.sess_id = sess_id;
	}
	
	public PBSession(final String sess_id, final UserProfile owner)
	{
		this.sess_id = sess_id;
		this.owner = owner;
	}
	
	public void populate(final JSONObject data) throws JSONException
	{
		parse_attribs(data);		
		parse_users(data);
		parse_timestamps(data);
		parse_scores(data);
	}


	public String get_sess_id() { return sess_id; }
	public UserProfile get_owner() { return owner; }
	public List<UserProfile> get_user_list() { return users; }	
	/**
	 * Scans the keys with equals rather than a map lookup. A user with no "state" entry, or one
	 * that is not in the session, gets "unknown".
	 */
	public String get_user_state(final UserProfile user)
	{
		final Set<UserProfile> _keys = states.keySet();
		for (final UserProfile u : _keys)
			if (u.equals(user))
				return states.get(u);
		return "unknown";
	}

	// ----------------------------------------------------------------
	// internal helper methods
	// ----------------------------------------------------------------

	private void parse_attribs(final JSONObject data) throws JSONException
	{
		// "attribs" must be present as an object; otherwise JSONException stops populate before
		// users are parsed.
		final JSONObject _attribs = data.getJSONObject("attribs");

		// parse all attributes and assign them to this class
		final Iterator<String> keys = _attribs.keys();
		while (keys.hasNext())
		{
			final String k = keys.next();
			// A repeated key in a later populate call overwrites the earlier value.
			final String v = _attribs.getString(k);
			attribs.put(k, v);
		}
	}
		
	private void parse_users(final JSONObject data) throws JSONException
	{
		final JSONArray _users = data.getJSONArray("users");
		final int nentries = _users.length();
		for (int i=0; i<nentries; i++)
		{
			// Each entry becomes a new UserProfile and is appended, so calling populate twice adds
			// the users again. A state is recorded only when the entry has one.
			final JSONObject o = _users.getJSONObject(i);
			final UserProfile u = new UserProfile();
			u.populate(o);
			users.add(u);
			if (o.has("state"))
			{
				final String state = o.getString("state");
				states.put(u, state);
			}
		}
		
		// TODO:  extract useful scores/level/xp data
	}

	private void parse_timestamps(final JSONObject data) throws JSONException
	{
		// Month and day may have one or two digits, and Z expects a numeric zone offset such as
		// +0000. The formatter's zone is UTC.
		final SimpleDateFormat df = new SimpleDateFormat("yyyy-M-d HH:mm:ss Z");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		try 
		{
			String v = data.getString("start_time");
			if (v != null)
				start_ts = df.parse(v);
			// If start_time parses but end_time fails with a ParseException, start_ts keeps its
			// parsed value and end_ts stays as it was. The error is only printed.
			v = data.getString("end_time");
			if (v != null)
				end_ts = df.parse(v);
		} 
		catch (final ParseException e) { e.printStackTrace(); }
	}

	/**
	 * Session scores are parsed before round scores.
	 */
	private void parse_scores(final JSONObject data) throws JSONException
	{
		parse_sess_scores(data);
		parse_round_scores(data);
	}
	
	private void parse_sess_scores(final JSONObject data) throws JSONException
	{
	}

	private void parse_round_scores(final JSONObject data) throws JSONException
	{
	}

}
