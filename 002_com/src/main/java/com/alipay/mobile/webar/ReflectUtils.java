/*
 * Reflection helpers that log any Throwable and return null instead of throwing, so a null result
 * can mean either a failure or a real null value.
 */
package com.alipay.mobile.webar;

import com.alipay.mobile.nebula.util.H5Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {
    public static Object getFieldValue(Object object, String fieldName) {
        Object result = null;

        try {
            // getField resolves only public fields, including inherited ones; a null object throws
            // inside the try and yields null.
            Field field = object.getClass().getField(fieldName);
            result = field.get(object);
        } catch (Throwable e) {
            H5Log.e("ReflectUtils", e);
        }

        return result;
    }

    public static Object invokeMethod(Object object, String method, Object[] args, Class[] argTypes) {
        Object result = null;

        try {
            // No setAccessible call is made, so a declared but non-public method throws
            // IllegalAccessException, which is caught and logged here.
            Method declaredMethod = object.getClass().getDeclaredMethod(method, argTypes);
            result = declaredMethod.invoke(object, args);
        } catch (Throwable e) {
            H5Log.e("ReflectUtils", e);
        }

        return result;
    }
}
