/*
 * Removes the miui_permission_crash flag from the given preferences after a one-second delay, then
 * commits the change and logs it through the service's logger.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;

final class ClearMiuiPermissionFlagRunnable implements Runnable {
    final SocialSdkContactServiceImpl service;

    final APSharedPreferences preferences;

    ClearMiuiPermissionFlagRunnable(SocialSdkContactServiceImpl socialSdkContactServiceImpl, APSharedPreferences aPSharedPreferences) {
        this.service = socialSdkContactServiceImpl;
        this.preferences = aPSharedPreferences;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // The sleep blocks the running thread for 1000 ms, so this task belongs off the main
            // thread.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            // An interrupted sleep is logged, and the flag is still removed right away.
            this.service.logger.error("SocialSdk_Sdk", "延迟清除小米本地缓存标记位异常");
        }
        this.preferences.remove("miui_permission_crash");
        this.preferences.commit();
        this.service.logger.info("SocialSdk_Sdk", "已清除本地通讯录权限请求标记");
    }
}
