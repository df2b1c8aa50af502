/*
 * Holds the HTML and MHTML save options. validate() rejects a null encoding, and copy() returns a
 * shallow field-by-field clone, so the copy and the original share the same TextEncoding object.
 */
package app.document.io;

import app.bidi.TextEncoding;

/**
 * Settings of an HTML or MHTML save.
 */
public class HtmlSaveSettings extends SaveSettings implements Cloneable {
	public boolean externalResources;
	public int splitCriteria;
	public TextEncoding encoding = TextEncoding.getDefault();
	public boolean suppressHeaders;
	public boolean includeDate;

	@Override
	public void validate() {
		if (encoding == null)
			throw new IllegalStateException("The encoding is not set.");
	}

	public HtmlSaveSettings copy() {
		try {
			return (HtmlSaveSettings) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
