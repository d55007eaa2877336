/*
 * Holds the report fields that FeedbackController fills and serializes with fastjson's
 * JSON.toJSONString, which reads them through the getters.
 */
package com.alipay.mobile.security.feedback.data;

import java.util.Map;

public class FeedbackReportData {
    private String viewName;
    private String bizUrl;
    private String bizCode;
    private String bizMsg;
    /**
     * Untyped map. FeedbackController always adds "sourceid" to it, and it may also hold provider,
     * H5 and bizScenario entries.
     */
    private Map extParams;

    /**
     * Set only when the page tracker returns a non-empty spm, and left null otherwise.
     */
    private String spmId;

    public String getViewName() {
        return viewName;
    }

    public String getBizUrl() {
        return bizUrl;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public Map getExtParams() {
        return extParams;
    }

    public String getSpmId() {
        return spmId;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public void setBizUrl(String bizUrl) {
        this.bizUrl = bizUrl;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    public void setExtParams(Map extParams) {
        this.extParams = extParams;
    }

    public void setSpmId(String spmId) {
        this.spmId = spmId;
    }
}
