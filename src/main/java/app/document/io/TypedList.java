package app.document.io;

import java.util.ArrayList;

/**
 * A list of entries of one kind, belonging to an owner (which may be null).
 */
public class TypedList {
	public TypedList(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	public ListEntry get(int index) {
		return items.get(index);
	}

	/**
	 * Appends the entry. mode is the caller's change-notification mode; this list has no
	 * listeners to notify.
	 */
	public void add(ListEntry entry, int mode) {
		items.add(entry);
	}

	public final int kind;

	public final Object owner;

	public final ArrayList<ListEntry> items = new ArrayList<>();
}
