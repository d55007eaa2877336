package com.alipay.mobile.beehive.service.impl;

/**
 * The cached icon of one pay channel: the channel, the icon url and the version of that url.
 */
public class FinChannelIconItem {
    public String channelId;
    public String url;
    public String version;
}
