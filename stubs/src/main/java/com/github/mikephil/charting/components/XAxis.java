/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. The x axis: keeps its label spacing and position.
 */
package com.github.mikephil.charting.components;

/**
 * Horizontal axis of a chart.
 */
public class XAxis extends AxisBase {

	public enum XAxisPosition {
		BOTTOM
	}

	private int spaceBetweenLabels;
	private XAxisPosition position;

	public void setSpaceBetweenLabels(int characters) {
		this.spaceBetweenLabels = characters;
	}

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}
}
