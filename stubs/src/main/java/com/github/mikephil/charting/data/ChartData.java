/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. Base of the chart data: the x labels and the data sets.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * What a chart shows: x labels and data sets.
 */
public abstract class ChartData<T extends DataSet> {

	private final List<String> xVals;
	private final List<T> dataSets;

	/**
	 * The library rejects a set with more entries than x labels; no check here.
	 */
	public ChartData(List<String> xVals, List<T> dataSets) {
		this.xVals = xVals;
		this.dataSets = dataSets;
	}

	public List<String> getXVals() {
		return xVals;
	}

	public List<T> getDataSets() {
		return dataSets;
	}
}
