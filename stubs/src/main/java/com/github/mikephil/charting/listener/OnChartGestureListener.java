/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. Callback of touch gestures on a chart; the stand-in charts never call it.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * Gestures performed on a chart.
 */
public interface OnChartGestureListener {

	void onChartLongPressed(MotionEvent me);

	void onChartDoubleTapped(MotionEvent me);

	void onChartSingleTapped(MotionEvent me);

	void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

	void onChartScale(MotionEvent me, float scaleX, float scaleY);

	void onChartTranslate(MotionEvent me, float dX, float dY);
}
