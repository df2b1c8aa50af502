package app.bidi;

import java.util.Map;

/**
 * Map helpers.
 */
public final class MapUtils {
	private MapUtils() {
	}

	/**
	 * Returns the value stored under the key, or null when there is none.
	 */
	public static <V> V getOrNull(Map<?, V> map, Object key) {
		return map.get(key);
	}
}
