/*
 * Thin wrappers over fastjson that turn any Exception thrown while parsing or serialising into a
 * logged error and a null return, so callers check for null instead of catching. Errors are not
 * caught. CommonUtils relies on this to treat corrupt stored JSON the same as missing data.
 */
package com.alipay.android.phone.businesscommon.healthcommon.util;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

public class JsonUtils {
    public static Object parseObject(String text, Class clazz) {
        try {
            return JSON.parseObject(text, clazz);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
            return null;
        }
    }

    public static String toJsonString(Object object) {
        try {
            // toJSON builds a fastjson tree, and its toString gives the JSON text.
            return JSON.toJSON(object).toString();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
            return null;
        }
    }

    public static List parseArray(String text, Class clazz) {
        try {
            return JSON.parseArray(text, clazz);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
            return null;
        }
    }
}
