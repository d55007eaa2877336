package com.alipay.mobile.common.feedback;

import java.util.Map;

/**
 * What a screen adds to a feedback report about itself: its business code and message and extra
 * parameters.
 */
public class FeedbackBizData {

    private String bizCode;
    private String bizMsg;
    private Map<String, String> extParams;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
