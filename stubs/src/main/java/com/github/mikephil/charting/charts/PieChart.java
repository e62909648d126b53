/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. A pie chart view that keeps its data and settings and draws them plainly: the
 * slices as a ring (hole of the given radius, from the rotation angle, in the data set's colours)
 * and the centre text; no legend, labels, values or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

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

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		PieData data = getData();
		if (data == null || data.getDataSets().isEmpty()) {
			return;
		}
		PieDataSet set = data.getDataSets().get(0);
		List<Entry> entries = set.getYVals();
		List<Integer> colors = set.getColors();
		float total = 0;
		for (Entry e : entries) {
			total += e.getVal();
		}
		float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// with a hole the slices are a ring of stroked arcs, so the hole shows what is behind
		float hole = drawHoleEnabled ? radius * holeRadius / 100f : 0;
		float mid = (radius + hole) / 2f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(radius - hole);
		if (total > 0) {
			RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
			float start = rotationAngle;
			for (int i = 0; i < entries.size(); i++) {
				float sweep = entries.get(i).getVal() / total * 360f;
				paint.setColor(colors.isEmpty() ? 0xFF888888 : colors.get(i % colors.size()));
				canvas.drawArc(oval, start, sweep, false, paint);
				start += sweep;
			}
		}
		paint.setStyle(Paint.Style.FILL);
		if (drawCenterText && centerText != null) {
			paint.setColor(centerTextColor);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, centerTextSize,
					getResources().getDisplayMetrics()));
			String[] lines = centerText.split("\n");
			float lineHeight = paint.getFontSpacing();
			float y = cy - lineHeight * (lines.length - 1) / 2f - (paint.ascent() + paint.descent()) / 2f;
			for (String line : lines) {
				canvas.drawText(line, cx, y, paint);
				y += lineHeight;
			}
		}
	}
}
