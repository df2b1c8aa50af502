package app.document.io;

/**
 * An element laid out on several lines. Each child is a LineElement that wraps the element the
 * line was started with.
 */
public class MultiLineElement extends LayoutElement {
	public MultiLineElement(LayoutParams params, ParagraphNode paragraph) {
		super(params, paragraph);
	}

	public void insertChild(LayoutElement element, int index) {
		children.add(index, newLine(element));
	}

	/**
	 * Starts a new last line with the element.
	 */
	@Override
	public void addChild(LayoutElement element) {
		children.add(newLine(element));
	}

	/**
	 * The element the last line was started with.
	 */
	public LayoutElement getCurrentLine() {
		return children.get(children.size() - 1).children.get(0);
	}

	private LineElement newLine(LayoutElement element) {
		LineElement line = new LineElement(params, paragraph);
		line.addChild(element);
		return line;
	}
}
