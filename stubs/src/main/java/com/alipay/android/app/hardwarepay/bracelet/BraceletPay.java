/*
 * Stand-in for the pay engine's bracelet pay (the engine is not rebuilt): it holds the init result
 * (supportHardwarePay) and the caller's callback set on it; an init reply is the JSON of its three
 * codes, and handing a reply to the callback is only logged, as the engine's callback channel is
 * not here.
 */
package com.alipay.android.app.hardwarepay.bracelet;

import com.alipay.android.app.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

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

    public void toCallback(BraceletPayHelper helper, Object callBack, int requestType, String reply) {
        LogUtils.record(4, "BraceletPay", "reply of request " + requestType + ": " + reply);
    }
}
