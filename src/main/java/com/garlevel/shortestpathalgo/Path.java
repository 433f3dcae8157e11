package com.garlevel.shortestpathalgo;

import java.util.Vector;

/**
 * A walk through a graph: its nodes in order and the sum of the edge distances between them.
 */
public class Path {

	private Vector nodes = new Vector();
	private int distance;

	/**
	 * The path's own list; walkers remove nodes from it as they pass them.
	 */
	public Vector getNodes() {
		return nodes;
	}

	/**
	 * Appends a node reached over an edge of length dist (0 for the first node).
	 */
	public void addNode(Node node, int dist) {
		nodes.addElement(node);
		distance += dist;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}
}
