package app.document.io;

/**
 * How a field is laid out: a fixed text, or the field's own result when text is null.
 */
public class FieldLayout {
	public final FieldNode field;
	public final String text;

	public FieldLayout(FieldNode field, String text) {
		this.field = field;
		this.text = text;
	}
}
