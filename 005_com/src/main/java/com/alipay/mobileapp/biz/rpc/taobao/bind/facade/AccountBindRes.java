/*
 * Serializable result of an account binding call: a success flag, code and message, plus a token
 * and login id.
 */
package com.alipay.mobileapp.biz.rpc.taobao.bind.facade;

import java.io.Serializable;

/**
 * 
 * 淘宝链接账户绑定返回结果
 *
 */
public class AccountBindRes implements Serializable{

	public boolean success;

	public String code;

	public String msg;

	public String token;

	public String loginId;

}
