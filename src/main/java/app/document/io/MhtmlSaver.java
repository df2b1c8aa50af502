/*
 * Writes a document as a MIME message. HtmlWriter renders the HTML into a memory stream and
 * collects any resource parts in formatPipe. If there are any, the message becomes
 * multipart/related with the HTML as its first part. save sets context, saveOptions, writer and
 * encodingWriter, which writeHeaders and writePartHeader use, so save must run first. Bodies are
 * base64 for the code pages isUnicodeCodePage accepts or a part without encoding, and
 * quoted-printable otherwise.
 */
package app.document.io;

import app.bidi.Convert;
import app.bidi.DateFormatter;
import app.bidi.DateTimeValue;
import app.bidi.FormatSettings;
import app.bidi.FormatSettingsCache;
import app.bidi.MemoryStream;
import app.bidi.NewLine;
import app.bidi.StreamWriter;
import app.bidi.StringUtil;
import app.bidi.TextEncoding;
import app.bidi.TextFormat;

import java.util.ArrayList;

/**
 * Saves a document in MHTML format.
 */
public final class MhtmlSaver implements DocumentSaver {

	@Override
	public final SaveResult save(SaveContext saveContext) {
		saveContext.options.validate();
		context = saveContext;
		saveContext.prepare();
		HtmlSaveSettings options = (HtmlSaveSettings) context.options;
		// externalResources is switched off on the copied settings, and any split criterion other
		// than 0 throws.
		saveOptions = options.copy();
		saveOptions.externalResources = false;
		if (saveOptions.splitCriteria != 0)
			throw new IllegalStateException("Document cannot be split when saving in MHTML format.");

		writer = new StreamWriter(context.outputStream, defaultEncoding, 1024);
		encodingWriter = new MimeEncoder(writer);

		boolean isMultiPart = false;
		ArrayList<ListEntry> pipeContent;
		MemoryStream documentStream = new MemoryStream(0);
		try {
			TypedList formatPipe = new TypedList(2, null);
			HtmlWriter formatSaver = new HtmlWriter(context.document, documentStream, null, saveOptions, context, formatPipe, null);
			formatSaver.write();
			// Rewinds so the encoder reads the HTML from its start.
			documentStream.setPosition(0);

			pipeContent = formatPipe.items;
			// Any item HtmlWriter put into formatPipe makes the message multipart.
			isMultiPart = pipeContent.size() != 0;

			writeHeaders(isMultiPart);

			TextEncoding encoding = saveOptions.encoding;
			if (isUnicodeCodePage(encoding.info.codePage)) {
				writePartHeader(isMultiPart, "text/html", encoding.info.charsetName, "base64", "document.html");
				encodingWriter.writeBase64(documentStream);
			} else {
				writePartHeader(isMultiPart, "text/html", encoding.info.charsetName, "quoted-printable", "document.html");
				encodingWriter.writeQuotedPrintable(documentStream);
			}
		} finally {
			documentStream.close();
		}

		if (isMultiPart) {
			// Pipe items are read as ResourcePart, and each part stream is closed after it is
			// encoded.
			for (ResourcePart part : (ArrayList<ResourcePart>) (ArrayList) pipeContent) {
				MemoryStream partStream = part.openStream();
				try {
					TextEncoding partEncoding = part.encoding;
					// Base64 parts carry no charset parameter; quoted-printable parts name their
					// encoding's charset.
					if (partEncoding == null || isUnicodeCodePage(partEncoding.info.codePage)) {
						writePartHeader(true, part.contentType, null, "base64", part.fileName);
						encodingWriter.writeBase64(partStream);
					} else {
						writePartHeader(true, part.contentType, part.encoding.info.charsetName, "quoted-printable", part.fileName);
						encodingWriter.writeQuotedPrintable(partStream);
					}
				} finally {
					partStream.close();
				}
			}

			// The closing delimiter is the declared boundary with two dashes before and two after.
			writer.writeChars(NewLine.chars);
			writer.writeLine("--=boundary.Aspose.Words=----");
		}
		writer.flush(true, true);

		// The result names multipart/related whether or not resource parts were written.
		return new SaveResult("multipart/related", 1);
	}

