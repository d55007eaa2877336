package com.alipay.mobile.framework.service.ext.security.bean;

/**
 * The outcome of a login as LoginService hands it to the business side, built from the gateway's
 * UserLoginResult by processLoginResult.
 */
public class UserLoginResultBiz {
}
