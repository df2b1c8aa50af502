package app.document.io;

/**
 * An entry of a TypedList. duplicate() gives an independent copy; subclasses holding mutable
 * members copy them too.
 */
public class ListEntry implements Cloneable {
	public ListEntry duplicate() {
		try {
			return (ListEntry) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
