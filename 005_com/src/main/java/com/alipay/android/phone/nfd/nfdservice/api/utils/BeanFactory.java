/*
 * Lazily creates and caches one instance per class, keyed by class name and built through the
 * no-argument constructor; release empties the cache, so later getBean calls build fresh
 * instances.
 */
package com.alipay.android.phone.nfd.nfdservice.api.utils;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public final class BeanFactory {
    private static final Map<String, Object> beanContainer = new ConcurrentHashMap<>();

    public static <T> T getBean(Class<T> clz) {
        try {
            Object bean = beanContainer.get(clz.getName());
            if (bean == null) {
                // Locking on the Class and reading the map again stops two threads from both
                // building the same bean.
                synchronized (clz) {
                    bean = beanContainer.get(clz.getName());
                    if (bean == null) {
                        Constructor<?> constructor = clz.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        bean = constructor.newInstance();
                        beanContainer.put(clz.getName(), bean);
                    }
                }
            }
            return (T)bean;
        } catch (Exception e) {
            // Reflection failures, such as a missing no-argument constructor, surface as an
            // unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public static void release() {
        beanContainer.clear();
    }
}
