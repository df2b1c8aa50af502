package app.document.io;

/**
 * Holds links from a node to its first, second and third related nodes.
 */
public final class NodeLinks {
	public final boolean hasThird() { return third != null; }
	public final boolean hasSecond() { return second != null;}

	public FirstLinkNode first;

	public SecondLinkNode second;

	public ThirdLinkNode third;

	public int count;

	/**
	 * Removes the third and second nodes from their parents and clears both links.
	 */
	public final void clearLinks() {
		// Only nodes that still have a parent are removed from the tree; the first link and count
		// are left as they are.
		if (third != null) {
			if (third.getParentNode() != null)
				third.remove();
			third = null;
		}
		if (second != null) {
			if (second.getParentNode() != null)
				second.remove();
			second = null;
		}
	}
}
