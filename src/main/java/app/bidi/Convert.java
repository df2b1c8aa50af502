package app.bidi;

import java.util.Base64;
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

	/**
	 * Standard base64 with padding and no line breaks.
	 */
	public static String toBase64String(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
