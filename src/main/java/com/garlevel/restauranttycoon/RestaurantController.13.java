package com.garlevel.restauranttycoon;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

	public class RestaurantController implements EffectListener {

	Bitmap ingameBg;
	Bitmap firdge;

	Counter counter;
	Bitmap orderCounterBase;
	GTantra counGTantra;
	public GTantra getCounGTantra() {
		return counGTantra;
	}
	Bitmap bush1;
	Bitmap bush2;

	Bitmap painting;

	Bitmap stage;

	Effect fountainEffect;
	EffectGroup fountainGrsoup;

	Bitmap fountain;

	GTantra tableTantra;

	private void paintUpgrades(Canvas c, Paint p) {
		int x = 0;
		int y = 0;

		// x moves to the right edge only when bush1 exists, and nothing is drawn without it, so a
		// missing bitmap just skips the column.
		for (int i = 0; i < Constants.VERICAL_BUSH_Y.length; i++) {
			if (bush1 != null)
				x = Constants.SCREEN_WIDTH - bush1.getWidth();
			y = Constants.getFinalY(Constants.VERICAL_BUSH_Y[i]);
			if (bush1 != null) {
				GraphicsUtil.drawBitmap(c, bush1, x, y, 0, p);
			}
		}
		x = 0;
		y = 0;
		for (int i = 0; i < Constants.HORIZONTAL_BUSH_X.length; i++) {
			if (bush2 != null)
				x = Constants.getFinalX(Constants.HORIZONTAL_BUSH_X[i]);
			y = Constants.getFinalY(Constants.HORIZONTAL_BUSH_Y);
			if (bush2 != null) {
				GraphicsUtil.drawBitmap(c, bush2, x, y, 0, p);
			}
		}

		x = Constants.getFinalX(Constants.x_Fountain);
		y = Constants.getFinalY(Constants.y_Fountain);
		if (fountain != null) {
			GraphicsUtil.drawBitmap(c, fountain, x, y, 0, p);
			// The effect is anchored at the fountain bitmap's centre, for example (x + 40, y + 30)
			// for an 80x60 image.
			fountainEffect.paint(c, (x + (fountain.getWidth() >> 1)),
					(y + (fountain.getHeight() >> 1)), true, p);
		}

		x = Constants.getFinalX(Constants.x_Painting);
		y = Constants.getFinalY(Constants.y_Painting);
		if (painting != null) {
			GraphicsUtil.drawBitmap(c, painting, x, y, 0, p);
		}

		x = Constants.getFinalX(Constants.x_Fridge);
		y = Constants.getFinalY(Constants.y_Fridge);
		if (firdge != null) {
			GraphicsUtil.drawBitmap(c, firdge, x, y, 0, p);
		}

		x = Constants.getFinalX(Constants.x_Stage);
		y = Constants.getFinalY(Constants.y_Stage);
		if (stage != null) {
			GraphicsUtil.drawBitmap(c, stage, x, y, 0, p);
			if (DrummerAnim != null) {
				// The drummer stands at the stage's left edge, half the stage height down.
				y = y + (stage.getHeight() >> 1);
				DrummerAnim.render(c, x, y, 0, true, p);
			}
			if (guitaristAnim != null) {
				// The guitarist is centred horizontally on the stage. The y shift adds to any
				// shift already made for the drummer.
				x = x + (stage.getWidth() >> 1);
				y = y + (stage.getHeight() >> 1);

				guitaristAnim.render(c,
						x - (guitaristAnim.getCurrentFrameWidth() >> 1), y, 0,
						true, p);
			}

		}

	}

	GTantra musiciansTantra;
	GAnim DrummerAnim;
	GAnim guitaristAnim;

	/**
	 * Slot meanings come from the branches below: 0 chairs, 1 fridge, 2 fountain, 3 bushes, 4
	 * painting, 5 stage, 6 background, 7 order counter. A value above the highest listed level
	 * falls into the final branch, except slot 0, where values outside 0..6 leave tableTantra as
	 * it was.
	 */
	private void loadUpgrades() {
		Constants.GEM_IMAGE.loadImage();
		if (getUpgrades()[1] == 0) {
			firdge = null;
		} else if (getUpgrades()[1] == 1) {
			Constants.FREEZ_1.loadImage();
			firdge = Constants.FREEZ_1.getImage();
		} else if (getUpgrades()[1] == 2) {
			Constants.FREEZ_2.loadImage();
			firdge = Constants.FREEZ_2.getImage();
		} else {
			Constants.FREEZ_3.loadImage();
			firdge = Constants.FREEZ_3.getImage();
		}

		int bgId = getUpgrades()[6];
		if (bgId == 0) {
			Constants.INGAME_BG.loadImage();
			ingameBg = Constants.INGAME_BG.getImage();
		} else if (bgId == 1) {
			Constants.INGAME_BG_1.loadImage();
			ingameBg = Constants.INGAME_BG_1.getImage();
		} else if (bgId == 2) {
			Constants.INGAME_BG_2.loadImage();
			ingameBg = Constants.INGAME_BG_2.getImage();
		} else if (bgId == 3) {
			Constants.INGAME_BG_3.loadImage();
			ingameBg = Constants.INGAME_BG_3.getImage();
		} else if (bgId == 4) {
			Constants.INGAME_BG_4.loadImage();
			ingameBg = Constants.INGAME_BG_4.getImage();
		} else {
			Constants.INGAME_BG_5.loadImage();
			ingameBg = Constants.INGAME_BG_5.getImage();
		}
		// Must run after ingameBg is chosen, because the in-game layout constants are derived from
		// that bitmap.
		Constants.portIngameConstants(ingameBg);

		if (getUpgrades()[3] == 0) {
			bush1 = null;
			bush2 = null;
		} else if (getUpgrades()[3] == 1) {
			Constants.BUSH_1_VERTICAL.loadImage();
			Constants.BUSH_1_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_1_VERTICAL.getImage();
			bush2 = Constants.BUSH_1_HORIZONTAL.getImage();

		} else if (getUpgrades()[3] == 2) {
			Constants.BUSH_2_VERTICAL.loadImage();
			Constants.BUSH_2_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_2_VERTICAL.getImage();
			bush2 = Constants.BUSH_2_HORIZONTAL.getImage();
		} else {
			Constants.BUSH_2_VERTICAL.loadImage();
			Constants.BUSH_2_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_2_VERTICAL.getImage();
			bush2 = Constants.BUSH_2_HORIZONTAL.getImage();

		}

		if (getUpgrades()[7] == 0) {
			Constants.ORDER_COUNTER_1.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_1.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c1.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		} else if (getUpgrades()[7] == 1) {
			Constants.ORDER_COUNTER_2.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_2.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c2.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		} else if (getUpgrades()[7] == 2) {
			Constants.ORDER_COUNTER_3.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_3.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c3.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		} else if (getUpgrades()[7] == 3) {
			Constants.ORDER_COUNTER_4.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_4.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c4.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		} else if (getUpgrades()[7] == 4) {

			Constants.ORDER_COUNTER_5.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_5.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c5.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		} else {
			Constants.ORDER_COUNTER_6.loadImage();
			orderCounterBase = Constants.ORDER_COUNTER_6.getImage();

			counGTantra = new GTantra();
			byte[] b = GTantra
					.getFileByteData("/c6.GT", GameActivity.getInstance());
			counGTantra.Load(b, true);

		}

		// Built only after counGTantra is loaded, since the counter takes that sprite set.
		counter = new Counter(counGTantra);

		if (getUpgrades()[3] == 0) {
			bush1 = null;
			bush2 = null;
		} else if (getUpgrades()[3] == 1) {
			Constants.BUSH_1_VERTICAL.loadImage();
			Constants.BUSH_1_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_1_VERTICAL.getImage();
			bush2 = Constants.BUSH_1_HORIZONTAL.getImage();

		} else if (getUpgrades()[3] == 2) {
			Constants.BUSH_2_VERTICAL.loadImage();
			Constants.BUSH_2_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_2_VERTICAL.getImage();
			bush2 = Constants.BUSH_2_HORIZONTAL.getImage();
		} else {
			Constants.BUSH_2_VERTICAL.loadImage();
			Constants.BUSH_2_HORIZONTAL.loadImage();

			bush1 = Constants.BUSH_2_VERTICAL.getImage();
			bush2 = Constants.BUSH_2_HORIZONTAL.getImage();

		}

		if (getUpgrades()[0] == 0) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair1.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 1) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair2.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 2) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair3.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 3) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair4.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 4) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair5.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 5) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair6.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		} else if (getUpgrades()[0] == 6) {
			tableTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/chair7.GT",
					GameActivity.getInstance());
			tableTantra.Load(b, true);
		}

		if (getUpgrades()[4] == 0) {
			painting = null;
		} else if (getUpgrades()[4] == 1) {
			Constants.PAINTING.loadImage();
			painting = Constants.PAINTING.getImage();
		} else {
			Constants.PAINTING.loadImage();
			painting = Constants.PAINTING.getImage();

			musiciansTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/musicplayer.GT",
					GameActivity.getInstance(), musiciansTantra);
			musiciansTantra.Load(b, true);
		}

		if (getUpgrades()[5] == 0) {
			stage = null;
		} else if (getUpgrades()[5] == 1) {
			Constants.STAGE.loadImage();
			stage = Constants.STAGE.getImage();
			musiciansTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/musicplayer.GT",
					GameActivity.getInstance(), musiciansTantra);
			musiciansTantra.Load(b, true);
			// Stage level 1 shows only the guitarist (animation 0). Higher levels clear it and use
			// the drummer (animation 2).
			guitaristAnim = new GAnim(musiciansTantra, 0);

		} else {
			guitaristAnim = null;
			Constants.STAGE.loadImage();
			stage = Constants.STAGE.getImage();
			musiciansTantra = new GTantra();
			byte[] b = GTantra.getFileByteData("/musicplayer.GT",
					GameActivity.getInstance(), musiciansTantra);
			musiciansTantra.Load(b, true);

			DrummerAnim = new GAnim(musiciansTantra, 2);

		}

		if (getUpgrades()[2] == 0) {
			fountain = null;
		} else if (getUpgrades()[2] == 1) {
			try {
				fountainGrsoup = com.garlevel.effectengine.Util
						.loadEffect(GTantra
								.getFileByteData("/fountainEffect.effect",
										GameActivity.getInstance()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			fountainEffect = fountainGrsoup.getEffect(0);
			// Reset before the first paint so the fountain effect starts from its opening frame.
			fountainEffect.reset();

			Constants.FOUNTAIN_1.loadImage();
			fountain = Constants.FOUNTAIN_1.getImage();

		} else {
			Constants.FOUNTAIN_1.loadImage();
			fountain = Constants.FOUNTAIN_1.getImage();

		}

	}

	/**
	 * These accessors read and write the ShopSerialize entry at getRestaurantID(), so the values
	 * persist per restaurant rather than in this object.
	 */
	public int getXpForRestaurantServed() {
		return ((ShopSerialize) RestaurantCanvas.getRestaurantVector()
				.elementAt(getRestaurantID())).getXpForCustomerServed();
	}

	public void setXpForRestaurantServed(int i) {
		((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(
				getRestaurantID())).setXpForCustomerServed(i);
	}

	public int getMaxPerisahbleCount() {
		return ((ShopSerialize) RestaurantCanvas.getRestaurantVector()
				.elementAt(getRestaurantID())).getMax_PERISHABLE_COUNT();
	}

	public void setMaxPerishableCount(int i) {
		((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(
				getRestaurantID())).setMax_PERISHABLE_COUNT(i);
	}

	public int[] getDishPrevDayCount() {
		return ((ShopSerialize) RestaurantCanvas.getRestaurantVector()
				.elementAt(getRestaurantID())).getDISH_PREVIOUS_DAY_COUNT();
	}

	public void setdishPrevDayCaount(int order, int value) {
		((ShopSerialize) RestaurantCanvas.getRestaurantVector().elementAt(
				getRestaurantID())).setPrevDayCount(order, value);
	}

	/**
	 * Leftover dishes are kept only with a fridge (upgrade slot 1 above 0). DISH_CONSUMED_COUNT
	 * must not have more than four entries, since difference holds four.
	 */
	private void perishDishes() {
		int max_perish_count = getMaxPerisahbleCount();

		// set dish perished count
		if (getUpgrades()[1] != 0) {

			int[] difference = new int[4];
			for (int i = 0; i < Constants.DISH_CONSUMED_COUNT.length; i++) {
				difference[i] = Constants.DISH_CONSUMED_COUNT[i]
						- getDishPrevDayCount()[i];

				// Eating at least the carried-over amount means nothing carried over spoiled, so
				// all of today's DISH_COUNT carries forward. Otherwise the uneaten part spoils.
				// For example, 5 carried and 3 eaten gives difference -2, so 2 perish and
				// DISH_COUNT - 2 carries.
				if (difference[i] >= 0) {
					// when consumed some of the dishes which were perished
					// previous days
					setdishPrevDayCaount(i, Constants.DISH_COUNT[i]);

					Constants.DISH_PERISHED_COUNT[i] = 0;
				} else {
					// when consumed less then what was present

					Constants.DISH_PERISHED_COUNT[i] = -difference[i];
					setdishPrevDayCaount(i, Constants.DISH_COUNT[i]
							- Constants.DISH_PERISHED_COUNT[i]);
				}
			}

			max_perish_count = getMaxPerisahbleCount();

			// This is a snapshot, because the stored counts shrink inside the trim loop below and
			// would otherwise cut its own bound short.
			int[] preDayCount = new int[getDishPrevDayCount().length];
			for (int i = 0; i < preDayCount.length; i++) {
				preDayCount[i] = getDishPrevDayCount()[i];
			}

			// perish leftover dishes one by one until the stored total fits
			if (getTotalPrevDayCount() > max_perish_count) {

				// Trims one dish at a time from the lowest index first, until the stored total is
				// no more than max_perish_count. For example, {3,2,0,0} with a limit of 2 becomes
				// {0,2,0,0}, and index 0 gains 3 perished.
				for (int i = 0; i < getDishPrevDayCount().length; i++) {
					for (int j = 0; j < preDayCount[i]; j++) {
						if (getTotalPrevDayCount() <= max_perish_count) {
							break;
						} else {
							setdishPrevDayCaount(i,
									getDishPrevDayCount()[i] - 1);
							Constants.DISH_PERISHED_COUNT[i]++;
						}
					}

					preDayCount[i] = 0;
				}

			}

		} else {
			// Without a fridge, every dish made today perishes and nothing is carried over.
			for (int i = 0; i < Constants.DISH_PERISHED_COUNT.length; i++) {
				Constants.DISH_PERISHED_COUNT[i] = Constants.DISH_COUNT[i];
			}

			for (int i = 0; i < getDishPrevDayCount().length; i++) {
				setdishPrevDayCaount(i, 0);
			}
		}

	}

	/**
	 * The counts are re-read on every call, so the value reflects trims made during perishDishes.
	 */
	public int getTotalPrevDayCount() {
		int count = 0;
		for (int i = 0; i < getDishPrevDayCount().length; i++) {
			count += getDishPrevDayCount()[i];
		}
		return count;
	}

	}
