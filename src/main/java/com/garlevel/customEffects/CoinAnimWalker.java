/*
 * Moves one coin sprite in two phases. First it follows a ProjectileMotion arc launched at the
 * given angle with a fixed height. Once the arc reports isOnHalf, it takes a straight LineWalker
 * run to the fixed final coin position in Constants. init must run before update or paint, because
 * it creates anim and seeds the arc. After arrival, update does nothing and isEffectComplete stays
 * true; the owner sets isLastPainted once paintFinal has drawn the coin at its destination.
 */
package com.garlevel.customEffects;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.restauranttycoon.Constants;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;

public class CoinAnimWalker {

	private GAnim anim;
	private int x;
	private int y;
	private boolean isMoveTowardDest = false;
	private LineWalker lineWalker = new LineWalker();
	ProjectileMotion path = new ProjectileMotion();
	private int parabolicSpeed;
	private int speed;

	/**
	 * Arc height is scaled by the vertical screen scale and is the same for every coin.
	 */
	private int parabolicPathHeight = Util.getScaleValue( 100 , Constants.ySCALE) ;
	private boolean isreachedToDest;

	private boolean isLastPainted = false;

	public void setLastPainted(boolean isLastPainted) {
		this.isLastPainted = isLastPainted;
	}

	public boolean isLastPainted() {
		return isLastPainted;
	}

	public void init(int initial_x, int initial_y, int angle, GTantra gTantra, int parabolicSpeed, int speed) {

		path.initFromHeight(initial_x, initial_y, parabolicPathHeight, angle);
		this.parabolicSpeed = parabolicSpeed;
		path.setUpdateSpeed(parabolicSpeed);
		// One arc step is taken here, so x and y start from the arc's first stepped point.
		path.update();
		x = path.getX();
		this.speed = speed;
		y = path.getY();
		anim = new GAnim(gTantra, 0);
		isreachedToDest = false;
		// Both phase flags are cleared so the walker starts again at the arc phase.
		isMoveTowardDest = false;
	}

	public void paint(Canvas canvas, Paint paint) {

		anim.render(canvas, x, y, 0, true, paint);

	}

	public void paintFinal(Canvas canvas, Paint paint) {

		anim.render(canvas, Constants.Coin_Final_CenterX, Constants.Coin_Final_CenterY, 0, true, paint);

	}

	public void update() {

		if (isreachedToDest == false) {
			if (isMoveTowardDest == false) {
				if (!path.isOnHalf()) {
					path.update();

					x = path.getX();
					y = path.getY();

				} else {
					// The line starts from the current arc position and steps once in the same
					// frame, so the switch between phases costs no frame of motion.
					isMoveTowardDest = true;
					lineWalker.init(x, y, Constants.Coin_Final_CenterX, Constants.Coin_Final_CenterY);
					lineWalker.update(speed);
					x = lineWalker.getX();
					y = lineWalker.getY();
				}

			} else {
				if (!lineWalker.isOver()) {
					lineWalker.update(speed);
					x = lineWalker.getX();
					y = lineWalker.getY();
				}
				// This is checked again after the step so arrival is recorded in the frame the
				// line finishes, with x and y snapped to the line's final point.
				if (lineWalker.isOver()) {
					x = lineWalker.getFinalX();
					y = lineWalker.getFinalY();
					isreachedToDest = true;
				}
			}
		}
	}

	public boolean isEffectComplete() {
		return isreachedToDest;
	}
}
