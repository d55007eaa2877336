/*
 * Request to delete a live broadcast by its id, carried on protobuf tag 1. The single liveId field
 * drives equals, hashCode and fillTagValue.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 删除直播
 */
public final class DeletLiveReq extends Message {

    public static final String DEFAULT_LIVEID = "";
    public static final int TAG_LIVEID = 1;

    /**
     * 直播id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String liveId;

    public DeletLiveReq() {
    }

    /**
     * Copies liveId by reference; a null source gives an empty request.
     */
    public DeletLiveReq(DeletLiveReq other) {
        super();
        if (other == null)
            return;
        this.liveId = other.liveId;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof DeletLiveReq)) {
            return false;
        }
        DeletLiveReq o = (DeletLiveReq)another;
        return (equals(this.liveId, o.liveId));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // A null liveId hashes to 0, which leaves the cache empty, so the hash is recomputed
            // on every call.
            ret = (liveId != null ? liveId.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    public final DeletLiveReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_LIVEID:
                // A non-String value throws ClassCastException here.
                liveId = (String)value;
                break;

            default:
                return this;
        }
        return this;

    }

}
