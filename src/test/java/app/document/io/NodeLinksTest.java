/*
 * Checks that clearLinks detaches the second link from its parent's child list and clears its
 * parent, drops the second and third links, and leaves the first link and the count as they were.
 */
package app.document.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NodeLinksTest {

	@Test
	public void clearLinksRemovesFromParent() {
		Node parent = new Node(1);
		NodeLinks links = new NodeLinks();
		links.first = new FirstLinkNode(2);
		links.second = new SecondLinkNode(3);
		links.third = new ThirdLinkNode(4);
		// The count is set to 2 so that the last assertion can show clearLinks leaves it
		// untouched.
		links.count = 2;
		SecondLinkNode second = links.second;
		parent.childNodes.add(second);
		second.parentNode = parent;
		FirstLinkNode first = links.first;

		links.clearLinks();

		assertFalse(parent.childNodes.contains(second));
		assertNull(second.getParentNode());
		assertFalse(links.hasSecond());
		assertFalse(links.hasThird());
		assertSame(first, links.first);
		assertEquals(2, links.count);
	}
}
