/*
 * Timer job for the logging monitor. Level 0 copies selected remote config values into a
 * multi-process SharedPreferences file so other processes can read them, and removes listed keys
 * from that file. Levels 1 and 2 switch the logging delegator into strict or relaxed background
 * mode, but only while TianyanLoggingStatus still reports monitor background. The copy runs only
 * in the main process. run marks the job done at its end.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

/**
 * 日志探针-后台任务
 */
public class MonitorBackgroundJob extends AbstractBackgroundJob {
    /**
     * 应用上下文
     */
    private Context context;

    /**
     * 后台级别
     */
    private int backgroundLevel;

    /**
     * 是否完成
     */
    private boolean done;

    /**
     * 是否将同步跨进程配置中
     */
    private boolean syncing;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param backgroundLevel 后台级别
     */
    public MonitorBackgroundJob(Context context, int backgroundLevel) {
        super();
        this.context = context;
        this.backgroundLevel = backgroundLevel;
    }

    /**
     * <pre>
     * 同步跨进程配置
     * </pre>
     */
    private void syncConfigInterProcess() {
        // Only the main process writes the shared file; other processes return at once.
        if (!LoggerFactory.getProcessInfo().isMainProcess()) {
            return;
        }

        // A plain flag stops a second sync from starting on this instance while one is running;
        // the finally block clears it.
        if (syncing) {
            return;
        } else {
            syncing = true;
        }

        // The editor is created on the first key that needs a put or a remove, so when nothing
        // applies, no file is opened and no commit happens.
        SharedPreferences.Editor edit = null;
        try {
            final String keyName = "Monitor_InterProcessConfig_KeyList";
            final String defaultValue = "";

            String keyList = TianyanLoggingStatus.getConfigValueByKey(keyName, defaultValue);
            if (!TextUtils.isEmpty(keyList)) {
                LoggerFactory.getTraceLogger().info("MonitorBackgroundJob", "syncConfigInterProcess, keyList: " + keyList);

                // For example, "k1##k2" names keys k1 and k2; each is looked up again as its own
                // config key, and an empty value is skipped rather than written.
                String[] keys = keyList.split("##");
                final String key_defaultValue = "";
                for (String key : keys) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    String value = TianyanLoggingStatus.getConfigValueByKey(key, key_defaultValue);
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    if (null == edit) {
                        edit = getSyncPreferencesEditor();
                    }
                    edit.putString(key, value);
                }
            }

            // Removals go into the same editor as the puts. SharedPreferences applies removals
            // before puts on commit, so a key named in both lists keeps its new value.
            String keyDel = TianyanLoggingStatus.getConfigValueByKey("Monitor_InterProcessConfig_KeyDelete", "");
            if (!TextUtils.isEmpty(keyDel)) {
                LoggerFactory.getTraceLogger().info("MonitorBackgroundJob", "syncConfigInterProcess, keyDel: " + keyDel);

                String[] keys = keyDel.split("##");
                for (String key : keys) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    if (null == edit) {
                        edit = getSyncPreferencesEditor();
                    }
                    edit.remove(key);
                }
            }

            if (edit != null) {
                // commit writes synchronously; its boolean result is not checked.
                edit.commit();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("MonitorBackgroundJob", e);
        } finally {
            // Resets the flag even when a config read or the commit throws, so the next level-0
            // run can sync again.
            syncing = false;
        }
    }

    /**
     * 返回同步Preferences的Editor对象
     */
    private SharedPreferences.Editor getSyncPreferencesEditor() {
        // Each call returns a new editor on the "Monitor_SyncConfigInterProcess" file.
        // MODE_MULTI_PROCESS makes other processes reload the file when they read it.
        return context.getSharedPreferences("Monitor_SyncConfigInterProcess", Context.MODE_MULTI_PROCESS).edit();
    }

    /**
     * <pre>
     * run方法
     * </pre>
     *
     * @see com.alipay.android.phone.mobilesdk.monitor.handlers.AbstractBackgroundJob#run()
     */
    @Override
    protected final void run() {
        LoggerFactory.getTraceLogger().info("MonitorBackgroundJob", "time to run, backgroundLevel: " + backgroundLevel);

        // Level 0 syncs without checking the background state.
        if (backgroundLevel == 0) {
            syncConfigInterProcess();
        } else if (TianyanLoggingStatus.isMonitorBackground()) {
            if (backgroundLevel == 1) {
                boolean strict = true;
                // Level 1 turns strict background on; level 2 below turns relaxed background on.
                // Neither call is reversed here.
                TianyanLoggingDelegator.setStrictBackground(strict);
            } else if (backgroundLevel == 2) {
                boolean relaxed = true;
                TianyanLoggingDelegator.setRelaxedBackground(relaxed);
            }
        } else {
            LoggerFactory.getTraceLogger().warn("MonitorBackgroundJob", "is no longer in background");
        }

        // Set on every path, including when a level matches no branch.
        done = true;
    }

    /**
     * <pre>
     * 是否完成
     * </pre>
     *
     * @see com.alipay.android.phone.mobilesdk.monitor.handlers.AbstractBackgroundJob#isCompleted()
     */
    @Override
    public final boolean isCompleted() {
        return done;
    }
}
