package com.alipay.android.phone.businesscommon.healthcommon.util;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

/**
 * Thin fastjson wrappers that log the error and return null instead of throwing. Callers must
 * treat null as bad or missing input.
 */
public class JsonUtils {
    public static Object parseObject(String text, Class clazz) {
        try {
            Object json = JSON.parseObject(text, clazz);
            return json;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
            return null;
        }
    }

    public static String toJsonString(Object object) {
        try {
            String string = JSON.toJSON(object).toString();
            return string;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
            return null;
        }
    }

    public static List parseArray(String text, Class clazz) {
        try {
            List parseObject = JSON.parseArray(text, clazz);
            return parseObject;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
            return null;
        }
    }
}
