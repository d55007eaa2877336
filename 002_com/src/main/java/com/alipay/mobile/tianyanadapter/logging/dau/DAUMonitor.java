/*
 * Tracks which spm keys each user has already reported today, so callers can skip repeat reports.
 * isUploadedToday and updateSpmUploadState build a "date_key_userId" string and read or fill the
 * in-memory uploadedStates map, and updateSpmUploadState also queues a database insert through
 * commit. initData loads today's SpmInfo rows into the map, and clearExpireData deletes rows dated
 * before today. commit and clearExpireData run on one single-thread executor, in submission order.
 * All tracking is gated by the kDAULogEnableKey config value, which a ConfigService listener
 * watches.
 */
package com.alipay.mobile.tianyanadapter.logging.dau;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DAUMonitor {
    private static DAUMonitor instance;
    /**
     * Keys are "yyyyMMdd_key_userId" strings, and every value stored is true, so the presence of a
     * key marks it as reported.
     */
    private HashMap uploadedStates = new HashMap();
    Context context;
    /**
     * Static, yet replaced each time the constructor runs.
     */
    private static ExecutorService executor;
    private ConfigService configService;
    /**
     * True only while kDAULogEnableKey equals "yes". The listener updates it on config changes.
     */
    boolean isOpen = false;
    private ConfigService.ConfigChangeListener configListener = null;

    /**
     * Registers the listener, then sets isOpen from the current value. Any other value, including
     * null, leaves tracking off.
     */
    public DAUMonitor() {
        context = LoggerFactory.getLogContext().getApplicationContext();
        executor = Executors.newSingleThreadExecutor();
        configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        configListener = new ConfigService.ConfigChangeListener() {

            public List getKeys() {
                List<String> result = new ArrayList<>();
                result.add("kDAULogEnableKey");
                return result;
            }

            public void onConfigChange(String name, String data) {
                if ("kDAULogEnableKey".equals(name)) {
                    LoggerFactory.getTraceLogger().info("DAUMonitor", "onConfigChange data = " + data);
                    if ("yes".equals(data)) {
                        isOpen = true;
                    } else {
                        isOpen = false;
                    }
                }
            }
        };
        configService.addConfigChangeListener(configListener);
        if ("yes".equals(configService.getConfig("kDAULogEnableKey"))) {
            isOpen = true;
        } else {
            isOpen = false;
        }
    }

    /**
     * An empty user id becomes "empty", so all such activity shares one bucket.
     */
    private static String getCurrentUserId() {
        String uid = LoggerFactory.getLogContext().getUserId();
        if (TextUtils.isEmpty(uid)) {
            uid = "empty";
        }
        return uid;
    }

    /**
     * Eight-digit year-month-day string in local time. As an int, a later day is larger, which the
     * less-than query in clearExpireData relies on.
     */
    static String getTodayDate() {
        return DateFormat.format("yyyyMMdd",System.currentTimeMillis()).toString();
    }

    public static DAUMonitor getInstance() {
        synchronized (DAUMonitor.class) {
            if (instance == null) {
                instance = new DAUMonitor();
            }
        }
        return instance;
    }

    /**
     * Queued on the executor. It deletes every row whose date is below today's; if one delete
     * fails, it is skipped and the loop continues.
     */
    public void clearExpireData() {
        final Runnable delSpmObjectRun = new Runnable() {
            public void run() {
                Dao spmDao = DAUDataHelper.getInstance(context).getSpmModelDao();
                try {
                    int dateBigToToday = Integer.parseInt(getTodayDate());
                    List<SpmInfo> list = spmDao.queryBuilder().where().lt("date", dateBigToToday).query();
                    Iterator<SpmInfo> spmInofIterator = list.iterator();
                    while (spmInofIterator.hasNext()) {
                        SpmInfo spmInfo = spmInofIterator.next();
                        if (spmInfo != null) {
                            try {
                                spmDao.delete(spmInfo);
                            } catch (Throwable ignore) {
                                //do no thing
                            }
                        }
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("DAUMonitor", e);
                }
            }
        };

        executor.execute(delSpmObjectRun);
    }

    /**
     * Expects a "date_spm_userId" key as built by updateSpmUploadState. On the executor it splits
     * the key on "_", needs at least three parts, and ignores any parts after the third. It
     * inserts a row marked uploaded unless a row already matches all three values.
     */
    public void commit(final String key) {

        final Runnable addToDB = new Runnable() {
            public void run() {
                String[] ss = key.split("_");
                if (ss == null) {
                    LoggerFactory.getTraceLogger().error("DAUMonitor", "ss is null");
                } else if (ss.length <= 2) {
                    LoggerFactory.getTraceLogger().error("DAUMonitor", "ss.length <=2");
                } else {
                    String date = ss[0];
                    String spm = ss[1];
                    String userId = ss[2];
                    Dao spmDao = DAUDataHelper.getInstance(context).getSpmModelDao();
                    List<SpmInfo> list = null;
                    try {
                        list = spmDao.queryBuilder().where().eq("spm", spm).and().eq("date", date).and().eq("userId", userId).query();
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("DAUMonitor", e);
                    }
                    // A failed query leaves the list null, which is handled like no match, so the
                    // insert is still tried.
                    if (list == null || list != null && list.isEmpty()) {
                        try {
                            SpmInfo spmInfo = new SpmInfo();
                            // A non-numeric date part throws here, and the error is logged without
                            // writing a row.
                            spmInfo.setDate(Integer.parseInt(date));
                            spmInfo.setSpm(spm);
                            spmInfo.setUserId(userId);
                            spmInfo.setUpload(true);
                            LoggerFactory.getTraceLogger().info("DAUMonitor", "add spm " + spm + " date = " + date);
                            spmDao.create(spmInfo);
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error("DAUMonitor", e);
                        }
                    }
                }
            }
        };
        executor.execute(addToDB);
    }

    /**
     * Runs on the calling thread, not the executor. If today's date cannot be parsed, date stays 0
     * and nothing is loaded. Today's rows become keys in the same format that isUploadedToday
     * looks up.
     */
    public void initData() {
        int date = 0;
        String todayDate = getTodayDate();
        try {
            date = Integer.parseInt(todayDate);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("DAUMonitor", e);
        }
        if (date != 0) {
            List<SpmInfo> list = null;
            Dao spmDao = DAUDataHelper.getInstance(context).getSpmModelDao();
            try {
                list = spmDao.queryBuilder().where().eq("date", date).query();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("DAUMonitor", e);
            }
            if (list != null) {
                Iterator<SpmInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    SpmInfo spmInfo = iterator.next();
                    if (spmInfo != null) {
                        String key = spmInfo.getDate() + "_" + spmInfo.getSpm() + "_" + spmInfo.getUserId();
                        uploadedStates.put(key, true);
                    }
                }
            }
        }
    }

    /**
     * When tracking is off, this returns true so callers treat every key as already reported. An
     * empty key returns false. Otherwise it returns true only if today's key for the current user
     * is in the map. For example, key "a.b" for user "u1" looks up "<today>_a.b_u1".
     */
    public boolean isUploadedToday(String key) {
        if (!isOpen) {
            LoggerFactory.getTraceLogger().info("DAUMonitor", "isUploadedToday isOpen is false");
            return true;
        } else if (TextUtils.isEmpty(key)) {
            return false;
        }
        Boolean stauts = null;
        String date = getTodayDate();
        String uid = getCurrentUserId();
        String mapKey = date + "_" + key + "_" + uid;
        if (mapKey != null)
            stauts = (Boolean) uploadedStates.get(mapKey);
        if (stauts == null) {
            return false;
        }
        return stauts;
    }

    /**
     * Does nothing while tracking is off or for an empty key. The map is updated at once, before
     * the queued insert, so isUploadedToday sees the key before the write finishes.
     */
    public void updateSpmUploadState(String key) {
        if (!isOpen) {
            LoggerFactory.getTraceLogger().info("DAUMonitor", "updateSpmUploadState isOpen is false");
            return;
        } else if (TextUtils.isEmpty(key)) {
            return;
        }
        String date = getTodayDate();
        String uid = getCurrentUserId();
        String mapKey = date + "_" + key + "_" + uid;
        uploadedStates.put(mapKey, true);
        this.commit(mapKey);
    }
}
