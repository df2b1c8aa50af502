package app.bidi;

/**
 * Cache of resolved levels kept by a ParagraphState.
 */
public class LevelCache {
}
