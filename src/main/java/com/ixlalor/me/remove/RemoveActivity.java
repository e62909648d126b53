/*
 * Builds the exam screen from only the entries that the shared application data marks as excluded,
 * so the user can page through them, and switches the shared toolbar into its recover mode.
 */
package com.ixlalor.me.remove;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.BaseExamActivity;
import com.ixlalor.exam.toolbar.ToolBarFragment;

import java.util.ArrayList;
import java.util.List;

public class RemoveActivity extends BaseExamActivity{

    @Override
    protected void reInitTitle() {
        setTitleName(getString(R.string.home_center_remove));
        showOtherImage(false);
    }

    @Override
    protected void setExamData() {
        BaseApplication app = (BaseApplication) getApplication();
        List<ExamEntity> removeList = new ArrayList<>();
        //循环遍历所有数据找到需要恢复的数据
        for (ExamEntity e : app.getMainData().getDataList()){
            // The original order of the main list is kept, and an empty result still reaches
            // setDataList.
            if (e.getIs_excluded()){
                removeList.add(e);
            }
        }
        setDataList(removeList);
        ToolBarFragment.instance().setToolBarMode(ToolBarFragment.ToolBarMode.RECOVER);
    }
}
