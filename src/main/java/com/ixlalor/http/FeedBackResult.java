package com.ixlalor.http;

import com.ixlalor.http.base.BaseHttpResult;

/**
 * 意见反馈的返回结果，只用到 code 和 memo
 */
public class FeedBackResult extends BaseHttpResult {
}
