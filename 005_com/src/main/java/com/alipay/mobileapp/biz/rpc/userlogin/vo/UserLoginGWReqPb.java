package com.alipay.mobileapp.biz.rpc.userlogin.vo;

import com.squareup.wire.Message;

/**
 * Login request to the account gateway, protobuf-typed (UserUnifyLoginFacade.loginPb).
 */
public final class UserLoginGWReqPb extends Message {

    public UserLoginGWReqPb() {
    }
}
