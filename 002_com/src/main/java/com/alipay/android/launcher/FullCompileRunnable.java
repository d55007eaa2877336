/*
 * Reads the nougat_full_compile_switch config value and, only when it equals "on", starts
 * DexOptServiceInToolsProcess with the fullCompile extra set to true. Any other value, including
 * null, is logged and ignored. Any throwable from the service lookup or the service start is
 * caught and logged, so the task never throws to its executor.
 */
package com.alipay.android.launcher;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

final class FullCompileRunnable implements Runnable {
    FullCompileRunnable() {
    }

    public final void run() {
        try {
            MicroApplicationContext ctx = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            String property = ((ConfigService) ctx.findServiceByInterface(ConfigService.class.getName())).getConfig("nougat_full_compile_switch");
            LoggerFactory.getTraceLogger().info("StartupPerformance", "nougat full compile switch :" + property);
            // The literal comes first so a missing (null) config value does not throw; the match
            // is exact and case-sensitive.
            if ("on".equals(property)) {
                Intent intent = new Intent();
                Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
                intent.setClassName(context, "com.alipay.mobile.quinox.classloader.DexOptServiceInToolsProcess");
                intent.putExtra("fullCompile", true);
                context.startService(intent);
                // Returning here skips the "not on" log line below.
                return;
            }
            LoggerFactory.getTraceLogger().info("StartupPerformance", "full compile switch is not on, ignore.");
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("StartupPerformance", "start full compile failed.", t);
        }
    }
}
