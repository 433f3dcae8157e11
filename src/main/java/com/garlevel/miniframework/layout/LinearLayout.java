package com.garlevel.miniframework.layout;

/**
 * Layout of a container that puts its children in a line. The padding (screen pixels) is the room
 * kept free inside the container's edge; Util.reallignContainer applies a change.
 */
public class LinearLayout {

	private int padding;

	public int getPadding() {
		return padding;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}
}
