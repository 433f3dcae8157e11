/*
 * Animates one result star: after a delay chosen by its id, it shrinks from double size to normal
 * size over successive paint calls, plays a sound once and then runs a win effect. paint drives
 * the whole animation, so progress advances only as the control is repainted. isZoomComplete turns
 * true once the effect has finished, or at once if the star is hidden.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;

/**
 * Ids 3, 4 and 5 start at 0, 10 and 20 paint calls, staggering the stars; any other id starts with
 * no delay.
 */
public class StarCustomControl extends CustomControl {

	boolean show = true;
	int zoomCounter = 0;
	int zoomStartCounter = 0;
	float zoomSpeed = 0.2f;
	float maxZoom = 1.0f;
	/**
	 * Starts at 2.0 and drops by zoomSpeed each frame until it falls below maxZoom.
	 */
	float currentZoom = 2.0f;
	Effect effect;

	boolean zoomComplete = false;
	boolean tempComplete = false;

	public StarCustomControl(int id) {
		super(id);
		if (getId() == 3) {
			zoomStartCounter = 0;
		} else if (getId() == 4) {
			zoomStartCounter = 10;
		} else if (getId() == 5) {
			zoomStartCounter = 20;
		}

		try {
			RestaurantCanvas mainCanvas = RestaurantCanvas.getInstance(GameActivity.getInstance());
			effect = mainCanvas.getResaurantrController().getWinEffectGroup().createEffect(4);
			effect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public void setZoomComplete(boolean zoomComplete) {
		this.zoomComplete = zoomComplete;
	}

	public boolean isZoomComplete() {
		return zoomComplete;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		if (show) {
			zoomCounter++;
			if (zoomCounter > zoomStartCounter) {
				// Pins the counter just past the start delay, so the branch stays taken without
				// the counter growing.
				zoomCounter = zoomStartCounter + 1;
				currentZoom -= zoomSpeed;
				if (currentZoom < maxZoom) {
					currentZoom = 1.0f;
					// tempComplete makes the sound play only on the first frame the zoom reaches
					// full size.
					if (!tempComplete)
						SoundManager.getInstance().playSound(5);
					tempComplete = true;
				}
				canvas.save();
				// Scales about the control's centre, so the star shrinks in place.
				canvas.scale(currentZoom, currentZoom, getWidth() >> 1, getHeight() >> 1);
				GraphicsUtil.drawBitmap(canvas, Constants.STAR_IMAGE.getImage(), getPreferredWidth() >> 1, getPreferredHeight() >> 1, 80, paint);
				canvas.restore();
				if (tempComplete) {
					// The effect is painted each frame until it reports it is over, and only then
					// is the animation marked complete.
					boolean isEffectOver = effect.isEffectOver();
					if (isEffectOver) {
						zoomComplete = true;
					} else {
						effect.paint(canvas, getPreferredWidth() >> 1, getPreferredHeight() >> 1, false, paint);
					}
				}
			} else {
				GraphicsUtil.drawBitmap(canvas, Constants.STAR_DISABLED_IMAGE.getImage(), getPreferredWidth() >> 1, getPreferredHeight() >> 1, 80, paint);
			}

		} else {
			// A hidden star shows the disabled image and reports complete straight away, with no
			// animation.
			GraphicsUtil.drawBitmap(canvas, Constants.STAR_DISABLED_IMAGE.getImage(), getPreferredWidth() >> 1, getPreferredHeight() >> 1, 80, paint);
			zoomComplete = true;
		}
	}

	@Override
	public int getPreferredHeight() {
		RestaurantCanvas mainCanvas = RestaurantCanvas.getInstance(GameActivity.getInstance());
		ERect mShape2 = (ERect) Util.findShape(mainCanvas.getResaurantrController().getWinEffectGroup(), 950);
		return Constants.STAR_DISABLED_IMAGE.getWidth();
	}

	@Override
	public int getPreferredWidth() {
		RestaurantCanvas mainCanvas = RestaurantCanvas.getInstance(GameActivity.getInstance());
		ERect mShape2 = (ERect) Util.findShape(mainCanvas.getResaurantrController().getWinEffectGroup(), 950);
		return Constants.STAR_DISABLED_IMAGE.getHeight();
	}

	@Override
	public int getClassCode() {
		return -1;
	}

}
