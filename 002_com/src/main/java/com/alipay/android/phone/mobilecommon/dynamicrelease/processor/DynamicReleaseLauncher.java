/*
 * Process-wide singleton that drives dynamic-release RPC checks. The constructor initialises the
 * app, device and cookie helpers, resolves the appkey from manifest meta-data and builds an
 * RpcFactory wired to LauncherRpcConfig and ServerTimeHeaderListener. start throttles calls by a
 * stored timestamp and schedules a StartRequestTask. That task registers a RequestCanceller in
 * runningTasks under the caller's token, so cancelDownload can reach it while the request runs.
 * setRuntimeInfo supplies user and device identity, and without it the task falls back to
 * LogContext values.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StrategyFactory;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 动态发布处理模块，单例模式
 *
 */
public class DynamicReleaseLauncher {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile DynamicReleaseLauncher instance = null;
    RpcFactory rpcFactory;
    RuntimeInfo runtimeInfo;
    /**
     * Maps a caller token to its RequestCanceller. It is concurrent because executor threads add
     * and remove entries while cancelDownload reads from the caller's thread.
     */
    Map runningTasks = new ConcurrentHashMap();
    /**
     * Set by ServerTimeHeaderListener after it stores the first Server-Time header. Nothing here
     * resets it, so recording happens at most once per process.
     */
    static boolean rpcTimeReported = false;

    /**
     * Only the first call's context is used, and its application context is kept. Later calls
     * ignore their argument.
     */
    public static DynamicReleaseLauncher getInstance(Context context) {
        if (instance == null) {
            synchronized (DynamicReleaseLauncher.class) {
                if (instance == null) {
                    instance = new DynamicReleaseLauncher(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DynamicReleaseLauncher(final Context context) {
        AppInfo.createInstance(context);
        DeviceInfo.createInstance(context);
        CookieSyncManager.createInstance(context);
        String appKey = null;
        PackageManager pm = context.getPackageManager();
        String pkgName = context.getPackageName();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            // Meta-data values can arrive typed. For example, a numeric appkey such as 12345 comes
            // back as an Integer and becomes "12345".
            if (null != info && null != info.metaData && info.metaData.containsKey("appkey")) {
                Object rawValue = info.metaData.get("appkey");
                if (null != rawValue) {
                    if (rawValue instanceof String) {
                        appKey = (String) rawValue;
                    } else if (rawValue instanceof Integer) {
                        appKey = String.valueOf(rawValue);
                    } else if (rawValue instanceof Long) {
                        appKey = String.valueOf(rawValue);
                    } else {
                        appKey = rawValue.toString();
                    }
                }
            }
            LoggerFactory.getTraceLogger().info("DynamicRelease", "MetaData.appkey=" + appKey);
        } catch (Throwable e1) {
            LoggerFactory.getTraceLogger().warn("DynamicRelease", e1);
        }
        // A missing key or a failed lookup ends as an empty string, never null, before it is
        // passed to LauncherRpcConfig.
        if (TextUtils.isEmpty(appKey)) {
            appKey = "";
        }
        LoggerFactory.getTraceLogger().info("DynamicRelease", "appkey=" + appKey);
        rpcFactory = new RpcFactory(new LauncherRpcConfig(this, context, appKey));

        rpcFactory.addRpcHeaderListener(new ServerTimeHeaderListener(this, context));
        rpcFactory.setContext(context);
    }

    /**
     * Returns true whenever a task is registered for the token, even if cancelAll threw. It
     * returns false once the task has finished, because StartRequestTask removes its entry. The
     * int is boxed to match the Integer key used by put.
     */
    public boolean cancelDownload(int token){
        RequestCanceller rc = (RequestCanceller) runningTasks.get(token);
        boolean ret = false;
        if (rc != null) {
            try {
                rc.cancelAll();
            } catch (Throwable e) {
                TraceLogger.e("DynamicRelease", e);
            }
            ret = true;
        }
        return ret;
    }

    /**
     * Replaces the whole identity object. StartRequestTask reads it when it runs, not when it is
     * scheduled.
     */
    public void setRuntimeInfo(String userId, String productId, String deviceId, String uutdid, String customerId) {
        runtimeInfo = new RuntimeInfo(userId, productId, deviceId, uutdid, customerId);
    }

    public void start(final Context context, final boolean isForce, final boolean isDelay, final int when, final List resIds, final IDynamicReleaseCallback callback, final int token) {
        LoggerFactory.getTraceLogger().info("DynamicRelease", "DynamicReleaseLauncher.start(isForce=" + isForce + ", isDelay=" + isDelay + ") begin.");
        DynamicReleaseBehaveLogger.when = when;
        SharedPreferences sp = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
        long lastTime = sp.getLong("LastCheckTime", 0);
        long curTime = System.currentTimeMillis();
        // Non-forced calls are throttled in milliseconds. Example: with a request duration of
        // 600000 and a last check 120000 ms ago, the call returns without scheduling. With no
        // stored time, lastTime is 0, so the elapsed value is the full epoch time.
        if (!isForce) {
            long MIN_DURATION = StrategyFactory.getInstance(context).getRequestDuration();
            if (curTime - lastTime < MIN_DURATION) {
                LoggerFactory.getTraceLogger().info("DynamicRelease", (curTime - lastTime) + " < MIN_DURATION(" + MIN_DURATION + "), return.");
                return;
            }
        }
        // The timestamp is saved before the task runs, so a request that later fails or is
        // cancelled still counts toward the throttle window.
        sp.edit().putLong("LastCheckTime", curTime).apply();
        // The task name includes the trigger, so checks for different values of when are named
        // separately in the executor.
        String taskName = "dynamicrelease_rpc_" + when;


        // The delay is in seconds, matching the TimeUnit passed to schedule. Example: getDelay
        // returning 10 with isDelay set gives 15 seconds.
        long delay = StrategyFactory.getInstance(context).getDelay(when);
        if (isDelay) {
            delay += 5;
        }

        AsyncTaskExecutor.getInstance().schedule(new StartRequestTask(this, when, context, resIds, token, callback, isForce, isDelay), taskName, delay, TimeUnit.SECONDS);

    }

}
