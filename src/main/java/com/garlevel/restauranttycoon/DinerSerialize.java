/*
 * Turns the numeric class codes read back from saved data into fresh, empty objects that
 * Serilize.deserialize then fills. Counter and Table are built with sprites fetched from the
 * running restaurant controller, so that controller must exist before loading.
 */
package com.garlevel.restauranttycoon;

import com.garlevel.shortestpathalgo.Edge;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

public class DinerSerialize extends Serilize {

	private static DinerSerialize dinerSerialize;

	private DinerSerialize() {

	}

	/**
	 * Returns the stored instance when the field is set; otherwise returns a new instance.
	 */
	public static DinerSerialize getInstance() {
		if (dinerSerialize == null)
			return new DinerSerialize();
		return dinerSerialize;
	}

	@Override
	public Serilizable getClassObject(int code, int level, int index) {
		if (code == 9) {
			return new ShopSerialize(0, false);
		}
		else if (code == 1) {
			return new Charactor();
		}else if (code == 3) {
			return new Counter(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getCounGTantra());
		}else if (code == 8) {
			return new Edge();
		}else if (code == 0) {
			return new Guest();
		}else if (code == 4) {
			return new Hero();
		}else if (code == 6) {
			return new LineWalker();
		}else if (code == 5) {
			return new Lobby();
		}else if (code == 7) {
			return new Node();
		}else if (code == 2) {
			return new Order();
		}else if (code == 11) {
			return new Table(RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().getTableTantra());
		}else if (code == 10) {
			return new PowerUp();
		}else if (code == 12) {
			return new SpeedUp();
		}else if (code == 13) {
			return new TaskQueue();
		}
		return null;
	}

}
