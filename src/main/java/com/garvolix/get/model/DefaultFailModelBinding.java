/*
 * Gives the failure text shown in the UI. When a result object is present, the text is that
 * object's errorMsg(). With no result, a generic message is chosen by the device's default
 * language: Chinese-language locales get a message decoded from a UTF-8 byte array, and all others
 * get an English one.
 */
package com.garvolix.get.model;

import android.content.Context;

import com.ixlalor.http.base.BaseHttpResult;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 创建失败的默认数据实体
 *
 */
public class DefaultFailModelBinding implements IModelBinding<String, BaseHttpResult> {
    private BaseHttpResult mResult = null;
    private Context mContext = null;

    public DefaultFailModelBinding(Context context, BaseHttpResult result) {
        mResult = result;
        mContext = context;
    }

    public DefaultFailModelBinding(BaseHttpResult result) {
        mResult = result;
    }

    private Context getContext() {
        return mContext;
    }

    @Override
    public String getDisplayData() {
        return mResult == null ? failureMsg(isChina()) : mResult.errorMsg();
    }

    private boolean isChina() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase();
        // getLanguage returns only the language code, so a zh_TW locale gives zh and matches,
        // while en_US gives en and falls through to the English message.
        if (language.equals("zh") || language.equals("cn") || language.equals("tw")) {
            return true;
        } else {
            return false;
        }
    }

    private String failureMsg(boolean chinese) {
        String errMsg;
        if (chinese) {
            // UTF-8 编码的失败提示
            byte[] test = {-24, -81, -73, -26, -79, -126, -27, -92, -79, -24, -76, -91};
            try {
                // If the UTF-8 charset is not available, the catch leaves errMsg empty, so the
                // method still returns a non-null String.
                errMsg = new String(test, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                errMsg = "";
            }
        } else {
            errMsg = "Request Failed";
        }

        return errMsg;
    }
}
