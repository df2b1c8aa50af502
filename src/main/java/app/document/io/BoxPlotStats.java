/*
 * Holds the box-and-whisker figures of one labelled group in final fields, with the outlier counts
 * on each side and the sorted values they came from.
 */
package app.document.io;

/**
 * The box-and-whisker statistics of one group. values are sorted; minimum and maximum are the
 * first and last of them.
 */
public final class BoxPlotStats {
	public BoxPlotStats(String label, double lowerWhisker, double lowerQuartile, double median, double upperQuartile,
		double upperWhisker, double mean, int lowOutlierCount, int highOutlierCount, double[] values) {
		this.label = label;
		this.lowerWhisker = lowerWhisker;
		this.lowerQuartile = lowerQuartile;
		this.median = median;
		this.upperQuartile = upperQuartile;
		this.upperWhisker = upperWhisker;
		this.mean = mean;
		this.lowOutlierCount = lowOutlierCount;
		this.highOutlierCount = highOutlierCount;
		this.values = values;
		// values must hold at least one element, since an empty array throws
		// ArrayIndexOutOfBoundsException here. The array is kept as passed, not copied.
		minimum = values[0];
		maximum = values[values.length - 1];
	}

	public final String label;
	public final double lowerWhisker;
	public final double lowerQuartile;
	public final double median;
	public final double upperQuartile;
	public final double upperWhisker;
	public final double mean;
	public final int lowOutlierCount;
	public final int highOutlierCount;
	public final double[] values;
	public final double minimum;
	public final double maximum;
}
