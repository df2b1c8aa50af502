/*
 * Computes, for a chart data source, how many points its layout needs and which point indices get
 * markers. For layout 0, each value-column number is grouped under the category label that shares
 * its key. Each group's quartiles, whiskers and outliers are then worked out and cached on
 * source.statistics until a series, its version or the quartile option changes. Marker indices
 * walk the groups in order: each group takes its sorted values plus four more slots. countPoints
 * reserves the same four extra points per group counted by statistics.countGroups.
 */
package app.document.io;

import app.bidi.Check;
import app.bidi.CollectionUtils;
import app.bidi.Convert;
import app.bidi.DoubleCompare;
import app.bidi.DoubleList;
import app.bidi.IntSet;
import app.bidi.MapUtils;
import app.bidi.OrderedMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Computes point counts and box plot marker indices for a chart data source.
 */
public final class ChartDataCalculator {

	/**
	 * Holds a width; the two-argument constructor takes a second int and does not store it.
	 */
	public static final class Size {
		public Size(int width) {
			this.width = width;
		}

		public Size(int width, int ignored) {
			this.width = width;
		}

		public int width;
	}

	/**
	 * Collects the indices of the box plot markers of the source.
	 */
	public final IntSet computeBoxPlotData() {
		// A null source or a chart kind other than 16 gives null rather than an empty set.
		if (source == null)
			return null;

		if (source.chartInfo.getChartKind() != 16)
			return null;

		// Only layouts 0 and 6 build a set; any other layout falls through to null.
		int layoutType = source.layoutType;
		if (layoutType == 0) {
			IntSet markers = new IntSet();
			ChartStatistics statistics = source.statistics;
			DataSeries categorySeries = source.getCategoryColumn().getSeries();
			DataSeries valueSeries = source.getValueColumn().getSeries();
			// Option 10 is the quartile method; 0 turns on the inclusive variant below, and any
			// other value the exclusive one.
			int quartileMethod = (Integer) source.getSettings().getOption(10);
			ArrayList<BoxPlotStats> stats = new ArrayList<>();
			ChartStatistics.BoxPlotCache cache = statistics.boxPlotCache;
			// the cached statistics are reused while both series and the quartile setting are unchanged
			if (cache == null || !(cache.categories == categorySeries && cache.categoriesVersion == categorySeries.version
				&& cache.values == valueSeries && cache.valuesVersion == valueSeries.version
				&& cache.quartileMethod == quartileMethod)) {
				// Labels come from the category column's points. The numbers grouped under each label
				// come from the value column's points with the same key, and a key without a
				// label falls into the "" group.
				HashMap labels = new HashMap<>();
				for (DataPoint point : categorySeries) {
					MultiValuePoint entry = (MultiValuePoint) point;
					Convert.putEntry(labels, entry.key, entry.getLabel());
				}
				OrderedMap groupsByLabel = new OrderedMap<>(0);
				for (DataPoint point : valueSeries) {
					MultiValuePoint entry = (MultiValuePoint) point;
					String label = (String) MapUtils.getOrNull(labels, entry.key);
					if (label == null)
						label = "";
					// Each label gets one DoubleList, created on first use; values are appended in
					// value-series order and sorted later.
					DoubleList groupValues = (DoubleList) groupsByLabel.lookup(label);
					if (groupValues == null) {
						groupValues = new DoubleList();
						groupsByLabel.put(label, groupValues, true);
					}
					groupValues.add(entry.getValue());
				}
				// The version is captured so that any change to groupsByLabel during the walk
				// throws.
				int version = groupsByLabel.version;
				int slot = -1;
				while (true) {
					if (version != groupsByLabel.version)
						throw new IllegalStateException("The dictionary has been changed, the enumeration can not proceed.");
					// move to the next occupied slot
					boolean found;
					// Advances to the next slot with a non-negative hash code; passing count ends
					// the walk, so groups come out in slot order.
					while (true) {
						slot++;
						if (slot >= groupsByLabel.count) {
							found = false;
							slot = -1;
							break;
						}
						if (groupsByLabel.hashCodes[slot] >= 0) {
							found = true;
							break;
						}
					}
					if (!found)
						break;
					if (slot == -1)
						throw new IllegalStateException("An enumeration should be started before accessing current key or value.");
					String label = (String) groupsByLabel.keys.get(slot);
					if (slot == -1)
						throw new IllegalStateException("An enumeration should be started before accessing current key or value.");
					DoubleList groupValues = (DoubleList) groupsByLabel.values.get(slot);
					int size = groupValues.size;
					BoxPlotStats stat;
					// A group is only created when a value is added, so it is never empty; one
					// value makes every statistic equal to it.
					if (size != 1) {
						int inclusive = quartileMethod == 0 ? 1 : 0;
						Check.nonNegative(0, "index");
						Check.nonNegative(size, "count");
						if (size > groupValues.size)
							throw new IllegalArgumentException("The given index or/and count specify an invalid offset length.");
						// Sorts in place; every index read below is into the sorted order.
						Arrays.sort(groupValues.items, 0, size);
						int count = groupValues.size;
						// For 4 values {1,2,3,4}, half is 2 and the median is (2+3)/2 = 2.5; for 5
						// values it is the value at index 2.
						int half = count / 2;
						double median = groupValues.get(half);
						if (count % 2 == 0)
							median = (groupValues.get(half - 1) + median) / 2.0;
						double sum = 0.0;
						for (int k = 0; k < groupValues.size; k++)
							sum = groupValues.get(k) + sum;
						int n = groupValues.size;
						double mean = sum / n;
						// With two or three values the quartiles are the extremes, or each extreme
						// averaged with the median when inclusive: {1,2,3} gives 1.5 and 2.5.
						if (n <= 3) {
							int last = n - 1;
							double lower = groupValues.get(0);
							if (inclusive != 0)
								lower = (lower + median) / 2.0;
							double upper = groupValues.get(last);
							if (inclusive != 0)
								upper = (upper + median) / 2.0;
							stat = new BoxPlotStats(label, groupValues.get(0), lower, median, upper, groupValues.get(last), mean, 0, 0,
								groupValues.copyValues());
						} else {
							// low and high are mirror positions, and remainder picks how each
							// quartile blends a position with its outer neighbour. Exclusive
							// {1,2,3,4,5}: low 1, high 3, remainder 1, so q1 = 1.5 and q3 = 4.5;
							// inclusive: remainder 3, so q1 = 2 and q3 = 4.
							int low = (half + inclusive) / 2;
							int high = n - 1 - low;
							int remainder = (n + (inclusive != 0 ? 2 : 0)) % 4;
							double q1;
							double q3;
							// Exclusive {1,2,3,4}: q1 = (1*3 + 2)/4 = 1.25 and q3 = (4*3 + 3)/4 =
							// 3.75.
							if (remainder == 0) {
								double v = groupValues.get(low);
								low--;
								q1 = (groupValues.get(low) * 3.0 + v) / 4.0;
								double w = groupValues.get(high);
								high++;
								q3 = (groupValues.get(high) * 3.0 + w) / 4.0;
							} else if (remainder == 1) {
								double v = groupValues.get(low);
								low--;
								q1 = (groupValues.get(low) + v) / 2.0;
								double w = groupValues.get(high);
								high++;
								q3 = (groupValues.get(high) + w) / 2.0;
							} else if (remainder == 2) {
								double v = groupValues.get(low) * 3.0;
								low--;
								q1 = (groupValues.get(low) + v) / 4.0;
								double w = groupValues.get(high) * 3.0;
								high++;
								q3 = (groupValues.get(high) + w) / 4.0;
							} else {
								q1 = groupValues.get(low);
								q3 = groupValues.get(high);
							}
							// Values more than 1.5 interquartile ranges outside q1 or q3 are
							// outliers, and the whiskers are the outermost values inside.
							// Exclusive {1,2,3,4,5,6,100}: q1 2, q3 6, fence 6, so 100 is above
							// 12, highCount is 1, the high whisker is 6 and lowCount is 0.
							double fence = (q3 - q1) * 1.5;
							double lowFence = q1 - fence;
							int lowCount;
							// lowCount ends as the number of sorted values below lowFence.
							for (lowCount = 0; groupValues.get(lowCount) < lowFence; lowCount++) {
							}
							double lowWhisker = groupValues.get(lowCount);
							double highFence = q3 + fence;
							int highIndex;
							for (highIndex = groupValues.size - 1; groupValues.get(highIndex) > highFence; highIndex--) {
							}
							double highWhisker = groupValues.get(highIndex);
							// Every value after highIndex is a high outlier.
							int highCount = groupValues.size - highIndex - 1;
							stat = new BoxPlotStats(label, lowWhisker, q1, median, q3, highWhisker, mean, lowCount, highCount,
								groupValues.copyValues());
						}
					} else {
						double value = groupValues.get(0);
						stat = new BoxPlotStats(label, value, value, value, value, value, value, 0, 0, groupValues.copyValues());
					}
					stats.add(stat);
				}
				// The fresh stats replace the cache together with the two series and the quartile
				// method they came from.
				statistics.boxPlotCache = new ChartStatistics.BoxPlotCache(stats.toArray(new BoxPlotStats[0]), categorySeries, valueSeries,
					quartileMethod);
			} else {
				// On a cache hit the stored stats are reused in their stored order.
				CollectionUtils.addAll(stats, cache.stats);
			}
			// offset is the first point index of the current group; each group spans values.length
			// + 4 indices.
			int offset = 0;
			for (BoxPlotStats stat : stats) {
				ChartOptions options = source.getSettings();
				// Option 6 marks low outliers, skipping a value equal to the one before it, so
				// duplicates share one marker.
				if ((Boolean) options.getOption(6)) {
					for (int i = 0; i < stat.lowOutlierCount; i++) {
						if (i == 0 || !DoubleCompare.areEqual(stat.values[i], stat.values[i - 1])) {
							markers.add(offset + i);
						}
					}
				}

				// When minimum is below lowerWhisker, the first non-outlier at index
				// lowOutlierCount is marked.
				if (DoubleCompare.isLess(stat.minimum, stat.lowerWhisker)) {
					markers.add(stat.lowOutlierCount + offset);
				}

				// Option 5 marks interior values that differ from their predecessor, stopping
				// before the last non-outlier.
				if ((Boolean) options.getOption(5)) {
					for (int i = stat.lowOutlierCount + 1; i < stat.values.length - stat.highOutlierCount - 1; i++) {
						if (!DoubleCompare.areEqual(stat.values[i], stat.values[i - 1])) {
							markers.add(offset + i);
						}
					}
				}

				int length = stat.values.length;
				// The last non-outlier, at length - highOutlierCount - 1, is marked when there are
				// several values and maximum exceeds upperWhisker.
				if (length > 1 && DoubleCompare.isGreater(stat.maximum, stat.upperWhisker)) {
					markers.add(offset + length - stat.highOutlierCount - 1);
				}

				// Option 6 marks distinct high outliers in the same way.
				if ((Boolean) options.getOption(6)) {
					int count = stat.values.length;
					for (int i = count - stat.highOutlierCount; i < count; i++) {
						if (!DoubleCompare.areEqual(stat.values[i], stat.values[i - 1]))
							markers.add(offset + i);
					}
				}

				// The three slots after the values are always marked, and a fourth with option 4.
				// A group of 7 values at offset 0 marks 7, 8, 9 and possibly 10, and the next
				// group starts at 11.
				int index = length + offset;
				markers.add(index);
				markers.add(index + 1);
				markers.add(index + 2);
				if ((Boolean) options.getOption(4)) {
					index += 3;
					markers.add(index);
				}
				offset += stat.values.length + 4;
			}
			return markers;
		} else if (layoutType == 6) {
			IntSet set = new IntSet();
			ArrayList<ChartStatistics.CategoryInfo> categories = source.statistics.getCategoryInfos(source.getCategoryColumn().getSeries());
			for (int i = 0; i < categories.size(); i++) {
				if (categories.get(i).kind != 1)
					set.add(i);
			}
			return set;
		}
		return null;
	}

