/*
 * Reports the outcome of a phone cashier payment straight back to the waiting bridge call. Each of
 * the three callback methods picks a result code, callback URL and error message and passes them
 * to one shared builder. That builder adds extendInfo when present and sends the reply.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * PhoneCashier支付结果回调
 */
final class PhoneCashierBridgeCallback implements PhoneCashierCallback {
    final H5BridgeContext context;

    final H5PayPlugin plugin;

    PhoneCashierBridgeCallback(H5PayPlugin payPlugin, H5BridgeContext bridgeContext) {
        plugin = payPlugin;
        context = bridgeContext;
    }

    private void sendBridgeResult(int resultCode, String callbackUrl, String errorMessage, PhoneCashierPaymentResult paymentResult) {
        JSONObject bridgeResult = new JSONObject();
        // extendInfo arrives as a JSON string and is parsed; if parsing throws, the error is
        // logged and the key is left out while the other keys are still sent.
        if (paymentResult != null && paymentResult.getExtendInfo() != null) {
            H5Log.debug("H5PayPlugin", "extendInfo:" + paymentResult.getExtendInfo());
            try {
                Object extendInfo = JSON.parse(paymentResult.getExtendInfo());
                bridgeResult.put("extendInfo", extendInfo);
            } catch (Exception e) {
                H5Log.e("H5PayPlugin", e);
            }
        }

        // Codes are sent as strings, for example 9000 becomes "9000".
        bridgeResult.put("resultCode", String.valueOf(resultCode));
        bridgeResult.put("callbackUrl", callbackUrl);
        bridgeResult.put("errorMessage", errorMessage);
        context.sendBridgeResult(bridgeResult);
    }

    public final void onInstallFailed() {
        sendBridgeResult(1000, null, null, null);
    }

    public final void onPayFailed(PhoneCashierPaymentResult paymentResult) {
        if (paymentResult == null) {
            // A null failure result sends no reply at all.
            return;
        }
        sendBridgeResult(paymentResult.getResultCode(), null, paymentResult.getMemo(), paymentResult);
    }

    public final void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
        String callBackUrl = null;
        if (paymentResult != null) {
            callBackUrl = paymentResult.getCallBackUrl();
        }
        sendBridgeResult(9000, callBackUrl, null, paymentResult);
    }
}
