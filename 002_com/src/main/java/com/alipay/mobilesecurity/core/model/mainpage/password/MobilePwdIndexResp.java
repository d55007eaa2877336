/*
 * Result type with two public flags, for fingerprint payment and simple password; both stay false
 * until something sets them.
 */
package com.alipay.mobilesecurity.core.model.mainpage.password;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class MobilePwdIndexResp extends MobileSecurityResult implements Serializable {

	/**
	 * 指纹支付是否开通
	 */
	public boolean				openFingerprint;
	/**
	 * 简单密码是否开通
	 */
	public boolean				openSimplePwd;

}
