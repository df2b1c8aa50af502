package app.document.io;

public final class TextFieldLayouts {
	private TextFieldLayouts() {
	}

	/**
	 * Lays the field out as the given text in place of its result.
	 */
	public static FieldLayout createWithText(FieldNode field, String text) {
		return new FieldLayout(field, text);
	}
}
