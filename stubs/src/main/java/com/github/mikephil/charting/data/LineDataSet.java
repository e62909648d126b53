/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. One line of a line chart and its style.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A line through its entries, with circles on the values.
 */
public class LineDataSet extends DataSet {

	private int circleColor;
	private float lineWidth;
	private float circleSize;
	private boolean drawCircleHole = true;
	private float valueTextSize;
	private int fillAlpha;

	public LineDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	public void setCircleColor(int color) {
		this.circleColor = color;
	}

	public void setLineWidth(float width) {
		// Kept as given; the library clamps it to 0.2..10.
		this.lineWidth = width;
	}

	public void setCircleSize(float size) {
		this.circleSize = size;
	}

	public void setDrawCircleHole(boolean enabled) {
		this.drawCircleHole = enabled;
	}

	public void setValueTextSize(float size) {
		this.valueTextSize = size;
	}

	public void setFillAlpha(int alpha) {
		this.fillAlpha = alpha;
	}
}
