package document;

import app.bidi.Mirror;

/**
 * The Mirror BidiParagraph accepts.
 */
public class MirrorAdapter implements Mirror {
}
