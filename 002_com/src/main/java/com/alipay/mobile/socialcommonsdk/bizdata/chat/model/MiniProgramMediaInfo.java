package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * 小程序卡片.
 */
public class MiniProgramMediaInfo extends CommonMediaInfo {
    private String title; // 标题
    private String desc; // 描述
    private String image; // 图片URL
    private String appName; // 小程序名称
    private String logo; // 小程序图标
    private String appDesc; // 小程序类型

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }
}
