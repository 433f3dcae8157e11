/*
 * Drives the serving character: each frame updateHero plans a shortest path through the
 * controller's hero graph to the first queued task node, steps a LineWalker along each segment,
 * and on arrival calls doCurrespondingJob. That job reads the node id. At a table it acts on the
 * seated guest's numeric state to take an order, serve a dish or collect payment. At two counter
 * nodes it drops off or picks up orders, never adding past two carried. doCurrespondingJob sets
 * IDLE only when the task queue is empty, and serialize/deserialize share one fixed field order.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Util;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.shortestpathalgo.Path;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.util.SoundManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * Works as a save-game record through Serilizable (serialize, deserialize, getClassCode) and
 * reports its y through YPositionar. Nearly all game behaviour sits in updateHero and
 * doCurrespondingJob, which read and change the controller's task queue, tables and counter.
 */
public class Hero implements YPositionar , Serilizable {

	/**
	 * Hero states. setState stores any int, but setAnim, updateHero and paintObject only act on
	 * these two values, so any other value leaves the hero unmoved and undrawn.
	 */
	public static final int IDLE = 0;
	public static final int WALKING = 1;

	/**
	 * Facing values, written as one byte in the save data. setAnim turns each into a walk
	 * animation, and updateHero picks one from the angle toward the next node.
	 */
	public static final int DIRECTION_FRONT = 0;
	public static final int DIRECTION_LEFT = 1;
	public static final int DIRECTION_RIGHT = 2;
	public static final int DIRECTION_BACK = 3;

	/**
	 * Animation ids inside the loaded .GT sprite set. The walk ids run left, front, back, right,
	 * which is not the order of the DIRECTION_ constants, so setAnim maps them with explicit
	 * switches rather than arithmetic.
	 */
	public static final int ANIM_LEFT_WALK = 0;
	public static final int ANIM_FRONT_WALK = 1;
	public static final int ANIM_BACK_WALK = 2;
	public static final int ANIM_RIGH_WALK = 3;
	public static final int ANIM_FRONT_STAND = 6;

	/**
	 * Walk animations used while exactly one order is carried.
	 */
	public static final int ANIM_LEFT_ORDER_WALK = 8;
	public static final int ANIM_RIGHT_ORDER_WALK = 9;
	public static final int ANIM_FRONT_ORDER_WALK = 10;
	public static final int ANIM_BACK_ORDER_WALK = 11;

	/**
	 * Walk animations used while two or more orders are carried.
	 */
	public static final int ANIM_LEFT_DUBLE_ORDER_WALK = 12;
	public static final int ANIM_FRONT_DUBLE_ORDER_WALK = 13;
	public static final int ANIM_BACK_DUBLE_ORDER_WALK = 14;
	public static final int ANIM_RIGHT_DUBLE_ORDER_WALK = 15;

	/**
	 * Standing poses while carrying one, or two or more, orders; an idle hero with empty hands
	 * uses ANIM_FRONT_STAND instead.
	 */
	public static final int ANIM_BACK_ORDER_STAND = 16;
	public static final int ANIM_BACK_DUBLE_ORDER_STAND = 17;
	/**
	 * Number of paintObject calls an idle popup lasts: it is drawn while the incremented counter
	 * stays below this value, so on 19 calls, and it is hidden on the 20th.
	 */
	public static final int MAX_Show_POPUP_Count=20;
	/**
	 * Sprite set every GAnim here is built from. The first constructor and resetHero load it from
	 * /boy.GT or /girl.GT according to the male flag; the second constructor leaves it null.
	 */
	GTantra boyTantra;
	/**
	 * Current animation. Null means setAnim must choose one, which updateHero does for an idle
	 * hero. serialize reads its id, so it must be set before saving.
	 */
	GAnim currenAnim;

	/**
	 * Pixel position of the hero, also the anchor for the sprite, the effect, the popup and the
	 * carried orders.
	 */
	int x;
	int y;
	/**
	 * End point of the segment being walked; saved so that deserialize can rebuild the LineWalker
	 * from the restored position to here.
	 */
	int destX;
	int destY;
	/**
	 * IDLE or WALKING. WALKING stays set between tasks; within this class only doCurrespondingJob,
	 * resetHero or setState move it to IDLE.
	 */
	int state;
	
	/**
	 * Paint calls the current popup has been shown; reset when the popup expires or when the hero
	 * walks.
	 */
	int popupCount;
	boolean showPopUp=false;

	/**
	 * Nodes still ahead on the planned path, nearest first; updateHero pops from the front as each
	 * segment starts.
	 */
	Vector walkVector;
	/**
	 * Interpolates the position along one straight segment at a time; isOver reports when the
	 * segment end is reached.
	 */
	LineWalker walker;
	/**
	 * Orders in the hero's hands. Every addition in this class first checks the count so it stays
	 * at two or fewer, and the count decides which animation set is used.
	 */
	Vector orderVector;

	/**
	 * Scratch buffer of four ints filled by getCollisionRect. Entries 0 and 1 are used as x and y
	 * offsets, and the buffer is overwritten on every lookup.
	 */
	int[] collisionRect;

	/**
	 * Facing used by setAnim. prevDirection is only saved and restored in this class.
	 */
	int direction;
	int prevDirection;

	/**
	 * Node the hero stands on or, while a segment is being walked, the node at its end, because
	 * updateHero advances it when the segment starts. doCurrespondingJob uses its id to choose the
	 * job.
	 */
	Node currentNode;
	Node prevNode;
	/**
	 * True while a path is being followed segment by segment. False tells updateHero to plan the
	 * next path or run the job.
	 */
	boolean walking;
	boolean male = false;
	/**
	 * Effect drawn under the hero at low alpha. It stays null if its creation failed, and
	 * paintObject skips it then.
	 */
	Effect effect;
	/**
	 * Speech popup whose message doCurrespondingJob sets; showPopUp turns it on and paintObject
	 * times it out.
	 */
	PopUp popUp;

