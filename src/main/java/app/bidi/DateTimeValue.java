package app.bidi;

import java.util.Calendar;

/**
 * A local date and time together with its time zone, and so its offset from UTC.
 */
public final class DateTimeValue {
	public final Calendar calendar;

	public DateTimeValue(Calendar calendar) {
		this.calendar = calendar;
	}

	public static DateTimeValue now() {
		return new DateTimeValue(Calendar.getInstance());
	}
}
