/*
 * createPolynomial takes the exponents of a polynomial over GF(2). A valid list yields a
 * PolynomialGF2 whose subfield is GF2 and whose minimal polynomial keeps the same exponents. The
 * rejected lists show the rules: exponent 0 must be present, and each exponent must be greater
 * than the one before, so a repeated 2 fails.
 */
package app.bidi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class GaloisFieldsTest {
    @Test
    public void createPolynomialAcceptsOnlyIncreasingExponentsWithConstantTerm() {
        PolynomialGF2 field = (PolynomialGF2) GaloisFields.createPolynomial(new int[] {0, 1, 3});
        assertEquals(GaloisFields.GF2, field.subfield);
        assertArrayEquals(new int[] {0, 1, 3}, field.minimalPolynomial.exponents);

        assertEquals("Irreducible polynomials in GF(2) must have constant term", assertThrows(
                IllegalArgumentException.class, () -> GaloisFields.createPolynomial(new int[] {1, 3})).getMessage());
        assertEquals("Polynomial exponents must be montonically increasing", assertThrows(
                IllegalArgumentException.class, () -> GaloisFields.createPolynomial(new int[] {0, 2, 2})).getMessage());
    }
}
