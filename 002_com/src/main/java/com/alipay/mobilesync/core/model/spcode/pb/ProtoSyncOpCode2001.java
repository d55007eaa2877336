package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * Sync packet from the server: the data of the businesses and buckets of one principal.
 */
public final class ProtoSyncOpCode2001 extends PbBase {

    public Integer principal_id_type;
    public String principal_id;
    public Boolean not_check_principal;
    public List<ProtoBizSyncData> biz_sync_data;
    public ProtoBucketSyncInfo bucket_sync_info;

    public ProtoSyncOpCode2001() {
    }

    public ProtoSyncOpCode2001(ProtoSyncOpCode2001 other) {
        super(other);
    }
}