	/**
	 * Returns the number of points for the layout type of the source.
	 */
	public final int countPoints() {
		int layoutType = source.layoutType;
		switch (layoutType) {
		// Layout 0 takes lastIndex + 1 of the category series plus four points for each group
		// countGroups reports.
		case 0: {
			int groupCount = source.statistics.countGroups(source.getCategoryColumn().getSeries(), true);
			return source.getCategoryColumn().getSeries().lastIndex + 1 + groupCount * 4;
		}
		case 1: {
			// With option 7, groups are counted. Otherwise the axis settings decide: a positive
			// setting 1 is the count, and a non-NaN setting 0 is a step width over the value
			// range. Neither gives 11.
			if ((Boolean) source.getSettings().getOption(7)) {
				return source.statistics.countGroups(source.getCategoryColumn().getSeries(), false);
			}
			AxisSettings config = (AxisSettings) source.getSettings().getOption(8);

			int count = 0;
			if ((Integer) config.getSetting(1) > 0) {
				count = (Integer) config.getSetting(1);
			} else if (!Double.isNaN((Double) config.getSetting(0))) {
				ChartStatistics statistics = source.statistics;
				DataSeries series = source.getValueColumn().getSeries();
				ChartStatistics.Range minMax;
				// A series without values leaves minMax null, so the count stays 0.
				if (!series.hasValues()) {
					minMax = null;
				} else {
					ChartStatistics.RangeCacheEntry cached = statistics.rangeCache;
					// rangeCache is reused when it matches the series; otherwise min and max are
					// scanned and stored for the next call.
					if (cached != null && cached.matches(series)) {
						minMax = statistics.rangeCache.range;
					} else {
						double min = Double.MAX_VALUE;
						double max = -Double.MAX_VALUE;
						for (DataPoint point : series) {
							// Kind 4 points carry several values, and each non-null one counts
							// toward min and max.
							if (series.valueKind == 4) {
								for (Object item : ((MultiValuePoint) point).values) {
									if (item != null) {
										double value = (Double) item;
										if (value < min)
											min = value;
										if (value > max)
											max = value;
									}
								}
								continue;
							}
							double value = point.getValue();
							if (value < min)
								min = value;
							if (value > max)
								max = value;
						}
						minMax = new ChartStatistics.Range(min, max);
						statistics.rangeCache = new ChartStatistics.SeriesRange(minMax, series);
					}
				}
				if (minMax != null) {
					// Range 0 to 10 with setting 0 of 2.5 adds ceil(10 / 2.5) = 4. A set setting 3
					// starts count at 1 and a set setting 4 adds 1 more.
					double units = Math.abs((Double) config.getSetting(0));
					double sMin = minMax.min;
					if (!((OptionalValue) config.getSetting(3)).isEmpty()) {
						sMin = ((OptionalValue) config.getSetting(3)).value;
						count = 1;
					}
					double sMax = minMax.max;
					if (!((OptionalValue) config.getSetting(4)).isEmpty()) {
						sMax = ((OptionalValue) config.getSetting(4)).value;
						count++;
					}
					// When sMax is below sMin the span counts as zero and adds nothing.
					count += (int) Math.ceil(((sMax < sMin ? sMin : sMax) - sMin) / units);
				}
			} else {
				count = 11;
			}
			return count;
		}
		case 3:
			return 0;
		// Layouts 5 and 6 count category infos; 3 gives 0, and 2, 4, 7 and any other value use
		// getPointCount.
		case 6:
			return source.statistics.getCategoryInfos(source.getCategoryColumn().getSeries()).size();
		case 5:
			return source.statistics.getCategoryInfos(source.getCategoryColumn().getSeries()).size();
		case 2:
		case 4:
		case 7:
		default:
			return source.getPointCount();
		}
	}

	public ChartDataCalculator(ChartDataSource source) {
		this.source = source;
	}

	/**
	 * countPoints reads it without a null check, so it needs a non-null source; computeBoxPlotData
	 * returns null for a null one.
	 */
	public ChartDataSource source;
}
