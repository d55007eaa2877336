/*
 * Static wrapper over SimpleSecurityCacheUtil that stores and reads RPC results by string tag.
 * Every call catches exceptions from the cache layer and logs them as warnings under "RpcRunner"
 * instead of passing them to callers; a failed read returns null.
 */
package com.alipay.mobile.beehive.rpc;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.beehive.util.SimpleSecurityCacheUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class RpcCache {

    /**
     * Read for generic result types through a fastjson TypeReference; null when nothing is read or
     * the read throws.
     */
    public static Object get(String tag, TypeReference typeRef) {
        Object target = null;
        try {
            target = SimpleSecurityCacheUtil.getObject(tag, typeRef);
        } catch (Exception e) {//安全框架异常
            LoggerFactory.getTraceLogger().warn("RpcRunner", e);
        }
        return target;
    }

    /**
     * Same as the TypeReference overload, but for plain classes.
     */
    public static Object get(String tag, Class<?> typeClass) {
        Object target = null;
        try {
            target = SimpleSecurityCacheUtil.getObject(tag, typeClass);
        } catch (Exception e) {//安全框架异常
            LoggerFactory.getTraceLogger().warn("RpcRunner", e);
        }
        return target;
    }

    public static void put(Object result, String tag) {
        // An empty or null tag, or a null result, is skipped without touching the cache.
        if (!TextUtils.isEmpty(tag) && null != result) {
            try {
                SimpleSecurityCacheUtil.setObject(tag, result);
            } catch (Exception e) {//安全框架异常
                LoggerFactory.getTraceLogger().warn("RpcRunner", e);
            }
        }
    }

    public static void remove(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            try {
                SimpleSecurityCacheUtil.remove(tag);
            } catch (Exception e) {//安全框架异常
                LoggerFactory.getTraceLogger().warn("RpcRunner", e);
            }
        }
    }

}
