/*
 * Invokes a no-argument static method named by strings, searching the class first and then its
 * superclasses for a declared method of that name. Found methods are made accessible and cached in
 * a concurrent map keyed by declaring class name, ".", and method name, for example "a.B.init".
 */
package com.alipay.android.phone.home.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectUtil {

    private static final Map methodCache = new ConcurrentHashMap();

    public static Object invokeStaticMethod(String className, String methodName)
            throws ClassNotFoundException, IllegalAccessException, InvocationTargetException {
        Class klass = Class.forName(className);
        Method method = findMethod(klass.getName(), klass, methodName);
        // The receiver is null, so the method found must be static.
        return method.invoke(null);
    }

    private static Method findMethod(String className, Class klass, String methodName) {
        Class klassEnum = klass;

        for (; klassEnum != null; klassEnum = klassEnum.getSuperclass()) {
            String key = klassEnum.getName().concat(".").concat(methodName);
            Method method = null;
            try {
                if (methodCache.containsKey(key)) {
                    method = (Method) methodCache.get(key);
                }
            } catch (Throwable e) {
                method = null;
            }
            if (method != null) {
                return method;
            }
            try {
                method = klassEnum.getDeclaredMethod(methodName);
                method.setAccessible(true);
                methodCache.put(key, method);
                return method;
            } catch (NoSuchMethodException e) {
                // not declared here, look in the superclass
            }
        }

        // Reached when no class in the chain declares the method; the checked
        // NoSuchMethodException escapes even though findMethod declares no checked exceptions.
        throw sneakyThrow(new NoSuchMethodException(className + "." + methodName));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
