/*
 * Builds a per-user cache key by appending a fixed suffix to the user id.
 */
package com.alipay.mobile.alipassapp.biz.cache;

import com.alipay.mobile.alipassapp.biz.core.PassUtils;

public final class CacheKey {

    public static String entryKey() {
        return PassUtils.getUserId() + "#CACHE_KEY_ENTRY";
    }
}
