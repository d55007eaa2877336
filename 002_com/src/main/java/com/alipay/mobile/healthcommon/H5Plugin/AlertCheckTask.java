/*
 * Runs once as a timer task: if the step manager's alert flag is set, it clears it and, when
 * shouldLog is true, tries to open the permission guide through the plugin and records whether it
 * was shown.
 */
package com.alipay.mobile.healthcommon.H5Plugin;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.MdapLogger;
import com.alipay.mobile.healthcommon.stepcounter.APMainStepManager;

import java.util.TimerTask;

final class AlertCheckTask extends TimerTask {

    final H5HealthKitPlugin plugin;
    final Context context;
    final boolean shouldLog;

    AlertCheckTask(H5HealthKitPlugin plugin, Context context, boolean shouldLog) {
        this.plugin = plugin;
        this.context = context;
        this.shouldLog = shouldLog;
    }

    @Override
    public final void run() {
        if (APMainStepManager.getInstance(this.context).isAlert()) {
            // The flag is cleared before the guide is tried, so a failed guide does not leave the
            // alert pending for a later check.
            APMainStepManager.getInstance(this.context).setAlert(false);
            if (this.shouldLog) {
                boolean isShown = false;
                if (this.plugin.isPermissionGuideValid()) {
                    isShown = this.plugin.startPermissionGuide();
                }
                // isShown stays false when isPermissionGuideValid returns false, so that case is logged as a
                // failure too.
                if (!isShown) {
                    LoggerFactory.getTraceLogger().warn("PedoMeter", "H5HealthKitPlugin#handleEvent PermissionGuideService fail");
                }
                new MdapLogger("H5isAvailable").addExtParam("alert", isShown).commit();
            }
        }
        // cancel() runs on every path, including when no alert was set, so a repeating schedule
        // still fires this task only once.
        this.cancel();
    }
}
