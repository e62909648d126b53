/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. The data of a line chart: the x labels and its lines.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Data of a line chart.
 */
public class LineData extends ChartData<LineDataSet> {

	public LineData(List<String> xVals, List<LineDataSet> dataSets) {
		super(xVals, dataSets);
	}
}
