/*
 * Returns the logged-in user's ID. It first reads cached user info. If that is empty, it asks the
 * AuthService to authenticate and then reads the cache once more. The result can still be null or
 * empty when no user info exists or authentication fails.
 */
package com.belrovia.wealth.stock.search;

import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class UserInfoReallyHelper {
    private static String logTag = "userInfoReallyHelper";


    public static String getLoginUserId() {
        String cachedUserId = getCachedUserId();
        if (StringUtils.isEmpty(cachedUserId)) {
            //call auth to get new credential
            AuthService authService = (AuthService) AlipayApplication.getInstance().
                    getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
            // A missing service counts as failed authentication, so the empty or null cached value
            // is returned.
            boolean authOk = authService != null && authService.auth();

            //if authOk, try to get cached userid again.
            if (authOk) {
                // Only one retry is made; if the cache is still empty, that empty value is
                // returned.
                cachedUserId = getCachedUserId();
            }
        }
        return cachedUserId;
    }

    private static String getCachedUserId() {
        String resStr = null;

        //try to get the real userid from cache
        UserInfo userInfo = null;
        // Errors reading user info are logged and treated as missing user info, which gives null.
        try {
            userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(logTag, e);
        }
        if (userInfo != null) {
            resStr = userInfo.getUserId();
        }
        return resStr;
    }

}
