package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * Acks of the uplink messages sent in the 5001 packet of the same seq.
 */
public final class ProtoSyncOpCode5002 extends PbBase {

    public List<ProtoClientSyncAck> ack_msg;
    public Long seq;

    public ProtoSyncOpCode5002() {
    }

    public ProtoSyncOpCode5002(ProtoSyncOpCode5002 other) {
        super(other);
    }
}
