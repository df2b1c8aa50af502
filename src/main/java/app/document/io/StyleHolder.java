package app.document.io;

/**
 * Holds a style.
 */
public class StyleHolder {

	/**
	 * Keeps the given style reference as passed, including null.
	 */
	public StyleHolder(Style style) {
		this.style = style;
	}

	public Style style;
}
