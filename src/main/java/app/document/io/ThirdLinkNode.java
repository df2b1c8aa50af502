package app.document.io;

/**
 * The third node a NodeLinks refers to.
 */
public class ThirdLinkNode extends Node {
	public ThirdLinkNode(int nodeKind) {
		super(nodeKind);
	}
}
