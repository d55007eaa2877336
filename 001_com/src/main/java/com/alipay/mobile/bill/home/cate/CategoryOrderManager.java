/*
 * Looks up the signed-in user's saved bill category order in the shared CacheSet cache. The
 * constructor reads the user id once through AuthService, and every key is built from it, so each
 * instance stays tied to that user.
 */
package com.alipay.mobile.bill.home.cate;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;

public class CategoryOrderManager {
    public String userId;

    public CategoryOrderManager() {
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        // With no AuthService or user info the id is empty, and the key becomes just the prefix.
        this.userId = authService != null && authService.getUserInfo() != null ? authService.getUserInfo().getUserId() : "";
        if (TextUtils.isEmpty(this.userId)) {
            LoggerFactory.getTraceLogger().debug("CategoryOrderManager", "userId is null");
        }
    }

    public final String loadCateOrder() {
        String str = "";
        try {
            return CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).getString(buildCacheKey());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CategoryOrderManager", e);
            return str;
        }
    }

    public final String buildCacheKey() {
        // For example, user id 2088 gives "Bill_Category_Order_2088".
        return "Bill_Category_Order_" + this.userId;
    }
}
