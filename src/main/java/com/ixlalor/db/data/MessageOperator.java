/*
 * Stores, lists and deletes DBMessageEntity rows through DbHelper, and stamps each new message
 * with the current time.
 */
package com.ixlalor.db.data;

import com.ixlalor.entity.DBMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageOperator {


    public void addOneRecord(DBMessageEntity data) {
        // messageId and time come from two separate clock reads, so they can differ by a
        // millisecond; two messages added within the same millisecond share a messageId, and
        // deleteById would remove both.
        data.setMessageId(System.currentTimeMillis());
        data.setTime(System.currentTimeMillis());
        DbHelper.insert(data);
    }

    /**
     * 获取消息数据
     *
     * @return
     */
    public static List<DBMessageEntity> readAll() {
        // time DESC puts the newest message first; a null result from DbHelper becomes an empty
        // list.
        List<DBMessageEntity> listData =DbHelper.queryAll(DBMessageEntity.class, null, null, "time DESC");
        if (listData == null) {
            listData = new ArrayList<>();
        }
        return listData;
    }

    public void update(DBMessageEntity data) {

    }

    /**
     * 根据messageId删除
     * @param data
     */
    public void deleteById(DBMessageEntity data) {
        DbHelper.delete(DBMessageEntity.class.getSimpleName(),
                "messageId=?", new String[]{"" + data.getMessageId()});
    }

    /**
     * 删除全部
     */
    public void deleteAll() {
        DbHelper.delete(DBMessageEntity.class.getSimpleName());
    }

}
