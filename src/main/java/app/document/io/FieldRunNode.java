/*
 * Field node with the default field layout. Its accessors read switch arguments and the first two
 * positional arguments from its field code. Switch names are classified by their position in
 * FIELD_SWITCHES.
 */
package app.document.io;

import app.bidi.StringIndex;

/**
 * Field node that gives access to its arguments and switch values.
 */
public class FieldRunNode extends FieldNode implements FieldSwitches, SwitchClassifier {

	@Override
	public final FieldLayout createLayout() {
		return FieldLayouts.createDefault(this);
	}

	@Override
	public String getXText() {
		return getFieldCode().getSwitchArgument("\\x", false);
	}

	@Override
	public String getNewlineText() {
		return getFieldCode().getSwitchArgument("\\n", false);
	}

	@Override
	public String getTabText() {
		return getFieldCode().getSwitchArgument("\\t", false);
	}

	@Override
	public String getCharText() {
		return getFieldCode().getSwitchArgument("\\c", false);
	}

	@Override
	public String getFirstArgument() {
		return getFieldCode().getArgument(0);
	}

	@Override
	public String getSecondArgument() {
		return getFieldCode().getArgument(1);
	}

	@Override
	public boolean hasHyperlinkSwitch() {
		return getFieldCode().getSwitch("\\!") != null;
	}

	@Override
	@Deprecated
	public int classifySwitch(String switchName) {
		// "\\t" is at index 5 and yields 2, "\\!" yields 1, and a name missing from the list
		// yields 0.
		switch (FIELD_SWITCHES.indexOf(switchName)) {
		case 0: // "\\!"
			return 1;
		case 1: // "\\c"
		case 2: // "\\e"
		case 3: // "\\m"
		case 4: // "\\n"
		case 5: // "\\t"
		case 6: // "\\x"
			return 2;
		default:
			return 0;
		}
	}

	@Override
	@Deprecated
	public int getKind() {
		return 0;
	}

	/**
	 * The order must stay in step with the case labels in classifySwitch.
	 */
	public static final StringIndex FIELD_SWITCHES =
		new StringIndex("\\!", "\\c", "\\e", "\\m", "\\n", "\\t", "\\x");
}
