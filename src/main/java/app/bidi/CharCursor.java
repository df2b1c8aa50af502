package app.bidi;

/**
 * A cursor over a text source.
 */
public class CharCursor {
    public final TextSource source;

    public CharCursor(TextSource source) {
        this.source = source;
    }
}
