/*
 * Tells whether a string is non-null and has at least one character.
 */
package app.bidi;

public final class StringUtil {
	private StringUtil() {
	}

	public static boolean hasText(String s) {
		return s != null && !s.isEmpty();
	}
}
