package com.garlevel.adssdk;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers. A path names the root element and then one child element per level, e.g. "a/h"
 * or "b/event".
 */
public class XmlUtil {

	public static Document getXmlDocument(byte[] data) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(data));
	}

	/**
	 * All elements at the end of the path, in document order.
	 */
	public static Node[] selectNodes(Document document, String path) {
		String[] names = path.split("/");
		ArrayList<Node> nodes = new ArrayList<Node>();
		Node root = document.getDocumentElement();
		if (root.getNodeName().equals(names[0])) {
			nodes.add(root);
		}
		for (int level = 1; level < names.length; level++) {
			ArrayList<Node> children = new ArrayList<Node>();
			for (Node parent : nodes) {
				NodeList list = parent.getChildNodes();
				for (int i = 0; i < list.getLength(); i++) {
					Node child = list.item(i);
					if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(names[level])) {
						children.add(child);
					}
				}
			}
			nodes = children;
		}
		return nodes.toArray(new Node[nodes.size()]);
	}

	/**
	 * The first element at the end of the path, or null when there is none.
	 */
	public static Node selectSingleNode(Document document, String path) {
		Node[] nodes = selectNodes(document, path);
		if (nodes.length == 0) {
			return null;
		}
		return nodes[0];
	}

	public static boolean isExist(Document document, String path) {
		return selectSingleNode(document, path) != null;
	}

	public static String getNodeText(Node node) {
		return node.getTextContent();
	}

	public static ArrayList<Attribute> getAttributes(Node node) {
		ArrayList<Attribute> attributes = new ArrayList<Attribute>();
		NamedNodeMap map = node.getAttributes();
		for (int i = 0; i < map.getLength(); i++) {
			Node attribute = map.item(i);
			attributes.add(new Attribute(attribute.getNodeName(), attribute.getNodeValue()));
		}
		return attributes;
	}
}
