package app.bidi;

import java.util.TreeSet;

/**
 * A set of ints, iterated in ascending order; adding a value already present changes nothing.
 */
public final class IntSet extends TreeSet<Integer> {
	private static final long serialVersionUID = 1L;
}
