package app.bidi;

/**
 * Base of parser states: a size and an optional enclosing state.
 */
public class StateBase {
    public final int size;

    public final StateBase parent;

    public StateBase(int size, StateBase parent) {
        this.size = size;
        this.parent = parent;
    }
}
