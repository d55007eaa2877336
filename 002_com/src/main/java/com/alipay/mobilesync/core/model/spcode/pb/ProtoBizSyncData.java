package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * The records of one business in a sync packet, with its sync key.
 */
public final class ProtoBizSyncData extends PbBase {

    public Integer biz_type;
    public String biz_name;
    public Long sync_key;
    public List<ProtoOplog> oplog;
    public Boolean has_more;
    public Boolean multi_device;
    public Boolean persistent_biz;
    public Integer pf;
    public String payload;
    public Boolean deliver_with_no_seq;

    public ProtoBizSyncData() {
    }

    public ProtoBizSyncData(ProtoBizSyncData other) {
        super(other);
    }
}
