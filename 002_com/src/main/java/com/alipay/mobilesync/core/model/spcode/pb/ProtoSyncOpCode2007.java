package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * Sync packet pushed to one principal, with the server that sent it (server_ip as an integer).
 */
public final class ProtoSyncOpCode2007 extends PbBase {

    public Integer principal_id_type;
    public String principal_id;
    public Boolean not_check_principal;
    public List<ProtoBizSyncData> biz_sync_data;
    public ProtoBucketSyncInfo bucket_sync_info;
    public Integer server_ip;

    public ProtoSyncOpCode2007() {
    }

    public ProtoSyncOpCode2007(ProtoSyncOpCode2007 other) {
        super(other);
    }
}
