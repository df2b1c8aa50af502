package app.document.io;

/**
 * Tells how a field reads a switch: 0 unknown, 1 a switch without an argument, 2 a switch
 * followed by an argument.
 */
public interface SwitchClassifier {
	int classifySwitch(String switchName);
}
