package com.alipay.mobile.framework.service.ext.openplatform;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Helpers of the application platform.
 */
public class AppUtils {

    /**
     * The object's top-level entries as a map (nested objects stay JSONObjects, JSON null becomes
     * null); an empty map for null.
     */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> jsonToMap(JSONObject json) {
        Map<String, T> map = new HashMap<String, T>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            map.put(key, value == JSONObject.NULL ? null : (T) value);
        }
        return map;
    }

    /**
     * The size in bytes of the file at path, as text; "0" when there is none.
     */
    public static String getFileSize(String path) {
        if (path == null) {
            return "0";
        }
        return String.valueOf(new File(path).length());
    }
}
