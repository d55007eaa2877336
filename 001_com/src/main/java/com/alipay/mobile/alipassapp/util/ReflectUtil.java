/*
 * Reads a field's value by name through reflection, searching only the public fields of the
 * object's runtime class, inherited public ones included.
 */
package com.alipay.mobile.alipassapp.util;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;

public class ReflectUtil {

    private static final String TAG = ReflectUtil.class.getSimpleName();

    public ReflectUtil() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static Object getFieldValue(Object obj, String fieldName) {
        // Null comes back alike for a null object, no public field of that name, denied access, or
        // a field holding null.
        Field field = findField(obj, fieldName);
        if (field != null) {
            try {
                return field.get(obj);
            } catch (IllegalAccessException e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
        return null;
    }

    /**
     * Example: for a BillQueryResult and "success", getFields also lists fields inherited from
     * KabaoCommonResult, so the value returns boxed as Boolean.
     */
    private static Field findField(Object obj, String fieldName) {
        if (obj != null) {
            Class cls = obj.getClass();
            try {
                final Field[] fields = cls.getFields();
                if (fields != null) {
                    for (Field field : fields) {
                        if (TextUtils.equals(fieldName, field.getName())) {
                            return field;
                        }
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
        return null;
    }
}
