/*
 * Reflection helpers that find a declared field or method from a Class object or a class name,
 * make it accessible, and then read it, write it or invoke it. The error overloads use
 * invokeMethod to call android.util.Log.e. When debug is true they first prefix the message with
 * the current thread name, and they swallow any failure.
 */
package com.alipay.mobile.monitor.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {
	/**
	 * Builds "[threadName]msg" with no separator; for example, thread "main" with msg "x" gives
	 * "[main]x".
	 */
	private static String prefixThreadName(String msg) {
		String threadName = Thread.currentThread().getName();
		StringBuilder sb = new StringBuilder();
		sb.append('[').append(threadName).append(']');
		sb.append(msg);
		return sb.toString();
	}

	/**
	 * Always adds the thread-name prefix and logs under the fixed tag.
	 */
	public static void error(String msg) {
		error(true, "MonitorReflectUtils", msg);
	}

	public static void error(boolean debug, String tag, String msg) {
		if (debug) {
			msg = prefixThreadName(msg);
		}
		try {
			// Log.e is static, so the target is null. Any reflection or logging failure is caught
			// and dropped, so error never throws.
			invokeMethod("android.util.Log", "e", new Class[]{String.class, String.class}, null, new Object[] { tag, msg } );
		} catch (Throwable e) {
			
		}
	}

	public static void error(boolean debug, String tag, String msg, Throwable throwable) {
		if (debug) {
			msg = prefixThreadName(msg);
		}
		try {
			invokeMethod("android.util.Log", "e", new Class[]{String.class, String.class, Throwable.class}, null, new Object[] { tag, msg, throwable } );
		} catch (Throwable e) {
			
		}
	}

	/**
	 * Any clsOrName that is not a Class is turned into a name through String.valueOf, so null
	 * becomes "null" and fails in Class.forName. getDeclaredField finds only fields declared on
	 * cls itself, not inherited ones. Pass a null target for static fields.
	 */
	public static Object getField(Object clsOrName, String fieldName, Object target) throws ClassNotFoundException, IllegalAccessException,
			NoSuchFieldException {
		Class<?> cls;
		if (clsOrName instanceof Class<?>) {
			cls = (Class<?>)clsOrName;
		} else {
			String className = String.valueOf(clsOrName);
			cls = Class.forName(className);
		}
		Field field = cls.getDeclaredField(fieldName);
		field.setAccessible(true);
		return field.get(target);
	}

	public static Object invokeMethod(Object clsOrName, String methodName, Class<?>[] argsDexType, Object target, Object[] argsValue) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Class<?> cls;
		if (clsOrName instanceof Class<?>) {
			cls = (Class<?>)clsOrName;
		} else {
			String className = String.valueOf(clsOrName);
			cls = Class.forName(className);
		}
		// argsDexType must match the declared parameter types exactly. An exception thrown by the
		// invoked method comes back wrapped in InvocationTargetException.
		Method method = cls.getDeclaredMethod(methodName, argsDexType);
		method.setAccessible(true);
		return method.invoke(target, argsValue);
	}

	public static void setField(Object clsOrName, String fieldName, Object target, Object value) throws ClassNotFoundException, IllegalAccessException,
			NoSuchFieldException {
		Class<?> cls;
		if (clsOrName instanceof Class<?>) {
			cls = (Class<?>)clsOrName;
		} else {
			String className = String.valueOf(clsOrName);
			cls = Class.forName(className);
		}
		Field field = cls.getDeclaredField(fieldName);
		field.setAccessible(true);
		field.set(target, value);
	}
}
