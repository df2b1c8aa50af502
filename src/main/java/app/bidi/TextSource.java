package app.bidi;

/**
 * Text a CharCursor reads.
 */
public interface TextSource {
}
