package app.document.io;

import java.util.ArrayList;

/**
 * A document to save: its properties, its paragraphs' text and its images.
 */
public class DocumentModel {
	public final BuiltInProperties builtInProperties = new BuiltInProperties();
	public final ArrayList<String> paragraphs = new ArrayList<String>();
	public final ArrayList<ResourcePart> images = new ArrayList<ResourcePart>();
}
