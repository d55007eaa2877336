/*
 * Serializable share settings for one channel: the channel name plus the target link, description
 * and title.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class ShareChannelParam implements Serializable {

    /**
     * channel
     */
    public String channel;

    /**
     * 跳转链接
     */
    public String targetUrl;

    /**
     * 分享描述
     */
    public String desc;

    /**
     * 分享标题
     */
    public String title;

}
