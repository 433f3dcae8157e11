/*
 * Holds a list of nodes, finds routes between two of them and draws the graph. findPath enumerates
 * every simple path depth-first into the shared availablePaths vector, starting from the shared
 * path seeded with the source. getShortestPath then picks the path with the least total distance
 * from that list. Because both working objects are fields, each call clears the result of the
 * previous one.
 */
package com.garlevel.shortestpathalgo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;

import java.util.Vector;

public class Graphs {

	private Vector nodes = new Vector();

	public Vector getNodes() {
		return nodes;
	}

	public void resetNodes() {
		nodes.removeAllElements();
	}

	public void addNode(Node node) {
		nodes.addElement(node);
	}

	/**
	 * Linear scan that returns the first node with the id, or null when none matches.
	 */
	public Node getNodeWithID(int ID) {
		for (int i = 0; i < nodes.size(); i++) {
			Node tempNode = (Node) nodes.elementAt(i);
			if (tempNode.getId() == ID) {
				return tempNode;
			}
		}

		return null;
	}

	/**
	 * Only an index past the end yields null.
	 */
	public Node getNodeAt(int index) {
		if (index >= nodes.size()) {
			return null;
		} else {
			return (Node) nodes.elementAt(index);
		}
	}

	/**
	 * The returned vector is the shared field, so the next call clears and refills the same object
	 * a caller may still hold.
	 */
	public Vector findPath(Node source, Node destination) {
		if(source == null || destination == null){
			return null;
		}
		
		availablePaths.removeAllElements();
		path.getNodes().removeAllElements();
		path.setDistance(0);
		
		path.addNode(source, 0);
		findPath(source, destination, availablePaths, path);
		return availablePaths;
	}
	Vector availablePaths = new Vector();
	Path path = new Path();
	
	/**
	 * When source and destination have the same id, a single-node path of distance 0 is returned
	 * without searching.
	 */
	public Path getShortestPath(Node sourceNode, Node destinationNode) {
		
		if (sourceNode.getId() == destinationNode.getId()) {
			Path p = new Path();
			p.addNode(sourceNode, 0);
			return p;
		}
		Vector pathList = findPath(sourceNode, destinationNode);
		// An empty list means no path reaches the destination.
		if (pathList.size() == 0 || pathList == null) {
			return null;
		}
		int smallestDist = Integer.MAX_VALUE;
		int index = 0;
		for (int i = 0; i < pathList.size(); i++) {
			Path p = (Path) pathList.elementAt(i);
			int totalDist = p.getDistance();
			// Strict less-than keeps the first of equal paths: distances 7, 5, 5 select index 1.
			if (totalDist < smallestDist) {
				smallestDist = totalDist;
				index = i;
			}
		}

		return (Path) pathList.elementAt(index);
	}
	
	
	/**
	 * Each edge is tried at both ends because the source may be stored as either one. The source
	 * is already in the path, so the contains check skips it. Reaching the destination records a
	 * copy and does not search past it, and a node already in the path is never revisited. The
	 * work grows with the number of simple paths.
	 */
	public void findPath(Node source, Node destination, Vector availablePaths, Path path) {
		try {
			for (int i = 0; i < source.getEdges().size(); i++) {
				Path pathTemp;
				Edge e = (Edge) source.getEdges().elementAt(i);
				if(e.getNode1().equals(destination)){
					pathTemp = makeClone(path);
					pathTemp.addNode(e.getNode1(), e.getDist());	
					availablePaths.addElement(pathTemp);
				}else if(!path.getNodes().contains(e.getNode1())){
					pathTemp = makeClone(path);
					pathTemp.addNode(e.getNode1(), e.getDist());
					findPath(e.getNode1(), destination, availablePaths, pathTemp);
				}
				if(e.getNode2().equals(destination)){
					pathTemp = makeClone(path);
					pathTemp.addNode(e.getNode2(), e.getDist());	
					availablePaths.addElement(pathTemp);
				}else if(!path.getNodes().contains(e.getNode2())){
					pathTemp = makeClone(path);
					pathTemp.addNode(e.getNode2(), e.getDist());
					findPath(e.getNode2(), destination, availablePaths, pathTemp);
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Copies only the list and the distance; the Node objects themselves are shared with the
	 * original path.
	 */
	public Path makeClone(Path path) {
		Path newPath = new Path();
		for(int i = 0; i< path.getNodes().size(); i++){
			newPath.getNodes().addElement(
					path.getNodes().elementAt(i)
			);
		}
		
		newPath.setDistance(path.getDistance());
		return newPath;
	}
	
	/**
	 * Edges are drawn first in green so that the red node markers and labels are painted over
	 * them.
	 */
	public void paint(Canvas g, Paint paint) {
		paint.setColor(Color.GREEN);
		Vector edges;
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.elementAt(i);
			edges = node.getEdges();
			for (int j = 0; j < edges.size(); j++) {
				Edge edge = (Edge) edges.elementAt(j);
				GraphicsUtil.drawLine(edge.getNode1().getX(), edge.getNode1()
						.getY(), edge.getNode2().getX(), edge.getNode2().getY(),
						g, paint);
			}
		}
		
		paint.setColor(Color.RED);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.elementAt(i);
			GraphicsUtil.fillRect(node.getX(), node.getY(), 2, 2, g, paint);
			g.drawText(node.toString(), node.getX(), node.getY(), paint);
		}
	} 

}
