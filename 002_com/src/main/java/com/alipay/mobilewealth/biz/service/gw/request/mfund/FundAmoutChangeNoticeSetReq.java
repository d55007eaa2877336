/*
 * Request to switch a setting OPEN or CLOSE, carrying a password and its type on top of the
 * CommonRequest fields.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.common.CommonRequest;

import java.io.Serializable;

public class FundAmoutChangeNoticeSetReq extends CommonRequest implements Serializable{
	
	/** 密码 **/
	public String password;
	/** 密码类型 **/
	public String passwordType;
	/** 开通OPEN、取消CLOSE **/
	public String status;
}
