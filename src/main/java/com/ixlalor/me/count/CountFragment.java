/*
 * Builds the practice statistics view: it counts the questions in the application's shared list,
 * turns the counts into percentage strings for a four-row list, and draws a pie chart of undone,
 * wrong and right questions. onCreateView runs initData before initBody, since initBody reads the
 * counts, centre text and adapter that initData sets. The counters are fields that only grow
 * during initData and go back to zero in onDestroy.
 */
package com.ixlalor.me.count;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.ExamEntity;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public  class CountFragment extends BaseFragment{
    private BaseAdapter mAdapter;
    private PieChart  mChart;
    /**
     * These count only non-excluded questions, and totalNum is always the sum of the other three.
     */
    private int undoNum;
    private int errorNum;
    private int correctNum;
    private int totalNum;
    private String centerText;

    public static Fragment instance() {
        return new CountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_count_test,null);
        initData();
        initBody(v);
        return v;
    }

    @Override
    protected void initData() {
        BaseApplication app = (BaseApplication) getActivity().getApplication();
        app.getMainData().getDataList();
        for (ExamEntity e:app.getMainData().getDataList()){
            // Excluded questions count nowhere. An unanswered question counts as undone whatever
            // its failure count, and an answered one counts as correct only if it never failed.
            if (!e.getIs_excluded()){
                totalNum ++;
                if (!e.getIs_answered()){
                    undoNum++;
                    continue;
                }
                if (e.getFailed_count() == 0){
                    correctNum ++ ;
                }else{
                    errorNum ++ ;
                }
            }
        }
        List<BaseAdapterItem> countlist = new ArrayList<>();
        // Precision uses only answered questions, so with none answered it divides 0 by 0; the
        // resulting NaN casts to int 0 and gives 0.0.
        double accuracy = getPrecent(correctNum,correctNum + errorNum);
        double undoPrecent = getPrecent(undoNum,totalNum);//未做的百分比
        centerText = undoPrecent + "%";

        double errorPrecent = getPrecent(errorNum,totalNum);
        // The correct share is the remainder, so the three shares add up to 100 as shown: with 1
        // undone, 1 wrong and 1 right, undone and wrong are 33.33 each and correct is 33.34.
        double correctPrecent = getPrecent(100-undoPrecent-errorPrecent);

        String [] mStringtitle = {
            getString(R.string.count_undo_question),
            getString(R.string.count_error_question),
            getString(R.string.count_correct_question),
            getString(R.string.count_precision)
        };

        String [] mStringvlue = {
                ""+undoNum,
                ""+errorNum,
                ""+correctNum,
                correctNum + "/"+ (correctNum + errorNum)
        };
        String [] mStringPercent = {
                undoPrecent + "%",
                errorPrecent + "%",
                correctPrecent + "%",
                accuracy + "%",

        };

        // Row order is undone, error, correct, precision, and CountAdapterItem colours its labels
        // by this position.
        for (int i =0 ; i< mStringtitle.length ; i++){
            countlist.add(new CountAdapterItem(mStringtitle[i],mStringvlue [i] ,mStringPercent[i]));
        }
        mAdapter = new CountAdapter(getActivity(),countlist);
    }
    /**
     * Rounds to two decimals. It is given only differences of two-decimal shares, so this drops
     * just the floating error: 100 - 0.0 - 20.15 gives 79.85, not 79.84.
     */
    private double getPrecent(double x){
        int i = (int) Math.round(x * 100);
        return i / 100.0;
    }

    private double getPrecent(double x,double y){
        // Counts are whole numbers, so x * 10000 / y is exact when the share is, e.g. 29 of 100.
        double z = x * 10000 / y;
        int i = (int) z;
        return i / 100.0;
    }

    @Override
    protected void initBody(View v) {
        mChart = (PieChart) v.findViewById(R.id.spread_pie_chart);
        // SetPieData must come first, because SetPieChart builds the slices from the stored
        // counts.
        IPieChart.instance().SetPieData(undoNum,errorNum,correctNum);
        IPieChart.instance().SetPieChart(mChart,getActivity(),centerText);
        ListView listview  = (ListView) v.findViewById(R.id.count_listview);
        listview.setDivider(null);
        addHeadView(listview);
        listview.setAdapter(mAdapter);

    }

    public void addHeadView(ListView listview) {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_listview_head, null);
        TextView tv = (TextView) headView.findViewById(R.id.count_listview_headtitle);
        tv.setText(getString(R.string.count_list_title));
        listview.addHeaderView(headView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing is needed because initData adds to these fields instead of starting from zero.
        undoNum  = 0;
        errorNum = 0;
        correctNum = 0;
        totalNum = 0;
    }
}
