/*
 * Reads and updates the question table in the SQLite file found at a path kept in a static field
 * shared by all instances. Each method opens the database through DBHelper, which copies the
 * bundled file to that path on first use. It then runs one statement and closes the database in a
 * finally block, so no connection is held between calls. queryAll turns each row into an
 * ExamEntity and parses the two JSON answer columns; the other methods read or set one column of
 * the row whose id matches.
 */
package com.ixlalor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixlalor.entity.ExamEntity;
import com.ixlalor.entity.QuestionType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * db工具类
 */
public class DBUtil {
    private Context context;
    private DBHelper helper;
    private SQLiteDatabase db;
    /**
     * Static, so a path set through setDbPath on one instance is handed to the helper of every
     * instance constructed afterwards.
     */
    private static String path = null;

    public DBUtil(Context context) {
        this.context=context;
        // The helper gets whatever path is current now; if none was set yet, setDbPath must be
        // called before any query, or opening throws inside the method's try and it returns its
        // fallback value.
        helper = new DBHelper(path);
    }

    /**
     * 设置数据库路径
     * @param path
     */
    public void setDbPath(String path) {
        DBUtil.path = path;
        // The helper is updated as well, since it received the old path when this instance was
        // constructed.
        helper.setDatabasePath(DBUtil.path);
    }

