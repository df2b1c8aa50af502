package app.bidi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A map whose entries sit in numbered slots in insertion order, so callers can walk the slots
 * 0..count-1 themselves. hashCodes[slot] is the key's non-negative hash for a live slot
 * (negative marks a freed slot), and keys and values hold each slot's key and value. version
 * changes on every change, so a walk can tell that the map changed under it.
 */
public final class OrderedMap<K, V> {
	public OrderedMap(int capacity) {
		hashCodes = new int[Math.max(capacity, 4)];
		keys = new ArrayList<>(capacity);
		values = new ArrayList<>(capacity);
		slots = new HashMap<>(capacity);
	}

	/**
	 * Returns the value stored under the key, or null when there is none.
	 */
	public V lookup(K key) {
		Integer slot = slots.get(key);
		return slot == null ? null : values.get(slot);
	}

	/**
	 * Stores the value under the key. With add set, an existing key is an error; otherwise its
	 * value is replaced.
	 */
	public void put(K key, V value, boolean add) {
		Integer slot = slots.get(key);
		if (slot != null) {
			if (add)
				throw new IllegalArgumentException("An item with the same key has already been added.");
			values.set(slot, value);
		} else {
			if (count == hashCodes.length)
				hashCodes = Arrays.copyOf(hashCodes, count * 2);
			hashCodes[count] = (key == null ? 0 : key.hashCode()) & 0x7FFFFFFF;
			keys.add(key);
			values.add(value);
			slots.put(key, count++);
		}
		version++;
	}

	public int count;

	public int version;

	public int[] hashCodes;

	public final ArrayList<K> keys;

	public final ArrayList<V> values;

	private final HashMap<K, Integer> slots;
}
