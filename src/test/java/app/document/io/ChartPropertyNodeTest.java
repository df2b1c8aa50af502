/*
 * ChartPropertyNode keeps its values in a properties map keyed by number. Some setters store a
 * value, while others remove the key for certain values. copy returns a node with its own entries
 * list and map, and isChartProperty looks at the node it is given.
 */
package app.document.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChartPropertyNodeTest {

	@Test
	public void settersStoreOrRemoveTheirKeys() {
		ChartPropertyNode node = new ChartPropertyNode();
		node.setMarkerSize(7);
		assertEquals(7, node.properties.get(15260));
		// A marker size of 0 removes the key, while a tick mark of 0 is stored and 2 removes it.
		node.setMarkerSize(0);
		assertFalse(node.properties.containsKey(15260));
		node.setTickMark(0);
		assertEquals(0, node.properties.get(15230));
		node.setTickMark(2);
		assertFalse(node.properties.containsKey(15230));
		node.setOpacity(50000);
		// An opacity of 50000 is stored transformed as 31680, but -5 is stored unchanged.
		assertEquals(31680, node.properties.get(15480));
		node.setOpacity(-5);
		assertEquals(-5, node.properties.get(15480));
		node.setLocked(true);
		assertEquals(true, node.properties.get(15470));
		node.setLocked(false);
		assertFalse(node.properties.containsKey(15470));
	}

	@Test
	public void copyOwnsItsListAndProperties() {
		ChartPropertyNode node = new ChartPropertyNode();
		ListEntry entry = new ListEntry();
		node.entries.add(entry, 1);
		node.setLineWidth(3);
		ChartPropertyNode copy = (ChartPropertyNode) node.copy();
		assertEquals(1, copy.entries.items.size());
		// The copied entry is a different object, and later changes to either node's list or line
		// width stay on that node.
		assertNotSame(entry, copy.entries.get(0));
		copy.entries.add(new ListEntry(), 1);
		copy.setLineWidth(0);
		assertEquals(1, node.entries.items.size());
		assertEquals(3, node.properties.get(15500));
		assertEquals(19, copy.getNodeType());
	}

	@Test(expected = ClassCastException.class)
	public void isChartPropertyNeedsAChartParagraph() {
		ChartPropertyNode node = new ChartPropertyNode();
		assertTrue(node.isChartProperty(new ParagraphNode(new ParagraphNode.Properties(20))));
		assertFalse(node.isChartProperty(new ParagraphNode(new ParagraphNode.Properties(3))));
		assertFalse(node.isChartProperty(new Node(1)));
		// Only this last call may throw the expected ClassCastException, and every assertion
		// before it must pass first.
		node.isChartProperty(new Node(35));
	}
}
