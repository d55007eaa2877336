/*
 * Starts H5 start-up performance tracking for an app that falls back to the H5 container.
 * beginTrackH5 records the app id and finds the H5Service lazily. It registers
 * TinyH5PerformancePlugin for page lifecycle actions once per process, then seeds
 * TinyH5PerformanceLogger. All methods lock on the class, so the cached service, the registration
 * flag and the id set change under one lock; the nested calls re-enter the same monitor.
 */
package com.alipay.tinybootloader;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

import java.util.HashSet;

public class H5Util {

    /**
     * App ids passed to beginTrackH5; repeats collapse into one entry, and entries are only added,
     * here.
     */
    public static HashSet tinyAppIds = new HashSet();

    private static H5Service h5Service = null;

    private static boolean pluginConfigAdded = false;

    /**
     * The lookup runs again on every call until it returns non-null, so an early null result is
     * retried rather than cached.
     */
    private static H5Service getH5Service() {
        synchronized (H5Util.class) {
            if (h5Service == null) {
                h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(H5Service.class.getName());
            }

            return h5Service;
        }
    }

    private static void registerH5Plugin(H5Service h5Service) {
        synchronized (H5Util.class) {
            if (h5Service == null) {
                return;
            }

            // The flag is set only after addPluginConfig returns, so a missing service leaves
            // registration open for a later call.
            if (pluginConfigAdded) {
                return;
            }

            h5Service.addPluginConfig(new H5PluginConfig(Const.BUNDLE_NAME,
                    TinyH5PerformancePlugin.class.getName(), "page",
                    "h5PageStarted|h5PageFinished|h5PageRender|pushWindow|h5PageClosed"));
            pluginConfigAdded = true;
        }
    }

    public static void beginTrackH5(String appId) {
        synchronized (H5Util.class) {
            // With tracking switched off in TinyConfig, nothing is recorded, not even the app id.
            if (!TinyConfig.NEED_TRACK_H5_COST) {
                return;
            }

            tinyAppIds.add(appId);

            LoggerFactory.getTraceLogger().debug(Const.TAG, "beginTrackH5 appId: " + appId);
            H5Service h5Service = getH5Service();
            registerH5Plugin(h5Service);
            // One elapsed-realtime reading feeds both prepare and open time, so the two start out
            // equal.
            long startupTime = SystemClock.elapsedRealtime();
            TinyH5PerformanceLogger.init(appId);
            TinyH5PerformanceLogger.setPreload(false);
            TinyH5PerformanceLogger.setLocal(true);
            TinyH5PerformanceLogger.setPrepareTime(startupTime);
            TinyH5PerformanceLogger.setOpenAppTime(startupTime);
        }
    }
}
