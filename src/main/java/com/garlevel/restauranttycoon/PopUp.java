/*
 * Draws a rounded message box with an optional icon to the left of word-wrapped text, anchored so
 * that (x, y) is its bottom centre. setIconAndMessage must run before painting, because it
 * computes height and width from the wrapped line count and the icon size. A message equal to text
 * 86 gets a tinted background and font colour 17.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.LineEnumeration;

public class PopUp {
	
	public static final int paddingPopup = Constants.POP_UP_PADDING;
	public static final int MESSAGE_WIDTH = Constants.POP_UP_WIDTH;
	int color = 0xffffffff ; //white color
	
	Bitmap icon;
	String message;
	int width;
	int height;
	int x ;
	int y ;
	
	
	
	public void setColor(int color) {
		this.color = color;
	}



	public void setY(int y) {
		this.y = y;
	}



	public void setX(int x) {
		this.x = x;
	}



	/**
	 * Height and width are recomputed only here; with a null message both keep their previous
	 * values.
	 */
	public void setIconAndMessage(Bitmap icon , String message){
		this.icon = icon;
		this.message = message;
		calculateHeigh();
		calculateWidth();
	}
	
	public int getHeight() {
		return height;
	}
	
	public int getWidth() {
		return width;
	}
	
	public void paintPopup(Canvas canvas , Paint paint){
		
		paint.reset();
		paint.setColor(color);
		// Converts the bottom-centre anchor into a top-left corner: (x - width/2, y - height).
		int x = this.x-(width>>1);
		int y = this.y-height;
		
		if(message!=null && message.equals(RestaurantCanvas.getTextWithId(86))){
			paint.setColor(0xffffd6d0);
		}
		
		GraphicsUtil.fillRoundRect_POP_UP(x, y, width, height, canvas, paint);
		paint.reset();
		
		Constants.gfont.setColor(9);
		
		if(message!=null && message.equals(RestaurantCanvas.getTextWithId(86))){
		    
		    Constants.gfont.setColor(17);
		}
		
		if(icon!=null && message!=null){ 
			
			// The icon is centred vertically, one padding in from the left edge.
			GraphicsUtil.drawBitmap(canvas, icon, x+(paddingPopup) + (icon.getWidth()>>1), y+(height>>1), 80, paint );
			String[] wrap = new LineEnumeration(Constants.gfont, message,MESSAGE_WIDTH ).wrapText(message, MESSAGE_WIDTH);
			Constants.gfont.getFontHeight();
			Constants.gfont.drawPage(canvas, message, x+(paddingPopup<<1) + (icon.getWidth()>>1), y+(height>>1)+( paddingPopup), MESSAGE_WIDTH, -1, 272, paint);
			
			
		}else if(icon==null && message!=null){
			
			Constants.gfont.drawPage(canvas, message,  x+(paddingPopup), y+(height>>1)+( paddingPopup), MESSAGE_WIDTH, -1, 272, paint);
				
			
		}
		
		paint.setColor(0xff000000);
		GraphicsUtil.drawRoundRectPOP_UP(x, y, width, height, canvas, paint);
		
		
	}
	
	public void calculateWidth(){
		
		if(icon!=null && message!=null){ 
			
			// With an icon, for example padding 10, icon width 40 and MESSAGE_WIDTH 200, this
			// gives 20+10+20+200 = 250.
			width = (paddingPopup<<1) + (paddingPopup) + (icon.getWidth()>>1) + MESSAGE_WIDTH;
		}else if(icon==null && message!=null){
			
			width =  (paddingPopup<<1)+(MESSAGE_WIDTH);
		}
		
		
	}
	
	public void calculateHeigh(){
		Constants.gfont.setColor(9);
		if(icon!=null && message!=null){ 
			// The icon branch measures lines with get_iCharCommanHeight and is never shorter than
			// the icon: 3 lines of 12 = 36 against a 40-pixel icon gives 40 plus twice the
			// padding.
			int height = new LineEnumeration(Constants.gfont, message,MESSAGE_WIDTH ).wrapText(message, MESSAGE_WIDTH).length* Constants.gfont.get_iCharCommanHeight();
			if(height<icon.getHeight()){
				this.height = icon.getHeight() +  (paddingPopup<<1);
			
			}else{
				this.height = height +  (paddingPopup<<1);
			}
		}else if(icon==null && message!=null){
			// The text-only branch measures each line with getFontHeight instead.
			height =  new LineEnumeration(Constants.gfont, message,MESSAGE_WIDTH ).wrapText(message, MESSAGE_WIDTH).length*Constants.gfont.getFontHeight() + (paddingPopup<<1);
		}
	}
	/**
	 * Same formula as the text-only case, but wraps at SCREEN_WIDTH rather than MESSAGE_WIDTH.
	 */
	private void calculateHelpHeight() {
		height =  new LineEnumeration(Constants.gfont, message,Constants.SCREEN_WIDTH).wrapText(message, Constants.SCREEN_WIDTH).length * Constants.gfont.getFontHeight() + (paddingPopup<<1);
	}
	
	
	

}
