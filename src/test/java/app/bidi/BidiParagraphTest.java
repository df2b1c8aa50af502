/*
 * Drives BidiParagraph, built from text, a starting level and an optional MirrorAdapter: getRuns
 * returns TextRuns in logical or visual order with level, numeric and signed flags, and
 * resolveRuns fills the level and runs fields directly. The cases cover run order, digits inside
 * right-to-left text, explicit embeddings and Unicode normalization of combining marks.
 */
package app.bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import document.MirrorAdapter;
import java.util.List;
import org.junit.Test;

public class BidiParagraphTest {
    private static final String HEBREW = "\u05D0\u05D1\u05D2";

    /**
     * Each run prints as [text:level], plus n when numeric and s when signed.
     */
    private static String describe(List<TextRun> runs) {
        StringBuilder out = new StringBuilder();
        for (TextRun run : runs) {
            out.append('[').append(run.text).append(':').append(run.level).append(run.numeric ? "n" : "")
                    .append(run.signed ? "s" : "").append(']');
        }
        return out.toString();
    }

    @Test
    public void mixedLatinAndHebrewRunsKeepOrReverseGroupOrder() {
        assertEquals("[abc :0][" + HEBREW + ":1]",
                describe(new BidiParagraph("abc " + HEBREW, -1, null).getRuns(false)));
        assertEquals("[" + HEBREW + ":1][abc :0]",
                describe(new BidiParagraph("abc " + HEBREW, -1, null).getRuns(true)));
        // A starting level of 1 puts plain Latin text at level 2.
        assertEquals("[abc:2]", describe(new BidiParagraph("abc", 1, null).getRuns(false)));
    }

    @Test
    public void numberInsideRightToLeftTextIsRaisedThenLowered() {
        String text = HEBREW + " 123 \u05D3\u05D4";
        BidiParagraph paragraph = new BidiParagraph(text, -1, null);
        paragraph.resolveRuns(true);
        assertEquals(1, paragraph.level);
        // After resolveRuns(true) the digits sit one level above the Hebrew; on a fresh paragraph,
        // getRuns(false) lowers them to level 1 and flags them n.
        assertEquals("[" + HEBREW + " :1][123:2][ \u05D3\u05D4:1]", describe(paragraph.runs));
        assertEquals("[" + HEBREW + " :1][123:1n][ \u05D3\u05D4:1]",
                describe(new BidiParagraph(text, -1, null).getRuns(false)));
        // The minus sign stays in the preceding Hebrew run, flagged s, while the digit alone forms
        // the numeric run.
        assertEquals("[\u05D0 -:1s][3:1n]", describe(new BidiParagraph("\u05D0 -3", -1, null).getRuns(false)));

        paragraph = new BidiParagraph(text, -1, new MirrorAdapter());
        paragraph.resolveRuns(true);
        // With a MirrorAdapter the same text stays one level-1 run, with no split around the
        // number.
        assertEquals("[" + text + ":1]", describe(paragraph.runs));
    }

    @Test
    public void decomposedAccentIsComposedBack() {
        BidiParagraph paragraph = new BidiParagraph("e\u0301", -1, null);
        assertEquals("[\u00E9:0]", describe(paragraph.getRuns(false)));
        assertTrue(paragraph.hasMarks);
        // The marks are put in canonical order before composing.
        assertEquals("[\u1EA1\u0301:0]", describe(new BidiParagraph("a\u0301\u0323", -1, null).getRuns(false)));
    }

    @Test
    public void explicitEmbeddingRaisesItsTextAndIsDropped() {
        assertEquals("[a:0][xy:2][b:0]", describe(new BidiParagraph("a\u202Bxy\u202Cb", -1, null).getRuns(false)));
    }

    @Test
    public void appendDecomposedExpandsCompatibilityMappingsOnlyWhenNotCanonicalOnly() {
        StringBuilder out = new StringBuilder();
        BidiParagraph.appendDecomposed(true, '\uFB01', out);
        BidiParagraph.appendDecomposed(false, '\uFB01', out);
        BidiParagraph.appendDecomposed(true, '\u1E9B', out);
        BidiParagraph.appendDecomposed(false, '\u1E9B', out);
        // Passing true leaves U+FB01 as it is and maps U+1E9B only canonically to U+017F U+0307;
        // passing false also applies compatibility mappings, giving fi and s U+0307.
        assertEquals("\uFB01fi\u017F\u0307s\u0307", out.toString());
    }
}
