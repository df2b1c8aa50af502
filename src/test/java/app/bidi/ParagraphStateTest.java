/*
 * Two ParagraphStates built over one TextSource both refer to that same source, but each wraps it
 * in a state object of its own; a new state's limit is 95.
 */
package app.bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ParagraphStateTest {
    @Test
    public void eachStateGetsItsOwnCursorOverTheSource() {
        TextSource source = new TextSource() {
        };
        ParagraphState first = new ParagraphState(source);
        ParagraphState second = new ParagraphState(source);
        assertSame(source, first.state.source);
        assertNotSame(first.state, second.state);
        assertEquals(95, first.limit);
    }
}
