/*
 * Throws IllegalArgumentException naming the parameter when an int argument is negative; zero
 * passes.
 */
package app.bidi;

/**
 * Argument checks.
 */
public final class Check {
	private Check() {
	}

	public static void nonNegative(int value, String paramName) {
		if (value < 0)
			throw new IllegalArgumentException("Non-negative number required.\r\nParameter name: " + paramName);
	}
}
