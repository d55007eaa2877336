/*
 * Holds three optional string fields as a Wire protobuf message, with field numbers 1 to 3 set by
 * the @ProtoField annotations. A decoder sets the fields one tag at a time through fillTagValue,
 * and the copy constructor clones another instance. equals and hashCode both cover all three
 * fields, so two requests with the same values act as the same map key. hashCode stores its result
 * in the inherited hashCode field, so set every field before the first hash is taken.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 
 * 是否存在直播
 * 
 */
public final class GetLiveExistReq extends Message {

    /**
     * The constructors never assign the DEFAULT_ constants, so a new instance keeps every field
     * null until it is filled.
     */
    public static final String DEFAULT_GROUPID = "";

    public static final String DEFAULT_LIVEID  = "";

    public static final String DEFAULT_LIVEKEY = "";

    public static final int    TAG_GROUPID     = 1;

    public static final int    TAG_LIVEID      = 2;

    public static final int    TAG_LIVEKEY     = 3;

    /**
     * 
     * 群id
     * 
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String              groupId;

    /**
     * 
     * 直播id
     * 
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String              liveId;

    /**
     * 
     * 直播key
     * 
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String              liveKey;

    public GetLiveExistReq() {
    }

    public GetLiveExistReq(GetLiveExistReq getLiveExistReq) {
        super();
        // A null source does not throw; it gives an instance whose fields are all still null.
        if (getLiveExistReq == null) {
            return;
        }
        this.groupId = getLiveExistReq.groupId;
        this.liveId = getLiveExistReq.liveId;
        this.liveKey = getLiveExistReq.liveKey;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetLiveExistReq)) {
            return false;
        }
        GetLiveExistReq getLiveExistReq = (GetLiveExistReq) obj;
        return equals(this.groupId, getLiveExistReq.groupId) && equals(this.liveId, getLiveExistReq.liveId)
               && equals(this.liveKey, getLiveExistReq.liveKey);
    }

    /**
     * Tags other than 1 to 3 drop through the switch and are ignored. A value of the wrong type
     * makes the cast throw ClassCastException. The method returns this so calls can be chained.
     */
    public final GetLiveExistReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.groupId = (String) value;
                break;
            case 2:
                this.liveId = (String) value;
                break;
            case 3:
                this.liveKey = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means nothing is cached yet, so a hash that really works out to zero is computed
        // again on every call.
        if (hashCode == 0) {
            int hashCode2;
            if (this.groupId != null) {
                hashCode2 = this.groupId.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3;
            if (this.liveId != null) {
                hashCode3 = this.liveId.hashCode();
            } else {
                hashCode3 = 0;
            }
            int hashCode4 = 0;
            if (this.liveKey != null) {
                hashCode4 = this.liveKey.hashCode();
            }
            // Example: groupId "a" (hash 97) with both other fields null gives (97*37+0)*37+0 =
            // 132793. Larger string hashes wrap around in int arithmetic.
            hashCode = (((hashCode2 * 37) + hashCode3) * 37) + hashCode4;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
