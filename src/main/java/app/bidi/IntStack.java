package app.bidi;

/**
 * A stack of int indexed from the bottom: get(size - 1) is the top.
 */
public class IntStack {
    public int[] items = new int[4];

    public int size;

    public void push(int value) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        items[size++] = value;
    }

    public int get(int index) {
        Bounds.checkIndex(index, 0, size - 1, "index");
        return items[index];
    }

    /**
     * Truncates the stack to newSize entries.
     */
    public void setSize(int newSize) {
        Bounds.checkIndex(newSize, 0, size, "newSize");
        size = newSize;
    }

    public void clear() {
        size = 0;
    }
}
