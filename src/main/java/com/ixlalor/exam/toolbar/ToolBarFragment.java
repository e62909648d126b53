/*
 * Bottom toolbar shared by the exam screens. The mode set before its view is built decides which
 * buttons show, and each click is forwarded to the QuestionSettingData given through
 * setExchangeData, which must be set before any click. The host reports position and collection
 * state through the IToolBar methods, which update the jump label and enable or disable every
 * button. The jump button builds a status list from the hosting BaseExamActivity and opens
 * ChooseQuestionFragment, which calls back through instance() into jumpToPage. Views are bound in
 * onCreateView, so the notify methods need it to have run first.
 */
package com.ixlalor.exam.toolbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.ixlalor.R;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.BaseExamActivity;
import com.ixlalor.exam.QuestionSettingData;
import com.ixlalor.exam.toolbar.ChooseQuestionData.Status;

import java.util.ArrayList;
import java.util.List;

public class ToolBarFragment extends BaseFragment implements IToolBar {

    /**
     * 底部栏操作显示以及配置
     */
    public static enum ToolBarMode {
        NORMAL, EXAM, COLLECTION, REMOVE, RECOVER, ERROR, RANDOM, ORDER
    }

    /**
     * Shared instance returned by instance(), created lazily on first call with no synchronization
     * and never cleared here. ChooseQuestionFragment reaches the toolbar only through it, so a
     * jump chosen in the picker goes to this object's exchangeData.
     */
    private static ToolBarFragment fragment;

    /**
     * 当前的考试类型
     */
    private ToolBarMode examMode = ToolBarMode.NORMAL;

    /**
     * 当前的题目坐标 从0开始
     */
    private int curIndex = 0;

    /**
     * 当前总共的离题目数
     */
    private int totalNum = 0;

    /**
     * 用于和Activity交互
     */
    private QuestionSettingData exchangeData;

    /**
     * 学习选项按钮
     */
    private CheckBox collection;
    /**
     * Bound in initToolBar; until onCreateView has run these are null, so notify calls made
     * earlier would fail.
     */
    private RadioButton remove, recover, setting, answer, submit, jump;

    public ToolBarFragment() {
    }

    public static ToolBarFragment instance() {
        if (fragment == null) fragment = new ToolBarFragment();
        return fragment;
    }

    public int getCurIndex() {
        return curIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_exam_toolbar, null);
        initData();
        initBody(v);
        return v;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initBody(View v) {
        initToolBar(v);
    }

    /**
     * Read when the view is built and again at click time. Changing it after onCreateView does not
     * alter button visibility, but it does change how recover and the question list behave.
     */
    public void setToolBarMode(ToolBarMode examMode) {
        this.examMode = examMode;
    }

    public ToolBarMode getExamMode() {
        return examMode;
    }

    public void setExchangeData(QuestionSettingData exchangeData) {
        this.exchangeData = exchangeData;
    }

