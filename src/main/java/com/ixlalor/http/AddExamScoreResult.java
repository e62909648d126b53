package com.ixlalor.http;

import com.ixlalor.http.base.BaseHttpResult;

/**
 * 上传考试成绩的返回结果，只用到 code 和 memo
 */
public class AddExamScoreResult extends BaseHttpResult {
}
