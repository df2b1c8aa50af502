/*
 * MhtmlSaver writes a DocumentModel as a multipart/related MIME message: mail-style headers with
 * CRLF line ends and tab-folded parameters, the HTML body as quoted-printable, and each image as a
 * base64 part between boundary lines. save decodes the output as UTF-8 and checks the content type
 * on every call.
 */
package app.document.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class MhtmlSaverTest {

	private static String save(DocumentModel document, HtmlSaveSettings settings) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		SaveResult result = new MhtmlSaver().save(new SaveContext(document, out, settings));
		assertEquals("multipart/related", result.contentType);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static DocumentModel document(String title) {
		DocumentModel document = new DocumentModel();
		document.builtInProperties.title = title;
		document.paragraphs.add("Total = 5");
		return document;
	}

	@Test
	public void writesHeadersAndHtmlPart() {
		HtmlSaveSettings settings = new HtmlSaveSettings();
		settings.externalResources = true;
		DocumentModel report = document("Report");
		report.paragraphs.add("x".repeat(100));
		String mhtml = save(report, settings);
		assertTrue(mhtml.startsWith("From: "));
		String expected = "\r\nSubject: Report\r\nMIME-Version: 1.0\r\n"
			+ "Content-Disposition: inline;\r\n\tfilename=\"document.html\"\r\n"
			+ "Content-Type: text/html;\r\n\tcharset=\"utf-8\"\r\n"
			+ "Content-Transfer-Encoding: quoted-printable\r\nContent-Location: document.html\r\n\r\n<html>\r\n";
		// Takes the text from the first CRLF, which skips the From line, to just past <html> and
		// its CRLF, 8 characters in all.
		assertEquals(expected, mhtml.substring(mhtml.indexOf("\r\n"), mhtml.indexOf("<html>") + 8));
		assertTrue(mhtml.contains("<title>Report</title>\r\n"));
		// A soft break keeps each line within 76 characters.
		assertTrue(mhtml.endsWith("<p>Total =3D 5</p>\r\n<p>" + "x".repeat(72) + "=\r\n" + "x".repeat(28) + "</p>\r\n</body>\r\n</html>\r\n"));
		assertTrue(settings.externalResources);

		assertTrue(save(document(null), settings).contains("\r\nSubject: Untitled\r\n"));
		settings.suppressHeaders = true;
		// With suppressHeaders the message opens at MIME-Version, without the From and Subject
		// lines.
		assertTrue(save(document("Report"), settings).startsWith("MIME-Version: 1.0\r\nContent-Disposition"));

		// A splitCriteria of 1 makes save throw IllegalStateException instead of writing.
		settings.splitCriteria = 1;
		try {
			save(document("Report"), settings);
			fail();
		} catch (IllegalStateException e) {
			assertEquals("Document cannot be split when saving in MHTML format.", e.getMessage());
		}
	}

	@Test
	public void encodesNonAsciiSubject() {
		// A non-ASCII title becomes an RFC 2047 encoded word: the charset, B for base64, then the
		// encoded UTF-8 bytes.
		assertTrue(save(document("Caf\u00e9"), new HtmlSaveSettings()).contains("\r\nSubject: =?utf-8?B?Q2Fmw6k=?=\r\n"));
	}

	@Test
	public void writesResourcePartBetweenBoundaries() {
		DocumentModel document = document("Report");
		document.images.add(new ResourcePart("image/png", "image001.png", null, new byte[] { 1, 2, 3 }));
		String mhtml = save(document, new HtmlSaveSettings());
		// The boundary is read from the header through a regex group, since its value is not fixed
		// here; each part then opens with -- and that string.
		Matcher boundary = Pattern.compile("\r\nContent-Type: multipart/related;\r\n\ttype=\"text/html\";\r\n"
			+ "\tboundary=\"(.+)\"\r\n\r\nThis is a multi-part message in MIME format.\r\n").matcher(mhtml);
		assertTrue(boundary.find());
		String delimiter = "--" + boundary.group(1);
		assertTrue(mhtml.contains("\r\n\r\n" + delimiter + "\r\nContent-Disposition: inline;\r\n\tfilename=\"document.html\""));
		assertTrue(mhtml.contains("<img src=3D\"image001.png\" />"));
		// The bytes 1, 2, 3 appear base64-encoded as AQID, and the closing delimiter ends with an
		// extra --.
		assertTrue(mhtml.endsWith("</html>\r\n\r\n" + delimiter + "\r\nContent-Disposition: inline;\r\n\tfilename=\"image001.png\"\r\n"
			+ "Content-Type: image/png\r\nContent-Transfer-Encoding: base64\r\nContent-Location: image001.png\r\n\r\n"
			+ "AQID\r\n\r\n" + delimiter + "--\r\n"));
	}
}
