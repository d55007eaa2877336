package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * Reports to the server the bizs whose sync data failed for a principal.
 */
public final class ProtoSyncOpCode4001 extends PbBase {

    public List<ProtoBizError> biz_error;
    public String principal_id;

    public ProtoSyncOpCode4001() {
    }

    public ProtoSyncOpCode4001(ProtoSyncOpCode4001 other) {
        super(other);
    }
}
