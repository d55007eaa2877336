package com.alipay.mobileappcommon.biz.rpc.clientswitch.model.pb;

import com.squareup.wire.Message;

/**
 * Request for the client switches after login.
 */
public final class SwitchInfoReqPb extends Message {


    public SwitchInfoReqPb() {
    }

    public SwitchInfoReqPb(SwitchInfoReqPb other) {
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
        if (!(o instanceof SwitchInfoReqPb)) {
            return false;
        }
        return true;
    }

    public final SwitchInfoReqPb fillTagValue(int tag, Object value) {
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
