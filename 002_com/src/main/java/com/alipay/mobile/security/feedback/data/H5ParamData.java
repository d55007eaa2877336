/*
 * Feedback parameters supplied by an H5 page. FeedbackController uses them only when its business
 * URL contains url. bizCode then replaces the report code, and extParams is parsed as a JSON
 * object and merged into the report's ext params.
 */
package com.alipay.mobile.security.feedback.data;

public class H5ParamData {

    private String bizCode;
    private String extParams;
    private String url;

    public String getBizCode() {
        return bizCode;
    }

    public String getExtParams() {
        return extParams;
    }

    public String getUrl() {
        return url;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
