package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * Sync data for the user and for the device, in one downlink packet.
 */
public final class ProtoSyncOpCode6005 extends PbBase {

    public ProtoPrincipalData user_data;
    public ProtoPrincipalData device_data;
    public Integer server_ip;

    public ProtoSyncOpCode6005() {
    }

    public ProtoSyncOpCode6005(ProtoSyncOpCode6005 other) {
        super(other);
    }
}
