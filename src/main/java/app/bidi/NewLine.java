package app.bidi;

public final class NewLine {
	private NewLine() {
	}

	/**
	 * CRLF, the line end MIME requires.
	 */
	public static char[] chars = { '\r', '\n' };
}
