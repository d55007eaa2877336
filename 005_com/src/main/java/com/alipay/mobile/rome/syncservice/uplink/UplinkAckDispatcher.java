package com.alipay.mobile.rome.syncservice.uplink;

import com.alipay.mobile.rome.longlinkservice.ISyncUpCallback;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.sync.register.SyncCallbackRegistry;
import com.alipay.mobile.rome.syncservice.sync.uplink.UplinkMessage;
import com.alipay.mobile.rome.syncservice.up.SyncUplinkCallbackType;

import java.util.List;

/**
 * Hands the server's acks of uplink messages (5002) to the businesses: the uplink callback of each
 * acked message's biz hears that the message (its cmk) went up. A message sent without callback
 * is only logged.
 */
public final class UplinkAckDispatcher {
    private static final String LOGTAG = "UplinkAckDispatcher";

    private UplinkAckDispatcher() {
    }

    public static void onAckReceived(int seq, List<UplinkMessage> ackMsgList) {
        LogUtils.i(LOGTAG, "onAckReceived: [ seq=" + seq + " ][ size=" + ackMsgList.size() + " ]");
        for (UplinkMessage msg : ackMsgList) {
            ISyncUpCallback callback = SyncCallbackRegistry.getSendCallback(msg.biz);
            if (msg.callbackType == SyncUplinkCallbackType.TYPE_NONE || callback == null) {
                LogUtils.d(LOGTAG, "onAckReceived: no callback [ biz=" + msg.biz + " ][ cmk=" + msg.cmk + " ]");
                continue;
            }
            callback.onSyncUpResult(msg.biz, msg.cmk, ISyncUpCallback.SyncUpState.SUCCESS);
        }
    }
}
