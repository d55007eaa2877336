package com.alipay.mobile.rome.syncservice.uplink;

import com.alipay.mobile.rome.syncservice.handler.SyncOp5002;
import com.alipay.mobile.rome.syncservice.sync.uplink.UplinkMessage;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoClientSyncAck;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode5002;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the server's acks of uplink messages (5002) to the businesses through SyncOp5002's ack
 * step: the uplink callback of each acked message's biz hears that the message (its cmk) went up.
 * A biz without uplink callback is skipped.
 */
public final class UplinkAckDispatcher {
    private static volatile UplinkAckDispatcher instance;

    private UplinkAckDispatcher() {
    }

    public static UplinkAckDispatcher getInstance() {
        if (instance == null) {
            synchronized (UplinkAckDispatcher.class) {
                if (instance == null) {
                    instance = new UplinkAckDispatcher();
                }
            }
        }
        return instance;
    }

    public static void onAckReceived(int seq, List<UplinkMessage> ackMsgList) {
        ProtoSyncOpCode5002 packet = new ProtoSyncOpCode5002();
        packet.seq = Long.valueOf(seq);
        packet.ack_msg = new ArrayList<ProtoClientSyncAck>();
        for (UplinkMessage msg : ackMsgList) {
            ProtoClientSyncAck ack = new ProtoClientSyncAck();
            ack.biz_type = msg.biz;
            ack.cmk = msg.cmk;
            packet.ack_msg.add(ack);
        }
        SyncOp5002.handleAcks(packet);
    }
}
