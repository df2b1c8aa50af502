package app.bidi;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.text.Normalizer2;

/**
 * Decomposition look-up and mirrored glyphs.
 */
public final class Mirrors {
    private Mirrors() {
    }

    /**
     * The one-level decomposition mapping of c in table, or null when it has none.
     */
    public static String lookup(Normalizer2 table, char c) {
        return table.getRawDecomposition(c);
    }

    /**
     * The mirrored glyph of c, or c itself when it has none.
     */
    public static char mirror(char c) {
        return (char) UCharacter.getMirror(c);
    }
}
