/*
 * Plain bean of string fields: a main title, icon, business image, app name, client version and a
 * body, plus a second block of title, sub title, description, time text, and action name and URL.
 * Each getter returns its field exactly as set, with no defaults or checks, so every field is null
 * until its setter is called.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

public class TransferMediaInfo extends CommonMediaInfo {
    /**
     * 应用名称
     */
    private String appName;

    private String bizImage;

    private String clientVersion;

    private String icon;

    /**
     * The body is reached through getM and setM rather than a content-named pair, so a
     * getter-based mapper such as fastjson sees it under "m".
     */
    private String content;

    private String secondActionName;

    private String secondActionUrl;

    /**
     * secondDataTime is held as a string, so no date parsing or formatting happens in this class.
     */
    private String secondDataTime;

    private String secondDesc;

    /**
     * The property name a getter-based mapper sees comes from getSecondSubTile/setSecondSubTile as
     * written, so renaming these accessors changes that name.
     */
    private String secondSubTile;

    private String secondTitle;

    private String title;

    public String getAppName() {
        return appName;
    }

    public String getBizImage() {
        return bizImage;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getIcon() {
        return icon;
    }

    public String getM() {
        return content;
    }

    public String getSecondActionName() {
        return secondActionName;
    }

    public String getSecondActionUrl() {
        return secondActionUrl;
    }

    public String getSecondDataTime() {
        return secondDataTime;
    }

    public String getSecondDesc() {
        return secondDesc;
    }

    public String getSecondSubTile() {
        return secondSubTile;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 设置应用名称
     * 
     * @param appName 应用名称
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBizImage(String bizImage) {
        this.bizImage = bizImage;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setM(String content) {
        this.content = content;
    }

    public void setSecondActionName(String secondActionName) {
        this.secondActionName = secondActionName;
    }

    public void setSecondActionUrl(String secondActionUrl) {
        this.secondActionUrl = secondActionUrl;
    }

    public void setSecondDataTime(String secondDataTime) {
        this.secondDataTime = secondDataTime;
    }

    public void setSecondDesc(String secondDesc) {
        this.secondDesc = secondDesc;
    }

    public void setSecondSubTile(String secondSubTile) {
        this.secondSubTile = secondSubTile;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
