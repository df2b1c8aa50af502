package app.document.io;

import java.util.HashMap;

/**
 * The options of a chart by id: 4 marks the fourth extra point of a box, 5 the inner points, 6
 * the outliers; 7 makes histogram bins by category, 8 holds the bin AxisSettings, and 10 picks
 * the quartile method (0 inclusive, otherwise exclusive).
 */
public final class ChartOptions {
	public ChartOptions() {
		options.put(4, false);
		options.put(5, false);
		options.put(6, false);
		options.put(7, false);
		options.put(8, new AxisSettings());
		options.put(10, 0);
	}

	public Object getOption(int id) {
		return options.get(id);
	}

	public void setOption(int id, Object value) {
		options.put(id, value);
	}

	private final HashMap<Integer, Object> options = new HashMap<>();
}
