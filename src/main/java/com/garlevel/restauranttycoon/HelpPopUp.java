/*
 * Shows a tutorial box across the screen: a blue rounded panel with wrapped text and a character
 * image on the left or right. setMessage advances helpIndex, which picks the side from helpSides.
 * When the side changes, the image slides in one step per paintHelp call; when it stays the same,
 * the image appears at once.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.LineEnumeration;
import com.garlevel.util.Util;

public class HelpPopUp {
	
	int x, y;
	boolean isHelpOnScreen = false;

	/**
	 * One flag per help step: true puts the image on the right, false on the left. helpIndex must
	 * stay below the array's length of 12.
	 */
	public static boolean [] helpSides = new boolean [] {false, false, true, false, true, false, true, false, true, true, true, true};
	int helpIndex;
	Bitmap image;
	String message;
	/**
	 * Pixels the image slides per paint call, scaled from 33.
	 */
	int moveSpeed = Util.getScaleValue(33, Constants.xSCALE);
	int moveCount = 0;
	int height = 0;
	int padding = Util.getScaleValue(40, Constants.ySCALE);
	
	public HelpPopUp(int x, int y, Bitmap image) {
		this.x = x;
		this.y = y;
		this.image = image;
	}

	/**
	 * The index is incremented before the lookup, so the first message uses index 1 and always
	 * slides. For example, going from index 2 to 3 compares true with false, so moveCount restarts
	 * at 0.
	 */
	public void setMessage(String message) {
		this.message = message;
		calCulateHeight();
		helpIndex++;
		
		if ( helpSides[helpIndex - 1] == helpSides[helpIndex] && helpIndex != 1) {
			isHelpOnScreen = true;
		} else {
			moveCount = 0;
			isHelpOnScreen = false;
		}
	}
	public void calCulateHeight() {
		
		// The panel height is the wrapped line count times the font height, plus padding. Text
		// width excludes the image. For example, 3 lines of 30 with padding 40 gives 130.
		LineEnumeration lineEnum = new LineEnumeration(Constants.gfont, message, Constants.SCREEN_WIDTH - image.getWidth());
		String[] message1 = lineEnum.wrapText(message, Constants.SCREEN_WIDTH - image.getWidth());
		height = message1.length * Constants.gfont.getFontHeight();
		height += padding;
		
		// The message with text id 208 gets a second helping of padding.
		if ( message.equals(RestaurantCanvas.getTextWithId(208))) {
			height += padding;
		}
	}

	public void paintHelp(Canvas canvas, Paint paint) {
		
		paint.setColor((0xff01a1ff));
		// The panel spans the full screen width with its bottom edge at y, growing upward by
		// height.
		GraphicsUtil.fillRoundRect(x, y - height , Constants.SCREEN_WIDTH, height, canvas, paint);
		paint.setColor((0xffffffff));
		paint.setStrokeWidth(5);
		GraphicsUtil.drawRoundRect(x, y - height , Constants.SCREEN_WIDTH, height, canvas, paint);
		
		Constants.gfont.setColor(1);
		
		if (isHelpOnScreen) {
			if (helpSides[helpIndex]) {
				GraphicsUtil.drawBitmap(canvas, image, (Constants.SCREEN_WIDTH - image.getWidth()), y - (image.getHeight()), 0, paint);
				Constants.gfont.drawPage(canvas, message, x, y - height, Constants.SCREEN_WIDTH - image.getWidth(), height, 272, paint);
				
			} else {
				GraphicsUtil.drawRegion(canvas, image, x, y - (image.getHeight()), 8, 0, paint);
				Constants.gfont.drawPage(canvas,message,x + image.getWidth(), y - height, Constants.SCREEN_WIDTH- image.getWidth() - Constants.NEXT_HELP.getWidth(), height, 272, paint);
			}
		} else {
			if (helpSides[helpIndex]) {
				// While sliding, the image moves in from the screen edge by moveCount. Once
				// moveCount reaches the image width, it counts as fully shown.
				GraphicsUtil.drawBitmap(canvas, image, (Constants.SCREEN_WIDTH - (moveCount)), y - (image.getHeight()), 0, paint);
				Constants.gfont.drawPage(canvas, message, x, y - height, Constants.SCREEN_WIDTH - image.getWidth(), height, 272, paint);
			} else {
				GraphicsUtil.drawRegion(canvas, image, -image.getWidth() + moveCount, y - (image.getHeight()), 8, 0, paint);
				Constants.gfont.drawPage(canvas,message,x + image.getWidth(), y - height, Constants.SCREEN_WIDTH- image.getWidth() - Constants.NEXT_HELP.getWidth(), height, 272, paint);
			}
			moveCount += moveSpeed;
			if (moveCount >= image.getWidth()) {
				isHelpOnScreen = true;
			}
		}
		Constants.gfont.setColor(0);

		// The next-help button is drawn only until the welcome-to-restaurant flag is set.
		if (!ShopSerialize.isWELCOME_TO_RESTAURANT_SHOWN()) {
			GraphicsUtil.drawBitmap(canvas, Constants.NEXT_HELP.getImage(), Constants.SCREEN_WIDTH - Constants.NEXT_HELP.getWidth(), y - (Constants.NEXT_HELP.getHeight()), 0, paint);
			
		}
	}

}
