package app.document.io;

/**
 * A field of the document, for example NAME "one" "two" \x "X".
 */
public class FieldNode {
	/**
	 * The text of the field code.
	 */
	public String code = "";

	/**
	 * Parses the field code. A field that classifies its switches tells which of them take an
	 * argument.
	 */
	public FieldCode getFieldCode() {
		return new FieldCode(code, this instanceof SwitchClassifier ? (SwitchClassifier) this : null);
	}

	public FieldLayout createLayout() {
		return FieldLayouts.createDefault(this);
	}
}
