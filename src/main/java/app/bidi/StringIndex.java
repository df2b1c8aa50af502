package app.bidi;

import java.util.HashMap;

/**
 * Gives the position of a string among the names it was built with.
 */
public final class StringIndex {
	private final HashMap<String, Integer> positions = new HashMap<String, Integer>();

	public StringIndex(String... names) {
		for (int i = 0; i < names.length; i++)
			positions.put(names[i], i);
	}

	/**
	 * Returns the position of the name in constructor order, or -1 when it is not there.
	 */
	public int indexOf(String name) {
		Integer position = positions.get(name);
		return position == null ? -1 : position;
	}
}
