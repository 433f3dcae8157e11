/*
 * Records tap-issued tasks as Node objects, in one global ordered list plus one bounded list per
 * target: six tables, a base counter, a counter and a power-up spot. addTask appends a node to its
 * target list and the global list together; removeTask takes a node out of the global list by
 * index and out of whichever target list holds it. Every list is a static field, so each instance
 * and every static getter share the same lists. Table.paintTable reads the per-table lists to draw
 * markers.
 */
package com.garlevel.restauranttycoon;

import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class TaskQueue implements Serilizable{

	/**
	 * Global order of pending tasks across all targets; removeTask indexes into it.
	 */
	static Vector taskQueue;
	static Vector table_1_Queue;
	static Vector table_2_Queue;
	static Vector table_3_Queue;
	static Vector table_4_Queue;
	static Vector table_5_Queue;
	static Vector table_6_Queue;
	static Vector baseCounterQueue;
	static Vector counterQueue;
	static Vector powerUpQueue;


	/**
	 * Each construction replaces all ten static lists, dropping anything queued through an earlier
	 * instance.
	 */
	public TaskQueue() {
		taskQueue = new Vector();
		table_1_Queue = new Vector();
		table_2_Queue = new Vector();
		table_3_Queue = new Vector();
		table_4_Queue = new Vector();
		table_5_Queue = new Vector();
		table_6_Queue = new Vector();
		baseCounterQueue = new Vector();
		counterQueue = new Vector();
		powerUpQueue = new Vector();
	}


	/**
	 * Replaces only the global list; the per-target lists keep their entries and are not rebuilt
	 * from the new one.
	 */
	public static void setTaskQueue(Vector taskQueue) {
		TaskQueue.taskQueue = taskQueue;
	}
	
	public static Vector getTaskQueue() {
		return taskQueue;
	}


	public static Vector getTable_1_Queue() {
		return table_1_Queue;
	}

	public static Vector getTable_2_Queue() {
		return table_2_Queue;
	}

	public static Vector getTable_3_Queue() {
		return table_3_Queue;
	}

	public static Vector getTable_4_Queue() {
		return table_4_Queue;
	}

	public static Vector getBaseCounterQueue() {
		return baseCounterQueue;
	}

	public static Vector getTable_5_Queue() {
		return table_5_Queue;
	}


	public static Vector getTable_6_Queue() {
		return table_6_Queue;
	}

	public static Vector getCounterQueue() {
		return counterQueue;
	}

	public static Vector getPowerUpQueue() {
		return powerUpQueue;
	}

	/**
	 * Clears all ten lists in place, so references already handed out by the getters see the empty
	 * lists.
	 */
	public void resetQueue() {

		if (!taskQueue.isEmpty()) {
			taskQueue.removeAllElements();
		}
		if (!table_1_Queue.isEmpty()) {
			table_1_Queue.removeAllElements();
		}
		if (!table_2_Queue.isEmpty()) {
			table_2_Queue.removeAllElements();
		}
		if (!table_3_Queue.isEmpty()) {
			table_3_Queue.removeAllElements();
		}
		if (!table_4_Queue.isEmpty()) {
			table_4_Queue.removeAllElements();
		}
		if (!table_5_Queue.isEmpty()) {
			table_5_Queue.removeAllElements();
		}
		if (!table_6_Queue.isEmpty()) {
			table_6_Queue.removeAllElements();
		}
		if (!baseCounterQueue.isEmpty()) {
			baseCounterQueue.removeAllElements();
		}
		if (!counterQueue.isEmpty()) {
			counterQueue.removeAllElements();
		}
		if (!powerUpQueue.isEmpty()) {
			powerUpQueue.removeAllElements();
		}

	}

	/**
	 * A node matching no id in NODE_IDS_FOR_USER, or aimed at a full target, is dropped without
	 * notice. For example, a fourth tap on table 1 is ignored until one of its three tasks is
	 * removed.
	 */
	public void addTask(Node node) {
		// each target accepts at most 3 pending tasks
		if (node.getId() == Constants.NODE_IDS_FOR_USER[0] && table_1_Queue.size() < 3) {
			table_1_Queue.add(node);
			taskQueue.add(node);
		} else if (node.getId() == Constants.NODE_IDS_FOR_USER[1] && table_2_Queue.size() < 3) {
			table_2_Queue.add(node);
			taskQueue.add(node);
		} else if (node.getId() == Constants.NODE_IDS_FOR_USER[2] && table_3_Queue.size() < 3) {
			table_3_Queue.add(node);
			taskQueue.add(node);
		} else if (node.getId() == Constants.NODE_IDS_FOR_USER[3] && table_4_Queue.size() < 3) {
			table_4_Queue.add(node);
			taskQueue.add(node);
		} else if (node.getId() == Constants.NODE_IDS_FOR_USER[4] && table_5_Queue.size() < 3) {
			table_5_Queue.add(node);
			taskQueue.add(node);
		} else if (node.getId() == Constants.NODE_IDS_FOR_USER[5] && table_6_Queue.size() < 3) {
			table_6_Queue.add(node);
			taskQueue.add(node);
		} else if (node.getId() == Constants.NODE_IDS_FOR_USER[6] && baseCounterQueue.size() < 3) {
			baseCounterQueue.add(node);
			taskQueue.add(node);
		} else if (node.getId() == Constants.NODE_IDS_FOR_USER[7] && counterQueue.size() < 3) {
			counterQueue.add(node);
			taskQueue.add(node);
		} else if (node.getId() == Constants.NODE_IDS_FOR_USER[8] && powerUpQueue.size() < 3) {
			powerUpQueue.add(node);
			taskQueue.add(node);
		}
		
	}

	/**
	 * taskId is a position in the global list, not a node id, so removeTask(0) removes the oldest
	 * task. An index outside the list makes Vector.elementAt throw.
	 */
	public void removeTask(int taskId) {
		Node n=((Node) taskQueue.elementAt(taskId));
		taskQueue.remove(n);

		// Vector.remove(Object) drops the first element equal to n. Every target list is checked,
		// so the call works without knowing the node's target.
		if (table_1_Queue.contains(n)) {
			table_1_Queue.remove(n);
		}		
		if (table_2_Queue.contains(n)) {
			table_2_Queue.remove(n);
		}
		if (table_3_Queue.contains(n)) {
			table_3_Queue.remove(n);
		}
		if (table_4_Queue.contains(n)) {
			table_4_Queue.remove(n);
		}
		if (table_5_Queue.contains(n)) {
			table_5_Queue.remove(n);
		}
		if (table_6_Queue.contains(n)) {
			table_6_Queue.remove(n);
		}
		if (baseCounterQueue.contains(n)) {
			baseCounterQueue.remove(n);
		}
		if (counterQueue.contains(n)) {
			counterQueue.remove(n);
		}
		if (powerUpQueue.contains(n)) {
			powerUpQueue.remove(n);
		}

	}
	
	@Override
	public byte[] serialize() throws Exception {
		// Writes no fields, so the returned array is empty.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		return baos.toByteArray();
	}

	/**
	 * Consumes no bytes and returns the stream unchanged, matching serialize, which writes none.
	 */
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bais) throws Exception {

		return bais;
	}

	@Override
	public int getClassCode() {
		return 13;
	}
}
