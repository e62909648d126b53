/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. A pie chart view that keeps its data and settings; it is not drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * Pie (ring) chart with an optional centre text.
 */
public class PieChart extends Chart<PieData> {

	private boolean holeColorTransparent;
	private float holeRadius;
	private boolean drawCenterText;
	private boolean drawHoleEnabled;
	private float rotationAngle;
	private boolean rotationEnabled;
	private boolean usePercentValues;
	private float centerTextSize;
	private int centerTextColor;
	private String centerText;

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHoleColorTransparent(boolean transparent) {
		this.holeColorTransparent = transparent;
	}

	public void setHoleRadius(float percent) {
		this.holeRadius = percent;
	}

	public void setDrawCenterText(boolean enabled) {
		this.drawCenterText = enabled;
	}

	public void setDrawHoleEnabled(boolean enabled) {
		this.drawHoleEnabled = enabled;
	}

	public void setRotationAngle(float angle) {
		// Kept as given; the library normalises the angle into 0..360.
		this.rotationAngle = angle;
	}

	public void setRotationEnabled(boolean enabled) {
		this.rotationEnabled = enabled;
	}

	public void setUsePercentValues(boolean enabled) {
		this.usePercentValues = enabled;
	}

	public void setCenterTextSize(float size) {
		this.centerTextSize = size;
	}

	public void setCenterTextColor(int color) {
		this.centerTextColor = color;
	}

	public void setCenterText(String text) {
		this.centerText = text;
	}

	public String getCenterText() {
		return centerText;
	}
}
