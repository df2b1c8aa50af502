package app.document.io;

/**
 * What a save produced: the content type and the number of files written.
 */
public class SaveResult {
	public final String contentType;
	public final int fileCount;

	public SaveResult(String contentType, int fileCount) {
		this.contentType = contentType;
		this.fileCount = fileCount;
	}
}
