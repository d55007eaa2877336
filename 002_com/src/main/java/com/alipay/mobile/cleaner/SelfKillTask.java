/*
 * Performs the delayed process exit that SelfKiller schedules. It reads the SelfKiller and
 * SelfKillerNew config switches, decides from them and the device model whether exiting is
 * enabled, and exits only if the activity map has no entries when the task runs. It shares
 * killTask, killPending and activities with SelfKiller, changing the first two only under the
 * SelfKiller class lock.
 */
package com.alipay.mobile.cleaner;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.liteprocess.LiteProcessApi;

/**
 * Runs after the delay and clears SelfKiller's pending state in finally, even after an early
 * return or an error, unless a newer task has taken its place since it started.
 */
final class SelfKillTask implements Runnable {
    final Context context;

    SelfKillTask(Context context) {
        this.context = context;
    }

    public final void run() {
        final java.util.concurrent.ScheduledFuture ownTask;
        // Same lock that triggerKill holds while storing the handle, so this read sees the handle
        // of the schedule that started this run.
        synchronized (SelfKiller.class) {
            ownTask = SelfKiller.killTask;
        }
        try {
            // should not kill when config switch off;
            final MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            final ConfigService configService = (ConfigService) microContext.findServiceByInterface(ConfigService.class.getName());
            String rt = configService.getConfig("SelfKiller");
            LoggerFactory.getTraceLogger().info("SelfKiller", "trigKill readConfig:" + rt);
            // The off switch is checked first and stops everything, including the SelfKillerNew
            // override.
            if ("off".equals(rt)) {
                return;
            }

            if (TextUtils.isEmpty(rt)) {
                rt = "OPPO";
            }

            boolean kill = false;
            String[] modelParts = Build.MODEL.split(" ");
            // Needs API 23 or later and a substring match: the first space-separated word of
            // Build.MODEL must occur anywhere in the config value, e.g. model "X 9" gives "X",
            // matched by the value "W,X".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && modelParts.length > 0 && rt.contains(modelParts[0])) {
                kill = true;
            }

            // SelfKillerNew set to on enables the exit on any model and API level, but only once
            // the off check has passed.
            if (!kill && "on".equals(configService.getConfig("SelfKillerNew"))) {
                kill = true;
            }

            if (kill) {
                if (SelfKiller.activities == null) {
                    SelfKiller.activities = SelfKiller.getActivities(context);
                }
                // Exits only on an empty map; any remaining record, e.g. one opened during the
                // delay, keeps the process alive.
                boolean canKillSelf = SelfKiller.activities.values().isEmpty();
                LoggerFactory.getTraceLogger().info("SelfKiller", "trigKill canKillSelf:" + canKillSelf);

                if (canKillSelf) {
                    // start push service & exit launcher
                    Intent pushService = new Intent();
                    // The notification service is started by class name with a keep-alive action
                    // and the launcher service named as an extra, before the framework exits.
                    pushService.setClassName(context.getApplicationContext(), "com.alipay.pushsdk.push.NotificationService");
                    pushService.setAction("push.KeepAlive");
                    pushService.putExtra("serviceName", "com.alipay.android.launcher.service.LauncherService");
                    context.getApplicationContext().startService(pushService);
                    if (LiteProcessApi.isAllLiteProcessHide()) {
                        LiteProcessApi.stopAllLiteProcessInServer();
                    }
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().exit();
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("SelfKiller", e);
        } finally {
            synchronized (SelfKiller.class) {
                if (SelfKiller.killTask == ownTask) {
                    SelfKiller.killTask = null;
                    SelfKiller.killPending = false;
                }
            }
        }
    }
}
