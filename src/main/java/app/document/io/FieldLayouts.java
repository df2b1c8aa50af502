package app.document.io;

public final class FieldLayouts {
	private FieldLayouts() {
	}

	/**
	 * Lays the field out with its own result.
	 */
	public static FieldLayout createDefault(FieldNode field) {
		return new FieldLayout(field, null);
	}
}
