package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * Answer to 6005: the sync keys the client now holds, per biz and per bucket.
 */
public final class ProtoSyncOpCode6006 extends PbBase {

    public List<ProtoBizSyncInfo> biz_sync_info;
    public List<ProtoBucketSyncInfo> bucket_sync_info;

    public ProtoSyncOpCode6006() {
    }

    public ProtoSyncOpCode6006(ProtoSyncOpCode6006 other) {
        super(other);
    }
}
