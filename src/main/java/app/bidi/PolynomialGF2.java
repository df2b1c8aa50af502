package app.bidi;

/**
 * The binary extension field GF(2^n) defined by a polynomial of degree n over GF(2).
 */
public class PolynomialGF2 implements Polynomial, FiniteField {
    public final FiniteField subfield;

    public final ExponentPolynomial minimalPolynomial;

    public PolynomialGF2(FiniteField subfield, ExponentPolynomial minimalPolynomial) {
        this.subfield = subfield;
        this.minimalPolynomial = minimalPolynomial;
    }
}
