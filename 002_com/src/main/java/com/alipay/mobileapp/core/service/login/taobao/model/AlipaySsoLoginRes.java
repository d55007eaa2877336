package com.alipay.mobileapp.core.service.login.taobao.model;

import java.io.Serializable;

/**
 * Outcome of a single sign-on login.
 */
public class AlipaySsoLoginRes implements Serializable {

}
