/*
 * Turns phone-cashier outcomes into a single JSON result that is returned over the H5 bridge call
 * that started the payment. Each callback picks a result code, a callback URL and a message, then
 * passes them to one private builder, which also attaches the cashier's extend info when it is
 * present.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class CashierBridgeCallback implements PhoneCashierCallback {
	CashierBridgeCallback(H5PayPlugin plugin, H5BridgeContext bridgeContext) {
		this.plugin = plugin;
		this.bridgeContext = bridgeContext;
	}

	final H5BridgeContext bridgeContext;
	private final H5PayPlugin plugin;

	/**
	 * Extend info is parsed as JSON. If parsing throws, the error is logged and the key is left
	 * out, but the result is still sent.
	 */
	private void sendCashierResult(int resultCode, String callbackUrl, String errorMessage,
			PhoneCashierPaymentResult phoneCashierPaymentResult) {

		JSONObject result = new JSONObject();
		if (phoneCashierPaymentResult != null && phoneCashierPaymentResult.getExtendInfo() != null) {
			H5Log.debug("H5PayPlugin", "extendInfo:" + phoneCashierPaymentResult.getExtendInfo());
			try {
				result.put("extendInfo", JSON.parse(phoneCashierPaymentResult.getExtendInfo()));
			} catch (Exception e) {
				H5Log.e("H5PayPlugin", e);
			}
		}

		result.put("resultCode", String.valueOf(resultCode));
		result.put("callbackUrl", callbackUrl);
		result.put("errorMessage", errorMessage);
		bridgeContext.sendBridgeResult(result);
	}

	public final void onInstallFailed() {
		sendCashierResult(1000, null, null, null);
	}

	public final void onPayFailed(PhoneCashierPaymentResult phoneCashierPaymentResult) {
		// A null result sends nothing back over the bridge.
		if (phoneCashierPaymentResult != null) {
			int resultCode = phoneCashierPaymentResult.getResultCode();
			String errorMsg = phoneCashierPaymentResult.getMemo();
			sendCashierResult(resultCode, null, errorMsg, phoneCashierPaymentResult);
		}
	}

	public final void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
		String callback = null;
		if (paymentResult != null) {
			// With a null result the callback URL stays null, while the code sent is still 9000.
			callback = paymentResult.getCallBackUrl();
		}
		sendCashierResult(9000, callback, null, paymentResult);
	}
}
