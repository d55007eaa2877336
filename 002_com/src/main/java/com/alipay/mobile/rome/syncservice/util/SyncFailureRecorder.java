package com.alipay.mobile.rome.syncservice.util;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;

/**
 * Reports a sync item that could not be stored after every retry, to the sync-link exception
 * point.
 */
public final class SyncFailureRecorder {

    public static void record(String detail, String message, String bizName, String userId, Long syncKey) {
        LogUtils.e("SyncFailureRecorder", "record: [ biz=" + bizName + " sKey=" + syncKey + " detail=" + detail + " message=" + message + " ]");
        MonitorSyncLink.monitorExp("SYNC_STORE_FAIL", bizName, String.valueOf(syncKey), detail + "|" + message);
    }
}
