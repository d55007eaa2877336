/*
 * Reads Android system properties by calling the get methods of android.os.SystemProperties
 * through reflection. There are two variants: one takes only a key, and one takes a key and a
 * default value. If the reflective lookup or the call fails, the error is logged and an empty
 * string is returned.
 */
package com.ta.audid.util;

import java.lang.reflect.Method;

public class SystemProperties {

    public static String get(String key) {
        String ret = "";
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class<?>[] paramTypes = new Class<?>[1];
            paramTypes[0] = String.class;
            Method get = SystemProperties.getMethod("get", paramTypes);
            //参数
            Object[] params = new Object[1];
            params[0] = key;
            // get is static, so it is invoked with a null receiver.
            ret = (String) get.invoke(null, params);
        } catch (Exception ex) {
            Logger.e("", "get() ERROR!!! Exception!", ex);
        }
        return ret;
    }

    /**
     * The def value is handed to the platform method, which returns it when the key is unset. If
     * reflection fails, an empty string is returned instead of def.
     */
    public static String get(String key, String def) {
        String ret = "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class<?>[] paramTypes = new Class<?>[2];
            paramTypes[0] = String.class;
            paramTypes[1] = String.class;
            Method get = systemProperties.getMethod("get", paramTypes);
            //参数
            Object[] params = new Object[2];
            params[0] = key;
            params[1] = def;
            ret = (String) get.invoke(null, params);
        } catch (Exception ex) {
            Logger.e("", "get() ERROR!!! Exception!", ex);
        }
        return ret;
    }

}
