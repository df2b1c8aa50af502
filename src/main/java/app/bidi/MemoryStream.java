package app.bidi;

import java.io.OutputStream;
import java.util.Arrays;

/**
 * An in-memory byte stream that is written and read at a movable position.
 */
public class MemoryStream extends OutputStream {
	private byte[] buffer;
	private int length;
	private int position;

	public MemoryStream(int capacity) {
		buffer = new byte[capacity];
	}

	public void setPosition(long position) {
		this.position = (int) position;
	}

	public long getLength() {
		return length;
	}

	@Override
	public void write(int b) {
		write(new byte[] { (byte) b }, 0, 1);
	}

	@Override
	public void write(byte[] b, int off, int len) {
		int end = position + len;
		if (end > buffer.length)
			buffer = Arrays.copyOf(buffer, Math.max(end, buffer.length * 2));
		System.arraycopy(b, off, buffer, position, len);
		position = end;
		length = Math.max(length, end);
	}

	/**
	 * Reads up to len bytes from the current position; returns the number read, 0 at the end of
	 * the data.
	 */
	public int read(byte[] b, int off, int len) {
		int count = Math.max(0, Math.min(len, length - position));
		System.arraycopy(buffer, position, b, off, count);
		position += count;
		return count;
	}

	/**
	 * The data stays readable after closing.
	 */
	@Override
	public void close() {
	}
}
