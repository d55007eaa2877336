/*
 * Request for how many live broadcasts a business has, identified by a business id on protobuf tag
 * 1. The bizId field alone decides equality and the hash, and fillTagValue sets it when tag 1 is
 * decoded.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 通过业务id，拿到此业务直播数量
 */
public final class GetLiveCountReq extends Message {

    public static final String DEFAULT_BIZID = "";
    public static final int TAG_BIZID = 1;

    /**
     * 业务id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String bizId;

    public GetLiveCountReq() {
    }

    /**
     * Shallow copy of bizId; passing null produces a request with bizId null.
     */
    public GetLiveCountReq(GetLiveCountReq other) {
        super();
        if (other == null)
            return;
        this.bizId = other.bizId;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof GetLiveCountReq)) {
            return false;
        }
        GetLiveCountReq o = (GetLiveCountReq)another;
        return (equals(this.bizId, o.bizId));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // The cached hash equals bizId's String hash; once stored, it is not refreshed if
            // bizId later changes.
            ret = (bizId != null ? bizId.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    /**
     * value is cast to String, so a non-String throws ClassCastException; other tags are skipped
     * and this is returned.
     */
    public final GetLiveCountReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZID:
                bizId = (String)value;
                break;

            default:
                return this;
        }
        return this;

    }

}
