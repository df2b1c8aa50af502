/*
 * Checks BidiParagraph2's static helpers: resolveRuns splits TextRuns into Segments carrying a
 * level, a run index and a boundary flag, and buildTransitionMarks and buildTrailingMarks turn
 * LevelLists into strings of explicit directional controls. The boolean flags of resolveRuns are
 * changed one at a time against the same input, so each expected string shows what that flag
 * changes.
 */
package app.bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class BidiParagraph2Test {
    private static final String HEBREW = "\u05D0\u05D1\u05D2";

    /**
     * Prints each segment as [text:level:runIndex], with a trailing b when boundaryStart is set,
     * so a whole result compares as one string.
     */
    private static String describe(Segment[] segments) {
        StringBuilder out = new StringBuilder();
        for (Segment segment : segments) {
            out.append('[').append(segment.text).append(':').append(segment.level).append(':')
                    .append(segment.runIndex).append(segment.boundaryStart ? "b" : "").append(']');
        }
        return out.toString();
    }

    private static LevelList levels(int... levels) {
        LevelList list = new LevelList(levels.length);
        list.levels = levels;
        return list;
    }

    @Test
    public void mixedLatinAndHebrewInLogicalAndVisualOrder() {
        TextRun[] runs = {new TextRun("abc " + HEBREW, 0)};
        assertEquals("[abc :0:0][" + HEBREW + ":1:0]", describe(BidiParagraph2.resolveRuns(runs, false, false, false)));
        // With the third argument true, the Hebrew segment comes first with its letters reversed
        // and the space attached, and abc moves to level 2.
        assertEquals("[\u05D2\u05D1\u05D0 :1:0][abc:2:0]", describe(BidiParagraph2.resolveRuns(runs, false, true, false)));
        // Reversed right-to-left text gets mirrored brackets.
        runs = new TextRun[] {new TextRun("a(b)\u05D0", 0)};
        assertEquals("[\u05D0(:1:0][a(b:2:0]", describe(BidiParagraph2.resolveRuns(runs, false, true, false)));
    }

    @Test
    public void numberInsideRightToLeftTextIsLoweredWithMarks() {
        TextRun[] runs = {new TextRun("\u05D0 1+2 \u05D1", 0)};
        assertEquals("[\u05D0 :1:0][1+2:2:0][ \u05D1:1:0]", describe(BidiParagraph2.resolveRuns(runs, false, false, false)));
        // Only the last flag differs from the line above: the number drops from level 2 to 1 and
        // gets the boundary mark b.
        assertEquals("[\u05D0 :1:0][1+2:1:0b][ \u05D1:1:0]", describe(BidiParagraph2.resolveRuns(runs, false, false, true)));
        // A separator in a run that is not isolated stays neutral.
        assertEquals("[\u05D0 1+2 \u05D1:1:0]", describe(BidiParagraph2.resolveRuns(runs, true, false, true)));
        // An explicit control inside the number is passed over, and the number's last char lowered.
        runs = new TextRun[] {new TextRun("\u05D0 1\u202C+2 \u05D1", 0)};
        assertEquals("[\u05D0 :1:0][1+2:1:0b][ \u05D1:1:0]", describe(BidiParagraph2.resolveRuns(runs, false, false, true)));
    }

    @Test
    public void explicitEmbeddingFromRunLevels() {
        TextRun embedded = new TextRun("cd", 0);
        embedded.levels = levels(1);
        TextRun[] runs = {new TextRun("ab", 0), embedded};
        // The embedded run's LevelList of 1 puts cd at level 2, and its segment keeps run index 1.
        assertEquals("[ab:0:0][cd:2:1]", describe(BidiParagraph2.resolveRuns(runs, false, false, false)));
        // U+202C is the Unicode pop directional formatting, and U+202A and U+202B are the
        // left-to-right and right-to-left embeddings; going from levels (0,1) to (0,0,1) gives one
        // pop, then both embeddings.
        assertEquals("\u202C\u202A\u202B", new String(BidiParagraph2.buildTransitionMarks(levels(0, 1), levels(0, 0, 1))));
        assertEquals("\u202C\u202C", new String(BidiParagraph2.buildTrailingMarks(levels(1, 0))));
        // An empty starting list against a non-empty target is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> BidiParagraph2.buildTransitionMarks(levels(), levels(2)));
    }
}
