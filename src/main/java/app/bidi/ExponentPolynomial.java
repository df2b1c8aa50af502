package app.bidi;

/**
 * A polynomial over GF(2) given by the exponents of its nonzero terms: {0, 1, 3} is x^3 + x + 1.
 */
public class ExponentPolynomial {
    public final int[] exponents;

    public ExponentPolynomial(int[] exponents) {
        this.exponents = exponents.clone();
    }
}
