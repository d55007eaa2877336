package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.OldVersionCollector;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2013;

import java.util.List;

/**
 * 2013: the server has handled the app upgrade of a user (principal type 1) or of the device
 * (type 2), so the old version kept for it is forgotten. Nothing is dispatched or answered.
 */
public final class SyncOp2013 extends AbstractOpHandler {

    public SyncOp2013() {
        this.opCode = 2013;
    }

    @Override
    protected Object parsePacket(byte[] payload) {
        ProtoSyncOpCode2013 packet = PayloadCodec.decode(payload, ProtoSyncOpCode2013.class);
        if (packet == null) {
            LinkSyncManager2.getInstance().send4001("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("msgOrCmdNull", "pb2013", "|");
        }
        return packet;
    }

    @Override
    protected void handleParsed(Object parsedObj) {
        ProtoSyncOpCode2013 packet = (ProtoSyncOpCode2013) parsedObj;
        if (packet == null || packet.principal_id_type == null) {
            return;
        }
        if (packet.principal_id_type == 1) {
            // A user mismatch is reported with "3004", but the packet's user is still cleared.
            if (!TextUtils.equals(packet.principal_id, LongLinkAppInfo.getInstance().getUserId())) {
                LinkSyncManager2.getInstance().send4001("msg_dismatch_exception", null, LongLinkAppInfo.getInstance().getUserId(), "3004");
            }
            LogUtils.d("AppUpgradedHelper", "clearAppUpgradeUserInfo: " + packet.principal_id);
            OldVersionCollector.clearUserOldVersion(packet.principal_id);
        } else if (packet.principal_id_type == 2) {
            // A device mismatch stops here, and nothing is cleared.
            if (!TextUtils.equals(LongLinkAppInfo.getInstance().getDeviceId(), packet.principal_id)) {
                LinkSyncManager2.getInstance().send4001("msg_dismatch_exception", null, LongLinkAppInfo.getInstance().getDeviceId(), "3004");
                return;
            }
            LogUtils.d("AppUpgradedHelper", "clearAppUpgradeDeviceInfo");
            SyncCommonStorage.removeKey(LinkConstants.DEVICE_OLD_VERSION);
        } else {
            LogUtils.d(TAG, "opCode2013: unknown id type: " + packet.principal_id_type);
        }
    }

    @Override
    protected SyncPayload buildResponse(Object parsedObj) {
        return null;
    }

    @Override
    protected void handleResponse(SyncPayload response) {
    }

    @Override
    protected void handleDataSourceResponse(SyncPayload response, DownstreamDataRequest.DataSource dataSource, String clientId) {
    }

    @Override
    protected void onBatchHandled(List results) {
    }
}
