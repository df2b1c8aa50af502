package app.document.io;

import java.util.HashMap;

/**
 * The bin settings of a histogram axis by id: 0 the bin width (NaN for none), 1 the bin count
 * (0 for none), 3 the underflow bound and 4 the overflow bound (empty for none).
 */
public final class AxisSettings {
	public AxisSettings() {
		settings.put(0, Double.NaN);
		settings.put(1, 0);
		settings.put(3, OptionalValue.EMPTY);
		settings.put(4, OptionalValue.EMPTY);
	}

	public Object getSetting(int id) {
		return settings.get(id);
	}

	public void setSetting(int id, Object value) {
		settings.put(id, value);
	}

	private final HashMap<Integer, Object> settings = new HashMap<>();
}
