/*
 * Chart property node of node type 19 that stores its settings as int and boolean properties under
 * fixed ids and copies its entry list on copy.
 */
package app.document.io;

public final class ChartPropertyNode extends ChartPropertyBase {

	@Override
	public final int getNodeType() {
		return 19;
	}

	public final void setLocked(boolean value) {
		setBoolProperty(15470, value, value);
	}

	public final void setLineWidth(int value) {
		// The third argument is value != 0 here and in the other int setters, except setTickMark,
		// which compares with 2.
		setIntProperty(15500, value, value != 0);
	}

	public final void setMarkerSize(int value) {
		setIntProperty(15260, value, value != 0);
	}

	public final void setMarkerStyle(int value) {
		setIntProperty(15270, value, value != 0);
	}

	public final void setTickMark(int value) {
		setIntProperty(15230, value, value != 2);
	}

	public final void setOpacity(int value) {
		if (value > 31680) {
			value = 31680; // clamps to the largest allowed value
		}
		setIntProperty(15480, value, value != 0);
	}

	public final void setSmoothness(int value) {
		setIntProperty(15490, value, value != 0);
	}

	@Override
	public final ModelObject copy() {
		ChartPropertyNode node = (ChartPropertyNode) super.copy();
		TypedList source = entries;
		TypedList list = new TypedList(14, null);
		// Each entry's duplicate() goes into a new list that replaces the list super.copy() left
		// on the node.
		for (int i = 0; i < source.items.size(); i++) {
			list.add(source.get(i).duplicate(), 1);
		}
		node.entries = list;
		return node;
	}

	@Override
	public final boolean isChartProperty(Node node) {
		// Node kind 35 is checked first, so the ParagraphNode cast runs only after that test
		// passes.
		return node.getNodeKind() == 35 && ((ParagraphNode) node).properties.getTypeCode() == 20;
	}

	public TypedList entries = new TypedList(14, null);
}
