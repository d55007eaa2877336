package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * Answer to 2011: the sync keys the client now holds, per biz and per bucket.
 */
public final class ProtoSyncOpCode2012 extends PbBase {

    public List<ProtoBizSyncInfo> biz_sync_info;
    public List<ProtoBucketSyncInfo> bucket_sync_info;
    public Boolean has_more_data;
    public String principal_id;
    public Integer principal_id_type;
    public String ext_info;

    public ProtoSyncOpCode2012() {
    }

    public ProtoSyncOpCode2012(ProtoSyncOpCode2012 other) {
        super(other);
    }
}
