package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * Tells the server which sync key each biz has handled.
 */
public final class ProtoSyncOpCode2003 extends PbBase {

    public List<ProtoBizSyncInfo> biz_sync_info;

    public ProtoSyncOpCode2003() {
    }

    public ProtoSyncOpCode2003(ProtoSyncOpCode2003 other) {
        super(other);
    }
}
