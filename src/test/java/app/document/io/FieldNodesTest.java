/*
 * FieldRunNode and FieldCodeNode split their code string into quoted arguments and backslash
 * switches. classifySwitch returns 1 for \!, which takes no argument, 2 for switches that are
 * followed by an argument such as \x, and 0 otherwise. This decides whether the next token is read
 * as a switch argument or as a plain argument.
 */
package app.document.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FieldNodesTest {

	@Test
	public void fieldRunReadsArgumentsAndSwitches() {
		FieldRunNode node = new FieldRunNode();
		node.code = "NAME \"one\" \"two\" \\x \"X\" \\n \"N\"";
		assertEquals("one", node.getFirstArgument());
		assertEquals("two", node.getSecondArgument());
		assertEquals("X", node.getXText());
		assertEquals("N", node.getNewlineText());
		// The code has no \t switch, so getTabText returns null.
		assertNull(node.getTabText());
		assertFalse(node.hasHyperlinkSwitch());

		// \! takes no argument, so "a b" stays the first argument.
		node.code = "NAME \\! \"a b\" \\c ;";
		assertTrue(node.hasHyperlinkSwitch());
		assertEquals("a b", node.getFirstArgument());
		// An unquoted token after \c is still read as its argument.
		assertEquals(";", node.getCharText());
		assertNull(node.getSecondArgument());
		assertSame(node, node.createLayout().field);
	}

	@Test
	public void switchesAreClassified() {
		FieldRunNode run = new FieldRunNode();
		assertEquals(1, run.classifySwitch("\\!"));
		assertEquals(2, run.classifySwitch("\\e"));
		assertEquals(2, run.classifySwitch("\\x"));
		assertEquals(0, run.classifySwitch("\\f"));

		FieldCodeNode code = new FieldCodeNode();
		assertEquals(2, code.classifySwitch("\\f"));
		assertEquals(2, code.classifySwitch("\\m"));
		assertEquals(0, code.classifySwitch("\\x"));
		code.code = "EQ \\f \"1\" \\x \"2\"";
		assertEquals("1", code.getFieldCode().getSwitchArgument("\\f", false));
		// For a FieldCodeNode, \x is classified 0; \f takes "1", and the first plain argument read
		// back is "2".
		assertEquals("2", code.getFieldCode().getArgument(0));
	}

	@Test
	public void skipRecordIfShowsPlaceholder() {
		// The placeholder text is framed by « and ».
		assertEquals("\u00abSkip Record If...\u00bb", new SkipRecordIfNode().createLayout().text);
	}
}
