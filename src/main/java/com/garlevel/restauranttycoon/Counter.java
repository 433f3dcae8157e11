/*
 * Draws the order counter each frame: the chef, the counter base and sprite, an order board with
 * one slip per order of status 1, the orders of status 1 or 2, and one marker for each node in the
 * task queue's base-counter and counter queues. The restaurant controller supplies the base bitmap
 * and the task queue on each paint and update call. Saving writes x, y, the occupied flags and the
 * orders, and loading reads them back in that same order.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class Counter implements Serilizable {
	GTantra counGTantra;
	int x, y;
	int[] collisionRect;
	Vector orderVector;
	Chef chef;
	/**
	 * Static, so every Counter shares these six flags; resetCounter and deserialize replace the
	 * whole array rather than clearing it.
	 */
	public static boolean[] occupied = {false,false,false,false,false,false};

	/**
	 * Writes x and y as four-byte ints, then the occupied flags, then the order vector. Any
	 * exception is printed and whatever bytes were already written are returned.
	 */
	public byte[] serialize() {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			Util.writeInt(byteArrayOutputStream, x, 4);
			Util.writeInt(byteArrayOutputStream, y, 4);
			Util.writeBooleanArray(byteArrayOutputStream, occupied);
			Serilize.serialize(orderVector, byteArrayOutputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * Must read the fields in exactly the order serialize writes them. Orders are rebuilt through
	 * DinerSerialize's class-code lookup, and the stream is returned so the caller can keep
	 * reading after this object.
	 */
	public ByteArrayInputStream deserialize(ByteArrayInputStream byteArrayInputStream) throws Exception {
		x = Util.readInt(byteArrayInputStream, 4);
		y = Util.readInt(byteArrayInputStream, 4);
		occupied = Util.readBooleanArray(byteArrayInputStream);
		orderVector = (Vector) Serilize.deserialize(byteArrayInputStream, DinerSerialize.getInstance());
		return byteArrayInputStream;
	}

	/**
	 * Width and height both come from frame 0 of the counter sprite.
	 */
	public int getWidth() {
		return counGTantra.getFrameWidth(0);
	}

	public int getHeight() {
		return counGTantra.getFrameHeight(0);
	}

	public Counter(GTantra counGTantra) {
		this.counGTantra = counGTantra;
		collisionRect = new int[4];
		orderVector = new Vector();
		chef = new Chef();
	}

	public void resetCounter() {
		occupied = new boolean[] { false, false, false, false, false, false };
		orderVector.removeAllElements();
	}

	/**
	 * The stored x is shifted right by the width of module 0, so getX does not return the value
	 * passed in. For example, setX(100) with a module width of 20 stores 120.
	 */
	public void setX(int x) {
		this.x = x + counGTantra.getModuleWidth(0);

	}

	public void setY(int y) {
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void paintCounter(Canvas canvas, Paint paint, RestaurantController resaurantrController) {
		int count;
		int xPos;
		int yPos;

		chef.paint(canvas, paint);
		// The base bitmap is drawn ending at x, so it sits just left of the counter sprite.
		GraphicsUtil.drawBitmap(canvas, resaurantrController.getOrderCounterBase(), x - resaurantrController.getOrderCounterBase().getWidth(), y, 0, paint);
		if(Constants.IS_CADBERRY_MODE_ENABELED&&Constants.COUNTRY_CODE.equalsIgnoreCase("in")){
			GameActivity.checkInternetConnection();
			
		}

		counGTantra.DrawFrame(canvas, 0, x, y, 0, paint);
		// The board sits left of the counter by its width plus half its height, and its top is
		// raised by three quarters of its height. For example, an 80x40 board with x=300 and y=200
		// gives xPos=200 and yPos=170.
		xPos = x - Constants.ORDER_BOARD.getWidth() - (Constants.ORDER_BOARD.getHeight() >> 1);
		yPos = y - Constants.ORDER_BOARD.getHeight() + (Constants.ORDER_BOARD.getHeight() >> 2);
		GraphicsUtil.drawBitmap(canvas, Constants.ORDER_BOARD.getImage(), xPos, yPos, 0, paint);
		// Only orders with status 1 get a slip on the board.
		count = 0;
		for (int i = 0; i < orderVector.size(); i++) {
			if (((Order) orderVector.elementAt(i)).getStatus() == 1) {
				count++;
			}
		}
		// After the second and fourth slip (i==1 and i==3), xPos resets to half the final counter
		// x and drops one slip height. Slips therefore fill rows of two, two, then the rest.
		for (int i = 0; i < count; i++) {

			GraphicsUtil.drawBitmap(canvas, Constants.ORDER_BOARD_SLIP.getImage(), xPos + (Constants.ORDER_BOARD_SLIP.getWidth()), yPos + (Constants.ORDER_BOARD_SLIP.getHeight()), 0, paint);
			xPos += Constants.ORDER_BOARD_SLIP.getWidth();
			if (i == 1 || i == 3) {
				xPos = (Constants.getFinalX(Constants.x_Counter) >> 1);
				yPos += Constants.ORDER_BOARD_SLIP.getHeight();
			}
		}
		// Before each status 1 or 2 order is painted, collisionRect is filled from frame 0 of the
		// sprite, indexed by tableId-1.
		for (int i = 0; i < orderVector.size(); i++) {
			if (((Order) orderVector.elementAt(i)).getStatus() == 2 || ((Order) orderVector.elementAt(i)).getStatus() == 1) {
				counGTantra.getCollisionRect(0, collisionRect, ((Order) orderVector.elementAt(i)).getTableId() - 1);
				((Order) orderVector.elementAt(i)).paintOrder(canvas, paint);
			}
		}

		// Base-queue markers start half a base width left of x. Each queued node moves the next
		// marker right by half the marker width plus a gap scaled from 10.
		int baseCounterX = getX() - ( resaurantrController.getOrderCounterBase().getWidth() >> 1);
		int baseCounterY = getY();
		int gap = Util.getScaleValue(10, Constants.xSCALE);
		Vector baseQueue = resaurantrController.getTaskQueue().getBaseCounterQueue();
		for (int i = 0; i < baseQueue.size(); i++) {
			Node node = (Node) baseQueue.elementAt(i);
			GraphicsUtil.drawBitmap(canvas, Constants.Select.getImage(), baseCounterX, baseCounterY, 80, paint);
			baseCounterX += (Constants.Select.getImage().getWidth() >> 1) + gap;

		}

		// Counter-queue markers start at the horizontal middle of the counter sprite and step
		// right the same way.
		int counterX = getX() + (getWidth() >> 1);
		int counterY = getY();
		Vector queue = resaurantrController.getTaskQueue().getCounterQueue();
		
		for (int i = 0; i < queue.size(); i++) {
			Node node = (Node) queue.elementAt(i);
			GraphicsUtil.drawBitmap(canvas, Constants.Select.getImage(), counterX, counterY, 80, paint);
			counterX += (Constants.Select.getImage().getWidth() >> 1) + gap;

		}
	}

	/**
	 * Updates every order first, then the chef.
	 */
	public void updateCounter(RestaurantController resaurantrController) {
		for (int i = 0; i < orderVector.size(); i++) {
			((Order) orderVector.elementAt(i)).updateOrder(resaurantrController);
		}
		chef.update(resaurantrController);
	}

	public GTantra getCounGTantra() {
		return counGTantra;
	}
	
	public Vector getOrderVector(){
		return orderVector;
	}

	/* (non-Javadoc)
	 * @see com.garlevel.util.Serilizable#getClassCode()
	 */
	@Override
	public int getClassCode() {
		// DinerSerialize maps code 3 back to a new Counter when loading.
		return 3;
	}
}
