package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * Answer to a self-test probe: the probe's id with the client's state digit.
 */
public final class ProtoSyncOpCode2010 extends PbBase {

    public String msg_id;

    public ProtoSyncOpCode2010() {
    }

    public ProtoSyncOpCode2010(ProtoSyncOpCode2010 other) {
        super(other);
    }
}
