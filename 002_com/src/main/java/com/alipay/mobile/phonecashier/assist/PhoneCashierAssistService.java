/*
 * Declares the abstract external service that the phone cashier calls on the host for help. The
 * help covers handling a card read result, reporting the logged-in user's token, logon id and user
 * id, and building keyboards. It also sends msp data to the cashier server and queries a guard
 * bridge. PhoneCashierAssistServiceImpl implements every method.
 */
package com.alipay.mobile.phonecashier.assist;

import android.app.Activity;

import com.alipay.android.app.template.TemplateKeyboardService;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobilecashier.service.rpc.MspRpcResult;

import java.util.Map;

public abstract class PhoneCashierAssistService extends ExternalService{

	/**
	 * 处理读卡结果
	 */
	public abstract void readBankCard(Object bankCard, Activity activity);
	
	/**
	 * userInfo中放的key,value
	 * 1, key=extern_token
	 * 2, key=logonId
	 * 3, key=userId
	 */
	public abstract Map getUserInfo();

	/**
	 * 返回当前用户的extern_token，未登录时返回空串
	 */
	public abstract String getUserInfoSessionId();

	/**
	 * 获取支付宝键盘
	 */
	public abstract PhoneCashierKeyboard getAlipayKeyboard(Activity activity);
	
	/**
	 * 提供一个框架层的键盘服务实现
	 */
	public abstract TemplateKeyboardService generateKeyboardService();

	/**
	 * 向收银台服务端发送msp数据
	 */
	public abstract MspRpcResult requestMspData(Map<String, String> mspData);

	public abstract boolean isQihooGuardOpened();

	public abstract boolean isQihooInstalled();

	/**
	 * Returns the text read through the guard bridge; the implementation passes it through with no
	 * handling of its own.
	 */
	public abstract String readQihooSMS();
}
