/*
 * Runs the cook's idle and work animations as a small state machine that update advances once per
 * tick and paint draws at the fixed chef position. Standing idle for more than
 * FRONT_STAND_MAX_TIME ticks leads to a sleepy animation and then sleeping. Any unprepared order
 * on the counter sends a standing chef straight to work, and sends a sleeping chef through a
 * wake-up animation first. Once no order is pending, the chef returns to standing. setState resets
 * the tick counter and rebuilds the animation from the controller's cook sheet, which has to exist
 * before construction.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.GameActivity;

public class Chef {
	/**
	 * Number of update calls the chef may stand idle. Because the counter starts at 0 and is
	 * incremented first, the change fires on the 51st call.
	 */
	public static final int FRONT_STAND_MAX_TIME = 50;


	public static final int STATE_FRONTSTAND = 0;
	public static final int STATE_SLEEPY = 1;
	public static final int STATE_SLEEPING = 2;
	public static final int STATE_WAKE_UP = 3;
	public static final int STATE_BACK_WORK = 4;
	
	int state = STATE_FRONTSTAND;
	
	/**
	 * Ticks spent in STATE_FRONTSTAND. Every setState resets it.
	 */
	int counter = 0;
	
	GAnim currentAnim;
	
	
	GTantra tantra;
	
	public Chef() {
		setState(STATE_FRONTSTAND);
	}

	public void setState(int newState) {
		this.state = newState;
		
		counter = 0;
		
		setAnim();
	}
	
	/**
	 * State n plays animation n of the cook sheet. An unknown state leaves the previous animation
	 * in place.
	 */
	private void setAnim() {

		switch (state) {
		case STATE_FRONTSTAND:
			currentAnim = new GAnim(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCookTantra(), 0);
			break;
		case STATE_SLEEPY:
			currentAnim = new GAnim(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCookTantra(), 1);
			
			break;
		case STATE_SLEEPING:
			currentAnim = new GAnim(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCookTantra(), 2);
			
			break;
		case STATE_WAKE_UP:
			currentAnim = new GAnim(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCookTantra(), 3);
			
			break;
		case STATE_BACK_WORK:
			currentAnim = new GAnim(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCookTantra(), 4);
			
			break;

		default:
			break;
		}
	}

	/**
	 * The sleepy and wake-up animations are rendered with false where the other states pass true.
	 * These are exactly the two states for which update waits on isAnimationOver.
	 */
	public void paint(Canvas canvas, Paint paint) {
		switch (state) {
		case STATE_FRONTSTAND :
			currentAnim.render(canvas, Constants.getFinalX(Constants.CHEF_X),Constants.getFinalY(Constants.CHEF_Y) , 0, true, paint);
			break;
		case STATE_SLEEPY:
			currentAnim.render(canvas, Constants.getFinalX(Constants.CHEF_X),Constants.getFinalY(Constants.CHEF_Y) , 0, false, paint);
			break;
			
		case STATE_SLEEPING:
			currentAnim.render(canvas, Constants.getFinalX(Constants.CHEF_X),Constants.getFinalY(Constants.CHEF_Y) , 0, true, paint);
			break;
		case STATE_WAKE_UP:
			currentAnim.render(canvas, Constants.getFinalX(Constants.CHEF_X),Constants.getFinalY(Constants.CHEF_Y) , 0, false, paint);
			break;
		case STATE_BACK_WORK:
			currentAnim.render(canvas, Constants.getFinalX(Constants.CHEF_X),Constants.getFinalY(Constants.CHEF_Y) , 0, true, paint);
			break;

		default:
			break;
		}
	}

	public void update(RestaurantController restaurantController) {
		switch (state) {
		case STATE_FRONTSTAND :
			counter++;
			// The idle timeout is checked before orders, so on that tick the chef goes sleepy even
			// if orders are pending. It then reaches work only after sleeping and waking.
			if (counter > FRONT_STAND_MAX_TIME) {
				setState(STATE_SLEEPY);
				break;
			}
			// Counts orders not yet prepared; a single one is enough to start work.
			int pending = 0;
			for (int i = 0; i < restaurantController.getCounter().getOrderVector().size(); i++) {
				Order order = (Order) restaurantController.getCounter().getOrderVector().elementAt(i);
				if (!order.isIsPrepared()) {
					pending++;
				}
			}
			if (pending > 0) {
				setState(STATE_BACK_WORK);
			}
			
			break;
		case STATE_SLEEPY:
			if (currentAnim.isAnimationOver()) {
				setState(STATE_SLEEPING);
			}
			
			break;
		case STATE_SLEEPING:
			pending = 0;
			for (int i = 0; i < restaurantController.getCounter().getOrderVector().size(); i++) {
				Order order = (Order) restaurantController.getCounter().getOrderVector().elementAt(i);
				if (!order.isIsPrepared()) {
					pending++;
				}
			}
			if (pending > 0) {
				setState(STATE_WAKE_UP);
			}
			
			
			break;
		case STATE_WAKE_UP:
			if (currentAnim.isAnimationOver()) {
				setState(STATE_BACK_WORK);
			}
			
			
			
			break;
		case STATE_BACK_WORK :
			pending = 0;
			for (int i = 0; i < restaurantController.getCounter().getOrderVector().size(); i++) {
				Order order = (Order) restaurantController.getCounter().getOrderVector().elementAt(i);
				if (!order.isIsPrepared()) {
					pending++;
				}
			}
			// Work ends only when no order on the counter is unprepared, which includes an empty
			// list.
			if (pending == 0) {
				setState(STATE_FRONTSTAND);
			}
			
			break;

		default:
			break;
		}
	}

}
