/*
 * Wire protobuf request with a single bizId String at tag 1. equals compares it, fillTagValue sets
 * it, and hashCode returns its String hash, cached once nonzero.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class GetLiveCountReq extends Message {

    public static final String DEFAULT_BIZID = "";

    public static final int TAG_BIZID = 1;

    public String bizId;

    public GetLiveCountReq() {
    }

    public GetLiveCountReq(GetLiveCountReq other) {
        super();
        if (other == null) return;
        this.bizId = other.bizId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetLiveCountReq)) return false;
        GetLiveCountReq p = (GetLiveCountReq) o;
        return equals(bizId, p.bizId);
    }

    /**
     * Only tag 1 is handled. The cast fails for a non-String value, and any other tag is ignored
     * before this is returned.
     */
    public final GetLiveCountReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZID:
                bizId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int r = hashCode;
        if (r == 0) {
            r = bizId != null ? bizId.hashCode() : 0;
            return hashCode = r;
        }
        return r;
    }
}