	/**
	 * Builds a hero for the current game: loads the effect and the sprite set that match
	 * ShopSerialize.IS_MALE. currentNode and currenAnim stay null until resetHero or deserialize
	 * sets them.
	 */
	public Hero() {
		try {
			// Effect 8 from the controller's win effect group. Any exception is printed and the
			// hero is still built, with effect left null.
			effect = RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getWinEffectGroup()
					.createEffect(8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		popUp = new PopUp();
		// ARGB colour with alpha ff, so the popup background is opaque.
		popUp.setColor(0xffB8FCC5);
		walkVector = new Vector();
		walker = new LineWalker();
		orderVector = new Vector();
		collisionRect = new int[4];
		// The sex is read from ShopSerialize.IS_MALE once, at construction; resetHero is the path
		// that reloads sprites for a different one.
		male = ShopSerialize.IS_MALE;
		if(boyTantra != null){
			boyTantra.unload();
		}
		// Only the file name depends on the male flag; both branches load into the same boyTantra
		// with the same second argument.
		boyTantra = new GTantra();
		if(male){
			boyTantra.Load(GTantra.getFileByteData("/boy.GT",GameActivity.getInstance(),boyTantra), true);
		}else{
			boyTantra.Load(GTantra.getFileByteData("/girl.GT",GameActivity.getInstance(),boyTantra), true);
		}
	}

	/**
	 * Lightweight hero that records only the male flag. It creates no effect, sprite set, node or
	 * animation, leaving them for resetHero to fill in.
	 */
	public Hero(boolean male) {
		popUp = new PopUp();
		popUp.setColor(0xffB8FCC5);
		walkVector = new Vector();
		walker = new LineWalker();
		orderVector = new Vector();
		collisionRect = new int[4];
		this.male = male;
	}

	@Override
	public byte[] serialize() {
		// Writes fields in a fixed order and byte width that deserialize reads back exactly: state
		// as 1 byte; x, y, destX, destY as 4 bytes each; the two vectors; both directions as 1
		// byte each; two booleans; then the node id and animation id as 2 bytes each. Adding or
		// reordering a field means changing both methods together.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			Util.writeInt(baos, state,1);
			Util.writeInt(baos, x,4);
			Util.writeInt(baos, y,4);
			Util.writeInt(baos, destX,4);
			Util.writeInt(baos, destY,4);

			// Carried orders are written before the path nodes, and deserialize reads them in that
			// same order.
			Serilize.serialize(orderVector, baos);
			Serilize.serialize(walkVector, baos);

			Util.writeInt(baos, direction,1);
			Util.writeInt(baos, prevDirection,1);

			Util.writeBoolean(baos, walking);
			Util.writeBoolean(baos, male);

			// currentNode and currenAnim must be non-null here, and their ids have to fit in two
			// bytes. An exception is caught below, and the bytes written up to that point are
			// still returned.
			Util.writeInt(baos, currentNode.getId(),2);

			Util.writeInt(baos, currenAnim.getAnimId(),2);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return baos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream inputStream) throws Exception {
		state = Util.readInt(inputStream, 1);
		x = Util.readInt(inputStream, 4);
		y = Util.readInt(inputStream, 4);

		destX = Util.readInt(inputStream, 4);
		destY = Util.readInt(inputStream, 4);

		// Both vectors are rebuilt through the DinerSerialize factory.
		orderVector = (Vector) Serilize.deserialize(inputStream, DinerSerialize.getInstance());

		walkVector = (Vector) Serilize.deserialize(inputStream, DinerSerialize.getInstance());
		// saved nodes come back without their edges: walk on the graph's nodes with those ids
		for (int i = 0; i < walkVector.size(); i++) {
			walkVector.setElementAt(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().heroGraph
					.getNodeWithID(((Node) walkVector.elementAt(i)).getId()), i);
		}
		// A walking hero resumes its segment with a new walker, running from the restored x, y
		// toward destX, destY. An idle hero keeps its existing walker.
		if (state != IDLE) {
			walker = new LineWalker();
			walker.init(x, y, destX, destY);
		}

		direction = Util.readInt(inputStream, 1);
		prevDirection = Util.readInt(inputStream, 1);

		walking = Util.readBoolean(inputStream);
		male = Util.readBoolean(inputStream);

		// The saved id is resolved against the live graph, so currentNode becomes the graph's own
		// node object.
		int nodeId = Util.readInt(inputStream, 2);
		currentNode = RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().heroGraph.getNodeWithID(nodeId);

		int animId = Util.readInt(inputStream, 2);
		// The animation restarts from its id on the sprite set already loaded. The male flag just
		// read only changes the field and does not reload boyTantra.
		currenAnim = new GAnim(boyTantra, animId);

		return inputStream;
	}

	
	
	/**
	 * Linear scan of the carried orders. Returns true at the first order whose table id matches,
	 * and false when the hands are empty or none match.
	 */
	boolean isDishAvailableForThisTable(int tableID){
		for(int i=0;i<orderVector.size();i++){
			if(((Order)orderVector.elementAt(i)).getTableId() == tableID){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Changing the facing drops the current animation, so the next setAnim, or updateHero for an
	 * idle hero, builds one that matches.
	 */
	public void setDirection(int direction) {
		this.direction = direction;
		currenAnim = null;
	}

	/**
	 * Width of the current frame, or 10 when no animation exists yet.
	 */
	public int getWidth() {
		if (currenAnim != null) {
			return currenAnim.getCurrentFrameWidth();
		} else {
			return 10;
		}
	}

	/**
	 * Half the current frame height through the shift (a 64-pixel frame gives 32), or 10 without
	 * an animation.
	 */
	public int getHeight() {
		if (currenAnim != null) {
			return currenAnim.getCurrentFrameHeight() >> 1;
		} else {
			return 10;
		}
	}

	/**
	 * Puts the hero back at its start: idle and facing front, with the sprite set reloaded for the
	 * given sex and the standing animation. It is placed on node's coordinates with no orders and
	 * no path. node must be non-null; it becomes currentNode.
	 */
	public void resetHero(Node node, boolean male) {
		try {
			// Same effect load as the constructor. On failure the previous effect, possibly null,
			// is kept.
			effect = RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getWinEffectGroup()
					.createEffect(8);
		} catch (Exception e) {
			e.printStackTrace();
		}
			state = IDLE;

		direction = DIRECTION_FRONT;
		this.male = male;
		// The old sprite set is unloaded before a new one replaces it.
		if(boyTantra != null){
			boyTantra.unload();
		}
		boyTantra = new GTantra();
		if(this.male){
			boyTantra.Load(GTantra.getFileByteData("/boy.GT",GameActivity.getInstance(),boyTantra), true);
		}else{
			boyTantra.Load(GTantra.getFileByteData("/girl.GT",GameActivity.getInstance(),boyTantra), true);
		}
		currenAnim = new GAnim(boyTantra, ANIM_FRONT_STAND);
		direction = DIRECTION_FRONT;

		currentNode = node;
		x = node.getX();
		y = node.getY();

		// The hands are cleared in place, so any other holder of this vector sees it emptied; the
		// path gets a fresh vector instead.
		if (!orderVector.isEmpty()) {
			orderVector.removeAllElements();
		}
		walking = false;
		walkVector = new Vector();
	}

	public Node getCurrentNode() {
	
		return currentNode;
	}

	/**
	 * Replaces the path. The old vector is emptied first, so passing the very vector already held
	 * leaves the hero with an empty path.
	 */
	public void setWalkVector(Vector walkVector) {
		
		if(!this.walkVector.isEmpty()){
			this.walkVector.removeAllElements();
		}
		this.walkVector = walkVector;
	}

	public Vector getWalkVector() {
		
		return walkVector;
	}

	public int getState() {
		
		return state;
	}

	public void setState(int state) {
		
		this.state = state;
	}

	public int getX() {
		
		return x;
	}

	public void setX(int x) {
		
		this.x = x;
	}

	public int getY() {
		
		return y;
	}

	public void setY(int y) {
	
		this.y = y;
	}

	/**
	 * Picks the animation from state, facing and the number of carried orders (none, one, or two
	 * or more). Idle always faces front and shows one of three standing poses. Walking picks one
	 * of twelve walk animations: four facings by three load levels. Any other state leaves
	 * currenAnim as it was.
	 */
	public void setAnim() {

		switch (state) {

		case IDLE:
			// setDirection clears currenAnim, which is set again immediately below.
			setDirection(DIRECTION_FRONT);
			if (orderVector.isEmpty()) {
				currenAnim = new GAnim(boyTantra, ANIM_FRONT_STAND);
			} else if (orderVector.size() == 1) {

				currenAnim = new GAnim(boyTantra, ANIM_BACK_ORDER_STAND);
			} else {


				currenAnim = new GAnim(boyTantra, ANIM_BACK_DUBLE_ORDER_STAND);
			}

			break;

		case WALKING:
			// Empty hands: plain walk for the current facing.
			if (this.orderVector.isEmpty()) {
				switch (this.direction) {
				case DIRECTION_FRONT:
					this.currenAnim = new GAnim(boyTantra, ANIM_FRONT_WALK);
					break;

				case DIRECTION_RIGHT:
					this.currenAnim = new GAnim(boyTantra, ANIM_RIGH_WALK);
					break;

				case DIRECTION_LEFT:
					this.currenAnim = new GAnim(boyTantra, ANIM_LEFT_WALK);
					break;

				case DIRECTION_BACK:
					this.currenAnim = new GAnim(boyTantra, ANIM_BACK_WALK);
					break;
				}

			} else {
				// One order uses the single-order walk set; any larger count falls to the
				// two-order set below.
				if (orderVector.size() == 1) {

					switch (this.direction) {
					case DIRECTION_RIGHT:
						this.currenAnim = new GAnim(boyTantra, ANIM_RIGHT_ORDER_WALK);
						break;

					case DIRECTION_FRONT:
						this.currenAnim = new GAnim(boyTantra, ANIM_FRONT_ORDER_WALK);
						break;

					case DIRECTION_LEFT:
						this.currenAnim = new GAnim(boyTantra, ANIM_LEFT_ORDER_WALK);
						break;

					case DIRECTION_BACK:
						this.currenAnim = new GAnim(boyTantra, ANIM_BACK_ORDER_WALK);
						break;
					}

				} else {
					
					switch (this.direction) {
					case DIRECTION_RIGHT:
						this.currenAnim = new GAnim(boyTantra, ANIM_RIGHT_DUBLE_ORDER_WALK);
						break;

					case DIRECTION_FRONT:
						this.currenAnim = new GAnim(boyTantra, ANIM_FRONT_DUBLE_ORDER_WALK);
						break;

					case DIRECTION_LEFT:
						this.currenAnim = new GAnim(boyTantra, ANIM_LEFT_DUBLE_ORDER_WALK);
						break;

					case DIRECTION_BACK:
						this.currenAnim = new GAnim(boyTantra, ANIM_BACK_DUBLE_ORDER_WALK);
						break;
					}

				}
			}
			break;
		}

	}

	public boolean isWalking() {
		
		return walking;
	}

	/**
	 * Returns the node list of the shortest path from currentNode to the first task node; the task
	 * queue must not be empty on entry. When no path exists, the hero skips to that target, so
	 * currentNode changes. When the queue runs dry, an empty vector is returned, which updateHero
	 * treats as arriving at once.
	 */
	public Vector getNextPath(RestaurantController controller) {
		Vector retVc = null;

		Path path = controller.heroGraph.getShortestPath(getCurrentNode(), (Node) controller.getTask().elementAt(0));

		// Unreachable targets are skipped: the hero is placed on them and the next task is tried
		while (path == null) {

			controller.heroGraph.getShortestPath(getCurrentNode(), (Node) controller.getTask().elementAt(0));

			{
				// Moving currentNode onto the unreachable target lets doCurrespondingJob act later
				// as if the hero had reached it.
				currentNode = (Node) controller.getTask().elementAt(0);

				controller.removeTask(0);
				if (controller.getTask().size() == 0) {
					return new Vector();
				} else {
					path = controller.heroGraph.getShortestPath(getCurrentNode(), (Node) controller.getTask().elementAt(0));
				}

			}
		}
		// updateHero treats element 0 as the node it starts from and removes it before walking.
		retVc = path.getNodes();
		return retVc;
	}

	/**
	 * Per-frame update. It first hides dish hints for tables the hero is not standing at, then
	 * advances the state machine. It plans a path when not walking, steps along a segment while
	 * walking, and runs doCurrespondingJob at the end of a path or when no task is queued. Last,
	 * it pins carried orders to the sprite's hand positions for this frame.
	 */
	public void updateHero(RestaurantController controller) {

		// Dish hints belong to the table the hero stands at: a guest showing one loses it once the
		// hero is elsewhere.
		for (int i = 0; i < controller.getTableVector().size(); i++) {
			Table table = ((Table) controller.getTableVector().elementAt(i));
			if (table.getGuest() != null && table.getGuest().isShowDishOrdered()) {
				// Table ids count from 1, so table id 3 is checked against NODE_IDS_FOR_USER[2].
				if (currentNode.getId() != Constants.NODE_IDS_FOR_USER[table.getTableId() - 1]) {
					// during the first day's help the dish hint stays visible
					if(controller.getCurrenntDay() == 0 && Constants.HELP_INDEX < 6){
						// This break leaves the whole loop, so no later table is checked that
						// frame either.
						break;
					}else{
					table.getGuest().setShowDishOrdered(false);
					}
				}
			}
		}

		switch (state) {

		case IDLE:

			// An idle hero rebuilds its animation only after something has cleared it, such as
			// setDirection.
			if (currenAnim == null) {
				setAnim();
			}
			break;

		case WALKING:

			
			// Between paths: if tasks are queued, plan the next path; the isEmpty check is what
			// getNextPath needs on entry.
			if (walking == false) {
				if (!controller.getTask().isEmpty()) {

					// A new path is planned only when walkVector is empty; otherwise this frame
					// does nothing here.
					if (walkVector.isEmpty()) {
						walkVector = getNextPath(controller);
						// An empty result means getNextPath already moved currentNode to the
						// target or used up the queue, so the job runs at once.
						if (walkVector.isEmpty()) {
							walking = false;
							doCurrespondingJob(controller);
						} else {
							walking = true;
							// The first node is the one the hero is on; the rest become the
							// segments the walking branch follows.
							currentNode = (Node) walkVector.elementAt(0);
							walkVector.removeElementAt(0);
						}
					}
				} else {
						// No task queued: the job for the current node runs with an empty queue.
						if (!controller.getTask().isEmpty())

							controller.removeTask(0);
						walking = false;
						doCurrespondingJob(controller);
				}

			} else {

				// Segment finished: start the next one if nodes remain, otherwise the path is
				// done.
				if (walker.isOver()) {
					if (!walkVector.isEmpty()) {

						Node node = (Node) walkVector.elementAt(0);
						// Angle from the current pixel position to the next node, computed by
						// com.garlevel.util.Util rather than the framework Util imported above.
						int angle = com.garlevel.util.Util.getAngle(getX(), getY(), node.getX(), node.getY());

						// Facing comes from four sectors of that angle: below 45 or above 315 is
						// right, 45 up to 135 is front, 135 up to 225 is left, and 225 through 315
						// is back. For example, 90 gives front, 180 gives left, and exactly 315
						// gives back.
						if (angle < 45 || angle > 315) {

							direction = DIRECTION_RIGHT;
							setAnim();
						} else {
							if (angle >= 45 && angle < 135) {
								direction = DIRECTION_FRONT;

								setAnim();

							} else if (angle >= 135 && angle < 225) {

								direction = DIRECTION_LEFT;

								setAnim();
							} else if (angle >= 225 && angle <= 315) {
								direction = DIRECTION_BACK;
								setAnim();
							}
						}
						// A new segment starts at the current position, not at the previous node,
						// and destX/destY record its end for saving.
						walker.init(getX(), getY(), node.getX(), node.getY());
						destX = node.getX();
						destY = node.getY();
						
						// The first step happens in the same frame the segment starts. Speed-up
						// doubles the step and leaves a trail point at each new position.
						if (controller.getSpeedUp().isActive()){
							walker.update(Constants.HERO_WALK_SPEED * 2);
							controller.addTrail(walker.getX(), walker.getY());
						}else{
							walker.update(Constants.HERO_WALK_SPEED);
						}
						setX(walker.getX());
						setY(walker.getY());

						// currentNode jumps to the segment's end as soon as the segment starts, so
						// the job check after the last segment sees the destination node.
						prevNode = currentNode;
						currentNode = (Node) walkVector.elementAt(0);
						walkVector.removeElementAt(0);
					} else {

						try {
							if (!controller.getTask().isEmpty()) {

								// The hero switches to a standing pose for its load only when it
								// really stands on the head task's node; the head task is removed
								// either way.
								if (currentNode.equals(controller.getTask().elementAt(0))) {
									if (orderVector.isEmpty()) {
										currenAnim = new GAnim(boyTantra, ANIM_FRONT_STAND);
									} else if (orderVector.size() == 1) {
										currenAnim = new GAnim(boyTantra, ANIM_BACK_ORDER_STAND);
									} else {
										currenAnim = new GAnim(boyTantra, ANIM_BACK_DUBLE_ORDER_STAND);

									}

								}
								controller.removeTask(0);
							}
							// The job runs on every finished path; exceptions inside it are
							// printed and the frame continues.
							doCurrespondingJob(controller);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					{
					// Mid-segment: advance by one step (doubled, with a trail point, under
					// speed-up) and copy the walker's position.
					if (controller.getSpeedUp().isActive()){
						walker.update(Constants.HERO_WALK_SPEED * 2);
						controller.addTrail(walker.getX(), walker.getY());
						}else{
						walker.update(Constants.HERO_WALK_SPEED);
						}
						setX(walker.getX());
						setY(walker.getY());

					}
				
				}

			}

			break;
		}

		// Carried orders follow the current frame's collision rects, offset from the hero
		// position. A single order uses rect 0; with more, each order i uses rect i. Skipped while
		// no animation exists.
		if (currenAnim != null) {

			if (!orderVector.isEmpty()) {
				if (orderVector.size() == 1) {
					boyTantra.getCollisionRect(currenAnim.getCurrentFrame(), collisionRect, 0);

					if (direction == DIRECTION_RIGHT && walking) {

						((Order) orderVector.elementAt(0)).setX(getX() + collisionRect[0]);
						((Order) orderVector.elementAt(0)).setY(getY() + collisionRect[1]);
					} else {

						((Order) orderVector.elementAt(0)).setX(getX() + collisionRect[0]);
						((Order) orderVector.elementAt(0)).setY(getY() + collisionRect[1]);
					}
				} else {
					for (int i = 0; i < orderVector.size(); i++) {
						

						boyTantra.getCollisionRect(currenAnim.getCurrentFrame(), collisionRect, i);
						((Order) orderVector.elementAt(i)).setX(getX() + collisionRect[0]);
						((Order) orderVector.elementAt(i)).setY(getY() + collisionRect[1]);
					}
				}
			}

		}
	}

	public Vector getOrderVector() {
		
		return orderVector;
	}

	/**
	 * Performs the job for currentNode's id on arrival. On day 0 each call first advances the
	 * tutorial one step. Then NODE_IDS_FOR_USER picks the spot: index 8 only stops, 0 to 5 are
	 * tables 1 to 6, 6 hands new orders to the counter, and 7 picks up prepared ones. A branch
	 * usually ends with three steps: set IDLE only if no task is queued, clear walking, and
	 * refresh the animation. A queued task thus lets updateHero plan the next path on the next
	 * frame.
	 */
	public void doCurrespondingJob(RestaurantController controller) {

		// Tutorial steps 0 to 5 each advance HELP_INDEX by one, clear ACTION_OCURED, reset the
		// tap-here count and show the text for the new index; from 6 on nothing happens here. The
		// step from 2 to 3 shows fixed text 93 instead of the array entry.
		if(controller.getCurrenntDay()==0){
			if (Constants.HELP_INDEX == 0) {
				Constants.HELP_INDEX++;
				Constants.ACTION_OCURED = false;
				controller.setTapHereCount(0);
				controller.getHelpPopUp().setMessage(
						RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
			} else if (Constants.HELP_INDEX == 1) {
				Constants.HELP_INDEX++;
				Constants.ACTION_OCURED = false;
				controller.setTapHereCount(0);
				controller.getHelpPopUp().setMessage(
						RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
			} else if (Constants.HELP_INDEX == 2) {
				Constants.HELP_INDEX++;
				Constants.ACTION_OCURED = false;
				controller.setTapHereCount(0);
				controller.getHelpPopUp().setMessage(
						RestaurantCanvas.getTextWithId(93));
			} else if (Constants.HELP_INDEX == 3) {
				Constants.HELP_INDEX++;
				Constants.ACTION_OCURED = false;
				controller.setTapHereCount(0);
				controller.getHelpPopUp().setMessage(
						RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
			}else if (Constants.HELP_INDEX == 4) {
				Constants.HELP_INDEX++;
				Constants.ACTION_OCURED = false;
				controller.setTapHereCount(0);
				controller.getHelpPopUp().setMessage(
						RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
			}else if (Constants.HELP_INDEX == 5) {
				Constants.HELP_INDEX++;
				Constants.ACTION_OCURED = false;
				controller.setTapHereCount(0);
				controller.getHelpPopUp().setMessage(
						RestaurantCanvas.getTextWithId(Constants.TOUCH_TOUCH_HELP_INDEXES[Constants.HELP_INDEX]));
			}
			
		}
		
		// Index 8 holds no table or counter work: the hero only stops there.
		if (currentNode.getId() == Constants.NODE_IDS_FOR_USER[8]) {

			if (controller.getTask().isEmpty()) {
				setState(IDLE);
			}
			walking = false;
			setAnim();

		} else if (currentNode.getId() == Constants.NODE_IDS_FOR_USER[0]) {

			// Table 1 is tableVector element 0. With no guest, or a guest in state 1, there is
			// nothing to do and the visit ends here, which also keeps getGuest from being null
			// below.
			if ((((Table) controller.getTableVector().elementAt(0)).isGuestNull())
					|| (((Table) controller.getTableVector().elementAt(0)).getGuest().getGuestState() == 1)) {

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				return;
			}

			Table table = ((Table) controller.getTableVector().elementAt(0));

			// The guest's numeric state decides the job. Only 3 (take order), 4 (serve), 6
			// (collect payment) and 10 (show dish hint, then take order) do work; the other cases
			// just end the visit.
			switch (table.getGuest().getGuestState()) {
			case 1:
				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				break;
			case 2:
				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				break;
			case 3:
				// Taking an order needs a free hand; with two already carried, the hero only shows
				// popup text 87.
				if (orderVector.size() < 2) {
					Order currentOrder = table.getGuest().getOrder();
					// The order is taken only if it belongs to this table; otherwise this case
					// changes nothing, walking included.
					if (currentOrder.getTableId() == 1) {

						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
						showPopUp=true;
						// The order leaves the guest for the hero's hands with status 0 and a
						// quantity equal to the guest's character count. Stock is reserved now:
						// for 3 characters, DISH_COUNT of that dish drops by 3 and
						// DISH_CONSUMED_COUNT rises by 3.
						table.getGuest().setOrder(null);
						currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
						currentOrder.setStatus(0);
						Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
								- table.getGuest().charactoVector.size();
						Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
								+ table.getGuest().charactoVector.size();

						// The guest moves to state 4, which case 4 below handles on a later visit.
						table.getGuest().setGuestState(4);
						orderVector.addElement(currentOrder);

						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}
						walking = false;
						setAnim();

					}

				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;

					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}
					walking = false;
					setAnim();

				}

				break;
			case 4:

				// Serves the first carried order that has this table's id and status 2, a value
				// this class never sets itself. The dish count is added to the served total, the
				// order is placed at the table sprite's collision rect 2, marked status 3 and
				// handed to the guest, and the guest moves to state 5. Returning right after the
				// removal keeps the loop index valid.
				for (int i = 0; i < orderVector.size(); i++) {
					Order currentOrder = (Order) orderVector.elementAt(i);
					if (currentOrder.getStatus() == 2) {

						if (currentOrder.getTableId() == 1) {
							controller.setTotalDishServed(controller.getTotalDishServed()
									+ table.getGuest().getCharactoVector().size());

							table.getTantra().getCollisionRect(0, collisionRect, 2);
							currentOrder.setX(table.getX() + collisionRect[0]);
							currentOrder.setY(table.getY() + collisionRect[1]);

							// The same order object is removed from the hands and then reused as
							// the guest's served order.
							orderVector.removeElement(currentOrder);
							currentOrder.setStatus(3);
							table.getGuest().setOrder(currentOrder);
							table.getGuest().setGuestState(5);

							if (controller.getTask().isEmpty()) {
								setState(IDLE);
							}
							walking = false;
							setAnim();
							return;
						}
					} else {

						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}
						walking = false;
						setAnim();
					}
				}

				// No matching ready order: the visit just ends.
				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				break;
			case 5:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				break;
			case 6:
				// Payment also needs fewer than two carried orders; otherwise popup 87 appears and
				// no payment is made.
				if (orderVector.size() < 2) {


					// Payment is the full price plus the margin times a multiplier: gain = price ×
					// characters, and profit = (price − base) × characters. A VIP guest gives 4;
					// otherwise a collected power-up with id 0 gives 1 and with id 1 gives 2; else
					// 0. Example: price 12, base 8 and 3 characters give gain 36 and profit 12, so
					// 84 for a VIP, 60 with power-up 1 and 36 with none.
					int totalGain = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size();

					int totalProfit = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size() - table.getGuest().getOrder().getBasePrice() * table.getGuest().getCharactoVector().size();
					int tip = 0;
					if(table.getGuest().isVip()){
						tip=4;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 0){
						tip=1;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 1){
						tip=2;
					}
					int earnings = totalGain + totalProfit * tip;

					table.getGuest().setPayment(earnings);
					// Guest state 8 carries the payment; sound 4 plays.
					table.getGuest().setGuestState(8);
					SoundManager.getInstance().playSound(4);

					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}
					walking = false;
					setAnim();
				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}

					walking = false;
					setAnim();

				}

				break;

			case 7:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();

				break;
			case 8:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();

				break;
			case 9:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();

				break;
			case 10:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();

				// State 10 works in two visits. Without a hint showing, a free hand turns the hint
				// on. With the hint showing, the visit either reports missing stock or takes the
				// order.
				if (table.getGuest().isShowDishOrdered()) {
					// Stock check: the guest's character count must not exceed DISH_COUNT for the
					// dish. For 3 characters and a count of 2, the dish blinks, popup 86 shows,
					// the hint is hidden and the guest goes to state 7. With a count of 3 or more,
					// the order is taken and, when it belongs to this table, the count drops by 3.
					if (table.getGuest().getCharactoVector().size() > Constants.DISH_COUNT[table.getGuest().getOrder()
							.getID()]) {
						Constants.BLINK_DISH[table.getGuest().getOrder().getID()] = true;
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(86));
						showPopUp=true;
						table.getGuest().setShowDishOrdered(false);
						table.getGuest().setGuestState(7);
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}
						walking = false;
						setAnim();
						return;
					} else if (orderVector.size() < 2) {
						{

							table.getGuest().setShowDishOrdered(false);
							// The guest reaches state 4 and loses the hint here whatever the
							// order's table id; only the hand-over below depends on it.
							table.getGuest().setGuestState(4);
							Order currentOrder = table.getGuest().getOrder();
							if (currentOrder.getTableId() == 1) {

								popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
								showPopUp=true;
								table.getGuest().setOrder(null);
								currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
								currentOrder.setStatus(0);

								Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
										- table.getGuest().charactoVector.size();
								Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
										+ table.getGuest().charactoVector.size();

								table.getGuest().setGuestState(4);
								orderVector.addElement(currentOrder);

								if (controller.getTask().isEmpty()) {
									setState(IDLE);
								}
								walking = false;
								setAnim();
								return;

							}
						}
					} else {
						// Both hands full: the visit ends here with no popup.
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}
						walking = false;
						setAnim();
						return;

					}
				}

				// No hint showing yet: with a free hand the hint turns on; otherwise popup 87
				// appears unless one is already showing.
				if (orderVector.size() < 2) {
					table.getGuest().setShowDishOrdered(true);
				} else {

					if (!showPopUp) {
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
					}

				}
				break;
			}

		} else if (currentNode.getId() == Constants.NODE_IDS_FOR_USER[1]) {

			// Table 2, tableVector element 1. The cases mirror table 1, with table id 2 in each id
			// check.
			if ((((Table) controller.getTableVector().elementAt(1)).isGuestNull())
					|| (((Table) controller.getTableVector().elementAt(1)).getGuest().getGuestState() == 1)) {


				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();


				return;
			}

			Table table = ((Table) controller.getTableVector().elementAt(1));

			switch (table.getGuest().getGuestState()) {
			case 1:
				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				break;
			case 2:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();

				break;

			case 3:
				if (orderVector.size() < 2) {
					Order currentOrder = table.getGuest().getOrder();
					if (currentOrder.getTableId() == 2) {

						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
						showPopUp=true;
						table.getGuest().setOrder(null);
						currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
						currentOrder.setStatus(0);

						Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
								- table.getGuest().charactoVector.size();
						Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
								+ table.getGuest().charactoVector.size();

						table.getGuest().setGuestState(4);

						orderVector.addElement(currentOrder);
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}

						walking = false;
						setAnim();
					}

				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}
					walking = false;
					setAnim();

				}

				break;

			case 4:
				for (int i = 0; i < orderVector.size(); i++) {
					Order currentOrder = (Order) orderVector.elementAt(i);
					if (currentOrder.getStatus() == 2) {

						if (currentOrder.getTableId() == 2) {

							controller.setTotalDishServed(controller.getTotalDishServed()
									+ table.getGuest().getCharactoVector().size());
							table.getTantra().getCollisionRect(0, collisionRect, 2);
							currentOrder.setX(table.getX() + collisionRect[0]);
							currentOrder.setY(table.getY() + collisionRect[1]);
							orderVector.removeElement(currentOrder);
							currentOrder.setStatus(3);
							table.getGuest().setOrder(currentOrder);
							table.getGuest().setGuestState(5);

							if (controller.getTask().isEmpty()) {
								setState(IDLE);
							}
							walking = false;
							setAnim();
							return;
						}
					} else {
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}
						walking = false;
						setAnim();
					}
				}

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				break;
			case 5:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				break;
			case 6:
				if (orderVector.size() < 2) {
					int totalGain = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size();

					int totalProfit = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size() - table.getGuest().getOrder().getBasePrice() * table.getGuest().getCharactoVector().size();
					int tip = 0;
					if(table.getGuest().isVip()){
						tip=4;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 0){
						tip=1;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 1){
						tip=2;
					}
					int earnings = totalGain + totalProfit * tip;

					table.getGuest().setPayment(earnings);
					table.getGuest().setGuestState(8);
					SoundManager.getInstance().playSound(4);

					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}
					walking = false;
					setAnim();
				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}
					walking = false;
					setAnim();

				}

				break;
			case 7:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();

				break;
			case 8:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();

				break;
			case 9:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();

				break;
			case 10:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();

				if (table.getGuest().isShowDishOrdered()) {


					if (table.getGuest().getCharactoVector().size() > Constants.DISH_COUNT[table.getGuest().getOrder()
							.getID()]) {
						Constants.BLINK_DISH[table.getGuest().getOrder().getID()] = true;
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(86));
						showPopUp=true;
						table.getGuest().setShowDishOrdered(false);
						table.getGuest().setGuestState(7);
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}
						walking = false;
						setAnim();
						return;



					} else if (orderVector.size() < 2) {

						{
							table.getGuest().setShowDishOrdered(false);
							table.getGuest().setGuestState(4);

							Order currentOrder = table.getGuest().getOrder();
							if (currentOrder.getTableId() == 2) {

								popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
								showPopUp=true;

								table.getGuest().setOrder(null);
								currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
								currentOrder.setStatus(0);
								Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
										- table.getGuest().charactoVector.size();

								Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
										+ table.getGuest().charactoVector.size();

								table.getGuest().setGuestState(4);
								orderVector.addElement(currentOrder);

								if (controller.getTask().isEmpty()) {
									setState(IDLE);
								}
								walking = false;
								setAnim();
								return;

							}
						}
					} else {


						// Both hands full: popup 87 shows, then the visit ends.
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}
						walking = false;
						setAnim();
						return;

					}
				}

				if (orderVector.size() < 2) {
					table.getGuest().setShowDishOrdered(true);
				} else {
					if(!showPopUp){
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
					}

				}
				break;

			}
		} else if (currentNode.getId() == Constants.NODE_IDS_FOR_USER[2]) {

			// Table 3 is element 2, matched by table id 3, with the same flow as table 1.
			if ((((Table) controller.getTableVector().elementAt(2)).isGuestNull())
					|| (((Table) controller.getTableVector().elementAt(2)).getGuest().getGuestState() == 1)) {


				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				return;

			}

			Table table = ((Table) controller.getTableVector().elementAt(2));
			switch (table.getGuest().getGuestState()) {
			case 1:
				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();


				break;
			case 2:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}		walking = false;
				setAnim();

				break;

			case 3:
				if (orderVector.size() < 2) {
					Order currentOrder = table.getGuest().getOrder();
					if (currentOrder.getTableId() == 3) {

						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
						showPopUp=true;

						table.getGuest().setOrder(null);
						currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
						currentOrder.setStatus(0);
						Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
								- table.getGuest().charactoVector.size();

						Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
								+ table.getGuest().charactoVector.size();

						table.getGuest().setGuestState(4);
						orderVector.addElement(currentOrder);

						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}

						walking = false;
						setAnim();
					}

				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();

				}

				break;
			case 4:
				for (int i = 0; i < orderVector.size(); i++) {
					Order currentOrder = (Order) orderVector.elementAt(i);
					if (currentOrder.getStatus() == 2) {

						if (currentOrder.getTableId() == 3) {

							controller.setTotalDishServed(controller.getTotalDishServed()
									+ table.getGuest().getCharactoVector().size());
							table.getTantra().getCollisionRect(0, collisionRect, 2);
							currentOrder.setX(table.getX() + collisionRect[0]);
							currentOrder.setY(table.getY() + collisionRect[1]);
							orderVector.removeElement(currentOrder);

							currentOrder.setStatus(3);
							table.getGuest().setOrder(currentOrder);
							table.getGuest().setGuestState(5);

							if (controller.getTask().isEmpty()) {
								setState(IDLE);
							}	walking = false;
							setAnim();
							return;
						}
					} else {
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}	walking = false;
						setAnim();
					}
				}

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();
				break;
			case 5:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();
				break;
			case 6:
				if (orderVector.size() < 2) {
					int totalGain = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size();

					int totalProfit = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size() - table.getGuest().getOrder().getBasePrice() * table.getGuest().getCharactoVector().size();
					int tip = 0;
					if(table.getGuest().isVip()){
						tip=4;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 0){
						tip=1;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 1){
						tip=2;
					}
					int earnings = totalGain + totalProfit * tip;

					table.getGuest().setPayment(earnings);
					table.getGuest().setGuestState(8);
					SoundManager.getInstance().playSound(4);

					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();
				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();

				}

				break;

			case 7:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;
			case 8:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;
			case 9:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;

			case 10:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				if (table.getGuest().isShowDishOrdered()) {

					if (table.getGuest().getCharactoVector().size() > Constants.DISH_COUNT[table.getGuest().getOrder()
							.getID()]) {
						Constants.BLINK_DISH[table.getGuest().getOrder().getID()] = true;
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(86));
						showPopUp=true;
						table.getGuest().setShowDishOrdered(false);
						table.getGuest().setGuestState(7);
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}	walking = false;
						setAnim();
						return;


					} else if (orderVector.size() < 2) {

						{
							table.getGuest().setShowDishOrdered(false);
							table.getGuest().setGuestState(4);
							Order currentOrder = table.getGuest().getOrder();
							if (currentOrder.getTableId() == 3) {

								popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
								showPopUp=true;
								table.getGuest().setOrder(null);
								currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
								currentOrder.setStatus(0);

								Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
										- table.getGuest().charactoVector.size();

								Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
										+ table.getGuest().charactoVector.size();

								table.getGuest().setGuestState(4);
								orderVector.addElement(currentOrder);

								if (controller.getTask().isEmpty()) {
									setState(IDLE);
								}	walking = false;
								setAnim();
								return;

							}
						}
					} else {
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}	walking = false;
						setAnim();
						return;
					}
				}
				if (orderVector.size() < 2) {
					table.getGuest().setShowDishOrdered(true);
				} else {

					if(!showPopUp){
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
					}


				}
				break;

			}

		} else if (currentNode.getId() == Constants.NODE_IDS_FOR_USER[3]) {

			// Table 4 is element 3 and matches orders by table id 4.
			if ((((Table) controller.getTableVector().elementAt(3)).isGuestNull())
					|| (((Table) controller.getTableVector().elementAt(3)).getGuest().getGuestState() == 1)) {


				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				return;

			}

			Table table = ((Table) controller.getTableVector().elementAt(3));

			switch (table.getGuest().getGuestState()) {
			case 1:
				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;
			case 2:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;

			case 3:
				if (orderVector.size() < 2) {
					Order currentOrder = table.getGuest().getOrder();
					if (currentOrder.getTableId() == 4) {

						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
						showPopUp=true;

						table.getGuest().setOrder(null);
						currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
						currentOrder.setStatus(0);

						Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
								- table.getGuest().charactoVector.size();

						Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
								+ table.getGuest().charactoVector.size();

						table.getGuest().setGuestState(4);
						orderVector.addElement(currentOrder);

						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}

						walking = false;
						setAnim();
					}

				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();

				}

				break;
			case 4:
				for (int i = 0; i < orderVector.size(); i++) {
					Order currentOrder = (Order) orderVector.elementAt(i);
					if (currentOrder.getStatus() == 2) {

						if (currentOrder.getTableId() == 4) {

							controller.setTotalDishServed(controller.getTotalDishServed()
									+ table.getGuest().getCharactoVector().size());
							table.getTantra().getCollisionRect(0, collisionRect, 2);
							currentOrder.setX(table.getX() + collisionRect[0]);
							currentOrder.setY(table.getY() + collisionRect[1]);
							orderVector.removeElement(currentOrder);

							currentOrder.setStatus(3);
							table.getGuest().setOrder(currentOrder);
							table.getGuest().setGuestState(5);

							if (controller.getTask().isEmpty()) {
								setState(IDLE);
							}	walking = false;
							setAnim();
							return;
						}
					} else {
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}	walking = false;
						setAnim();
					}
				}

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();
				break;
			case 5:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();
				break;
			case 6:
				if (orderVector.size() < 2) {

					int totalGain = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size();

					int totalProfit = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size() - table.getGuest().getOrder().getBasePrice() * table.getGuest().getCharactoVector().size();
					int tip = 0;
					if(table.getGuest().isVip()){
						tip=4;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 0){
						tip=1;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 1){
						tip=2;
					}
					int earnings = totalGain + totalProfit * tip;

					table.getGuest().setPayment(earnings);
					table.getGuest().setGuestState(8);
					SoundManager.getInstance().playSound(4);

					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();
				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();

				}

				break;

			case 7:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;
			case 8:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;
			case 9:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;

			case 10:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				if (table.getGuest().isShowDishOrdered()) {

					if (table.getGuest().getCharactoVector().size() > Constants.DISH_COUNT[table.getGuest().getOrder()
							.getID()]) {
						Constants.BLINK_DISH[table.getGuest().getOrder().getID()] = true;
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(86));
						showPopUp=true;
						table.getGuest().setShowDishOrdered(false);
						table.getGuest().setGuestState(7);
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}	walking = false;
						setAnim();
						return;


					} else if (orderVector.size() < 2) {

						{
							table.getGuest().setShowDishOrdered(false);
							table.getGuest().setGuestState(4);

							Order currentOrder = table.getGuest().getOrder();
							if (currentOrder.getTableId() == 4) {

								popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
								showPopUp=true;
								table.getGuest().setOrder(null);
								currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
								currentOrder.setStatus(0);

								Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
										- table.getGuest().charactoVector.size();

								Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
										+ table.getGuest().charactoVector.size();

								table.getGuest().setGuestState(4);
								orderVector.addElement(currentOrder);

								if (controller.getTask().isEmpty()) {
									setState(IDLE);
								}	walking = false;
								setAnim();
								return;

							}
						}
					} else {
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}	walking = false;
						setAnim();
						return;

					}
				}

				if (orderVector.size() < 2) {
					table.getGuest().setShowDishOrdered(true);
				} else {
					if(!showPopUp){
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
					}

				}
				break;

			}

		} else if (currentNode.getId() == Constants.NODE_IDS_FOR_USER[4]) {

			// Table 5 is element 4 and matches orders by table id 5.
			if ((((Table) controller.getTableVector().elementAt(4)).isGuestNull())
					|| (((Table) controller.getTableVector().elementAt(4)).getGuest().getGuestState() == 1)) {

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				return;

			}

			Table table = ((Table) controller.getTableVector().elementAt(4));

			switch (table.getGuest().getGuestState()) {
			case 1:
				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();
				break;
			case 2:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;

			case 3:
				if (orderVector.size() < 2) {
					Order currentOrder = table.getGuest().getOrder();
					if (currentOrder.getTableId() == 5) {

						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
						showPopUp=true;
						table.getGuest().setOrder(null);
						currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
						currentOrder.setStatus(0);

						Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
								- table.getGuest().charactoVector.size();

						Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
								+ table.getGuest().charactoVector.size();

						table.getGuest().setGuestState(4);
						orderVector.addElement(currentOrder);

						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}

						walking = false;
						setAnim();
					}

				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();

				}

				break;
			case 4:
				for (int i = 0; i < orderVector.size(); i++) {
					Order currentOrder = (Order) orderVector.elementAt(i);
					if (currentOrder.getStatus() == 2) {

						if (currentOrder.getTableId() == 5) {

							controller.setTotalDishServed(controller.getTotalDishServed()
									+ table.getGuest().getCharactoVector().size());
							table.getTantra().getCollisionRect(0, collisionRect, 2);
							currentOrder.setX(table.getX() + collisionRect[0]);
							currentOrder.setY(table.getY() + collisionRect[1]);
							orderVector.removeElement(currentOrder);

							currentOrder.setStatus(3);
							table.getGuest().setOrder(currentOrder);
							table.getGuest().setGuestState(5);

							if (controller.getTask().isEmpty()) {
								setState(IDLE);
							}	walking = false;
							setAnim();
							return;
						}
					} else {
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}	walking = false;
						setAnim();
					}
				}

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();
				break;
			case 5:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();
				break;
			case 6:
				if (orderVector.size() < 2) {
					int totalGain = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size();

					int totalProfit = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size() - table.getGuest().getOrder().getBasePrice() * table.getGuest().getCharactoVector().size();
					int tip = 0;
					if(table.getGuest().isVip()){
						tip=4;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 0){
						tip=1;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 1){
						tip=2;
					}
					int earnings = totalGain + totalProfit * tip;

					table.getGuest().setPayment(earnings);
					table.getGuest().setGuestState(8);
					SoundManager.getInstance().playSound(4);

					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();
				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();

				}

				break;

			case 7:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;
			case 8:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;
			case 9:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;

			case 10:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				if (table.getGuest().isShowDishOrdered()) {

					if (table.getGuest().getCharactoVector().size() > Constants.DISH_COUNT[table.getGuest().getOrder()
							.getID()]) {
						Constants.BLINK_DISH[table.getGuest().getOrder().getID()] = true;
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(86));
						showPopUp=true;
						table.getGuest().setShowDishOrdered(false);
						table.getGuest().setGuestState(7);
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}	walking = false;
						setAnim();
						return;


					} else if (orderVector.size() < 2) {

						{
							table.getGuest().setShowDishOrdered(false);
							table.getGuest().setGuestState(4);
							Order currentOrder = table.getGuest().getOrder();
							if (currentOrder.getTableId() == 5) {

								popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
								showPopUp=true;
								table.getGuest().setOrder(null);
								currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
								currentOrder.setStatus(0);

								Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
										- table.getGuest().charactoVector.size();

								Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
										+ table.getGuest().charactoVector.size();

								table.getGuest().setGuestState(4);
								orderVector.addElement(currentOrder);

								if (controller.getTask().isEmpty()) {
									setState(IDLE);
								}	walking = false;
								setAnim();
								return;

							}
						}
					} else {

						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}	walking = false;
						setAnim();
						return;

					}
				}

				if (orderVector.size() < 2) {
					table.getGuest().setShowDishOrdered(true);
				} else {
					if(!showPopUp){
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
					}

				}
				break;

			}

		} else if (currentNode.getId() == Constants.NODE_IDS_FOR_USER[5]) {


			// Table 6 is element 5 (NODE_IDS_FOR_USER index 5) and matches orders by table id 6.
			if ((((Table) controller.getTableVector().elementAt(5)).isGuestNull())
					|| (((Table) controller.getTableVector().elementAt(5)).getGuest().getGuestState() == 1)) {

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				return;

			}

			Table table = ((Table) controller.getTableVector().elementAt(5));

			switch (table.getGuest().getGuestState()) {
			case 1:
				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}		walking = false;
				setAnim();

				break;
			case 2:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();

				break;

			case 3:
				if (orderVector.size() < 2) {
					Order currentOrder = table.getGuest().getOrder();
					if (currentOrder.getTableId() == 6) {

						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
						showPopUp=true;
						table.getGuest().setOrder(null);
						currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
						currentOrder.setStatus(0);
						Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
								- table.getGuest().charactoVector.size();
						Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
								+ table.getGuest().charactoVector.size();

						table.getGuest().setGuestState(4);
						orderVector.addElement(currentOrder);

						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}

						walking = false;
						setAnim();
					}

				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}
						walking = false;
						setAnim();

				}

				break;
			case 4:
				for (int i = 0; i < orderVector.size(); i++) {
					Order currentOrder = (Order) orderVector.elementAt(i);
					if (currentOrder.getStatus() == 2) {

						if (currentOrder.getTableId() == 6) {

							controller.setTotalDishServed(controller.getTotalDishServed()
									+ table.getGuest().getCharactoVector().size());
							table.getTantra().getCollisionRect(0, collisionRect, 2);
							currentOrder.setX(table.getX() + collisionRect[0]);
							currentOrder.setY(table.getY() + collisionRect[1]);
							orderVector.removeElement(currentOrder);

							currentOrder.setStatus(3);
							table.getGuest().setOrder(currentOrder);
							table.getGuest().setGuestState(5);

							if (controller.getTask().isEmpty()) {
								setState(IDLE);
							}
							walking = false;
							setAnim();
							return;
						}
					} else {
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}
						walking = false;
						setAnim();
					}
				}

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				break;
			case 5:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}
				walking = false;
				setAnim();
				break;
			case 6:
				if (orderVector.size() < 2) {
					int totalGain = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size();

					int totalProfit = table.getGuest().getOrder().getCurrentPrice() * table.getGuest().getCharactoVector().size() - table.getGuest().getOrder().getBasePrice() * table.getGuest().getCharactoVector().size();
					int tip = 0;
					if(table.getGuest().isVip()){
						tip=4;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 0){
						tip=1;
					}else if(controller.getPowerUp() != null && controller.getPowerUp().isCollected() && controller.getPowerUp().getId() == 1){
						tip=2;
					}
					int earnings = totalGain + totalProfit * tip;

					table.getGuest().setPayment(earnings);
					table.getGuest().setGuestState(8);
					SoundManager.getInstance().playSound(4);

					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();
				} else {
					popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
					showPopUp=true;
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}	walking = false;
					setAnim();

				}

				break;

			case 7:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;
			case 8:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;
			case 9:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				break;

			case 10:

				if (controller.getTask().isEmpty()) {
					setState(IDLE);
				}	walking = false;
				setAnim();

				if (table.getGuest().isShowDishOrdered()) {

					if (table.getGuest().getCharactoVector().size() > Constants.DISH_COUNT[table.getGuest().getOrder()
							.getID()]) {
						Constants.BLINK_DISH[table.getGuest().getOrder().getID()] = true;
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(86));
						showPopUp=true;
						table.getGuest().setShowDishOrdered(false);
						table.getGuest().setGuestState(7);
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}
						walking = false;
						setAnim();
						return;


					} else if (orderVector.size() < 2) {

						{
							table.getGuest().setShowDishOrdered(false);
							table.getGuest().setGuestState(4);

							Order currentOrder = table.getGuest().getOrder();
							if (currentOrder.getTableId() == 6) {

								popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(85));
								showPopUp=true;
								table.getGuest().setOrder(null);

								currentOrder.setStatus(0);

								currentOrder.setQuantity(table.getGuest().getCharactoVector().size());
								Constants.DISH_COUNT[currentOrder.getID()] = Constants.DISH_COUNT[currentOrder.getID()]
										- table.getGuest().charactoVector.size();
								Constants.DISH_CONSUMED_COUNT[currentOrder.getID()] = Constants.DISH_CONSUMED_COUNT[currentOrder.getID()]
										+ table.getGuest().charactoVector.size();

								table.getGuest().setGuestState(4);
								orderVector.addElement(currentOrder);

								if (controller.getTask().isEmpty()) {
									setState(IDLE);
								}
								walking = false;
								setAnim();
								return;

							}
						}
					} else {
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
						if (controller.getTask().isEmpty()) {
							setState(IDLE);
						}
						walking = false;
						setAnim();
						return;

					}
				}

				if (orderVector.size() < 2) {
					table.getGuest().setShowDishOrdered(true);
				} else {
					if(!showPopUp){
						popUp.setIconAndMessage(null, RestaurantCanvas.getTextWithId(87));
						showPopUp=true;
					}

				}
				break;

			}

		} else if (currentNode.getId() == Constants.NODE_IDS_FOR_USER[7]) {
			
				// Pickup spot (index 7): with a free hand, the hero takes prepared orders (status
				// 2 and isIsPrepared) from the counter in counter order, up to two minus the
				// number already carried.
				if (orderVector.size() < 2) {

					Vector removeOrderVector = new Vector();

					for (int i = 0; i < controller.getCounter().getOrderVector().size(); i++) {
						Order currentOrder = (Order) controller.getCounter().getOrderVector().elementAt(i);
						if (currentOrder.getStatus() == 2 && currentOrder.isIsPrepared()) {
							// The cap is checked before each addition, so empty hands allow two
							// and one carried order allows one more.
							if (removeOrderVector.size() >= (2 - orderVector.size())) {
								break;
							}
							// Each picked order frees its counter slot in the static
							// Counter.occupied table.
							Counter.occupied[currentOrder.getOccupiedIndex()] = false;
							removeOrderVector.addElement(currentOrder);

						}

					}

					// Orders move in a second pass, because removing from the counter's vector
					// inside the first loop would shift its indices and skip entries.
					for (int i = 0; i < removeOrderVector.size(); i++) {
						Order currentOrder = (Order) removeOrderVector.elementAt(i);

						orderVector.addElement((currentOrder));
						controller.getCounter().getOrderVector().removeElement(currentOrder);

					}
					removeOrderVector.removeAllElements();

					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}
					walking = false;
					setAnim();

					

				} else {

					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}
					walking = false;
					setAnim();

				}
	
		} else if (currentNode.getId() == Constants.NODE_IDS_FOR_USER[6]) {

				// Drop-off spot (index 6): every carried order with status 0, a newly taken one,
				// is set to status 1 and appended to the counter's orders; orders of other
				// statuses stay in hand.
				if (!orderVector.isEmpty()) {

					Vector removeOrderVector = new Vector();

					for (int i = 0; i < orderVector.size(); i++) {
						Order currentOrder = (Order) orderVector.elementAt(i);

						if (currentOrder.getStatus() == 0) {
							currentOrder.setStatus(1);

							{

								removeOrderVector.addElement(currentOrder);
								controller.getCounter().getOrderVector().addElement(currentOrder);
							}
						}

					}

					// Removal from the hands happens after the scan for the same reason as at the
					// pickup: removing while indexing would skip the next order.
					for (int i = 0; i < removeOrderVector.size(); i++) {
						Order currentOrder = (Order) removeOrderVector.elementAt(i);

						orderVector.removeElement(currentOrder);
					}
					removeOrderVector.removeAllElements();

					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}
					walking = false;
					setAnim();

					} else {
					if (controller.getTask().isEmpty()) {
						setState(IDLE);
					}
					walking = false;
					setAnim();
				}
			}
	}

	

	/**
	 * Draws only for IDLE or WALKING: first the translucent effect, then the animation at the
	 * hero's position, then the carried orders, so the orders appear on top. An idle hero also
	 * shows its popup above the sprite for a limited number of calls.
	 */
	public void paintObject(Canvas canvas, Paint paint) {
		switch (state) {

		case IDLE:
			{
			if (effect != null) {
				paint.reset();
				// Alpha 0x33 is 51 of 255, about a fifth opacity; paint.reset first clears what
				// earlier drawing left on the shared Paint.
				paint.setAlpha(0x33);
				effect.paint(canvas, x, y, false, paint);
			}
			
			if(this.currenAnim != null)
				currenAnim.render(canvas, getX(), getY(), 0, true, paint);
			for (int i = 0; i < orderVector.size(); i++) {
				((Order) orderVector.elementAt(i)).paintOrder(canvas, paint);
				
			}
			if(showPopUp){
				// popupCount counts paint calls, so the popup's lifetime follows the frame rate:
				// it shows on 19 calls and hides on the 20th, which also zeroes the counter for
				// the next popup.
				if(++popupCount <MAX_Show_POPUP_Count){
				popUp.setX(getX());
				// Placed one frame height above the hero's y, which needs currenAnim to be set
				// while a popup is on.
				popUp.setY(getY() - currenAnim.getCurrentFrameHeight());
				popUp.paintPopup(canvas, paint);
				}else{
					popupCount=0;
					showPopUp=false;
				}
				
			}
			}
			break;

		case WALKING:{

			{
				// Starting to walk dismisses any popup at once and resets its counter.
				if(showPopUp){
					popupCount=0;
					showPopUp=false;
				}
				if (effect != null) {
					paint.reset();
					paint.setAlpha(0x33);
					effect.paint(canvas, x, y, false, paint);
				}
				
				if(this.currenAnim != null)
					currenAnim.render(canvas, x, y, 0, true, paint);

				for (int i = 0; i < orderVector.size(); i++) {
					
					((Order) orderVector.elementAt(i)).paintOrder(canvas, paint);
				}
			}
		}
			break;
		}
	}

	@Override
	public int getObjectPositionY() {
		return getY();

	}

	@Override
	public int getClassCode() {
		return 4;
	}
}
