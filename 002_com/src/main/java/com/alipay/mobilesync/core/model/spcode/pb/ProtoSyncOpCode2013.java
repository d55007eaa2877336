package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * Tells the client that an app upgrade is waiting for a principal.
 */
public final class ProtoSyncOpCode2013 extends PbBase {

    public Integer principal_id_type;
    public String principal_id;

    public ProtoSyncOpCode2013() {
    }

    public ProtoSyncOpCode2013(ProtoSyncOpCode2013 other) {
        super(other);
    }
}
