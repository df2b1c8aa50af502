package app.document.io;

import java.util.ArrayList;

/**
 * A node of the document tree; its kind tells what the node is.
 */
public class Node {
	public Node(int nodeKind) {
		this.nodeKind = nodeKind;
	}

	public int getNodeKind() {
		return nodeKind;
	}

	private final int nodeKind;

	public Node getParentNode() {
		return parentNode;
	}

	/**
	 * Detaches the node from its parent.
	 */
	public void remove() {
		parentNode.childNodes.remove(this);
		parentNode = null;
	}

	public Node parentNode;

	public final ArrayList<Node> childNodes = new ArrayList<>();
}
