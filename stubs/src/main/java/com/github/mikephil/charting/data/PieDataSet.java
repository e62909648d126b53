/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. The slices of a pie chart and their spacing.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Slices of a pie: entry i is slice i, drawn in colour i.
 */
public class PieDataSet extends DataSet {

	private float sliceSpace;

	public PieDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	public void setSliceSpace(float degrees) {
		this.sliceSpace = degrees;
	}
}
