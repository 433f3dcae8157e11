/*
 * Holds a player's play counts, level and point totals, filled from a JSON object whose keys match
 * the field names, and formats them as one readable line.
 */
package com.torranix.sdk;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** simple class holding player scores */
public class PBProfileScores implements Serializable
{

	/** id for this type */
	private static final long serialVersionUID = 1L;

	public long played = 0;
	public long wins = 0;
	public long losses = 0;
	public int level = 0;
	public double xp = 0;
	public double rp = 0;
	public double hp = 0;
	public double level_completion = 0;
	
	public PBProfileScores(final JSONObject scores) throws JSONException
	{
		populate(scores);
	}
	
	/**
	 * Every key except level_completion is required. A missing or non-numeric key throws
	 * JSONException part-way through, and any fields read before it keep their new values.
	 */
	public void populate(final JSONObject scores) throws JSONException 
	{
		played = scores.getLong("played");
		wins = scores.getLong("wins");
		losses = scores.getLong("losses");
		level = scores.getInt("level");
		xp = scores.getDouble("xp");
		rp = scores.getDouble("rp");
		hp = scores.getDouble("hp");
		// level_completion is optional. When it is absent, the field keeps its previous value,
		// which is 0 for a new object.
		if (scores.has("level_completion"))
			level_completion = scores.getDouble("level_completion");
	}
	
	public String toString()
	{
		final StringBuilder str = new StringBuilder(100);
		str.append("Played = ").append(played).append(", ");
		str.append("Won = ").append(wins).append(", ");
		str.append("Lost = ").append(losses).append(", ");
		str.append("Level = ").append(level).append(", ");
		str.append("XP = ").append(xp).append(", ");
		str.append("RP = ").append(rp).append(", ");
		str.append("HP = ").append(hp).append(", ");
		str.append("Level completion = ").append(level_completion);
		return str.toString();
	}
}
