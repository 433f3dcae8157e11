/*
 * Draws and moves one guest's body sprite, choosing its behaviour from the numeric state passed to
 * paintCharactor on each frame. In the walking states it takes path nodes from walkingVector one
 * at a time and steers a LineWalker toward each one. It picks a facing and a walk animation from
 * the heading, copies the walker position to the parent Guest, and raises capturedTable or
 * walkiedOut when the path runs out. Seated states draw single frames that mirror the last facing.
 * serialize and deserialize save position, path, flags and the animation id, and deserialize
 * rebuilds the body sheet from gtantraId.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Util;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class Charactor implements Serilizable {

	/**
	 * These values serve as animation indices into bodyTantra and also as the state numbers
	 * matched in paintCharactor. Some share a number: 5 and 6 each have two names.
	 */
	public static final int ANIM_LEFT_WALK 					= 0;
	public static final int ANIM_FRONT_WALK 				= 1;
	public static final int ANIM_BACK_WALK 					= 2;
	public static final int ANIM_RIGH_WALK 					= 3;
	public static final int ANIM_FRONT_STAND 				= 4;
	public static final int ANIM_MENU_READ_LEFT				= 5;
	public static final int ANIM_MENU_READ_RiGHT 			= 6;
	public static final int ANIM_EATING_LEFT	 			= 5;
	public static final int ANIM_EATING_RIGHT 				= 6;
	public static final int ANIM_SITTING_LEFT 				= 10;
	public static final int ANIM_SITTING_RIGHT 				= 11;
	/**
	 * Single frame indices that the seated states draw with DrawFrame instead of an animation.
	 */
	public static final int FRAME_SIT_LEFT 					= 70;
	public static final int FRAME_SIT_LEFT_UAND_UP 			= 72;
	public static final int FRAME_SIT_LEFT_READING_MENU 	= 71;

	/**
	 * x and y are the drawn sprite position, which the walking states set to the walker position
	 * plus diff. destX and destY are the end of the current segment. direction holds 0, 1, 2 or 3
	 * when set by the walking states, and prevDirection holds the value before the latest heading
	 * check.
	 */
	int x, y, direction, destX, destY, prevDirection;
	boolean walking;
	LineWalker walker;
	/**
	 * Queue of Node waypoints. The head is removed when the walker starts toward it, so an empty
	 * vector plus a finished walker means the path is done.
	 */
	Vector walkingVector;
	GTantra bodyTantra;
	GAnim bodyCurrentAnim;
	/**
	 * Pixel offset added to both walker coordinates to get the sprite position.
	 */
	int diff;
	Guest parent;

	/**
	 * Selects the body sheet in loadGtantra after deserialize. Only 0 to 4 and 11 are mapped.
	 */
	int gtantraId;

	/**
	 * Set once the exit path in state 9 runs out. capturedTable is the same signal for the path in
	 * state 1.
	 */
	boolean walkiedOut = false;
	public boolean capturedTable = false;
	/**
	 * Drawn under the body at alpha 51 of 255, which is 20 percent. It stays null if creation
	 * throws, and every draw checks for that.
	 */
	Effect effect;

	/**
	 * Used before deserialize, which fills every other field. Only the effect is created here.
	 */
	public Charactor() {
		RestaurantController resaurantrController;
		try {
			resaurantrController = RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController();
			effect = resaurantrController.getWinEffectGroup().createEffect(8);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The walker starts at the raw x, y, while the stored sprite y is reduced by diff. destX,
	 * destY ends the first straight segment, which state 11 walks.
	 */
	public Charactor(GTantra bodyTantra, int x, int y, int diff, Guest parent, int destX, int destY, int guestId) {
		RestaurantController resaurantrController;
		try {
			resaurantrController = RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController();
			effect = resaurantrController.getWinEffectGroup().createEffect(8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.bodyTantra = bodyTantra;
		walker = new LineWalker();
		walkingVector = new Vector();
		this.diff = diff;
		this.x = x;
		this.y = y - diff;
		this.parent = parent;
		walker.init(x, y, destX, destY);
		this.destX = destX;
		this.destY = destY;
		this.gtantraId = guestId;
	}

	public void setParent(Guest parent) {
		this.parent = parent;
	}

	public void setWalkingVector(Vector walkingVector) {
		this.walkingVector = walkingVector;
	}

	public Vector getWalkingVector() {
		return this.walkingVector;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setBodyCurrentAnim(GAnim bodyCurrentAnim) {
		this.bodyCurrentAnim = bodyCurrentAnim;
	}

	public GTantra getBodyTantra() {
		return this.bodyTantra;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Uses the height of frame 1 of the sheet as the character height.
	 */
	public int getHeight() {
		return this.bodyTantra.getFrameHeight(1);
	}

	public int getDirection() {
		return direction;
	}

	/**
	 * state is matched by number, not as an animation id; for example, state 0 plays animation 4
	 * and state 9 walks the exit path. Each call moves the character one step before drawing, so
	 * it has to run once per frame.
	 */
	public void paintCharactor(Canvas canvas, int state, Paint paint, RestaurantController resaurantController) {
		switch (state) {
		case ANIM_LEFT_WALK:
			// The standing animation is created only when none is set, so an animation left over
			// from an earlier state keeps playing.
			if (bodyCurrentAnim == null) {
				bodyCurrentAnim = new GAnim(bodyTantra, ANIM_FRONT_STAND);
			}
			if (effect != null) {
				paint.reset();
				paint.setAlpha(51);
				effect.paint(canvas, x, y, false, paint);
			}
			bodyCurrentAnim.render(canvas, x, y, 0, true, paint);
			break;
		case ANIM_FRONT_WALK:
			// A non-empty path starts walking. Walking stays on until the walker finishes and the
			// path is empty.
			if (!walking && !walkingVector.isEmpty()) {
				walking = true;
			}
			if (walking) {
				if (walker.isOver()) {
					// Path done: the flag is raised and this frame returns before anything is
					// drawn.
					if (walkingVector.isEmpty()) {
						walking = false;
						capturedTable = true;
						return;
					}
					Node element = (Node) walkingVector.elementAt(0);

					// The heading from the sprite to the next node picks the facing: over 45 and
					// under 135 gives direction 0 with animation 1; over 135 and under 225 gives
					// direction 1 with animation 0; over 225 and under 315 gives direction 3 with
					// animation 2; under 45 or over 315 gives direction 2 with animation 3.
					// Exactly 45, 135, 225 or 315 matches none of these and leaves facing and
					// animation unchanged.
					int tempangle = com.garlevel.util.Util.getAngle(getX(), getY(), element.getX(), element.getY());
					if (tempangle >= 45 && tempangle <= 315) {

						if (tempangle > 45 && tempangle < 135) {
							prevDirection = direction;
							direction = 0;
							// The animation is rebuilt only when the facing changes, so
							// consecutive nodes in one direction continue the same walk cycle.
							if (prevDirection != direction) {
								bodyCurrentAnim = new GAnim(bodyTantra, ANIM_FRONT_WALK);
							}
						} else if (tempangle > 135 && tempangle < 225) {

							prevDirection = direction;
							direction = 1;
							if (prevDirection != direction) {
								bodyCurrentAnim = new GAnim(bodyTantra, ANIM_LEFT_WALK);
							}
						} else if (tempangle > 225 && tempangle < 315) {
							prevDirection = direction;
							direction = ANIM_RIGH_WALK;
							if (prevDirection != direction) {
								bodyCurrentAnim = new GAnim(bodyTantra, ANIM_BACK_WALK);
							}
						}
					} else {

						prevDirection = direction;
						direction = ANIM_BACK_WALK;
						if (prevDirection != direction) {
							bodyCurrentAnim = new GAnim(bodyTantra, ANIM_RIGH_WALK);
						}

					}
					// The new segment starts at the current sprite position, which already
					// includes diff.
					walker.init(getX(), getY(), element.getX(), element.getY());
					destX = element.getX();
					destY = element.getY();
					// Once power-up id 2 is collected, the step doubles: shifting left by one
					// multiplies CUSTOMER_WALK_SPEED by two.
					if (resaurantController.getPowerUp() != null && resaurantController.getPowerUp().isCollected()
							&& resaurantController.getPowerUp().getId() == 2) {
						walker.update(Constants.CUSTOMER_WALK_SPEED << 1);
					} else {
						walker.update(Constants.CUSTOMER_WALK_SPEED);
					}
					setX(walker.getX() + diff);
					setY(walker.getY() + diff);

					// The parent Guest gets the walker position without diff. In this state it is
					// updated only when a node is taken, not on the steps in between.
					parent.setX(walker.getX());
					parent.setY(walker.getY());
					// The head is removed only after init has read it, so elementAt(0) above still
					// refers to this node.
					walkingVector.removeElementAt(0);
				} else {

					if (resaurantController.getPowerUp() != null && resaurantController.getPowerUp().isCollected()
							&& resaurantController.getPowerUp().getId() == 2) {
						walker.update(Constants.CUSTOMER_WALK_SPEED << 1);
					} else {
						walker.update(Constants.CUSTOMER_WALK_SPEED);
					}
					setX(walker.getX() + diff);
					setY(walker.getY() + diff);

				}
			}
			if (effect != null) {
				paint.reset();
				paint.setAlpha(51);
				effect.paint(canvas, x, y, false, paint);
			}
			bodyCurrentAnim.render(canvas, x, y, 0, true, paint);
			break;
		case ANIM_BACK_WALK:
			// Direction 1, the facing chosen for headings between 135 and 225, draws with flag 1;
			// every other facing draws with 0.
			if (direction == 1) {
				bodyTantra.DrawFrame(canvas, FRAME_SIT_LEFT_READING_MENU, x, y, 1, paint);
			} else {
				bodyTantra.DrawFrame(canvas, FRAME_SIT_LEFT_READING_MENU, x, y, 0, paint);
			}
			break;
		case ANIM_RIGH_WALK:
			if (direction == 1) {
				bodyTantra.DrawFrame(canvas, FRAME_SIT_LEFT_UAND_UP, x, y, 1, paint);
			} else {
				bodyTantra.DrawFrame(canvas, FRAME_SIT_LEFT_UAND_UP, x, y, 0, paint);
			}
			break;
		case ANIM_FRONT_STAND:
			if (direction == 1) {
				bodyTantra.DrawFrame(canvas, FRAME_SIT_LEFT, x, y, 1, paint);
			} else {
				bodyTantra.DrawFrame(canvas, FRAME_SIT_LEFT, x, y, 0, paint);
			}
			break;
		// The eating animation is chosen from direction only when bodyCurrentAnim is null. If an
		// earlier animation is still set, that one keeps playing, so calling
		// setBodyCurrentAnim(null) before entering this state selects eating.
		case ANIM_EATING_LEFT:
			if (bodyCurrentAnim == null) {
				if (direction == 1) {
					bodyCurrentAnim = new GAnim(bodyTantra, ANIM_EATING_LEFT);
				} else {
					bodyCurrentAnim = new GAnim(bodyTantra, ANIM_EATING_RIGHT);
				}
			}
			bodyCurrentAnim.render(canvas, x, y, 0, true, paint);
			break;
		case ANIM_EATING_RIGHT:
		// States 6, 7 and 8, and state 10 below, all draw seated frame 72.
		case 7:
		case 8:
			if (direction == 1) {
				bodyTantra.DrawFrame(canvas, FRAME_SIT_LEFT_UAND_UP, x, y, 1, paint);
			} else {
				bodyTantra.DrawFrame(canvas, FRAME_SIT_LEFT_UAND_UP, x, y, 0, paint);
			}
			break;
		case 9:
			// walking out of the restaurant along walkingVector
			if (!walking && !walkingVector.isEmpty()) {
				walking = true;
			}
			// Steers the same way as state 1, except that the end raises walkiedOut and the parent
			// Guest follows on every step.
			if (walking) {
				if (walker.isOver()) {
					if (walkingVector.isEmpty()) {
						walking = false;
						walkiedOut = true;
						return;
					}
					Node element = (Node) walkingVector.elementAt(0);

					int tempangle = com.garlevel.util.Util.getAngle(getX(), getY(), element.getX(), element.getY());
					if (tempangle >= 45 && tempangle <= 315) {

						if (tempangle > 45 && tempangle < 135) {
							prevDirection = direction;
							direction = 0;
							if (prevDirection != direction) {
								bodyCurrentAnim = new GAnim(bodyTantra, ANIM_FRONT_WALK);
							}
						} else if (tempangle > 135 && tempangle < 225) {

							prevDirection = direction;
							direction = 1;
							if (prevDirection != direction) {
								bodyCurrentAnim = new GAnim(bodyTantra, ANIM_LEFT_WALK);
							}
						} else if (tempangle > 225 && tempangle < 315) {
							prevDirection = direction;
							direction = ANIM_RIGH_WALK;
							if (prevDirection != direction) {
								bodyCurrentAnim = new GAnim(bodyTantra, ANIM_BACK_WALK);
							}
						}
					} else {

						prevDirection = direction;
						direction = ANIM_BACK_WALK;
						if (prevDirection != direction) {
							bodyCurrentAnim = new GAnim(bodyTantra, ANIM_RIGH_WALK);
						}

					}
					walker.init(getX(), getY(), element.getX(), element.getY());
					destX = element.getX();
					destY = element.getY();
					if (resaurantController.getPowerUp() != null && resaurantController.getPowerUp().isCollected()
							&& resaurantController.getPowerUp().getId() == 2) {
						walker.update(Constants.CUSTOMER_WALK_SPEED << 1);
					} else {
						walker.update(Constants.CUSTOMER_WALK_SPEED);
					}
					setX(walker.getX() + diff);
					setY(walker.getY() + diff);

					parent.setX(walker.getX());
					parent.setY(walker.getY());
					walkingVector.removeElementAt(0);
				} else {
					if (resaurantController.getPowerUp() != null && resaurantController.getPowerUp().isCollected()
							&& resaurantController.getPowerUp().getId() == 2) {
						walker.update(Constants.CUSTOMER_WALK_SPEED << 1);
					} else {
						walker.update(Constants.CUSTOMER_WALK_SPEED);
					}
					parent.setX(walker.getX());
					parent.setY(walker.getY());
					setX(walker.getX() + diff);
					setY(walker.getY() + diff);

				}
			}
			if (effect != null) {
				paint.reset();
				paint.setAlpha(51);
				effect.paint(canvas, x, y, false, paint);
			}
			if (bodyCurrentAnim != null)
				bodyCurrentAnim.render(canvas, x, y, 0, true, paint);
			break;
		case ANIM_SITTING_LEFT:
			if (direction == 1) {
				bodyTantra.DrawFrame(canvas, FRAME_SIT_LEFT_UAND_UP, x, y, 1, paint);
			} else {
				bodyTantra.DrawFrame(canvas, FRAME_SIT_LEFT_UAND_UP, x, y, 0, paint);
			}
			break;
		case ANIM_SITTING_RIGHT:
			// Walks the single straight segment set by the constructor or deserialize, with no
			// path queue. After the walker finishes, sprite and parent stay pinned at its end.
			if (!walker.isOver()) {
				if (resaurantController.getPowerUp() != null && resaurantController.getPowerUp().isCollected()
						&& resaurantController.getPowerUp().getId() == 2) {
					walker.update(Constants.CUSTOMER_WALK_SPEED << 1);
				} else {
					walker.update(Constants.CUSTOMER_WALK_SPEED);
				}
				setX(walker.getX() + diff);
				setY(walker.getY() + diff);
				parent.setX(walker.getX());
				parent.setY(walker.getY());

			} else {
				setX(walker.getX() + diff);
				setY(walker.getY() + diff);
				parent.setX(walker.getX());
				parent.setY(walker.getY());
			}
			// Animation 0 is created once, and the facing is not recomputed in this state.
			if (bodyCurrentAnim == null) {
				bodyCurrentAnim = new GAnim(bodyTantra, ANIM_LEFT_WALK);
			}
			if (effect != null) {
				paint.reset();
				paint.setAlpha(51);
				effect.paint(canvas, x, y, false, paint);
			}
			bodyCurrentAnim.render(canvas, x, y, 0, true, paint);
			break;

		default:
			break;
		}

	}

	public GAnim getBodyCurrentAnim() {
		return bodyCurrentAnim;
	}

	@Override
	public int getClassCode() {
		return 1;
	}

	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Util.writeInt(outputStream, x, 4);
		Util.writeInt(outputStream, y, 4);
		Util.writeInt(outputStream, destX, 4);
		Util.writeInt(outputStream, destY, 4);
		Util.writeInt(outputStream, direction, 1);
		Util.writeInt(outputStream, prevDirection, 1);
		Util.writeBoolean(outputStream, walking);
		Serilize.serialize(walkingVector, outputStream);
		Util.writeInt(outputStream, diff, 1);
		Util.writeBoolean(outputStream, walkiedOut);
		Util.writeBoolean(outputStream, capturedTable);
		Util.writeInt(outputStream, gtantraId, 1);

		if (bodyCurrentAnim != null) {
			Util.writeInt(outputStream, 1, 1);
		} else {
			Util.writeInt(outputStream, 0, 1);
		}
		if (bodyCurrentAnim != null) {
			Util.writeInt(outputStream, bodyCurrentAnim.getAnimId(), 2);
		}

		return outputStream.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream inputStream) throws Exception {
		x = Util.readInt(inputStream, 4);
		y = Util.readInt(inputStream, 4);

		destX = Util.readInt(inputStream, 4);
		destY = Util.readInt(inputStream, 4);
		// The walker is rebuilt from the saved position to the saved destination, so a part-walked
		// segment restarts from there.
		walker = new LineWalker();
		walker.init(x, y, destX, destY);

		direction = Util.readInt(inputStream, 1);
		prevDirection = Util.readInt(inputStream, 1);

		walking = Util.readBoolean(inputStream);
		walkingVector = (Vector) Serilize.deserialize(inputStream, DinerSerialize.getInstance());
		diff = Util.readInt(inputStream, 1);
		walkiedOut = Util.readBoolean(inputStream);
		capturedTable = Util.readBoolean(inputStream);
		gtantraId = Util.readInt(inputStream, 1);
		// -1 marks no saved animation, and loadGtantra then leaves bodyCurrentAnim as it is.
		int i = Util.readInt(inputStream, 1);
		int animId = -1;
		if (i != 0) {
			animId = Util.readInt(inputStream, 2);
		}

		// parent is not restored, so setParent has to be called before painting states 1, 9 or 11,
		// which write to it.
		loadGtantra(animId);

		return inputStream;
	}

	/**
	 * Any gtantraId outside 0 to 4 and 11 leaves bodyTantra as it was, which is null after the
	 * default constructor. Only the animation id was saved, not its progress.
	 */
	private void loadGtantra(int animId) {

		switch (gtantraId) {
		case 0:
			bodyTantra = RestaurantController.getMan1Tantra();
			break;
		case 1:
			bodyTantra = RestaurantController.getMan2Tantra();

			break;
		case 2:
			bodyTantra = RestaurantController.getMan3Tantra();

			break;
		case 3:
			bodyTantra = RestaurantController.getGirl1Tantra();

			break;
		case 4:
			bodyTantra = RestaurantController.getGirl2Tantra();
			break;
		case 11:
			bodyTantra = RestaurantController.getOldmanTantra();
			break;

		default:
			break;
		}
		if (animId != -1) {
			bodyCurrentAnim = new GAnim(bodyTantra, animId);
		}
	}

}
