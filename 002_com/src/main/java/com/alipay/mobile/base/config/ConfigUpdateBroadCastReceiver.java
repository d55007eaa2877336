/*
 * Broadcast receiver that refreshes configuration on two actions: a login broadcast passes its
 * userId extra to the configuration service, and an activity-resume broadcast triggers a reload.
 * Any other action is ignored.
 */
package com.alipay.mobile.base.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.AlipayApplication;

/**
 * 监听通知，用户登录成功或进入前台时刷新配置。
 *
 */
public class ConfigUpdateBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            return;
        }
        if ("com.alipay.security.login".equals(intent.getAction())) {
            // 登录成功后，重新处理配置。
            String userId = intent.getStringExtra("userId");
            ConfigService cnf = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            if (cnf != null) {
                // If the userId extra is absent, getStringExtra yields null and that null is
                // passed on.
                cnf.refreshAfterLogin(userId);
            }
        } else if ("com.alipay.mobile.framework.ACTIVITY_RESUME".equals(intent.getAction())) {
            //进入前台的时候，重新加载配置
            ConfigService cnf = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            // The service may not be registered yet, in which case the broadcast has no effect.
            if (cnf != null) {
                cnf.loadConfig();
            }
        }
    }

}
