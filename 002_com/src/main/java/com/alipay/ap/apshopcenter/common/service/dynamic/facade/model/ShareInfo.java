package com.alipay.ap.apshopcenter.common.service.dynamic.facade.model;

/**
 * defaultChannel is false unless set, so a new entry is never the default.
 */
public class ShareInfo {

    /** 分享标题 */
    public String  title;
    /** 分享描述 */
    public String  desc;
    /** 分享链接 */
    public String  targetUrl;
    /** 分享渠道id WECHAT_TIMELINE WECHAT_SESSION SLIFEMSG */
    public String  channelId;
    /** 是否默认 */
    public boolean defaultChannel=false;

}
