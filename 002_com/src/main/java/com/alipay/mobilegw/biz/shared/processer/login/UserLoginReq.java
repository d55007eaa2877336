package com.alipay.mobilegw.biz.shared.processer.login;

import java.io.Serializable;

/**
 * The sign-in request sent to the gateway, as the login service passes it on to its broadcast and
 * result handling.
 */
public class UserLoginReq implements Serializable {
}
