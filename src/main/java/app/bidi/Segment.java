package app.bidi;

/**
 * Text of equal level, run index and boundary flag, as cut by BidiParagraph2.resolveRuns.
 */
public class Segment {
    public String text;

    public int level;

    /**
     * Index of the TextRun the text came from.
     */
    public int runIndex;

    /**
     * Resolved type of the first character.
     */
    public int type;

    public boolean boundaryStart;

    public boolean boundaryEnd;

    public Segment(String text, int level, int runIndex) {
        this.text = text;
        this.level = level;
        this.runIndex = runIndex;
    }
}
