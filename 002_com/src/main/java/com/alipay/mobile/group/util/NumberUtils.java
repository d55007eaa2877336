/*
 * Lenient integer parsing: returns the parsed value, or 0 for null, empty or non-numeric text. For
 * example, "12" gives 12, while "12a" logs the error and gives 0.
 */
package com.alipay.mobile.group.util;

import android.text.TextUtils;

import com.alipay.mobile.common.utils.LogCatUtil;

public final class NumberUtils
{
    public static int parseInt(String paramString)
    {
        int result = 0;
        if (!TextUtils.isEmpty(paramString))
        {
            try
            {
                result = Integer.parseInt(paramString);
            }
            catch (NumberFormatException localNumberFormatException)
            {
                LogCatUtil.error("NumberUtils", localNumberFormatException.getMessage(), localNumberFormatException);
            }
        }
        return result;
    }
}
