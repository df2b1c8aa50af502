package app.bidi;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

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

	public static <T> void addItem(List<T> list, T item) {
		list.add(item);
	}
}
