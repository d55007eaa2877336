package com.alipay.mobile.common.logging.strategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps when the log strategy of each category was last queried. A category is queried at most
 * once a day unless the query is forced; a change of date lets every category be queried again.
 */
public class LogStrategyManager {

    private static final String TAG = "LogStrategyManager";
    private static final long QUERY_INTERVAL = 24L * 60 * 60 * 1000;
    private static LogStrategyManager instance;

    private final Map<String, Long> lastQueryTimes = new ConcurrentHashMap<String, Long>();
    private BroadcastReceiver dateChangeReceiver;

    public static synchronized LogStrategyManager getInstance() {
        if (instance == null) {
            instance = new LogStrategyManager();
        }
        return instance;
    }

    /**
     * Returns whether a query of the category's strategy was due (and is now recorded).
     */
    public boolean queryStrategy(String logCategory, boolean force) {
        long now = System.currentTimeMillis();
        Long last = lastQueryTimes.get(logCategory);
        if (!force && last != null && now - last < QUERY_INTERVAL) {
            return false;
        }
        lastQueryTimes.put(logCategory, now);
        LoggerFactory.getTraceLogger().info(TAG, "queryStrategy: " + logCategory + (force ? ", forced" : ""));
        return true;
    }

    public synchronized void registerDateChangeReceiver() {
        if (dateChangeReceiver != null) {
            return;
        }
        Context context = LoggerFactory.getLogContext().getApplicationContext();
        dateChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                lastQueryTimes.clear();
                LoggerFactory.getTraceLogger().info(TAG, "date changed: strategies may be queried again");
            }
        };
        context.registerReceiver(dateChangeReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
    }
}
