package com.alipay.mobileappcommon.biz.rpc.clientswitch.model.pb;

import com.squareup.wire.Message;

/**
 * Answer with the client switches after login.
 */
public final class SwitchInfoRespPb extends Message {


    public SwitchInfoRespPb() {
    }

    public SwitchInfoRespPb(SwitchInfoRespPb other) {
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
        if (!(o instanceof SwitchInfoRespPb)) {
            return false;
        }
        return true;
    }

    public final SwitchInfoRespPb fillTagValue(int tag, Object value) {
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
