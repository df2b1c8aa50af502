/*
 * Pairs a double with a presence flag. EMPTY holds NaN and is the only empty instance; the public
 * constructor always marks the value present, even when it is NaN.
 */
package app.document.io;

/**
 * A double that may be absent.
 */
public final class OptionalValue {
	public static final OptionalValue EMPTY = new OptionalValue(Double.NaN, false);

	public OptionalValue(double value) {
		this(value, true);
	}

	private OptionalValue(double value, boolean present) {
		this.value = value;
		this.present = present;
	}

	public boolean isEmpty() {
		return !present;
	}

	public final double value;

	private final boolean present;
}
