/*
 * Draws the statistics pie chart from three stored counts through one lazily created shared
 * instance. SetPieData stores the counts; SetPieChart then stores the application context and
 * centre text, builds three slices from the counts and applies the look and a custom legend to the
 * given chart.
 */
package com.ixlalor.me.count;

import android.content.Context;

import com.ixlalor.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;

/**
 * Shared chart builder. The counts and context come from the last SetPieData and SetPieChart
 * calls, and every chart uses the same values. It keeps the application context, not the screen.
 */
public class IPieChart {
    private float undoNum;
    private float errorNum;
    private float correctNum;
    private float pieRadius =70;
    private int rotationAngle = 270;
    private int GREY = R.color.unanswer_color;
    private int RED = R.color.erroranser_color;
    private int GREEN = R.color.correctanswer_color;
    private Context context;
    private String centerText;
    /**
     * This is created on the first instance() call and returned by every later call.
     */
    private static IPieChart mChart;

    public static IPieChart instance() {
        if (mChart == null) {
            mChart = new IPieChart();
        }
        return mChart;
    }

    public void SetPieChart(PieChart pieChart,Context context,String centerText){
        // The context must be set before getPieData, which reads the slice colours through it.
        this.context = context.getApplicationContext();this.centerText = centerText;
        PieData mPieData = getPieData(3);
        showChart(pieChart, mPieData);
    }
    public void SetPieData(float undoNum,float errorNum,float correctNum){
        this.undoNum = undoNum;this.errorNum = errorNum;this.correctNum = correctNum;
    }

    private void showChart(PieChart pieChart, PieData pieData) {

        // Rotation and touch are off, so the chart stays at the 270-degree start angle, and slices
        // use raw counts, not percentages.
        pieChart.setHoleColorTransparent(true);
        pieChart.setHoleRadius(pieRadius);
        pieChart.setDescription(" ");
        pieChart.setDrawCenterText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(rotationAngle);
        pieChart.setRotationEnabled(false);
        pieChart.setUsePercentValues(false);
        pieChart.setTouchEnabled(false);
        pieChart.setCenterTextSize(18.0f);
        pieChart.setCenterTextColor(context.getResources().getColor(R.color.pie_centertext_color));
        // The centre shows the undone share from CountFragment, followed on a second line by the
        // undone label.
        pieChart.setCenterText(centerText + "\n"+context.getString(R.string.count_undo_question));
        pieChart.setData(pieData);

        Legend mlegend = pieChart.getLegend();
        mlegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        mlegend.setForm(Legend.LegendForm.CIRCLE);
        mlegend.setFormSize(12f);
        mlegend.setTextSize(12f);
        mlegend.setTextColor(context.getResources().getColor(R.color.black));

        String[] label = {
                context.getString(R.string.count_undo_question),
                context.getString(R.string.count_error_question),
                context.getString(R.string.count_correct_question) };

        // The legend is custom and lists undone, error and correct in grey, red and green,
        // independent of the slice order in getPieData.
        mlegend.setCustom(
                new int[]{context.getResources().getColor(GREY),
                        context.getResources().getColor(RED),
                        context.getResources().getColor(GREEN)
                }, label);

        mlegend.setXEntrySpace(7);
        mlegend.setYEntrySpace(7);
    }

    /**
     * count sets how many empty x labels exist, one per entry. The three entries and the three
     * colours share one order (correct, error, undone), so slice i takes colour i.
     */
    private PieData getPieData(int count) {
        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            xValues.add("");
        }

        ArrayList<Entry> yValues = new ArrayList<Entry>();
        yValues.add(new Entry(correctNum, 0));
        yValues.add(new Entry(errorNum, 1));
        yValues.add(new Entry(undoNum, 2));

        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setSliceSpace(0f);
        // No values are drawn on the slices, so only their sizes and colours show and the x labels
        // can stay empty.
        pieDataSet.setDrawValues(false);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(context.getResources().getColor(GREEN));
        colors.add(context.getResources().getColor(RED));
        colors.add(context.getResources().getColor(GREY));
        pieDataSet.setColors(colors);
        return new PieData(xValues, pieDataSet);
    }
}
