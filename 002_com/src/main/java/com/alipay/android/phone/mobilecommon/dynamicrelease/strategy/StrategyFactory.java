/*
 * Keeps the dynamic-release strategy as a single shared instance. The constructor reads the JSON
 * saved under dynamicrelease_config and builds defaults when it is missing or unparsable. The
 * getters look up timingConfigs by a timing's int value, and the diff-size limit by the current
 * network level. update replaces the in-memory strategy at once and hands the write to
 * SaveConfigTask, which uses the context field to open the same preferences file.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.strategy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseDefaults;
import com.alipay.android.phone.mobilecommon.dynamicrelease.util.NetworkLevel;
import com.alipay.android.phone.mobilecommon.dynamicrelease.util.NetworkUtil2;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务执行策略
 *
 *
 */
public class StrategyFactory{
    /**
     * volatile, so a thread that reads a non-null instance also sees the fully built factory.
     */
    private volatile static StrategyFactory instance;
    private StrategyDef strategyDef;
    private final SharedPreferences preferences;
    final Context context;

    private StrategyFactory(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
        String strategyStr = preferences.getString("dynamicrelease_config", null);
        if (null != strategyStr) {
            try {
                TraceLogger.d("DynamicRelease", "strategyDef:" + strategyStr);
                // A parse failure is logged and swallowed, which leaves strategyDef null so the
                // defaults below apply.
                strategyDef = JSON.parseObject(strategyStr,StrategyDef.class);
            } catch (Throwable e) {
                TraceLogger.w("DynamicRelease", e);
            }
        }
        // Default values: all three timings allow 10 retries with no start delay. Only app start
        // delays downloads, by 5. The user-triggered timing covers only BUNDLE.
        if (null == strategyDef) {
            strategyDef = new StrategyDef();
            strategyDef.duration = DynamicReleaseDefaults.cleanIntervalDays;
            strategyDef.timingConfigs.put(StartTiming.WHEN_START.getValue(), // 启动
                    new StrategyDef$TimingConfig(0L, 5, 10, DynamicResourceBizType.HOTPATCH, DynamicResourceBizType.BUNDLE, DynamicResourceBizType.BIRDNEST, DynamicResourceBizType.CMD));
            strategyDef.timingConfigs.put(StartTiming.WHEN_BACKGROUND.getValue(), // 回后台
                    new StrategyDef$TimingConfig(0, 0L, 10, DynamicResourceBizType.HOTPATCH, DynamicResourceBizType.BUNDLE, DynamicResourceBizType.BIRDNEST, DynamicResourceBizType.CMD));
            strategyDef.timingConfigs.put(StartTiming.WHEN_USER.getValue(), // 唤起用户行为
                    new StrategyDef$TimingConfig(0, 0, 10, DynamicResourceBizType.BUNDLE));

            // Limits keyed by network level key, for example 5000000 for Wi-Fi. A level with no
            // entry makes getMaxDiffSize return 0.
            strategyDef.maxDiffSize.put(NetworkLevel.LEVEL_WIFI.key, 5000000); //WIFI - 5M
            strategyDef.maxDiffSize.put(NetworkLevel.LEVEL_4G.key, 1500000); //4G - 1.5M
            strategyDef.maxDiffSize.put(NetworkLevel.LEVEL_3G.key, 1000000); //3G - 1M
            strategyDef.maxDiffSize.put(NetworkLevel.LEVEL_2G.key, 500000); //2G - 0.5M
        }
    }

    /**
     * Once instance is set, later context arguments are ignored. If two threads race, both may
     * build a factory inside the lock, but only the first assignment is kept.
     */
    public static StrategyFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (StrategyFactory.class) {
                StrategyFactory temp = new StrategyFactory(context);
                if (instance == null) {
                    instance = temp;
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 when timingConfigs has no entry for the given timing value.
     */
    public long getDelay(int when) {
        long delay = 0;
        if (null != strategyDef.timingConfigs) {
            StrategyDef$TimingConfig config = (StrategyDef$TimingConfig) strategyDef.timingConfigs.get(when);
            if (null != config) {
                delay = config.delay;
            }
        }

        return delay;
    }

    public long getDownloadDelay(int when) {
        long downloadDelay = 0;
        if (null != strategyDef.timingConfigs) {
            StrategyDef$TimingConfig config = (StrategyDef$TimingConfig) strategyDef.timingConfigs.get(when);
            if (null != config) {
                downloadDelay = config.downloadDelay;
            }
        }

        return downloadDelay;
    }

    /**
     * Reads the network level on every call. With the defaults, the same factory returns 1500000
     * on 4G and 5000000 after switching to Wi-Fi.
     */
    public int getMaxDiffSize() {
        int maxDiffSize = 0;
        if (null != strategyDef && null != strategyDef.maxDiffSize) {
            String userLevel = NetworkUtil2.getNetLevel(context).key;
            Integer maxSize = (Integer) strategyDef.maxDiffSize.get(userLevel);
            if (null != maxSize) {
                maxDiffSize = maxSize;
            }

        }
        return maxDiffSize;
    }

    /**
     * Returns 0 for a timing with no entry, which allows no retries.
     */
    public int getMaxRetry(int when) {
        int maxRetry = 0;
        if (null != strategyDef.timingConfigs) {
            StrategyDef$TimingConfig config = (StrategyDef$TimingConfig) strategyDef.timingConfigs.get(when);
            if (null != config) {
                maxRetry = config.maxRetry;
            }
        }

        return maxRetry;
    }

    /**
     * A duration of 0, for example from stored JSON that omits it, falls back to
     * cleanIntervalDays.
     */
    public long getRequestDuration() {
        return null != strategyDef && 0 != strategyDef.duration ? strategyDef.duration : DynamicReleaseDefaults.cleanIntervalDays;
    }

    /**
     * Returns the config's own list, not a copy, so a caller that changes it changes the strategy.
     * An unknown timing gets a new empty list.
     */
    public List getTypes(int when) {
        List types = new ArrayList();
        if (null != strategyDef.timingConfigs) {
            StrategyDef$TimingConfig config = (StrategyDef$TimingConfig) strategyDef.timingConfigs.get(when);
            if (null != config) {
                types = config.types;
            }
        }

        return types;
    }

    public String getUserTag() {
        return null != strategyDef ? strategyDef.userTag : null;
    }

    /**
     * Empty strings and strings equal to the stored one are ignored. If parsing throws, the
     * exception leaves this method before strategyDef is replaced or anything is saved.
     */
    public void update(final String strategy) {
        if (!TextUtils.isEmpty(strategy)) {
            String old = preferences.getString("dynamicrelease_config", null);
            if (!TextUtils.equals(old, strategy)) {
                TraceLogger.d("DynamicRelease", "strategy update:" + strategy);
                strategyDef = JSON.parseObject(strategy,StrategyDef.class);
                // Only the write runs off the caller's thread. The getters see the new strategy at
                // once, even before it is stored.
                AsyncTaskExecutor.getInstance().execute(new SaveConfigTask(this, strategy),"strategy_update");
            }
        }
    }
}
