package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * Uplink messages of the client, numbered by seq so that the 5002 ack can be matched.
 */
public final class ProtoSyncOpCode5001 extends PbBase {

    public List<ProtoClientSyncData> client_sync_data;
    public Long seq;

    public ProtoSyncOpCode5001() {
    }

    public ProtoSyncOpCode5001(ProtoSyncOpCode5001 other) {
        super(other);
    }
}
