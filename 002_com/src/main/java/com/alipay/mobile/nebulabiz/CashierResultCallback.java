/*
 * Reports phone-cashier outcomes for an order to two places: an H5_AL_PAY_RESULT page event and,
 * if one was given, a PayResultCallback. Each report is tagged with the plugin's pay type, its biz
 * content and the order's fields. Failures and install failures go through one shared builder that
 * stamps a status string. Success builds its own map, first filled through the plugin's helpers
 * and then given the same status, URL and order keys. Both places receive the same params object.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.nebula.util.H5Log;

final class CashierResultCallback implements PhoneCashierCallback {
	CashierResultCallback(H5PayPlugin plugin, PhoneCashierOrder order, String url, PayResultCallback callback) {
		this.plugin = plugin;
		this.order = order;
		this.url = url;
		this.callback = callback;
	}

	/**
	 * May be null, in which case the order-derived keys are left out of the payload.
	 */
	final PhoneCashierOrder order;
	/**
	 * Optional second receiver; if it is null, the page event is the only output.
	 */
	final PayResultCallback callback;
	private final String url;
	private final H5PayPlugin plugin;

	private void sendPayResultEvent(String resultStatus, int resultCode, String errorMessage,
			PhoneCashierPaymentResult phoneCashierPaymentResult) {
		JSONObject params = new JSONObject();
		// If the extend info string fails to parse, the exception is logged and the event is still
		// sent without that key.
		if (phoneCashierPaymentResult != null && phoneCashierPaymentResult.getExtendInfo() != null) {
			H5Log.debug("H5PayPlugin", "extendInfo:" + phoneCashierPaymentResult.getExtendInfo());
			try {
				params.put("extendInfo", JSON.parse(phoneCashierPaymentResult.getExtendInfo()));
			} catch (Exception e) {
				H5Log.e("H5PayPlugin", e);
			}
		}
		params.put("resultStatus", resultStatus);
		params.put("resultCode", String.valueOf(resultCode));
		params.put("errorMessage", errorMessage);
		params.put("url", url);
		// Pay type and biz content are read from the plugin when the event is built, not when this
		// callback is constructed.
		params.put("type", plugin.payType);
		params.put("bzContext", plugin.bizContent);
		if (order != null) {
			params.put("partnerId", order.getPartnerID());
			params.put("tradeNo", order.getTradeFrom());
			params.put("bizType", order.getBizType());
			params.put("bizSubType", order.getBizSubType());
			params.put("bizContext", order.getBizContext());
		}
		// Without a page the event is skipped, but the callback below still runs.
		if (plugin.h5Page != null) {
			plugin.h5Page.sendEvent("H5_AL_PAY_RESULT", params);
		}
		if (callback != null) {
			callback.onPayResult(params);
		}
	}

	public final void onInstallFailed() {
		H5Log.d("H5PayPlugin", "onInstallFailed  [phoneCashierOrder] " + order + " [publicId] " + plugin.publicId);
		sendPayResultEvent("installFailed", 1000, null, null);
	}

	public final void onPayFailed(PhoneCashierPaymentResult phoneCashierPaymentResult) {
		// A null result is still reported, with code 0 and a null message.
		int resultCode = phoneCashierPaymentResult != null ? phoneCashierPaymentResult.getResultCode() : 0;
		String errorMsg = phoneCashierPaymentResult != null ? phoneCashierPaymentResult.getMemo() : null;
		H5Log.d("H5PayPlugin", "onPayFailed [errorCode] " + resultCode + " [errorMessage] " + errorMsg + " [phoneCashierOrder] " + order + " [publicId] " + plugin.publicId);
		sendPayResultEvent("failed", resultCode, errorMsg, phoneCashierPaymentResult);
	}

	public final void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
		H5Log.d("H5PayPlugin", "onPaySuccess [paymentResult] " + paymentResult + " [phoneCashierOrder] " + order + " [publicId] " + plugin.publicId);
		JSONObject params = new JSONObject();
		if (paymentResult != null && paymentResult.getExtendInfo() != null) {
			H5Log.debug("H5PayPlugin", "extendInfo:" + paymentResult.getExtendInfo());
			try {
				params.put("extendInfo", JSON.parse(paymentResult.getExtendInfo()));
			} catch (Exception e) {
				H5Log.e("H5PayPlugin", e);
			}
		}
		if (order != null) {
			// Keys put after these helper calls replace any same-named keys the helpers wrote,
			// since the JSON object is a map.
			plugin.fillOrderParam(order, params);
		}
		if (paymentResult != null) {
			plugin.fillResultParam(paymentResult, params);
		}
		// Unlike the failure path, this path puts no resultCode or errorMessage itself.
		params.put("resultStatus", "success");
		params.put("url", url);
		params.put("type", plugin.payType);
		params.put("bzContext", plugin.bizContent);
		if (order != null) {
			params.put("partnerId", order.getPartnerID());
			params.put("tradeNo", order.getTradeFrom());
			params.put("bizType", order.getBizType());
			params.put("bizSubType", order.getBizSubType());
			params.put("bizContext", order.getBizContext());
		}
		if (plugin.h5Page != null) {
			plugin.h5Page.sendEvent("H5_AL_PAY_RESULT", params);
		}
		if (callback != null) {
			callback.onPayResult(params);
		}
	}
}
