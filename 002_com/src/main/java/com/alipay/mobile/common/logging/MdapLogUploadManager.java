package com.alipay.mobile.common.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Uploads the written logs on a schedule once started: every category, every half hour, on its
 * own daemon thread.
 */
public class MdapLogUploadManager {

    private static final String TAG = "MdapLogUploadManager";
    private static final long UPLOAD_INTERVAL_MINUTES = 30;
    private static MdapLogUploadManager instance;

    private ScheduledExecutorService scheduler;

    public static synchronized MdapLogUploadManager getInstance() {
        if (instance == null) {
            instance = new MdapLogUploadManager();
        }
        return instance;
    }

    public synchronized void start() {
        if (scheduler != null) {
            return;
        }
        scheduler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, TAG);
                t.setDaemon(true);
                return t;
            }
        });
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                LoggerFactory.getLogContext().upload(null);
            }
        }, UPLOAD_INTERVAL_MINUTES, UPLOAD_INTERVAL_MINUTES, TimeUnit.MINUTES);
        LoggerFactory.getTraceLogger().info(TAG, "started");
    }
}
