/*
 * Stand-in for the MPAndroidChart library, v2 API (com.github.mikephil.charting), which is not
 * served here. Passed to value-selection listeners; the app reads nothing from it, so it holds nothing.
 */
package com.github.mikephil.charting.utils;

/**
 * A highlighted value of a chart.
 */
public class Highlight {
}
