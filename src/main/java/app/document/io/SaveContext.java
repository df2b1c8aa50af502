package app.document.io;

import java.io.OutputStream;

/**
 * One save: the document, where it goes and with which settings.
 */
public class SaveContext {
	public final DocumentModel document;
	public final OutputStream outputStream;
	public final SaveSettings options;

	public SaveContext(DocumentModel document, OutputStream outputStream, SaveSettings options) {
		this.document = document;
		this.outputStream = outputStream;
		this.options = options;
	}

	/**
	 * Called once the settings are validated, before anything is written. This document model
	 * holds nothing that needs updating before a save.
	 */
	public void prepare() {
	}
}
