/*
 * Plain data holder for one followed public account returned to a client: its identity, display
 * links and follow details. The boolean flag starts false and the follow time starts at 0 until
 * filled.
 */
package com.alipay.publiccore.client.tmlife.response;

public class TmLifeMyFollowedAppInfo {

    /**
     * 应用名称，关注的公共号名称
     */
    public String appName;
    /**
     * app id，关注的公共号id
     */
    public String appId;
    /**
     * 主页地址
     */
    public String homePage;
    /**
     * logo url
     */
    public String logoUrl;
    /**
     * 是否是企业号，true：企业号，false：公区号
     */
    public boolean appBelongCuser = false;
    /**
     * 关注时间毫秒数
     */
    public long followTimeInMillis = 0;
    /**
     * 背景图url
     */
    public String backgroundUrl;
    /**
     * 关注的消息类型
     */
    public String msgNoteType;
}
