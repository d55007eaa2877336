/*
 * Turns a phone cashier payment result into a JSON bridge result for the H5 page that started the
 * payment. onPaySuccess and onPayFailed build the same object: status code, result, memo and
 * callBackUrl. When the result string parses as JSON with a biz_repdata field, that field is
 * URL-decoded and then Base64-decoded, reversing the order H5PayPlugin uses to encode biz_reqdata.
 * The re-serialized JSON then becomes the result. Any parse or decode failure falls back to the
 * raw result string.
 */
package com.alipay.mobile.phonecashier;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.net.URLDecoder;

final class PayResultCallback implements PhoneCashierCallback {
    /**
     * The bridge context of the one pay request that created this callback; every result goes back
     * through it.
     */
    final H5BridgeContext context;
    final H5PayPlugin plugin;

    PayResultCallback(H5PayPlugin plugin, H5BridgeContext h5bridgecontext) {
        this.plugin = plugin;
        context = h5bridgecontext;
    }


    /**
     * An install failure sends no bridge result to the page.
     */
    public final void onInstallFailed() {
    }

    public final void onPayFailed(PhoneCashierPaymentResult phonecashierpaymentresult) {
        int i = phonecashierpaymentresult.getResultCode();
        String s = phonecashierpaymentresult.getResult();
        String s1 = phonecashierpaymentresult.getMemo();
        String s2 = phonecashierpaymentresult.getCallBackUrl();
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("status", Integer.valueOf(i));
        String s3;
        try {
            com.alipay.android.app.json.JSONObject jsonobject1 = new com.alipay.android.app.json.JSONObject(s);
            if (jsonobject1.has("biz_repdata")) {
                s3 = jsonobject1.optString("biz_repdata");
                s3 = URLDecoder.decode(s3, "utf8");
                // Flag 2 is NO_WRAP, which matches the encoding side. new String decodes the bytes
                // with the platform default charset.
                byte ab[] = Base64.decode(s3, 2);
                s3 = new String(ab);
                jsonobject1.put("biz_repdata", s3);
                s = jsonobject1.toString();
                jsonobject.put("result", s);
            } else {
                jsonobject.put("result", s);
            }
        } catch (Exception e) {
            // This branch covers a result that is not JSON and a biz_repdata value that fails to
            // decode. s is only reassigned after decoding succeeds, so the original string is sent
            // here.
            jsonobject.put("result", s);
        }
        jsonobject.put("memo", s1);
        jsonobject.put("callBackUrl", s2);
        context.sendBridgeResult(jsonobject);
    }

    /**
     * Builds exactly the same object as onPayFailed; the page tells the two outcomes apart only by
     * status.
     */
    public final void onPaySuccess(PhoneCashierPaymentResult phonecashierpaymentresult) {
        int i = phonecashierpaymentresult.getResultCode();
        String s = phonecashierpaymentresult.getResult();
        String s1 = phonecashierpaymentresult.getMemo();
        String s2 = phonecashierpaymentresult.getCallBackUrl();
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("status", Integer.valueOf(i));
        String s3;
        try {
            com.alipay.android.app.json.JSONObject jsonobject1 = new com.alipay.android.app.json.JSONObject(s);
            if (jsonobject1.has("biz_repdata")) {
                s3 = jsonobject1.optString("biz_repdata");
                s3 = URLDecoder.decode(s3, "utf8");
                byte ab[] = Base64.decode(s3, 2);
                s3 = new String(ab);
                jsonobject1.put("biz_repdata", s3);
                s = jsonobject1.toString();
                jsonobject.put("result", s);
            } else {
                jsonobject.put("result", s);
            }
        } catch (Exception e) {
            jsonobject.put("result", s);
        }
        jsonobject.put("memo", s1);
        jsonobject.put("callBackUrl", s2);
        context.sendBridgeResult(jsonobject);
    }
}
