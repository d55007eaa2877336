package com.alipay.mobile.otp.rpc;

import com.alipay.mobilesecurity.core.model.authcenter.GetIndexAndServerTimeRes;

/**
 * The index and server time result that also names the user it was issued for, so the client can
 * check it against the signed-in user before storing it.
 */
public class GetIndexAndServerTimeRes2 extends GetIndexAndServerTimeRes {

    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
