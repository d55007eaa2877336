package com.ali.user.mobile.rpc.vo.mobilegw.login;

import com.squareup.wire.Message;

/**
 * Result of starting an SMS login (the code was sent).
 */
public final class LoginSendMSGResPb extends Message {
}
