/*
 * Plain mutable holder for one feedback report: a business code, message and URL, the view name,
 * and a map of extra parameters. No field is validated or defaulted, so any getter returns null
 * until its setter runs.
 */
package com.alipay.mobile.security.feedback.data;

import java.util.Map;

public class FeedbackReportData {

    private String bizCode;
    private String bizMsg;
    private String bizUrl;
    private Map<String, String> extParams;
    private String viewName;

    public String getBizCode() {
        return this.bizCode;
    }

    public String getBizMsg() {
        return this.bizMsg;
    }

    public String getBizUrl() {
        return this.bizUrl;
    }

    public Map<String, String> getExtParams() {
        return this.extParams;
    }

    public String getViewName() {
        return this.viewName;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    public void setBizUrl(String bizUrl) {
        this.bizUrl = bizUrl;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show through getExtParams.
     */
    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }
}
