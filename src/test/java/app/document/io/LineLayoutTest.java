/*
 * LineLayout(maxWidth).addElement splits a composite of TextElements into lines when their widths
 * exceed the maximum. The composite's children are then replaced by one MultiLineElement whose
 * children are lines, each led by an element that carries an indent. A break can fall before a
 * breakable element, and a NaN width leaves the composite unsplit.
 */
package app.document.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import org.junit.Test;

public class LineLayoutTest {

	private static TextElement text(String text, float width, boolean breakable) {
		TextElement element = new TextElement(null, null, text);
		element.metrics.width = width;
		element.breakable = breakable;
		return element;
	}

	private static LayoutElement composite(LayoutElement... children) {
		LayoutElement element = new LayoutElement(null, null);
		for (LayoutElement child : children)
			element.addChild(child);
		return element;
	}

	/** The texts of each line, lead element first, for example "|a|b" for [lead a b]. */
	private static ArrayList<String> lines(LayoutElement element) {
		ArrayList<String> lines = new ArrayList<String>();
		// Walks from the element to its MultiLineElement to each line, and collects from that
		// line's first child, the lead element.
		for (LayoutElement line : element.children.get(0).children) {
			StringBuilder sb = new StringBuilder();
			collect(line.children.get(0), sb);
			lines.add(sb.toString());
		}
		return lines;
	}

	private static void collect(LayoutElement element, StringBuilder sb) {
		if (element instanceof TextElement)
			sb.append('|').append(((TextElement) element).text);
		for (LayoutElement child : element.children)
			collect(child, sb);
	}

	@Test
	public void splitsAtMaxWidth() {
		LayoutElement fits = composite(text("a", 30, false), text("b", 40, false), text("c", 30, false));
		new LineLayout(100).addElement(fits);
		// 30 + 40 + 30 = 100 fits exactly, so the three children stay in place.
		assertEquals(3, fits.children.size());

		LayoutElement element = composite(text("a", 30, false), text("b", 40, false), text("c", 35, false));
		new LineLayout(100).addElement(element);
		assertEquals(1, element.children.size());
		MultiLineElement multiLine = (MultiLineElement) element.children.get(0);
		assertEquals("[|a|b, |c]", lines(element).toString());
		// With c widened to 35 the total of 105 overflows, and the first line's lead gets indent
		// 60.
		assertEquals(60f, multiLine.children.get(0).children.get(0).indent, 0f);

		// 60 + 50 overflows 100: an empty line, then c, and the first indent is reset.
		LayoutElement wide = composite(text("a", 30, false), text("b", 40, false), text("c", 50, false));
		new LineLayout(100).addElement(wide);
		assertEquals("[|a|b, , |c]", lines(wide).toString());
		assertEquals(0f, wide.children.get(0).children.get(0).children.get(0).indent, 0f);

		LayoutElement unsplit = composite(text("a", 300, false), text("b", 400, false));
		new LineLayout(Float.NaN).addElement(unsplit);
		assertSame(TextElement.class, unsplit.children.get(0).getClass());
	}

	@Test
	public void breaksAfterRelationSign() {
		LayoutElement element = composite(text("x", 10, false), text("=", 10, true), text("y", 10, false),
			text("+", 10, true), text("z", 30, false));
		new LineLayout(50).addElement(element);
		// The total width of 70 exceeds 50, and the break comes before the breakable +, leaving
		// x=y at 30 and +z at 40.
		assertEquals("[|x|=|y, |+|z]", lines(element).toString());
	}
}
