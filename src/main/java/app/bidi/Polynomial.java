package app.bidi;

/**
 * A field built over a subfield from a polynomial.
 */
public interface Polynomial {
}
