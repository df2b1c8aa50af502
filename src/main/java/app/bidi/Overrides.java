package app.bidi;

/**
 * Seed of the override-status stacks of the bidi resolvers.
 */
public final class Overrides {
    /**
     * Empty, so it is never written: the first push replaces it with a new array.
     */
    public static final int[] statuses = new int[0];

    private Overrides() {
    }
}
