package app.document.io;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Per-chart statistics: the categories (distinct point labels) of a series, and the caches the
 * calculator keeps between calls.
 */
public final class ChartStatistics {

	/**
	 * Box plot statistics computed for one pair of series (at the versions they had) and one
	 * quartile method.
	 */
	public static final class BoxPlotCache {
		public BoxPlotCache(BoxPlotStats[] stats, DataSeries categories, DataSeries values, int quartileMethod) {
			this.stats = stats;
			this.categories = categories;
			this.categoriesVersion = categories.version;
			this.values = values;
			this.valuesVersion = values.version;
			this.quartileMethod = quartileMethod;
		}

		public final BoxPlotStats[] stats;
		public final DataSeries categories;
		public final int categoriesVersion;
		public final DataSeries values;
		public final int valuesVersion;
		public final int quartileMethod;
	}

	/**
	 * One category of a series: kind 1 for the blank label (null or empty), 0 otherwise.
	 */
	public static final class CategoryInfo {
		public CategoryInfo(int kind) {
			this.kind = kind;
		}

		public final int kind;
	}

	public static final class Range {
		public Range(double min, double max) {
			this.min = min;
			this.max = max;
		}

		public final double min;
		public final double max;
	}

	/**
	 * A cached range, valid while it matches the series asked about.
	 */
	public abstract static class RangeCacheEntry {
		protected RangeCacheEntry(Range range) {
			this.range = range;
		}

		public abstract boolean matches(DataSeries series);

		public final Range range;
	}

	/**
	 * The range of one series, valid while that series is unchanged.
	 */
	public static final class SeriesRange extends RangeCacheEntry {
		public SeriesRange(Range range, DataSeries series) {
			super(range);
			this.series = series;
			this.version = series.version;
		}

		@Override
		public boolean matches(DataSeries other) {
			return other == series && other.version == version;
		}

		private final DataSeries series;
		private final int version;
	}

	/**
	 * Returns one info per distinct label of the series' points, in order of first appearance.
	 */
	public ArrayList<CategoryInfo> getCategoryInfos(DataSeries series) {
		LinkedHashMap<String, CategoryInfo> infos = new LinkedHashMap<>();
		for (DataPoint point : series) {
			String label = point instanceof MultiValuePoint ? ((MultiValuePoint) point).getLabel() : null;
			if (label == null)
				label = "";
			if (!infos.containsKey(label))
				infos.put(label, new CategoryInfo(label.isEmpty() ? 1 : 0));
		}
		return new ArrayList<>(infos.values());
	}

	/**
	 * Returns the number of label groups of the series; the blank label counts only when
	 * includeBlank is set.
	 */
	public int countGroups(DataSeries series, boolean includeBlank) {
		int groups = 0;
		for (CategoryInfo info : getCategoryInfos(series)) {
			if (includeBlank || info.kind != 1)
				groups++;
		}
		return groups;
	}

	public BoxPlotCache boxPlotCache;

	public RangeCacheEntry rangeCache;
}
