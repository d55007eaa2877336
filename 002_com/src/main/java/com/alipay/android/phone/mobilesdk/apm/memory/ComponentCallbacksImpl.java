package com.alipay.android.phone.mobilesdk.apm.memory;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the trim levels the system sends between two memory reports. The report reads them
 * with getTrimLevelDesc() and clears them.
 */
final class ComponentCallbacksImpl implements ComponentCallbacks2 {
    private static final List trimLevels = new ArrayList();

    static List getTrimLevels() {
        synchronized (trimLevels) {
            return new ArrayList(trimLevels);
        }
    }

    /**
     * The levels in arrival order, joined with '&', e.g. "20&40".
     */
    static String getTrimLevelDesc() {
        StringBuilder sb = new StringBuilder();
        synchronized (trimLevels) {
            for (Object level : trimLevels) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(level);
            }
        }
        return sb.toString();
    }

    static void clearTrimLevels() {
        synchronized (trimLevels) {
            trimLevels.clear();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        LoggerFactory.getTraceLogger().info("MemoryMonitor", "onTrimMemory: " + level);
        synchronized (trimLevels) {
            trimLevels.add(Integer.valueOf(level));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    }
}
