package app.document.io;

/**
 * Base of the document model objects. copy() gives a member-wise copy of the runtime class;
 * subclasses holding mutable members give the copy its own.
 */
public class ModelObject implements Cloneable {
	public ModelObject copy() {
		try {
			return (ModelObject) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
