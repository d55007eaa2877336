/*
 * Finds classes by full name, then calls a no-argument static method or reads the enum constants;
 * any failure prints a stack trace and returns null.
 */
package test.tinyapp.alipay.com.testlibrary.util;

import java.lang.reflect.Method;

public final class ReflectUtils2 {
    public static Object invokeStaticMethod(String fullClassName, String methodName) {
        Object reuslt = null;
        try {
            Class cls = Class.forName(fullClassName);
            Class[] emptyParams = {};
            // Finds only methods declared on this class itself, not inherited ones.
            Method method = cls.getDeclaredMethod(methodName, emptyParams);
            method.setAccessible(true);
            Object[] params = {};
            reuslt = method.invoke(null, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reuslt;
    }

    public static Enum[] getEnumValues(String fullClassName) {
        Enum[] enumValues = null;
        try {
            Class cls = Class.forName(fullClassName);
            // For a non-enum class, getEnumConstants gives null, and that null is returned.
            enumValues = (Enum[]) cls.getEnumConstants();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return enumValues;
    }
}
