/*
 * Wraps a single live id string as a Wire protobuf message with tag 1. It supports a copy
 * constructor, tag-based filling during decoding, and equals and hashCode on that one field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class LiveStatReq extends Message
{
    public static final String DEFAULT_LIVEID = "";
    public static final int TAG_LIVEID = 1;
    public String liveId;
    
    public LiveStatReq() {}
    
    public LiveStatReq(final LiveStatReq liveStatReq) {
        super();
        if (liveStatReq != null) {
            this.liveId = liveStatReq.liveId;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof LiveStatReq && equals(this.liveId, ((LiveStatReq)o).liveId));
    }
    
    /**
     * Only tag 1 is recognised; other tags are ignored and this is returned.
     */
    public final LiveStatReq fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 1: {
                this.liveId = (String)o;
                break;
            }
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // The hash is simply liveId's hash, e.g. "a" gives 97; a null liveId gives 0, which is
        // never cached and so is recomputed each call.
        if ((hashCode = this.hashCode) == 0) {
            if (this.liveId != null) {
                hashCode = this.liveId.hashCode();
            }
            else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
