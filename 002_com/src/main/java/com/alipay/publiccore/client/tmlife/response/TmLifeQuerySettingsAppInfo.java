package com.alipay.publiccore.client.tmlife.response;

/**
 * Plain carrier for one app's settings. followed and appBelongCuser both default to false, so an
 * instance left unset reads as not followed and as 公区号. All string fields, including the three QR
 * code URLs, start null.
 */
public class TmLifeQuerySettingsAppInfo {

    /**
     * app id
     */
    public String appId;
    /**
     * 应用名称
     */
    public String appName;
    /**
     * 主页地址
     */
    public String homePage;
    /**
     * logo url
     */
    public String logoUrl;
    /**
     * 二维码分享值
     */
    public String qrCodeValue;
    /**
     * 小尺寸二维码url
     */
    public String smallQrCodeUrl;
    /**
     * 中尺寸二维码url
     */
    public String mediumQrCodeUrl;
    /**
     * 大尺寸二维码url
     */
    public String largeQrCodeUrl;
    /**
     * 短链接
     */
    public String shortLink;
    /**
     * app pid
     */
    public String appPid;
    /**
     * app logonId
     */
    public String appLogonId;
    /**
     * 是否已经关注该公共号
     */
    public boolean followed = false;
    /**
     * 是否是：true：企业号，false：公区号
     */
    public boolean appBelongCuser = false;
    /**
     * 背景图url
     */
    public String backgroundUrl;
}
