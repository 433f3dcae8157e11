/*
 * Declares one method through which an implementer reports its vertical position as an int.
 */
package com.garlevel.restauranttycoon;

public interface YPositionar {
	
	public int getObjectPositionY();

}
