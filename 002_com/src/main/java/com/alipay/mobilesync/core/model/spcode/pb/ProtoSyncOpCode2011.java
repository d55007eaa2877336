package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * Sync data for one principal, and whether more is waiting.
 */
public final class ProtoSyncOpCode2011 extends PbBase {

    public ProtoPrincipalData sync_data;
    public Boolean has_more_data;
    public Integer server_ip;
    public String ext_info;

    public ProtoSyncOpCode2011() {
    }

    public ProtoSyncOpCode2011(ProtoSyncOpCode2011 other) {
        super(other);
    }
}
