package app.bidi;

public final class FormatSettingsCache {
	private FormatSettingsCache() {
	}

	/**
	 * The format settings of the current thread.
	 */
	public static ThreadLocal<FormatSettings> current = new ThreadLocal<FormatSettings>();
}
