package com.alipay.mobile.rome.syncservice.sync.dispatch;

import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.register.SyncCallbackRegistry;

/**
 * Hands the downstream sync items to the callback their business registered.
 */
public final class SyncDownstreamHandler {

    private static final String TAG = "SyncDownstreamHandler";

    /**
     * The item becomes one SyncMessage: its sync key is the message id and its payload the
     * message data. With no callback registered for the biz, the item is only logged.
     */
    public static void dispatch(SyncItem item) {
        if (item == null) {
            return;
        }
        ISyncCallback callback = SyncCallbackRegistry.getBizCallback(item.bizName);
        if (callback == null) {
            LogUtils.w(TAG, "dispatch: no callback for biz=" + item.bizName);
            return;
        }
        SyncMessage message = new SyncMessage();
        message.userId = item.userId;
        message.biz = item.bizName;
        message.id = item.syncKey;
        message.msgData = item.payload;
        message.hasMore = "true".equals(item.hasMore);
        message.sOpcode = item.opCode;
        try {
            callback.onReceiveMessage(message);
        } catch (Throwable t) {
            LogUtils.e(TAG, "dispatch: [ biz=" + item.bizName + " Exception=" + t + " ]");
        }
    }

    /**
     * The business reports that it received the message. The item was handed over when it
     * arrived and its sync key stored then, so the report only closes the dispatch record.
     */
    public static void onMsgReceived(String userId, String biz, String id, int sOpcode) {
        LogUtils.i(TAG, "onMsgReceived: [ userId=" + userId + " biz=" + biz + " id=" + id + " sOpcode=" + sOpcode + " ]");
        SyncFastDiagnose.doMonitor(SyncFastDiagnose.SUB_TYPE_DISPATCH, SyncFastDiagnose.buildTraceId(id, biz), SyncFastDiagnose.PARAM3_DISPATCHED);
    }

    /**
     * The business reports that it received the command; like a message, the report only closes
     * the dispatch record.
     */
    public static void onCmdReceived(String userId, String biz, String id) {
        LogUtils.i(TAG, "onCmdReceived: [ userId=" + userId + " biz=" + biz + " id=" + id + " ]");
        SyncFastDiagnose.doMonitor(SyncFastDiagnose.SUB_TYPE_DISPATCH, SyncFastDiagnose.buildTraceId(id, biz), SyncFastDiagnose.PARAM3_DISPATCHED);
    }

    /**
     * Called after a user logs in. Items are handed over as they arrive and none is held back for
     * a user, so there is nothing to hand over here; the login is only logged.
     */
    public static void onUserLogin() {
        LogUtils.i(TAG, "onUserLogin");
    }
}
