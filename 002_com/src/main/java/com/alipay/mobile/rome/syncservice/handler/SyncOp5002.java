package com.alipay.mobile.rome.syncservice.handler;

import com.alipay.mobile.rome.longlinkservice.ISyncUpCallback;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;
import com.alipay.mobile.rome.syncservice.sync.register.SyncCallbackRegistry;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoClientSyncAck;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode5002;

import java.util.List;

/**
 * 5002: the server's ack of a 5001 packet. Each acked message is reported as sent to the uplink
 * callback of its biz; the cmk of the ack is the message id.
 */
public final class SyncOp5002 extends AbstractOpHandler {

    public SyncOp5002() {
        this.opCode = 5002;
    }

    @Override
    protected Object parsePacket(byte[] payload) {
        ProtoSyncOpCode5002 packet = PayloadCodec.decode(payload, ProtoSyncOpCode5002.class);
        if (packet == null) {
            LogUtils.e(TAG, "opCode5002 no data!");
        }
        return packet;
    }

    @Override
    protected void handleParsed(Object parsedObj) {
        ProtoSyncOpCode5002 packet = (ProtoSyncOpCode5002) parsedObj;
        if (packet == null || packet.ack_msg == null) {
            return;
        }
        LogUtils.i(TAG, "opCode5002: [ seq=" + packet.seq + " acks=" + packet.ack_msg.size() + " ]");
        for (ProtoClientSyncAck ack : packet.ack_msg) {
            if (ack == null) {
                continue;
            }
            ISyncUpCallback callback = SyncCallbackRegistry.getSendCallback(ack.biz_type);
            if (callback == null) {
                continue;
            }
            try {
                callback.onSyncUpResult(ack.biz_type, ack.cmk, ISyncUpCallback.SyncUpState.SUCCESS);
            } catch (Throwable t) {
                LogUtils.e(TAG, "opCode5002 callback: [ biz=" + ack.biz_type + " Exception=" + t + " ]");
            }
        }
    }

    /**
     * Runs handleParsed's ack step on a 5002 that another receiver has decoded (005's
     * UplinkAckDispatcher), so both report acks to the uplink callbacks in one place.
     */
    public static void handleAcks(ProtoSyncOpCode5002 packet) {
        new SyncOp5002().handleParsed(packet);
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
