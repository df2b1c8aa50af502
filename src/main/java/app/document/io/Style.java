package app.document.io;

/**
 * A named set of formatting a node refers to.
 */
public class Style {
}
