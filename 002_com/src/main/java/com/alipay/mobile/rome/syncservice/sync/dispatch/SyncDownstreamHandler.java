package com.alipay.mobile.rome.syncservice.sync.dispatch;

import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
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
     * Called after a user logs in. Items are handed over as they arrive and none is held back for
     * a user, so there is nothing to hand over here; the login is only logged.
     */
    public static void onUserLogin() {
        LogUtils.i(TAG, "onUserLogin");
    }
}
