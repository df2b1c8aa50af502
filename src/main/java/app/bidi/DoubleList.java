package app.bidi;

import java.util.Arrays;

/**
 * A growable list of doubles. items holds the values in its first size slots.
 */
public final class DoubleList {
	public void add(double value) {
		if (size == items.length)
			items = Arrays.copyOf(items, Math.max(4, size * 2));
		items[size++] = value;
	}

	public double get(int index) {
		if (index < 0 || index >= size)
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
		return items[index];
	}

	/**
	 * Returns a copy of exactly the size values.
	 */
	public double[] copyValues() {
		return Arrays.copyOf(items, size);
	}

	public double[] items = new double[0];

	public int size;
}
