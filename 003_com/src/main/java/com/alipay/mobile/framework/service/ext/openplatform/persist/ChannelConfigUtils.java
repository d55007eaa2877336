package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * Apps that the install's channel keeps off the app lists and stages: the channel config names
 * them, comma-separated, under "bannedApps".
 */
public class ChannelConfigUtils {

    private static final String KEY_BANNED_APPS = "bannedApps";

    public static boolean isBannedApp(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        ChannelConfig channelConfig = (ChannelConfig) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ChannelConfig.class.getName());
        if (channelConfig == null) {
            return false;
        }
        String bannedApps = channelConfig.getConfig(KEY_BANNED_APPS);
        if (TextUtils.isEmpty(bannedApps)) {
            return false;
        }
        for (String banned : bannedApps.split(",")) {
            if (appId.equals(banned.trim())) {
                return true;
            }
        }
        return false;
    }
}
