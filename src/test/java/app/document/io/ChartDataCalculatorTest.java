/*
 * Builds ChartDataSources from paired category and value series and checks ChartDataCalculator's
 * two outputs: the marker list of computeBoxPlotData, compared as a string, and countPoints.
 * Box-plot statistics are read back from source.statistics.boxPlotCache, which the calculator
 * fills and must refresh when the options or the series change. Options are set by number on the
 * source's ChartOptions, and the expected values show what each one does.
 */
package app.document.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ChartDataCalculatorTest {

	/** One category-column point per label character ('_' for no label), keyed like its number. */
	private static ChartDataSource source(int layout, String labels, double... numbers) {
		DataSeries categories = new DataSeries(0);
		DataSeries values = new DataSeries(0);
		for (int k = 0; k < numbers.length; k++) {
			char label = labels.charAt(k);
			// A '_' label gives a null category, which the grouping later reports as the empty
			// label.
			categories.add(new MultiValuePoint(k, label == '_' ? null : String.valueOf(label), 0));
			values.add(new MultiValuePoint(k, null, numbers[k]));
		}
		return new ChartDataSource(16, layout, categories, values, new ChartOptions());
	}

	private static String markers(ChartDataSource source) {
		return new ChartDataCalculator(source).computeBoxPlotData().toString();
	}

	@Test
	public void boxPlotOfOneGroup() {
		ChartDataSource source = source(0, "AAAAAAAA", 8, 7, 6, 5, 4, 3, 2, 1);
		ChartOptions options = source.getSettings();
		options.setOption(10, 1);
		assertEquals("[8, 9, 10]", markers(source));
		BoxPlotStats stats = source.statistics.boxPlotCache.stats[0];
		// With the values 1 to 8 (n = 8), the expected quartiles sit at sorted positions (n+1)/4 =
		// 2.25 and 3(n+1)/4 = 6.75.
		assertEquals(2.25, stats.lowerQuartile, 1e-9);
		assertEquals(4.5, stats.median, 1e-9);
		assertEquals(6.75, stats.upperQuartile, 1e-9);
		assertEquals(12, new ChartDataCalculator(source).countPoints());

		options.setOption(5, true);
		assertEquals("[1, 2, 3, 4, 5, 6, 8, 9, 10]", markers(source));

		// a changed quartile method or series is recomputed, not served from the cache
		options.setOption(5, false);
		options.setOption(4, true);
		options.setOption(10, 0);
		// Once option 4 is set, the quartiles move to positions 1 + (n-1)/4 = 2.75 and 1 +
		// 3(n-1)/4 = 6.25, so the earlier 2.25 must not come back from the cache.
		assertEquals("[8, 9, 10, 11]", markers(source));
		assertEquals(2.75, source.statistics.boxPlotCache.stats[0].lowerQuartile, 1e-9);
		assertEquals(6.25, source.statistics.boxPlotCache.stats[0].upperQuartile, 1e-9);
		source.getValueColumn().getSeries().add(new MultiValuePoint(0, null, 9));
		// The ninth point moves every expected marker up by one.
		assertEquals("[9, 10, 11, 12]", markers(source));
	}

	@Test
	public void boxPlotOutlier() {
		ChartDataSource source = source(0, "AAAAAAAA", 1, 2, 3, 4, 5, 6, 7, 100);
		source.getSettings().setOption(10, 1);
		source.getSettings().setOption(6, true);
		assertEquals("[6, 7, 8, 9, 10]", markers(source));
		BoxPlotStats stats = source.statistics.boxPlotCache.stats[0];
		assertEquals(7, stats.upperWhisker, 1e-9);
		// The mean includes the outlier: (1+2+...+7+100)/8 = 128/8 = 16, while the upper whisker
		// stops at 7 and 100 is counted as a high outlier.
		assertEquals(16, stats.mean, 1e-9);
		assertEquals(1, stats.highOutlierCount);
	}

	@Test
	public void boxPlotGroupsByLabel() {
		ChartDataSource source = source(0, "BABAB", 10, 1, 20, 2, 30);
		source.getSettings().setOption(10, 1);
		// Groups follow first appearance, so B (10, 20, 30; median 20) comes before A (1, 2;
		// median 1.5).
		assertEquals("[3, 4, 5, 9, 10, 11]", markers(source));
		BoxPlotStats[] stats = source.statistics.boxPlotCache.stats;
		assertEquals("B", stats[0].label);
		assertEquals(20, stats[0].median, 1e-9);
		assertEquals("A", stats[1].label);
		assertEquals(1.5, stats[1].median, 1e-9);
		assertEquals(13, new ChartDataCalculator(source).countPoints());

		// three values (inclusive) and a single unlabelled value
		source = source(0, "AAA_", 3, 1, 2, 5);
		assertEquals("[3, 4, 5, 8, 9, 10]", markers(source));
		stats = source.statistics.boxPlotCache.stats;
		// For n = 3, the values 1.5 and 2.5 match positions 1 + (n-1)/4 and 1 + 3(n-1)/4, although
		// option 4 is not set here.
		assertEquals(1.5, stats[0].lowerQuartile, 1e-9);
		assertEquals(2.5, stats[0].upperQuartile, 1e-9);
		assertEquals("", stats[1].label);
		assertEquals(5, stats[1].upperWhisker, 1e-9);
	}

	@Test
	public void histogramBinCounts() {
		ChartDataSource source = source(1, "AAB", 0, 4, 10);
		ChartDataCalculator calculator = new ChartDataCalculator(source);
		AxisSettings bins = (AxisSettings) source.getSettings().getOption(8);
		// Layout 1 gives histogram counts; after each AxisSettings change, the expected count
		// shows that settings 3 and 4 leave it at 4, while setting 1 and option 7 change it.
		assertEquals(11, calculator.countPoints());
		bins.setSetting(0, 3.0);
		assertEquals(4, calculator.countPoints());
		bins.setSetting(3, new OptionalValue(2));
		assertEquals(4, calculator.countPoints());
		bins.setSetting(4, new OptionalValue(8));
		assertEquals(4, calculator.countPoints());
		bins.setSetting(1, 5);
		assertEquals(5, calculator.countPoints());
		source.getSettings().setOption(7, true);
		assertEquals(2, calculator.countPoints());

		DataSeries multi = new DataSeries(4);
		multi.add(new MultiValuePoint(0, null, 0, 1.0, null, 13.0));
		ChartDataSource spread = new ChartDataSource(16, 1, multi, multi, new ChartOptions());
		((AxisSettings) spread.getSettings().getOption(8)).setSetting(0, -3.0);
		// A width-4 series with one point that holds two nulls among its values still counts 4
		// when setting 0 is -3.0.
		assertEquals(4, new ChartDataCalculator(spread).countPoints());
	}

	@Test
	public void otherKindsAndLayouts() {
		// A null source gives null box-plot data instead of throwing.
		assertNull(new ChartDataCalculator(null).computeBoxPlotData());
		ChartDataSource source = source(6, "A_BA", 1, 2, 3, 4);
		assertEquals("[0, 2]", markers(source));
		assertEquals(3, new ChartDataCalculator(source).countPoints());
		DataSeries series = source.getCategoryColumn().getSeries();
		// A first constructor argument of 15, like layout 2 below, gives no box-plot data; layout
		// 3 counts no points.
		assertNull(new ChartDataCalculator(new ChartDataSource(15, 0, series, series, new ChartOptions())).computeBoxPlotData());
		ChartDataSource plain = new ChartDataSource(16, 2, series, series, new ChartOptions());
		assertNull(new ChartDataCalculator(plain).computeBoxPlotData());
		assertEquals(4, new ChartDataCalculator(plain).countPoints());
		assertEquals(0, new ChartDataCalculator(new ChartDataSource(16, 3, series, series, new ChartOptions())).countPoints());
	}
}
