package app.bidi;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A {@link java.io.OutputStream} that will duplicate all writes to two
 * {@link java.io.OutputStream output streams}.
 */
public class TeeOutputStream extends OutputStream {

    /**
     * Kind of stream; every kind behaves the same.
     */
    public final int variant;
    public OutputStream first;
    public OutputStream second;

    /**
     * Creates a {@link app.bidi.TeeOutputStream}, which will duplicate all
     * bytes written to it into both output streams.
     */
    public TeeOutputStream(
            final OutputStream first, final OutputStream second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public void close() throws IOException {
        // If closing first throws, second is left open; flush behaves the same way.
        first.close();
        second.close();
    }

    @Override
    public void flush() throws IOException {
        first.flush();
        second.flush();
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        // Bytes go to first, then second; if first throws, second gets nothing from that call.
        first.write(bytes);
        second.write(bytes);
    }

    @Override
    public void write(byte[] bytes, int off, int len)
            throws IOException {
        first.write(bytes, off, len);
        second.write(bytes, off, len);
    }

    @Override
    public void write(int i) throws IOException {
        first.write(i);
        second.write(i);
    }
}
