package com.alipay.pushsdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * The push switches for testing: on a debuggable build, a "push_cfg" text set on the device
 * through the settings provider is taken as if the main process had sent it.
 */
public class TransCtrlConfigHepler {

    public static void testNotifyConfigUpdate() {
        if (!PushUtil.pushLinkEnabled) {
            return;
        }
        Context context = NotificationService.getAppContext();
        if (context == null) {
            return;
        }
        try {
            String config = PushUtil.queryProviderValue(context, "content://com.alipay.setting/push_cfg", "");
            if (!TextUtils.isEmpty(config)) {
                LogUtil.d("testNotifyConfigUpdate config=" + config);
                PushConfigManager.getInstance().notifyConfigChanged(config);
            }
        } catch (Throwable e) {
            LogUtil.printErr(e);
        }
    }
}
