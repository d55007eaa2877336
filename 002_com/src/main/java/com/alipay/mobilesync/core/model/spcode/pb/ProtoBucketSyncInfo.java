package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * How far the client got in one bucket of businesses: its sync key.
 */
public final class ProtoBucketSyncInfo extends PbBase {

    public Integer bucket_type;
    public String bucket_name;
    public Long sync_key;
    public Boolean multi_device;

    public ProtoBucketSyncInfo() {
    }

    public ProtoBucketSyncInfo(ProtoBucketSyncInfo other) {
        super(other);
    }
}
