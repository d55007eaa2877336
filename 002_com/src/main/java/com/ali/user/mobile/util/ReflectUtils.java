/*
 * Reads a field or calls a method by name through reflection, forcing access so private members
 * work. Lookups use getDeclaredField and getDeclaredMethod on the object's own runtime class, so
 * inherited members are not found; the static variants load the class by name and invoke with a
 * null receiver. Any failure, including a missing member, a null obj or an exception thrown by the
 * target, is logged as a warning and returns null, indistinguishable from a real null result.
 */
package com.ali.user.mobile.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {
	public static Object getFieldValue(Object obj, String fieldName) {

		Object ret = null;

		try {
			Field field = obj.getClass().getDeclaredField(fieldName);

			field.setAccessible(true);

			ret = field.get(obj);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn("ReflectUtils", e);
		}

		return ret;
	}

	public static Object invokeMethod(Object obj, String methodName) {

		Object ret = null;

		try {
			Method method = obj.getClass().getDeclaredMethod(methodName);

			method.setAccessible(true);

			ret = method.invoke(obj);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn("ReflectUtils", e);
		}

		return ret;
	}

	/**
	 * parameterList must match the declared types exactly, e.g. int.class rather than
	 * Integer.class.
	 */
	public static Object invokeMethod(Object obj, String methodName,
			Class[] parameterList, Object[] parameters) {

		Object ret = null;

		try {
			Method method = obj.getClass().getDeclaredMethod(methodName,
					parameterList);

			method.setAccessible(true);

			ret = method.invoke(obj, parameters);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn("ReflectUtils", e);
		}

		return ret;
	}

	public static Object invokeStaticMethod(String className, String methodName) {

		Object ret = null;

		try {
			Method method = Class.forName(className).getDeclaredMethod(
					methodName);

			method.setAccessible(true);

			ret = method.invoke(null);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn("ReflectUtils", e);
		}

		return ret;
	}
	
	public static Object invokeStaticMethod(String className, String methodName,
			Class[] parameterList, Object[] parameters) {

		Object ret = null;

		try {
			Method method = Class.forName(className).getDeclaredMethod(methodName,
					parameterList);

			method.setAccessible(true);

			ret = method.invoke(null, parameters);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn("ReflectUtils", e);
		}

		return ret;
	}

}
