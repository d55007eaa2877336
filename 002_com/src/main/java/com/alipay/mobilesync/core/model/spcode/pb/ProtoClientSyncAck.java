package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * The server's ack of one uplink message, by biz and message key.
 */
public final class ProtoClientSyncAck extends PbBase {

    public String biz_type;
    public String cmk;

    public ProtoClientSyncAck() {
    }

    public ProtoClientSyncAck(ProtoClientSyncAck other) {
        super(other);
    }
}
