/*
 * Keeps event counts in the local CountInfo table and later turns them into behaviour log events.
 * addCount and commit both queue work on one single-thread executor, so increments and flushes run
 * one at a time in the order they were submitted; a commit submitted after an addCount includes
 * that count. Rows are keyed by event id plus serialized extra params. A flush logs one "count"
 * event per row and then deletes the row, so the totals start again from zero.
 */
package com.alipay.mobile.forerunner.db;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.forerunner.db.info.CountInfo;
import com.alipay.mobile.forerunner.db.util.LogUtils;
import com.j256.ormlite.dao.Dao;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CounterManager {
    private static final String TAG = "CounterManager";

    private static CounterManager mDataHelper;

    public static final String countBizType = "";

    private static ExecutorService singleThreadExecutor;

    private Context mContext = null;

    public CounterManager() {
        mContext = LoggerFactory.getLogContext().getApplicationContext();
        // The executor is created when the instance is built; getInstance builds the instance only
        // once.
        singleThreadExecutor = Executors.newSingleThreadExecutor();
    }

    public static CounterManager getInstance() {

        synchronized (CounterManager.class) {
            if (null == mDataHelper) {
                mDataHelper = new CounterManager();
            }
            return mDataHelper;
        }
    }

    public void addCount(final String eventId, final int count, final HashMap extParams) {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                doAddCount(eventId, count, extParams);
            }
        });
    }

    public void commit() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    commit2log();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        });
    }

    /**
     * A null map, or one that serializes to an empty string, matches rows whose extParam is null.
     * Example: addCount("e", 2, null) twice creates a row with count 2, and the second call finds
     * that row and raises it to 4.
     */
    final void doAddCount(String event, int count, HashMap extParam) {
        Dao<CountInfo, Integer> countInfoDao = CounterDataHelper.getInstance(mContext).getCounterModelDao();

        String extParamStr = extParam == null ? "" : LogUtils.extParam2Str(null, extParam).toString();

        List<CountInfo> results = null;

        try {
            if (TextUtils.isEmpty(extParamStr)) {
                results = countInfoDao.queryBuilder().where().eq("eventId", event).and().isNull("extParam")
                        .query();
            } else {
                results = countInfoDao.queryBuilder().where().eq("eventId", event).and().eq("extParam", extParamStr)
                        .query();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        // If several rows match, only the first one is increased.
        if (results != null && results.isEmpty() != true) {
            CountInfo info = results.get(0);
            // The builder is created and then discarded; it has no effect.
            new StringBuilder("results.size() = ").append(results.size());
            info.count += count;
            try {
                countInfoDao.update(info);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        } else {
            CountInfo info = new CountInfo();
            info.setEventId(event);
            info.setCount(count);
            // An empty string is left unset, so the column stays null and the isNull query above
            // finds the row next time.
            if (false == TextUtils.isEmpty(extParamStr)) {
                info.setExtParam(extParamStr);
            }
            try {
                countInfoDao.create(info);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
    }

    /**
     * If queryForAll fails, results stays null and nothing is logged or deleted. Each row becomes
     * seed id = eventId, param1 = the count as text and param2 = extParam.
     */
    final void commit2log() {
        Dao<CountInfo, Integer> countInfoDao = CounterDataHelper.getInstance(mContext).getCounterModelDao();
        List<CountInfo> results = null;
        try {
            results = countInfoDao.queryForAll();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        if (results == null) {
            LoggerFactory.getTraceLogger().info(TAG, "results is null");
        } else {
            int size = results.size();
            LoggerFactory.getTraceLogger().info(TAG, "commit to log size = " + size);
            CountInfo info = null;
            Behavor behavor = null;
            for (int i = 0; i < size; i++) {
                info = results.get(i);
                behavor = new Behavor();
                behavor.setSeedID(info.getEventId());
                behavor.setParam1(info.getCount() + "");
                behavor.setParam2(info.getExtParam());
                behavor.setBehaviourPro("forerunner");
                LoggerFactory.getBehavorLogger().event("count", behavor);
                // A row is deleted only after its event has been logged. If the delete fails, the
                // row stays, and its count is logged again at the next commit.
                try {
                    countInfoDao.delete(info);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }
    }
}
