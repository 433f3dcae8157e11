/*
 * Links two Node objects with an integer distance and serializes only that distance. The node
 * references and ids are not written, so they must be restored by other means, and the extra-info
 * pair carries no data.
 */
package com.garlevel.shortestpathalgo;

import com.garlevel.miniframework.Util;
import com.garlevel.util.ExtraSerlizable;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Edge implements Serilizable, ExtraSerlizable {

	private Node node1, node2;
	
	private int dist;
	int node1Id, mopde2Id;
	
	/**
	 * Writes dist as a single 4-byte value; any write error is printed and the bytes written so
	 * far are returned.
	 */
	public byte[] serialize() {
		ByteArrayOutputStream hbaos = new ByteArrayOutputStream();
		try {
			Util.writeInt(hbaos, dist, 4);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return hbaos.toByteArray();
	}
	
	/**
	 * Reads back exactly the 4 bytes written by serialize and returns the same stream, so the
	 * caller can go on reading.
	 */
	public ByteArrayInputStream deserialize(ByteArrayInputStream hbiStream)
			throws Exception {

		dist = Util.readInt(hbiStream, 4);

		return hbiStream;
	}

	public int getDist() {
		return dist;
	}
	public void setDist(int dist) {
		this.dist = dist;
	}
	public Node getNode1() {
		return node1;
	}
	public void setNode1(Node node1) {
		this.node1 = node1;
	}
	
	public Node getNode2() {
		return node2;
	}
	public void setNode2(Node node2) {
		this.node2 = node2;
	}

	public int getClassCode() {
		return 8;
	}

	public int getID() {
		return 7;
	}
	
	/**
	 * Writes nothing, matching deserializeInfo, which consumes nothing.
	 */
	public byte[] serializeInfo() {
		ByteArrayOutputStream hbaos = new ByteArrayOutputStream();
		
		return hbaos.toByteArray();
	}
	
	public ByteArrayInputStream deserializeInfo(ByteArrayInputStream hbiStream) {
		return hbiStream;
	}

}