    private void initToolBar(View v) {
        jump = (RadioButton) v.findViewById(R.id.exam_question_jump);
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuestionList(examMode);
            }
        });
        remove = (RadioButton) v.findViewById(R.id.exam_question_remove);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeQuestion();
            }
        });
        recover = (RadioButton) v.findViewById(R.id.exam_question_recover);
        recover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverQuestion();
            }
        });
        setting = (RadioButton) v.findViewById(R.id.exam_question_setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingDialog();
            }
        });
        collection = (CheckBox) v.findViewById(R.id.exam_question_collection);
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionQuestion();
            }
        });
        answer = (RadioButton) v.findViewById(R.id.exam_question_answer);
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswer();
            }
        });

        submit = (RadioButton) v.findViewById(R.id.exam_question_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeData.submit();
            }
        });

        // Runs after every button is bound, since the visibility switch touches all of them.
        initExamModeView(examMode);
    }

    private void initExamModeView(ToolBarMode type) {

        // REMOVE, ORDER and NORMAL share one layout, and RECOVER and ERROR match each other and
        // differ only in what recoverQuestion calls. EXAM leaves just jump and submit visible.
        // RANDOM hides jump, so the question list cannot be opened. The collection checkbox keeps
        // its layout visibility in every mode.
        switch (type) {
            case REMOVE:

                jump.setVisibility(View.VISIBLE);
                remove.setVisibility(View.VISIBLE);
                answer.setVisibility(View.VISIBLE);
                setting.setVisibility(View.VISIBLE);

                submit.setVisibility(View.GONE);
                recover.setVisibility(View.GONE);

                break;
            case ORDER:
            case NORMAL:

                jump.setVisibility(View.VISIBLE);
                remove.setVisibility(View.VISIBLE);
                answer.setVisibility(View.VISIBLE);
                setting.setVisibility(View.VISIBLE);

                submit.setVisibility(View.GONE);
                recover.setVisibility(View.GONE);
                break;
            case EXAM:

                jump.setVisibility(View.VISIBLE);

                remove.setVisibility(View.GONE);
                answer.setVisibility(View.GONE);
                setting.setVisibility(View.GONE);
                recover.setVisibility(View.GONE);

                submit.setVisibility(View.VISIBLE);
                break;
            case COLLECTION:

                jump.setVisibility(View.VISIBLE);

                remove.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
                recover.setVisibility(View.GONE);

                setting.setVisibility(View.VISIBLE);
                answer.setVisibility(View.VISIBLE);
                break;
            case RECOVER:
                jump.setVisibility(View.VISIBLE);

                recover.setVisibility(View.VISIBLE);
                answer.setVisibility(View.VISIBLE);
                setting.setVisibility(View.VISIBLE);

                submit.setVisibility(View.GONE);
                remove.setVisibility(View.GONE);
                break;
            case ERROR:
                jump.setVisibility(View.VISIBLE);

                recover.setVisibility(View.VISIBLE);
                answer.setVisibility(View.VISIBLE);
                setting.setVisibility(View.VISIBLE);

                submit.setVisibility(View.GONE);
                remove.setVisibility(View.GONE);
                break;
            case RANDOM:
                jump.setVisibility(View.GONE);
                remove.setVisibility(View.VISIBLE);
                answer.setVisibility(View.VISIBLE);
                setting.setVisibility(View.VISIBLE);

                submit.setVisibility(View.GONE);
                recover.setVisibility(View.GONE);

                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    private void showSettingDialog() {
        SettingDialogFragment fragment = new SettingDialogFragment();
        fragment.show(getFragmentManager(), "setting");
    }

    /**
     * Builds one status per question in dataList order, so a grid position maps directly to a
     * question index. EXAM mode reads isUserAnswered while every other mode reads getIs_answered.
     * For example, three questions with only the second answered give [NOT_ANSWER, ANSWER,
     * NOT_ANSWER], and at curIndex 1 the dialog shows 2/3.
     */
    private void showQuestionList(ToolBarMode type) {
        ChooseQuestionData data = new ChooseQuestionData();
        data.setCurPos(curIndex);

        List<ChooseQuestionData.Status> statusList = new ArrayList<ChooseQuestionData.Status>();

        // Requires the host activity to be a BaseExamActivity; any other host fails this cast.
        List<ExamEntity> dataList = ((BaseExamActivity) getActivity()).getDataList();
        switch (type) {
            case EXAM:
                for (ExamEntity e : dataList) {
                    statusList.add(e.isUserAnswered() ? Status.ANSWER : Status.NOT_ANSWER);
                }
                break;
            default:
                for (ExamEntity e : dataList) {
                    statusList.add(e.getIs_answered() ? Status.ANSWER : Status.NOT_ANSWER);
                }
                break;
        }

        data.setQuestionList(statusList);
        ChooseQuestionFragment fragment = ChooseQuestionFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ChooseQuestionFragment.K_QUESTION_LIST, data);
        fragment.setArguments(bundle);
        // The picker reads its data from these arguments in its own onCreateView, so they are set
        // before show().
        fragment.show(getFragmentManager(), "datalist");
    }

    /**
     * 跳转到指定页数
     *
     * @param i 题目下标
     */
    public void jumpToPage(int i) {
        // Called by ChooseQuestionFragment with the tapped grid position; exchangeData must
        // already be set.
        exchangeData.jumpToPage(i);
    }

    /**
     * 收藏操作
     */
    private void collectionQuestion() {
        exchangeData.collection();
    }

    /**
     * 从选题中移除操作
     */
    private void removeQuestion() {
        exchangeData.remove();
    }

    /**
     * 从收藏或者错题中移除操作
     */
    private void recoverQuestion() {
        // Only RECOVER and ERROR act, each calling a different exchange method; in other modes the
        // recover button is hidden and a call does nothing.
        switch (examMode) {
            case RECOVER:
                exchangeData.recover();
                break;
            case ERROR:
                exchangeData.recoverError();
                break;
            default:
                break;
        }
    }

    /**
     * 显示答案操作
     */
    private void showAnswer() {
        exchangeData.showAnswer();
    }

    @Override
    public void notiyfyExamInfo(int argCurIndex, int totalPage) {
        // With no questions the index is shown unshifted, so 0 and 0 give 0/0 rather than 1/0.
        // Otherwise it is shown 1-based, so index 4 of 20 reads 5/20.
        if (totalPage == 0) {
            jump.setText(argCurIndex + "/" + totalPage);
        } else {
            jump.setText((argCurIndex + 1) + "/" + totalPage);
        }
        this.totalNum = totalPage;
        this.curIndex = argCurIndex;
        
        // An empty question set disables every button, including jump, so no action reaches
        // exchangeData without a question to act on.
        if (totalPage == 0) {
        	setToolBarClickable(false);
        } else {
        	setToolBarClickable(true);
        }
    }

    @Override
    public void notiyfyCollectionStatus(boolean status) {
        // Sets the checkbox directly; the checkbox has only a click listener, so this does not
        // call collection().
        collection.setChecked(status);
    }
    
    /**
     * Changes clickability on all seven buttons, hidden ones included, and leaves visibility as
     * the mode set it.
     */
    private void setToolBarClickable(boolean flag) {
    	jump.setClickable(flag);
    	remove.setClickable(flag);
    	recover.setClickable(flag);
    	setting.setClickable(flag);
    	collection.setClickable(flag);
    	answer.setClickable(flag);
    	submit.setClickable(flag);
    }

}
