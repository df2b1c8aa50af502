package app.document.io;

/**
 * A run of text in a layout.
 */
public class TextElement extends LayoutElement {
	public String text;

	public TextElement(LayoutParams params, ParagraphNode paragraph, String text) {
		super(params, paragraph);
		this.text = text;
	}
}
