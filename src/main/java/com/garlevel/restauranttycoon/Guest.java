/*
 * Models one customer party's visit to the restaurant as a tick-driven state machine. The party
 * goes from the lobby to a table, reads the menu, orders, waits, eats, pays and walks out.
 * updateGuest advances guestState using timerCounter and the shared phase durations, and moves the
 * guest between the controller's lobby and guest vectors. Each setGuestState call folds a
 * timing-based score into rate. paintObject draws the characters, order, pop-ups and mood smiley
 * for the current state, and effectOver settles payment and XP once the coin animation ends.
 * serialize and deserialize must keep the same field order.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.customEffects.CoinCollection;
import com.garlevel.customEffects.CoinColletionEffect;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.shortestpathalgo.Path;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Resources;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.util.SoundManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * The guest both drives its own Charactor objects and receives effectOver, which the PAY_BILL
 * branch of updateGuest also calls directly once every coin has arrived.
 */
public class Guest implements YPositionar, EffectListener, Serilizable{
	/**
	 * In WALK_OUT each paint adds 3 to messageCount while it is below this limit, and updateGuest
	 * only releases the table once messageCount goes above it.
	 */
	public static final int MAX_MESSAGE_COUNT = 50;
	/**
	 * smileyLoopCount counts up on every update and returns to 0 after passing this value, so it
	 * cycles through 0..50.
	 */
	public static final int MAX_SMILEY_LOOP_COUNT = 50;
	/**
	 * Rating thresholds as percentages of a phase's duration: leaving a phase before 50% of it has
	 * passed scores RATING_BEST, and before 65% scores RATING_GOOD; the checks run in that order,
	 * so BEST must stay below GOOD.
	 */
	public static final int BAD_PERCENTAGE =75;
	public static final int GOOD_PERCENTAGE =65;
	public static final int BEST_PERCENTAGE =50;
	public static final int SHOW_SMILEY_COUNT = 10;
	/**
	 * State codes are kept in guestState and written as one byte by serialize; WAITING_IN_LOBBY is
	 * 0, so a guest built with the no-argument constructor starts there.
	 */
	public static final int CAPTURING_TABLE =1;
	public static final int READING_MENUE = 2;
	public static final int WAITING_ATTAINDER = 3;
	public static final int WAITING_FOR_ORDER = 4;
	public static final int EATING = 5;
	public static final int PAY_BILL= 8;
	public static final int WAITING_FOR_BILLING =6;
	public static final int WALK_OUT = 7;
	public static final int WALKING_OUT = 9;
	public static final int READ_MENU = 10;
	public static final int WALKING_IN_LOBBY = 11;
	public static final int WAITING_IN_LOBBY = 0;
	/**
	 * rate starts at RATING_BEST and each state change averages in one of these scores; a walk-out
	 * forces both tempRating and rate to 0.
	 */
	public static final int RATING_WALK_OUT=0;
	public static final int RATING_BEST=100;
	public static final int RATING_GOOD=70;
	public static final int RATING_BAD=30;
	/**
	 * Guest type codes read by addCharactors; codes 5 to 10, 12 and 13 create a two-character
	 * party, the rest a single character.
	 */
	public static final int MAN_1 =0;
	public static final int MAN_2 =1;
	public static final int MAN_3 =2;
	public static final int GIRL_1 =3;
	public static final int GIRL_2 =4;
	public static final int COUPLE_1_MAN_1 =5;
	public static final int COUPLE_2_MAN_1 =6;
	public static final int COUPLE_1_MAN_2 =7;
	public static final int COUPLE_2_MAN_2 =8;
	public static final int COUPLE_1_MAN_3 =9;
	public static final int COUPLE_2_MAN_3 =10;
	public static final int OLD_MAN =11;
	public static final int OLD_MAN_GIRL_1 =12;
	public static final int OLD_MAN_GIRL_2 =13;
	/**
	 * Phase durations in update ticks, copied from CUSTOMER_BEHAVIOUR_ATTRIBUTES by every
	 * constructor; being static, the latest construction sets them for all guests, including the
	 * lobby bonus added in the second constructor.
	 */
	public static int TIME_WAITING_IN_LOBBY;
	public static  int TIME_READING_MENU;
	public static  int TIME_WAITING_FOR_ATTAINDER;
	public static int TIME_WAIING_FOR_ORDER;
	public static  int TIME_EATING;
	public static  int TIME_WAITING_FOR_BILLING;
	public static int TIME_READ_MENU;
	/**
	 * Pop-up shown above the first character with the ordered dish icon or a leave message, set
	 * through setIconAndMessage.
	 */
	PopUp popUp;
	int smileyLoopCount ;
	/**
	 * Ticks spent in the current state; setGuestState resets it to 0 and updateGuest increments it
	 * before the state switch, so the first tick in a state sees 1.
	 */
	int timerCounter;
	int guestState ;
	/**
	 * State held before the last setGuestState call; WALK_OUT checks it to still report the rating
	 * when the guest paid while the restaurant was closed.
	 */
	int prevState ;
	int guestID;
	int x, y;
	/**
	 * Scratch array of four ints filled by tableTantra.getCollisionRect; entries 0 and 1 are used
	 * as the seat offset from the table's top-left corner.
	 */
	int [] collisionRect;
	/**
	 * One-based table number used to index NODE_IDS_FOR_CUSTOMER and the table vector with
	 * tableId-1; -1 until a table is captured.
	 */
	int tableId;
	/**
	 * Table value passed to the constructor and saved by serialize; the state machine itself picks
	 * tables through tableId.
	 */
	int forTable;
	/**
	 * Running satisfaction score in 0..100, averaged on every state change and passed to
	 * calculateLevelRating when the guest leaves.
	 */
	int rate;
	int payment;
	/**
	 * Start point of the floating income text in PAY_BILL; set to the table centre at capture and
	 * moved up each paint.
	 */
	int string_X, string_Y;
	/**
	 * The one or two Charactor objects of this party; element 0 anchors pop-ups and messages, and
	 * couples add a second element offset by CHARACTOR_DIFF.
	 */
	Vector charactoVector ;
	/**
	 * CoinCollection effects created on the first PAY_BILL update and emptied by effectOver.
	 */
	Vector coinEffectVector;
	Order order;
	int orderID;
	int count;
	/**
	 * Text of the current pop-up; it must not be null, because setShowDishOrdered calls equals on
	 * it.
	 */
	String message;
	/**
	 * showDishOrdered gates the pop-up in READ_MENU and WALK_OUT, and in WALK_OUT a false value
	 * skips the message delay.
	 */
	boolean Vip,showDishOrdered;
	int messageCount;
	/**
	 * Score of the last finished phase; calculateTempRatingREADING_MENU returns it unchanged
	 * unless the guest walks out.
	 */
	int tempRating;
	boolean generrated;
	
	/**
	 * READ_MENU paints the order pop-up while dishOrderedCount is below MAXSHOWCOUNT, then resets
	 * the count and moves to WAITING_ATTAINDER.
	 */
	int MAXSHOWCOUNT=10;int dishOrderedCount;
	
	
	/**
	 * showText and showTextCount run a blinking hint: on ticks where timerCounter%80 is 1 the
	 * count restarts, and the hint shows for the next 40 paints.
	 */
	boolean showText;
	int showTextCount;
	
	public int getRate() {
		return rate;
	}
	public void setPayment(int payment) {
		this.payment = payment;
	}
	public int getPayment() {
		return payment;
	}
	

