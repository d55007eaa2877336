/*
 * Serializable result with one public boolean, mobileOtpUser, which is false until set.
 */
package com.alipay.mobilesecurity.core.model.mobiletoken;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class MobileOtpRes extends MobileSecurityResult implements Serializable {

	public boolean				mobileOtpUser;

}
