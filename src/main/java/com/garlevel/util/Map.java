/*
 * Draws a level-select map: a blue backdrop two screens tall starting one screen above the origin,
 * and a 25-pixel square per level, green below maxUnlockedLevels and red beyond. Touch input and
 * per-frame updates go to a SmoothScroller that follows a cursor placed on the last unlocked
 * level.
 */
package com.garlevel.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.restauranttycoon.Constants;

public class Map {

	/**
	 * The paint loop runs over LevelTypes.length (19), so the 20th LevelX entry is
	 * never drawn.
	 */
	public static int LevelTypes[]=new int[]{
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
	};
	public static int LevelX[]=new int[]{
		350,450,350,450,350,450,350,450,350,450,350,450,350,450,350,450,350,450,350,450
	};
	public static int LevelY[]=new int[]{
		1215,1150,1085,1020,955,890,825,760,695,630,565,500,435,370,305,240,175,110,55
	};
	int mapX=0,mapY=-Constants.SCREEN_HEIGHT,mapWidth=Constants.SCREEN_WIDTH,mapHeight=2*Constants.SCREEN_HEIGHT;
	Cursur cursur;
	/**
	 * Static and shared by all maps; it must stay between 1 and 19, since index
	 * maxUnlockedLevels-1 reads LevelY.
	 */
	public static int maxUnlockedLevels=1;
	SmoothScroller smoothScroller = new SmoothScroller(Constants.SCREEN_HEIGHT, mapHeight);
	
	public Map(){ 
		// With maxUnlockedLevels at 1 the cursor starts at (350, 1215).
		cursur=new Cursur(LevelX[maxUnlockedLevels-1], LevelY[maxUnlockedLevels-1]);
		smoothScroller.setCameraLocable(cursur);
		
		
	}
	
	/**
	 * Call after changing maxUnlockedLevels to move the cursor to the new last unlocked level.
	 */
	public void reset(){
		cursur.setX(LevelX[maxUnlockedLevels-1]);
		cursur.setY(LevelY[maxUnlockedLevels-1]);
	}
	
	
    public void paintMap(Canvas c, Paint p) {
    	p.setColor(Color.BLUE);
    	GraphicsUtil.fillRect(mapX, mapY, mapWidth,mapHeight, c, p);
    	
    	for(int i=0;i<LevelTypes.length;i++){
    		if(i<maxUnlockedLevels){ 
    			p.setColor(Color.GREEN);
    			GraphicsUtil.fillRect(LevelX[i], LevelY[i], 25, 25, c, p);
    		}else
    		{
    			p.setColor(Color.RED);
    			GraphicsUtil.fillRect(LevelX[i], LevelY[i], 25, 25, c, p);
    		} 
    	}
    	
    }
    
    

	public void pointerPressed(int x, int y) {
		smoothScroller.pointerPressed(x, y); 
	}
    public void pointerReleased(int x, int y) {
    	smoothScroller.pointerReleased(x, y); 
            
    }
    
    public void pointerDragged(int x, int y) {
    	smoothScroller.pointerDragged(x, y); 
    	
    }
    
    public void updateMap(){
    	smoothScroller.update();
    }

}
