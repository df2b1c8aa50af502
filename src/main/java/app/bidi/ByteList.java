package app.bidi;

/**
 * A growable list of bytes; size and items are open to callers that pop by hand.
 */
public class ByteList {
    public byte[] items = new byte[4];

    public int size;

    public void add(byte value) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        items[size++] = value;
    }

    public byte get(int index) {
        Bounds.checkIndex(index, 0, size - 1, "index");
        return items[index];
    }
}
