package app.document.io;

/**
 * One point of a data series.
 */
public class DataPoint {
	public DataPoint(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	private final double value;
}
