/*
 * Maps plain Java classes onto SQLite tables by reflection: each class becomes a table named after
 * its simple class name, with one column per String, int, boolean, float, double or long field. A
 * lazily created singleton owns the database, and the static insert, update, delete and query
 * methods all go through it and leave it open. Writes turn an object into ContentValues keyed by
 * field name. Reads build a new instance through its no-argument constructor and copy matching
 * columns back into its fields.
 */
package com.ixlalor.db.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlalor.base.BaseApplication;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.entity.DBMessageEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Created on the first getInstance call and kept from then on; the static data methods never
     * close its database.
     */
    private static DbHelper helper;
    private static final String NAME = "SkillExamDb";
    private static final int VERSION = 1;

    /**
     * 实例化数据库帮助类
     *
     * @return
     */
    public synchronized static DbHelper getInstance() {
        if (helper == null) {
            helper = new DbHelper(BaseApplication.getContext());
        }
        return helper;
    }

    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                    int version) {
        // The name and version arguments are not used; the fixed NAME and VERSION are always
        // passed.
        super(context, NAME, factory, VERSION);
    }

    public DbHelper(Context context) {
        super(context, NAME, null, VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; both entity tables are built here.
        createTable(db, DBMessageEntity.class);
        createTable(db, DBBookEntity.class);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private static void createTable(SQLiteDatabase db, Class<?> clazz) {
        StringBuilder sb = new StringBuilder();
        // For example, a class Item with String bookId and int count gives CREATE TABLE if not
        // exists Item(_id integer primary key,bookId text,count integer).
        sb.append("CREATE TABLE if not exists ")
                .append(clazz.getSimpleName()).append("(");
        // Added to every table ahead of the fields; on insert, SQLite assigns it when no value is
        // supplied.
        sb.append("_id integer primary key,");//自带的字段
        for (Field field : clazz.getDeclaredFields()) {
            String typeStr = field.getType().getName();
            String fieldName = field.getName();
            if (typeStr.equals("java.lang.String")) {
                sb.append(fieldName + " text,");
            } else if (typeStr.equals("int")) {
                sb.append(fieldName + " integer,");
            } else {
                if (typeStr.equals("float") || typeStr.equals("double") || typeStr.equals("long")) {
                    sb.append(fieldName + " real,");
                } else {
                    // boolean is stored as integer 1 or 0; fields of any other type get no column.
                    if (typeStr.equals("boolean")) {
                        sb.append(fieldName + " integer,");
                    }
                }
            }
        }
        // Drops the comma after the last column; the _id entry always ends with one, so there is
        // always a comma to drop.
        sb.setLength(sb.length() - 1);
        sb.append(")");
        db.execSQL(sb.toString());
    }

    public synchronized static <T> void insert(T t) {
        // The row goes into the table named after the object's runtime class.
        getInstance().getWritableDatabase().insert(t.getClass().getSimpleName(), null,
                getContentValues(t));
    }

    /**
     * 批量插入
     *
     * @param datas
     */
    public synchronized static <T> void insertCollection(List<T> datas) {
        SQLiteDatabase db = getInstance().getWritableDatabase();
        // All inserts share one transaction; db.insert reports a failed row by returning -1 rather
        // than throwing, so such a row does not abort the batch.
        db.beginTransaction();
        ContentValues values;
        try {
            Iterator<T> iterator = datas.iterator();
            while (iterator.hasNext()) {
                T t = iterator.next();
                values = getContentValues(t);
                db.insert(t.getClass().getSimpleName(), null, values);
            }
            // Marks the batch for commit; endTransaction in finally commits it, or rolls it back
            // when this line was not reached.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // The batch is rolled back; the caller is told it wasn't stored.
            throw e;
        } finally {
            db.endTransaction();
        }
    }

    public synchronized static <T> void update(T t, String whereClause, String[] whereArgs) {
        // Every mapped field is written, so fields left at their defaults overwrite the stored
        // values in the matching rows.
        ContentValues values = getContentValues(t);
        getInstance().getWritableDatabase().update(t.getClass().getSimpleName(), values,
                whereClause, whereArgs);
    }

    /**
     * Builds a column-to-value map from the object's declared fields with the same type mapping as
     * createTable; a field that throws on read is logged and skipped, and the row is still written
     * without it.
     */
    private static <T> ContentValues getContentValues(T t) {
        ContentValues values = new ContentValues();
        Class<?> clazz = t.getClass();
        for (Field field : clazz.getDeclaredFields()) {
            String typeStr = field.getType().getName();
            String fieldName = field.getName();
            field.setAccessible(true);
            try {
                if (typeStr.equals("java.lang.String")) {
                    values.put(fieldName, (String) field.get(t));
                } else {
                    if (typeStr.equals("int")) {
                        values.put(fieldName, field.getInt(t));
                    } else {
                        if (typeStr.equals("float")) {
                            values.put(fieldName, field.getFloat(t));
                        } else {
                            if (typeStr.equals("double")) {
                                values.put(fieldName, field.getDouble(t));
                            } else {
                                if (typeStr.equals("boolean")) {
                                    // true becomes 1 and false 0, matching the == 1 test in
                                    // parseOneQuery.
                                    values.put(fieldName, field.getBoolean(t) ? 1 : 0);
                                } else {
                                    if (typeStr.equals("long")) {
                                        values.put(fieldName, field.getLong(t));
                                    }
                                }

                            }

                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    public synchronized static void delete(String table, String whereClause,
                                           String[] whereArgs) {
        getInstance().getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    public synchronized static void delete(String table) {
        // A null where clause and null args delete every row; the table itself remains.
        delete(table, null, null);
    }

    /**
     * Returns the first matching row as a new instance, or null when nothing matches or the
     * mapping throws.
     */
    public static <T> T query(Class<T> clazz, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getInstance().getReadableDatabase();
        Cursor cursor = db.query(clazz.getSimpleName(), null, whereClause,
                whereArgs, null, null, null);
        T t = null;
        if (cursor.moveToFirst()) {
            try {
                t = parseOneQuery(clazz, cursor);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            cursor.close();
        }
        return t;
    }

    public static <T> List<T> queryAll(Class<T> clazz, String whereClause,
                                       String[] whereArgs, String orderSort) {
        SQLiteDatabase db = getInstance().getReadableDatabase();
        Cursor cursor = null;
        try {
            // If the query throws, cursor stays null; parseAllQuery's read of it then throws
            // inside its own try, which is caught, so null is returned.
            cursor = db.query(clazz.getSimpleName(), null, whereClause,
                    whereArgs, null, null, orderSort);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseAllQuery(clazz, cursor);
    }

    public static <T> List<T> queryAll(Class<T> clazz, String[] columns,
                                       String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = getInstance().getReadableDatabase();
        Cursor cursor = db.query(clazz.getSimpleName(), columns, selection,
                selectionArgs, null, null, sortOrder);
        return parseAllQuery(clazz, cursor);
    }

    private static <T> List<T> parseAllQuery(Class<T> clazz, Cursor cursor) {
        // Created only when a row exists, so zero rows give null rather than an empty list; the
        // operator classes replace that null.
        List<T> lists = null;
        try {
            // An exception on any row stops the loop and returns the rows parsed before it.
            while (cursor.moveToNext()) {
                if (lists == null) {
                    lists = new ArrayList<T>();
                }
                T t = parseOneQuery(clazz, cursor);
                lists.add(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return lists;
    }

    private static <T> T parseOneQuery(Class<T> clazz, Cursor cursor)
            throws InstantiationException, IllegalAccessException {
        // Requires an accessible no-argument constructor; otherwise the exception goes to the
        // caller, which logs it.
        T t = clazz.newInstance();
        for (Field field : clazz.getDeclaredFields()) {
            String typeStr = field.getType().getName();
            String fieldName = field.getName();
            field.setAccessible(true);// 允许访问私有字段
            int clumnIndex = cursor.getColumnIndex(fieldName);
            // Fields with no column of the same name keep their default values, and columns with
            // no matching field are ignored.
            if (clumnIndex != -1) {
                if (typeStr.equals("java.lang.String")) {
                    field.set(t, cursor.getString(clumnIndex));
                } else {
                    if (typeStr.equals("int")) {
                        field.setInt(t, cursor.getInt(clumnIndex));
                    } else {
                        if (typeStr.equals("float")) {
                            field.setFloat(t, cursor.getFloat(clumnIndex));
                        } else {
                            if (typeStr.equals("double")) {
                                field.setDouble(t, cursor.getDouble(clumnIndex));
                            } else {
                                if (typeStr.equals("boolean")) {
                                    // Only a stored 1 reads as true; 0 or any other integer reads
                                    // as false.
                                    field.setBoolean(t,
                                            cursor.getInt(clumnIndex) == 1 ? true
                                                    : false);
                                } else {
                                    if (typeStr.equals("long")) {
                                        field.setLong(t, cursor.getLong(clumnIndex));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return t;
    }

    public static <T> List<T> queryAll(Class<T> clazz) {
        // No filter and no ordering, so rows come back in whatever order SQLite returns them.
        return queryAll(clazz, null, null, null);
    }

}
