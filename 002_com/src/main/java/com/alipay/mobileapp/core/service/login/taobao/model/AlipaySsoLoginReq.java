package com.alipay.mobileapp.core.service.login.taobao.model;

import java.io.Serializable;

/**
 * Request to log in with a Taobao single sign-on token.
 */
public class AlipaySsoLoginReq implements Serializable {

}
