/*
 * Holds a start time and an end time as "H:M:S" strings together with their parsed hour, minute
 * and second fields. The integer fields are filled only by init; the setters change one field at a
 * time and leave the others as they were.
 */
package com.torranix.backend;

public class TimerInfo {
	
	private String  startTime;
	private String  endTime;
	private int   hoursForStartTime;
	private int   minitsForStartTime;
	private int   secondsForStartTime;
	private int   hoursForEndTime;
	private int   minitsForEndTime;
	private int   secondsForEndTime;
	
	/**
	 * Splits each string on ":" and parses parts 0 to 2, so "09:30:05" gives 9, 30 and 5. Fewer
	 * than three parts throws ArrayIndexOutOfBoundsException, non-numeric parts throw
	 * NumberFormatException, a null string throws NullPointerException, and extra parts are
	 * ignored. No range check is made, so "25:99:00" is accepted.
	 */
	public void init(String stTime,String edTime ) {
		startTime = stTime;
		endTime = edTime;
		String[] strtarr = startTime.split(":");        
		hoursForStartTime = Integer.parseInt(strtarr[0]);
		minitsForStartTime  = Integer.parseInt(strtarr[1]);
		secondsForStartTime  = Integer.parseInt(strtarr[2]);
		
		String[] endarr = endTime.split(":");        
		hoursForEndTime = Integer.parseInt(endarr[0]);
		minitsForEndTime  = Integer.parseInt(endarr[1]);
		secondsForEndTime  = Integer.parseInt(endarr[2]);
		
	}

	public String getStartTime() {
		return startTime;
	}

	/**
	 * Only the string changes; the parsed start fields keep their old values until init runs
	 * again.
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	/**
	 * Only the string changes; the parsed end fields keep their old values until init runs again.
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getHoursForStartTime() {
		return hoursForStartTime;
	}

	public void setHoursForStartTime(int hoursForStartTime) {
		this.hoursForStartTime = hoursForStartTime;
	}

	public int getMinitsForStartTime() {
		return minitsForStartTime;
	}

	public void setMinitsForStartTime(int minitsForStartTime) {
		this.minitsForStartTime = minitsForStartTime;
	}

	public int getSecondsForStartTime() {
		return secondsForStartTime;
	}

	public void setSecondsForStartTime(int secondsForStartTime) {
		this.secondsForStartTime = secondsForStartTime;
	}

	public int getHoursForEndTime() {
		return hoursForEndTime;
	}

	public void setHoursForEndTime(int hoursForEndTime) {
		this.hoursForEndTime = hoursForEndTime;
	}

	public int getMinitsForEndTime() {
		return minitsForEndTime;
	}

	public void setMinitsForEndTime(int minitsForEndTime) {
		this.minitsForEndTime = minitsForEndTime;
	}

	public int getSecondsForEndTime() {
		return secondsForEndTime;
	}

	public void setSecondsForEndTime(int secondsForEndTime) {
		this.secondsForEndTime = secondsForEndTime;
	}
	
	

}
