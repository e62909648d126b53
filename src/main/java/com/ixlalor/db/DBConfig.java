/*
 * Names the question table and its columns, which DBUtil uses to build its select statement, its
 * where clauses and the keys of its ContentValues.
 */
package com.ixlalor.db;

/**
 * 数据库常量
 */
public class DBConfig {
    /**
     * Table that every query and update in DBUtil targets.
     */
    public static final String TABLE_NAME = "t_question";
    public static final String ID = "id";//id
    public static final String TITLE = "title";
    public static final String TITLE_URL = "title_url";
    public static final String ANSWER_ARRAY = "answer_array";
    public static final String ANSWER_CORRECT = "answer_correct";
    public static final String TYPE = "type";
    public static final String SCORE = "score";
    public static final String IS_ANSWERED = "is_answered";
    public static final String IS_COLLECTED = "is_collected";
    public static final String IS_EXCLUDED = "is_excluded";
    public static final String FAILED_COUNT = "failed_count";
}
