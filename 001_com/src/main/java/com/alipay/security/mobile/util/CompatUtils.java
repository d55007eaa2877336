package com.alipay.security.mobile.util;

import java.lang.reflect.Method;

/**
 * Reflection helpers for platform APIs that a phone may lack: a class or method that can't be
 * found gives null, and a call that can't be made gives the caller's default value.
 */
public class CompatUtils {

    public static Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.getMethod(name, parameterTypes);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object invoke(Object receiver, Object defaultValue, Method method, Object... args) {
        if (method == null) {
            return defaultValue;
        }
        try {
            return method.invoke(receiver, args);
        } catch (Throwable t) {
            return defaultValue;
        }
    }
}
