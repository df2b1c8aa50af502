package app.bidi;

/**
 * Character checks.
 */
public final class CharUtils {
    private CharUtils() {
    }

    /**
     * Whether c is a noncharacter, U+FFFE or U+FFFF; U+FFFF is also what a failed composition gives.
     */
    public static boolean isInvalid(char c) {
        return c == '\uFFFF' || c == '\uFFFE';
    }
}
