package app.bidi;

import java.util.Collection;
import java.util.Collections;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
	private CollectionUtils() {
	}

	/**
	 * Appends every element of the array to the collection, in array order.
	 */
	public static <T> void addAll(Collection<? super T> collection, T[] items) {
		Collections.addAll(collection, items);
	}

	/**
	 * Returns true for a null or empty collection.
	 */
	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
