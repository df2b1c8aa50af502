/*
 * Formats the Calendar of a DateTimeValue by scanning a pattern from left to right. Quoted text is
 * copied verbatim, each run of one repeated letter picks a field and its width, and any other
 * character is copied as it stands. One shared instance holds the English names.
 */
package app.bidi;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formats dates with custom patterns in the style of .NET (d, M, y, H, m, s, z and quoted
 * literals), with English day and month names.
 */
public final class DateFormatter {
	private static final DateFormatter INSTANCE = new DateFormatter();
	private final DateFormatSymbols symbols = DateFormatSymbols.getInstance(Locale.ENGLISH);

	public static DateFormatter getInstance() {
		return INSTANCE;
	}

	/**
	 * For example "ddd, d MMM yyyy HH':'mm':'ss zzzz" gives "Tue, 5 Mar 2024 14:03:09 +02:00".
	 */
	public String format(String pattern, DateTimeValue value) {
		Calendar c = value.calendar;
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < pattern.length()) {
			char ch = pattern.charAt(i);
			if (ch == '\'') {
				// An unclosed quote runs to the end of the pattern, and an empty pair '' adds
				// nothing.
				int end = pattern.indexOf('\'', i + 1);
				if (end < 0)
					end = pattern.length();
				sb.append(pattern, i + 1, end);
				i = end + 1;
				continue;
			}
			// n counts the repeats of ch, so "yyyy" gives n 4 and the whole run is used at once.
			int n = 1;
			while (i + n < pattern.length() && pattern.charAt(i + n) == ch)
				n++;
			switch (ch) {
			case 'd':
				// Three d give the short weekday name and four or more the full one; one or two
				// give the padded day of the month.
				if (n >= 3)
					sb.append((n == 3 ? symbols.getShortWeekdays() : symbols.getWeekdays())[c.get(Calendar.DAY_OF_WEEK)]);
				else
					pad(sb, c.get(Calendar.DAY_OF_MONTH), n);
				break;
			// Calendar months count from 0, so the numeric forms add 1, while the names index the
			// arrays directly.
			case 'M':
				if (n >= 3)
					sb.append((n == 3 ? symbols.getShortMonths() : symbols.getMonths())[c.get(Calendar.MONTH)]);
				else
					pad(sb, c.get(Calendar.MONTH) + 1, n);
				break;
			case 'y':
				// One or two y give the year modulo 100: 2005 gives 5 with y and 05 with yy.
				pad(sb, n <= 2 ? c.get(Calendar.YEAR) % 100 : c.get(Calendar.YEAR), n);
				break;
			case 'H':
				pad(sb, c.get(Calendar.HOUR_OF_DAY), n);
				break;
			case 'm':
				pad(sb, c.get(Calendar.MINUTE), n);
				break;
			case 's':
				pad(sb, c.get(Calendar.SECOND), n);
				break;
			case 'z':
				// The offset includes daylight saving. The sign is taken before abs, so -30
				// minutes with zzz prints -00:30.
				int minutes = (c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 60000;
				sb.append(minutes < 0 ? '-' : '+');
				minutes = Math.abs(minutes);
				pad(sb, minutes / 60, Math.min(n, 2));
				if (n >= 3) {
					sb.append(':');
					pad(sb, minutes % 60, 2);
				}
				break;
			default:
				for (int k = 0; k < n; k++)
					sb.append(ch);
			}
			i += n;
		}
		return sb.toString();
	}

	private static void pad(StringBuilder sb, int number, int width) {
		String digits = Integer.toString(number);
		for (int k = digits.length(); k < width; k++)
			sb.append('0');
		sb.append(digits);
	}
}
