package com.alipay.mobileappcommon.biz.rpc.pginfo.model;

import com.squareup.wire.Message;

/**
 * Request for the permission-guide templates.
 */
public final class ClientPGInfoReqPB extends Message {


    public ClientPGInfoReqPB() {
    }

    public ClientPGInfoReqPB(ClientPGInfoReqPB other) {
        super();
        if (other == null) {
            return;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClientPGInfoReqPB)) {
            return false;
        }
        return true;
    }

    public final ClientPGInfoReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = 0;
        this.hashCode = result;
        return result;
    }
}
