package app.document.io;

/**
 * The first node a NodeLinks refers to.
 */
public class FirstLinkNode extends Node {
	public FirstLinkNode(int nodeKind) {
		super(nodeKind);
	}
}
