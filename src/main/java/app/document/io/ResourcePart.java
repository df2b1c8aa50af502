package app.document.io;

import app.bidi.MemoryStream;
import app.bidi.TextEncoding;

/**
 * A resource of a document, such as an image, saved as a part of its own. encoding is null for
 * binary data.
 */
public class ResourcePart extends ListEntry {
	public String contentType;
	public String fileName;
	public TextEncoding encoding;
	public byte[] data;

	public ResourcePart(String contentType, String fileName, TextEncoding encoding, byte[] data) {
		this.contentType = contentType;
		this.fileName = fileName;
		this.encoding = encoding;
		this.data = data;
	}

	/**
	 * A stream of the data, positioned at its start.
	 */
	public MemoryStream openStream() {
		MemoryStream stream = new MemoryStream(data.length);
		stream.write(data, 0, data.length);
		stream.setPosition(0);
		return stream;
	}
}
