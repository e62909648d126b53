package com.ixlalor.exam.special;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.BaseExamActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 未做过题目
 */
public class UnDoneActivity extends BaseExamActivity {

    @Override
    protected void reInitTitle() {
        showOtherImage(false);
        setTitleName(getString(R.string.special_undone));
    }
    
    @Override
    protected void setExamData() {
        // Collects the non-excluded questions that have not been answered, which matches the
        // undone count in SpecialFragment.
        BaseApplication app = (BaseApplication) getApplication();
        List<ExamEntity> unDoneList = new ArrayList<ExamEntity>();
        List<ExamEntity> examList = app.getMainData().getDataList();
        for(ExamEntity e : examList){
            if(!e.getIs_excluded() && !e.getIs_answered()){
                unDoneList.add(e);
            }
        }
        setDataList(unDoneList);
    }
}
