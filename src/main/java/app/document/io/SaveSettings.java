package app.document.io;

/**
 * Base of the settings of a save.
 */
public abstract class SaveSettings {
	/**
	 * Throws IllegalStateException when the settings cannot be saved with.
	 */
	public abstract void validate();
}
