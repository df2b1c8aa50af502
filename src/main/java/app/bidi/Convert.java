package app.bidi;

import java.util.Map;

/**
 * Conversion and map helpers.
 */
public final class Convert {
	private Convert() {
	}

	/**
	 * Stores the value under the key, replacing any value already there.
	 */
	public static <K, V> void putEntry(Map<K, V> map, K key, V value) {
		map.put(key, value);
	}
}
