/*
 * Moves a point along a straight line between two positions, keeping its offsets in fixed point
 * with 12 fractional bits. init derives per-step increments, update adds them mod steps at a time
 * while the restaurant controller's state is 1, and getX and getY convert the offsets back to
 * pixels. serialize and deserialize exchange the ten fields in one matching order.
 */
package com.garlevel.util;

import com.garlevel.miniframework.Util;
import com.garlevel.restauranttycoon.RestaurantCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class LineWalker implements Serilizable{

    private static final int FP = 12;
    private int  initialX,initialY,currentX,currentY,xAdder,yAdder;
    private int totalPoints,steps,finalX,finalY;
    @Override
    public byte[] serialize() {
        // Field order here must match deserialize exactly; an exception is only printed, so the
        // returned bytes may be truncated.
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        try {
	        Util.writeInt(bas, initialX,4);
	        Util.writeInt(bas, initialY,4);
	        Util.writeInt(bas, finalX,4);
	        Util.writeInt(bas, finalY,4);
	        Util.writeInt(bas, currentX,4);
	        Util.writeInt(bas, currentY,4);
	        Util.writeSignedInt(bas, xAdder,4);
	        Util.writeSignedInt(bas, yAdder,4);
	        Util.writeInt(bas, steps,4);
	        Util.writeInt(bas, totalPoints,4);
        } catch (Exception e) {
          e.printStackTrace();
        } 
        return bas.toByteArray();
    }

    @Override
    public ByteArrayInputStream deserialize(ByteArrayInputStream bas) throws Exception {
        initialX = Util.readInt(bas,4);
        initialY = Util.readInt(bas,4);
        finalX = Util.readInt(bas,4);
        finalY = Util.readInt(bas,4);
        currentX = Util.readInt(bas,4);
        currentY = Util.readInt(bas,4);
        xAdder = Util.readSignedInt(bas,4);
        yAdder = Util.readSignedInt(bas,4);
        steps = Util.readInt(bas,4);
        totalPoints = Util.readInt(bas,4);

        return bas;
    }

    public void init(int initialX, int initialY, int finalX, int finalY) {
        this.initialX = initialX;
        this.initialY = initialY;
        this.finalX = finalX;
        this.finalY = finalY;
        init();
    }

    private void init() {
        steps = 0;
        currentX = currentY = 0;
        int xDiff = Math.abs(initialX - finalX);
        int yDiff = Math.abs(initialY - finalY);
        // The step count is the longer axis: from (0,0) to (10,4) it is 10, so xAdder =
        // (10<<12)/10 = 4096 (one pixel) and yAdder = 16384/10 = 1638 (about 0.4 pixel).
        totalPoints = Math.max(xDiff, yDiff);
        if (totalPoints == 0) {
            // zero-length line: mark it as already over
            steps = totalPoints + 1;
            return;
        }
        xAdder = (xDiff<<FP)/totalPoints;
        yAdder = (yDiff<<FP)/totalPoints;
        if (finalX < initialX) {
            xAdder = -xAdder;
        }
        if (finalY < initialY) {
            yAdder = -yAdder;
        }
    }

	/**
	 * Takes a raw fixed-point offset from the start, not a pixel coordinate.
	 */
	public void setX(int x2) {
		currentX = x2;
        
    }
	public void setY(int y2) {
		currentY = y2;
        
    }

	public int getX() {
		// The arithmetic shift floors, so an offset of -2048 gives initialX - 1.
		return initialX+ (currentX>>FP);

	}
	public int getY() {
		return initialY+ (currentY>>FP);

	}
	public int getFinalX() {
		return finalX;
	}
	public int getFinalY() {
		return finalY;
	}
	
	public void update(int mod) {
		if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getState() != 1) return;
		
        // Position is not clamped to the end point; callers rely on isOver, which turns true once
        // steps reaches totalPoints.
        currentX += (xAdder*mod);
		currentY += (yAdder*mod);
        steps += mod;
	}

	public boolean isOver() {
        return steps >= totalPoints;
    }

	@Override
	public int getClassCode() {
		return 6;
	}

}
