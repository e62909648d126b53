/*
 * Builds the error-prone question practice set. setExamData walks the application's shared
 * question list and keeps, in their original order, the questions that are not excluded and have
 * failed more than twice. It then hands that list to the base exam activity.
 */
package com.ixlalor.exam.special;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.BaseExamActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 易错题
 */
public class FallibleActivity extends BaseExamActivity {

    @Override
    protected void reInitTitle() {
        showOtherImage(false);
        setTitleName(getString(R.string.special_failible));
    }
    
    @Override
    protected void setExamData() {
        BaseApplication app = (BaseApplication) getApplication();
        List<ExamEntity> fallibleList = new ArrayList<ExamEntity>();
        List<ExamEntity> examList = app.getMainData().getDataList();
        for(ExamEntity e : examList){
            // The test is strictly greater than 2, so a question failed twice is left out and one
            // failed three times is kept. SpecialFragment uses the same threshold for the count it
            // shows in this category's row.
            if(!e.getIs_excluded() && e.getFailed_count() > 2){
                fallibleList.add(e);
            }
        }
        setDataList(fallibleList);
    }
}
