/*
 * Collects feedback text and sends it to the server. A button tap checks the edit box: empty text
 * only shows a toast; otherwise a fresh HTTP command is built with the text as its "feedback"
 * parameter and a FeedBackComplete listener carrying a success and a failure runnable. On success
 * the box is cleared and a success toast shown. On failure the message string from the binding is
 * shown as a toast.
 */
package com.ixlalor.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ixlalor.R;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.FeedBackEntity;
import com.ixlalor.http.FeedBackCmd;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.util.ToastUtil;
import com.garvolix.get.model.AbsBaseRefreshUiRunnable;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.lib.http.HttpCommand;
import com.garvolix.lib.http.ICompleteListener;
import com.garvolix.lib.http.JsonRequestParameters;

/**
 * 
* @ClassName: FeedBackFragment 
* @Description: TODO(反馈界面) 
*
 */
public class FeedBackFragment extends BaseFragment
{
    
    // 反馈输入框
    private EditText fContentEdit;
    
    private Button fSureButton;
    
    public static FeedBackFragment instance()
    {
	return new FeedBackFragment();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState)
    {
	// Inflated with a null parent, so the container is not used for layout parameters; initBody
	// needs v to look up the views.
	View v = inflater.inflate(R.layout.fragment_feedback, null);
	// 初始化数据
	initData();
	// 初始化界面
	initBody(v);
	return v;
    }
    
    @Override
    protected void initData()
    {
    }
    
    @Override
    protected void initBody(View v)
    {
	// Both ids must exist in fragment_feedback, or the listener binding below fails with a
	// NullPointerException.
	fContentEdit = (EditText) v.findViewById(R.id.feedback_content_edit);
	fSureButton = (Button) v.findViewById(R.id.feedback_sure_button);
	// 绑定点击事件
	fSureButton.setOnClickListener(new OnClickListener()
	{
	    
	    @Override
	    public void onClick(View v)
	    {
		String content = fContentEdit.getText().toString();
		// TextUtils.isEmpty rejects only zero-length text, so feedback made only of spaces is
		// still sent.
		if (TextUtils.isEmpty(content))
		{
		    ToastUtil.show(getActivity(),
			getString(R.string.feedback_no_text));
		}
		else
		{
		    requestHttpFeekBackCmd();
		}
	    }
	});
    }
    
    /**
     * @Title
     * @Description TODO(更新反馈成功 的 UI)
     */
    private void updateUI(FeedBackEntity data)
    {
	// data is not read here. Clearing the box means a second tap hits the empty-text toast instead
	// of sending the same text again.
	fContentEdit.setText("");
	ToastUtil.show(getActivity(), R.string.feedback_success);
    }
    
    private void requestHttpFeekBackCmd()
    {
	HttpCommand http = newFeekBackRequest();
	http.execute();
    }
    
    /**
     * @Title
     * @Description TODO(组装反馈内容参数)
     * @return
     */
    private JsonRequestParameters getCategoryContentListParams()
    {
	JsonRequestParameters params = new JsonRequestParameters();
	// The text is read again when the request is built rather than passed in from the click
	// handler.
	params.put("feedback", fContentEdit.getText().toString());
	return params;
    }
    
    /**
     * 
     * @ClassName: SuccessFeedBackRunnable
     * @Description: TODO(反馈成功回调)
     * 
     */
    private class SuccessFeedBackRunnable extends
	    AbsBaseRefreshUiRunnable<IModelBinding<FeedBackEntity, ?>>
    {
	@Override
	public void run()
	{
	    IModelBinding<?, ?> modelBinding = getBinding();
	    // Both casts rely on FeedBackComplete building a FeedBackModelBinding for a successful
	    // result, whose display data is a FeedBackEntity.
	    FeedBackEntity data = (FeedBackEntity) modelBinding.getDisplayData();
	    updateUI(data);
	}
    }
    
    /**
     * 
     * @ClassName: FailedRunnable
     * @Description: TODO(反馈失败回调)
     * 
     */
    private class FailedRunnable extends
	    AbsBaseRefreshUiRunnable<IModelBinding<String, ?>>
    {
	@Override
	public void run()
	{
	    IModelBinding<?, ?> modelBinding = getBinding();
	    // For a failed result, the binding's display data is taken to be the message text to show.
	    String desc = (String) modelBinding.getDisplayData();
	    ToastUtil.show(getActivity(), desc);
	}
    }
    
    private HttpCommand newFeekBackRequest()
    {
	// Each tap builds a new command, listener and Handler. new Handler() binds to the looper of
	// the calling thread, which is the main thread here because this runs from onClick.
	String version = HttpConfig.newInstance().getCurrentVersion();
	JsonRequestParameters params = getCategoryContentListParams();
	HttpCommand httpCmd = FeedBackCmd.create(getActivity(), version,
	    params);
	ICompleteListener completeListener = new FeedBackComplete(
	    getActivity(), new Handler(),
	    new SuccessFeedBackRunnable(), new FailedRunnable());
	httpCmd.setCompleteListener(completeListener);
	return httpCmd;
    }
}
