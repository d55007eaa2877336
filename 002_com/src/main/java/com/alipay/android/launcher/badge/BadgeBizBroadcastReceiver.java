package com.alipay.android.launcher.badge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.tablauncher.util.HostUtil;

public class BadgeBizBroadcastReceiver extends BroadcastReceiver {
    
 
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if ("com.alipay.security.login".equals(intent.getAction())) {
            String userId = intent.getStringExtra("userId");
            BadgeManager badgeManager = BadgeManager.getInstance(context);
           
            badgeManager.refreshAfterLogin(userId);
            if (HostUtil.shouldDoAndFixTest()) {
                LoggerFactory.getMonitorLogger().apm("AndFixTest", "BadgeBizCallbackProcessor.getInstance.before", null, null);
            }
            BadgeBizCallbackProcessor badgeBizCallbackProcessor = BadgeBizCallbackProcessor.getInstance();
            // 更新userId
            badgeBizCallbackProcessor.updateUserId(userId);
            
        } else if ("com.alipay.security.logout".equals(intent.getAction())) {
            BadgeManager badgeManager = BadgeManager.getInstance(context);
           
            badgeManager.logout();
        }
    }

}
