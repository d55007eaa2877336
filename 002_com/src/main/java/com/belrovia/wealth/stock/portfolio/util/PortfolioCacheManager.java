/*
 * Stores and reads portfolio data in the app's SecurityCacheService through one enum singleton
 * that looks the service up once. Every entry is filed under the current user's id, or under the
 * fixed id CACHE-USERID when none is available, with the caller's key prefixed by TAG. List data
 * goes through JSON text: saveCacheWithArray serializes it, and getCacheWithArray parses it back
 * into a list of the given class. compoundUserKey separately derives a per-user key with SHA-1.
 */
package com.belrovia.wealth.stock.portfolio.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.security.MessageDigest;
import java.util.List;

public enum PortfolioCacheManager {
    INSTANCE;

    private static final String TAG = "PortfolioCacheManager";
    private SecurityCacheService mDiskCache;

    /**
     * Runs once when INSTANCE is initialized; if the lookup returns null, every later cache call
     * throws NullPointerException.
     */
    private PortfolioCacheManager() {
        if (mDiskCache == null) {
            mDiskCache = (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SecurityCacheService.class.getName());
        }
    }

    /**
     * Looked up again on every cache call, so entries follow whichever user UserInfoHelper reports
     * at that moment.
     */
    private static String getUserIdForCache() {
        String userId = "CACHE-USERID";

        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            userId = userInfo.getUserId();
        }

        return userId;
    }

    public final void saveCacheWithArray(final String key, final Object object, boolean encrypt) {

        String userId = getUserIdForCache();

        // Only a non-empty key with a non-null object is turned into a JSON string. Otherwise the
        // raw object, possibly null, is stored under TAG + key, as saveCache does.
        if (!TextUtils.isEmpty(key) && object != null) {
            long now = System.currentTimeMillis();
            String jsonString = JSON.toJSONString(object);
            mDiskCache.set(userId, TAG + key, jsonString);
            LoggerFactory.getTraceLogger().info(TAG,
                    "write key = [" + key + "], object = [" + object.getClass().getSimpleName() + "] "
                            + "cost time = [" + (System.currentTimeMillis() - now) + "ms]");
        } else {
            String cacheKey = TAG + key;
            mDiskCache.set(userId, cacheKey, object);
        }
    }


    public final void saveCache(final String key, final Object o, boolean encrypt) {

        String userId = getUserIdForCache();

        String cacheKey = TAG + key;

        mDiskCache.set(userId, cacheKey, o);
    }


    public final Object getCache(String key, Class cls, boolean decrypt) {

        String userId = getUserIdForCache();
        String cacheKey = TAG + key;
        return mDiskCache.get(userId, cacheKey, cls);
    }


    public final List getCacheWithArray(String key, Class object, boolean decrypt) {

        List map = null;
        String userId = getUserIdForCache();
        // An empty key returns null before the cache is read.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        long now = System.currentTimeMillis();
        String jsonString = mDiskCache.get(userId, TAG + key, String.class);
        // Any parse failure is caught and yields null. The warning is logged only when a stored
        // string existed, while the exception itself is always logged.
        try {
            map = JSON.parseArray(jsonString, object);
            LoggerFactory.getTraceLogger().debug(TAG, "get key = [" + key + "], object = [" + object.getSimpleName() + "] "
                    + "cost time = [" + (System.currentTimeMillis() - now) + "ms]");
        } catch (Exception e) {
            if (jsonString != null) {
                LoggerFactory.getTraceLogger().warn(TAG,
                        "FAIL to deserialize key = [" + key + "], object = [" + object.getSimpleName() + "]");
            }
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return map;
    }


    /**
     * With a non-empty userId, the key becomes the SHA-1 of userId:key as 40 lowercase hex digits;
     * with an empty or null userId, the key is returned unchanged.
     */
    public static String compoundUserKey(String key, String userId) {

        if (!TextUtils.isEmpty(userId)) {
            key = sha1(userId + ":" + key);
        }

        return key;
    }

    /**
     * Hashes the bytes of str in the platform default charset; if hashing throws, the input string
     * itself is returned.
     */
    private static String sha1(String str) {

        String encStr;
        try {
            java.security.MessageDigest sha = MessageDigest.getInstance("SHA-1");
            sha.update(str.getBytes());
            encStr = byte2hexString(sha.digest());
        } catch (Exception e) {
            encStr = str;
        }

        return encStr;
    }


    private static String byte2hexString(byte[] bytes) {

        StringBuffer buf = new StringBuffer(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {

            // Each byte is masked to 0..255 and padded to two digits, so -1 becomes 255 and prints
            // ff, and 10 prints a and is padded to 0a.
            if (((int) bytes[i] & 0xff) < 0x10) {
                buf.append("0");
            }
            buf.append(Long.toString((int) bytes[i] & 0xff, 16));
        }

        return buf.toString();
    }

}
