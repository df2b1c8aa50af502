package app.document.io;

import java.util.ArrayList;

/**
 * An element of a paragraph's layout. A composite lays its children out side by side.
 */
public class LayoutElement {
	public static final class Metrics {
		public float width;
	}

	public ArrayList<LayoutElement> children = new ArrayList<LayoutElement>();
	public Metrics metrics = new Metrics();
	public ParagraphNode paragraph;
	public LayoutParams params;
	public float indent;
	public boolean breakable;

	public LayoutElement(LayoutParams params, ParagraphNode paragraph) {
		this.params = params;
		this.paragraph = paragraph;
	}

	/**
	 * A composite's width is the sum of its children's; a leaf keeps the width it was given.
	 */
	public void measure() {
		if (!isComposite())
			return;
		float width = 0;
		for (LayoutElement child : children) {
			child.measure();
			width += child.metrics.width;
		}
		metrics.width = width;
	}

	public boolean isComposite() {
		return !children.isEmpty();
	}

	public void addChild(LayoutElement element) {
		children.add(element);
	}
}
