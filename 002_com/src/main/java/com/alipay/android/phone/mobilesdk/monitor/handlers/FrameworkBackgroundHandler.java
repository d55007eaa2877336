/*
 * Process-wide singleton that holds the framework's background jobs in five slots named by level
 * (0, 1, 2, 3, 9). It also defines interval constants in milliseconds. createInstance must run
 * before getInstance, which otherwise throws. cancelAllJobs takes every slot off APMTimer, empties
 * the slots and drops MemoryUtil's pending updates.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.mobile.monitor.tools.MemoryUtil;

import java.util.concurrent.TimeUnit;

/**
 * 框架后台工作定时器
 */
public class FrameworkBackgroundHandler {
    /**
     * Context from the first createInstance call; contexts passed to later calls are ignored.
     */
    public Context context;

    /**
     * 两分钟
     */
    public static final long TWO_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(2);

    /**
     * 40分钟
     */
    public static final long FORTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(40);

    /**
     * 5分钟
     */
    public static final long FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5);

    /**
     * 1分钟
     */
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    /**
     * 唯一实例
     */
    private static FrameworkBackgroundHandler instance;

    /**
     * Slots for scheduled jobs, named after the background level each serves; cancelAllJobs
     * empties all five.
     */
    public AbstractBackgroundJob jobLevel0;
    public AbstractBackgroundJob jobLevel1;
    public AbstractBackgroundJob jobLevel2;
    public AbstractBackgroundJob jobLevel3;
    public AbstractBackgroundJob jobLevel9;

    // prevent others from instantiating
    private FrameworkBackgroundHandler(Context context) {
        this.context = context;
    }

    /**
     * Reads the field without locking and throws IllegalStateException until createInstance has
     * run once.
     */
    public static FrameworkBackgroundHandler getInstance() {
        if (instance == null) {
            throw new IllegalStateException("need createInstance befor use");
        } else {
            return instance;
        }
    }

    public static FrameworkBackgroundHandler createInstance(Context context) {
        // Locking on the class makes concurrent first calls create a single instance; every later
        // call returns that same instance.
        synchronized (FrameworkBackgroundHandler.class) {
            if (instance == null) {
                instance = new FrameworkBackgroundHandler(context);
            }
            return instance;
        }
    }

    /**
     * 取消所有任务
     */
    public final void cancelAllJobs() {
        // Every slot's pending run is taken off the timer before it is cleared, whether the slot
        // is null or not.
        APMTimer.getInstance().cancel(jobLevel0);
        APMTimer.getInstance().cancel(jobLevel1);
        APMTimer.getInstance().cancel(jobLevel2);
        APMTimer.getInstance().cancel(jobLevel3);
        APMTimer.getInstance().cancel(jobLevel9);

        jobLevel0 = null;
        jobLevel1 = null;
        jobLevel2 = null;
        jobLevel3 = null;
        jobLevel9 = null;

        // After the timer jobs, MemoryUtil's pending updates are also removed, so no queued update
        // outlives the cancel.
        MemoryUtil.removePendingUpdates();
    }

}
