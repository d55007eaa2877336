/*
 * Carries the input of an account binding call as public serializable fields: target account,
 * optional password, device identifiers, session id, app identity, business scene, merge
 * confirmation, signature data and token.
 */
package com.alipay.mobileapp.biz.rpc.taobao.bind.facade;

import java.io.Serializable;

/**
 * 账户绑定传入参数
 *
 */
public class AccountBindReq implements Serializable{

	public String destAccount;	// taobao_nick
	
	public String pwd;	// 可选，淘宝密码
	
	public String imei;	// 绑定的设备信息
	
	public String imsi;	// 绑定的设备信息
	
	public String sessionId; // 淘宝登录后返回的sessionId
	
	public String appKey;
	
	public String appId;
	
	public String bizScene; // 业务场景
	
	public boolean userConfirm;//用户确认合并
	
	public String signData;
	
	public String token;

}
