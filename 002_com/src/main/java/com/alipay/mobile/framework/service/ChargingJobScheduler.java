package com.alipay.mobile.framework.service;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Schedules the work that waits for the phone to charge, each time the app goes to the background
 * (API 21 and later, where JobScheduler exists). The program holds no job that waits for charging,
 * so there is nothing to schedule yet: the request is only logged.
 */
public class ChargingJobScheduler {
    private static final String TAG = "ChargingJobScheduler";

    private static volatile ChargingJobScheduler instance;

    private ChargingJobScheduler() {
    }

    public static ChargingJobScheduler getInstance() {
        if (instance == null) {
            synchronized (ChargingJobScheduler.class) {
                if (instance == null) {
                    instance = new ChargingJobScheduler();
                }
            }
        }
        return instance;
    }

    public void schedule(Context context) {
        LoggerFactory.getTraceLogger().info(TAG, "schedule: no charging job to schedule");
    }
}
