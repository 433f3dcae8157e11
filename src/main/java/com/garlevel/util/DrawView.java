/*
 * A SurfaceView that hosts a GameCanvas and controls the GameThread drawing onto its surface.
 * Touch events are turned into pooled TouchAction objects and queued in TouchQueueImpl.
 * processEvent later sends each one to the canvas pointer methods and returns it to the pool.
 * Surface creation asks the static ThreadStarter to launch the GameThread after a timer delay,
 * retrying until the surface exists and the activity is in the foreground. Surface destruction
 * stops the thread. _thread and surfaceCreated are shared between UI and timer threads and are
 * guarded by synchronizing on the view.
 */
package com.garlevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.garlevel.restauranttycoon.RestaurantCanvas;

import java.util.Timer;
import java.util.TimerTask;

public class DrawView extends SurfaceView implements SurfaceHolder.Callback {

    private GameThread _thread;
    private boolean surfaceCreated =false;
    GameCanvas canvas;
	public static ThreadStarter starter;
	
	/**
	 * A non-null object is reused as an existing GameCanvas; otherwise a new canvas is made and
	 * RestaurantCanvas is put into state 0. starter is static, so the newest view replaces it.
	 */
	public DrawView(Context context, Object object){
		super(context);
		getHolder().addCallback(this);
		getHolder().setFormat(PixelFormat.RGBA_8888);
		setFocusable(true);	
		if(object != null){
			canvas = (GameCanvas)object;
		}else{
			canvas = GameCanvas.getNewInstance(context);
			canvas.setParent(this);
			RestaurantCanvas.getInstance(GameActivity.getInstance()).setState(0);
		}
		canvas.setParent(this);
		starter = new ThreadStarter();
		TouchQueueImpl.getInst().setListener(this);
	}
	
	public GameThread get_thread() {
		return _thread;
	}
	
	public GameCanvas getCanvas() {
		return canvas;
	}
	/**
	 * Painting errors are printed instead of propagating to the caller.
	 */
	protected void customDraw(android.graphics.Canvas canvas) {
		try {
			this.canvas.paint(canvas);
		}catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Always measures as portrait and ignores the measure specs: a 1920x1080 display gives width
	 * 1080 and height 1920.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
	    .getDefaultDisplay(); 
		
		setMeasuredDimension(Math.min(display.getWidth(), display.getHeight()),
				Math.max(display.getWidth(), display.getHeight()));
	}
	
