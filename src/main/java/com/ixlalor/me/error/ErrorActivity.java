/*
 * Shows the exam screen over every question that has failed at least once, taken from the
 * application's shared list, and puts the shared toolbar into error mode.
 */
package com.ixlalor.me.error;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.BaseExamActivity;
import com.ixlalor.exam.toolbar.ToolBarFragment;

import java.util.ArrayList;
import java.util.List;

public class ErrorActivity extends BaseExamActivity {
    @Override
    protected void reInitTitle() {
        setTitleName(getString(R.string.home_center_error));
        showOtherImage(false);
    }

    @Override
    protected void setExamData() {
        BaseApplication  app = (BaseApplication) getApplication();
        List<ExamEntity> errorList = new ArrayList<>();
        for (ExamEntity e:app.getMainData().getDataList()){
            // Unlike the error count in CountFragment, this test ignores the answered and excluded
            // flags.
            if (e.getFailed_count() > 0){
                errorList.add(e);
            }
        }
        setDataList(errorList);

        ToolBarFragment.instance().setToolBarMode(ToolBarFragment.ToolBarMode.ERROR);
    }
}