    /**
     * 查询所有数据
     * @return
     */
    public List<ExamEntity> queryAll() {
        // Stays null if opening or the query throws; once the query runs it becomes a list, empty
        // when the table has no rows.
        List<ExamEntity> data = null;
        try {
            db = helper.openDatabase(context);
            String sql = "select " + DBConfig.ID + "," + DBConfig.TITLE + "," + DBConfig.TITLE_URL+ "," + DBConfig.ANSWER_ARRAY + "," +
                    DBConfig.ANSWER_CORRECT + "," + DBConfig.TYPE + "," + DBConfig.SCORE + "," + DBConfig.IS_ANSWERED + "," + DBConfig.IS_COLLECTED
                    + "," + DBConfig.IS_EXCLUDED + "," + DBConfig.FAILED_COUNT + " from " + DBConfig.TABLE_NAME;
            Cursor cursor = db.rawQuery(sql, null);
            data = new ArrayList<>();
            while (cursor.moveToNext()) {
                ExamEntity entity=new ExamEntity();
                // answer_array holds a JSON array of choice objects, each with a required index
                // and an optional content and img; answer_correct holds objects of which only
                // index is kept.
                String jsonAr = cursor.getString(cursor.getColumnIndex(DBConfig.ANSWER_ARRAY));
                String jsonArc = cursor.getString(cursor.getColumnIndex(DBConfig.ANSWER_CORRECT));
                try {
                    // For example [{"index":"A","content":"x"}] yields one choice with index A and
                    // content x; a parse error skips the rest of both arrays, but the row is still
                    // added below.
                    JSONArray answerAr = new JSONArray(jsonAr);
                    for (int j = 0; j < answerAr.length(); j++) {
                        ExamEntity.ChoiceEntity answerEntity = new ExamEntity.ChoiceEntity();
                        JSONObject jo = answerAr.getJSONObject(j);
                        String jsonIndex = jo.getString("index");
                        answerEntity.setIndex(jsonIndex);
                        if(jo.has("content")){
                            String jsonContent = jo.getString("content");
                            answerEntity.setContent(jsonContent);
                        }
                        if(jo.has("img")){
                            String jsonContent = jo.getString("img");
                            answerEntity.setImgUrl(jsonContent);
                        }
                        entity.getAnswer_array().add(answerEntity);
                    }
                    JSONArray answerArc = new JSONArray(jsonArc);
                    for (int j = 0; j < answerArc.length(); j++) {
                        JSONObject jo = answerArc.getJSONObject(j);
                        String jsonIndex = jo.getString("index");
                        entity.getAnswer_correct().add(jsonIndex);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Every enum constant is checked, so the last one whose id equals the type column
                // wins; if none matches, setType is never called for this row.
                for (QuestionType type:QuestionType.values() ) {
                    if(type.id()==cursor.getInt(cursor.getColumnIndex(DBConfig.TYPE))){
                        entity.setType(type);
                    }
                }
                entity.setId(cursor.getInt(cursor.getColumnIndex(DBConfig.ID)));
                entity.setTitle(cursor.getString(cursor.getColumnIndex(DBConfig.TITLE)));
                entity.setTitle_url(cursor.getString(cursor.getColumnIndex(DBConfig.TITLE_URL)));
                entity.setScore(cursor.getInt(cursor.getColumnIndex(DBConfig.SCORE)));
                // Any non-zero stored value reads as true.
                entity.setIs_answered(cursor.getInt(cursor.getColumnIndex(DBConfig.IS_ANSWERED))!=0);
                entity.setIs_collected(cursor.getInt(cursor.getColumnIndex(DBConfig.IS_COLLECTED))!=0);
                entity.setIs_excluded(cursor.getInt(cursor.getColumnIndex(DBConfig.IS_EXCLUDED))!=0);
                entity.setFailed_count(cursor.getInt(cursor.getColumnIndex(DBConfig.FAILED_COUNT)));
                // If a later row throws, the rows added so far are still returned.
                data.add(entity);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return data;
    }

    /**
     *查询某条数据收藏状态
     * @return
     */
    public int queryCollectedStatusById(int id) {
        // Stays 0 if no row has this id or the read fails, so 0 cannot tell a missing row from an
        // uncollected one.
        int result = 0;
        try {
            db = helper.openDatabase(context);
            String sql = "select " + DBConfig.IS_COLLECTED + " from " + DBConfig.TABLE_NAME + " where " + DBConfig.ID +"=" +id;
            Cursor cursor = db.rawQuery(sql, null);
            // Loops over all returned rows; if more than one matched, the last one read decides.
            while (cursor.moveToNext()) {
                result = cursor.getInt(cursor.getColumnIndex(DBConfig.IS_COLLECTED));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * 更改某条数据收藏状态
     * @return
     */
    public int updateWhetherCollected(int status, int id) {
        // Returns the number of rows db.update changed: 0 when no row has this id or when opening
        // or updating throws.
        int result = 0;
        try {
            db = helper.openDatabase(context);
            ContentValues values = new ContentValues();
            // status is stored as given, with no check that it is 0 or 1; queryAll treats any
            // non-zero value as collected.
            values.put(DBConfig.IS_COLLECTED,status);
            String where = DBConfig.ID + "=" + id;
            result = db.update(DBConfig.TABLE_NAME,values,where,null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     *查询某条数据排除状态
     * @return
     */
    public int queryExcludedStatusById(int id) {
        // Same as the collected query: 0 means a missing row, a failed read or an unexcluded
        // question.
        int result = 0;
        try {
            db = helper.openDatabase(context);
            String sql = "select " + DBConfig.IS_EXCLUDED + " from " + DBConfig.TABLE_NAME + " where " + DBConfig.ID +"=" +id;
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                result = cursor.getInt(cursor.getColumnIndex(DBConfig.IS_EXCLUDED));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * 更改某条数据排除状态
     * @return
     */
    public int updateWhetherExcluded(int status, int id) {
        // Returns the changed row count, 0 on no match or on failure.
        int result = 0;
        try {
            db = helper.openDatabase(context);
            ContentValues values = new ContentValues();
            values.put(DBConfig.IS_EXCLUDED,status);
            String where = DBConfig.ID + " = " + id;
            result = db.update(DBConfig.TABLE_NAME,values,where,null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }



    /**
     * 更改某条数据答题状态
     * @return
     */
    public int updateWhetherAnswer(int status, int id) {
        // Sets the answered flag and returns the count of changed rows, 0 on no match or failure.
        int result = 0;
        try {
            db = helper.openDatabase(context);
            ContentValues values = new ContentValues();
            values.put(DBConfig.IS_ANSWERED,status);
            String where = DBConfig.ID + " = " + id;
            result = db.update(DBConfig.TABLE_NAME,values,where,null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * 更改某条数据答错次数
     * @return
     */
    public int updateFailedCount(int count, int id) {
        // The caller supplies the new total, not an increment, so it must read failed_count
        // (through queryAll) and add to it before calling.
        int result = 0;
        try {
            db = helper.openDatabase(context);
            ContentValues values = new ContentValues();
            values.put(DBConfig.FAILED_COUNT,count);
            String where = DBConfig.ID + " = " + id;
            result = db.update(DBConfig.TABLE_NAME,values,where,null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }


}
