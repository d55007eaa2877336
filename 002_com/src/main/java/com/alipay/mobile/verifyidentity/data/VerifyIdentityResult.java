package com.alipay.mobile.verifyidentity.data;

import java.util.HashMap;

/**
 * The outcome of an identity check: its result code and message, the business answer data, and
 * extra facts.
 */
public class VerifyIdentityResult {
    private final String code;
    private final String message;
    private String bizResponseData;
    private HashMap<String, Object> extInfo;

    public VerifyIdentityResult(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBizResponseData() {
        return bizResponseData;
    }

    public void setBizResponseData(String bizResponseData) {
        this.bizResponseData = bizResponseData;
    }

    public HashMap<String, Object> getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(HashMap<String, Object> extInfo) {
        this.extInfo = extInfo;
    }
}
