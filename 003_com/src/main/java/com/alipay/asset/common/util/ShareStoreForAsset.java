/*
 * Keeps string settings in the private SharedPreferences file assetSharedDataStore, with a static
 * in-memory map in front that all callers in the process share. Reads return a cached value only
 * when it is non-empty; otherwise they reread the file and overwrite the cache. Writes commit to
 * the file first and update the cache only after that succeeds. Each read and write is tried twice
 * before giving up, and the extendKey overloads store under extendKey followed by key.
 */
package com.alipay.asset.common.util;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;

/**
 * @desc 共享存储
 */
public class ShareStoreForAsset {
    //缓存
    private static HashMap<String, String> cache = new HashMap<String, String>();


    /**
     * 读取String
     *
     * @param context
     * @param key
     * @return
     */
    public static String getString(Context context, String key) {
        // Null and empty cached values count as misses, so an empty string written earlier is read
        // from the file again on every call.
        String value = cache.get(key);
        if (value != null && !"".equals(value)) {
            return value;
        }
        try {
            value = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE).getString(key, null);
            // The file's value is cached even when it is null, which only sets up another miss on
            // the next call.
            cache.put(key, value);
            return value;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }

        // 重试一次
        try {
            value = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE).getString(key, null);
            cache.put(key, value);
            return value;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }

        // Reached only when both attempts threw; callers cannot tell this from a missing key.
        return null;
    }

    /**
     * 读取String
     *
     * @param context
     * @param key
     * @param extendKey
     * @return
     */
    public static String getString(Context context, String key, String extendKey) {
        // Prefix form: key k with extendKey u becomes uk, matching what the four-argument
        // putString writes; a null extendKey becomes the text null.
        key = extendKey + key;

        String value = cache.get(key);
        if (value != null && !"".equals(value)) {
            return value;
        }
        try {
            value = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE).getString(key, null);
            cache.put(key, value);
            return value;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }

        // 重试一次
        try {
            value = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE).getString(key, null);
            cache.put(key, value);
            return value;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }

        return null;
    }

    /**
     * 存储String
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putString(Context context, String key, String value) {
        try {
            // commit writes synchronously and its boolean result is not read, so true means only
            // that no exception was thrown.
            context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE).edit().putString(key, value).commit();
            // The cache changes only after commit returns, so a write that throws leaves the old
            // cached value in place.
            cache.put(key, value);
            return true;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }

        // 重试一次
        try {
            context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE).edit().putString(key, value).commit();
            cache.put(key, value);
            return true;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            // False is returned only after the second attempt also throws.
            return false;
        }
    }

    /**
     * 存储String
     *
     * @param context
     * @param key
     * @param extendKey
     * @param value
     * @return
     */
    public static boolean putString(Context context, String key, String extendKey, String value) {
        // Uses the same prefixing as the three-argument getString, so values written here are read
        // back there with the same key and extendKey.
        key = extendKey + key;
        try {
            context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE).edit().putString(key, value).commit();
            cache.put(key, value);
            return true;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }

        // 重试一次
        try {
            context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE).edit().putString(key, value).commit();
            cache.put(key, value);
            return true;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            return false;
        }
    }
}
