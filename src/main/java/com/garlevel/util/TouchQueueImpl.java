/*
 * Hands touch actions from other threads to one worker thread that passes each to the current
 * DrawView listener. addEvent enqueues and notifies; run drains the queue, then waits on this
 * object until an event arrives or setThreadRunning changes the flag. getPoolObject and
 * destoryPoolObject recycle TouchAction objects.
 */
package com.garlevel.util;

import android.util.Log;

import com.garlevel.adssdk.Queue;

import java.util.ArrayList;

public class TouchQueueImpl implements Runnable {
	static TouchQueueImpl inst;

	private DrawView listener;

	public void setListener(DrawView listener) {
		this.listener = listener;
	}

	private boolean isThreadRunning = false;
	ArrayList<TouchAction> poolObjects = new ArrayList<TouchAction>();

	Queue<TouchAction> allevents = new Queue<TouchAction>();

	private TouchQueueImpl() {

	}

	public void setThreadRunning(boolean threadRunning) {
		isThreadRunning = threadRunning;
		synchronized (this) {
			notify();
		}
	}

	public void addEvent(TouchAction ac) {
		allevents.enqueue(ac);

		synchronized (this) {
			notify();
		}
	}

	public static TouchQueueImpl getInst() {
		if (inst == null) {
			inst = new TouchQueueImpl();

		}
		return inst;
	}

	/**
	 * Runs the static inst, so getInst must have created it first.
	 */
	public void startThread() {
		isThreadRunning = true;
		Thread t = new Thread(inst);
		t.start();
		Log.v("SWAROOP", "Thread started for touch eventss.......");
	}

	public TouchAction getPoolObject() {
		if (!poolObjects.isEmpty()) {
			TouchAction obj = poolObjects.get(0);
			poolObjects.remove(0);
			return obj;
		} else {
			return new TouchAction();
		}

	}

	public void destoryPoolObject(TouchAction poolableObject) {
		poolObjects.add(poolableObject);
	}

	@Override
	public void run() {

		try {
			while (isThreadRunning) {
				Thread.yield();

				try {
					while (!allevents.isEmpty()) {

						TouchAction ac = allevents.dequeue();
						// Read once, so a listener swapped mid-loop cannot change between the null
						// check and the call.
						DrawView currentListener = listener;
						if (currentListener != null) {
							currentListener.processEvent(ac);
						}
					}

					synchronized (this) {
						Thread.yield();
						// Checked under the lock that notify needs, so an event queued after the
						// drain still wakes the waiting thread.
						if (allevents.isEmpty() && isThreadRunning) {
							wait();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			isThreadRunning = false;
			Log.v("SWAROOP", "Thread stoped for touch eventss.......");

		} catch (Throwable th) {
			th.printStackTrace();
		}
	}
}
