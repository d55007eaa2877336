package com.alipay.mobile.common.transport.strategy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.utils.LogCatUtil;

/**
 * Watches the push process over the amnet tunnel: each start of the push process is a tick. When it
 * starts more than MAX_TICKS times within WINDOW, it is taken to be crashing, and in this process
 * the push link keeps off amnet (the only-push switch reads off until the process ends).
 */
public class ExtTransportTunnelWatchdog {
    private static final String TAG = "ExtTransportTunnelWatchdog";
    private static final String SP_NAME = "ext_tunnel_watchdog";
    private static final String KEY_WINDOW_START = "push_tick_start";
    private static final String KEY_TICKS = "push_ticks";
    private static final long WINDOW = 10 * 60 * 1000L;
    private static final int MAX_TICKS = 5;

    private static ExtTransportTunnelWatchdog instance;

    public static synchronized ExtTransportTunnelWatchdog getInstance() {
        if (instance == null) {
            instance = new ExtTransportTunnelWatchdog();
        }
        return instance;
    }

    public synchronized void pushProcCrashTick(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        long now = System.currentTimeMillis();
        long windowStart = sp.getLong(KEY_WINDOW_START, 0L);
        int ticks = sp.getInt(KEY_TICKS, 0);
        // A new window starts when there is none yet, it has passed, or the clock went back.
        if (windowStart <= 0 || now - windowStart > WINDOW || now < windowStart) {
            windowStart = now;
            ticks = 0;
        }
        ticks++;
        sp.edit().putLong(KEY_WINDOW_START, windowStart).putInt(KEY_TICKS, ticks).apply();
        LogCatUtil.info(TAG, "pushProcCrashTick ticks=" + ticks + " in " + (now - windowStart) + "ms");
        if (ticks > MAX_TICKS) {
            LogCatUtil.warn(TAG, "push process starts too often, push keeps off amnet");
            TransportConfigureManager.getInstance().updateConfig(context,
                    "{\"" + TransportConfigureItem.AMNET_ONLY_PUSH_SWITCH.getConfigName() + "\":\"F\"}", true);
        }
    }
}
