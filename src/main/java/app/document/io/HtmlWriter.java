package app.document.io;

import app.bidi.MemoryStream;
import app.bidi.StreamWriter;
import app.bidi.StringUtil;

/**
 * Renders a document as plain HTML into a stream, in the encoding of the settings. Each image is
 * referred to by its file name and put into the pipe as a resource part.
 */
public class HtmlWriter {
	private final DocumentModel document;
	private final MemoryStream stream;
	private final HtmlSaveSettings settings;
	private final TypedList pipe;

	/**
	 * resourceFolder, context and callback are not used by this writer.
	 */
	public HtmlWriter(DocumentModel document, MemoryStream stream, String resourceFolder, HtmlSaveSettings settings,
		SaveContext context, TypedList pipe, Object callback) {
		this.document = document;
		this.stream = stream;
		this.settings = settings;
		this.pipe = pipe;
	}

	public void write() {
		StreamWriter writer = new StreamWriter(stream, settings.encoding, 1024);
		writer.writeLine("<html>");
		writer.writeLine("<head>");
		writer.writeLine("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + settings.encoding.info.charsetName + "\" />");
		String title = document.builtInProperties.getTitle();
		if (StringUtil.hasText(title))
			writer.writeLine("<title>" + escape(title) + "</title>");
		writer.writeLine("</head>");
		writer.writeLine("<body>");
		for (String paragraph : document.paragraphs)
			writer.writeLine("<p>" + escape(paragraph) + "</p>");
		for (ResourcePart image : document.images) {
			writer.writeLine("<img src=\"" + escape(image.fileName) + "\" />");
			pipe.items.add(image);
		}
		writer.writeLine("</body>");
		writer.writeLine("</html>");
		writer.flush(true, true);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
