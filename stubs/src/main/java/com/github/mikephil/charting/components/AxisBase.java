/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. Base of the axes: keeps grid and axis line style.
 */
package com.github.mikephil.charting.components;

/**
 * An axis of a chart.
 */
public abstract class AxisBase extends ComponentBase {

	private int gridColor;
	private int axisLineColor;
	private float axisLineWidth;

	public void setGridColor(int color) {
		this.gridColor = color;
	}

	public void setAxisLineColor(int color) {
		this.axisLineColor = color;
	}

	public void setAxisLineWidth(float width) {
		// Kept as given; the library converts dp to pixels.
		this.axisLineWidth = width;
	}
}
