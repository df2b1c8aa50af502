package app.bidi;

/**
 * A finite field.
 */
public interface FiniteField {
}
