/*
 * Reads the value of a public field, found by name through reflection, from an object. Every
 * failure path, whether a null object, no matching field, or a failed access, logs a warning or
 * quietly returns null.
 */
package com.alipay.mobile.alipassapp.logging;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;

public class ReflectUtil2 {
    private static final String tag = ReflectUtil2.class.getSimpleName();

    /**
     * A null result cannot tell a missing field from a field whose value is null.
     */
    public static Object getFieldValue(Object obj, String name) {
        Field findPublicField = findPublicField(obj, name);
        if (findPublicField != null) {
            try {
                return findPublicField.get(obj);
            } catch (IllegalAccessException e) {
                LoggerFactory.getTraceLogger().warn(tag, e);
            }
        }
        return null;
    }

    // returns the first public field with the given name, or null
    private static Field findPublicField(Object obj, String name) {
        if (obj != null) {
            Class cls = obj.getClass();
            try {
                // getFields returns public fields only, including inherited and static ones;
                // private or protected fields are never found.
                Field[] fields = cls.getFields();
                if (fields == null) {
                    return null;
                }
                int length = fields.length;
                Field field = null;
                for (int i = 0; i < length; i++) {
                    Field candidate = fields[i];
                    // TextUtils.equals allows a null name, which then matches no field.
                    if (TextUtils.equals(name, candidate.getName())) {
                        field = candidate;
                        break;
                    }
                }
                return field;
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(tag, e);
                return null;
            }
        } else {
            return null;
        }
    }
}
