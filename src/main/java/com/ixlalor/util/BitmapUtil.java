/*
 * Turns Base64 text into a Bitmap. Null or empty input gives null at once; otherwise the text is
 * decoded with default Base64 flags and the bytes are passed to BitmapFactory.
 */
package com.ixlalor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public class BitmapUtil
{
    public static Bitmap stringToBtimap(String base64)
    {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(base64))
        {
            bitmap = null;
        }
        else
        {
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            bitmap = getBitmapFromByte(data);
        }
        return bitmap;
    }

    private static Bitmap getBitmapFromByte(byte[] temp)
    {
        if (temp != null)
        {
            // Returns null when the bytes are not a recognised image.
            return BitmapFactory.decodeByteArray(temp, 0, temp.length);
        }
        else
        {
            return null;
        }
    }
}
