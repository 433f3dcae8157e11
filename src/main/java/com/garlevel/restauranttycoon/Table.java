/*
 * Holds one restaurant table: its position, 1-based id, lock state, captured flag and the guest
 * seated at it, and draws the table, its plates and dishes, number label and pending-task markers
 * each frame. paintTable reads the guest's state and characters and the controller's task queue
 * for this table. serialize and deserialize write and read the fields in one fixed order. On load,
 * the stored guest is swapped for the matching live guest held by the controller.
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

public class Table implements Serilizable{
	/**
	 * Top-left drawing position of frame 0 of tantra; the plates, labels and markers are all
	 * placed relative to it.
	 */
	int x, y;
	GTantra tantra;
	/**
	 * 1-based id: it selects index tableId - 1 in the upgrade-count table and the numbers strip,
	 * and it picks which per-table task queue paintTable reads.
	 */
	int tableId;
	Guest guest;
	boolean captured = false;
	/**
	 * Scratch buffer of four ints that getCollisionRect fills. paintTable reads indexes 0 and 1 as
	 * the plate offset from x and y, so each draw call must come after its fill.
	 */
	int []collisoinTantra;
	boolean locked;

	

	public Table(int x, int y, GTantra tantra, int tableId, boolean locked) {
		super();
		this.x = x;
		this.y = y;
		this.tantra = tantra;
		this.tableId = tableId;
		collisoinTantra = new int[4];
		this.locked = locked;

	}
	
	/**
	 * Leaves position, id and lock at their defaults, so deserialize must run before the table is
	 * drawn.
	 */
	public Table(GTantra tantra) {
		this.tantra = tantra;
		collisoinTantra = new int[4];

	}

	@Override
	public byte[] serialize() {
		// Field order and each width argument must mirror the reads in deserialize. Any exception
		// is swallowed, so the returned array then holds only the bytes written before it.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			Util.writeInt(baos, tableId, 1);
			Util.writeInt(baos, x, 4);
			Util.writeInt(baos, y, 4);
			Util.writeBoolean(baos, captured);
			
			// A one-byte presence flag goes ahead of the guest record, so deserialize knows
			// whether to read one.
			if (guest!= null) {
				Util.writeInt(baos, 1, 1);
			}else {
				Util.writeInt(baos, 0, 1);
			}
			if (guest!= null) {
				Serilize.serialize(guest, baos);
			} 
			Util.writeBoolean(baos, locked);

		} catch (Exception e) {
		}
		return baos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bais) throws Exception {
		tableId = Util.readInt(bais, 1);
		x = Util.readInt(bais, 4);
		y = Util.readInt(bais, 4);
		captured = Util.readBoolean(bais);
		int exist = Util.readInt(bais, 1);
		if (exist!= 0) {
			// The decoded guest is only a key: it is read fully so the stream advances past it,
			// then replaced by the controller's own object.
			Guest guest = (Guest) Serilize.deserialize(bais, DinerSerialize.getInstance());
			
			// The result depends on which guests the controller holds at this point, so guests
			// have to be restored before tables for the seat link to be made.
			RestaurantController controller = RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController();
			
			// the stored guest only identifies which live guest sits here
			this.guest = controller.getguestWithId(guest.getTableId());
		}

		// Read last because serialize writes it after the optional guest record.
		locked = Util.readBoolean(bais);

		return bais;
	}

	@Override
	public int getClassCode() {
		return 11;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isCaptured() {
		return captured;
	}

	public boolean isGuestNull() {
		return guest == null;
	}

	public Guest getGuest() {
		return guest;
	}

	public int getX() {
		return x;
	}

	/**
	 * Size comes from frame 0, the same frame paintTable draws, so hit areas match the picture.
	 */
	public int getWidth() {
		return getTantra().getFrameWidth(0);
	}

	public int getHeight() {
		return getTantra().getFrameHeight(0);
	}

	public int getY() {
		return y;
	}

	public int getTableId() {
		return tableId;
	}

	public void setCaptured(boolean captured) {
		this.captured = captured;
	}

	public void setGuest(Guest guest) {
		this.guest = guest;
	}

	public GTantra getTantra() {
		return tantra;
	}


	public void paintTable(Canvas c, Paint p, RestaurantController controller) {

		// Resets alpha and font colour, because the shared Paint and font may keep values from an
		// earlier draw.
		p.setAlpha(255);
		Constants.gfont.setColor(0);

		tantra.DrawFrame(c, 0, x, y, 0, p);

		if (isLocked()) {

			// Tables 1 to 3 only show a lock icon. Higher ids also show an unlock image and a
			// count, centred on the frame. For example, tableId 5 reads
			// TABLE_UNLOCKED_COUNT_UPGRADES[4].
			if (getTableId() > 3) {
				
				// The two builds differ only in the suffix character appended to the count; the
				// width and height used for centring are measured on the same suffixed string.
				if (!Constants.isInAppPurchaseBuild) {
					com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
							Constants.UNLOCK_IMAGE.getImage(), x
							+ (tantra.getFrameWidth(0) >> 1), y + (tantra.getFrameHeight(0) >> 1), 80, p);
			
				
					Constants.gfont.drawString(c, Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableId - 1]+"~",  x + (tantra.getFrameWidth(0) >> 1) - (Constants.gfont.getStringWidth(Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableId - 1]+"~") >> 1) + com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_XSCALING),
							y + (tantra.getFrameHeight(0) >> 1) - (Constants.gfont.getStringHeight(Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableId - 1]+"~") >> 1) + com.garlevel.util.Util.getScaleValue(40, Constants.RESOURCES_YSCALING), 0, p);
				}else {
					com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
							Constants.UNLOCK_IMAGE.getImage(), x
							+ (tantra.getFrameWidth(0) >> 1), y + (tantra.getFrameHeight(0) >> 1), 80, p);
					
				
					Constants.gfont.drawString(c, Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableId - 1]+"`",  x + (tantra.getFrameWidth(0) >> 1) - (Constants.gfont.getStringWidth(Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableId - 1]+"`") >> 1) + com.garlevel.util.Util.getScaleValue(4, Constants.RESOURCES_XSCALING),
							y + (tantra.getFrameHeight(0) >> 1) - (Constants.gfont.getStringHeight(Constants.TABLE_UNLOCKED_COUNT_UPGRADES[tableId - 1]+"`") >> 1) + com.garlevel.util.Util.getScaleValue(40, Constants.RESOURCES_YSCALING), 0, p);
				}
				
			} else {

			com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
					Constants.LOCK.getImage(), x
					+ (tantra.getFrameWidth(0) >> 1), y + (tantra.getFrameHeight(0) >> 1), 80, p);
			
			}

		}

		if (guest != null) {

			// In state 6 a single seated character gets one plate on the side it faces: direction
			// 2 uses collision rect 2, any other direction uses rect 3. More than one character
			// gets both plates.
			if (guest.getGuestState() == 6) {
				if (guest.getCharactoVector().size() == 1) {
					for (int i = 0; i < guest.getCharactoVector().size(); i++) {
						if (((Charactor)guest.getCharactoVector().elementAt(i)).getDirection() == 2) {
							getTantra().getCollisionRect(0, collisoinTantra, 2);
							com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
									Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						} else {
							getTantra().getCollisionRect(0, collisoinTantra, 3);
							com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
									Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						}
					}

				} else {
					getTantra().getCollisionRect(0, collisoinTantra, 2);
					com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
							Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);
					getTantra().getCollisionRect(0, collisoinTantra, 3);
					com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
							Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

				}

			}

			// State 4 uses the same plate layout as state 6. It is a separate if rather than an
			// else-if, but a guest is in only one state, so at most one branch draws.
			if (guest.getGuestState() == 4) {

				if (guest.getCharactoVector().size() == 1) {
					for (int i = 0; i < guest.getCharactoVector().size(); i++) {
						if (((Charactor)guest.getCharactoVector().elementAt(i)).getDirection() == 2) {
							getTantra().getCollisionRect(0, collisoinTantra, 2);
							com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
									Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						} else {
							getTantra().getCollisionRect(0, collisoinTantra, 3);
							com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
									Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						}
					}
				} else {

					getTantra().getCollisionRect(0, collisoinTantra, 2);
					com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
							Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);
					getTantra().getCollisionRect(0, collisoinTantra, 3);
					com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
							Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

				}

			}

			else if (guest.getGuestState() == 5) {

				if (guest.getCharactoVector().size() == 1) {
					for (int i = 0; i < guest.getCharactoVector().size(); i++) {
						if (((Charactor)guest.getCharactoVector().elementAt(i)).getDirection() == 2) {
							getTantra().getCollisionRect(0, collisoinTantra, 2);
							com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
									Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						} else {
							getTantra().getCollisionRect(0, collisoinTantra, 3);
							com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
									Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);
						}
					}
					// the ordered dish goes on the plate last placed
					switch (guest.getOrder().getID()) {
					case 0:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_1.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						break;

					case 1:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_2.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						break;

					case 2:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_3.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						break;

					default:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_4.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						break;
					}

				} else {
					getTantra().getCollisionRect(0, collisoinTantra, 2);
					com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
							Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);
					switch (guest.getOrder().getID()) {
					case 0:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_1.getImage(), x + collisoinTantra[0], y + collisoinTantra[1],80, p);

						break;

					case 1:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_2.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						break;

					case 2:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_3.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						break;

					default:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_4.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);

						break;
					}
					getTantra().getCollisionRect(0, collisoinTantra, 3);
					com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
							Constants.DISH_PLTES.getImage(), x + collisoinTantra[0], y + collisoinTantra[1], 80, p);
					switch (guest.getOrder().getID()) {
					case 0:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_1.getImage(), x + collisoinTantra[0], y + collisoinTantra[1],80, p);

						break;

					case 1:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_2.getImage(), x + collisoinTantra[0], y + collisoinTantra[1],80, p);

						break;

					case 2:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_3.getImage(), x + collisoinTantra[0], y + collisoinTantra[1],80, p);

						break;

					default:
						com.garlevel.gtantra.GraphicsUtil.drawBitmap(c,
								Constants.DISH_ORDERD_4.getImage(), x + collisoinTantra[0], y + collisoinTantra[1],80, p);

						break;
					}
				}

			}

		}

		// Only unlocked tables get a number: frame tableId - 1 of the numbers strip, shifted left
		// by half a digit width and placed just below the table frame. For example, table 2 draws
		// frame 1.
		if(! isLocked())
		{
		controller.getNumbersTantra().DrawFrame(c, getTableId() - 1, x - (controller.getNumbersTantra().getFrameWidth(0) >> 1), y + tantra.getFrameHeight(0),0);
		}
		
		
		
		Vector vector=null;
		// Only ids 1 to 6 map to a queue; the loop below then reads the chosen vector.
		if(getTableId()==1)
		{
			vector=controller.getTaskQueue().getTable_1_Queue();
		}
		else if(getTableId()==2)
		{
			vector=controller.getTaskQueue().getTable_2_Queue();
		}
		else if(getTableId()==3)
		{
			vector=controller.getTaskQueue().getTable_3_Queue();
		}
		else if(getTableId()==4)
		{
			vector=controller.getTaskQueue().getTable_4_Queue();
		}
		else if(getTableId()==5)
		{
			vector=controller.getTaskQueue().getTable_5_Queue();
		}
		else if(getTableId()==6)
		{
			vector=controller.getTaskQueue().getTable_6_Queue();
		}
		
		
		// one marker per task queued for this table
		int x=getX()+getWidth();
		int y=getY()+getHeight();
		int space=Util.getScaleValue(10, Constants.xSCALE);
		for (int i = 0; i < vector.size(); i++) {
			Node n=(Node) vector.elementAt(i);
			GraphicsUtil.drawBitmap(c, Constants.Select.getImage(), x, y, 80, p);
			x=x+(Constants.Select.getImage().getWidth()>>1)+space;
		}
	

	}
	
	public void updateTable() {
	}

}
