package com.garlevel.miniframework;

/**
 * Receives the events of every control of a menu; set on the menu's root container.
 */
public interface EventManager {

	void event(Event event);
}