	/**
	 * First and secondary pointers map to the same canvas calls. The finally block returns the
	 * action to the pool even if a handler throws.
	 */
	public void processEvent(TouchAction ta){
		try{
			int action = ta.getAction();
		    int x = ta.getX();
		    int y = ta.getY();
		    if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN){
		    	canvas.pointerPressed(x, y);
		    }
		    if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP){
		    	canvas.pointerReleased(x, y);
		    }
		    if(action == MotionEvent.ACTION_MOVE){
		    	canvas.pointerDragged(x, y);
		    }
		}finally{
			TouchQueueImpl.getInst().destoryPoolObject(ta);
		}
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// While no game thread runs, the event is consumed but dropped.
    	if(_thread == null || !_thread.checkRunning() || !GameThread.threadStatusRunning){
    		return true;
    	}
    	
        if(canvas == null){
        	return false;
        }else{
            final int action = event.getAction();
            final int pointerAction = action & MotionEvent.ACTION_MASK;
            // The pointer index comes from the action bits: when a second finger goes down, index
            // 1 selects that finger's coordinates.
            final int pointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            final int finalX = ((int) event.getX(pointerIndex));
            final int finalY = ((int) event.getY(pointerIndex));
            
            try{
	            switch (pointerAction) {
	            	case MotionEvent.ACTION_DOWN:{
	            		TouchAction touchAction = TouchQueueImpl.getInst().getPoolObject();
	            		if(touchAction == null){
	            			touchAction = new TouchAction(); 
	            		}  
	            		touchAction.setParams(finalX, finalY, pointerAction);
	            		TouchQueueImpl.getInst().addEvent(touchAction);
	            	}
	            	break;
	            	case MotionEvent.ACTION_POINTER_DOWN:{
	            		TouchAction touchAction = TouchQueueImpl.getInst().getPoolObject();
	            		if(touchAction == null){
	            			touchAction = new TouchAction(); 
	            		}            		
	            		touchAction.setParams(finalX, finalY, pointerAction);
	            		TouchQueueImpl.getInst().addEvent(touchAction);
	            	}
	            	break;
	            	case MotionEvent.ACTION_MOVE:{
		                // A single MOVE event carries every active pointer, so one action is
		                // queued per pointer.
		                for (int i = 0; i < event.getPointerCount(); i++) {
		                     event.getPointerId(i);
		                     final int x = ((int) event.getX(i));
		                     final int y = ((int) event.getY(i));
			                 TouchAction touchAction = TouchQueueImpl.getInst().getPoolObject();
		            		 if(touchAction == null){
		            			 touchAction = new TouchAction(); 
		            		 } 
		            		 touchAction.setParams(x, y, pointerAction);
		            		 TouchQueueImpl.getInst().addEvent(touchAction);
		                }
	            	}
	            	break;
	            	case MotionEvent.ACTION_UP:{
	                	TouchAction touchAction = TouchQueueImpl.getInst().getPoolObject();
	            		if(touchAction == null){
	            			touchAction = new TouchAction(); 
	            		}        
	            		touchAction.setParams(finalX, finalY, pointerAction);
	            		TouchQueueImpl.getInst().addEvent(touchAction);
	            	}
	            	break;
	            	case MotionEvent.ACTION_POINTER_UP:{
	                	TouchAction touchAction = TouchQueueImpl.getInst().getPoolObject();
	            		if(touchAction == null){
	            			touchAction = new TouchAction(); 
	            		}          		
	            		touchAction.setParams(finalX, finalY, pointerAction);
	            		TouchQueueImpl.getInst().addEvent(touchAction);
	            	}
	            	break;
	            	// Actions not listed above, such as cancel, are reported as unhandled.
	            	default:
	            		return false;
	            }
	            return true;
            }catch(Exception e){
            	e.printStackTrace();
            	return false;
            }
        }
    }

  
	public void surfaceCreated(SurfaceHolder holder) {
		// Only the first creation after a destroy starts the thread; clearing working keeps a
		// stale flag from making startTheThread return early.
		if(!surfaceCreated){
			Log.v("GameView", "Surface not created  ");
			if(starter != null){
				starter.working = false;
				starter.startTheThread();
			}else{
				Log.v("GameView", "starter is null ");
			}
		}
		surfaceCreated= true;
		Log.v("GameView", "Surface created ");
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/**
	 * Shares the view lock with internalStart, so stopping and starting never interleave.
	 */
	public synchronized void surfaceDestroyed(SurfaceHolder holder) {
		threadStop(); 
		surfaceCreated = false;
	}
	
	public synchronized void threadStop(){
    	TouchQueueImpl.getInst().setThreadRunning(false);
    	if(_thread != null && _thread.checkRunning()){
    		// The halt flag stops pending retry timers from scheduling again, and clearing _thread
    		// lets the next start build a fresh GameThread.
    		starter.setHaltOperation(true);
    		_thread.setRunning(false);
		  	Log.v("GameView", "Thread Stopped.......");
    		_thread = null;
    	}		
	}
	
	public void threadStart(){
		if(starter != null){
			starter.startTheThread();
		}
	}
	
	
	
	/**
	 * The working flag keeps a second chain of start attempts from being scheduled while one is
	 * pending.
	 */
	class ThreadStarter{
		private boolean working = false;
		private boolean haltOperation = false;
		
		public void setHaltOperation(boolean val){  
			haltOperation = val;
		}
		
		private boolean isWorking(){
			return working;
		}
		
		private boolean isThreadAlreadyRunning() { 
			return _thread != null && _thread.checkRunning();
		}
		
		private void startTheThread(){
			if(isWorking()){
				return;
			}else{
				haltOperation = false;
				working = true;
				// The first attempt runs 100 ms later on a timer thread; cancelling the timer
				// inside the task ends that thread after one run.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
						
					@Override
					public void run() {
						timer.cancel();
						internalStart();
					}
				},100);
			}
		}

		private void internalStart(){
			synchronized(DrawView.this){
			// Starts only when the surface exists, no live thread is running and the activity is
			// in the foreground.
			if(surfaceCreated && !isThreadAlreadyRunning() 
					&& GameActivity.getInstance().isInForground()){
				try{
					_thread = new GameThread(getHolder(), DrawView.this);
					_thread.setRunning(true); 
					// Cleared once the thread is built, so a later startTheThread can schedule
					// again.
					working = false;
					Log.v("GameView", "Thread started.......");
					try{
						_thread.start();
						TouchQueueImpl.getInst().startThread();
						 Thread.yield();
					}catch (Exception e) {
					}					
				}catch(Throwable th){
					System.gc();
				} 
			}else{
				Log.v("GameView", "Will try later.......");
				// Retries every 70 ms while no thread runs, no halt was requested and the activity
				// stays in the foreground.
				if(!isThreadAlreadyRunning() && !haltOperation && GameActivity.getInstance().isInForground()){
					final Timer timer = new Timer();
					timer.schedule(new TimerTask() { 
							
						@Override
						public void run() {
							timer.cancel();
							internalStart();
						}
					},70);						
				}
			}		
			}
		}
	}
}
