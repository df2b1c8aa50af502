package app.document.io;

import app.bidi.StringIndex;

public class FieldCodeNode extends FieldNode implements SwitchClassifier {

	public static final StringIndex FIELD_SWITCHES = new StringIndex("\\l", "\\f", "\\m");

	@Override
	@Deprecated
	public int classifySwitch(String switchName) {
		// Each of the three switches in FIELD_SWITCHES yields 2; any other name yields 0.
		int index = FIELD_SWITCHES.indexOf(switchName);
		return index >= 0 && index < 3 ? 2 : 0;
	}
}
