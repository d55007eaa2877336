/*
 * Wraps SimpleSecurityCacheUtil as a static key-value cache where every exception is logged as a
 * warning rather than thrown. Callers therefore get null from a failed read and no signal from a
 * failed write or removal.
 */
package com.alipay.mobile.beehive.rpc;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.beehive.util.SimpleSecurityCacheUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class RpcCache {
    
    /**
     * Uses fastjson generic type information so parameterized types can be rebuilt; any exception
     * yields null.
     */
    public static Object get(String key, TypeReference<?> typeReference) {
        try {
            return SimpleSecurityCacheUtil.getObject(key, typeReference);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("RpcRunner", e);
            return null;
        }
    }
    
    public static Object get(String key, Class<?> classType) {
        try {
            return SimpleSecurityCacheUtil.getObject(key, classType);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("RpcRunner", e);
            return null;
        }
    }
    
    public static void put(Object obj, String key) {
        // Empty keys and null objects are skipped, so null is never stored.
        if(TextUtils.isEmpty(key) || obj == null){
            return;
        }
        
        try {
            SimpleSecurityCacheUtil.setObject(key, obj);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("RpcRunner", e);
        }
    }
    
    public static void remove(String key) {
        if(TextUtils.isEmpty(key)){
            return;
        }
        
        try {
            SimpleSecurityCacheUtil.remove(key);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("RpcRunner", e);
        }
    }
}
