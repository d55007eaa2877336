/*
 * Runs on its own thread and reads the InvalidApkCrashToast setting from the ConfigService found
 * in the micro application context. If the setting is "off" in any letter case, the crash wait
 * time is set to 0; otherwise a long toast with a fixed message is shown. Errors, including a
 * missing service, are logged and swallowed.
 */
package com.alipay.mobile.framework.exception;

import android.os.Looper;
import android.widget.Toast;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.util.crash.CrashConstants;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * Shows the invalid-APK crash toast unless it is switched off by config.
 *
 */
final class InvalidApkToastRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent
                .getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService) microApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
            String config = configService.getConfig("InvalidApkCrashToast");
            if (config != null && config.equalsIgnoreCase("off")) {
                // 关闭了系统崩溃toast提示，无弹窗，不显示崩溃框
                CrashConstants.sCrashDefWaitTime = 0;
            } else {
                // A plain worker thread has no looper, so one is prepared before Toast.makeText.
                // Looper.loop then keeps this thread running so the toast can be shown.
                Looper.prepare();
                Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(), "支付宝崩溃：安装可能存在问题，若反复发生崩溃，请您尝试卸载重装", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        } catch (Throwable t) {
            TraceLogger.w("ExceptionHelper", t);
        }
    }
}
