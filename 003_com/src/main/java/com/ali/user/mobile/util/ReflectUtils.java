/*
 * Reads a field or calls a method by name through reflection, forcing access to private members.
 * Every helper catches any exception, logs it as a warning to the trace logger and returns null,
 * so a null result cannot be told apart from a member that really held or returned null.
 */
package com.ali.user.mobile.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {
    public static Object getFieldValue(Object obj, String fieldName) {
        try {
            // getDeclaredField and getDeclaredMethod look only at the object's runtime class, not
            // its superclasses, so an inherited member is not found and the result is null.
            Field rpcResultsField = obj.getClass().getDeclaredField(fieldName);
            rpcResultsField.setAccessible(true);
            Object results = rpcResultsField.get(obj);
            return results;
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().warn("ReflectUtils", ex);
            return null;
        }
    }

    public static Object invokeMethod(Object obj, String methodName) {
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName);
            method.setAccessible(true);
            Object result = method.invoke(obj);
            return result;
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().warn("ReflectUtils", ex);
            return null;
        }
    }

    public static Object invokeMethod(Object obj, String methodName,
                                      Class[] cls, Object[] params) {
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, cls);
            method.setAccessible(true);
            // cls must match the declared parameter types exactly and params must line up with
            // them; a mismatch, or an exception thrown inside the target, is caught and gives
            // null.
            Object result = method.invoke(obj, params);
            return result;
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().warn("ReflectUtils", ex);
            return null;
        }
    }

    public static Object invokeStaticMethod(String className, String methodName) {
        try {
            Class mClass = Class.forName(className);
            Method method = mClass.getDeclaredMethod(methodName);
            method.setAccessible(true);
            // Invoking with a null receiver works only for static methods, so naming an instance
            // method here fails and returns null.
            Object result = method.invoke(null);
            return result;
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().warn("ReflectUtils", ex);
            return null;
        }
    }

    public static Object invokeStaticMethod(String className, String methodName, Class[] cls, Object[] params) {
        try {
            Class mClass = Class.forName(className);
            Method method = mClass
                    .getDeclaredMethod(methodName, cls);
            method.setAccessible(true);
            Object result = method.invoke(null, params);
            return result;
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().warn("ReflectUtils", ex);
            return null;
        }
    }
}
