package com.alipay.mobileappcommon.biz.rpc.pginfo.model;

import com.squareup.wire.Message;

/**
 * Answer with the permission-guide templates.
 */
public final class ClientPGInfoRespPB extends Message {


    public ClientPGInfoRespPB() {
    }

    public ClientPGInfoRespPB(ClientPGInfoRespPB other) {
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
        if (!(o instanceof ClientPGInfoRespPB)) {
            return false;
        }
        return true;
    }

    public final ClientPGInfoRespPB fillTagValue(int tag, Object value) {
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
