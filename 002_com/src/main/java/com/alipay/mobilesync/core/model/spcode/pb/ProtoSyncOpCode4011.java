package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * Reports one biz request of the client: its biz, key, version and time.
 */
public final class ProtoSyncOpCode4011 extends PbBase {

    public String biz_type;
    public String key;
    public String version;
    public Long client_timestamp;

    public ProtoSyncOpCode4011() {
    }

    public ProtoSyncOpCode4011(ProtoSyncOpCode4011 other) {
        super(other);
    }
}
