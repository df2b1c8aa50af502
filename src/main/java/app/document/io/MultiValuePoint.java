package app.document.io;

/**
 * A point that carries a key joining it to the points of the other columns, a label, and
 * possibly several values (null where a value is missing).
 */
public class MultiValuePoint extends DataPoint {
	public MultiValuePoint(Object key, String label, double value, Object... values) {
		super(value);
		this.key = key;
		this.label = label;
		this.values = values;
	}

	public String getLabel() {
		return label;
	}

	public final Object key;

	public final Object[] values;

	private final String label;
}
