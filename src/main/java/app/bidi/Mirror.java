package app.bidi;

/**
 * Asks BidiParagraph to give numbers the level of the text before them; see
 * document.MirrorAdapter.
 */
public interface Mirror {
}
