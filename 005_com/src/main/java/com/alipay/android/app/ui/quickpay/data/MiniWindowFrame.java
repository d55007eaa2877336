package com.alipay.android.app.ui.quickpay.data;

import com.alipay.android.app.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One frame (page) of the pay window: the server data it was made from, a JSON object whose "name",
 * "session" and "result" are the frame's name, session id and result (null when absent).
 */
public class MiniWindowFrame {
    private final String data;
    private String frameName;
    private String sessionId;
    private String result;

    public MiniWindowFrame(String data) {
        this.data = data;
    }

    void parse() {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            frameName = json.optString("name", null);
            sessionId = json.optString("session", null);
            result = json.optString("result", null);
        } catch (JSONException e) {
            LogUtils.printException(e);
        }
    }

    public String getFrameName() {
        return frameName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getResult() {
        return result;
    }

    /** The format with the code and memo in it; with no format, no result. */
    public static String buildResult(String format, String code, String memo) {
        return format == null ? null : String.format(format, code, memo);
    }
}
