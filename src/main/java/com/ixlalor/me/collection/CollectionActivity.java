/*
 * Shows the exam screen over just the collected questions: it filters the application's shared
 * question list by the collected flag, hands the result to the base exam screen and puts the
 * shared toolbar into collection mode.
 */
package com.ixlalor.me.collection;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.BaseExamActivity;
import com.ixlalor.exam.toolbar.ToolBarFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseExamActivity {
    @Override
    protected void reInitTitle() {
        setTitleName(getString(R.string.home_center_collection));
        showOtherImage(false);
    }

    @Override
    protected void setExamData() {
        BaseApplication app = (BaseApplication) getApplication();
        List<ExamEntity> collectionList = new ArrayList<>();
        // The result keeps the main list's order, and an empty result is still passed to
        // setDataList.
        for (ExamEntity e:app.getMainData().getDataList()){
            if (e.getIs_collected()){
                collectionList.add(e);
            }
        }
        setDataList(collectionList);
        ToolBarFragment.instance().setToolBarMode(ToolBarFragment.ToolBarMode.COLLECTION);
    }
}
