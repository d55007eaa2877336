package com.alipay.pushsdk.util;

import android.content.Context;

import com.alipay.pushsdk.util.log.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The device id the push service reports, one instance per process.
 */
public class DeviceInfo {
    private static volatile DeviceInfo instance;

    public Context context;
    public volatile String utdid;
    final AtomicBoolean isFetchingUtdid = new AtomicBoolean(false);
    final Object utdidLock = new Object();

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * The device id. The first call fetches it on a worker thread and waits up to 3 s for it;
     * null or empty when none could be had in that time.
     */
    public String getUtdid() {
        synchronized (this.utdidLock) {
            if (this.utdid == null || this.utdid.length() == 0) {
                if (!this.isFetchingUtdid.get()) {
                    new Thread(new UtdidFetcher(this), "push_utdid").start();
                }
                try {
                    this.utdidLock.wait(3000L);
                } catch (InterruptedException e) {
                    LogUtil.printErr(e);
                }
            }
        }
        return this.utdid;
    }
}
