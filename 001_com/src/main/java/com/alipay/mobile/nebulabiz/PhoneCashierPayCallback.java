/*
 * Collects the outcome of a phone cashier payment into one pay result JSON and delivers it twice.
 * It is first sent as the H5_AL_PAY_RESULT event on the plugin's page, if the plugin still has a
 * page, and then to the optional PayResultListener. The order, pay URL and listener are fixed at
 * construction, while pay type, biz content, public id and page are read from the plugin when a
 * result arrives. Failure and install failure share one builder; success builds its own object and
 * also lets the plugin add order and result fields.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * PhoneCashier支付结果回调
 */
final class PhoneCashierPayCallback implements PhoneCashierCallback {
    /**
     * 支付参数
     */
    final PhoneCashierOrder order;

    /**
     * 支付url
     */
    final String url;

    /**
     * Source of payType, bizContent, publicId and h5Page, read each time a result is built, not
     * copied at construction.
     */
    final H5PayPlugin plugin;

    /**
     * 调用回调
     */
    final PayResultListener callback;

    PhoneCashierPayCallback(H5PayPlugin payPlugin, PhoneCashierOrder cashierOrder, String payUrl, PayResultListener listener) {
        plugin = payPlugin;
        order = cashierOrder;
        url = payUrl;
        callback = listener;
    }

    private void sendPayResult(String resultStatus, int resultCode, String errorMessage, PhoneCashierPaymentResult paymentResult) {
        JSONObject payResult = new JSONObject();
        // Unparseable extendInfo is logged and left out; the remaining keys are still filled.
        if (paymentResult != null && paymentResult.getExtendInfo() != null) {
            H5Log.debug("H5PayPlugin", "extendInfo:" + paymentResult.getExtendInfo());
            try {
                Object extendInfo = JSON.parse(paymentResult.getExtendInfo());
                payResult.put("extendInfo", extendInfo);
            } catch (Exception e) {
                H5Log.e("H5PayPlugin", e);
            }
        }

        payResult.put("resultStatus", resultStatus);
        payResult.put("resultCode", String.valueOf(resultCode));
        payResult.put("errorMessage", errorMessage);
        payResult.put("url", url);
        // type and bzContext come from the plugin, while bizContext below comes from the order, so
        // both keys can appear in one result.
        payResult.put("type", plugin.payType);
        payResult.put("bzContext", plugin.bizContent);
        if (order != null) {
            payResult.put("partnerId", order.getPartnerID());
            payResult.put("tradeNo", order.getTradeFrom());
            payResult.put("bizType", order.getBizType());
            payResult.put("bizSubType", order.getBizSubType());
            payResult.put("bizContext", order.getBizContext());
        }

        if (plugin.h5Page != null) {
            plugin.h5Page.sendEvent("H5_AL_PAY_RESULT", payResult);
        }

        if (callback != null) {
            callback.onResult(payResult);
        }

    }

    public final void onInstallFailed() {
        H5Log.d("H5PayPlugin", "onInstallFailed  [phoneCashierOrder] " + order + " [publicId] " + plugin.publicId);
        sendPayResult("installFailed", 1000, null, null);
    }

    public final void onPayFailed(PhoneCashierPaymentResult paymentResult) {
        // A null result reports code 0 and a null message, so onPayFailed(null) sends resultStatus
        // failed with resultCode "0".
        int resultCode = paymentResult != null ? paymentResult.getResultCode() : 0;
        String memo = paymentResult != null ? paymentResult.getMemo() : null;
        H5Log.d("H5PayPlugin", "onPayFailed [errorCode] " + resultCode + " [errorMessage] " + memo + " [phoneCashierOrder] " + order + " [publicId] " + plugin.publicId);
        sendPayResult("failed", resultCode, memo, paymentResult);
    }

    public final void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
        H5Log.d("H5PayPlugin", "onPaySuccess [paymentResult] " + paymentResult + " [phoneCashierOrder] " + order + " [publicId] " + plugin.publicId);
        JSONObject payResult = new JSONObject();
        if (paymentResult != null && paymentResult.getExtendInfo() != null) {
            H5Log.debug("H5PayPlugin", "extendInfo:" + paymentResult.getExtendInfo());

            try {
                Object extendInfo = JSON.parse(paymentResult.getExtendInfo());
                payResult.put("extendInfo", extendInfo);
            } catch (Exception e) {
                H5Log.e("H5PayPlugin", e);
            }
        }

        // The plugin fills order and result fields first; the fixed keys put below replace any
        // same-named keys those calls wrote, since a later put overwrites.
        if (order != null) {
            plugin.fillOrderParam(order, payResult);
        }

        if (paymentResult != null) {
            plugin.fillResultParam(paymentResult, payResult);
        }

        // Unlike the failure path, no resultCode or errorMessage is set here directly.
        payResult.put("resultStatus", "success");
        payResult.put("url", url);
        payResult.put("type", plugin.payType);
        payResult.put("bzContext", plugin.bizContent);
        if (order != null) {
            payResult.put("partnerId", order.getPartnerID());
            payResult.put("tradeNo", order.getTradeFrom());
            payResult.put("bizType", order.getBizType());
            payResult.put("bizSubType", order.getBizSubType());
            payResult.put("bizContext", order.getBizContext());
        }

        // The page event is fired before the listener is called.
        if (plugin.h5Page != null) {
            plugin.h5Page.sendEvent("H5_AL_PAY_RESULT", payResult);
        }

        if (callback != null) {
            callback.onResult(payResult);
        }

    }
}
