/*
 * Reads the friend tab's unread count from the shared preferences file
 * "com.alipay.android.phone.socialunread" under a per-user key. It returns 0 when the context or
 * auth service is missing, when no user is logged in, or when no count is stored for that user.
 */
package com.alipay.android.launcher.badge;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class BadgeCountGetter {

    private static String TAG = "BadgeCountGetter";

    private Context mContext;

    private AuthService authService;

    /**
     * Opened lazily on the first call that passes the null checks, then reused.
     */
    private SharedPreferences sp;

    public BadgeCountGetter(Context mContext) {
        this.mContext = mContext;
        authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
    }

    public int getFriendTabBadgeCount() {
        if (mContext == null || authService == null) {
            LoggerFactory.getTraceLogger().info(TAG, "mContext or authService is null");
            return 0;
        }
        if (sp == null) {
            sp = mContext.getSharedPreferences("com.alipay.android.phone.socialunread", mContext.MODE_PRIVATE);
        }
        UserInfo userInfo = authService.getLoginUserInfo();
        if (userInfo == null) {
            LoggerFactory.getTraceLogger().info(TAG, "userInfo is null");
            return 0;
        }
        String userId = userInfo.getUserId();
        // The key is "unread_num_" plus the user id. For example, user "u1" reads "unread_num_u1",
        // and a null id reads "unread_num_null".
        return sp.getInt("unread_num_" + userId, 0);
    }
}
