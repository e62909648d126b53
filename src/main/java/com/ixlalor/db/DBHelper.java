package com.ixlalor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixlalor.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a question database at a file path, first copying it from the bundled asset when the file
 * does not exist yet.
 */
public class DBHelper {

	String filePath;

	public DBHelper(String filePath) {
		this.filePath = filePath;
	}

	String pathStr = FileUtils.getAppDataPath();

	public void setDatabasePath(String path) {
		this.filePath = path;
	}

	/**
	 * Returns null if opening throws or the copy fails to create the file.
	 */
	public SQLiteDatabase openDatabase(Context context) {

		File dbFile = new File(filePath);
        SQLiteDatabase db = null;

        if (dbFile.exists()) {
            try {
                db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            saveDbToFile(context, dbFile);
            // A finished copy takes the open branch; a failed one leaves no file and returns null.
            return dbFile.exists() ? openDatabase(context) : null;// 再次执行
        }
        return db;
    }

    /**
     * 拷贝数据库
     */
    private void saveDbToFile(Context context, File dbFile) {

        // mkdir creates only the last directory level and returns false when it already exists, so
        // the failure log also appears on every normal later copy.
        File myPath = new File(pathStr);
        if (myPath.mkdir()) {
            Log.i("test", "创建成功");
        } else {
            Log.i("test", "创建失败");
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open("workman.sqlite");
            fos = new FileOutputStream(dbFile);
            byte[] buff = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream; zero is treated the same, ending the copy.
            while ((len = is.read(buff)) > 0) {
                fos.write(buff, 0, len);
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written copy is removed, so it is not opened as a database.
            dbFile.delete();
        } finally {
            // Both streams are closed separately so a failure closing one still closes the other.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
