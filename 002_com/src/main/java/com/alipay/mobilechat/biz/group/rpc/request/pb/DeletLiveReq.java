/*
 * Wire protobuf request with a single liveId String at tag 1. equals compares it, fillTagValue
 * fills it from a decoded value, and hashCode returns its String hash, cached after the first
 * nonzero value.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class DeletLiveReq extends Message {

    public static final String DEFAULT_LIVEID = "";

    public static final int TAG_LIVEID = 1;

    public String liveId;

    public DeletLiveReq() {
    }

    /**
     * Copies the liveId reference only; passing null yields a message whose liveId is still null.
     */
    public DeletLiveReq(DeletLiveReq other) {
        super();
        if (other == null) return;
        this.liveId = other.liveId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeletLiveReq)) return false;
        DeletLiveReq p = (DeletLiveReq) o;
        return equals(liveId, p.liveId);
    }

    public final DeletLiveReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_LIVEID:
                liveId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int r = hashCode;
        if (r == 0) {
            r = liveId != null ? liveId.hashCode() : 0;
            return hashCode = r;
        }
        return r;
    }
}
