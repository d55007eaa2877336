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
    private SharedPreferences sp;

    public BadgeCountGetter(Context context) {
        mContext = context;
        authService = 
                (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .getExtServiceByInterface(AuthService.class.getName());
    }
    
    public int getFriendTabBadgeCount(){
        int unreadCount = 0;
        if(mContext == null || authService ==null){
            LoggerFactory.getTraceLogger().info(TAG, "mContext or authService is null");
            return unreadCount;
        }
        if (sp == null){
            sp = mContext.getSharedPreferences("com.alipay.android.phone.socialunread", Context.MODE_PRIVATE);
        }
        UserInfo userInfo = authService.getLoginUserInfo();
        if(userInfo == null) {
            LoggerFactory.getTraceLogger().info(TAG, "userInfo is null");
        } else {
            return sp.getInt("unread_num_"+ userInfo.getUserId(), 0);
         }

        return unreadCount;
    }
}
