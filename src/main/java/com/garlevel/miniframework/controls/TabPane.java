package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Container;

/**
 * One page of a TabControl, with the button that selects it. setText, setPallet and
 * setSelectionPallet are the button's caption and its palettes when not selected / selected;
 * setSelectable(false) disables the button.
 */
public class TabPane extends Container {

	private final TabButton tabButton = new TabButton(this);
	TabControl tabControl;

	public TabButton getTabButton() {
		return tabButton;
	}

	public void setText(String text) {
		tabButton.text = text;
	}

	public void setPallet(int pallet) {
		tabButton.pallet = pallet;
	}

	public void setSelectionPallet(int pallet) {
		tabButton.selectionPallet = pallet;
	}

	@Override
	public void setSelectable(boolean selectable) {
		tabButton.setSelectable(selectable);
	}
}
