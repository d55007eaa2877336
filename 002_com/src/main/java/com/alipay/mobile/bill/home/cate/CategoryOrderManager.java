/*
 * Keeps the bill category order for each user in the app-wide CacheSet. The constructor reads the
 * user id once from the auth service. That id forms the cache key that getCachedOrder reads and
 * that SyncMessageTask writes when a sync payload arrives.
 */
package com.alipay.mobile.bill.home.cate;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;

/**
 * 缓存cate data
 *
 */
public class CategoryOrderManager {

    /**
     * Stays empty when the auth service or its user info is missing, so getCacheKey then returns
     * only the prefix.
     */
    public String userId = "";

    public CategoryOrderManager() {

        MicroApplicationContext mAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
        AuthService authService = (AuthService) mAppContext.getExtServiceByInterface(AuthService.class.getName());
        // The user info is requested twice; each call must return non-null for the id to be read.
        if (authService != null && authService.getUserInfo() != null) {
            userId = authService.getUserInfo().getUserId();
        }

        if (TextUtils.isEmpty(userId)) {
            LoggerFactory.getTraceLogger().debug("CategoryOrderManager", "userId is null");
        }
    }

    /**
     * 返回上次缓存的数据
     */
    public final String getCachedOrder() {
        // Returns an empty string if reading the cache throws; otherwise it returns whatever
        // CacheSet returns for the key.
        String result = "";
        try {
            CacheSet cacheSet = CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext());
            result = cacheSet.getString(getCacheKey());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CategoryOrderManager", e);
        }
        return result;
    }

    /**
     * 返回 cache key
     */
    public final String getCacheKey() {
        // Example: a user id of "123" gives the key "Bill_Category_Order_123".
        return "Bill_Category_Order_" + userId ;
    }
}
