/*
 * Request message with no fields: fillTagValue ignores every tag, any two instances are equal, and
 * every hash is 0.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class GetPayChannelReq extends Message {

    public GetPayChannelReq() {
    }

    public GetPayChannelReq(GetPayChannelReq getpaychannelreq) {
        super();
    }

    public final GetPayChannelReq fillTagValue(int i, Object obj) {
        return this;
    }

    public final boolean equals(Object obj) {
        return obj == this || obj instanceof GetPayChannelReq;
    }

    public final int hashCode() {
        return 0;
    }

}
