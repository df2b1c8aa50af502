package app.bidi;

public final class TextFormat {
	private TextFormat() {
	}

	/**
	 * Replaces each {n} in the pattern with the n-th argument; {{ and }} stand for { and }.
	 */
	public static String format(String pattern, Object... args) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if ((c == '{' || c == '}') && i + 1 < pattern.length() && pattern.charAt(i + 1) == c) {
				sb.append(c);
				i++;
			} else if (c == '{') {
				int end = pattern.indexOf('}', i);
				sb.append(args[Integer.parseInt(pattern.substring(i + 1, end).trim())]);
				i = end;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
