package app.document.io;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A parsed field code: the field name, then plain arguments and switches (\x), each switch
 * classified 2 followed by its argument. Quoted text is one token without its quotes; inside
 * quotes a backslash escapes the next character.
 */
public final class FieldCode {
	private final ArrayList<String> arguments = new ArrayList<String>();
	private final LinkedHashMap<String, String> switches = new LinkedHashMap<String, String>();

	public FieldCode(String code, SwitchClassifier classifier) {
		ArrayList<String> tokens = new ArrayList<String>();
		ArrayList<Boolean> quoted = new ArrayList<Boolean>();
		int i = 0;
		while (i < code.length()) {
			char c = code.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
				continue;
			}
			StringBuilder token = new StringBuilder();
			if (c == '"') {
				for (i++; i < code.length() && code.charAt(i) != '"'; i++) {
					if (code.charAt(i) == '\\' && i + 1 < code.length())
						i++;
					token.append(code.charAt(i));
				}
				i++;
			} else {
				for (; i < code.length() && !Character.isWhitespace(code.charAt(i)); i++)
					token.append(code.charAt(i));
			}
			tokens.add(token.toString());
			quoted.add(c == '"');
		}
		// The first token is the field name.
		for (int t = 1; t < tokens.size(); t++) {
			String token = tokens.get(t);
			if (quoted.get(t) || !token.startsWith("\\")) {
				arguments.add(token);
				continue;
			}
			String argument = null;
			if (classifier != null && classifier.classifySwitch(token) == 2 && t + 1 < tokens.size()
					&& (quoted.get(t + 1) || !tokens.get(t + 1).startsWith("\\")))
				argument = tokens.get(++t);
			if (!switches.containsKey(token))
				switches.put(token, argument);
		}
	}

	/**
	 * The argument of the first switch of that name, or null.
	 */
	public String getSwitchArgument(String switchName, boolean ignoreCase) {
		for (Map.Entry<String, String> entry : switches.entrySet())
			if (ignoreCase ? entry.getKey().equalsIgnoreCase(switchName) : entry.getKey().equals(switchName))
				return entry.getValue();
		return null;
	}

	/**
	 * The index-th plain argument after the field name, or null.
	 */
	public String getArgument(int index) {
		return index < arguments.size() ? arguments.get(index) : null;
	}

	/**
	 * Non-null when the switch is present: its argument, or "" when it has none.
	 */
	public String getSwitch(String switchName) {
		if (!switches.containsKey(switchName))
			return null;
		String argument = switches.get(switchName);
		return argument == null ? "" : argument;
	}
}
