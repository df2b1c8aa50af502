package app.bidi;

import java.math.BigInteger;

/**
 * The field of integers modulo a prime.
 */
public class PrimeField implements FiniteField {
    public final BigInteger characteristic;

    public PrimeField(BigInteger characteristic) {
        this.characteristic = characteristic;
    }
}
