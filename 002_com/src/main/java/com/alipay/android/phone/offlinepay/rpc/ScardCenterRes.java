package com.alipay.android.phone.offlinepay.rpc;

import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.log.LogUtils;

import org.json.JSONObject;

/**
 * 卡中心应答: a result code ("SUCCESS" or an error code), the result as a JSON string, and on
 * failure the error indicator as a JSON string.
 */
public class ScardCenterRes {
    public String code;
    public String result;
    public String indicator;

    public String getResult() {
        return result;
    }

    public String getIndicator() {
        return indicator;
    }

    /**
     * An empty or malformed result gives an empty object.
     */
    public JSONObject getJSONResult() {
        return toJSON(result);
    }

    public JSONObject getJSONIndicator() {
        return toJSON(indicator);
    }

    /**
     * The server marks a card that is gone for good with cleanCard in the indicator; its local
     * data is then deleted.
     */
    public boolean isCleanCard() {
        return getJSONIndicator().optBoolean("cleanCard", false);
    }

    private static JSONObject toJSON(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                return new JSONObject(content);
            } catch (Throwable e) {
                LogUtils.error("offlinecode.unify", e);
            }
        }
        return new JSONObject();
    }
}
