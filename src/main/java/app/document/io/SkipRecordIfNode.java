/*
 * Field node laid out as the fixed text «Skip Record If...».
 */
package app.document.io;

public class SkipRecordIfNode extends FieldNode {

	@Override
	public final FieldLayout createLayout() {
		return TextFieldLayouts.createWithText(this, "\u00abSkip Record If...\u00bb");
	}
}