	public final void writeHeaders(boolean isMultiPart) {
		if (!saveOptions.suppressHeaders) {
			writer.writeLine("From: <Aspose.Words for Android via Java 22.6.0>");

			String subject = context.document.builtInProperties.getTitle();
			// A blank title becomes "Untitled". A title with any character above 0x7F is written
			// whole into a byte buffer, base64-encoded and wrapped as an RFC 2047 encoded word
			// labelled utf-8; an ASCII title is written as it is.
			if (!StringUtil.hasText(subject))
				subject = "Untitled";
			else
				for (int si = 0, slen = subject.length(); si < slen; si++) {
					char curChar = subject.charAt(si);
					if (curChar > 0x7f) {
						MemoryStream subjectMemStream = new MemoryStream(0);
						try {
							StreamWriter subjectWriter = new StreamWriter(subjectMemStream);
							try {
								subjectWriter.write(subject);
								subjectWriter.flush(true, true);
								subjectMemStream.setPosition(0);
								int subLength = (int) subjectMemStream.getLength();
								byte[] subjectBuf = new byte[subLength];
								int offset = 0;
								int count;
								// Reads until read returns 0, advancing offset and shrinking the
								// length still wanted.
								while ((count = subjectMemStream.read(subjectBuf, offset,
										subLength)) != 0) {
									offset += count;
									subLength -= count;
								}
								String tokenBase64 = Convert.toBase64String(subjectBuf);
								subject = TextFormat.format("=?utf-8?B?{0}?=", tokenBase64);
							} finally {
								subjectWriter.close();
							}
						} finally {
							subjectMemStream.close();
						}
						// One such character is enough, since the whole subject has been encoded.
						break;
					}
				}
			writer.writeLine("Subject: " + subject);

			if (saveOptions.includeDate) {
				DateFormatter formatter = DateFormatter.getInstance();
				ThreadLocal<FormatSettings> localeSpecificFormatSettings = FormatSettingsCache.current;
				StringBuilder sb = new StringBuilder(
					formatter.format("ddd, d MMM yyyy HH':'mm':'ss zzzz", DateTimeValue.now()));
				// removes the last colon, the one in the time zone offset
				int colonPosition = sb.lastIndexOf(":");
				// A zone written as +02:00 becomes +0200; with no colon past index 0 the text is
				// unchanged.
				if (colonPosition > 0)
					sb = sb.deleteCharAt(colonPosition);
				writer.writeLine("Date: " + sb.toString());
			}
		}
		// Written even when the other headers are suppressed.
		writer.writeLine("MIME-Version: 1.0");
		if (isMultiPart) {
			writer.writeLine("Content-Type: multipart/related;");
			writer.writeLine("\ttype=\"text/html\";");
			writer.writeLine("\tboundary=\"=boundary.Aspose.Words=--\"");
			writer.writeChars(NewLine.chars);
			writer.writeLine("This is a multi-part message in MIME format.");
		}
	}

	public final void writePartHeader(boolean isMultiPart, String contentType, String charsetName, String encodingName,
		String contentLocation) {
		// In multipart output each part begins after a blank line with the boundary prefixed by
		// two dashes.
		if (isMultiPart) {
			writer.writeChars(NewLine.chars);
			writer.writeLine("--=boundary.Aspose.Words=--");
		}

		writer.writeLine("Content-Disposition: inline;");
		writer.writeLine("\tfilename=\"" + contentLocation + "\"");

		writer.write("Content-Type: " + contentType);
		// The charset parameter goes on a continuation line only when a name with text is given.
		if (StringUtil.hasText(charsetName)) {
			writer.writeLine(";");
			writer.write("\tcharset=\"" + charsetName + "\"");
		}
		writer.writeChars(NewLine.chars);

		writer.writeLine("Content-Transfer-Encoding: " + encodingName);

		writer.writeLine("Content-Location: " + contentLocation);

		// This blank line ends the part headers; the body follows.
		writer.writeChars(NewLine.chars);
	}

	public static boolean isUnicodeCodePage(int codePage) {
		return codePage == 1200 || codePage == 1201 || codePage == 12000 || codePage == 12001;
	}

	public SaveContext context;
	public HtmlSaveSettings saveOptions;
	public StreamWriter writer;
	public MimeEncoder encodingWriter;
	public static TextEncoding defaultEncoding = TextEncoding.getDefault();
}
