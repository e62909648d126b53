/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. Turns an axis or data value into the text shown for it.
 */
package com.github.mikephil.charting.utils;

/**
 * Formats values for display.
 */
public interface ValueFormatter {

	String getFormattedValue(float value);
}
