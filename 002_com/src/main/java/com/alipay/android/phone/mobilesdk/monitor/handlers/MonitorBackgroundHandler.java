/*
 * Singleton holding the logging monitor's background jobs in three slots (levels 0, 1, 2), with
 * one- and five-minute constants. Like the framework handler, createInstance must run before
 * getInstance. cancelAllJobs, visible only inside this package, takes the slots off APMTimer and
 * empties them.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;

import java.util.concurrent.TimeUnit;

/**
 * 日志探针-后台定时器
 */
public class MonitorBackgroundHandler {
    /**
     * Context from the first createInstance call; contexts passed to later calls are ignored.
     */
    Context context;

    /**
     * 一分钟
     */
    static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    /**
     * 五分钟
     */
    static final long FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5);

    /**
     * 唯一实例
     */
    private static MonitorBackgroundHandler instance;

    /**
     * Package-private slots named by level; cancelAllJobs empties all three.
     */
    AbstractBackgroundJob jobLevel0;
    AbstractBackgroundJob jobLevel1;
    AbstractBackgroundJob jobLevel2;

    private MonitorBackgroundHandler(Context context) {
        this.context = context;
    }

    /**
     * Throws IllegalStateException until createInstance has run once.
     */
    public static MonitorBackgroundHandler getInstance() {
        if (instance == null) {
            throw new IllegalStateException("need createInstance befor use");
        } else {
            return instance;
        }
    }

    public static MonitorBackgroundHandler createInstance(Context context) {
        // Locking on the class makes concurrent first calls create a single instance; later calls
        // return it unchanged.
        synchronized (MonitorBackgroundHandler.class) {
            if (instance == null) {
                instance = new MonitorBackgroundHandler(context);
            }
            return instance;
        }
    }

    /**
     * 取消所有任务
     */
    final void cancelAllJobs() {
        // Each slot's pending run, null or not, is taken off the timer before it is cleared.
        APMTimer.getInstance().cancel(jobLevel0);
        APMTimer.getInstance().cancel(jobLevel1);
        APMTimer.getInstance().cancel(jobLevel2);

        jobLevel0 = null;
        jobLevel1 = null;
        jobLevel2 = null;
    }

}
