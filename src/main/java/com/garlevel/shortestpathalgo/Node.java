package com.garlevel.shortestpathalgo;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * A walk point of a graph: an id unique within its graph, a screen position and the edges that
 * join it to other nodes. Two nodes are equal when their ids are, so a node read back from a save
 * matches the graph's node with that id.
 */
public class Node implements Serilizable {

	private int id;
	private int x;
	private int y;
	private Vector edges = new Vector();

	public Node() {
	}

	public Node(int id, int x, int y) {
		this.id = id;
		this.x = x;
		this.y = y;
	}

	public int getId() {
		return id;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * The Edges at this node. Each edge is shared with the node at its other end.
	 */
	public Vector getEdges() {
		return edges;
	}

	/**
	 * Joins the two nodes with one edge, put in both nodes' lists, whose distance is the straight
	 * line between them.
	 */
	public void addTwoWayConnectedNode(Node other) {
		Edge edge = new Edge();
		edge.setNode1(this);
		edge.setNode2(other);
		int dx = other.getX() - x;
		int dy = other.getY() - y;
		edge.setDist((int) Math.sqrt((double) dx * dx + (double) dy * dy));
		edges.addElement(edge);
		other.getEdges().addElement(edge);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Node && ((Node) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return "" + id;
	}

	/**
	 * id, x and y, four bytes each. The edges are not saved, so a node read back has none.
	 */
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Util.writeInt(baos, id, 4);
		Util.writeInt(baos, x, 4);
		Util.writeInt(baos, y, 4);
		return baos.toByteArray();
	}

	public ByteArrayInputStream deserialize(ByteArrayInputStream bais) throws Exception {
		id = Util.readInt(bais, 4);
		x = Util.readInt(bais, 4);
		y = Util.readInt(bais, 4);
		return bais;
	}

	public int getClassCode() {
		return 7;
	}
}
