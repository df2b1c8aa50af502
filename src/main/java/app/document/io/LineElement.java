package app.document.io;

/**
 * One line of a MultiLineElement; its first child is the line's lead element.
 */
public class LineElement extends LayoutElement {
	public LineElement(LayoutParams params, ParagraphNode paragraph) {
		super(params, paragraph);
	}
}
