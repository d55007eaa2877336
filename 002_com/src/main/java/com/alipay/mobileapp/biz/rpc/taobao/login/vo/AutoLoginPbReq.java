package com.alipay.mobileapp.biz.rpc.taobao.login.vo;

import com.squareup.wire.Message;

/**
 * Request to log in to Taobao with the current account.
 */
public final class AutoLoginPbReq extends Message {


    public AutoLoginPbReq() {
    }

    public AutoLoginPbReq(AutoLoginPbReq other) {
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
        if (!(o instanceof AutoLoginPbReq)) {
            return false;
        }
        return true;
    }

    public final AutoLoginPbReq fillTagValue(int tag, Object value) {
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
