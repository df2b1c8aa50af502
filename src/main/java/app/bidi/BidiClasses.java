package app.bidi;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.lang.UCharacterEnums.ECharacterDirection;
import com.ibm.icu.lang.UProperty;
import com.ibm.icu.text.Normalizer2;

/**
 * Unicode character data for the bidi resolvers, taken from ICU.
 */
public final class BidiClasses {
    /**
     * One-level decomposition mappings, canonical and compatibility; read through Mirrors.lookup.
     */
    public static final Normalizer2 decompositionTable = Normalizer2.getNFKDInstance();

    /**
     * Primary canonical composites of character pairs.
     */
    public static final Ligatures compositions = new Ligatures();

    /**
     * Our type number for each ICU direction: 0 L, 1 R, 2 AL, 3 EN, 4 ES, 5 ET, 6 AN, 7 CS,
     * 8 NSM, 9 BN, 10 B, 11 S, 12 WS, 13 ON, 14 PDF, 15 LRE, 16 LRO, 17 RLE, 18 RLO. The isolate
     * controls count as ON.
     */
    private static final int[] TYPES = new int[UCharacter.getIntPropertyMaxValue(UProperty.BIDI_CLASS) + 1];
    static {
        int[][] pairs = {
            {ECharacterDirection.LEFT_TO_RIGHT, 0},
            {ECharacterDirection.RIGHT_TO_LEFT, 1},
            {ECharacterDirection.RIGHT_TO_LEFT_ARABIC, 2},
            {ECharacterDirection.EUROPEAN_NUMBER, 3},
            {ECharacterDirection.EUROPEAN_NUMBER_SEPARATOR, 4},
            {ECharacterDirection.EUROPEAN_NUMBER_TERMINATOR, 5},
            {ECharacterDirection.ARABIC_NUMBER, 6},
            {ECharacterDirection.COMMON_NUMBER_SEPARATOR, 7},
            {ECharacterDirection.DIR_NON_SPACING_MARK, 8},
            {ECharacterDirection.BOUNDARY_NEUTRAL, 9},
            {ECharacterDirection.BLOCK_SEPARATOR, 10},
            {ECharacterDirection.SEGMENT_SEPARATOR, 11},
            {ECharacterDirection.WHITE_SPACE_NEUTRAL, 12},
            {ECharacterDirection.POP_DIRECTIONAL_FORMAT, 14},
            {ECharacterDirection.LEFT_TO_RIGHT_EMBEDDING, 15},
            {ECharacterDirection.LEFT_TO_RIGHT_OVERRIDE, 16},
            {ECharacterDirection.RIGHT_TO_LEFT_EMBEDDING, 17},
            {ECharacterDirection.RIGHT_TO_LEFT_OVERRIDE, 18},
        };
        java.util.Arrays.fill(TYPES, 13);
        for (int[] pair : pairs) {
            TYPES[pair[0]] = pair[1];
        }
    }

    private BidiClasses() {
    }

    /**
     * The bidi type of c, numbered as in TYPES.
     */
    public static int bidiType(char c) {
        return TYPES[UCharacter.getDirection(c)];
    }

    public static int typeOf(char c) {
        return bidiType(c);
    }

    /**
     * 0 when c has no decomposition or a canonical one, else its compatibility decomposition type.
     */
    public static int compatibilityType(char c) {
        int type = UCharacter.getIntPropertyValue(c, UProperty.DECOMPOSITION_TYPE);
        return type == UCharacter.DecompositionType.CANONICAL ? 0 : type;
    }

    /**
     * The canonical combining class: 0 for starters.
     */
    public static int combiningClass(char c) {
        return UCharacter.getCombiningClass(c);
    }

    /**
     * Pairwise canonical composition, Hangul included.
     */
    public static final class Ligatures {
        private static final Normalizer2 NFC = Normalizer2.getNFCInstance();

        /**
         * key holds the first character in its high 16 bits and the second in its low 16 bits.
         * Returns U+FFFF when the pair does not compose.
         */
        public char lookup(int key) {
            return (char) NFC.composePair(key >>> 16, key & 0xFFFF);
        }
    }
}
