/*
 * Paints one avatar tile on the avatar selection screen, and also keeps the shared gender choice
 * in step with it. Each paint looks up the container with id 1 inside the avatar select container.
 * If its selected child has id 2, ShopSerialize.IS_MALE is set to true; if it has id 5, it is set
 * to false. The containers with ids 2 and 5 are then styled so that the chosen one is highlighted
 * and the other is plain. Last, the tile draws the male or female picture and name according to
 * its own id.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.GameActivity;

public class profileContol extends CustomControl {

	GAnim anim = null;

	public profileContol(GTantra gtintra) {
		anim = new GAnim(gtintra, 6);
	}

	@Override
	public void paint(Canvas c, Paint p) {
		p.reset();
		p.setColor(0xff3C0B04);

		ScrollableContainer verticalContainer = (ScrollableContainer) Util
				.findControl((RestaurantCanvas.getInstance(GameActivity
						.getInstance())).getAvtarSelectCotainer(), 1);
		// If the container is missing, or its selected child is neither 2 nor 5, IS_MALE keeps its
		// earlier value, so the choice persists across frames.
		if (verticalContainer != null) {
			if (verticalContainer != null
					&& verticalContainer.getSelectedChild() != null
					&& verticalContainer.getSelectedChild().getId() == 2) {
				ShopSerialize.IS_MALE = true;
			} else if (verticalContainer != null
					&& verticalContainer.getSelectedChild() != null
					&& verticalContainer.getSelectedChild().getId() == 5) {
				ShopSerialize.IS_MALE = false;
			}
		}
		// Both branches restyle both containers on every paint, so exactly the one matching
		// IS_MALE carries the yellow background and dark border, and the other is set to white.
		if (ShopSerialize.IS_MALE) {
			ScrollableContainer verticalContainer_male = (ScrollableContainer) Util
					.findControl(
							(RestaurantCanvas.getInstance(GameActivity
									.getInstance())).getAvtarSelectCotainer(),
							2);
			if (verticalContainer_male != null) {
				verticalContainer_male.setBgColor(0xffE6CA0E);
				verticalContainer_male.setBorderColor(0xff2C0303);
			}
			ScrollableContainer verticalContainer_female = (ScrollableContainer) Util
					.findControl(
							(RestaurantCanvas.getInstance(GameActivity
									.getInstance())).getAvtarSelectCotainer(),
							5);
			if (verticalContainer_female != null) {
				verticalContainer_female.setBgColor(0xffffffff);
				verticalContainer_female.setBorderColor(0xffffffff);
			}
		} else {
			ScrollableContainer verticalContainer_female = (ScrollableContainer) Util
					.findControl(
							(RestaurantCanvas.getInstance(GameActivity
									.getInstance())).getAvtarSelectCotainer(),
							5);
			if (verticalContainer_female != null) {
				verticalContainer_female.setBgColor(0xffE6CA0E);
				verticalContainer_female.setBorderColor(0xff2C0303);
			}

			ScrollableContainer verticalContainer_male = (ScrollableContainer) Util
					.findControl(
							(RestaurantCanvas.getInstance(GameActivity
									.getInstance())).getAvtarSelectCotainer(),
							2);
			if (verticalContainer_male != null) {
				verticalContainer_male.setBgColor(0xffffffff);
				verticalContainer_male.setBorderColor(0xffffffff);
			}
		}
		// The picture depends on this control's id, not on IS_MALE: id 3 draws the male image and
		// name, and any other id draws the female ones.
		if (getId() == 3) {

			// Placed at half the preferred width and height of the tile.
			GraphicsUtil.drawBitmap(c, Constants.MALE_IMAGE.getImage(),
					getPreferredWidth() >> 1, getPreferredHeight() >> 1, 0x50,
					p);
			// The name is drawn near the bottom edge, PROFILE_NAME_PADDING above the preferred
			// height.
			Constants.gfont.drawString(c,
					"John",
					getPreferredWidth() >> 1,
					getPreferredHeight() - Constants.PROFILE_NAME_PADDING,
					272, p);
		} else {
			GraphicsUtil.drawBitmap(c, Constants.FEMALE_IMAGE.getImage(),
					getPreferredWidth() >> 1, getPreferredHeight() >> 1, 0x50,
					p);
			Constants.gfont.drawString(c,
					"Jane",
					getPreferredWidth() >> 1,
					getPreferredHeight() - Constants.PROFILE_NAME_PADDING,
					272, p);
		}

	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		
	}

	@Override
	public int getClassCode() {
		return -1;
	}

	/**
	 * Both preferred dimensions come from MALE_IMAGE, so a female tile uses the same box as a male
	 * one.
	 */
	@Override
	public int getPreferredHeight() {
		return Constants.MALE_IMAGE.getImage().getHeight();
	}

	@Override
	public int getPreferredWidth() {
		return Constants.MALE_IMAGE.getImage().getWidth();
	}

}
