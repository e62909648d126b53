/*
 * Shows the current account and question bank before a mock exam, and starts the exam.
 * onCreateView inflates the layout, and initBody looks up the views. setExamData then fills those
 * views from the account, the current bank and its book record. The start button initialises the
 * shared ExamScoreData and then runs the SimulateExamCmd flow command with the hosting activity.
 */
package com.ixlalor.exam.simulate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.AccountInfo;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.flow.BuilderCmd;
import com.ixlalor.flow.SimulateExamCmd;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.StringUtil;

public class SimulateFragment extends BaseFragment {
    private TextView user_name; //用户名称
    private TextView simulate_course; //科目
    private TextView simulate_standard; //考试标准
    private Button simulate_exam; //开始考试
    private TextView simulate_score; //分数
    
    public static SimulateFragment instance(){
        return new SimulateFragment();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_simulate, null);
        initData();
        initBody(v);
        return v;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initBody(View v) {
        user_name = (TextView) v.findViewById(R.id.simulate_user);
        simulate_course = (TextView) v.findViewById(R.id.simulate_course);
        simulate_standard = (TextView) v.findViewById(R.id.simulate_standard);
        simulate_exam = (Button) v.findViewById(R.id.simulate_exam);
        simulate_score = (TextView) v.findViewById(R.id.simulate_score);
        
        // This must run after the findViewById calls above, because setExamData writes into those
        // fields.
        setExamData();
        simulate_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared score data is initialised on every press, before the exam command
                // executes.
                ExamScoreData.instance().init();
                BuilderCmd cmd = SimulateExamCmd.instance();
                cmd.execute(getActivity());
            }
        });
    }
    
    /**
     * 设置模拟考试数据
     */
    private void setExamData(){
        AccountInfo info = AccountInfo.instance(getActivity());
        String mobileNo = info.getMobileNo();
        // The mobile number is shown through StringUtil.hideMiddleStr rather than in full.
        user_name.setText(StringUtil.hideMiddleStr(mobileNo));
        String id = BankHelp.getCurrentBankId(getActivity());
        BookOperator bop = new BookOperator();
        DBBookEntity entity = bop.queryById(id);
        // If no book matches the current bank id, the course, standard and score views keep
        // whatever the layout gave them.
        if(entity != null){
            simulate_course.setText(entity.getBookName());
            // The question count is the sum of the four per-type counts. For example, 10 + 20 + 50
            // + 20 = 100, which with an exam time of 90 is shown as "100题 ， 90分钟".
            int total = entity.getCountAnlz() + entity.getCountMC()
                    + entity.getCountSC() + entity.getCountTF();
            // The pass line comes from BankHelp for the current bank, not from the book entity,
            // while the full score does come from the entity.
            int passLine = BankHelp.getCurrentBankPassLine(getActivity());
            simulate_standard.setText(total+"题 " + "， " + entity.getExamTime()+"分钟");
            simulate_score.setText("满分"+entity.getTotalScore()+"分， "+passLine+"分及格");
        }
    }
}
