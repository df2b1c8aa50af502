package app.document.io;

/**
 * The data of one chart: its kind, its layout type, the category column (whose points carry the
 * labels) and the value column (whose points carry the numbers), and its options.
 */
public final class ChartDataSource {

	public static final class ChartInfo {
		public ChartInfo(int chartKind) {
			this.chartKind = chartKind;
		}

		public int getChartKind() {
			return chartKind;
		}

		private final int chartKind;
	}

	public static final class Column {
		public Column(DataSeries series) {
			this.series = series;
		}

		public DataSeries getSeries() {
			return series;
		}

		private final DataSeries series;
	}

	public ChartDataSource(int chartKind, int layoutType, DataSeries categories, DataSeries values, ChartOptions settings) {
		chartInfo = new ChartInfo(chartKind);
		this.layoutType = layoutType;
		categoryColumn = new Column(categories);
		valueColumn = new Column(values);
		this.settings = settings;
	}

	public Column getCategoryColumn() {
		return categoryColumn;
	}

	public Column getValueColumn() {
		return valueColumn;
	}

	public ChartOptions getSettings() {
		return settings;
	}

	/**
	 * Returns the number of points of the category column.
	 */
	public int getPointCount() {
		return categoryColumn.getSeries().lastIndex + 1;
	}

	public final ChartInfo chartInfo;

	public final int layoutType;

	public final ChartStatistics statistics = new ChartStatistics();

	private final Column categoryColumn;

	private final Column valueColumn;

	private final ChartOptions settings;
}
