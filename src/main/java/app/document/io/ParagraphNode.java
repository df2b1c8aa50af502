package app.document.io;

/**
 * A paragraph of the document tree (node kind 35) with its paragraph properties.
 */
public class ParagraphNode extends Node {

	/**
	 * The paragraph's properties; the type code tells what kind of paragraph it is.
	 */
	public static final class Properties {
		public Properties(int typeCode) {
			this.typeCode = typeCode;
		}

		public int getTypeCode() {
			return typeCode;
		}

		private final int typeCode;
	}

	public ParagraphNode(Properties properties) {
		super(35);
		this.properties = properties;
	}

	public final Properties properties;
}
