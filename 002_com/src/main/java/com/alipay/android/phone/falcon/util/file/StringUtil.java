/*
 * Converts strings into a comma-separated array and into zero-terminated ASCII bytes.
 */
package com.alipay.android.phone.falcon.util.file;

import android.text.TextUtils;

public class StringUtil
{

    public StringUtil()
    {
    }

    /**
     * Returns null for null or empty input. split drops trailing empty fields, so "a,b,," gives
     * two elements.
     */
    public static String[] convertStrToArray(String text)
    {
        if(text != null && !TextUtils.isEmpty(text)) {
            return text.split(",");
        }
        return null;
    }

    // Returns the ASCII bytes of the string followed by a terminating zero byte.
    public static byte[] convertUnicodeToAscii(String text)
    {
        byte result[] = null;
        byte terminated[] = null;
        try
        {
            // Characters outside ASCII are encoded as the charset's replacement byte. A null text
            // throws here, the exception is swallowed, and null is returned.
            byte asciiBytes[] = text.getBytes("US-ASCII");
            int length = asciiBytes.length;
            terminated = new byte[length + 1];
            for(int index = 0; index < length; index++)
                terminated[index] = asciiBytes[index];

            terminated[length] = ((byte) (0));
            result = terminated;
        }
        catch(Throwable throwable) { }
        return result;
    }
}
