package com.alipay.mobileapp.accountauth.rpc.userlogin.vo;

import com.squareup.wire.Message;

/**
 * Login request to the account gateway.
 */
public final class UserLoginGWReqPb extends Message {


    public UserLoginGWReqPb() {
    }

    public UserLoginGWReqPb(UserLoginGWReqPb other) {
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
        if (!(o instanceof UserLoginGWReqPb)) {
            return false;
        }
        return true;
    }

    public final UserLoginGWReqPb fillTagValue(int tag, Object value) {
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
