/*
 * Wraps a single token string as a Wire protobuf message on tag 1. It supports a copy constructor,
 * filling by tag during decoding, and equals and hashCode on the token alone.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class StopShareCodeReq extends Message
{
    public static final String DEFAULT_TOKEN = "";
    public static final int TAG_TOKEN = 1;
    public String token;
    
    public StopShareCodeReq() {}
    
    public StopShareCodeReq(final StopShareCodeReq stopShareCodeReq) {
        super();
        if (stopShareCodeReq != null) {
            this.token = stopShareCodeReq.token;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof StopShareCodeReq && equals(this.token, ((StopShareCodeReq)o).token));
    }
    
    /**
     * Only tag 1 assigns the token; other tags are ignored, and this is returned.
     */
    public final StopShareCodeReq fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 1: {
                this.token = (String)o;
                break;
            }
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // The hash is the token's own hash and is cached in the inherited field; a null token
        // gives 0, which is not kept and is recomputed each time.
        if ((hashCode = this.hashCode) == 0) {
            if (this.token != null) {
                hashCode = this.token.hashCode();
            }
            else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
