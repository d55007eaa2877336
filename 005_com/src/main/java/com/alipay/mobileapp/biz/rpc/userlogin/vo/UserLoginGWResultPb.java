package com.alipay.mobileapp.biz.rpc.userlogin.vo;

import com.squareup.wire.Message;

/**
 * Outcome of a login at the account gateway, protobuf-typed (UserUnifyLoginFacade.loginPb).
 */
public final class UserLoginGWResultPb extends Message {

    public UserLoginGWResultPb() {
    }
}
