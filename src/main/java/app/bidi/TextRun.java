package app.bidi;

/**
 * A piece of paragraph text with its embedding level. BidiParagraph fills level, numeric and
 * signed; BidiParagraph2 reads levels, isolated and terminatorAsSeparator.
 */
public class TextRun {
    public String text;

    public int level;

    /**
     * Set by BidiParagraph.getRuns, never by the constructor.
     */
    public boolean numeric;

    public boolean signed;

    /**
     * The explicit embeddings around the run, outermost first; none unless set.
     */
    public LevelList levels = new LevelList(0);

    public boolean isolated;

    public boolean terminatorAsSeparator;

    public TextRun(String text, int level) {
        this.text = text;
        this.level = level;
    }

    public boolean isNumeric() {
        return numeric;
    }

    /**
     * Whether the level is odd.
     */
    public boolean isRtl() {
        return (level & 1) == 1;
    }
}
