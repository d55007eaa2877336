package com.alipay.mobile.rome.syncservice.model;

import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOnlineMsg;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoTopicSyncData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one business sync block in a common shape, built from one of three protobuf messages: full
 * biz sync data, a single online message, or topic sync data. A null message leaves every field at
 * its default: null for the boxed ones and false for deliverWithNoSeq.
 */
public final class BizSyncData {

    public Integer bizType;

    public List oplog;

    public Integer pf;

    public Long syncKey;

    public boolean deliverWithNoSeq;

    public Boolean hasMore;

    public String topicId;

    public BizSyncData() {

    }

    public BizSyncData(ProtoBizSyncData protoBizSyncData) {
        if (protoBizSyncData != null) {
            bizType = protoBizSyncData.biz_type;
            hasMore = protoBizSyncData.has_more;
            oplog = protoBizSyncData.oplog;
            pf = protoBizSyncData.pf;
            syncKey = protoBizSyncData.sync_key;
            // deliverWithNoSeq is copied only when persistent_biz is explicitly false; null or
            // true yields false, so persistent_biz=true with deliver_with_no_seq=true still gives
            // false.
            if (protoBizSyncData.persistent_biz != null && protoBizSyncData.persistent_biz == false) {
                deliverWithNoSeq = protoBizSyncData.deliver_with_no_seq;
            } else {
                deliverWithNoSeq = false;
            }

        }
    }

    public BizSyncData(ProtoOnlineMsg protoOnlineMsg) {
        if (protoOnlineMsg != null) {
            bizType = protoOnlineMsg.biz_type;
            // An online message carries one oplog, which is wrapped in a new single-element list;
            // hasMore, pf, syncKey and topicId stay null.
            oplog = new ArrayList<>();
            oplog.add(protoOnlineMsg.oplog);
        }
    }

    public BizSyncData(ProtoTopicSyncData protoTopicSyncData) {
        if (protoTopicSyncData != null) {
            bizType = protoTopicSyncData.biz_type;
            hasMore = protoTopicSyncData.has_more;
            syncKey = protoTopicSyncData.sync_key;
            oplog = protoTopicSyncData.oplog;
            topicId = protoTopicSyncData.topic_id;
        }
    }
}
