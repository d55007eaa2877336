/*
 * Holds the display strings for a background-style card: an app name, a business image, an icon, a
 * title, the value m, and colour strings for the background, for m and for the title, plus a
 * separate Android background value. Every field is a String that is set and read through plain
 * accessors, with no parsing or checks, and min_version and the app info come from
 * CommonMediaInfo.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * 表示一个背景卡片的富媒体数据对象。
 */
public class BackgroundCardMediaInfo extends CommonMediaInfo {
    
    /**
     * The field and both of its accessors share the spelling andriodBackground, so renaming one
     * without the others breaks the getter and setter pairing.
     */
    private String andriodBackground;
    
    private String appName;
    
    /**
     * bgColor, mColor and titleColor are kept as raw strings, and no colour format is checked
     * here.
     */
    private String bgColor;
    
    private String bizImage;
    
    private String icon;
    
    private String m;
    
    private String mColor;
    
    private String title;
    
    private String titleColor;
    
    public String getAndriodBackground() {
        return this.andriodBackground;
    }
    
    public String getAppName() {
        return this.appName;
    }
    
    public String getBgColor() {
        return this.bgColor;
    }
    
    public String getBizImage() {
        return this.bizImage;
    }
    
    public String getIcon() {
        return this.icon;
    }
    
    public String getM() {
        return this.m;
    }
    
    public String getMColor() {
        return this.mColor;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public String getTitleColor() {
        return this.titleColor;
    }
    
    public void setAndriodBackground(String andriodBackground) {
        this.andriodBackground = andriodBackground;
    }
    
    public void setAppName(String appName) {
        this.appName = appName;
    }
    
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
    
    public void setBizImage(String bizImage) {
        this.bizImage = bizImage;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    public void setM(String m) {
        this.m = m;
    }
    
    public void setMColor(String mColor) {
        this.mColor = mColor;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
    
}
