package com.alipay.mobile.common.reflect;

import java.lang.reflect.Constructor;

/**
 * Reflection helpers.
 */
public class ReflectUtil {

    /**
     * A new instance of clazz made through its no-argument constructor, even a non-public one.
     */
    public static Object getInstance(Class<?> clazz) throws Exception {
        Constructor<?> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
