package com.alipay.mobilesync.core.model.spcode.pb;

import okio.ByteString;

/**
 * One uplink message of the client: its biz (by type, or by name when the type is 0), payload and message key.
 */
public final class ProtoClientSyncData extends PbBase {

    public Integer biz_type;
    public String biz_name;
    public String payload;
    public ByteString binary_payload;
    public String cmk;
    public String biz_id;

    public ProtoClientSyncData() {
    }

    public ProtoClientSyncData(ProtoClientSyncData other) {
        super(other);
    }
}
