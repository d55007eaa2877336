/*
 * Reads public fields and calls methods by reflection, treating a Class target as a request for
 * static members. invoke finds a method by name and argument types through the class and its
 * superclasses. It caches the last match for each class and name pair in a small LRU cache.
 * getValue and invoke return null on failure, logging any exception.
 */
package com.lorrezo.android.mist.core.internal;

import android.support.v4.util.LruCache;

import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Reflect Utils for inner usage
 */
class ReflectUtils {

    private static final LruCache methodCache = new LruCache(8);

    /**
     * A parameter matches when its declared type is not a plain Class (a type variable, for
     * instance), when a null goes to a non-primitive, or when the value's class is assignable to
     * it.
     */
    private static boolean argsMatch(Type[] types, Object... values) {
        if (types.length != values.length) {
            return false;
        }
        if (types.length == 0) {
            return true;
        }
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            Type type = types[i];
            Class<?> clazz = type instanceof Class<?> ? (Class<?>) type : null;
            if (clazz == null) {
                continue;
            }
            if (value == null) {
                if (clazz.isPrimitive()) {
                    return false;
                }
                continue;
            }
            if (clazz.isPrimitive()) {
                // Boxes a primitive type through a one-element array, so int becomes Integer and
                // an Integer argument matches an int parameter; no widening is done, so an Integer
                // does not match long.
                clazz = Array.get(Array.newInstance(clazz, 1), 0).getClass();
            }
            if (!clazz.isAssignableFrom(value.getClass())) {
                return false;
            }
        }
        return true;
    }

    public static Object getValue(Object target, String fieldName) {
        Object ret = null;
        try {
            // getField finds only public fields, inherited ones included.
            Field field = target instanceof Class<?> ? ((Class<?>) target).getField(fieldName) :
                    target.getClass().getField(fieldName);
            field.setAccessible(true);

            return field.get(target instanceof Class<?> ? null : target);
        }
        catch (Exception e) {
            KbdLog.e("ReflectUtils.getValue() reflect failed", e);
        }
        return ret;
    }

    public static Object invoke(Object target, String methodName, Object... args) {
        Object ret = null;
        try {
            Class<?> clazz = target instanceof Class<?> ? (Class<?>) target : target.getClass();
            Method method;
            // The key holds only the class and method name, e.g. "com.foo.Bar_init". The cached
            // Method is reused only when it fits the arguments.
            String key = clazz.getName() + "_" + methodName;
            method = (Method) methodCache.get(key);
            if (method != null && !argsMatch(method.getGenericParameterTypes(), args)) {
                method = null;
            }

            if (method == null) {
                search:
                while (clazz != null) {
                    Method[] methods = clazz.getDeclaredMethods();
                    // Declared methods of any visibility are searched, subclass first, and the
                    // first match by name and arguments wins.
                    for (Method currentMethod : methods) {
                        if (methodName.equals(currentMethod.getName())
                                && argsMatch(currentMethod.getGenericParameterTypes(), args)) {
                            method = currentMethod;
                            method.setAccessible(true);
                            methodCache.put(key, method);
                            break search;
                        }
                    }
                    clazz = clazz.getSuperclass();
                }
            }
            if (method != null) {
                // A Class target invokes with a null receiver, so only static methods succeed.
                return method.invoke(target instanceof Class<?> ? null : target, args);
            }
        }
        catch (Exception e) {
            KbdLog.e("ReflectUtils.invoke() failed", e);
        }
        return ret;
    }
}
