package app.bidi;

import java.util.Arrays;

/**
 * Array helpers of the bidi resolvers.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /**
     * System.arraycopy for arrays of any one type; the ranges may overlap.
     */
    public static void copy(Object source, int sourceIndex, Object target, int targetIndex, int length) {
        System.arraycopy(source, sourceIndex, target, targetIndex, length);
    }

    /**
     * Zeroes a[index, index + length).
     */
    public static void clear(int[] a, int index, int length) {
        Arrays.fill(a, index, index + length, 0);
    }

    /**
     * Reverses a[index, index + length) in place.
     */
    public static void reverse(long[] a, int index, int length) {
        for (int i = index, j = index + length - 1; i < j; i++, j--) {
            long t = a[i];
            a[i] = a[j];
            a[j] = t;
        }
    }
}
