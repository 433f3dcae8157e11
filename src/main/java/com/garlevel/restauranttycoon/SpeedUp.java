/*
 * Tracks a timed speed power-up and draws its HUD state. While active, each updateSpeedUp call
 * advances powerUpCounter until it passes MAX_POWER_UP_COUNTER, which switches the power-up off
 * and resets the counter. paintSpeedUp shows a shrinking progress bar while active and a plain
 * icon while inactive. serialize and deserialize store the counter and the active flag in the same
 * fixed order, so the two must stay in step.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class SpeedUp implements Serilizable {
	boolean active;
	int powerUpCounter;
	/**
	 * Counts update calls, not seconds, so the duration depends on how often updateSpeedUp is
	 * called.
	 */
	int MAX_POWER_UP_COUNTER = 10 * 60;

	public SpeedUp() {
		active = false;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public void paintSpeedUp(Canvas canvas, Paint paint) {
		if (isActive()) {
			int y = Constants.GEM_IMAGE.getHeight() + Constants.DISH_2_S.getHeight() + Constants.CLOCK_BG.getHeight() + (Constants.HUD_PADDING_Y >> 1);
			// Used-up part of the bar, for example a 100-wide bar at counter 300 of 600 gives 50.
			int drawWidth = Constants.HUD_POPULARITY_WIDTH * powerUpCounter / MAX_POWER_UP_COUNTER;
			GraphicsUtil.drawBitmap(canvas, Constants.HERO_SPEED_IMAGE_GREY.getImage(), 0, y + (Constants.HUD_POPULARITY_HEIGHT >> 1), 65,
					paint);
			paint.reset();
			paint.setColor(0xFF00A2FF);
			GraphicsUtil.fillRect(Constants.HERO_SPEED_IMAGE_GREY.getWidth(), y, Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);

			paint.setColor(0xFF7F7F70);
			// The grey used-up part is drawn from the right edge, so the blue remainder shrinks
			// toward the left as the counter grows.
			GraphicsUtil.fillRect(Constants.HERO_SPEED_IMAGE_GREY.getWidth() + Constants.HUD_POPULARITY_WIDTH - drawWidth, y, drawWidth, Constants.HUD_POPULARITY_HEIGHT, canvas,
					paint);
			paint.setColor(0xffffffff);
			GraphicsUtil.drawRect(Constants.HERO_SPEED_IMAGE_GREY.getWidth(), y, Constants.HUD_POPULARITY_WIDTH, Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
		} else {
			if (!isActive()) {
				GraphicsUtil.drawBitmap(canvas, Constants.HERO_SPEED_IMAGE.getImage(), 0, Constants.COIN_BOX.getHeight() * 2, 0, paint);
			}
		}
	}

	public void updateSpeedUp() {
		if (isActive()) {
			powerUpCounter++;
			// Uses greater-than, so the power-up lasts MAX_POWER_UP_COUNTER plus one updates.
			if (powerUpCounter > MAX_POWER_UP_COUNTER) {
				setActive(false);
				powerUpCounter = 0;
			}
		}
	}

	@Override
	public int getClassCode() {
		return 12;
	}

	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			// Writes the counter as 4 bytes and then the flag, the order deserialize reads them
			// back.
			Util.writeInt(byteArrayOutputStream, powerUpCounter, 4);
			Util.writeBoolean(byteArrayOutputStream, isActive());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return byteArrayOutputStream.toByteArray();

	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream byteArrayInputStream) throws Exception {
		powerUpCounter = Util.readInt(byteArrayInputStream, 4);
		active = Util.readBoolean(byteArrayInputStream);
		return byteArrayInputStream;

	}

}
