package app.bidi;

import java.math.BigInteger;

/**
 * Prime fields and binary extension fields.
 */
public abstract class GaloisFields {
    /**
     * Prime fields of order 2 and 3.
     */
    public static final FiniteField GF2 = new PrimeField(BigInteger.valueOf(2L));

    public static final FiniteField GF3 = new PrimeField(BigInteger.valueOf(3L));

    /**
     * Creates a field over GF(2) from the given int array arg. That array
     * stores the exponents of x that have non-zero coefficients. The first
     * entry must be 0, since an irreducible polynomial in GF(2) has a constant
     * term, and the entries must be strictly increasing.
     *
     * @param exponentArray contains the exponents of the non-zero
     *     coefficient terms.
     * @return the polynomial specified by exponentArray in GF(2).
     */
    public static Polynomial createPolynomial(final int[] exponentArray) {
        // An empty array fails here with an index exception. For example, {0, 1, 3} gives x^3 + x
        // + 1.
        if (exponentArray[0] != 0) {
            throw new IllegalArgumentException(
                    "Irreducible polynomials in GF(2)"
                    + " must have constant term");
        }
        for (int i = 1; i < exponentArray.length; i++) {
            // Equal exponents are rejected too, so {0, 2, 2} fails.
            if (exponentArray[i] <= exponentArray[i - 1]) {
                throw new IllegalArgumentException(
                        "Polynomial exponents must be montonically increasing");
            }
        }
        return new PolynomialGF2(GF2, new ExponentPolynomial(exponentArray));
    }
}
