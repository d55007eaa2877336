package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * Acknowledgement of an uplink message: the business and sync key it reached, with the ack.
 */
public final class ProtoSyncOpCode2005 extends PbBase {

    public String user_id;
    public Integer biz_type;
    public String biz_name;
    public Long sync_key;
    public Boolean multi_device;
    public Boolean persistent_biz;
    public ProtoUpAckMsg ack_msg;

    public ProtoSyncOpCode2005() {
    }

    public ProtoSyncOpCode2005(ProtoSyncOpCode2005 other) {
        super(other);
    }
}
