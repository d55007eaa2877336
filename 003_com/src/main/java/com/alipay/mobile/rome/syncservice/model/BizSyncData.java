/*
 * Holds one business sync batch as plain public fields. They are filled from either a full sync
 * protobuf message or a single online push message. A null message leaves every field null, as
 * does the no-argument constructor.
 */
package com.alipay.mobile.rome.syncservice.model;

import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOnlineMsg;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;

import java.util.ArrayList;
import java.util.List;

public final class BizSyncData {
    public Integer bizType;
    public Boolean hasMore;
    public List<ProtoOplog> oplogs;
    public Integer pfValue;
    public Long syncKey;
    /**
     * Not carried by the protobuf messages; stays null unless a caller sets it.
     */
    public String extInfo;

    public BizSyncData() {
    }

    public BizSyncData(ProtoBizSyncData syncData) {
        if (syncData == null) {
            return;
        }

        this.bizType = syncData.biz_type;
        this.hasMore = syncData.has_more;
        this.oplogs = syncData.oplog;
        this.pfValue = syncData.pf;
        this.syncKey = syncData.sync_key;
    }

    /**
     * An online message carries one oplog, so it is wrapped in a new single-element list; hasMore,
     * pfValue and syncKey stay null.
     */
    public BizSyncData(ProtoOnlineMsg onlineMsg) {
        if (onlineMsg == null) {
            return;
        }

        this.bizType = onlineMsg.biz_type;
        this.oplogs = new ArrayList<>();
        this.oplogs.add(onlineMsg.oplog);
    }
}
