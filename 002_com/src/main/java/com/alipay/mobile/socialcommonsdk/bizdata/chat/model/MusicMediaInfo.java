package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * 音乐卡片: v is the music resource URL.
 */
public class MusicMediaInfo extends CommonMediaInfo {
    private String title; // 标题
    private String desc; // 描述
    private String image; // 图片URL
    private String v; // 音乐地址
    private String appLogo; // 来源应用图标
    private String appName; // 来源应用名称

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

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
