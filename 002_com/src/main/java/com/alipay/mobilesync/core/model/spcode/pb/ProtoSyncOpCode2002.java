package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * Acknowledgement of a sync packet: the sync keys the client reached.
 */
public final class ProtoSyncOpCode2002 extends PbBase {

    public List<ProtoBizSyncInfo> biz_sync_info;
    public ProtoBucketSyncInfo bucket_sync_info;

    public ProtoSyncOpCode2002() {
    }

    public ProtoSyncOpCode2002(ProtoSyncOpCode2002 other) {
        super(other);
    }
}
