/*
 * Holds two optional strings, a group id and a last live id, as a Wire protobuf message with tags
 * 1 and 2. fillTagValue sets them by tag number, and the copy constructor clones another request.
 * equals and hashCode both cover the two fields, and hashCode keeps its result in the inherited
 * hashCode field, so fill both fields before hashing.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 
 * 直播列表
 * 
 */
public final class GetLiveListReq extends Message {

    public static final String DEFAULT_GROUPID    = "";

    public static final String DEFAULT_LASTLIVEID = "";

    public static final int    TAG_GROUPID        = 1;

    public static final int    TAG_LASTLIVEID     = 2;

    /**
     * 
     * 群ID
     * 
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String              groupId;

    /**
     * 
     * 最后一个直播id，用于分页
     * 
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String              lastLiveId;

    public GetLiveListReq() {
    }

    public GetLiveListReq(GetLiveListReq getLiveListReq) {
        super();
        // A null source gives a request with both fields null.
        if (getLiveListReq == null) {
            return;
        }
        this.groupId = getLiveListReq.groupId;
        this.lastLiveId = getLiveListReq.lastLiveId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetLiveListReq)) {
            return false;
        }
        GetLiveListReq getLiveListReq = (GetLiveListReq) obj;
        return equals(this.groupId, getLiveListReq.groupId) && equals(this.lastLiveId, getLiveListReq.lastLiveId);
    }

    public final GetLiveListReq fillTagValue(int tag, Object value) {
        // Unknown tags are ignored and the method returns this; a value that is not a String makes
        // the cast throw.
        switch (tag) {
            case 1:
                this.groupId = (String) value;
                break;
            case 2:
                this.lastLiveId = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2;
            if (this.groupId != null) {
                hashCode2 = this.groupId.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3 = 0;
            if (this.lastLiveId != null) {
                hashCode3 = this.lastLiveId.hashCode();
            }
            // Example: groupId null and lastLiveId "a" give 0*37+97 = 97. Swapping the two values
            // gives 97*37+0 = 3589, so the hash depends on which field holds which value.
            hashCode = (hashCode2 * 37) + hashCode3;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
