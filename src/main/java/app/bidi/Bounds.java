package app.bidi;

/**
 * Argument range checks.
 */
public final class Bounds {
    private Bounds() {
    }

    /**
     * Throws IndexOutOfBoundsException naming paramName unless min <= index <= max.
     */
    public static void checkIndex(int index, int min, int max, String paramName) {
        if (index < min || index > max) {
            throw new IndexOutOfBoundsException(paramName + " " + index + " is outside " + min + ".." + max);
        }
    }
}
