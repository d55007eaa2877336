package com.alipay.android.phone.offlinepay.rpc.res;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.enums.ClientErrorTypeEnum;
import com.alipay.android.phone.offlinepay.enums.OfflinepayErrorCodeEnum;

/**
 * 错误指示: what the page shows for a failure. The server sends one with each failed response;
 * the client builds its own (isClientError) when the failure is local. Passed on as a JSON string.
 */
public class ErrorIndicator {
    public String type;
    public String errorCode;
    public boolean isClientError;
    public String tips;
    public boolean cleanCard;

    public ErrorIndicator() {
    }

    public ErrorIndicator(String errorCode, String tips) {
        this.errorCode = errorCode;
        this.tips = tips;
    }

    public JSONObject serializeJSON(boolean isClientError) {
        JSONObject indicator = new JSONObject();
        indicator.put("type", type);
        indicator.put("errorCode", errorCode);
        indicator.put("isClientError", isClientError);
        indicator.put("tips", tips);
        indicator.put("cleanCard", cleanCard);
        return indicator;
    }

    /**
     * A client indicator of PAGE type with the code's own text.
     */
    public static String buildClientErrorIndicator(OfflinepayErrorCodeEnum errorCodeEnum) {
        return buildClientErrorIndicator(errorCodeEnum.getCode(), errorCodeEnum.getDesc(), ClientErrorTypeEnum.PAGE.getCode());
    }

    public static String buildClientErrorIndicator(String errorCode, String tips, String type) {
        ErrorIndicator indicator = new ErrorIndicator(errorCode, tips);
        indicator.type = type;
        return indicator.serializeJSON(true).toString();
    }
}
