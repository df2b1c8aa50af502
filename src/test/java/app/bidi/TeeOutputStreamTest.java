/*
 * TeeOutputStream copies every write to both wrapped streams; each of the three write overloads is
 * used once, and the tee is closed by try-with-resources before the checks.
 */
package app.bidi;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Test;

public class TeeOutputStreamTest {
    @Test
    public void bothSinksGetEveryByte() throws IOException {
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        try (TeeOutputStream tee = new TeeOutputStream(first, second, 0)) {
            tee.write("hi".getBytes("UTF-8"));
            // 33 is '!', and the write below with offset 3 and length 1 takes only the '?' of
            // xyz?.
            tee.write(33);
            tee.write("xyz?".getBytes("UTF-8"), 3, 1);
        }
        assertEquals("hi!?", first.toString("UTF-8"));
        assertEquals("hi!?", second.toString("UTF-8"));
    }
}
