/*
 * Models one collectible power-up across three stages. It waits on the floor with a timer bar, and
 * is collected when the hero's box overlaps it. It then shows a banner while its icon flies toward
 * the HUD, and finally shows a draining bar in the HUD until it runs out. updatePowerUP advances
 * the shared counters and flags (sustainCounter, collected, popup_showCount, powerUpCounter,
 * walker), and paintPowerUp draws whichever stage those values select. When a stage times out, the
 * power-up asks the controller to drop its reference and reset its generation counter. serialize
 * and deserialize write and read the saved fields in one fixed order.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.LineEnumeration;
import com.garlevel.miniframework.Util;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Serilizable;
import com.garlevel.util.SoundManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class PowerUp implements Serilizable {
	/**
	 * Bounds of the random delay stored in RestaurantController.MAX_COUNTER_FOR_POWERUP after a
	 * VIP_GENERATION power-up removes itself; other power-ups use 200 to 300 instead.
	 */
	public static final int						MAX_GERATE_COUNER	= 600;
	public static final int						MIN_GERATE_COUNER	= 400;

	int											x;
	int											y;
	/**
	 * Values for id, from 0 to 5; each picks a banner text (ids 151 to 156), a colour and an icon
	 * in paintPowerUp, and VIP_GENERATION also changes the flight behaviour in updatePowerUP.
	 */
	public static final int						PROFIT_2X			= 0;
	public static final int						PROFIT_5X			= 1;
	public static final int						SPEED_UP_CUSTOMERS	= 2;
	public static final int						AUTO_BILLING		= 3;
	public static final int						DISH_GENERATION		= 4;
	public static final int						VIP_GENERATION		= 5;
	/**
	 * Set once, on the first frame the hero overlaps the power-up; from then on paint switches
	 * from the floor drawing to the banner and HUD drawing.
	 */
	boolean										collected;
	GAnim										powerUpAnim;
	Effect										powerUpEffect;
	/**
	 * Latches powerUpEffect.isEffectOver() after collection, so paint keeps skipping the effect
	 * once it has ended.
	 */
	boolean										isEffectOver;
	/**
	 * Counts update calls spent in the HUD stage; past MAX_POWER_UP_COUNTER the power-up is
	 * removed.
	 */
	int											powerUpCounter;
	/**
	 * Counts every update call from creation, but it only matters before collection: past
	 * MAX_SUSTAIN_COUNTER an uncollected power-up is removed, and the floor bar shows its
	 * progress.
	 */
	int											sustainCounter		= 0;
	int											MAX_SUSTAIN_COUNTER	= 200;
	int											MAX_POWER_UP_COUNTER= 600;
	/**
	 * HUD point the walker flies to; kept so deserialize can rebuild the walker.
	 */
	int											destX;
	int											destY;
	/**
	 * Pixel height of the wrapped banner text, recomputed on every banner frame and saved with the
	 * rest of the state.
	 */
	int 										textHeight;
	int id;
	
	/**
	 * Moves the collected icon from the banner toward the HUD; its isOver() marks the end of the
	 * banner stage.
	 */
	LineWalker walker;
	
	/**
	 * Frames counted during the flight stage; the walker only starts moving once this passes
	 * MAX_POP_UP_SHOW_COUNT, so the banner holds still for about 21 frames first.
	 */
	int popup_showCount 						= 0 ;
	int MAX_POP_UP_SHOW_COUNT					= 20 ;
	public static final int paddingPopup = Constants.POP_UP_PADDING ;

	/**
	 * Leaves walker null and all fields at their defaults, so deserialize must run before update
	 * or paint; deserialize creates the walker.
	 */
	public PowerUp() {
		powerUpAnim = new GAnim(RestaurantCanvas
				.getInstance(GameActivity.getInstance())
				.getResaurantrController().getSmiley(), 0);
		// Effect 7 of the controller's win effect group plays over the icon after collection; if
		// creation throws, the error is only printed.
		try {
			powerUpEffect = RestaurantCanvas
					.getInstance(GameActivity.getInstance())
					.getResaurantrController()
					.getWinEffectGroup().createEffect(7);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public PowerUp(int id, int x, int y) {
		this.id = id;
		this.x = x;
		this.y = y;
		powerUpAnim = new GAnim(RestaurantCanvas
				.getInstance(GameActivity.getInstance())
				.getResaurantrController().getSmiley(), 0);
		try {
			powerUpEffect = RestaurantCanvas
					.getInstance(GameActivity.getInstance())
					.getResaurantrController().getWinEffectGroup()
					.createEffect(7);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The walker is created here but not initialised; updatePowerUP calls init when the
		// power-up is collected.
		walker = new LineWalker();
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	@Override
	public byte[] serialize() {
		// Any write failure is only printed, and whatever bytes were written so far are still
		// returned.
		ByteArrayOutputStream bis = new ByteArrayOutputStream();
		try {
			Util.writeInt(bis, x, 4);
			Util.writeInt(bis, y, 4);
			Util.writeInt(bis, destX, 4);
			Util.writeInt(bis, destY, 4);
			Util.writeInt(bis, id, 1);
			Util.writeBoolean(bis, collected);
			Util.writeInt(bis, powerUpCounter, 4);
			Util.writeInt(bis, popup_showCount, 4);
			Util.writeInt(bis, textHeight, 4);
			Util.writeBoolean(bis, isEffectOver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bis.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis)
			throws Exception {
		x = Util.readInt(bis, 4);
		y = Util.readInt(bis, 4);
		destX = Util.readInt(bis, 4);
		destY = Util.readInt(bis, 4);
		// Only one byte holds id, so it must lie in 0 to 255; the defined ids 0 to 5 fit.
		id = Util.readInt(bis, 1);
		collected = Util.readBoolean(bis);
		powerUpCounter = Util.readInt(bis, 4);
		popup_showCount = Util.readInt(bis, 4);
		walker = new LineWalker();
		// The walker is rebuilt from the stored floor position (x, y) to the HUD target, not from
		// the banner start used in updatePowerUP, so a restored flight starts from the power-up's
		// floor spot.
		walker.init(x, y, destX, destY);
		textHeight = Util.readInt(bis, 4);
		isEffectOver = Util.readBoolean(bis);
		return bis;
	}

	@Override
	public int getClassCode() {
		// Fixed code 10 that the Serilizable interface reports for this class.
		return 10;
	}

	public int getId() {
		return id;
	}
	
	public int getWidth() {
		return powerUpAnim.getCurrentFrameWidth();
	}
	
	public int getHeright() {
		return powerUpAnim.getCurrentFrameHeight();
	}

	public boolean isCollected() {
		return collected;
	}

	/**
	 * Draws one of three stages. Uncollected, it draws the icon, the timer bar and queue markers.
	 * Collected with the walker still moving, it draws the effect and then the banner. Once the
	 * walker is over, it draws the HUD icon and bar. The paint is reset before each drawing step,
	 * so no colour carries over between them.
	 */
	public void paintPowerUp(Canvas canvas,Paint paint, RestaurantController restaurantController) {
		paint.reset();
		paint.setColor(0xff000000);
		if (!collected) {

			// draw the power up
			powerUpAnim.render(canvas, x, y, 0, true, paint);
			// draw the progress bar
			 
			paint.reset();
			paint.setColor(0xff00ff00);
			// Timer bar under the icon, as wide as smiley frame 7 (W) and centred on x.
			GraphicsUtil.fillRect(x - (restaurantController.getSmiley().getFrameWidth(7)>>1), y+(Constants.HUD_PADDING_Y>>1), restaurantController.getSmiley()
					.getFrameWidth(7), Constants.HUD_POPULARITY_HEIGHT>>1, canvas, paint);// green
			paint.setColor(0xff666666);
			
			GraphicsUtil.drawRect(x - (restaurantController.getSmiley().getFrameWidth(7)>>1),y+(Constants.HUD_PADDING_Y>>1), restaurantController.getSmiley()
					.getFrameWidth(7), Constants.HUD_POPULARITY_HEIGHT>>1, canvas, paint);
			
			paint.reset();
			paint.setColor(0xff000000);
			// The black part grows from the right edge leftward. Its width is
			// sustainCounter*W/MAX_SUSTAIN_COUNTER, and it starts at x + W/2 - that width. For
			// example, W=60 and sustainCounter=50 give width 15, drawn from x+15 to x+30, the
			// bar's right edge.
			GraphicsUtil.fillRect(x + restaurantController.getSmiley().getFrameWidth(7)
					- ((sustainCounter * restaurantController.getSmiley()
							.getFrameWidth(7)) / MAX_SUSTAIN_COUNTER)-(restaurantController.getSmiley().getFrameWidth(7)>>1),y+(Constants.HUD_PADDING_Y>>1), ((sustainCounter * restaurantController.getSmiley()
									.getFrameWidth(7)) / MAX_SUSTAIN_COUNTER), 
					Constants.HUD_POPULARITY_HEIGHT>>1, canvas, paint);

			final int gap = com.garlevel.util.Util.getScaleValue(10, Constants.xSCALE);
			// Markers start at the power-up's right side, one font height above it; this local y
			// hides the field y for the rest of the branch.
			int imgPadding = getX()+ (getWidth() / 2), y = getY() - Constants.gfont.getFontHeight() ;
			TaskQueue q = restaurantController.getTaskQueue();
			Vector powerUpQueue = q.getPowerUpQueue() ;
			// Draws one Select image for each entry in the task queue's power-up queue, stepping
			// right by half the image width plus a scaled gap of 10.
			for(int i = 0 ; i < powerUpQueue.size() ; i++){
				Node n = (Node)powerUpQueue.elementAt(i) ;
				GraphicsUtil.drawBitmap(canvas,	
						Constants.Select.getImage(), imgPadding , y, 80, paint);
				imgPadding += (Constants.Select.getImage().getWidth()>>1) + gap  ;
			}
			
		} else {
			
			// The win effect and the static icon are drawn only until the effect finishes; after
			// that, both are skipped.
			if (!powerUpEffect.isEffectOver() && !isEffectOver) {
				powerUpAnim.render(canvas, x, y, 0, false, paint);
				powerUpEffect.paint(canvas, x,
						y - (powerUpAnim.getCurrentFrameHeight() >> 1), false,
						paint);
			}

			if (!walker.isOver()) { // popup text while the icon flies to the HUD
				// The banner appears only after the effect is over, and it is vertically centred
				// on the screen.
				if (powerUpEffect.isEffectOver()) {
					int y = Constants.SCREEN_HEIGHT>>1;
					Constants.gfont.setColor(1); 
					if(id==AUTO_BILLING){
						paint.reset();
						paint.setColor(0xffffa902);
						// The text is wrapped to the screen width minus twice the icon width,
						// matching the left margin that drawPage uses below.
						LineEnumeration  enumeration = new LineEnumeration(	Constants.gfont,	RestaurantCanvas.getTextWithId(151),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)) ;
						// textHeight is the wrapped line count times the font height, so the box
						// grows with the translated text length.
						textHeight = enumeration.wrapText(RestaurantCanvas.getTextWithId(151),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)).length * Constants.gfont.getFontHeight() ;
						// The box starts two paddings above the text top and ends at the text
						// bottom. For example, with y=400, textHeight=40 and padding 5, the box
						// spans 370 to 420 and the text spans 380 to 420.
						GraphicsUtil.fillRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						paint.reset();
						paint.setColor(0xff000000);
						GraphicsUtil.drawRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						
						Constants.gfont.drawPage(	canvas,	RestaurantCanvas.getTextWithId(151),
								(Constants.AUTO_BILLING_IMAGE.getWidth()<<1), y - (textHeight>>1),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1),
								-1, 5, paint) ;
						// The icon is drawn at the walker's current point, so it appears to slide
						// out of the banner toward the HUD.
						GraphicsUtil.drawBitmap(canvas, Constants.AUTO_BILLING_IMAGE.getImage(), walker.getX(),
								walker.getY(), 80, paint);
					} else if (id == PROFIT_2X) {
						paint.reset();
						paint.setColor(0xffffa902);
						LineEnumeration  enumeration = new LineEnumeration(	Constants.gfont,	RestaurantCanvas.getTextWithId(152),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)) ;
						textHeight = enumeration.wrapText(RestaurantCanvas.getTextWithId(152),
										Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)).length * Constants.gfont.getFontHeight() ;
						GraphicsUtil.fillRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						paint.reset();
						paint.setColor(0xff000000);
						GraphicsUtil.drawRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						
						Constants.gfont.drawPage(	canvas,	RestaurantCanvas.getTextWithId(152),
														(Constants.AUTO_BILLING_IMAGE.getWidth()<<1),  y - (textHeight>>1),
														Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1),
														-1, 5, paint) ;
						GraphicsUtil.drawBitmap(canvas, Constants.PROFIT_2X_IMAGE.getImage(), walker.getX(),
								walker.getY(), 80, paint);
					} else if (id == PROFIT_5X) {
						paint.reset();
						paint.setColor(0xffffa902);
						LineEnumeration  enumeration = new LineEnumeration(	Constants.gfont,	RestaurantCanvas.getTextWithId(153),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)) ;
						textHeight = enumeration.wrapText(RestaurantCanvas.getTextWithId(153),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)).length * Constants.gfont.getFontHeight() ;
						GraphicsUtil.fillRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						paint.reset();
						paint.setColor(0xff000000);
						GraphicsUtil.drawRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						
						Constants.gfont.drawPage(	canvas,	RestaurantCanvas.getTextWithId(153),
								(Constants.AUTO_BILLING_IMAGE.getWidth()<<1), y - (textHeight>>1),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1),
								-1, 5, paint) ;
						GraphicsUtil.drawBitmap(canvas, Constants.PROFIT_5X_IMAGE.getImage(), walker.getX(),
								walker.getY(), 80, paint);
					} else if (id == SPEED_UP_CUSTOMERS) {
						paint.reset();
						paint.setColor(0xff00a2ff);
						LineEnumeration  enumeration = new LineEnumeration(	Constants.gfont,	RestaurantCanvas.getTextWithId(154),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)) ;
						textHeight = enumeration.wrapText(RestaurantCanvas.getTextWithId(154),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)).length * Constants.gfont.getFontHeight() ;
						GraphicsUtil.fillRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						paint.reset();
						paint.setColor(0xff000000);
						GraphicsUtil.drawRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						
						Constants.gfont.drawPage(	canvas,	RestaurantCanvas.getTextWithId(154),
								(Constants.AUTO_BILLING_IMAGE.getWidth()<<1), y - (textHeight>>1),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1),
								-1, 5, paint) ;
						GraphicsUtil.drawBitmap(canvas, Constants.CUSTOMER_SPEED_IMAGE.getImage(), walker.getX(),
								walker.getY(), 80, paint);
					} else if (id == DISH_GENERATION) {
						paint.reset();
						paint.setColor(0xfff53679);
						LineEnumeration  enumeration = new LineEnumeration(	Constants.gfont,	RestaurantCanvas.getTextWithId(155),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)) ;
						textHeight = enumeration.wrapText(RestaurantCanvas.getTextWithId(155),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)).length * Constants.gfont.getFontHeight() ;
						GraphicsUtil.fillRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						paint.reset();
						paint.setColor(0xff000000);
						GraphicsUtil.drawRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						
						Constants.gfont.drawPage(	canvas,	RestaurantCanvas.getTextWithId(155),
								(Constants.AUTO_BILLING_IMAGE.getWidth()<<1), y - (textHeight>>1),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1),
								-1, 5, paint) ;
						GraphicsUtil.drawBitmap(canvas, Constants.DISH_SPEED_IMAGE.getImage(), walker.getX(),
								walker.getY(), 80, paint);
					} else if (id == VIP_GENERATION) {
						paint.reset();
						paint.setColor(0xff9f72e1);
						LineEnumeration  enumeration = new LineEnumeration(	Constants.gfont,	RestaurantCanvas.getTextWithId(156),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)) ;
						textHeight = enumeration.wrapText(RestaurantCanvas.getTextWithId(156),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1)).length * Constants.gfont.getFontHeight() ;
						GraphicsUtil.fillRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						paint.reset();
						paint.setColor(0xff000000);
						GraphicsUtil.drawRect(0, y - (textHeight>>1) - (paddingPopup<<1), Constants.SCREEN_WIDTH, textHeight + (paddingPopup<<1), canvas, paint);
						
						Constants.gfont.drawPage(	canvas,	RestaurantCanvas.getTextWithId(156),
								(Constants.AUTO_BILLING_IMAGE.getWidth()<<1), y - (textHeight>>1),
								Constants.SCREEN_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()<<1),
								-1, 5, paint) ;
						GraphicsUtil.drawBitmap(canvas, Constants.VIP_CUSTOMER_IMAGE.getImage(), walker.getX(),
								walker.getY(), 80, paint);
					}
					// Returning here skips the HUD branch on banner frames.
					return;
				}
				
			} else {
				
				// HUD stage: the bar sits at the right screen edge, below the stacked gem, dish
				// and clock images plus the HUD padding; these locals hide the fields x and y.
				int x = Constants.SCREEN_WIDTH - Constants.HUD_POPULARITY_WIDTH;
				int y = Constants.GEM_IMAGE.getHeight()+ 
						Constants.DISH_2_S.getHeight()+
						Constants.CLOCK_BG.getHeight() + Constants.HUD_PADDING_Y ;
				// The grey part's width grows from 0 to the full HUD width as powerUpCounter goes
				// from 0 to MAX_POWER_UP_COUNTER. For example, width 120 and counter 300 give 60.
				// Multiplying before dividing keeps the integer result exact.
				final int sustain = (powerUpCounter*Constants.HUD_POPULARITY_WIDTH/MAX_POWER_UP_COUNTER) ;
				// 3 is AUTO_BILLING; every id branch offsets its icon by half the AUTO_BILLING
				// image width, so all the icons line up.
				if(id==3){
					//painting powerup
					paint.reset();
					GraphicsUtil.drawBitmap(canvas, 
							Constants.AUTO_BILLING_IMAGE.getImage(),
							x-(Constants.AUTO_BILLING_IMAGE.getWidth()>>1),
							y+Constants.HUD_POPULARITY_HEIGHT,80,paint);
					//progressbar
					paint.setColor(0xffffa902);
					GraphicsUtil.fillRect(x, y+(Constants.HUD_POPULARITY_HEIGHT>>1),  Constants.HUD_POPULARITY_WIDTH,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
					paint.setColor(0xff7f7f70);
					// The grey fill is drawn from the right edge, so the coloured part left of it
					// shrinks as time passes.
					GraphicsUtil.fillRect(x + Constants.HUD_POPULARITY_WIDTH - sustain , y+
							(Constants.HUD_POPULARITY_HEIGHT>>1), sustain,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
					paint.setColor(0xffffffff);
					GraphicsUtil.drawRect(x, y+(Constants.HUD_POPULARITY_HEIGHT>>1),
							Constants.HUD_POPULARITY_WIDTH,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
				} else if (id == PROFIT_2X) {
					paint.reset();
					GraphicsUtil.drawBitmap(canvas, Constants.PROFIT_2X_IMAGE
							.getImage(), x - (Constants.AUTO_BILLING_IMAGE.getWidth()>>1), y
							+ Constants.HUD_POPULARITY_HEIGHT, 80, paint);
					paint.setColor(0xffffa902);
					GraphicsUtil.fillRect(x, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							Constants.HUD_POPULARITY_WIDTH,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
					paint.setColor(0xff7f7f70);
					GraphicsUtil.fillRect(x + Constants.HUD_POPULARITY_WIDTH
							- sustain, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							sustain, Constants.HUD_POPULARITY_HEIGHT,
							canvas, paint);
					paint.setColor(0xffffffff);
					GraphicsUtil.drawRect(x, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							Constants.HUD_POPULARITY_WIDTH,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
				} else if (id == PROFIT_5X) {
					paint.reset();
					GraphicsUtil.drawBitmap(canvas, Constants.PROFIT_5X_IMAGE
							.getImage(), x - (Constants.AUTO_BILLING_IMAGE.getWidth()>>1), y
							+ Constants.HUD_POPULARITY_HEIGHT, 80, paint);
					paint.setColor(0xffffa902);
					GraphicsUtil.fillRect(x, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							Constants.HUD_POPULARITY_WIDTH,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
					paint.setColor(0xff7f7f70);
					GraphicsUtil.fillRect(x + Constants.HUD_POPULARITY_WIDTH
							- sustain, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							sustain, Constants.HUD_POPULARITY_HEIGHT,
							canvas, paint);
					paint.setColor(0xffffffff);
					GraphicsUtil.drawRect(x, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							Constants.HUD_POPULARITY_WIDTH,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
				} else if (id == SPEED_UP_CUSTOMERS) {
					paint.reset();
					GraphicsUtil.drawBitmap(canvas, Constants.CUSTOMER_SPEED_IMAGE
							.getImage(), x - (Constants.AUTO_BILLING_IMAGE.getWidth()>>1), y
							+ Constants.HUD_POPULARITY_HEIGHT, 80, paint);
					paint.setColor(0xff00a2ff); 
					GraphicsUtil.fillRect(x, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							Constants.HUD_POPULARITY_WIDTH,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
					paint.setColor(0xff7f7f70);
					GraphicsUtil.fillRect(x + Constants.HUD_POPULARITY_WIDTH
							- sustain, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							sustain, Constants.HUD_POPULARITY_HEIGHT,
							canvas, paint);
					paint.setColor(0xffffffff);
					GraphicsUtil.drawRect(x, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							Constants.HUD_POPULARITY_WIDTH,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
				} else if (id == DISH_GENERATION) {
					paint.reset();
					GraphicsUtil.drawBitmap(canvas, Constants.DISH_SPEED_IMAGE
							.getImage(), x - (Constants.AUTO_BILLING_IMAGE.getWidth()>>1), y
							+ Constants.HUD_POPULARITY_HEIGHT, 80, paint);
					paint.setColor(0xfff53679);
					GraphicsUtil.fillRect(x, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							Constants.HUD_POPULARITY_WIDTH,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
					paint.setColor(0xff7f7f70);
					GraphicsUtil.fillRect(x + Constants.HUD_POPULARITY_WIDTH
							- sustain, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							sustain, Constants.HUD_POPULARITY_HEIGHT,
							canvas, paint);
					paint.setColor(0xffffffff);
					GraphicsUtil.drawRect(x, y
							+ (Constants.HUD_POPULARITY_HEIGHT >> 1),
							Constants.HUD_POPULARITY_WIDTH,
							Constants.HUD_POPULARITY_HEIGHT, canvas, paint);
				}
			}
		}
	}

	/**
	 * Called once per frame. The removal calls below do not return early, so the rest of this
	 * frame's update still runs on this object.
	 */
	public void updatePowerUP(RestaurantController restaurantController) {
		// check if the powerup is availed or not
		sustainCounter++;
		// An uncollected power-up expires after MAX_SUSTAIN_COUNTER updates: the controller drops
		// it and its generation counter restarts.
		if (!collected && sustainCounter > MAX_SUSTAIN_COUNTER) {
			restaurantController.setPowerUp(null);
			restaurantController.setPowerGenerationCounter(0);
		}
		// The hero box is centred on the hero's position (X and Y minus half the width and
		// height), while the power-up box is passed as x, y, width, height.
		if (com.garlevel.util.Util.isRectCollision(x, y, getWidth(), getHeright(),
				(restaurantController.getHero().getX() - (restaurantController.getHero().getWidth() >> 1)),
				(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController()
				.getHero().getY() - (restaurantController.getHero().getHeight() >> 1)),
				restaurantController.getHero().getWidth(),
				RestaurantCanvas
				.getInstance(GameActivity.getInstance())
				.getResaurantrController().getHero().getHeight())) {
			// on collision collect the power up and send its icon to the HUD
			if (!collected) {
				
				
				SoundManager.getInstance().playSound(9);
				collected = true;
				
				int y = Constants.SCREEN_HEIGHT>>1;
				int x = Constants.SCREEN_WIDTH - Constants.HUD_POPULARITY_WIDTH - (Constants.AUTO_BILLING_IMAGE.getWidth()>>1) ;
				int destY = Constants.GEM_IMAGE.getHeight()+ 
								Constants.DISH_2_S.getHeight()+
								Constants.CLOCK_BG.getHeight() +(Constants.HUD_PADDING_Y>>1)  ;
				// The flight starts near the left edge, one icon width in, slightly above the
				// screen middle. It ends at the HUD icon spot, placed half an icon width left of
				// the bar and with half the HUD padding, so it lands slightly higher than the bar.
				walker.init(Constants.AUTO_BILLING_IMAGE.getWidth(), y - com.garlevel.util.Util.getScaleValue(4, Constants.ySCALE), x , destY );
				
				// Stored for serialize, so a reload can rebuild the flight target.
				destX = x ;
				this.destY = destY ;
				
				
			}
		}
		if (collected) { // power up collected now do the power up

			if (powerUpEffect.isEffectOver()) {
				isEffectOver = true;
			}
		}

		// The HUD timer only runs once the banner hold is done and the icon has arrived.
		if (popup_showCount > MAX_POP_UP_SHOW_COUNT && walker.isOver()) {
			powerUpCounter ++ ;
		}

		// Expiry after the HUD stage: the next spawn delay is redrawn from 200 to 300 before the
		// controller drops this power-up.
		if (powerUpCounter > MAX_POWER_UP_COUNTER) { // removing powerup if it
													// sustains for 600 frames
			RestaurantController.MAX_COUNTER_FOR_POWERUP = com.garlevel.util.Util
					.getRandomNumber(200, 300);
			restaurantController.setPowerUp(null);
			restaurantController.setPowerGenerationCounter(0);
		}

		// The flight stage counts banner frames and only moves the walker once the hold has passed
		// MAX_POP_UP_SHOW_COUNT.
		if (collected) {
			if (!walker.isOver()) {
				popup_showCount ++ ;
				if (popup_showCount > MAX_POP_UP_SHOW_COUNT) {
					// VIP_GENERATION never flies to the HUD: after the hold it removes itself,
					// spawns a VIP customer, and sets the next spawn delay from MIN_GERATE_COUNER
					// to MAX_GERATE_COUNER.
					if (id == VIP_GENERATION) {
						RestaurantController.MAX_COUNTER_FOR_POWERUP = com.garlevel.util.Util
								.getRandomNumber(MIN_GERATE_COUNER, MAX_GERATE_COUNER);
						restaurantController.setPowerUp(null);
						restaurantController.generateVipCustomer();
						restaurantController.setPowerGenerationCounter(0);
					} else {
						// The icon moves at twice the hero's walking speed on each update after
						// the hold.
						walker.update(Constants.HERO_WALK_SPEED << 1);
					}
				}
			}

		}

	}
	
}
