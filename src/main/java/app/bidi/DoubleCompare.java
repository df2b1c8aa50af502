package app.bidi;

/**
 * Compares doubles with a small absolute tolerance, so rounding noise counts as equal.
 */
public final class DoubleCompare {
	private DoubleCompare() {
	}

	private static final double EPSILON = 1e-10;

	public static boolean areEqual(double a, double b) {
		return a == b || Math.abs(a - b) <= EPSILON;
	}

	public static boolean isLess(double a, double b) {
		return b - a > EPSILON;
	}

	public static boolean isGreater(double a, double b) {
		return a - b > EPSILON;
	}
}
