/*
 * Keeps the locally stored hotpatch settings in step with the remote configuration service. When
 * the config-change broadcast arrives, onReceive hands syncHotpatchConfig to a background
 * executor. That method reaches the configuration service through reflection, then runs
 * syncIsForce and syncPattern in that order against the same SharedPreferences file. Each sync
 * reads one config key, compares it with the stored value and writes only on a change; a new clean
 * pattern is also pushed to the Andfix manager. syncHotpatchConfig is public and static, so a
 * direct call runs on the caller's thread.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.hotpatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.euler.andfix.AlipayAndfixManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.ReflectUtil;

import java.lang.reflect.Method;

/* 实时接收 */
public class RealTimeReceiver extends BroadcastReceiver {

    /**
     * Serves both as the log tag and as the name of the preferences file that the synced values
     * are written to.
     */
    private static final String TAG = "DynamicRelease";

    public static final String ACTION_CONFIG_CHANGED = "com.alipay.mobile.client.CONFIG_CHANGE";

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        LoggerFactory.getTraceLogger().info(TAG, "hotpatch.RealTimeReceiver.onReceive() action=" + action);

        // Every action is logged, but only the config-change action starts a sync. The work goes
        // to the executor because onReceive runs on the main thread and the sync makes reflective
        // service calls.
        if (ACTION_CONFIG_CHANGED.equals(action)) {
            AsyncTaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    syncHotpatchConfig();
                }
            }, "hotpatch.RealTimeReceiver.syncDynamicReleaseConfig");
        }
    }

    public static void syncHotpatchConfig() {
        Context context;
        Object configService;

        // Any Throwable from the reflective lookups or from the two syncs is caught and logged as
        // a warning, so a missing class or method leaves the stored values as they were.
        try {
            Object launcherApplicationAgent = ReflectUtil.invokeMethod("com.alipay.mobile.framework.LauncherApplicationAgent", "getInstance");
            Object microApplicationContext = ReflectUtil.invokeMethod(launcherApplicationAgent, "getMicroApplicationContext");
            configService = ReflectUtil.invokeMethod(microApplicationContext, "findServiceByInterface", new Class[] { String.class }, new String[] { "com.alipay.mobile.base.config.ConfigService" });
            // Without a configuration service nothing is read or written, and the stored values
            // keep whatever they last held.
            if (configService == null) {
                LoggerFactory.getTraceLogger().debug(TAG, "syncDynamicReleaseConfig configService = null");
                return;
            }

            // getConfig is resolved once on the service's runtime class and passed to both syncs,
            // which call it with a key and cast the result to String.
            Method getConfig = configService.getClass().getMethod("getConfig", new Class[] { String.class });
            getConfig.setAccessible(true);
            context = (Context) ReflectUtil.invokeMethod(microApplicationContext, "getApplicationContext");
            final SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            // Both syncs share this one editor, and each calls apply itself, so a force flag that
            // was written stays written even if the pattern sync throws afterwards.
            final SharedPreferences.Editor editor = sp.edit();

            // a failure while syncing the force flag skips the pattern sync
            syncIsForce(configService, getConfig, sp, editor);
            syncPattern(configService, getConfig, sp, editor);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    private static void syncIsForce(Object configService, Method getConfig, SharedPreferences sp, SharedPreferences.Editor editor) throws Exception {
        String newIsForce = (String) getConfig.invoke(configService, "hotpatch_isforce");
        LoggerFactory.getTraceLogger().debug(TAG, "syncIsForce(newIsForce=" + newIsForce + ")");

        if (!TextUtils.isEmpty(newIsForce)) {
            // A flag that was never stored reads as true. So a config value of "true" on a fresh
            // install writes nothing, while "false" writes false. Boolean.parseBoolean treats any
            // value other than a case-insensitive "true", such as "1" or "yes", as false.
            boolean oldIsForce = sp.getBoolean("hotpatch_isforce", true);
            LoggerFactory.getTraceLogger().debug(TAG, "syncIsForce(oldIsForce=" + oldIsForce + ")");

            boolean newIsForceBoolean = Boolean.parseBoolean(newIsForce);
            if (newIsForceBoolean != oldIsForce) {
                editor.putBoolean("hotpatch_isforce", newIsForceBoolean).apply();
            }
        }
    }

    private static void syncPattern(Object configService, Method getConfig, SharedPreferences sp, SharedPreferences.Editor editor) throws Exception {
        String newPattern = (String) getConfig.invoke(configService, "hotpatch_clean_pattern");
        LoggerFactory.getTraceLogger().debug(TAG, "syncPattern(newPattern=" + newPattern + ")");

        if (!TextUtils.isEmpty(newPattern)) {
            // With no stored pattern the old value reads as null, so the first non-empty pattern
            // is always stored and applied. An empty or missing config value never clears a stored
            // pattern.
            String oldPattern = sp.getString("hotpatch_clean_pattern", null);
            LoggerFactory.getTraceLogger().debug(TAG, "syncPattern(oldPattern=" + oldPattern + ")");

            if (!TextUtils.equals(newPattern, oldPattern)) {
                editor.putString("hotpatch_clean_pattern", newPattern).apply();
                AlipayAndfixManager.getInstance().setCleanPatchPattern(newPattern);
            }
        }
    }
}
