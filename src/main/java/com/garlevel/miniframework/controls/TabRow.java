package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Container;

/**
 * The row of tab buttons of a TabControl; the buttons share its width equally.
 */
class TabRow extends Container {

	TabRow() {
		vertical = false;
		setWidthWeight(100);
	}

	void addTab(TabButton button) {
		button.setWidthWeight(1);
		addChild(button);
	}
}
