package com.alipay.mobile.android.security.avatar.common;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;

/**
 * Reflect utils.
 */
public final class ReflectUtils2 {

    /**
     * Call a static method.
     * 
     * @return the method's result, or null if the call failed
     */
    public static Object invokeStaticMethod(String className, String methodName) {
        try {
            Class<?> clazz = Class.forName(className);
            // getDeclaredMethod finds only methods declared on this class, not inherited ones.
            // setAccessible lets private ones be called.
            Method method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            // With a null receiver, an instance method throws NullPointerException, which is
            // caught here.
            return method.invoke(null);
        } catch (Exception e) {
        	// A null result does not tell a failure apart from a void method or a null return.
        	LoggerFactory.getTraceLogger().warn("ReflectUtils", e);
        }
        return null;
    }

    /**
     * Call a static method with arguments.
     * 
     * @return the method's result, or null if the call failed
     */
    public static Object invokeStaticMethodWithArgs(String className, String methodName, Class[] classes,
        Object[] methodArgs) {
        try {
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getDeclaredMethod(methodName, classes);
            method.setAccessible(true);
            return method.invoke(null, methodArgs);
        } catch (Exception e) {
        	LoggerFactory.getTraceLogger().warn("ReflectUtils", e);
        }
        return null;
    }

}
