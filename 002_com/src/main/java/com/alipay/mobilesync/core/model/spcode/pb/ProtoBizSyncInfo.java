package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * How far the client got in one business: its sync key.
 */
public final class ProtoBizSyncInfo extends PbBase {

    public Integer biz_type;
    public String biz_name;
    public Long sync_key;
    public Integer pf;
    public Boolean multi_device;
    public Boolean persistent_biz;

    public ProtoBizSyncInfo() {
    }

    public ProtoBizSyncInfo(ProtoBizSyncInfo other) {
        super(other);
    }
}
