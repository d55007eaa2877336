/*
 * Serializable request bean with public fields for loginId, phone, Tid, a code string and
 * businessMobileValidateStatus, and no methods.
 */
package com.alipay.mobilesecurity.core.model.mainpage.password;

import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;

public class VerifyAuthCodeReq extends ToString implements Serializable {

	public String				loginId;
	public String				phone;
	public Tid					tid;
	public String				code;
	public String				businessMobileValidateStatus;

}
