package app.document.io;

/**
 * Writes a document to the output of a save context in one format.
 */
public interface DocumentSaver {
	SaveResult save(SaveContext context);
}
