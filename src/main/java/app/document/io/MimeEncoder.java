package app.document.io;

import app.bidi.MemoryStream;
import app.bidi.StreamWriter;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

/**
 * Writes MIME bodies (RFC 2045): the bytes from a stream's position to its end, in lines of at
 * most 76 characters, each ending in CRLF.
 */
public class MimeEncoder {
	private final StreamWriter writer;

	public MimeEncoder(StreamWriter writer) {
		this.writer = writer;
	}

	public void writeBase64(MemoryStream stream) {
		writer.writeLine(Base64.getMimeEncoder().encodeToString(readToEnd(stream)));
	}

	/**
	 * CRLF in the data stays a line break; a longer line gets soft breaks ("=" at its end).
	 */
	public void writeQuotedPrintable(MemoryStream stream) {
		byte[] data = readToEnd(stream);
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			int b = data[i] & 0xFF;
			boolean lineBreak = i + 1 < data.length && b == '\r' && data[i + 1] == '\n';
			if (lineBreak) {
				writer.writeLine(line.toString());
				line.setLength(0);
				i++;
				continue;
			}
			// Space and tab are kept as they are except at the end of a line.
			boolean lineEnd = i + 1 == data.length || (i + 2 < data.length && data[i + 1] == '\r' && data[i + 2] == '\n');
			boolean plain = b >= 33 && b <= 126 && b != '=' || (b == ' ' || b == '\t') && !lineEnd;
			String token = plain ? String.valueOf((char) b) : String.format("=%02X", b);
			if (line.length() + token.length() > 75) {
				writer.writeLine(line + "=");
				line.setLength(0);
			}
			line.append(token);
		}
		// Data ending in CRLF has written its last line already.
		if (line.length() > 0 || data.length == 0)
			writer.writeLine(line.toString());
	}

	private static byte[] readToEnd(MemoryStream stream) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = stream.read(buffer, 0, buffer.length)) != 0)
			bytes.write(buffer, 0, count);
		return bytes.toByteArray();
	}
}
