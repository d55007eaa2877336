/*
 * Reads fields and calls methods by name through reflection, on a class for static members or on
 * an instance. Any reflective failure, including a null target, is logged and gives null or no
 * change instead of an exception. invoke walks the class and then its superclasses for a declared
 * method whose name matches and whose parameters accept the arguments. It keeps the method it
 * finds in a small LRU cache, so repeated calls skip the search. Arguments arrive as objects, so
 * primitive values must be passed boxed.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

import android.support.v4.util.LruCache;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * 传递进来的 方法参数是装箱类型
 */
public class ReflectUtils {
    /**
     * Holds at most 8 methods, keyed by the starting class name plus the method name. Parameter
     * types are not in the key, so a cached method is reused only when it fits the arguments.
     */
    private static final LruCache cache = new LruCache(8);

    /**
     * Returns false when the counts differ or an argument does not fit its Class-typed parameter.
     * A primitive parameter takes its boxed type and no null.
     */
    private static boolean matchParameterTypes(Type[] methodParameterTypes, Object... realParameters) {
        boolean matched = true;
        if (methodParameterTypes.length != realParameters.length) {
            matched = false;
        } else if (methodParameterTypes.length == 0) {
            matched = true;
        } else {
            Object parameter;
            for (int i = 0; i < realParameters.length; ++i) {
                parameter = realParameters[i];
                Class<?> methodArgClass = null;
                Type methodArgType = methodParameterTypes[i];
                // A parameter whose type is not a Class, such as a type variable or a
                // parameterized type, is not checked and accepts any argument.
                if (methodArgType instanceof Class) {
                    methodArgClass = (Class) methodArgType;
                }
                if (methodArgClass == null) {
                    continue;
                }
                boolean primitive = methodArgClass.isPrimitive();
                if (primitive) {
                    // A one-element primitive array yields a default value whose class is the
                    // wrapper. For example, int gives 0 boxed as Integer, so the boxed argument
                    // can be tested with isInstance.
                    methodArgClass = Array.get(Array.newInstance(methodArgClass, 1), 0).getClass();
                }
                // A null argument fails only for a primitive parameter. A non-null argument must
                // be an instance of the parameter class, boxed if the parameter is primitive.
                if (parameter == null ? primitive : !methodArgClass.isInstance(parameter)) {
                    matched = false;
                    break;
                }
            }
        }

        return matched;
    }

    /**
     * For a Class target, only public fields (inherited ones included) are read, as statics. For
     * an instance, any field declared on its exact class is read, private or not, but inherited
     * fields are not.
     */
    public static Object getDeclaredValue(Object target, String keyName) {
        Object result = null;

        try {
            if (target instanceof Class) {
                Class cls = (Class) target;
                Field field = cls.getField(keyName);
                field.setAccessible(true);
                result = field.get(null);
            } else {
                Field field = target.getClass().getDeclaredField(keyName);
                field.setAccessible(true);
                result = field.get(target);
            }
        } catch (Exception e) {
            PutiLog.e("ReflectUtils.getDeclaredValue() reflect failed", e);
        }

        return result;
    }

    /**
     * Reads public fields only in both cases, inherited ones included. A missing field is logged
     * and returns null.
     */
    public static Object getValue(Object target, String keyName) {
        Object result = null;

        try {
            if (target instanceof Class) {
                Class cls = (Class) target;
                Field field = cls.getField(keyName);
                field.setAccessible(true);
                result = field.get(null);
            } else {
                Field field = target.getClass().getField(keyName);
                field.setAccessible(true);
                result = field.get(target);
            }
        } catch (Exception e) {
            PutiLog.e("ReflectUtils.getValue() reflect failed", e);
        }

        return result;
    }

    public static Object invoke(Object target, String methodName, Object... realParameters) {
        Object result = null;
        String cacheKey = null;

        try {
            Class cls;
            if (target instanceof Class) {
                cls = (Class) target;
            } else {
                cls = target.getClass();
            }

            Method method = null;
            // The key ignores parameter types, so overloads of one name share a slot. A cached
            // method that does not fit the arguments is dropped, and the search runs again and
            // replaces it.
            cacheKey = cls.getName() + "_" + methodName;
            method = (Method) cache.get(cacheKey);
            if (method != null && !matchParameterTypes(method.getGenericParameterTypes(), realParameters)) {
                method = null;
            }
            if (method == null) {

                while (cls != null) {
                    // getDeclaredMethods includes private methods but not inherited ones, so each
                    // superclass is searched in turn. The first fit, in the order the array is
                    // returned, wins.
                    Method[] methods = cls.getDeclaredMethods();
                    int count = methods.length;

                    for (int i = 0; i < count; ++i) {
                        Method m = methods[i];
                        if (methodName.equals(m.getName())
                                && matchParameterTypes(m.getGenericParameterTypes(), realParameters)) {
                            method = m;
                            m.setAccessible(true);
                            cache.put(cacheKey, m);
                            break;
                        }
                    }

                    if (method != null) {
                        break;
                    }

                    cls = cls.getSuperclass();
                }
            }

            if (method != null) {
                if (target instanceof Class) {
                    // A Class target calls the method with no receiver, so only static methods
                    // work that way. A null result can mean not found, a failure, or a method that
                    // returned null or void.
                    result = method.invoke(null, realParameters);
                } else {
                    result = method.invoke(target, realParameters);
                }
            }
        } catch (Exception e) {
            PutiLog.e("ReflectUtils.invoke() failed", e);
        }

        return result;
    }

    /**
     * Sets a public field of the instance's class to a String value. Any failure, including a
     * field of another type, is logged only at debug level.
     */
    public static void setFieldValue(Object target, String fieldName, String value) {
        try {
            Class cls = target.getClass();
            Field field = cls.getField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            PutiLog.d("ReflectUtils.setFieldValue() reflect failed " + e.getMessage());
        }

    }
}
