/*
 * Carries the strings for a business card message: an app name, a business image, the value m, and
 * a top and a middle title. It is a plain bean of private String fields with getters and setters,
 * and it extends CommonMediaInfo for the minimum version and app info.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * 表示一个业务卡片式的富媒体数据。
 */
public class BusinessMediaInfo extends CommonMediaInfo {
    
    private String appName;
    
    private String bizImage;
    
    private String m;
    
    private String midTitle;
    
    private String topTitle;
    
    public String getAppName() {
        return this.appName;
    }
    
    public String getBizImage() {
        return this.bizImage;
    }
    
    public String getM() {
        return this.m;
    }
    
    public String getMidTitle() {
        return midTitle;
    }
    
    public String getTopTitle() {
        return topTitle;
    }
    
    public void setAppName(String appName) {
        this.appName = appName;
    }
    
    public void setBizImage(String bizImage) {
        this.bizImage = bizImage;
    }
    
    public void setM(String m) {
        this.m = m;
    }
    
    public void setMidTitle(String midTitle) {
        this.midTitle = midTitle;
    }
    
    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }
    
}
