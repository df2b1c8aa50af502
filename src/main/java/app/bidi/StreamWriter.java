package app.bidi;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Writes text to a byte stream in a given encoding, with no byte-order mark. Lines end in CRLF.
 */
public class StreamWriter {
	private final Writer writer;

	public StreamWriter(OutputStream stream, TextEncoding encoding, int bufferSize) {
		writer = new BufferedWriter(new OutputStreamWriter(stream, encoding.charset), bufferSize);
	}

	/**
	 * Writes UTF-8.
	 */
	public StreamWriter(MemoryStream stream) {
		this(stream, TextEncoding.getDefault(), 1024);
	}

	public void write(String text) {
		try {
			writer.write(text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void writeLine(String text) {
		write(text);
		writeChars(NewLine.chars);
	}

	public void writeChars(char[] chars) {
		write(new String(chars));
	}

	/**
	 * Pushes the buffered text through the encoder into the stream, which stays open.
	 */
	public void flush(boolean flushStream, boolean flushEncoder) {
		try {
			writer.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Flushes and closes the stream too.
	 */
	public void close() {
		try {
			writer.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
