/*
 * Renders an object's public fields, including inherited ones, as a run of "[ name=value ]"
 * segments by reflection; a field that fails to read is logged and left out.
 */
package com.alipay.mobile.chatsdk.util;

import com.alipay.mobile.common.utils.LogCatUtil;

import java.lang.reflect.Field;

public class ToStringUtil {

    private static final String LOGTAG = LogUtilChat.PRETAG + ToStringUtil.class.getSimpleName();

    public static String toString(Object object) {

        if (object == null) {
            LogCatUtil.warn(LOGTAG, "toString: obj is null");
            // Returns null, not the text "null", for a null object.
            return null;
        }

        // getFields returns public fields only, so non-public state never appears, and the field
        // order is whatever reflection reports.
        Field[] fields = object.getClass().getFields();
        StringBuffer fr = new StringBuffer();
        String tab = null;
        String field = null;
        for (Field f : fields) {
            if (!f.isAccessible()) {
                f.setAccessible(true);
            }

            tab = "[ ";
            try {
                field = f.getName();
                fr.append(tab + field + "=" + f.get(object) + " ]");
            } catch (IllegalArgumentException e) {
                LogUtilChat.e(LOGTAG, "toString:[ IllegalArgumentException=" + e + " ]");
            } catch (IllegalAccessException e) {
                LogUtilChat.e(LOGTAG, "toString:[ IllegalAccessException=" + e + " ]");
            }
        }

        return fr.toString();
    }

}
