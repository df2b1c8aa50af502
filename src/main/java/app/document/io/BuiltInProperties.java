package app.document.io;

/**
 * The document's built-in properties.
 */
public class BuiltInProperties {
	public String title;

	public String getTitle() {
		return title;
	}
}
