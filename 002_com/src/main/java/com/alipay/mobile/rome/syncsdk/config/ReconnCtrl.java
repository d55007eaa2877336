package com.alipay.mobile.rome.syncsdk.config;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

/**
 * 重连控制: counts failed connects since the last reset; reconnecting is allowed while the count is
 * below MAX_FAIL_COUNT. It also numbers the failed connects (the sequence the error reports carry)
 * and keeps the action that the next connect reports (switch, reconn, ...). All state is static and
 * shared by the link's threads. Nothing in this version stops the link by force, so
 * isForceStopped stays false.
 */
public final class ReconnCtrl {
    private static final String TAG = "ReconnCtrl";
    /** 最大连续失败次数, 超过后停止自动重连 */
    public static final int MAX_FAIL_COUNT = 5;
    /** 网络变化引起的重连 */
    public static final int RECONNECT_TYPE_NETSTATE_CHANGE = 1;

    private static volatile int failCount = 0;
    private static volatile long connSeq = 0;
    private static volatile String connAction = "";
    private static volatile boolean forceStopped = false;

    public static synchronized void resetFailCount() {
        failCount = 0;
    }

    public static synchronized void addFailCount() {
        failCount++;
        connSeq++;
        LogUtils.d(TAG, "addFailCount: [ failCount=" + failCount + " ]");
    }

    public static synchronized void decreaseFailCount() {
        if (failCount > 0) {
            failCount--;
        }
    }

    /**
     * Leaves exactly one more attempt, so a connect that reconnecting has given up on can still be
     * made once.
     */
    public static synchronized void setFailCountForOnceEnable() {
        failCount = MAX_FAIL_COUNT - 1;
    }

    /**
     * A changed network starts the count afresh: the old failures say nothing about the new one.
     */
    public static synchronized void setFailCountForReconn(int reconnectType) {
        LogUtils.d(TAG, "setFailCountForReconn: [ reconnectType=" + reconnectType + " ]");
        if (reconnectType == RECONNECT_TYPE_NETSTATE_CHANGE) {
            failCount = 0;
        } else if (failCount >= MAX_FAIL_COUNT) {
            failCount = MAX_FAIL_COUNT - 1;
        }
    }

    public static boolean isReconnEnable() {
        return !forceStopped && failCount < MAX_FAIL_COUNT;
    }

    public static boolean isForceStopped() {
        return forceStopped;
    }

    public static long getConnSeq() {
        return connSeq;
    }

    public static String getConnAction() {
        return connAction;
    }

    public static void setConnAction(String action) {
        connAction = action;
    }
}