	/**
	 * Writes in a fixed order that deserialize reads back exactly: forTable, guestID and
	 * guestState as one byte each, x and y as four, tableId as one, the characters, timerCounter
	 * and rate as four, two booleans, an order-present flag byte, then the order itself if there
	 * is one. Any exception is printed and whatever bytes were written so far are returned.
	 */
	public byte[] serialize() {
		
		ByteArrayOutputStream bo= new ByteArrayOutputStream();
		
		try {
			Util.writeInt(bo, forTable, 1);
			Util.writeInt(bo, guestID, 1);
			Util.writeInt(bo, guestState, 1);
			Util.writeInt(bo, x, 4);
			Util.writeInt(bo, y, 4);
			Util.writeInt(bo, tableId, 1);
			Serilize.serialize(charactoVector, bo);
			Util.writeInt(bo, timerCounter, 4);
			Util.writeInt(bo, rate, 4);
			Util.writeBoolean(bo, Vip);
			Util.writeBoolean(bo, showDishOrdered);
			// The flag byte lets deserialize know whether order bytes follow.
			if(order != null)
				Util.writeInt(bo, 1, 1);
			else
				Util.writeInt(bo, 0, 1);
			if(order != null)
				Serilize.serialize(order, bo);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bo.toByteArray();
	}

	/**
	 * Must read fields in the same order and widths that serialize writes them. Characters and
	 * order are rebuilt through DinerSerialize, and the characters get this guest as parent again.
	 * It returns the same stream so the caller can keep reading the next object.
	 */
	public ByteArrayInputStream deserialize(ByteArrayInputStream bi) {

		try {
			forTable = Util.readInt(bi, 1);
			guestID = Util.readInt(bi, 1);
			guestState = Util.readInt(bi, 1);
			x = Util.readInt(bi, 4);
			y = Util.readInt(bi, 4);
			// -1 (no table yet, in the lobby) is written in one byte: read it back signed
			tableId = Util.readSignedInt(bi,1);
			charactoVector = (Vector) Serilize.deserialize(bi, DinerSerialize.getInstance());
			// Characters read back have no parent yet, so they are linked to this guest before
			// anything else uses them.
			setParent();
			timerCounter = Util.readInt(bi, 4);
			rate = Util.readInt(bi, 4);
			Vip = Util.readBoolean(bi);
			showDishOrdered = Util.readBoolean(bi);
			// A non-zero flag byte means serialize wrote an order after it.
			if (Util.readInt(bi, 1) != 0) {
				if (guestState != READING_MENUE)
					order = (Order)Serilize.deserialize(bi, DinerSerialize.getInstance());
				else{
					order = null;
					timerCounter =0;
				}
				
			}
			// a guest restored while reading the menu orders again from scratch
			if(guestState == READING_MENUE){
				order = null;
				timerCounter =0;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return bi;
	}
	/**
	 * Points every character back at this guest; charactoVector must be set first.
	 */
	private void setParent() {
		for (int i = 0; i < charactoVector.size(); i++) {
			((Charactor)charactoVector.elementAt(i)).setParent(this);
		}
	}
	public boolean isVip(){
		return Vip;
	}
	/**
	 * The request is ignored while message holds the walk-out texts 73 or 74 that updateGuest
	 * sets, so the pop-up shown in WALK_OUT is kept as it is.
	 */
	public void setShowDishOrdered(boolean showDishOrdered) {
		if(message.equals(RestaurantCanvas.getTextWithId(73))||message.equals(RestaurantCanvas.getTextWithId(74)))
			return;
	    this.showDishOrdered =showDishOrdered ;
       
	}
	/**
	 * Forwards to the pop-up only if one exists.
	 */
	public void setIconAndMessageForPopup(Bitmap bmp,String message){
		if(popUp!=null)
			popUp.setIconAndMessage(bmp, message);
	}
	/**
	 * Estimates the ticks left in the visit: the time left in the current phase plus the full
	 * length of each later phase. For example, with TIME_WAITING_FOR_BILLING 100 and timerCounter
	 * 30 in WAITING_FOR_BILLING, the result is 70. EATING returns half of TIME_EATING, and states
	 * not listed, such as WALK_OUT or PAY_BILL, return 0.
	 */
	public int getTotalTime() {
		int time =0;
		if (guestState ==WAITING_IN_LOBBY) 
			time += TIME_WAITING_IN_LOBBY-timerCounter + TIME_EATING + TIME_READING_MENU + TIME_WAIING_FOR_ORDER + TIME_WAITING_FOR_ATTAINDER + TIME_WAITING_FOR_BILLING;
		else if (guestState ==CAPTURING_TABLE) 
			time = TIME_EATING + TIME_READING_MENU + TIME_WAIING_FOR_ORDER + TIME_WAITING_FOR_ATTAINDER + TIME_WAITING_FOR_BILLING;
		else if (guestState == READING_MENUE) 
			time = TIME_READING_MENU + TIME_EATING + TIME_WAIING_FOR_ORDER + TIME_WAITING_FOR_ATTAINDER + TIME_WAITING_FOR_BILLING - timerCounter;
		else if(guestState == WAITING_ATTAINDER)
			time = TIME_WAITING_FOR_ATTAINDER + TIME_EATING  + TIME_WAIING_FOR_ORDER + TIME_WAITING_FOR_BILLING - timerCounter;
		else if(guestState == WAITING_FOR_ORDER)
			time = TIME_WAIING_FOR_ORDER + TIME_EATING  + TIME_WAITING_FOR_BILLING - timerCounter;
		else if (guestState == EATING)
			time = TIME_EATING >> 1;
		else if(guestState == WAITING_FOR_BILLING)
			time = TIME_WAITING_FOR_BILLING - timerCounter;
		else if(guestState == READ_MENU)
			time = TIME_READ_MENU + TIME_WAITING_FOR_ATTAINDER + TIME_EATING + TIME_WAIING_FOR_ORDER + TIME_WAITING_FOR_BILLING - timerCounter;
		
		return time;
	}
	public int getForTable() {
		return forTable;
	}
	public void setY(int y) {
		this.y = y;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getGuestState() {
		return guestState;
	}
	public void setOrder(Order order) {
		this.order = order;
	}
	/**
	 * Scores the phase being left, using the old timerCounter, before resetting it; this order
	 * matters, since resetting first would score every phase as instant. The new score is averaged
	 * with rate: rate 100 and a GOOD score of 70 give (100+70)>>1 = 85. Going to WALK_OUT makes
	 * the helpers set rate and the score to 0, so the average is also 0. States without a scoring
	 * helper, such as EATING, change rate not at all.
	 */
	public void setGuestState(int guestState) {
		prevState = this.guestState;
		if(prevState == WAITING_IN_LOBBY){
			int tRate = tempRating = calculateTempRatingForWaitingInLobby(guestState);
			rate = (rate+tRate)>>1;
		}
		else if(prevState == READING_MENUE){
			int tRate = tempRating = calculateTempRatingREADING_MENU(guestState);
			rate = (rate+tRate)>>1;
		}
		else if(prevState == WAITING_ATTAINDER){
			int tRate = tempRating = calculateTempRatingForWaitingForAttender(guestState);
			rate = (rate+tRate)>>1;
		}
		else if(prevState == WAITING_FOR_ORDER){
			int tRate = tempRating = calculateTempRatingForWaitingForOrder(guestState);
			rate = (rate+tRate)>>1;
		}
		else if(prevState == WAITING_FOR_BILLING){
			int tRate = tempRating = calculateTempRatingForWaitingForBilling(guestState);
			rate = (rate+tRate)>>1;
		}
		else if(prevState == READ_MENU){
			int tRate = tempRating = calculateTempRatingForReadMenu(guestState);
			rate = (rate+tRate)>>1;
		}
		
		this.guestState = guestState;
		timerCounter =0;
	}
	
	public boolean isShowDishOrdered() {
		return showDishOrdered;
	}
	
	/**
	 * Draws a rounded text box centred above the first character, placed higher by its body frame
	 * 70 height and the box height. The box is filled, then the text is drawn, then the outline,
	 * so the outline sits on top. The text with id 78 gets its own font and box colours when the
	 * guest is Vip. The "lres" resource directory uses the plain round-rect calls with corner 5,
	 * the others use the _POP_UP variants.
	 */
	public void paintMessage(Canvas canvas, String message, Paint paint) {
		String vipMess = " "+ RestaurantCanvas.getTextWithId(78) + " ";
		if(isVip() && message.equals(vipMess))
			Constants.gfont.setColor(12);
		else
			Constants.gfont.setColor(9);
		// Position comes from character 0, so the party must have at least one character.
		Charactor character = (Charactor)charactoVector.elementAt(0);
		int x= character.getX()-Constants.POP_UP_PADDING;
		int y= character.getY()-character.getBodyTantra().getFrameHeight(70) - (Constants.gfont.getFontHeight()+(Constants.POP_UP_PADDING<<1));
		paint.reset();

		if (isVip() && message.equals(vipMess))
			paint.setColor(0xff800080);
		else
			paint.setColor(0xfffdfac4);
		if(Resources.getResDirectory().equals("lres")) {
			GraphicsUtil.fillRoundRect(x-(Constants.gfont.getStringWidth(message)>>1), y, Constants.gfont.getStringWidth(message)+Constants.POP_UP_PADDING, Constants.gfont.getFontHeight()+(Constants.POP_UP_PADDING<<1), 5, 5,canvas , paint);
		} else {
			GraphicsUtil.fillRoundRect_POP_UP(x-(Constants.gfont.getStringWidth(message)>>1), y, Constants.gfont.getStringWidth(message)+Constants.POP_UP_PADDING, Constants.gfont.getFontHeight()+(Constants.POP_UP_PADDING<<1), canvas , paint);
		}
		Constants.gfont.drawString(canvas, message, x + (Constants.POP_UP_PADDING >> 1), y+ Constants.POP_UP_PADDING + (Constants.gfont.getFontHeight() >> 1), 272, paint);
		paint.reset();

		if (isVip() && message.equals(vipMess))
			paint.setColor(0xffffffff);
		else
			paint.setColor(0xff000000);
		if(Resources.getResDirectory().equals("lres")) {
			GraphicsUtil.drawRoundRect(x-(Constants.gfont.getStringWidth(message)>>1), y, Constants.gfont.getStringWidth(message)+Constants.POP_UP_PADDING, Constants.gfont.getFontHeight()+(Constants.POP_UP_PADDING<<1), 5, 5,canvas , paint);
		} else {
			GraphicsUtil.drawRoundRectPOP_UP(x-(Constants.gfont.getStringWidth(message)>>1), y, Constants.gfont.getStringWidth(message)+Constants.POP_UP_PADDING, Constants.gfont.getFontHeight()+(Constants.POP_UP_PADDING<<1), canvas , paint);
		}
	}
	/**
	 * Same box as the three-argument version, but it always uses the _POP_UP drawing calls and
	 * places the box using body frame 0's height, whatever the resource directory.
	 */
	public void paintMessage(Canvas canvas, String message, Paint paint,int type) {
		String vipMess = " "+ RestaurantCanvas.getTextWithId(78) + " ";
		if(isVip() && message.equals(vipMess))
			Constants.gfont.setColor(12);
		else
			Constants.gfont.setColor(9);
		Charactor character = (Charactor)charactoVector.elementAt(0);
		int x= character.getX()-Constants.POP_UP_PADDING;
		int y= character.getY()-character.getBodyTantra().getFrameHeight(0) - (Constants.gfont.getFontHeight()+(Constants.POP_UP_PADDING<<1));
		paint.reset();

		if (isVip()&& message.equals(vipMess))
			paint.setColor(0xff800080);
		else
			paint.setColor(0xfffdfac4);
		GraphicsUtil.fillRoundRect_POP_UP(x-(Constants.gfont.getStringWidth(message)>>1), y, Constants.gfont.getStringWidth(message)+Constants.POP_UP_PADDING, Constants.gfont.getFontHeight()+(Constants.POP_UP_PADDING<<1), canvas , paint);
		Constants.gfont.drawString(canvas, message, x + (Constants.POP_UP_PADDING >> 1), y+ Constants.POP_UP_PADDING + (Constants.gfont.getFontHeight() >> 1), 272, paint);
		paint.reset();
		
		if (isVip()&& message.equals(vipMess))
			paint.setColor(0xffffffff);
		else
			paint.setColor(0xff000000);
		GraphicsUtil.drawRoundRectPOP_UP(x-(Constants.gfont.getStringWidth(message)>>1), y, Constants.gfont.getStringWidth(message)+Constants.POP_UP_PADDING, Constants.gfont.getFontHeight()+(Constants.POP_UP_PADDING<<1), canvas , paint);
	}
	/**
	 * Paints the characters and any order first, then the per-state overlays. Table states also
	 * snap the guest's x and y to the table's bottom centre, which paintSmiley then uses as its
	 * anchor. Because of this, the smiley's position is taken from the table each frame, not from
	 * the walking characters.
	 */
	public void paintObject(Canvas canvas, Paint paint, RestaurantController control) {
		for (int i = 0; i < charactoVector.size(); i++) {
			((Charactor)charactoVector.elementAt(i)).paintCharactor(canvas, guestState, paint, control);
		}
		if (order != null)
			order.paintOrder(canvas, paint);

		switch (guestState) {
		case WAITING_IN_LOBBY: {
				if (isVip()) {
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(78) + " ", paint,0);
				}
				if (timerCounter > 20) {
					int percentage = (timerCounter*100)/TIME_WAITING_IN_LOBBY;
				}
			}
			break;

		case WALKING_IN_LOBBY: {
				if (isVip()) {
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(78) + " ", paint,11);
				}
			}
			break;
		case CAPTURING_TABLE:  {
				if (isVip()) {
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(78) + " ", paint,0);
				}
			}
			break;					

		case READING_MENUE:  {
				if (isVip()) {
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(78) + " ", paint);
				}
			} break;

		case WAITING_ATTAINDER : {
				if (isVip()) {
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(78) + " ", paint);
				}
	// tableId is one-based and valid here, because the guest only reaches this state after
	// capturing a table.
	Table table = control.getTableWithID(tableId);
			setX(table.getX() + (table.getTantra().getFrameWidth(0) >> 1));
			setY(table.getY() + table.getTantra().getFrameHeight(0));
			// With timerCounter starting at 1 after each state change, the hint with id 82
			// restarts on ticks 1, 81, 161 and so on, then shows for 40 paints.
			if(timerCounter%80==1 && !showText)
			{
				showText = true;
				showTextCount = 0;
			}
			// The hint only appears once ShopSerialize reports that the dish-buying help has been
			// shown, and not while the order pop-up is up.
			if(showTextCount < 40 && !showDishOrdered && ShopSerialize.isHELP_BUY_DISH_SHOWN())
			{
				showTextCount++;
				paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(82) + " ", paint);
			}
			else
			{
				showText = false;
			}
				// The smiley worsens as timerCounter approaches TIME_WAITING_FOR_ATTAINDER; for
				// example, 45 of 90 ticks gives 50%.
				paintSmiley((timerCounter*100)/TIME_WAITING_FOR_ATTAINDER, canvas, paint, control);
			}
			break;

