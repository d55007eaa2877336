/*
 * Applies two default repairs through PreinstallGuarder, in order. First it forces the auth-login
 * content provider named below to enabled. Then it restores every component recorded as disabled.
 * Remote config can turn off either step with the exact string "true".
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.pm.PackageManager;

import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

/**
 * 预安装默认设置线程
 */
public final class PreinstallDefaultsRunnable implements Runnable {
    final PreinstallGuarder guarder;

    public PreinstallDefaultsRunnable(PreinstallGuarder guarder) {
        this.guarder = guarder;
    }

    @Override
    public final void run() {
        // Any value other than exactly "true", including a missing key (empty default), keeps this
        // step on.
        if (!"true".equals(TianyanLoggingStatus.getConfigValueByKey("PreinstallGuarder_DoNot_AliAuthLoginContentProvider", ""))) {
            String s_AliAuthLoginContentProvider = "com.alipay.mobile.authlogin.common.provider.AliAuthLoginContentProvider";
            int state_AliAuthLoginContentProvider = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
            guarder.setComponentStateForcedly(s_AliAuthLoginContentProvider, state_AliAuthLoginContentProvider);
        }

        if (!"true".equals(TianyanLoggingStatus.getConfigValueByKey("PreinstallGuarder_DoNot_reverseAllDisabledComponent", ""))) {
            // Runs after the provider is forced, so a provider that is also recorded as disabled
            // is set back to state 0 and its record removed.
            guarder.reverseAllDisabledComponent();
        }
    }
}
