package app.bidi;

import java.nio.charset.Charset;

/**
 * A text encoding: its Windows code page, its charset name and the Java charset that encodes it.
 */
public final class TextEncoding {
	public static final class Info {
		public final int codePage;
		public final String charsetName;

		Info(int codePage, String charsetName) {
			this.codePage = codePage;
			this.charsetName = charsetName;
		}
	}

	private static final TextEncoding UTF8 = new TextEncoding(65001, "utf-8");

	public final Info info;
	public final Charset charset;

	public TextEncoding(int codePage, String charsetName) {
		info = new Info(codePage, charsetName);
		charset = Charset.forName(charsetName);
	}

	/**
	 * UTF-8, written without a byte-order mark.
	 */
	public static TextEncoding getDefault() {
		return UTF8;
	}
}
