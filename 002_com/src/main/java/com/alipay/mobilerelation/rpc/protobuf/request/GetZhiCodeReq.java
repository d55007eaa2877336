/*
 * Wire message with one field, getType, of enum CodeGetType under tag 1, defaulting to
 * NO_FORCE_GET. equals and a cached hashCode depend on that field alone.
 */
package com.alipay.mobilerelation.rpc.protobuf.request;

import com.squareup.wire.Message;

public final class GetZhiCodeReq extends Message {
    public static final CodeGetType DEFAULT_GETTYPE = CodeGetType.NO_FORCE_GET;
    public static final int TAG_GETTYPE = 1;
    public CodeGetType getType;

    public GetZhiCodeReq() {
    }

    public GetZhiCodeReq(GetZhiCodeReq getZhiCodeReq) {
        super();
        if (getZhiCodeReq != null) {
            this.getType = getZhiCodeReq.getType;
        }
    }

    /**
     * Only tag 1 is handled; any other tag leaves getType unchanged.
     */
    public final GetZhiCodeReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.getType = (CodeGetType) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this ? true : !(obj instanceof GetZhiCodeReq) ? false : equals(this.getType, ((GetZhiCodeReq) obj).getType);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // A null getType gives 0, the same value as the uncached marker, so that case is
            // recomputed on each call.
            i = this.getType != null ? this.getType.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
