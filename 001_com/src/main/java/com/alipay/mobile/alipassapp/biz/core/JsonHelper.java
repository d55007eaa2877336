/*
 * Wraps fastjson parsing so that a parse failure is logged and replaced by a fallback value
 * instead of thrown. parseList falls back to an empty list. parseObject falls back to a new
 * instance built through the class's no-argument constructor, or to null when reflection cannot
 * build one.
 */
package com.alipay.mobile.alipassapp.biz.core;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public final class JsonHelper {

    public static final <T> List<T> parseList(String str, Class<T> cls) {
        try {
            return JSON.parseArray(str, cls);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            return new ArrayList();
        }
    }

    public static final <T> T parseObject(String str, Class<T> cls) {
        try {
            return JSON.parseObject(str, cls);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            try {
                // This needs an accessible no-argument constructor; otherwise one of the two
                // catches below logs the error and returns null.
                return cls.newInstance();
            } catch (IllegalAccessException e2) {
                LoggerFactory.getTraceLogger().error("StackTrace", e2);
                return null;
            } catch (InstantiationException e3) {
                LoggerFactory.getTraceLogger().error("StackTrace", e3);
                return null;
            }
        }
    }
}
