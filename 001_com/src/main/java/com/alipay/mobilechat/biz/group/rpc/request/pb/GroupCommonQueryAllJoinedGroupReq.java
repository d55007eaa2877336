/*
 * Carries a boxed Long sync key sent as protobuf INT64 and a string, with tags 1 and 2.
 * fillTagValue sets them by tag, and the copy constructor copies both. equals compares both
 * fields, and hashCode combines them with factor 37 and caches the result in the inherited
 * hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 
 * 增量拉取
 * 
 */
public final class GroupCommonQueryAllJoinedGroupReq extends Message {

    /**
     * The boxed default is never assigned by the constructors, so lastSyncKey starts as null, not
     * 0.
     */
    public static final Long   DEFAULT_LASTSYNCKEY   = 0L;

    public static final String DEFAULT_PRODUCTTYPE   = "";

    public static final int    TAG_LASTSYNCKEY       = 1;

    public static final int    TAG_PRODUCTTYPE       = 2;

    /**
     * 
     * 上次同步的key
     * 
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public Long                lastSyncKey;

    /**
     * 
     * 产品类型
     * 
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String              productType;

    public GroupCommonQueryAllJoinedGroupReq() {
    }

    public GroupCommonQueryAllJoinedGroupReq(GroupCommonQueryAllJoinedGroupReq groupCommonQueryAllJoinedGroupReq) {
        super();
        // A null source leaves both fields null.
        if (groupCommonQueryAllJoinedGroupReq == null) {
            return;
        }
        this.lastSyncKey = groupCommonQueryAllJoinedGroupReq.lastSyncKey;
        this.productType = groupCommonQueryAllJoinedGroupReq.productType;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonQueryAllJoinedGroupReq)) {
            return false;
        }
        GroupCommonQueryAllJoinedGroupReq groupCommonQueryAllJoinedGroupReq = (GroupCommonQueryAllJoinedGroupReq) obj;
        return equals(this.lastSyncKey, groupCommonQueryAllJoinedGroupReq.lastSyncKey)
               && equals(this.productType, groupCommonQueryAllJoinedGroupReq.productType);
    }

    public final GroupCommonQueryAllJoinedGroupReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                // The cast needs a Long object; an Integer or other Number throws
                // ClassCastException.
                this.lastSyncKey = (Long) value;
                break;
            case 2:
                this.productType = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2;
            if (this.lastSyncKey != null) {
                // Long.hashCode XORs the high and low 32 bits, so a key of 5 hashes to 5. A null
                // key and a key of 0 both add 0.
                hashCode2 = this.lastSyncKey.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3 = 0;
            if (this.productType != null) {
                hashCode3 = this.productType.hashCode();
            }
            // Example: lastSyncKey 5 and productType null give 5*37+0 = 185.
            hashCode = (hashCode2 * 37) + hashCode3;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
