package app.bidi;

/**
 * Culture-specific format settings of a thread.
 */
public class FormatSettings {
}
