/*
 * Wraps fastjson parsing so that failures are logged to the trace logger and never thrown. A list
 * parse that fails gives an empty ArrayList. An object parse that fails gives a new instance built
 * with the target's no-argument constructor, or null if that also fails.
 */
package com.alipay.mobile.alipassapp.biz.util;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtils2
{
    /**
     * 解析JSON列表。
     * @param jsonString 待解析的JSON字符串。
     * @param clazz 目标类型。
     * @return 列表对象。
     */
    @SuppressWarnings("unchecked")
    public static final <T> List<T> parseList(String jsonString, Class<T> clazz)
    {
        List<T> result = null;
        try
        {
            // fastjson maps each array element to clazz. Malformed input or elements that do not
            // map raise an exception, which the catch below handles.
            result = JSON.parseArray(jsonString, clazz);
        }
        catch (Exception e)
        {
            // Any Exception is caught, so a bad string gives the caller an empty list, which looks
            // the same as a valid "[]".
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            // 若解析失败，则返回一个空列表。
            result = new ArrayList<T>();
        }
        return result;
    }

    /**
     * 解析JSON对象。
     * @param jsonString 待解析的JSON字符串。
     * @param clazz 目标类型。
     * @return 目标对象。
     */
    @SuppressWarnings("unchecked")
    public static final <T> T parseObject(String jsonString, Class<T> clazz)
    {
        T result = null;
        try
        {
            // On success, the parsed object is returned as is, including any null that fastjson
            // gives back.
            result = JSON.parseObject(jsonString, clazz);
        }
        catch (Exception e)
        {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            try
            {
                // 若解析失败，则返回目标类型的默认状态。
                result = clazz.newInstance();
            }
            catch (IllegalAccessException exp)
            {
                LoggerFactory.getTraceLogger().error("StackTrace", exp);
            }
            catch (InstantiationException exp)
            {
                LoggerFactory.getTraceLogger().error("StackTrace", exp);
            }
        }
        return result;
    }
}
