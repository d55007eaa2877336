package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import com.alipay.mobileapp.biz.rpc.unifyregister.vo.GwCommonReq;

import java.io.Serializable;

/**
 * 认证手机短信验证码服务接入请求参数
 */
public class VerifySmsGwReq extends GwCommonReq implements Serializable{
	/**
	 *	手机号码
	 */
	public 	String      mobile;
	
	/**
	 *	APDID
	 */
	public String      	apdid;
	
	/**
	 * 短信验证码类型
	 */
	public String		smsVerifyType;
	
	/**
	 * 验证码
	 */
	public String		ackCode;
	
	/**
	 * 登录请求轮次ID
	 */
	public String tid;
}
