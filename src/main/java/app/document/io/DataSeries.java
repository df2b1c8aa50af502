package app.document.io;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The points of one column. version changes whenever a point is added, so caches keyed on the
 * series can tell it changed. valueKind 4 means the points are MultiValuePoints whose values
 * all count.
 */
public class DataSeries implements Iterable<DataPoint> {
	public DataSeries(int valueKind) {
		this.valueKind = valueKind;
	}

	public void add(DataPoint point) {
		points.add(point);
		lastIndex = points.size() - 1;
		version++;
	}

	public boolean hasValues() {
		return !points.isEmpty();
	}

	@Override
	public Iterator<DataPoint> iterator() {
		return points.iterator();
	}

	public final int valueKind;

	public int version;

	public int lastIndex = -1;

	private final ArrayList<DataPoint> points = new ArrayList<>();
}
