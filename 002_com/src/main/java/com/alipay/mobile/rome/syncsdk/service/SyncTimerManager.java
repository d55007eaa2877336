package com.alipay.mobile.rome.syncsdk.service;

import com.alipay.mobile.rome.syncsdk.config.LongLinkConfig;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;

/**
 * 长连接定时器管理: the SPDY wait timer (after a failed SPDY link, connect again once it fires) and
 * the connect timeout timer (a connect that has not finished when it fires counts as failed and is
 * dropped). Each timer is one delayed task on SyncExecuteTask; starting a timer replaces a pending
 * one of the same kind.
 */
public final class SyncTimerManager {
    private static final String TAG = "SyncTimerManager";
    private static volatile SyncTimerManager instance;

    private Runnable spdyWaitTask;
    private Runnable connectTimeOutTask;

    private SyncTimerManager() {
    }

    public static SyncTimerManager getInstance() {
        if (instance == null) {
            synchronized (SyncTimerManager.class) {
                if (instance == null) {
                    instance = new SyncTimerManager();
                }
            }
        }
        return instance;
    }

    public final synchronized void startSpdyWaitTimer(long delayMillis) {
        stopSpdyWaitTimer();
        LogUtils.d(TAG, "startSpdyWaitTimer: [ delay=" + delayMillis + " ]");
        spdyWaitTask = new Runnable() {
            @Override
            public void run() {
                synchronized (SyncTimerManager.this) {
                    spdyWaitTask = null;
                }
                LogUtils.d(TAG, "spdyWaitTimer fired");
                if (!ReconnCtrl.isForceStopped() && ReconnCtrl.isReconnEnable()) {
                    ReconnCtrl.setConnAction(LinkConstants.CONNECT_ACTION_RECONNECT);
                    LongLinkService.getInstance().getConnManager().connect();
                }
            }
        };
        SyncExecuteTask.submitDelayed(spdyWaitTask, delayMillis);
    }

    public final synchronized void stopSpdyWaitTimer() {
        if (spdyWaitTask != null) {
            SyncExecuteTask.remove(spdyWaitTask);
            spdyWaitTask = null;
        }
    }

    public final synchronized boolean isSpdyWaitTimerSubmitted() {
        return spdyWaitTask != null;
    }

    public final synchronized void startConnectTimeOutTimer() {
        stopConnectTimeOutTimer();
        connectTimeOutTask = new Runnable() {
            @Override
            public void run() {
                synchronized (SyncTimerManager.this) {
                    connectTimeOutTask = null;
                }
                LogUtils.w(TAG, "connect timeout");
                LinkConstants.IS_LINK_TIMEOUT = true;
                ReconnCtrl.addFailCount();
                LongLinkService.getInstance().getConnManager().disconnect();
            }
        };
        SyncExecuteTask.submitDelayed(connectTimeOutTask, LongLinkConfig.CONNECT_TIMEOUT);
    }

    public final synchronized void stopConnectTimeOutTimer() {
        if (connectTimeOutTask != null) {
            SyncExecuteTask.remove(connectTimeOutTask);
            connectTimeOutTask = null;
        }
    }

    public final synchronized void clearAllTimers() {
        stopSpdyWaitTimer();
        stopConnectTimeOutTimer();
    }
}
