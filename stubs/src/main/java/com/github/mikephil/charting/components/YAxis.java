/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. A y axis: keeps its bounds, value formatter and settings.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

/**
 * Vertical axis of a chart.
 */
public class YAxis extends AxisBase {

	private float axisMaxValue;
	private float axisMinValue;
	private ValueFormatter valueFormatter;
	private boolean startAtZero = true;
	private boolean drawLimitLinesBehindData;

	public void setAxisMaxValue(float max) {
		this.axisMaxValue = max;
	}

	/**
	 * Gives the last value set, or 0; the library gives the axis top worked out from the data.
	 */
	public float getAxisMaxValue() {
		return axisMaxValue;
	}

	public void setAxisMinValue(float min) {
		this.axisMinValue = min;
	}

	public float getAxisMinValue() {
		return axisMinValue;
	}

	public void setValueFormatter(ValueFormatter formatter) {
		this.valueFormatter = formatter;
	}

	public ValueFormatter getValueFormatter() {
		return valueFormatter;
	}

	public void setStartAtZero(boolean startAtZero) {
		this.startAtZero = startAtZero;
	}

	public void setDrawLimitLinesBehindData(boolean enabled) {
		this.drawLimitLinesBehindData = enabled;
	}
}
