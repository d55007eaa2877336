package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;

/**
 * clear the contact read permission flag for MIUI mobile phone after a delay
 */
final class MiuiPermissionFlagClearTask implements Runnable {
    /**
     * the ContactPermissionFragment
     */
    final ContactPermissionFragment fragment;

    /**
     * MiuiPermissionFlagClearTask constructor
     * @param fragment
     */
    MiuiPermissionFlagClearTask(ContactPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            // Blocks the running thread for one second before clearing; an interruption only logs
            // an error, and the flag is then removed at once.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "延迟清除小米本地缓存标记位异常");
        }
        SocialPreferenceManager.remove(1, "miui_permission_crash");
        LoggerFactory.getTraceLogger().info("SocialSdk_Sdk", "授权拒绝已清除本地通讯录权限请求标记");
    }
}
