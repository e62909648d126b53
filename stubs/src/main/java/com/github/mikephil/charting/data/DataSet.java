/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. Base of the data sets: keeps the entries, label, colours and the value switch.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries drawn together, with their label and colours.
 */
public abstract class DataSet {

	private final List<Entry> yVals;
	private final String label;
	/**
	 * Starts empty here; the library starts every data set with one default colour.
	 */
	private List<Integer> colors = new ArrayList<Integer>();
	private boolean drawValues = true;

	public DataSet(List<Entry> yVals, String label) {
		this.yVals = yVals;
		this.label = label;
	}

	public List<Entry> getYVals() {
		return yVals;
	}

	public String getLabel() {
		return label;
	}

	public void setColors(List<Integer> colors) {
		this.colors = colors;
	}

	/** One colour for the whole set. */
	public void setColor(int color) {
		colors = new ArrayList<Integer>();
		colors.add(color);
	}

	public List<Integer> getColors() {
		return colors;
	}

	public void setDrawValues(boolean enabled) {
		this.drawValues = enabled;
	}
}
