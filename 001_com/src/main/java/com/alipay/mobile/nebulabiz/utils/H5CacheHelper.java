/*
 * Caches H5AppAuthWithLoginRes results as JSON bytes in the SecurityDiskCacheService under owner
 * H5Container, and reads them back by key. putAuthResult stores an entry under publicId, or under
 * targetUrl when access is granted. getAuthResult looks it up by a page URL, so a read finds only
 * entries stored under that exact string. Each call looks up the service, opens it, and closes it
 * in a finally block.
 */
package com.alipay.mobile.nebulabiz.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.framework.service.common.SecurityDiskCacheService;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobilesecurity.core.model.h5app.H5AppAuthWithLoginRes;

import java.nio.charset.Charset;

public class H5CacheHelper {

    public static final String GROUP = "H5WalletUrlVerify";
    public static final String OWNER = "H5Container";
    private static final String TAG = "H5CacheHelper";

    public static H5AppAuthWithLoginRes getAuthResult(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return null;
        }

        SecurityDiskCacheService securityDiskCacheService = (SecurityDiskCacheService) NebulaBiz.findServiceByInterface(SecurityDiskCacheService.class.getName());
        try {
            securityDiskCacheService.open();
            byte[] readBytes = securityDiskCacheService.get(OWNER, pageUrl);
            if (null != readBytes) {
                // Decoding uses the platform default charset, which is the same charset
                // putAuthResult uses to encode, so the bytes round-trip.
                String data = new String(readBytes, Charset.defaultCharset());
                return JSON.parseObject(data, new H5AppAuthWithLoginResTypeReference());
            }

        } catch (Exception ex) {
            // A read or parse failure is logged and falls through to return null, the same result
            // as a cache miss.
            H5Log.e(TAG, "get data from disk cache exception", ex);

        } finally {
            securityDiskCacheService.close();
        }
        return null;
    }

    public static boolean putAuthResult(H5AppAuthWithLoginRes authResult) {
        if (null == authResult) {
            return false;
        }
        String cacheKey = null;
        // publicId wins over targetUrl. For example, publicId "p1" with targetUrl "u1" is stored
        // under "p1".
        if (!TextUtils.isEmpty(authResult.publicId)) {
            cacheKey = authResult.publicId;
        } else if (authResult.access && !TextUtils.isEmpty(authResult.targetUrl)) {
            cacheKey = authResult.targetUrl;
        } else {
            // With no publicId, and either no access or no targetUrl, there is no key, so nothing
            // is written.
            return false;
        }

        SecurityDiskCacheService securityDiskCacheService = (SecurityDiskCacheService) NebulaBiz.findServiceByInterface(SecurityDiskCacheService.class.getName());
        securityDiskCacheService.open();
        try {
            securityDiskCacheService.put(OWNER, GROUP, cacheKey,
                    JSON.toJSONString(authResult).getBytes(Charset.defaultCharset()), System.currentTimeMillis(), Integer.MAX_VALUE, "text/json");
            return true;

        } catch (Exception ex) {
            H5Log.e(TAG, "put data to disk cache exception", ex);

        } finally {
            securityDiskCacheService.close();
        }
        // Reached only after put threw and the exception was logged.
        return false;
    }
}
