package app.document.io;

/**
 * The switch values and arguments of a field.
 */
public interface FieldSwitches {
	String getXText();

	String getNewlineText();

	String getTabText();

	String getCharText();

	String getFirstArgument();

	String getSecondArgument();

	boolean hasHyperlinkSwitch();

	int getKind();
}
