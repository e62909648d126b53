/*
 * Sends the result of a finished HTTP command to one of two UI runnables. It parses the raw
 * response into the command's result class and checks the parsed result. It then wraps that result
 * in a binding built by the subclass's newIModelBinding, stores the binding on the chosen runnable
 * and posts the runnable to the handler. A parse failure, a result that is not OK, and any state
 * other than HTTP_SUCCESS all go to the failure runnable.
 */
package com.garvolix.get.model;

import android.content.Context;
import android.os.Handler;

import com.garvolix.lib.http.HttpCommand;
import com.garvolix.lib.http.ICompleteListener;
import com.garvolix.lib.http.IHttpResult;
import com.garvolix.lib.http.IResponse;
import com.garvolix.lib.http.ResponseParserException;

/**
 * description: 请求完成后回调处理（放到Complete中）
 *
 */
public abstract class AbsBaseHttpComplete implements ICompleteListener {
    private RefreshUiRunnable mSuccessRunnable = null;
    private RefreshUiRunnable mFailedRunnable = null;
    private Handler mHandler = null;
    private Context mContext = null;

    /**
     * 
     * @param context
     *            The application context
     * @param handler
     *            The UI thread handler
     * @param successRunnable
     *            RunnalbeUI while success successful
     * @param failRunnable
     *            RunnalbeUI while success failed
     */
    public AbsBaseHttpComplete(Context context, Handler handler, RefreshUiRunnable successRunnable,
                               RefreshUiRunnable failRunnable) {
        mSuccessRunnable = successRunnable;
        mFailedRunnable = failRunnable;
        mHandler = handler;
        mContext = context;
    }

    @Override
    public void complete(HttpCommand command, HttpCommand.HttpResult result) {
        IResponse<?> resp = command.getResponse();
        if (HttpCommand.HttpResult.State.HTTP_SUCCESS == result.getState()) {
            try {
                Class resultClass = command.getResultClass();
                // parse fills resp in place, so the resp.getResult() calls below read from the
                // same IResponse that the command created.
                resp.parse(result.getRespData(), resultClass);
            } catch (ResponseParserException e) {
                e.printStackTrace();
                // The binding gets null data because parsing produced no usable result; the return
                // stops the success check from running on an unparsed response.
                mFailedRunnable.setBinding(newIModelBinding(null));
                mHandler.post(mFailedRunnable);
                return;
            }
            if (isResponseSucceed(resp)) {
                // Each runnable is a single shared instance, so when it runs it holds whichever
                // binding was set on it last.
                mSuccessRunnable.setBinding(newIModelBinding(resp.getResult()));
                mHandler.post(mSuccessRunnable);
            } else {
                mFailedRunnable.setBinding(newIModelBinding(resp.getResult()));
                mHandler.post(mFailedRunnable);
            }
        } else {
            try {
                mFailedRunnable.setBinding(newIModelBinding(resp.getResult()));
                mHandler.post(mFailedRunnable);
            } catch (Exception e) {
                // Any exception from reading the result or from the subclass's newIModelBinding
                // ends up here; the default binding has no result, so it shows the generic failure
                // message chosen by locale.
                mFailedRunnable.setBinding(new DefaultFailModelBinding(mContext, null));
                mHandler.post(mFailedRunnable);
            }
        }
    }

    protected boolean isResponseSucceed(IResponse<?> response) {
        // The parsed result must be non-null and must implement IHttpResult, or this throws; a
        // subclass can override this for other result types.
        IHttpResult result = (IHttpResult) response.getResult();
        return result.isOk();
    }

    /**
     * 注释：根据返回结果创建用于刷新UI的数据绑定
     *
     * @param data
     */
    protected abstract IModelBinding<?, ?> newIModelBinding(Object data);
}
