package com.alipay.mobile.hotpatch.util;

import java.lang.reflect.Method;

/**
 * Reaches methods that the framework's application, bundle manager and class loader do not
 * export: a declared method of the object's class or of one of its superclasses, made accessible.
 */
public final class ReflectUtil {

    /**
     * The nearest declared method of that name and those parameter types, up the class chain.
     * Throws NoSuchMethodException when no class of the chain declares it.
     */
    public static Method getDeclaredMethod(Object obj, String name, Class... parameterTypes) throws NoSuchMethodException {
        for (Class clazz = obj.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(obj.getClass().getName() + "." + name);
    }

    /**
     * Calls the declared method that takes no argument.
     */
    public static Object invokeDeclaredMethod(Object obj, String name) throws Exception {
        return invokeDeclaredMethod(obj, name, new Class[0], new Object[0]);
    }

    public static Object invokeDeclaredMethod(Object obj, String name, Class[] parameterTypes, Object[] args) throws Exception {
        return getDeclaredMethod(obj, name, parameterTypes).invoke(obj, args);
    }
}
