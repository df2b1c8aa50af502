package app.document.io;

/**
 * The second node a NodeLinks refers to.
 */
public class SecondLinkNode extends Node {
	public SecondLinkNode(int nodeKind) {
		super(nodeKind);
	}
}
