/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. The data of a pie chart: the slice labels and its one data set.
 */
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

/**
 * Data of a pie chart.
 */
public class PieData extends ChartData<PieDataSet> {

	public PieData(List<String> xVals, PieDataSet dataSet) {
		super(xVals, Collections.singletonList(dataSet));
	}
}