		case WAITING_FOR_ORDER : {
				if (isVip()) {
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(78) + " ", paint);
				}
				Table table = control.getTableWithID(tableId);

				setX(table.getX() + (table.getTantra().getFrameWidth(0) >> 1));
				setY(table.getY() + table.getTantra().getFrameHeight(0));
				// Text 83 appears when the hero stands on this table's user node, is in state 0
				// and carries no dish for this table.
				if(control.getHero().getCurrentNode().getId() == Constants.NODE_IDS_FOR_USER[tableId-1]
						&& control.getHero().getState() == 0 && !control.getHero().isDishAvailableForThisTable(tableId))
				{
					
					paintMessage(canvas, " " + RestaurantCanvas.getTextWithId(83) + " ", paint);
				}
					paintSmiley((timerCounter*100)/TIME_WAIING_FOR_ORDER, canvas, paint, control);
			}
			break;

		case EATING : {
				if (isVip()) {
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(78) + " ", paint);
				}
				Table table = control.getTableWithID(tableId);
				setX(table.getX() + (table.getTantra().getFrameWidth(0) >> 1));
				setY(table.getY() + table.getTantra().getFrameHeight(0));
				
				// While eating, the smiley always shows the 0% face and a full green ring.
				paintSmiley(0, canvas, paint, control);
			}
			break;

		case WAITING_FOR_BILLING : {
				if (isVip()) {
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(78) + " ", paint);
				}
				Table table = control.getTableWithID(tableId);
			setX(table.getX() + (table.getTantra().getFrameWidth(0) >> 1));
			setY(table.getY() + table.getTantra().getFrameHeight(0));
			if(timerCounter%80==1 && !showText)
			{
				showText = true;
				showTextCount = 0;
			}
			// The billing hint is skipped when HELP_INDEX is 5, and not painted while the
			// showDishOrdered pop-up is up.
			if(showTextCount < 40 && !showDishOrdered && Constants.HELP_INDEX!=5)
			{
				if(control.getPowerUp() != null && control.getPowerUp().getId() == 3 
						&& control.getPowerUp().collected)
				{
					// With power-up 3 collected, the method returns here, so neither the hint nor
					// the billing smiley is painted that frame.
					return;
				}
				else
				{
					showTextCount++;
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(84) + " ", paint);
				}
				
			}
			else
			{
				showText = false;
			}
				paintSmiley((timerCounter*100)/TIME_WAITING_FOR_BILLING, canvas, paint, control);
			}
			break;

		// The walk-out pop-up counts messageCount up by 3 per paint, from 0 to 51, and is drawn
		// only while the new value is below 50, which gives 16 frames. Once the count passes
		// MAX_MESSAGE_COUNT, updateGuest can send the party out.
		case WALK_OUT : {
				if (showDishOrdered) {
					// The tallest character height is worked out here but the pop-up below is
					// placed using the body frame 70 height of character 0.
					int dish_max_height = 0;
					for (int i = 0; i < charactoVector.size(); i++) {
						Charactor character = (Charactor)charactoVector.elementAt(i);
						if (character.getHeight() > dish_max_height) {
							dish_max_height = character.getHeight();
						}
					}
					
					if (messageCount < MAX_MESSAGE_COUNT) {
						messageCount= messageCount + 3 ;						
					}
					
					if (messageCount <MAX_MESSAGE_COUNT &&  showDishOrdered  ) {
						Charactor character = (Charactor)charactoVector.elementAt(0);
						popUp.setX(character.getX());
						popUp.setY(character.getY() - character.getBodyTantra().getFrameHeight(70));
						popUp.paintPopup(canvas, paint);
					}
				}
			} break;
		case PAY_BILL:  {
				if (isVip()) {
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(78) + " ", paint);
				}
				// Coins are drawn with a freshly reset paint so earlier colour settings do not
				// tint them.
				paint.reset();
				for (int i = 0; i < coinEffectVector.size(); i++) {
					((CoinCollection)coinEffectVector.elementAt(i)).paint(canvas, paint); 
				}
				// One income label is drawn: for a Vip guest, otherwise when power-up 0 or 1 is
				// collected. string_Y drops by CUSTOMER_WALK_SPEED each paint, so the label drifts
				// upward.
				Constants.profitFont.setColor(0x0a);
				if (isVip()) {
					Constants.profitFont.drawString(canvas, RestaurantCanvas.getTextWithId(81), string_X, string_Y, 272, paint);
					string_Y -= Constants.CUSTOMER_WALK_SPEED;
				}
				else if(control.getPowerUp() != null && control.getPowerUp().getId() == 0
						&& control.getPowerUp().isCollected()){
					Constants.profitFont.drawString(canvas, RestaurantCanvas.getTextWithId(79), string_X, string_Y, 272, paint);
					string_Y -= Constants.CUSTOMER_WALK_SPEED;
				}
				else if(control.getPowerUp() != null && control.getPowerUp().getId() == 1
						&& control.getPowerUp().isCollected()){
					Constants.profitFont.drawString(canvas, RestaurantCanvas.getTextWithId(80), string_X, string_Y, 272, paint);
					string_Y -= Constants.CUSTOMER_WALK_SPEED;
				}
				
			}
			break;
		case READ_MENU:
		{
				if (isVip()) {
					paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(78) + " ", paint);
				}
			if(timerCounter%80==1 && !showText)
			{
				showText = true;
				showTextCount = 0;
			}
			if(showTextCount < 40 && !showDishOrdered && ShopSerialize.isHELP_BUY_DISH_SHOWN())
			{
				showTextCount++;
				paintMessage(canvas, " "+ RestaurantCanvas.getTextWithId(82) + " ", paint);
			}
			else
			{
				showText = false;
			}
			// Once dishOrderedCount reaches MAXSHOWCOUNT, painting itself moves the guest to
			// WAITING_ATTAINDER, which also scores the READ_MENU phase in setGuestState.
			if (showDishOrdered) {
				if(dishOrderedCount < MAXSHOWCOUNT){
					Charactor character = (Charactor)charactoVector.elementAt(0);
					popUp.setX(character.getX());
					popUp.setY(character.getY() - character.getBodyTantra().getFrameHeight(70));
					popUp.paintPopup(canvas, paint);
				}
				else{
					dishOrderedCount =0;
					setGuestState(WAITING_ATTAINDER);					
				}
				
			}
			Table table = control.getTableWithID(tableId);
			setX(table.getX() + (table.getTantra().getFrameWidth(0) >> 1));
			setY(table.getY() + table.getTantra().getFrameHeight(0));
			// The smiley here runs against TIME_READ_MENU, the time the guest will wait after
			// ordering, not TIME_READING_MENU.
			paintSmiley((timerCounter*100)/TIME_READ_MENU, canvas, paint, control);
		}
			break;

		default:
			break;
		}
	}


	public Order getOrder() {

		return order;
	}

	/**
	 * Sets up an empty guest whose characters, ids and position come later from deserialize;
	 * charactoVector stays null until then. It still reloads the shared phase durations, without
	 * any lobby bonus.
	 */
	public Guest() {
		popUp = new PopUp();
		popUp.setColor(0xfffdfac4);
		message = "";
		messageCount = 0;
		tempRating =0;
		generrated= false;
		collisionRect = new int[4];
		TIME_WAITING_IN_LOBBY = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[0];
		TIME_READING_MENU = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[2];
		TIME_WAITING_FOR_ATTAINDER = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[1];
		TIME_WAIING_FOR_ORDER = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[3];
		TIME_EATING = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[4];
		TIME_WAITING_FOR_BILLING = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[5];
		TIME_READ_MENU = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[6];
		TIME_WAITING_IN_LOBBY = TIME_WAITING_IN_LOBBY;
		try {
		coinEffectVector = new Vector();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tableId = -1;
		rate = RATING_BEST;
		payment =0;
		count =0;
	}
	/**
	 * Builds a new party of type customerType at posX, posY with no table (tableId -1), rate at
	 * RATING_BEST and no order. order_time and waitForOrder are passed to each Charactor.
	 * bonusTime extends the shared lobby wait, and tabletId is stored as forTable.
	 */
	public Guest(int customerType, int posX, int posY, int bonusTime, int tabletId, int order_time, int waitForOrder, boolean isVip, int gestState) {
		popUp = new PopUp();
		popUp.setColor(0xfffdfac4);
		message = "";
		messageCount = 0;
		tempRating =0;
		generrated= false;
		tableId = -1;
		rate = RATING_BEST;
		payment =0;
		count =0;
		this.guestState = gestState;
		guestID = customerType;
		TIME_WAITING_IN_LOBBY = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[0];
		TIME_READING_MENU = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[2];
		TIME_WAITING_FOR_ATTAINDER = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[1];
		TIME_WAIING_FOR_ORDER = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[3];
		TIME_EATING = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[4];
		TIME_WAITING_FOR_BILLING = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[5];
		TIME_READ_MENU = Constants.CUSTOMER_BEHAVIOUR_ATTRIBUTES[6];
		order = null;
		charactoVector = new Vector();
		x = posX;
		y = posY;
		// Characters are added after charactoVector is created and x and y are set, because
		// addCharactors uses guestID, which is assigned above.
		addCharactors(posX,posY, order_time , waitForOrder);
		collisionRect = new int[4];
		forTable=tabletId; 
		
		// Adds the bonus after the reload above, so the wait is the attribute value plus
		// bonusTime, for example 300 + 60 = 360 ticks.
		TIME_WAITING_IN_LOBBY = TIME_WAITING_IN_LOBBY +bonusTime;
		
		try {
			coinEffectVector = new Vector();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Vip = isVip;
	}

	public Vector getCharactoVector() {

		return charactoVector;
	}

	/**
	 * Runs once per game tick. It advances the counters, then handles the current state, possibly
	 * moving to the next one. Transitions go through setGuestState so each phase is scored.
	 * Several branches edit the controller's lobby, guest vector, tables, counter and hero, so
	 * this must run where those collections are not being iterated.
	 */
	public void updateGuest(RestaurantController control) {
		++smileyLoopCount;
		if (smileyLoopCount > MAX_SMILEY_LOOP_COUNT) {
			smileyLoopCount =0;
		      
		}

		++timerCounter;
		switch (guestState) {
		case WAITING_IN_LOBBY:
			// On day 0 a lobby guest never runs out of patience; on other days it leaves with text
			// 74 after TIME_WAITING_IN_LOBBY ticks.
			if (timerCounter > TIME_WAITING_IN_LOBBY && control.getCurrenntDay() != 0) {
				control.getLobby().removeElement(this);
				showDishOrdered = true;
				message = RestaurantCanvas.getTextWithId(74);
				popUp.setIconAndMessage(null, message);
				setGuestState(WALK_OUT);
				break;
			}

			// When the restaurant closes, every character is placed on customer node 1 and given
			// the path from getWalkoutPath(1, 6). The guest moves to the guest vector so it keeps
			// being updated and drawn while walking out.
			if (control.isClosed()) {				
				Path walkoutPath = control.getWalkoutPath(1, 6);
				for (int i = 0; i < charactoVector.size(); i++) {
					Charactor charactor = (Charactor)charactoVector.elementAt(i);
					charactor.setX(Constants.CUSTOMER_NODE_1_X);
					charactor.setY(Constants.CUSTOMER_NODE_1_Y);
					if (!charactor.getWalkingVector().isEmpty())
						charactor.getWalkingVector().removeAllElements();
					charactor.setWalkingVector(walkoutPath.getNodes());
					charactor.setDirection(0);
				}

				control.getGuestVector().addElement(this);
				control.getLobby().removeElement(this);
				setGuestState(WALKING_OUT);
				break;
			}
			// Takes the first table in vector order that is neither captured nor locked, marks it
			// captured and gives each character the path to that table's customer node. The inner
			// break stops after one table, so a guest never claims two.
			for (int i = 0; i < control.getTableVector().size(); i++) {
				Table table = (Table)control.getTableVector().elementAt(i);
				if (!table.isCaptured() && !((Table)control.getTableVector().elementAt(i)).isLocked()) {								
					tableId = table.getTableId();
					for (int j = 0; j < charactoVector.size(); j++) {
						Charactor charactor = (Charactor)charactoVector.elementAt(j);
						if (!charactor.getWalkingVector().isEmpty()) {
							charactor.getWalkingVector().removeAllElements();
						}
						charactor.setWalkingVector(control.getCustomerPath(Constants.NODE_IDS_FOR_CUSTOMER[tableId-1]).getNodes());
					}
					table.setCaptured(true);
					control.getGuestVector().addElement(this);
					control.getLobby().removeElement(this);
					setGuestState(CAPTURING_TABLE);
					// x and y become the table centre; string_X and string_Y copy it as the start
					// point of the PAY_BILL income text.
					x = table.getX() + (table.getWidth() >> 1);
					y = table.getY() + (table.getHeight() >> 1);
					string_X = x;
					string_Y = y;
					break;
				}
			}
			break;

		case WALKING_IN_LOBBY:
			// Only acts while the lobby holds at least one guest; if any character has finished
			// walking, the party switches to waiting in the lobby instead of looking for a table.
			if(control.getLobby().size()!=0){
				boolean walkingOver = false;
				for (int j = 0; j < charactoVector.size(); j++) {
					Charactor charactor = (Charactor)charactoVector.elementAt(j);
					if (charactor.walker.isOver()) {
						walkingOver = true;
					}
				}
				if (walkingOver) {
					setGuestState(WAITING_IN_LOBBY);
					for (int i = 0; i < charactoVector.size(); i++) {
						Charactor charactor = (Charactor)charactoVector.elementAt(i);
						control.tableTantra.getCollisionRect(0, collisionRect, i);
						charactor.setBodyCurrentAnim(null);					
					}
					break;
				}
				for (int i = 0; i < control.getTableVector().size(); i++) {
					Table table = (Table)control.getTableVector().elementAt(i);
					if (!table.isCaptured() && !((Table)control.getTableVector().elementAt(i)).isLocked()) {								
						tableId = table.getTableId();
						for (int j = 0; j < charactoVector.size(); j++) {
							Charactor charactor = (Charactor)charactoVector.elementAt(j);
							if (!charactor.getWalkingVector().isEmpty()) {
								charactor.getWalkingVector().removeAllElements();
							}
							charactor.setWalkingVector(control.getCustomerPath(Constants.NODE_IDS_FOR_CUSTOMER[tableId-1]).getNodes());							
						}			
						table.setCaptured(true);
						control.getGuestVector().addElement(this);
						control.getLobby().removeElement(this);
						setGuestState(CAPTURING_TABLE);
						x = table.getX() + (table.getWidth() >> 1);
						y = table.getY() + (table.getHeight() >> 1);
						string_X = x;
						string_Y = y;
						break;
					}
				}
			}
			break;

		// Seating starts as soon as any character reports capturedTable. Each character is moved
		// to a seat offset taken from the table's collision rectangle 0 or 1 and faces 2 or 1. For
		// a couple, a coin flip (random number below 5 out of 0..9) decides which seat each
		// partner gets. A single guest flips per character.
		case CAPTURING_TABLE:
			boolean walkedTable = false;
			for (int i = 0; i < charactoVector.size(); i++) {
				if (((Charactor)charactoVector.elementAt(i)).capturedTable) {
					walkedTable = true;
				}
			}
			if (walkedTable) {
				// The first-table help message appears only on day 0 of restaurant 0 while
				// HELP_INDEX is 0.
				if(tableId == 1 && control.getCurrenntDay() == 0 && Constants.HELP_INDEX == 0 && control.getRestaurantID() == 0)
				{
					control.getHelpPopUp().setMessage(RestaurantCanvas.getTextWithId(160)+"\n"+RestaurantCanvas.getTextWithId(161));
				}
				Table table = control.getTableWithID(tableId);
				// Links the table back to this guest; WALK_OUT clears this link when the guest
				// leaves.
				table.setGuest(this);
				if (charactoVector.size() == 2) {
					if (com.garlevel.util.Util.getRandomNumber(0, 10) < 5) {
						for (int i = 0; i < charactoVector.size(); i++) {
							Charactor charactor = (Charactor)charactoVector.elementAt(i);
							control.tableTantra.getCollisionRect(0, collisionRect, i);
							charactor.setX(((Table)control.getTableVector().elementAt(tableId-1)).getX() + collisionRect[0]);
							charactor.setY(((Table)control.getTableVector().elementAt(tableId-1)).getY() + collisionRect[1]);
							charactor.setBodyCurrentAnim(null);
							if (i == 0) {
								charactor.setDirection(2);
							}
							else {
								charactor.setDirection(1);
							}
						}
					}
					else {
						for (int i = 0; i < charactoVector.size(); i++) {
							Charactor charactor = (Charactor)charactoVector.elementAt(i);
							control.tableTantra.getCollisionRect(0, collisionRect, 1-i);
							charactor.setX(((Table)control.getTableVector().elementAt(tableId-1)).getX() + collisionRect[0]);
							charactor.setY(((Table)control.getTableVector().elementAt(tableId-1)).getY() + collisionRect[1]);
							charactor.setBodyCurrentAnim(null);
							if (i == 1) {
								charactor.setDirection(2);
							}
							else {
								charactor.setDirection(1);
							}
						}
					}
				}
				else {
					for (int i = 0; i < charactoVector.size(); i++) {
						Charactor charactor = (Charactor)charactoVector.elementAt(i);
						if (com.garlevel.util.Util.getRandomNumber(0, 10) < 5) {
							control.tableTantra.getCollisionRect(0, collisionRect, 0);
							charactor.setX(((Table)control.getTableVector().elementAt(tableId-1)).getX() + collisionRect[0]);
							charactor.setY(((Table)control.getTableVector().elementAt(tableId-1)).getY() + collisionRect[1]);
							charactor.setBodyCurrentAnim(null);
							charactor.setDirection(2);
						}
						else {
							control.tableTantra.getCollisionRect(0, collisionRect, 1);
							charactor.setX(((Table)control.getTableVector().elementAt(tableId-1)).getX() + collisionRect[0]);
							charactor.setY(((Table)control.getTableVector().elementAt(tableId-1)).getY() + collisionRect[1]);
							charactor.setBodyCurrentAnim(null);
							charactor.setDirection(1);
						}
					}
				}
				setGuestState(READING_MENUE);
			}
			break;

		case READING_MENUE:
			if (control.isClosed()) {
				showDishOrdered = false;
				setGuestState(WALK_OUT);
				break;
			}
			// Power-up 2 pushes timerCounter past TIME_READING_MENU, so the order is generated on
			// this same tick.
			if(control.getPowerUp() != null && control.getPowerUp().isCollected() && 
					control.getPowerUp().getId() == 2)
			{
				timerCounter = TIME_READING_MENU+1;
			}
			if (timerCounter > TIME_READING_MENU) {
				if(tableId == 1 && control.getCurrenntDay() == 0 && Constants.HELP_INDEX == 0 && control.getRestaurantID() == 0)
				{
					control.getHelpPopUp().setMessage(RestaurantCanvas.getTextWithId(7));
				}
				if (timerCounter > TIME_READING_MENU) {
					// Generates the order for this table and party size and judges its price. The
					// tolerated markup is priceInPercentage*maxProfit/100 in integer maths, plus
					// 0, 10 or 20 at random. For example, 50% of a 40 max profit gives 20, plus 20
					// gives 40. With base price 100 and min profit 10 the limit is 150, so a price
					// of 160 makes the party walk out with text 73.
					order =  control.generateOrder(control.getOrderIndex(),tableId, charactoVector.size());
					int priceInPercentage =control.calculatePricePercentage();
					int basePrice =order.getBasePrice() ;
					int extraCoins =order.getMinProfit();
					int maxProfit = order.getMaxProfit();
					int orderPrice =	order.getCurrentPrice();

					// tolerated markup over base price and minimum profit, with a random bonus
					double exp = priceInPercentage*maxProfit/100 ;
					int rand = com.garlevel.util.Util.getRandomNumber(0, 3);
					if (rand == 1) {
						exp = exp + 10;
					}
					else if (rand == 2) {
						exp = exp + 20;
					}
					if (orderPrice > basePrice+extraCoins+exp) {
						messageCount = 0;
						showDishOrdered = true;
						setGuestState(WALK_OUT);
						message = RestaurantCanvas.getTextWithId(73);
						
						// Each dish counts its price walk-outs; the second one for the same dish
						// calls setPriceTextAndDisablecontainers and restarts that dish's count.
						if(order.getID() == Constants.DISH_1_ID)
						{
							Constants.COUNT_DISH_1_WALK_OUT++;
							if(Constants.COUNT_DISH_1_WALK_OUT > 1)
							{
								control.setPriceTextAndDisablecontainers(Constants.DISH_1_ID);
								Constants.COUNT_DISH_1_WALK_OUT = 0;
							}
						}
						else if (order.getID() == Constants.DISH_2_ID)
						{
							Constants.COUNT_DISH_2_WALK_OUT++;
							if(Constants.COUNT_DISH_2_WALK_OUT > 1)
							{
								control.setPriceTextAndDisablecontainers(Constants.DISH_2_ID);
								Constants.COUNT_DISH_2_WALK_OUT = 0;
							}
						}
						else if (order.getID() == Constants.DISH_3_ID)
						{
							Constants.COUNT_DISH_3_WALK_OUT++;
							if(Constants.COUNT_DISH_3_WALK_OUT > 1)
							{
								control.setPriceTextAndDisablecontainers(Constants.DISH_3_ID);
								Constants.COUNT_DISH_3_WALK_OUT = 0;
							}
						}
						else if (order.getID() == Constants.DISH_4_ID)
						{
							Constants.COUNT_DISH_4_WALK_OUT++;
							if(Constants.COUNT_DISH_4_WALK_OUT > 1)
							{
								control.setPriceTextAndDisablecontainers(Constants.DISH_4_ID);
								Constants.COUNT_DISH_4_WALK_OUT = 0;
							}
						}
						// Order ids 0, 1 and 2 pick the first three dish icons, and any other id
						// uses the fourth.
						if (order.getID() == 0) {
							popUp.setIconAndMessage(Constants.DISH_ORDERD_1.getImage(), message);
						}
						else if (order.getID() == 1 ) {
							popUp.setIconAndMessage(Constants.DISH_ORDERD_2.getImage(), message);
						}
						else if (order.getID() == 2) {
							popUp.setIconAndMessage(Constants.DISH_ORDERD_3.getImage(), message);
						}
						else {
							popUp.setIconAndMessage(Constants.DISH_ORDERD_4.getImage(), message);
						}
						break;
					}
					orderID = order.getID();
					if (order.getID() == 0) {
						// The pop-up text starts with the party size, so a couple shows 2.
						message = charactoVector.size()+"  "+RestaurantCanvas.getTextWithId(163)+" ";
						popUp.setIconAndMessage(Constants.DISH_ORDERD_1.getImage(), message);
					}
					else if (order.getID() == 1) {
						message = charactoVector.size()+"  "+RestaurantCanvas.getTextWithId(164)+" ";
						popUp.setIconAndMessage(Constants.DISH_ORDERD_2.getImage(), message);
					}
					else if (order.getID() == 2) {
						message = charactoVector.size()+"  "+RestaurantCanvas.getTextWithId(165)+" ";
						popUp.setIconAndMessage(Constants.DISH_ORDERD_3.getImage(), message);
					}
					else {
						message = charactoVector.size()+"  "+RestaurantCanvas.getTextWithId(166)+" ";
						popUp.setIconAndMessage(Constants.DISH_ORDERD_4.getImage(), message);
					}
					// If the hero already stands at this table's user node, the order pop-up is
					// shown at once.
					if(control.getHero().getCurrentNode().getId() == Constants.NODE_IDS_FOR_USER[tableId-1])
						setShowDishOrdered(true);
					setGuestState(READ_MENU);
				}
			}
			break;

		case READ_MENU:
		{
			if (control.isClosed()) {
				showDishOrdered = false;
				setGuestState(WALK_OUT);
				break;
			}
			// After TIME_READ_MENU ticks without the order being shown, the guest leaves with text
			// 74, except on day 0.
			if (timerCounter > TIME_READ_MENU) {
				if (!showDishOrdered && control.getCurrenntDay() != 0) {
					showDishOrdered = true;
					setGuestState(WALK_OUT);
					message = RestaurantCanvas.getTextWithId(74);
					popUp.setIconAndMessage(null, message);
				}
			}
		}
			break;

		case WAITING_ATTAINDER:
			if (control.isClosed()) {
				showDishOrdered = false;
				setGuestState(WALK_OUT);
				break;
			}
			// Timeouts only apply once an order exists, and never on day 0.
			if (order != null) {
				if (timerCounter > TIME_WAITING_FOR_ATTAINDER) {
					if (control.getCurrenntDay() != 0) {
						showDishOrdered = true;
						setGuestState(WALK_OUT);
						message = RestaurantCanvas.getTextWithId(74);
						popUp.setIconAndMessage(null, message);
					}
				}
			}
			break;

		case WAITING_FOR_ORDER:
			// Here the timeout applies only while order is null.
			if (order == null) {
				if (timerCounter > TIME_WAIING_FOR_ORDER) {
					if (control.getCurrenntDay() != 0) {
						showDishOrdered = true;
						setGuestState(WALK_OUT);
						message = RestaurantCanvas.getTextWithId(74);
						popUp.setIconAndMessage(null, message);
					}
				}
			}
			break;

		case EATING:
			if (order != null) {
				// Power-up 2 ends eating at once, by pushing timerCounter past TIME_EATING.
				if(control.getPowerUp() != null && control.getPowerUp().isCollected() && 
						control.getPowerUp().getId() == 2)
				{
					timerCounter = TIME_EATING+1;
				}
				if (timerCounter > TIME_EATING) {
					setGuestState(WAITING_FOR_BILLING);
				}
			}
			break;

		case WAITING_FOR_BILLING:
			if (order != null) {
				// Power-up 3 pays the full current price and plays sound 4 straight away, then
				// moves to PAY_BILL.
				if(control.getPowerUp() != null && control.getPowerUp().isCollected() 
						&&control.getPowerUp().getId() == 3 )
				{
					control.setLevelCoins(control.getLevelCoins()+order.getCurrentPrice());
					control.setTotalIncome(control.getTotalIncome() + order.getCurrentPrice());
					SoundManager.getInstance().playSound(4);
					setGuestState(PAY_BILL);
				}
				// When billing times out the guest pays half of price times party size: a price of
				// 25 for two gives 25, for one gives 12, and then leaves with text 74.
				if (timerCounter > TIME_WAITING_FOR_BILLING) {
					if (control.getCurrenntDay() != 0) {
						control.setLevelCoins(control.getLevelCoins() + ((order.getCurrentPrice() * charactoVector.size()) >> 1));
						control.setTotalIncome(control.getTotalIncome() + ((order.getCurrentPrice() * charactoVector.size()) >> 1));
						showDishOrdered = true;
						setGuestState(WALK_OUT);
						message = RestaurantCanvas.getTextWithId(74);
						popUp.setIconAndMessage(null, message);
					}
				}
			}
			break;

		case PAY_BILL:
			System.out.println("-------------------- PAY_BILL");
			// The coin effects are built only on the first PAY_BILL tick, four for "lres" and six
			// otherwise. Each flies from 50 scaled units above the guest to the coin counter
			// centre.
			if (coinEffectVector.isEmpty()) {
				if(Resources.getResDirectory().equals("lres")) {
					for (int i = 0; i < 4; i++) {
						CoinCollection coll = new CoinCollection(5);
						coll.init(x, y-com.garlevel.util.Util.getScaleValue(50,Constants.ySCALE), Constants.Coin_Final_CenterX, Constants.Coin_Final_CenterY);
						coll.initBlast(new CoinColletionEffect());
						coinEffectVector.add(coll);
					}
				}
				else{
					for (int i = 0; i < 6; i++) {
						CoinCollection coll = new CoinCollection(5);
						coll.init(x, y-com.garlevel.util.Util.getScaleValue(50,Constants.ySCALE), Constants.Coin_Final_CenterX, Constants.Coin_Final_CenterY);
						coll.initBlast(new CoinColletionEffect());
						coinEffectVector.add(coll);
					}
				}
				
			}
			// Payment completes when every coin reports collected. In "lres" it also completes
			// after count passes 80 ticks.
			boolean blastReached = true;
			for (int i = 0; i < coinEffectVector.size(); i++) {
				CoinCollection coll = (CoinCollection)coinEffectVector.elementAt(i);
				coll.update();
				if (!coll.isCoinCollected()) {
					blastReached = false;
				}
			}
			if(Resources.getResDirectory().equals("lres")) {
				count++;
				if(count>4*20)blastReached = true;
			}
			if (blastReached) {
				// Sets the static CoinCollection.isReached flag before effectOver empties the
				// effects and moves the guest to WALK_OUT.
				CoinCollection.isReached = true;
				effectOver(null);
			}
			break;
		case WALK_OUT:

			// Without a pop-up to show, the message delay is skipped by jumping past
			// MAX_MESSAGE_COUNT.
			if (showDishOrdered == false) {
				messageCount = MAX_MESSAGE_COUNT + 1;
			}

			if (messageCount > MAX_MESSAGE_COUNT) {
				// The rating is reported while the restaurant is open, or when the guest has just
				// paid even if it has closed.
				if (!control.isClosed() || prevState == PAY_BILL) {
					control.calculateLevelRating(rate);
				}
				
				// Frees the table before the characters leave so another guest can capture it on
				// the same tick.
				Table table = control.getTableWithID(tableId);
				table.setCaptured(false);
				table.setGuest(null);
				for (int i = 0; i < charactoVector.size(); i++) {
					Charactor charactor = (Charactor)charactoVector.elementAt(i);
					if (!charactor.getWalkingVector().isEmpty())
						charactor.getWalkingVector().removeAllElements();
					charactor.setDirection(0);

					// Tables 1 to 6 start the walk-out from customer nodes 19 to 24; the path then
					// comes from getWalkoutPath for the table's customer node.
					if (tableId == 1) {
						charactor.setX(Constants.getFinalX(Constants.CUSTOMER_NODE_19_X));
						charactor.setY(Constants.getFinalY(Constants.CUSTOMER_NODE_19_Y));
					}
					else if(tableId == 2) {
						charactor.setX(Constants.getFinalX(Constants.CUSTOMER_NODE_20_X));
						charactor.setY(Constants.getFinalY(Constants.CUSTOMER_NODE_20_Y));
					}
					else if(tableId == 3) {
						charactor.setX(Constants.getFinalX(Constants.CUSTOMER_NODE_21_X));
						charactor.setY(Constants.getFinalY(Constants.CUSTOMER_NODE_21_Y));
					}
					else if(tableId == 4) {
						charactor.setX(Constants.getFinalX(Constants.CUSTOMER_NODE_22_X));
						charactor.setY(Constants.getFinalY(Constants.CUSTOMER_NODE_22_Y));
					}
					else if(tableId == 5) {
						charactor.setX(Constants.getFinalX(Constants.CUSTOMER_NODE_23_X));
						charactor.setY(Constants.getFinalY(Constants.CUSTOMER_NODE_23_Y));
					}
					else if(tableId == 6) {
						charactor.setX(Constants.getFinalX(Constants.CUSTOMER_NODE_24_X));
						charactor.setY(Constants.getFinalY(Constants.CUSTOMER_NODE_24_Y));
					}
					charactor.setWalkingVector(control.getWalkoutPath(Constants.NODE_IDS_FOR_CUSTOMER[tableId-1], tableId).getNodes());
				}
                 
				// Drops the first pending counter order for this table and frees its counter slot,
				// then below drops the first such order the hero carries, resetting the hero's
				// animation each time.
				if (!control.getCounter().getOrderVector().isEmpty()) {
					for (int i = 0; i < control.getCounter().getOrderVector().size(); i++) {
						Order order = (Order)control.getCounter().getOrderVector().elementAt(i);
						if (order == null)
							return;
						if (order.getTableId() == tableId) {

							control.getCounter().getOrderVector().removeElement(order);
							control.getHero().setAnim();
							Counter.occupied[ order.getOccupiedIndex()] = false;
							break;
						}
					}
				}
				if (!control.getHero().getOrderVector().isEmpty()) {
					for (int i = 0; i < control.getHero().getOrderVector().size(); i++) {
						Order order = (Order)control.getHero().getOrderVector().elementAt(i);
						if (order == null) {
							return;
						}
						if (order.getTableId() == tableId) {
							control.getHero().getOrderVector().removeElement(order);
							control.getHero().setAnim();
							break;
						}
					}
				}

				// From here only the walking characters matter; WALKING_OUT waits for them to
				// reach the exit.
				setGuestState(WALKING_OUT);
			}
			break;

		case WALKING_OUT:
			boolean walkedOut = false;
			for (int i = 0; i < charactoVector.size(); i++) {
				if (((Charactor)charactoVector.elementAt(i)).walkiedOut) {
					walkedOut = true;
				}
			}
			// Once any character has walked out, the guest leaves the controller's guest vector
			// and its characters are unlinked and dropped, so later paints draw nothing for it.
			if (walkedOut) {
				control.getGuestVector().removeElement(this);

				for (int i = 0; i < charactoVector.size(); i++) {
					((Charactor)charactoVector.elementAt(i)).setParent(null);
				} 
				for (int i = 0; i < charactoVector.size(); i++) {
					((Charactor)charactoVector.elementAt(i)).setParent(null);
				} 
				charactoVector.removeAllElements();
			}
			break;

		default:
			break;
		}
	}

	public int getX() {

		return x;
	}

	public int getY() {

		return y;
	}

	public void setTableId(int id) {

		tableId = id;
	}

	/**
	 * Creates the characters for guestID at x, y. Couples add the girl first at offset 0, then the
	 * man at CHARACTOR_DIFF, so element 0 is the one pop-ups anchor to. A guestID outside 0..13
	 * adds none.
	 */
	private void addCharactors(int x, int y, int order_time, int waitForOrder) {

		switch (guestID) {
		case MAN_1: {
				charactoVector.addElement(new Charactor(RestaurantController.getMan1Tantra(), x, y, 0, this,order_time , waitForOrder,MAN_1));
			}
			break;
		case MAN_2: {
				charactoVector.addElement(new Charactor(RestaurantController.getMan2Tantra(), x, y, 0, this,order_time , waitForOrder,MAN_2));
			}
			break;
		case MAN_3: {
				charactoVector.addElement(new Charactor(RestaurantController.getMan3Tantra(), x, y, 0, this,order_time , waitForOrder,MAN_3));
			}
			break;
		case GIRL_1: {
				charactoVector.addElement(new Charactor(RestaurantController.getGirl1Tantra(), x, y, 0, this,order_time , waitForOrder,GIRL_1));
			}
			break;
		case GIRL_2: {
				charactoVector.addElement(new Charactor(RestaurantController.getGirl2Tantra(), x, y, 0, this,order_time , waitForOrder,GIRL_2));
			}
			break;
		case COUPLE_1_MAN_1: {
				charactoVector.addElement(new Charactor(RestaurantController.getGirl1Tantra(), x, y, 0, this, order_time , waitForOrder,GIRL_1));
				charactoVector.addElement(new Charactor(RestaurantController.getMan1Tantra(), x, y, Constants.CHARACTOR_DIFF, this, order_time , waitForOrder,MAN_1));
			}
			break;
		case COUPLE_2_MAN_1: {
				charactoVector.addElement(new Charactor(RestaurantController.getGirl2Tantra(), x, y, 0, this, order_time , waitForOrder,GIRL_2));
				charactoVector.addElement(new Charactor(RestaurantController.getMan1Tantra(), x, y, Constants.CHARACTOR_DIFF, this, order_time , waitForOrder,MAN_1));
			}
			break;
		case COUPLE_1_MAN_2: {
				charactoVector.addElement(new Charactor(RestaurantController.getGirl1Tantra(), x, y, 0, this, order_time , waitForOrder,GIRL_1));
				charactoVector.addElement(new Charactor(RestaurantController.getMan2Tantra(), x, y, Constants.CHARACTOR_DIFF, this, order_time , waitForOrder,MAN_2));
			}
			break;
		case COUPLE_2_MAN_2: {
				charactoVector.addElement(new Charactor(RestaurantController.getGirl2Tantra(), x, y, 0, this, order_time , waitForOrder,GIRL_2));
				charactoVector.addElement(new Charactor(RestaurantController.getMan2Tantra(), x, y, Constants.CHARACTOR_DIFF, this, order_time , waitForOrder,MAN_2));
			}
			break;
		case COUPLE_1_MAN_3: {
				charactoVector.addElement(new Charactor(RestaurantController.getGirl1Tantra(), x, y, 0, this, order_time , waitForOrder,GIRL_1));
				charactoVector.addElement(new Charactor(RestaurantController.getMan3Tantra(), x, y, Constants.CHARACTOR_DIFF, this, order_time , waitForOrder,MAN_3));
			}
			break;
		case COUPLE_2_MAN_3: {
				charactoVector.addElement(new Charactor(RestaurantController.getGirl2Tantra(), x, y, 0, this, order_time , waitForOrder,GIRL_2));
				charactoVector.addElement(new Charactor(RestaurantController.getMan3Tantra(), x, y, Constants.CHARACTOR_DIFF, this, order_time , waitForOrder,MAN_3));
			}
			break;
		case OLD_MAN: {
				charactoVector.addElement(new Charactor(RestaurantController.getOldmanTantra(), x, y, 0, this,order_time , waitForOrder,OLD_MAN));
			}
			break;
		case OLD_MAN_GIRL_1: {
				charactoVector.addElement(new Charactor(RestaurantController.getGirl1Tantra(), x, y, 0, this, order_time , waitForOrder,GIRL_1));
				charactoVector.addElement(new Charactor(RestaurantController.getOldmanTantra(), x, y, Constants.CHARACTOR_DIFF, this, order_time , waitForOrder,OLD_MAN));
			}
			break;
		case OLD_MAN_GIRL_2: {
				charactoVector.addElement(new Charactor(RestaurantController.getGirl2Tantra(), x, y, 0, this, order_time , waitForOrder,GIRL_2));
				charactoVector.addElement(new Charactor(RestaurantController.getOldmanTantra(), x, y, Constants.CHARACTOR_DIFF, this, order_time , waitForOrder,OLD_MAN));
			}
			break;
		}
	}

	/**
	 * Returns the guest's y as its position for the YPositionar interface.
	 */
	public int getObjectPositionY() {

		return getY();
	}

	public int getTableId() {
		return tableId;
	}

	/**
	 * Places character 0 at the given point and every other character CHARACTOR_DIFF further along
	 * both axes.
	 */
	public void setXY(int customer_baloon_width, int i) {
		for (int j = 0; j < charactoVector.size(); j++) {
			Charactor charactor = (Charactor)charactoVector.elementAt(j);
			if (j == 0) {
				charactor.setX(customer_baloon_width);
				charactor.setY(i);					
			}
			else {
				charactor.setX(Constants.CHARACTOR_DIFF + customer_baloon_width);
				charactor.setY(Constants.CHARACTOR_DIFF + i);
			}
		}

	}

	/**
	 * Scores the lobby wait from the current timerCounter. For example, with TIME_WAITING_IN_LOBBY
	 * 200 the limits are best 100 and good 130, so leaving at tick 120 scores RATING_GOOD. Going
	 * to WALK_OUT instead zeroes both tempRating and rate.
	 */
	private int calculateTempRatingForWaitingInLobby(int state){
		if(state == WALK_OUT){
			tempRating =0;
			rate =0;
		}
		else {
					
			int bad =BAD_PERCENTAGE*TIME_WAITING_IN_LOBBY/100  ;
			int good =GOOD_PERCENTAGE*TIME_WAITING_IN_LOBBY/100 ;
			int best = BEST_PERCENTAGE*TIME_WAITING_IN_LOBBY/100 ;
			
			if (timerCounter < best) {
				tempRating = RATING_BEST;
			} else if (timerCounter < good) {
				tempRating = RATING_GOOD;
			} else {
				tempRating = RATING_BAD;
			} 
		}
		return tempRating;
	}
	/**
	 * Same banding as the lobby score, measured against TIME_WAITING_FOR_ATTAINDER.
	 */
	private int calculateTempRatingForWaitingForAttender(int state){
		if (state == WALK_OUT) {
			tempRating =0;
			rate =0;
		} else {			
			int bad =BAD_PERCENTAGE*TIME_WAITING_FOR_ATTAINDER/100  ;
			int good =GOOD_PERCENTAGE*TIME_WAITING_FOR_ATTAINDER/100 ;
			int best = BEST_PERCENTAGE*TIME_WAITING_FOR_ATTAINDER/100 ;
		
			if (timerCounter < best) {
				tempRating = RATING_BEST;
			} else if (timerCounter < good) {
				tempRating = RATING_GOOD;
			} else {
				tempRating = RATING_BAD;
			}
		}
		return tempRating;
	}
	/**
	 * The reading phase is not timed: unless the guest walks out, it returns the tempRating left
	 * by the previous phase, so that score is counted again.
	 */
	private int calculateTempRatingREADING_MENU(int state){
		
		if (state == WALK_OUT) {
			tempRating =0;
			rate =0;
		}
		return tempRating;
	}
	/**
	 * Same banding as the lobby score, measured against TIME_WAIING_FOR_ORDER.
	 */
	private int calculateTempRatingForWaitingForOrder(int state){
		if (state == WALK_OUT) {
			tempRating =0;
			rate =0;
		} else {					
			int bad =BAD_PERCENTAGE*TIME_WAIING_FOR_ORDER/100  ;
			int good =GOOD_PERCENTAGE*TIME_WAIING_FOR_ORDER/100 ;
			int best = BEST_PERCENTAGE*TIME_WAIING_FOR_ORDER/100;
		
			if (timerCounter < best) {
				tempRating = RATING_BEST;
			} else if (timerCounter < good) {
				tempRating = RATING_GOOD;
			} else {
				tempRating = RATING_BAD;
			}
		}
		return tempRating;
	}
	/**
	 * Same banding measured against TIME_READ_MENU; 100 ticks of 200 is not below best (100), so
	 * it scores RATING_GOOD.
	 */
	private int calculateTempRatingForReadMenu(int state){
		
		if (state == WALK_OUT) {
			tempRating =0;
			rate =0;
		} else {
			
			int bad =BAD_PERCENTAGE*TIME_READ_MENU /100  ;
			int good =GOOD_PERCENTAGE*TIME_READ_MENU /100 ;
			int best = BEST_PERCENTAGE*TIME_READ_MENU/100 ;
			
			if (timerCounter < best) {
				tempRating = RATING_BEST;
			} else if (timerCounter < good) {
				tempRating = RATING_GOOD;
			} else {
				tempRating = RATING_BAD;
			} 
		}
		return tempRating;
	}
	/**
	 * Same banding measured against TIME_WAITING_FOR_BILLING.
	 */
	private int calculateTempRatingForWaitingForBilling(int state){
		if (state == WALK_OUT) {
			tempRating =0;
			rate = 0;
		} else {
			int bad =BAD_PERCENTAGE*TIME_WAITING_FOR_BILLING/100  ;
			int good =GOOD_PERCENTAGE*TIME_WAITING_FOR_BILLING/100 ;
			int best = BEST_PERCENTAGE*TIME_WAITING_FOR_BILLING/100;
			if (timerCounter < best) {
				tempRating = RATING_BEST;
			} else if (timerCounter < good) {
				tempRating = RATING_GOOD;
			} else {
				tempRating = RATING_BAD;
			} 
		}
		return tempRating;
	}
	/**
	 * Ends the payment: it clears the coin effects, adds getPayment to level coins and total
	 * income, and sends the guest out without a pop-up. It also advances the help step from 6 and
	 * awards XP. While the price percentage is below 100, XP equals the party size until served XP
	 * reaches 500, and 1 after that.
	 */
	public void effectOver(Effect effect) {
		if(coinEffectVector != null ){
			if(!coinEffectVector.isEmpty()){
				coinEffectVector.removeAllElements();
			}
		}
		
		RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setLevelCoins(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getLevelCoins()+getPayment());  
		RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setTotalIncome(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getTotalIncome() + getPayment());
		
		setGuestState(WALK_OUT);
		showDishOrdered = false;
		message = "";
		// Finishing the sixth help step on day 0 also marks the dish-buying help as shown and
		// saves it.
		if (Constants.HELP_INDEX == 6) {
			Constants.HELP_INDEX++;
			if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCurrenntDay() == 0 && 
					!ShopSerialize.isHELP_BUY_DISH_SHOWN())
			{
				ShopSerialize.setHELP_BUY_DISH_SHOWN(true);
				RestaurantCanvas.saveRms();
			}
		}
		if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getPricePercentage() < 100){
			
			if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getXpForRestaurantServed() < 500)
			{
				RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setRestaurantRating(charactoVector.size());
				RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setXPGivenInADay(charactoVector.size());
				RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setXpForRestaurantServed(charactoVector.size());
				RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().calculatePricePercentage();
				
				if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCurrenntDay() != 0)
				{
					if(	RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().canIncreasePrice()){
						// A price rise is offered once per level of 50 rating points. For example,
						// a rating of 120 gives level 2, which beats a stored level of 1, so the
						// level is stored and the offer flag set and saved.
						if(!RestaurantController.PRICE_INCRESE_SHOWN && RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getPrevXpLevel() < RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getRestaurantRating()/50)
						{
							RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setPrevXpLevel(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getRestaurantRating()/50);
							RestaurantController.PRICE_INCRESE_SHOWN = true;
							RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setCanChangePrice(true);
							RestaurantCanvas.saveRms();
							RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setXpIncresed(true);
						}
					}
				}
			}
			else
			{
				RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setRestaurantRating(1);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setXPGivenInADay(1);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setXpForRestaurantServed(1);
				RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().calculatePricePercentage();
				
				if(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCurrenntDay() != 0)
				{
					if(	RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().canIncreasePrice()){
						if(!RestaurantController.PRICE_INCRESE_SHOWN )
						{
							RestaurantController.PRICE_INCRESE_SHOWN = true;
							RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setCanChangePrice(true);
							RestaurantCanvas.saveRms();
							RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setXpIncresed(true);
						}
					}
				}
			}
			
		}
		
		
		// Clears the pop-up with the empty message set above.
		popUp.setIconAndMessage(null, message);

	}
	
	/**
	 * Draws a red ring, then a green arc covering 360 minus 360*percentage/100 degrees, then a
	 * face frame chosen by thresholds 60, 80, 90 and 99. For example, 25% leaves 270 green degrees
	 * and frame 0, and 85% gives frame 2. Nothing is drawn on day 0 of restaurant 0.
	 */
	public void paintSmiley(int percentage, Canvas canvas, Paint paint, RestaurantController control) {
		if (control.getCurrenntDay() == 0 && control.getRestaurantID() == 0) {
			return;
		}
		// The "lres" directory draws the ring one pixel smaller on each side.
		if(Resources.getResDirectory().equals("lres")) {
			paint.setColor(0xffff0000);
			GraphicsUtil.fillArc(canvas, x-Constants.SMILEY_LOADING_BAR_RADIUS+1, y+Constants.SMILEY_PADDING_Y-(Constants.SMILEY_LOADING_BAR_RADIUS<<1)+1, (Constants.SMILEY_LOADING_BAR_RADIUS<<1)-1, (Constants.SMILEY_LOADING_BAR_RADIUS<<1)-1, 0, 360, paint);
			paint.setColor(0xff00ff00);
			int maxAngle = 360;
			int angleToFill = maxAngle * percentage /100;
			GraphicsUtil.fillArc(canvas, x-Constants.SMILEY_LOADING_BAR_RADIUS+1, y+Constants.SMILEY_PADDING_Y-(Constants.SMILEY_LOADING_BAR_RADIUS<<1)+1, (Constants.SMILEY_LOADING_BAR_RADIUS<<1)-1, (Constants.SMILEY_LOADING_BAR_RADIUS<<1)-1, 0, 360-angleToFill, paint);
		}
		else {
			paint.setColor(0xffff0000);
			GraphicsUtil.fillArc(canvas, x-Constants.SMILEY_LOADING_BAR_RADIUS, y+Constants.SMILEY_PADDING_Y-(Constants.SMILEY_LOADING_BAR_RADIUS<<1), (Constants.SMILEY_LOADING_BAR_RADIUS<<1), (Constants.SMILEY_LOADING_BAR_RADIUS<<1), 0, 360, paint);
			paint.setColor(0xff00ff00);
			int maxAngle = 360;
			int angleToFill = maxAngle * percentage /100;
			GraphicsUtil.fillArc(canvas, x-Constants.SMILEY_LOADING_BAR_RADIUS, y+Constants.SMILEY_PADDING_Y-(Constants.SMILEY_LOADING_BAR_RADIUS<<1), (Constants.SMILEY_LOADING_BAR_RADIUS<<1), (Constants.SMILEY_LOADING_BAR_RADIUS<<1), 0, 360-angleToFill, paint);
		}

		
		if (percentage < 60) {
			control.getSmiley().DrawFrame(canvas, 0, x, y+Constants.SMILEY_PADDING_Y, 0, paint);
		}
		else if(percentage < 80) {
			control.getSmiley().DrawFrame(canvas, 1, x, y+Constants.SMILEY_PADDING_Y, 0, paint);
		}
		else if(percentage < 90) {
			control.getSmiley().DrawFrame(canvas, 2, x, y+Constants.SMILEY_PADDING_Y, 0, paint);
		}
		else if(percentage < 99) {
			control.getSmiley().DrawFrame(canvas, 3, x, y+Constants.SMILEY_PADDING_Y, 0, paint);
		}
		else {
			control.getSmiley().DrawFrame(canvas, 4, x, y+Constants.SMILEY_PADDING_Y, 0, paint);
		}

	}

	/**
	 * Frame changes of effects need no handling here.
	 */
	public void effectTimeFrameChanged(int frame) {
	}

	/**
	 * Returns 0 as this type's code for the Serilizable interface.
	 */
	public int getClassCode() {
		return 0;
	}
}
