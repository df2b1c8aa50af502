package app.bidi;

import java.util.regex.Pattern;

/**
 * A compiled regular expression.
 */
public final class RegexPattern {
	private final Pattern pattern;

	/**
	 * The options are java.util.regex.Pattern flags; 0 means none.
	 */
	public RegexPattern(String pattern, int options) {
		this.pattern = Pattern.compile(pattern, options);
	}

	/**
	 * Whether the pattern occurs anywhere in the text.
	 */
	public boolean isMatch(String text) {
		return pattern.matcher(text).find();
	}
}
