package com.garlevel.miniframework;

/**
 * Something that happened on a control: id 4 when a control is tapped (its action), id 2 when a
 * ToggleIconControl changes state.
 */
public class Event {

	private final int eventId;
	private final Control source;

	Event(int eventId, Control source) {
		this.eventId = eventId;
		this.source = source;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return source;
	}
}
