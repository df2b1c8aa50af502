package app.document.io;

import java.util.HashMap;

/**
 * Base of the chart property nodes: a bag of properties by key. A setter's third argument
 * tells whether the value differs from the default; a default value is not stored, so the key
 * is removed.
 */
public abstract class ChartPropertyBase extends ModelObject {

	public abstract int getNodeType();

	public abstract boolean isChartProperty(Node node);

	public final void setBoolProperty(int key, boolean value, boolean isSet) {
		setProperty(key, value, isSet);
	}

	public final void setIntProperty(int key, int value, boolean isSet) {
		setProperty(key, value, isSet);
	}

	private void setProperty(int key, Object value, boolean isSet) {
		if (isSet)
			properties.put(key, value);
		else
			properties.remove(key);
	}

	/**
	 * Gives the copy its own property bag.
	 */
	@Override
	public ModelObject copy() {
		ChartPropertyBase copy = (ChartPropertyBase) super.copy();
		copy.properties = new HashMap<>(properties);
		return copy;
	}

	public HashMap<Integer, Object> properties = new HashMap<>();
}
