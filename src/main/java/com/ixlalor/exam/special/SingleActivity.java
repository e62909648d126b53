/*
 * Builds the single-choice practice set. setExamData filters the application's shared question
 * list down to questions that are not excluded and whose type is QuestionType.Single, keeping
 * their original order. It passes the result to the base exam activity through setDataList.
 */
package com.ixlalor.exam.special;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.entity.QuestionType;
import com.ixlalor.exam.BaseExamActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选题
 */
public class SingleActivity extends BaseExamActivity {
    
    @Override
    protected void reInitTitle() {
        showOtherImage(false);
        setTitleName(getString(R.string.special_single));
    }
    
    @Override
    protected void setExamData() {
        BaseApplication app = (BaseApplication) getApplication();
        List<ExamEntity> sigleList = new ArrayList<ExamEntity>();
        List<ExamEntity> examList = app.getMainData().getDataList();
        for(ExamEntity e : examList){
            // Excluded questions are dropped before the type test. This matches how
            // SpecialFragment counts single-choice questions for the row that opens this screen.
            if(!e.getIs_excluded() && e.getType() == QuestionType.Single){
                sigleList.add(e);
            }
        }
        setDataList(sigleList);
    }
}
