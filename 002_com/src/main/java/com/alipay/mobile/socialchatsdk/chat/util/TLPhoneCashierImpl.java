/*
 * Builds cashier orders and hands each one, with the callback given to the constructor, to the
 * phone cashier service found through the application's micro-application context. Three methods
 * build a string of key="value" pairs joined by "&". They always write the fixed fields and leave
 * out optional values that are null or empty. The add-card method fills a PhoneCashierOrder object
 * instead. Values are inserted as given, with no escaping.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.socialchatsdk.chat.sender.MessageFactory;

import java.net.URLEncoder;
import java.util.Map;

public class TLPhoneCashierImpl {
	private final PhoneCashierServcie cashierService;
	private final PhoneCashierCallback callback;

	public TLPhoneCashierImpl(PhoneCashierCallback callback) {
		// The service is looked up once, and every call reuses it.
		cashierService = (PhoneCashierServcie) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(PhoneCashierServcie.class.getName());

		this.callback = callback;
	}
	
	/**
	 * 前置收银台参数组装
	 */
	public void callCashierServcie(String tradeNo, String userId, String bizType,
			String bizSubType, String tk, String assignedChannel) {

		// With only tradeNo "T1" set, the result is
		// app_name="alipay"&trade_no="T1"&display_pay_result="false"&partnerID=""&biz_scene="reward"&op_type="front_pay".
		final StringBuilder orderInfo = new StringBuilder();
		orderInfo.append("app_name=\"alipay\"");
		if (!TextUtils.isEmpty(bizSubType)) {
			orderInfo.append("&biz_sub_type=" +'\"'+ bizSubType  +'\"');
		}
		if (!TextUtils.isEmpty(bizType)) {
			orderInfo.append("&biz_type="+'\"'+ bizType+'\"');
		}
		if (!TextUtils.isEmpty(tradeNo)) {
			orderInfo.append("&trade_no=" +'\"'+ tradeNo  +'\"');
		}
		orderInfo.append("&display_pay_result=\"false\"");
		orderInfo.append("&partnerID=\"\"");
		orderInfo.append("&biz_scene=\"reward\"");
		if (!TextUtils.isEmpty(tk)) {
			orderInfo.append("&extern_token=" +'\"'+ tk  +'\"');
		}
		if (!TextUtils.isEmpty(userId)) {
			orderInfo.append("&user_id=" +'\"'+ userId  +'\"');
		}
		if (!TextUtils.isEmpty(assignedChannel)) {
			orderInfo.append("&assigned_channel=" +'\"'+ assignedChannel  +'\"');
		}
		orderInfo.append("&op_type=\"front_pay\"");

		cashierService.boot(orderInfo.toString(), callback);
	}
	/**
	 * 新增卡前置收银台
	 */
	public void callCashierServiceAddCard(String userId, final String bizIdentity){
		// Uses the order object form of boot, with a fixed type of "new_card" and the credit
		// channel forbidden.
		final PhoneCashierOrder order=new PhoneCashierOrder();
		order.setBizType("new_card");
		order.setBizIdentity(bizIdentity);
		order.setUserId(userId);
		order.setForbidChannel("credit");
		cashierService.boot(order,callback);
	}
	/**
	 * 收银台参数拼接
	 */
	public void callCashierServiceSwitch(String userId,String tk,final String bizIdentity,String tradeFrom,String assignedChannel,String blackChannelList,String amount){
		// Builds a switch_channel order; forbid_channel is always added last, whatever other
		// values are given.
		final StringBuilder orderInfo = new StringBuilder();
		orderInfo.append("app_name=\"alipay\"");
		orderInfo.append("&biz_type=\"switch_channel\"");
		if (!TextUtils.isEmpty(tk)) {
			orderInfo.append("&extern_token=" +'\"'+ tk  +'\"');
		}
		if (!TextUtils.isEmpty(bizIdentity)) {
			orderInfo.append("&biz_identity="+'\"'+ bizIdentity+'\"');
		}
		if (!TextUtils.isEmpty(tradeFrom)) {
			orderInfo.append("&trade_from=" +'\"'+ tradeFrom  +'\"');
		}
		if (!TextUtils.isEmpty(userId)) {
			orderInfo.append("&user_id=" +'\"'+ userId  +'\"');
		}
		if (!TextUtils.isEmpty(assignedChannel)) {
			orderInfo.append("&assigned_channel=" +'\"'+ assignedChannel  +'\"');
		}
		if (!TextUtils.isEmpty(blackChannelList)) {
			orderInfo.append("&black_channel_list=" +'\"'+ blackChannelList  +'\"');
		}
		if (!TextUtils.isEmpty(amount)) {
			orderInfo.append("&amount=" +'\"'+ amount  +'\"');
		}
		orderInfo.append("&forbid_channel=\"credit\"");
		// 日志中不输出 extern_token
		String logParams = orderInfo.toString();
		// The replace hides every occurrence of the token in the log copy, even inside other
		// fields; the unmasked string is what goes to boot.
		if (!TextUtils.isEmpty(tk)) {
			logParams = logParams.replace(tk, "***");
		}
		LoggerFactory.getTraceLogger().info("callCashierServiceSwitch", "params = "+logParams);
		cashierService.boot(orderInfo.toString(), callback);
	}

	/**
	 * 转账
	 */
	public void rewardAndPay(String userId, String assignedChannel, String extern_tk,
			String activityId, String amount,String feedId,String scence,String sceneCode,Map extend) {
		// Builds a transfer order with fixed biz_type, biz_scene and bizidentity values, then
		// attaches the reward details as an encoded biz_reqdata field.
		final StringBuilder orderInfo = new StringBuilder();
		orderInfo.append("app_name=\"alipay\"");
		orderInfo.append("&biz_sub_type="+ "\"\"");
		orderInfo.append("&biz_type=\"biz_account_transfer\"");
		orderInfo.append("&display_pay_result=\"false\"");
		if (!TextUtils.isEmpty(extern_tk)) {
			orderInfo.append("&extern_token=" +'\"'+ extern_tk  +'\"');
		}
		orderInfo.append("&biz_scene=\"reward\"");
		orderInfo.append("&bizidentity=\"ttc10004\"");
		if (!TextUtils.isEmpty(userId)) {
			orderInfo.append("&user_id=" +'\"'+ userId  +'\"');
		}
		if (!TextUtils.isEmpty(assignedChannel)) {
			orderInfo.append("&assigned_channel=" +'\"'+ assignedChannel  +'\"');
		}
		orderInfo.append("&op_type=\"front_pay\"");

		// The JSON payload puts the reward details together with a clientId from
		// MessageFactory.createClientMsgId.
		JSONObject obj = new JSONObject();
		obj.put("activityId", activityId);
		obj.put("clientId", MessageFactory.createClientMsgId());
		obj.put("amount", amount);
		obj.put("feedId", feedId);
		obj.put("scene", scence);
		obj.put("sceneCode", sceneCode);
		obj.put("extend", extend);
		String encodeString = "";
		try {
			// The JSON is turned into UTF-8 bytes, then Base64 (DEFAULT mode adds line breaks),
			// then URL-encoded so it fits inside the quoted value.
			encodeString =
					URLEncoder.encode(new String(Base64.encode(obj.toJSONString().getBytes("UTF-8"), Base64.DEFAULT)),"UTF-8");
			LoggerFactory.getTraceLogger().info("PhoneCashierImpl", "encodeString = "+encodeString);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn("PhoneCashierImpl", e);
		}
		// If encoding fails, biz_reqdata is left out and the order is still sent.
		if (!TextUtils.isEmpty(encodeString)){
			orderInfo.append("&biz_reqdata="+'\"'+ encodeString  +'\"');
		}

		cashierService.boot(orderInfo.toString(), callback);
	}
}
