/*
 * Reflection helpers that read a field, call an instance or static method, or construct an object
 * by class name. Every helper except getObjectField catches any exception, logs its message under
 * sTag and returns null. A null result can therefore mean failure, a void method or a real null
 * return.
 */
package com.alibaba.wlc.common.utils;

import com.alibaba.wlc.common.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtils {

    private static String sTag = "ReflectUtils";

    static public Object getObjectField(Object targetObj, String fieldName)
            throws IllegalAccessException, NoSuchFieldException {
        // getDeclaredField searches only the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException. Lookup and access errors reach the caller.
        Field field = targetObj.getClass().getDeclaredField(fieldName);
        return field.get(targetObj);
    }

    static public Object invoke(Object targetObj, String methodName,
                                Class<?>[] methodParamsTypes, Object... params) {
        Object result = null;
        try {
            // 调用的方法类别
            Class<?> classType = targetObj.getClass();
            if (null != classType) {
                // 获取调用的方法
                Method method = classType.getMethod(methodName, methodParamsTypes);
                if (null != method) {
                    // 调用方法
                    result = method.invoke(targetObj, params);
                }
            }
        } catch (Exception e) {
            Logger.error(sTag, e.getMessage());
        }
        return result;
    }

    static public Object newObject(String className,
                                   Class<?>[] classParamsTypes, Object... params) {
        Object result = null;
        try {
            // 创建对象
            Class<?> cls = Class.forName(className);
            if (null != cls) {
                // Only a public constructor whose parameter types match classParamsTypes exactly
                // is used.
                result = cls.getConstructor(classParamsTypes)
                        .newInstance(params);
            }
        } catch (Exception e) {
            Logger.error(sTag, e.getMessage());
        }
        return result;
    }

    static public Object staticInvoke(String className, String methodName,
                                      Class<?>[] methodParamsTypes, Object... params) {
        Object result = null;
        try {
            // 加载类
            Class<?> cls = Class.forName(className);
            if (null != cls) {
                // 获取调用的方法
                Method method = cls.getMethod(methodName, methodParamsTypes);
                if (null != method) {
                    // Method.invoke takes a null target for a static method.
                    Object targetObj = null;
                    result = method.invoke(targetObj, params);
                }
            }
        } catch (Exception e) {
            Logger.error(sTag, e.getMessage());
        }
        return result;
    }
}
