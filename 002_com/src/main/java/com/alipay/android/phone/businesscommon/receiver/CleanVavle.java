package com.alipay.android.phone.businesscommon.receiver;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Start-up valve that checks the free storage space and, when it runs low, offers the storage
 * cleaning page. lastTime holds the time of the last warning, read by CleanCheckRunnable.
 */
public class CleanVavle implements Runnable {
    long lastTime;

    @Override
    public void run() {
        new CleanCheckRunnable(this, LauncherApplicationAgent.getInstance().getApplicationContext()).run();
    }
}
