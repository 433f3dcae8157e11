package com.garlevel.restauranttycoon;

import com.garlevel.effectengine.EffectListener;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;

/**
 * Finds the upgrade panel controls in menuContainer by numeric control id and casts them; an id
 * that names a control of another type throws ClassCastException.
 */
public class RestaurantController implements EffectListener{
	/**
	 * Must be set before any method here runs, because every method calls takeScrollBackup on it.
	 */
	ScrollableContainer menuContainer;

	/**
	 * Refreshes the painting panel, upgrade slot 4, from its current level: its description and
	 * either the next level's rating bonus or, at the last level, a hidden bonus panel.
	 */
	public void changePaintingText() {
		int level = getUpgrades()[4];
		ScrollableContainer currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 165);
		
		MultilineTextControl multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 169);
		String multiLineText;
		// The label shows the bonus of the next level, so level + 1 must be a valid index.
		// Example: with a rating array of length 5, levels 0 to 3 show "+" and
		// RATING_PAINTING[level + 1], and level 4 hides the panel.
		if (level + 1 < Constants.RATING_PAINTING.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 266);
			textControl.setText("+" + Constants.RATING_PAINTING[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			// Both branches read upgradeTextIndex[4] at the current level, so it needs an entry
			// for every level up to RATING_PAINTING.length - 1; a level beyond its length, or a
			// negative one, throws ArrayIndexOutOfBoundsException.
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[4][level]);
		} else {
			// highest level reached: hide the rating bonus
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 265);
			edgeContainer.setVisible(false);
			// Besides being hidden, the bonus panel is left out of its parent's wrap size, so
			// after prepareDisplay the parent is sized without it.
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[4][level]);
		}

		multiLineTextControl.setText(multiLineText);
		// Keep this order: the scroll backup is taken before prepareDisplay recomputes the layout
		// for the new texts and restored after it, so the saved scroll state is put back on the
		// rebuilt layout.
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	/**
	 * Same steps as changePaintingText for the musicians panel, upgrade slot 5, with
	 * RATING_MUSICIANS and control ids 170 to 174 and 267 to 268.
	 */
	public void changeMusicianText() {
		int level = getUpgrades()[5];
		ScrollableContainer currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 170);
		
		MultilineTextControl multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 174);
		String multiLineText;
		if (level + 1 < Constants.RATING_MUSICIANS.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 268);
			textControl.setText("+" + Constants.RATING_MUSICIANS[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			// upgradeTextIndex[5] needs an entry for every level up to RATING_MUSICIANS.length -
			// 1.
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[5][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 267);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[5][level]);
		}

		multiLineTextControl.setText(multiLineText);
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	/**
	 * Same steps as changePaintingText for the tiles panel, upgrade slot 6, with RATING_TILES and
	 * control ids 175 to 179 and 269 to 270.
	 */
	public void changeTileText() {
		int level = getUpgrades()[6];// obtain tile upgrade value here
		ScrollableContainer currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 175);
		
		MultilineTextControl multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 179);
		String multiLineText;
		if (level + 1 < Constants.RATING_TILES.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 270);
			textControl.setText("+" + Constants.RATING_TILES[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			// upgradeTextIndex[6] needs an entry for every level up to RATING_TILES.length - 1.
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[6][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 269);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[6][level]);
		}

		multiLineTextControl.setText(multiLineText);
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	/**
	 * Same steps as changePaintingText for the counter panel, upgrade slot 7, with RATING_COUNTER
	 * and control ids 180 to 184 and 271 to 272.
	 */
	public void changeCounterText() {
		int level = getUpgrades()[7];// obtain counter upgrade value here
		ScrollableContainer currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 180);
		
		MultilineTextControl multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 184);
		String multiLineText;
		if (level + 1 < Constants.RATING_COUNTER.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 272);
			textControl.setText("+" + Constants.RATING_COUNTER[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			// upgradeTextIndex[7] needs an entry for every level up to RATING_COUNTER.length - 1.
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[7][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 271);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[7][level]);
		}

		multiLineTextControl.setText(multiLineText);
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	// fills the description and rating bonus texts of every upgrade panel
	private void setTexts() {
		int level = getUpgrades()[1];
		ScrollableContainer currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 148);
		
		MultilineTextControl multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 149);
		String multiLineText;

		// Slot 1 has only a description and no bonus panel, so its level is bounded only by the
		// length of upgradeTextIndex[1], not by any rating array.
		multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[1][level]);
		// Descriptions use palette 9 and bonus labels palette 15. The public change methods set
		// only the bonus palette and leave each description's palette as it already is.
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[0];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 150);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 154);
		// Slots 0 and 2 to 7 follow one pattern: the bonus label id is always the bonus panel id
		// plus one (259 and 260, 261 and 262, up to 271 and 272). Slot 0 uses RATING_TABLE_, slot
		// 2 RATING_FOUNTAIN, slot 3 RATING_GARDEN, and slots 4 to 7 the arrays used by the change
		// methods.
		if (level + 1 < Constants.RATING_TABLE_.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 260);
			textControl.setText("+" + Constants.RATING_TABLE_[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[0][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 259);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[0][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[2];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 155);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 159);
		if (level + 1 < Constants.RATING_FOUNTAIN.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 262);
			textControl.setText("+" + Constants.RATING_FOUNTAIN[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[2][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 261);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[2][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[3];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 160);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 164);
		if (level + 1 < Constants.RATING_GARDEN.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 264);
			textControl.setText("+" + Constants.RATING_GARDEN[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[3][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 263);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[3][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[4];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 165);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 169);
		if (level + 1 < Constants.RATING_PAINTING.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 266);
			textControl.setText("+" + Constants.RATING_PAINTING[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[4][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 265);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[4][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[5];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 170);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 174);
		if (level + 1 < Constants.RATING_MUSICIANS.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 268);
			textControl.setText("+" + Constants.RATING_MUSICIANS[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[5][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 267);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[5][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[6];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 175);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 179);
		if (level + 1 < Constants.RATING_TILES.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 270);
			textControl.setText("+" + Constants.RATING_TILES[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[6][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 269);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[6][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		level = getUpgrades()[7];
		currentUpgradeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 180);
		
		multiLineTextControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 184);
		if (level + 1 < Constants.RATING_COUNTER.length) {
			TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 272);
			textControl.setText("+" + Constants.RATING_COUNTER[level + 1]);
			textControl.setPallate(15);
			textControl.setSelectionPallate(15);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[7][level]);
		} else {
			ScrollableContainer edgeContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 271);
			edgeContainer.setVisible(false);
			edgeContainer.setSkipParentWrapSizeCalc(true);
			multiLineText = RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[7][level]);
		}
		multiLineTextControl.setPallate(9);
		multiLineTextControl.setSelectionPallate(9);

		multiLineTextControl.setText(multiLineText);
		// One layout pass covers all eight panels, after every text has been set.
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}
}
