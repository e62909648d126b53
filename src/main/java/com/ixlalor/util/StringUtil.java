/*
 * String helpers: an emptiness check that treats null as empty, and masking of the middle of phone
 * numbers.
 */
package com.ixlalor.util;

/**
 * 字符串工具
 */
public class StringUtil
{
    public static boolean isEmpty(String str)
    {
        return str == null || str.length() == 0;
    }

    /**
     * 隐去手机号中间四位, 如 13800138000 显示为 138****8000; null 为空串, 不足 8 位的原样返回
     */
    public static String hideMiddleStr(String str)
    {
        if (str == null)
        {
            return "";
        }
        if (str.length() < 8)
        {
            return str;
        }
        // Keeps the first three and last four characters; for example, the shortest masked input
        // "12345678" becomes "123****5678".
        return str.substring(0, 3) + "****" + str.substring(str.length() - 4);
    }
}
