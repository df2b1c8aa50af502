package app.document.io;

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
}
