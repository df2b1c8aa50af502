package app.bidi;

/**
 * One character of a BidiParagraph with its bidi type and level.
 */
public class CharInfo {
    public char ch;

    public int type;

    public int level;
}
