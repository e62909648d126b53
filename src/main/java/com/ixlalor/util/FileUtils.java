/*
 * Static file helpers over the app's storage: the bank directory path, an external-or-internal app
 * directory, and thin wrappers for renaming, deleting and listing the plain files in a directory.
 */
package com.ixlalor.util;

import android.os.Environment;

import com.ixlalor.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具: 题库目录、存储卡目录、改名、删除、列目录
 */
public class FileUtils
{
    /**
     * 题库文件所在目录(应用 files 目录下的 bank), 以分隔符结尾
     */
    public static String getAppDataPath()
    {
        // Only builds the path; the directory is not created here. Because it ends in a separator,
        // appending "<id>.db" gives a file path directly.
        return BaseApplication.getContext().getFilesDir().getAbsolutePath() + "/bank/";
    }

    /**
     * 应用在存储卡上的目录, 存储卡不可用时为应用 files 目录; 不以分隔符结尾
     */
    public static String getSDPath()
    {
        File dir = null;
        // External storage is tried only when mounted. getExternalFilesDir can still return null,
        // and then the internal files directory is used instead.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            dir = BaseApplication.getContext().getExternalFilesDir(null);
        }
        if (dir == null)
        {
            dir = BaseApplication.getContext().getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 改名, 已有的目标文件被替换
     */
    public static boolean renameFile(String from, String to)
    {
        // Gives renameTo's boolean; a failed rename shows up as false, not as an exception.
        return new File(from).renameTo(new File(to));
    }

    /**
     * @return 文件已不存在(删掉了或本来就没有)时为 true
     */
    public static boolean deleteFile(String path)
    {
        File file = new File(path);
        // A missing path returns true without calling delete; a non-empty directory makes delete
        // fail and return false.
        return !file.exists() || file.delete();
    }

    /**
     * 目录下的文件名; 目录不存在时为空表
     */
    public static List<String> getAllFiles(String dir)
    {
        List<String> names = new ArrayList<String>();
        // listFiles returns null when the path is not a readable directory, which leaves the list
        // empty.
        File[] files = new File(dir).listFiles();
        if (files != null)
        {
            for (File f : files)
            {
                // Subdirectories are skipped, and only bare names are collected, not full paths.
                if (f.isFile())
                {
                    names.add(f.getName());
                }
            }
        }
        return names;
    }
}
