/*
 * Holds the guests waiting in the lobby in a Vector, paints and updates each of them every frame,
 * and lines up those without a table along the spawn row. Only that vector is saved; class code 5
 * lets DinerSerialize rebuild a Lobby when loading.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class Lobby implements Serilizable {

	Vector lobbyVector;

	public byte[] serialize() {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			Serilize.serialize(lobbyVector, byteArrayOutputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * Replaces the whole guest vector with the one read from the stream.
	 */
	public ByteArrayInputStream deserialize(ByteArrayInputStream byteArrayInputStream) throws Exception {
		lobbyVector = (Vector) Serilize.deserialize(byteArrayInputStream, DinerSerialize.getInstance());
		return byteArrayInputStream;
	}
	public Lobby() {
		lobbyVector = new Vector();
	}

	public void reset(){
		if(!lobbyVector.isEmpty()) 
			lobbyVector.removeAllElements();
	}
	
	public void removeElement(Guest currentCustomer) {
		lobbyVector.removeElement(currentCustomer);
	}
	
	public int size() {
		return lobbyVector.size();
	}

	/**
	 * Returns true when any waiting guest's forTable equals cId, and false when the lobby is
	 * empty.
	 */
	public boolean isAvailableForThisTable(int cId) {
		for(int i=0; i<lobbyVector.size(); i++){
			if(((Guest) lobbyVector.elementAt(i)).getForTable()==cId){
				return true;
			}
		}
		return false;
	}

	public void addElement(Guest guest) {
		lobbyVector.addElement(guest);
		
	}

	public void paintLobby(Canvas canvas, Paint paint, RestaurantController resaurantrController) {
		for(int i=0; i<lobbyVector.size(); i++){
			((Guest)lobbyVector.elementAt(i)).paintObject(canvas, paint, resaurantrController);
		}
	}

	/**
	 * After updating, a guest with tableId -1 is placed (5 - i) tiles left of the spawn x, so
	 * earlier guests stand further left. For example, i=0 is five tiles left and i=4 one tile
	 * left, while i=6 would stand right of spawn.
	 */
	public void updateLobby(RestaurantController resaurantrController) {
		for(int i=0; i<lobbyVector.size(); i++){
			Guest cust = ((Guest)lobbyVector.elementAt(i));
			cust.updateGuest(resaurantrController);
			if(cust.getTableId()==-1)
				cust.setXY(Constants.getFinalX(Constants.x_Spawn_)-((5-i)*Constants.MULTIPLIER_TILE), Constants.getFinalY(Constants.y_SPawn));
		}
	}

	@Override
	public int getClassCode() {
		// DinerSerialize maps code 5 back to a new Lobby.
		return 5;
	}
}
