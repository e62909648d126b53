/*
 * Wraps the generic DbHelper calls for DBBookEntity rows, which are picked out by bookId in every
 * where clause.
 */
package com.ixlalor.db.data;

import com.ixlalor.entity.DBBookEntity;

import java.util.ArrayList;
import java.util.List;

public class BookOperator {

    /**
     * 增加错题本数据
     *
     * @param data
     */
    public void addOneRecord(DBBookEntity data) {
        DbHelper.insert(data);
    }

    /**
     * 获取错题本全部数据
     *
     * @return
     */
    public static List<DBBookEntity> readAll() {
        // DbHelper.queryAll yields null when no row exists, so an empty list is substituted and
        // callers never see null.
        List<DBBookEntity> listData = DbHelper.queryAll(DBBookEntity.class, null, null, null);
        if (listData == null) {
            listData = new ArrayList<>();
        }
        return listData;
    }

    /**
     * 根据id查询某条记录
     *
     * @param bookId
     * @return
     */
    public DBBookEntity queryById(String bookId) {
        // Returns the first row whose bookId matches, or null; a null bookId is concatenated into
        // the text null.
        return DbHelper.query(DBBookEntity.class, "bookId=?", new String[]{"" + bookId});
    }

    /**
     * 根据bookId删除
     *
     * @param data
     */
    public void deleteById(DBBookEntity data) {
        DbHelper.delete(DBBookEntity.class.getSimpleName(),
                "bookId=?", new String[]{"" + data.getBookId()});
    }

    /**
     * 删除全部
     */
    public void deleteAll() {
        DbHelper.delete(DBBookEntity.class.getSimpleName());
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void update(DBBookEntity data) {
        // Every mapped field of data is written to each row with the same bookId, not just the
        // changed ones.
        DbHelper.update(data, "bookId=?", new String[]{"" + data.getBookId()});
    }

}
