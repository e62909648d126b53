/*
 * Adds two things to the async client's RequestParams: its own key-to-object map and an extra URL
 * string. Entries put through setParams stay in that map and are not added to the inherited
 * parameters.
 */
package com.garvolix.lib.http;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class RequestParameters extends RequestParams {
    private Map<String, Object> params = new HashMap<String, Object>();

    public String extraUrl;

    @Override
    public List<BasicNameValuePair> getParamsList() {
        // Returns the inherited list unchanged, so entries from the params map never appear in it.
        return super.getParamsList();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(String keyname, Object value) {
        this.params.put(keyname, value);
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public void setExtraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
    }

}
