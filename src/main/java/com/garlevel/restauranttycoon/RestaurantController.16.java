package com.garlevel.restauranttycoon;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class RestaurantController implements EffectListener {

	int effect_X;
	int effect_Y;
	ScrollableContainer ingameMenu;
	ScrollableContainer menuContainer;
	ScrollableContainer resultContainer;
	/**
	 * Name of the saved-game record deleted when control 2 in the in-game menu fires.
	 */
	String gameBackUp = "backUp";

	/**
	 * Starts true so that the first dish unlock captures an effect position.
	 */
	boolean isDecrementEffectover = true;

	Effect dishIncrementEffect;

	/**
	 * State returned to when control 2 in the in-game menu fires.
	 */
	int prevState;

	int prevIncome;

	boolean incomeCalulated = false;

	/**
	 * Frees the result screen's images and shared resources, then fills the loading screen with a
	 * random tip. The loading container is realigned last so the new text is laid out.
	 */
	public void unloadresultMenu() {
		Constants.DISH_1_S.clear();
		Constants.DISH_2_S.clear();
		Constants.DISH_3_S.clear();
		Constants.DISH_4_S.clear();
		Constants.COIN_BOX.clear();
		Constants.GEM_IMAGE.clear();
		// Resource slots are shared by every loaded layout and are cleared here along with the
		// images.
		ResourceManager.getInstance().clear();

		resultContainer.cleanup();

		MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(RestaurantCanvas.getInstance(
				GameActivity.getInstance()).getLoadingContainer(), 4);

		if (getUpgrades()[1]!=0) {
			textControl.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[Util.getRandomNumber(0,
					Constants.MENU_LOADING_TIPS_Index.length)]));
		} else {
			textControl.setText(RestaurantCanvas
					.getTextWithId(Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE[Util.getRandomNumber(0, Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE.length)]));

		}
		com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer());
	}

	private void resetAllArrays() {
		for (int i = 0; i < Constants.DISH_CONSUMED_COUNT.length; i++) {

			Constants.DISH_CONSUMED_COUNT[i] = 0;
		}

		for (int i = 0; i < Constants.DISH_PERISHED_COUNT.length; i++) {

			Constants.DISH_PERISHED_COUNT[i] = 0;
		}

		// At fridge level 0 the dish stock starts empty each day. Any higher level carries over
		// the previous day's counts. Consumed and perished counts are always zeroed.
		if (getUpgrades()[1]==0) {
			for (int i = 0; i < Constants.DISH_COUNT.length; i++) {

				Constants.DISH_COUNT[i] = 0;
			}
		} else {

			for (int i = 0; i < Constants.DISH_COUNT.length; i++) {

				Constants.DISH_COUNT[i] = getDishPrevDayCount()[i];
			}

		}

		// Clearing these forces the day's income to be worked out again from the reset counters.
		prevIncome = 0;
		incomeCalulated = false;

	}

	private void loadIcons() {
		// A fridge level of 2 or more shows the third fridge icon.
		int level = getUpgrades()[1];

		if (level ==0) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 24)).setIcon(Constants.ICON_FRIEEZ_1.getImage());
		} else if (level == 1) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 24)).setIcon(Constants.ICON_FRIEEZ_2.getImage());
		} else if (level ==2) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 24)).setIcon(Constants.ICON_FRIEEZ_3.getImage());
		} else {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 24)).setIcon(Constants.ICON_FRIEEZ_3.getImage());
		}

		level = getUpgrades()[7];

		// Counter levels from 4 up share the fifth icon.
		if (level ==0)

		{
			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_1.getImage());
		} else if (level == 1) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_2.getImage());
		} else if (level == 2) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_3.getImage());
		} else if (level ==3) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_4.getImage());
		} else if (level == 4) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_5.getImage());
		} else {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 182)).setIcon(Constants.ICON_COUNTER_5.getImage());
		}

		level = getUpgrades()[3];

		// Garden levels from 1 up share the second icon.
		if (level ==0) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 162)).setIcon(Constants.ICON_TREES_1.getImage());
		} else if (level == 1) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 162)).setIcon(Constants.ICON_TREES_2.getImage());
		} else if (level == 2) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 162)).setIcon(Constants.ICON_TREES_2.getImage());
		}

		else {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 162)).setIcon(Constants.ICON_TREES_2.getImage());
		}

		level = getUpgrades()[0];

		// Chair levels from 5 up share the sixth icon.
		if (level == 0) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_1.getImage());
		} else if (level == 1) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_2.getImage());
		} else if (level ==2) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_3.getImage());
		} else if (level ==3) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_4.getImage());
		} else if (level == 4) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_5.getImage());
		} else if (level == 5) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_6.getImage());
		}

		else {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 152)).setIcon(Constants.ICON_CHAIR_6.getImage());
		}

		level = getUpgrades()[2];

		if (level ==0) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 157)).setIcon(Constants.ICON_FOUNTAIN_1.getImage());
		} else {
			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 157)).setIcon(Constants.ICON_FOUNTAIN_1.getImage());
		}

		level = getUpgrades()[6];

		// Wall levels from 4 up share the fifth icon.
		if (level ==0)

		{
			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 177)).setIcon(Constants.ICON_WALL_1.getImage());
		} else if (level ==1) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 177)).setIcon(Constants.ICON_WALL_2.getImage());
		} else if (level ==2) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 177)).setIcon(Constants.ICON_WALL_3.getImage());
		} else if (level ==3) {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 177)).setIcon(Constants.ICON_WALL_4.getImage());
		}

		else {

			((ImageControl) com.garlevel.miniframework.Util.findControl(menuContainer, 177)).setIcon(Constants.ICON_WALL_5.getImage());
		}

	}

	private void loadIngameContainer() {

		// Fonts, images and the box are registered in their slots before the layout file is loaded
		// below.
		ResourceManager.getInstance().setFontResource(0, Constants.gTitleFont);
		ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());

		ResourceManager.getInstance().setPNGBoxResource(0, RestaurantCanvas.PngBoxpinkBorder);

		try {
			// The layout is given as 240x320 and the actual screen size is passed alongside it.
			ingameMenu = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/pauseMenu.menuex", GameActivity.getInstance()),
					240, 320, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, RestaurantCanvas.IS_TOUCH_DEVICE);

			TextControl control = ((TextControl) com.garlevel.miniframework.Util.findControl(ingameMenu, 5));
			control.setPallate(6);
			control.setSelectionPallate(6);
			// Control 5 stays in the layout but is hidden. Its event only realigns the menu.
			control.setVisible(false);

			control = ((TextControl) com.garlevel.miniframework.Util.findControl(ingameMenu, 2));
			control.setFont(Constants.gTitleFont);
			control.setSelectionFont(Constants.gTitleFont);
			control.setPallate(6);
			control.setSelectionPallate(6);

			control.setText(RestaurantCanvas.getTextWithId(137));

			ToggleIconControl cellControl = ((ToggleIconControl) com.garlevel.miniframework.Util.findControl(ingameMenu, 3));
			cellControl.setFont(Constants.gTitleFont);
			cellControl.setPallet(6);
			cellControl.setSelectedPallet(6);
			cellControl.setText(RestaurantCanvas.getTextWithId(138));
			cellControl.setSelectionText(RestaurantCanvas.getTextWithId(139));

			control = ((TextControl) com.garlevel.miniframework.Util.findControl(ingameMenu, 4));
			control.setFont(Constants.gTitleFont);
			control.setSelectionFont(Constants.gTitleFont);
			control.setPallate(6);
			control.setSelectionPallate(6);
			control.setText(RestaurantCanvas.getTextWithId(140));

			// Event 4 comes from controls 2, 4 and 5. Event 2 comes from the toggle control 3.
			ingameMenu.setEventManager(new EventManager() {

				public void event(Event event) {
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 2:
							SoundManager.getInstance().playSound(3);
							// The "backUp" record is deleted before looping sound 1 starts and the
							// state saved in prevState is restored.
							Util.deleteRMS(gameBackUp);
							
								SoundManager.getInstance().playSound(1, true);
								setState(prevState);
							
							com.garlevel.miniframework.Util.reallignContainer(ingameMenu);

							break;

						case 4:
							
							SoundManager.getInstance().playSound(3);
							SoundManager.getInstance().stopSound();
						
							
							// The canvas is switched to state 3 before this controller unloads its
							// diner data.
							RestaurantCanvas.getInstance(GameActivity.getInstance()).setShownEndAdd(true);
							RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(3);
							unloadDinerController();
							MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(
									RestaurantCanvas.getInstance(GameActivity.getInstance()).getLoadingContainer(), 4);
							// Same tip selection as in unloadresultMenu, keyed on the fridge
							// level.
							if (getUpgrades()[1] !=0) {
								textControl.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index[Util.getRandomNumber(0,
										Constants.MENU_LOADING_TIPS_Index.length)]));
							} else {
								textControl.setText(RestaurantCanvas.getTextWithId(Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE[Util.getRandomNumber(
										0, Constants.MENU_LOADING_TIPS_Index_AFTER_FIRDGE.length)]));

							}
							com.garlevel.miniframework.Util.reallignContainer(RestaurantCanvas.getInstance(GameActivity.getInstance())
									.getLoadingContainer());

							com.garlevel.miniframework.Util.reallignContainer(ingameMenu);

							break;

						case 5:

							com.garlevel.miniframework.Util.reallignContainer(ingameMenu);
							break;

						}

					}

					else if (event.getEventId() == 2) {
						switch (event.getSource().getId()) {
						case 3:
							
							{
								SoundManager.getInstance().playSound(3);
								// Toggles sound globally. The toggle control shows the texts for
								// ids 138 and 139.
								SoundManager.getInstance().soundSwitchToggle();

								com.garlevel.miniframework.Util.reallignContainer(ingameMenu);

							}

							break;

						}

					}

				}
			});

		} catch (Exception e) {

			// A load failure is only printed, and ingameMenu keeps whatever value it had before.
			e.printStackTrace();
		}
	}

	public void enableDisableDish2() {
		ScrollableContainer mainContainer = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 103));
		if (getUpgrades()[9]==0) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 140);
			cont.setVisible(false);
			// Hiding alone is not enough. The row is also left out of the parent's wrap-size
			// calculation so the list closes up instead of keeping an empty gap.
			cont.setSkipParentWrapSizeCalc(true);
		} else if (getUpgrades()[9]==1) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 140);
			cont.setVisible(true);
			cont.setSkipParentWrapSizeCalc(false);

			// The effect position is captured only while no effect is running. effectOver sets the
			// flag back to true, so a later call cannot move an effect that is still playing.
			// Upgrade values other than 0 or 1 change no row, but the layout is still refreshed.
			if (isDecrementEffectover) {

				setIsDecrementEffectover(false);
				// Example: actual X 100, width 60, actual Y 200, height 40 gives effect_X 70 and
				// effect_Y 220.
				effect_X = com.garlevel.miniframework.Util.getActualX(cont) - (cont.getWidth() >> 1);
				effect_Y = com.garlevel.miniframework.Util.getActualY(cont) + (cont.getHeight() >> 1);

			}

		}

		// Realigning recomputes the layout, which would reset the scroll offset. Taking the backup
		// first and restoring it after keeps the list where the player left it, so the reallign
		// must stay between the two calls.
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.reallignContainer(mainContainer);

		menuContainer.restoreScrollBackup();
	}

	public void enableDisableDish3() {
		ScrollableContainer mainContainer = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 103));
		if (getUpgrades()[10]==0) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 142);
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
		} else if (getUpgrades()[10]==1) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 142);
			cont.setVisible(true);
			cont.setSkipParentWrapSizeCalc(false);

			if (isDecrementEffectover) {

				setIsDecrementEffectover(false);
				effect_X = com.garlevel.miniframework.Util.getActualX(cont) - (cont.getWidth() >> 1);
				effect_Y = com.garlevel.miniframework.Util.getActualY(cont) + (cont.getHeight() >> 1);

			}

		}
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.reallignContainer(mainContainer);

		menuContainer.restoreScrollBackup();
	}

	public void enableDisableDish4() {
		ScrollableContainer mainContainer = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 103));
		if (getUpgrades()[11]==0) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 146);
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
		} else if (getUpgrades()[11]==1) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(menuContainer, 146);
			cont.setVisible(true);
			cont.setSkipParentWrapSizeCalc(false);

			if (isDecrementEffectover) {

				setIsDecrementEffectover(false);
				effect_X = com.garlevel.miniframework.Util.getActualX(cont) - (cont.getWidth() >> 1);
				effect_Y = com.garlevel.miniframework.Util.getActualY(cont) + (cont.getHeight() >> 1);

			}

		}
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.reallignContainer(mainContainer);

		menuContainer.restoreScrollBackup();

	}

	private void disableDishes() {
		// Each call updates one dish row and realigns the list on its own.
		enableDisableDish2();
		enableDisableDish3();
		enableDisableDish4();
	}

	/**
	 * Unlike the menu, the result screen removes locked dish rows from the list instead of hiding
	 * them. Only rows whose upgrade value is 0 are removed.
	 */
	public void disableDishesForResultMenu() {
		ScrollableContainer mainContainer = ((ScrollableContainer) com.garlevel.miniframework.Util
				.findControl(resultContainer, 34));
		if (getUpgrades()[11]==0) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(resultContainer, 41);
			mainContainer.removeChildren(cont);

		}
		if (getUpgrades()[10]==0) {
			Container cont = (Container) com.garlevel.miniframework.Util.findControl(resultContainer, 39);
			mainContainer.removeChildren(cont);
		}

		if (getUpgrades()[9]==0) {

			Container cont = (Container) com.garlevel.miniframework.Util.findControl(resultContainer, 37);
			mainContainer.removeChildren(cont);

		}

		resultContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.reallignContainer(resultContainer);
		resultContainer.restoreScrollBackup();

	}

	/**
	 * Re-arms the position capture in enableDisableDish2/3/4 and resets the shared dish effect so
	 * it can be played again.
	 */
	public void effectOver(Effect effect) {
		setIsDecrementEffectover(true);
		setShowTableBuyEffect(false);
		dishIncrementEffect.reset();
	}

	public void changeFirdgeText() {

		int level = getUpgrades()[1];

		Container container = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 148));
		MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 149);
		// No bounds check here, so the fridge level must be a valid index into
		// upgradeTextIndex[1].
		textControl.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[1][level]));

		menuContainer.takeScrollBackup();
		// The description height may change with the new text, so the whole menu is prepared again
		// with its scroll position kept.
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	public void changeTableText() {

		int level = getUpgrades()[0];

		ScrollableContainer container = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 150));
		MultilineTextControl text = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 154);

		// A "+N" preview shows only while a next level exists. Example: with a 6-entry
		// RATING_TABLE_, level 4 shows RATING_TABLE_[5]. Level 5 hides container 259 and drops it
		// from the wrap size.
		if (level + 1 < Constants.RATING_TABLE_.length) {
			TextControl c = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 260));
			c.setText("+" + Constants.RATING_TABLE_[level + 1]);
			c.setPallate(15);
			c.setSelectionPallate(15);
			// The description text is set for the current level in both branches, so level must be
			// a valid index into upgradeTextIndex[0].
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[0][level]));
		} else

		{
			ScrollableContainer cont = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 259);
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[0][level]));
		}
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	public void changeFountainText() {

		int level = getUpgrades()[2];

		ScrollableContainer container = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 155));
		MultilineTextControl text = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 159);

		if (level + 1 < Constants.RATING_FOUNTAIN.length) {
			TextControl c = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 262));
			c.setText("+" + Constants.RATING_FOUNTAIN[level + 1]);
			c.setPallate(15);
			c.setSelectionPallate(15);
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[2][level]));
		} else

		{
			ScrollableContainer cont = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 261);
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[2][level]));
		}
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

	public void changeGardenText() {

		int level = getUpgrades()[3];

		ScrollableContainer container = ((ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 160));
		MultilineTextControl text = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 164);

		if (level + 1 < Constants.RATING_GARDEN.length) {
			TextControl c = ((TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 264));
			c.setText("+" + Constants.RATING_GARDEN[level + 1]);
			c.setPallate(15);
			c.setSelectionPallate(15);
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[3][level]));
		} else

		{
			ScrollableContainer cont = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuContainer, 263);
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
			text.setText(RestaurantCanvas.getTextWithId(Constants.upgradeTextIndex[3][level]));

		}
		menuContainer.takeScrollBackup();
		com.garlevel.miniframework.Util.prepareDisplay(menuContainer);
		menuContainer.restoreScrollBackup();
	}

}
