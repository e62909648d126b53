/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. The chart legend: keeps its position, form, text style and custom entries.
 */
package com.github.mikephil.charting.components;

/**
 * Legend of a chart.
 */
public class Legend extends ComponentBase {

	public enum LegendPosition {
		BELOW_CHART_CENTER
	}

	public enum LegendForm {
		CIRCLE
	}

	private LegendPosition position;
	private LegendForm form;
	private float formSize;
	private float textSize;
	private int textColor;
	private float xEntrySpace;
	private float yEntrySpace;
	private int[] colors;
	private String[] labels;

	public void setPosition(LegendPosition position) {
		this.position = position;
	}

	public void setForm(LegendForm form) {
		this.form = form;
	}

	public void setFormSize(float size) {
		this.formSize = size;
	}

	public void setTextSize(float size) {
		this.textSize = size;
	}

	public void setTextColor(int color) {
		this.textColor = color;
	}

	/** Entries of the legend in place of the data set labels: colors[i] goes with labels[i]. */
	public void setCustom(int[] colors, String[] labels) {
		// No size check here; the library throws unless both arrays have equal length.
		this.colors = colors;
		this.labels = labels;
	}

	public int[] getColors() {
		return colors;
	}

	public String[] getLabels() {
		return labels;
	}

	public void setXEntrySpace(float space) {
		this.xEntrySpace = space;
	}

	public void setYEntrySpace(float space) {
		this.yEntrySpace = space;
	}
}
