package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;

import java.util.Vector;

/**
 * Tabs: a row with one button per TabPane on top and, below it, the selected pane. Tapping a
 * button selects its pane unless navigation is blocked or the pane is not selectable.
 */
public class TabControl extends Container {

	private final TabRow row = new TabRow();
	final Vector<TabPane> panes = new Vector<TabPane>();
	private int selectedIndex;
	private boolean blockTapPaneNavigation;

	public TabControl() {
		super.addChild(row);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	/** True: the player cannot change the tab. */
	public void setBlockTapPaneNavigation(boolean block) {
		this.blockTapPaneNavigation = block;
	}

	void selectPane(TabPane pane) {
		if (!blockTapPaneNavigation) {
			selectedIndex = panes.indexOf(pane);
		}
	}

	boolean isSelectedPane(TabPane pane) {
		return panes.indexOf(pane) == selectedIndex;
	}

	@Override
	protected void addChild(Control child) {
		TabPane pane = (TabPane) child;
		pane.tabControl = this;
		pane.setWidthWeight(100);
		pane.setHeightWeight(1);
		panes.addElement(pane);
		row.addTab(pane.getTabButton());
		super.addChild(pane);
	}

	@Override
	protected boolean takesPart(Control child) {
		return child == row || (selectedIndex < panes.size() && child == panes.elementAt(selectedIndex));
	}

	/** Lays out the row and the selected pane, then gives every other pane the same place. */
	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		TabPane shown = panes.elementAt(selectedIndex);
		for (int i = 0; i < panes.size(); i++) {
			TabPane pane = panes.elementAt(i);
			if (pane != shown) {
				placeChild(pane, shown.getX(), shown.getY(), shown.getWidth(), shown.getHeight());
			}
		}
	}
}
