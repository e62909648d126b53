/*
 * Shows the special-practice menu. initData counts questions from the application's shared list
 * into five categories, and it must run before initBody because it creates the adapter that
 * initBody attaches. Both run on every onCreateView, so the counts are rebuilt whenever the view
 * is recreated. Tapping a row starts the activity for that category. Those activities apply the
 * same filters, so a row's count matches the number of questions the screen it opens will show.
 */
package com.ixlalor.exam.special;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.entity.QuestionType;
import com.ixlalor.entity.SpecialEntity;

import java.util.ArrayList;
import java.util.List;

public class SpecialFragment extends BaseFragment {
    private ListView lv;
    private BaseAdapter mAdapter;
    private List<SpecialEntity> list;
    
    
    public static Fragment instance(){
        return new SpecialFragment();
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_special, null);
        initData();
        initBody(v);
        return v;
    }
    
    @Override
    protected void initData() {
        // The list is rebuilt from scratch here, so repeated calls never append duplicate rows.
        list = new ArrayList<SpecialEntity>();

        //已获取数据
        BaseApplication app = (BaseApplication) getActivity().getApplication();
        List<ExamEntity> examList = app.getMainData().getDataList();
        int sigleNum = 0;
        int multiNum = 0;
        int judgeNum = 0;
        int faiedNum = 0;
        int undoNum = 0;
        for(ExamEntity e : examList){
            // Excluded questions count in no category. The categories overlap: a non-excluded
            // single-choice question that is unanswered and has failed three times adds one to the
            // undone, fallible and single counts.
            if(!e.getIs_excluded()){
                if(!e.getIs_answered()){
                    undoNum += 1;
                }
                // The test is greater than 2, the same as FallibleActivity, so a question failed
                // exactly twice is not counted.
                if(e.getFailed_count() > 2) {
                    faiedNum += 1;
                }
                // At most one type count goes up per question. A type other than these three adds
                // to none of them.
                if(e.getType().equals(QuestionType.Single)){
                    sigleNum += 1;
                }else if(e.getType().equals(QuestionType.Multi)){
                    multiNum += 1;
                    
                }else if(e.getType().equals(QuestionType.Judged)){
                    judgeNum += 1;
                }
            }
        }
        // Each count is turned into text here, because the adapter passes getNum straight to
        // setText.
        SpecialEntity failibleItem = new SpecialEntity(getString(R.string.special_failible), faiedNum + "");
        SpecialEntity undoneItem = new SpecialEntity(getString(R.string.special_undone), undoNum + "");
        SpecialEntity judgedItem = new SpecialEntity(getString(R.string.special_judged), judgeNum + "");
        SpecialEntity singleItem = new SpecialEntity(getString(R.string.special_single), sigleNum + "");
        SpecialEntity multiItem = new SpecialEntity(getString(R.string.special_multi), multiNum + "");
        
        // This order fixes each row's position: 0 fallible, 1 undone, 2 judged, 3 single, 4 multi.
        // The click switch below and the adapter's badge colours both rely on these positions, so
        // they must change together.
        list.add(failibleItem);
        list.add(undoneItem);
        list.add(judgedItem);
        list.add(singleItem);
        list.add(multiItem);
        
        mAdapter = new SpecialAdapter(getActivity(), list);
    }

    @Override
    protected void initBody(View v) {
        lv = (ListView) v.findViewById(R.id.special_lv);
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Intent intent = null;
                // Each case maps a row position to the activity whose filter produced that row's
                // count.
                switch (position) {
                case 0:
                    intent = new Intent(getActivity(), FallibleActivity.class);
                    break;
                case 1:
                    intent = new Intent(getActivity(), UnDoneActivity.class);
                    break;
                case 2:
                    intent = new Intent(getActivity(), JudgedActivity.class);
                    break;
                case 3:
                    intent = new Intent(getActivity(), SingleActivity.class);
                    break;
                case 4:
                    intent = new Intent(getActivity(), MultiActivity.class);
                    break;
                default:
                    break;
                }
                SpecialFragment.this.startActivity(intent);
            }
        });
    }
}
