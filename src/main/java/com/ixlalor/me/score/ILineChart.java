/*
 * Draws a list of integer scores as one green line on a caller's MPAndroidChart LineChart, with
 * the right axis and legend hidden. SetLineChart configures the chart and both visible axes, then
 * calls resetY to choose the lower Y bound from the scores. The result is a Y range of 60 to 100
 * or 0 to 100. It then calls setData, which builds the labels and points and hands them to the
 * chart. The order matters: resetY must run before the bounds are copied onto the left axis, and
 * setData must run before the static fields are cleared.
 */
package com.ixlalor.me.score;

import android.content.Context;
import android.view.MotionEvent;

import com.ixlalor.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One shared instance; the chart and context are static, set for the length of a SetLineChart
 * call.
 */
public class ILineChart implements OnChartGestureListener, OnChartValueSelectedListener{
	/**
	 * 折线图Y轴的最大值与最小值
	 */
	private int Y_MAXVALUE = 100;
	private int Y_MINVALUE = 0;
	private static ILineChart mChart = null;
	private static LineChart lineChart = null;
	private static Context context = null;
	/**
	 * 单例实例化对象
	 * @return
	 */
	public static ILineChart instance(){
		if (mChart == null){
			mChart = new ILineChart();
		}
		return mChart;
	}

	/**
	 * 折线图具体逻辑，除了接口之外
	 * @param mChart
	 * @param mDatas
	 */
	public void SetLineChart(Context mContext, LineChart mChart, List<Integer> mDatas) {
		lineChart = mChart;
		context = mContext;
		mChart.setDrawGridBackground(false);
		mChart.setDescription("");
		mChart.setNoDataTextDescription(" ");
		mChart.setHighlightEnabled(true);
		// enable touch gestures
		mChart.setTouchEnabled(true);
		mChart.setDragEnabled(true);
		mChart.setScaleEnabled(true);
		mChart.setPinchZoom(true);
		mChart.setHighlightIndicatorEnabled(false);
		XAxis xAxis = mChart.getXAxis();
		xAxis.setGridColor(mContext.getResources().getColor(R.color.linechart_color));
		xAxis.setAxisLineColor(mContext.getResources().getColor(R.color.black));
		xAxis.setAxisLineWidth(2f);
		// Label spacing grows with the chart's measured width: 720 pixels give 7, while a chart
		// not yet measured gives 0.
		int interval = mChart.getMeasuredWidth() / 100;
		xAxis.setSpaceBetweenLabels(interval);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		YAxis leftAxis = mChart.getAxisLeft();
		leftAxis.setAxisLineColor(mContext.getResources().getColor(R.color.black));
		leftAxis.setGridColor(mContext.getResources().getColor(R.color.linechart_color));
		// This must run before the two calls below, which copy the chosen bounds onto the left
		// axis.
		resetY(mDatas);
		leftAxis.setAxisMaxValue(Y_MAXVALUE);
		leftAxis.setAxisMinValue(Y_MINVALUE);
		leftAxis.setAxisLineWidth(2f);
		// Axis labels drop the fraction, so 87.6 shows as 87.
		ValueFormatter formatter = new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return (int)value+"";
			}
		};
		leftAxis.setValueFormatter(formatter);
		leftAxis.setStartAtZero(false);
		leftAxis.setDrawLimitLinesBehindData(true);
		YAxis rightAxis = mChart.getAxisRight();
		rightAxis.setEnabled(false);
		setData(mDatas);
		// setData was their only reader, so the screen's chart and context are not kept.
		lineChart = null;
		context = null;
		Legend l = mChart.getLegend();
		l.setEnabled(false);
	}
	
	/**
	 * Sorts a copy so the caller's list keeps its order, and takes the first element as the
	 * smallest; an empty list throws here, so callers must pass at least one value. Scores 72, 65,
	 * 90 give a minimum of 65 and a floor of 60; scores 55, 80 give a floor of 0.
	 */
	private void resetY(List<Integer> list){
		List<Integer> scores = new ArrayList<>();
		scores.addAll(list);
		Collections.sort(scores);//升序
		int minScore = scores.get(0);
		if (minScore >= 60){
			Y_MINVALUE = 60;
		} else {
			Y_MINVALUE = 0;
		}
	}
	/**
	 * 设置数据
	 * @param mDatas
	 */
	private static void setData(List<Integer> mDatas) {
		ArrayList<String> xVals = new ArrayList<String>();
		int maxSize ;
		// There are always at least 10 x labels: 3 scores give labels 1 to 10 with points at
		// indices 0 to 2, while 12 scores give labels 1 to 12.
		if (mDatas.size() < 10){
			maxSize = 10;
		} else {
			maxSize = mDatas.size();
		}
		for (int i = 1;i <= maxSize;i++){
			xVals.add((i) + ""); // x轴显示的数据

		}
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < mDatas.size(); i++) {
			// The score is the Y value and its list position is the X index, so the first score
			// sits on label 1.
			yVals.add(new Entry(mDatas.get(i), i));
		}
		LineDataSet set1;
		set1 = new LineDataSet(yVals, "");
		set1.setColor(context.getResources().getColor(R.color.green));
		set1.setCircleColor(context.getResources().getColor(R.color.green));
		set1.setLineWidth(2f);
		set1.setCircleSize(4f);
		set1.setDrawCircleHole(false);
		set1.setValueTextSize(9f);
		set1.setFillAlpha(100);
		set1.setDrawValues(false);
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1); // add the datasets
		LineData data = new LineData(xVals, dataSets);
		// set data
		lineChart.setData(data);
		lineChart.refreshDrawableState();
	}

	@Override
	public void onChartDoubleTapped(MotionEvent me) {}

	@Override
	public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX,
							 float velocityY) {}

	@Override
	public void onChartLongPressed(MotionEvent me) {}

	@Override
	public void onChartScale(MotionEvent me, float scaleX, float scaleY) {}

	@Override
	public void onChartSingleTapped(MotionEvent me) {}

	@Override
	public void onChartTranslate(MotionEvent me, float dX, float dY) {}

	@Override
	public void onNothingSelected() {}

	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
	}
}
