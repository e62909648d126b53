/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. Base of the chart views: keeps the data, description, touch switch and legend it is
 * given. Charts are not drawn: each chart view draws one plain solid placeholder rectangle instead.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * A chart view holding its data and settings.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

	private final Legend legend = new Legend();
	private final Paint placeholder = new Paint();
	private T data;
	private String description;
	private boolean touchEnabled = true;

	public Chart(Context context) {
		super(context);
	}

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		placeholder.setColor(0xFF78909C); // blue-grey
		canvas.drawRect(getWidth() / 10f, getHeight() / 10f, getWidth() * 0.9f, getHeight() * 0.9f,
				placeholder);
	}

	public void setData(T data) {
		this.data = data;
	}

	/** The data last set, null before any. */
	public T getData() {
		return data;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTouchEnabled(boolean enabled) {
		this.touchEnabled = enabled;
	}

	public Legend getLegend() {
		return legend;
	}
}
