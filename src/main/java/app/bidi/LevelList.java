package app.bidi;

/**
 * Nested explicit embeddings, outermost first: 0 for a left-to-right one (LRE), 1 for a
 * right-to-left one (RLE). The array length is the depth.
 */
public class LevelList {
    public int[] levels;

    /**
     * Starts with no embedding; the capacity is only a size hint, since the array length is the
     * depth.
     */
    public LevelList(int capacity) {
        levels = new int[0];
    }
}
