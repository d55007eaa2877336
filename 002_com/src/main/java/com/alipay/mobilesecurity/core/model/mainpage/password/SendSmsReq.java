/*
 * Serializable request bean that holds a loginId, a Tid and the smsMobileSecurityCode string as
 * public fields, with no methods.
 */
package com.alipay.mobilesecurity.core.model.mainpage.password;

import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;

public class SendSmsReq extends ToString implements Serializable {

	public String				loginId;
	public Tid					tid;
	public String				smsMobileSecurityCode;


}
