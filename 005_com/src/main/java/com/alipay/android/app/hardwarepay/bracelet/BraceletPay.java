package com.alipay.android.app.hardwarepay.bracelet;

import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.service.ext.phonecashier.WearDeviceCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bracelet pay: the init result (supportHardwarePay) and the caller's callback; an init reply is the
 * JSON of its three codes, handed to the callback.
 */
public class BraceletPay {
    public int supportHardwarePay;
    public Object callBack;

    public String createInitReplyJson(int supportHardwarePay, int resultCode, int resultSubCode) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("supportHardwarePay", supportHardwarePay);
            reply.put("resultCode", resultCode);
            reply.put("resultSubCode", resultSubCode);
        } catch (JSONException e) {
            LogUtils.printException(e);
        }
        return reply.toString();
    }

    /** A wear device callback gets the reply; with no such callback, the reply is only logged. */
    public void toCallback(BraceletPayHelper helper, Object callBack, int requestType, String reply) {
        LogUtils.record(4, "BraceletPay", "reply of request " + requestType + ": " + reply);
        if (callBack instanceof WearDeviceCallback) {
            try {
                ((WearDeviceCallback) callBack).onProcessSuccess(new JSONObject(reply));
            } catch (JSONException e) {
                LogUtils.printException(e);
            }
        }
    }
}
