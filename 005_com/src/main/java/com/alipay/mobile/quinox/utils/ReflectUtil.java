package com.alipay.mobile.quinox.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射相关工具类
 */
public class ReflectUtil {
    /**
     * 获取obj对象指定属性fieldName的值
     */
    public static Object fieldGet(Object obj, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        // Uses the runtime class, and getDeclaredField ignores superclasses, so an inherited field
        // needs the overload taking cls. A null obj throws NullPointerException.
        Class<? extends Object> cls = obj.getClass();
        return fieldGet(obj, cls, fieldName);
    }

    /**
     * 获取obj对象指定属性fieldName的值
     */
    public static Object fieldGet(Object obj, Class<?> cls, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        // setAccessible lets private fields be read; for a static field obj is ignored and may be
        // null.
        Field fieldTmp = cls.getDeclaredField(fieldName);
        fieldTmp.setAccessible(true);
        return fieldTmp.get(obj);
    }

    /**
     * 设置指定属性fieldName的值
     * @param obj
     * @param fieldName
     */
    public static void fieldSet(Object obj, String fieldName, Object value) throws IllegalAccessException, NoSuchFieldException {
        Class<? extends Object> cls = obj.getClass();
        fieldSet(obj, cls, fieldName, value);
    }

    /**
     * 设置指定属性fieldName的值
     */
    public static void fieldSet(Object obj, Class<?> cls, String fieldName, Object value) throws IllegalAccessException, NoSuchFieldException {
        Field fieldTmp = cls.getDeclaredField(fieldName);
        fieldTmp.setAccessible(true);
        fieldTmp.set(obj, value);
    }

    /**
     * 执行指定方法
     * @param obj
     * @param methodName
     * @param args
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws NoSuchMethodException
     */
    public static Object invokeMethod(Object obj, String methodName, Class[] argsClass, Object[] args)
                                             throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getMethod finds only public methods, inherited ones included; setAccessible cannot widen
        // that lookup to private ones.
        Method method = obj.getClass().getMethod(methodName, argsClass);
        method.setAccessible(true);
        return method.invoke(obj, args);
    }

    /**
     * 执行指定方法
     * @param obj
     * @param methodName
     * @param args
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws NoSuchMethodException
     */
    public static Object invokeMethod(Object obj, String methodName, Object ... args)
                                             throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only the zero-parameter overload is looked up, so args must be empty or invoke throws
        // IllegalArgumentException.
        Method method = obj.getClass().getMethod(methodName);
        method.setAccessible(true);
        return method.invoke(obj, args);
    }

    /**
     * Runs the method methodName that cls declares (private ones too), else the public one it
     * inherits, on obj; a null obj runs a static method.
     */
    public static Object invokeMethod(Class<?> cls, Object obj, String methodName, Class[] argsClass, Object[] args)
                                             throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method;
        try {
            method = cls.getDeclaredMethod(methodName, argsClass);
        } catch (NoSuchMethodException e) {
            method = cls.getMethod(methodName, argsClass);
        }
        method.setAccessible(true);
        return method.invoke(obj, args);
    }

    /**
     * Runs the static method methodName of the class named className.
     */
    public static Object invokeMethod(String className, String methodName, Class[] argsClass, Object[] args)
                                             throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return invokeMethod(Class.forName(className), null, methodName, argsClass, args);
    }

    /**
     * Runs the static method methodName without parameters of the class named className.
     */
    public static Object invokeMethod(String className, String methodName)
                                             throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return invokeMethod(Class.forName(className), null, methodName, new Class[0], new Object[0]);
    }

    /**
     * Sets the field fieldName, declared by obj's class or by any of its superclasses.
     */
    public static void setFieldValue(Object obj, String fieldName, Object value) throws IllegalAccessException, NoSuchFieldException {
        Field field = findField(obj.getClass(), fieldName);
        field.setAccessible(true);
        field.set(obj, value);
    }

    /**
     * Sets the field fieldName that cls declares.
     */
    public static void setFieldValue(Class<?> cls, Object obj, String fieldName, Object value) throws IllegalAccessException, NoSuchFieldException {
        fieldSet(obj, cls, fieldName, value);
    }

    /**
     * Reads the field fieldName, declared by obj's class or by any of its superclasses.
     */
    public static Object getFieldValue(Object obj, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Field field = findField(obj.getClass(), fieldName);
        field.setAccessible(true);
        return field.get(obj);
    }

    /**
     * Reads the field fieldName that cls declares.
     */
    public static Object getFieldValue(Class<?> cls, Object obj, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        return fieldGet(obj, cls, fieldName);
    }

    /**
     * The method methodName without parameters that cls or one of its superclasses declares,
     * made accessible.
     */
    public static Method getMethod(Class<?> cls, String methodName) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // looked up in the superclass next
            }
        }
        throw new NoSuchMethodException(methodName);
    }

    private static Field findField(Class<?> cls, String fieldName) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // looked up in the superclass next
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
