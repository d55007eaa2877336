/*
 * Resolves a named property of any object by reflection, and canResolve accepts every target. A
 * lookup tries a cached public field, then a cached getter, then a fresh search for get<Name>,
 * then is<Name>, then a public field. Hits and misses go into four static LRU caches shared by all
 * instances and keyed by class name plus segment. A repeated class and name pair therefore reuses
 * an earlier hit or miss while its entry stays in the cache.
 */
package com.lorrezo.android.mist.core.internal;

import android.support.v4.util.LruCache;

import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class DefaultValueResolver implements ValueResolver {

    /**
     * 存放查找过的方法
     */
    private static final LruCache methodCache = new LruCache(64);
    /**
     * 存放查找过的方法，但是没找到的
     */
    private static final LruCache getterMisses = new LruCache(16);

    /**
     * 存放查找过的字段
     */
    private static final LruCache fieldCache = new LruCache(32);
    /**
     * 存放查找过的字段，但是没找到的
     */
    private static final LruCache fieldMisses = new LruCache(16);


    @Override
    public boolean canResolve(Object target, Class<?> targetClass, String decodedSubExpression) {
        return true;
    }

    @Override
    public Object resolve(Object target, Class<?> targetClass, String decodedSubExpression) {
        // "__this" resolves to the target itself
        Object val = target;
        // Example: segment "name" on com.foo.User gives the key "com.foo.User[]name", and the same
        // key is used in all four caches.
        String key = targetClass.getName() + "[]" + decodedSubExpression;

        // The special segment "__this" skips every lookup and returns the target unchanged.
        if (!"__this".equals(decodedSubExpression)) {
            Field field = (Field) fieldCache.get(key);
            if (field != null) {
                try {
                    val = field.get(target);
                } catch (Exception e) {
                    KbdLog.w(e.getMessage());
                    val = null;
                }
            } else {
                Method method = (Method) methodCache.get(key);
                if (method != null) {
                    try {
                        val = method.invoke(target);
                    } catch (Exception e) {
                        KbdLog.w(e.getMessage());
                        val = null;
                    }
                } else {

                    // Skips the getter search when an earlier call recorded that neither a get nor
                    // an is method exists for this key.
                    if (getterMisses.get(key) != "") {
                        try {
                            // The first character is upper-cased, so "name" looks up getName() and
                            // then isName(); getMethod finds only public methods, inherited ones
                            // included.
                            String methodName = "get" + Character.toUpperCase(decodedSubExpression.charAt(0)) + decodedSubExpression.substring(1);
                            method = targetClass.getMethod(methodName);
                            methodCache.put(key, method);
                            return method.invoke(target);
                        } catch (NoSuchMethodException e) {
                            try {
                                String methodName = "is" + Character.toUpperCase(decodedSubExpression.charAt(0)) + decodedSubExpression.substring(1);
                                method = targetClass.getMethod(methodName);
                                methodCache.put(key, method);
                                return method.invoke(target);
                            } catch (NoSuchMethodException e1) {
                                getterMisses.put(key, "");
                            } catch (Exception e1) {
                                KbdLog.w(e1.getMessage());
                                return null;
                            }
                        } catch (Exception e) {
                            KbdLog.w(e.getMessage());
                            return null;
                        }
                    }

                    // Falls back to a public field, inherited public fields included, when no
                    // getter was found; a missing field is also recorded, so later calls for this
                    // key go straight to null.
                    if (fieldMisses.get(key) != "") {
                        try {
                            field = targetClass.getField(decodedSubExpression);
                            fieldCache.put(key, field);
                            return field.get(target);
                        } catch (NoSuchFieldException e) {
                            fieldMisses.put(key, "");
                        } catch (Exception e) {
                            KbdLog.w(e.getMessage());
                            return null;
                        }
                    }
                    val = null;
                }
            }
        }

        return val;
    }

}
