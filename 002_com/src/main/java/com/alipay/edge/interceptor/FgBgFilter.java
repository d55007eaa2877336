/*
 * Holds the context used by the foreground callback and registers the shared callback with the
 * process watcher. Each getInstance call overwrites the single shared filter's context.
 */
package com.alipay.edge.interceptor;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class FgBgFilter {
    Context context;

    FgBgFilter() {
        this.context = null;
    }


    public static FgBgFilter getInstance(Context context) {
        FgBgHolder.fgBgFilter.context = context;
        return FgBgHolder.fgBgFilter;
    }

    public static void registerFgBg() {
        // 是否启用前后台监控
        if (Constants.getEdgeFGBGSwitch() == 0) return;

        // An exception from the watcher is swallowed, and foreground actions then simply go
        // unposted.
        try {
            LoggerFactory.getTraceLogger().info("FgBgFilter", "register begin");
            ProcessFgBgWatcher mProcessFgBgWatcher = ProcessFgBgWatcher.getInstance();
            mProcessFgBgWatcher.registerCallback(FgBgHolder.fgBgCallback);
            LoggerFactory.getTraceLogger().info("FgBgFilter", "register end");
        } catch (Throwable ignored) {
        }
    }
}
