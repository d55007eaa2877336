/*
 * Mutable share payload for one channel, kept in H5ShareUtil.dataMap under its share type. When
 * onlySelectChannel is set, click handlers return resultData instead of sending the payload.
 */
package com.alipay.mobile.nebulabiz.utils;

final class ShareChannelData {
    H5ShareUtil shareUtil;
    String title;
    String text;
    String link;
    String iconUrl;
    String imageUrl;
    String shareUrl;
    String packageName;
    String appId;
    String channelId;
    String extraText;
    String desc;
    boolean onlySelectChannel;
    String resultData;
    String summary;
    String subject;
    String content;
    String url;
    byte[] thumbData;
    boolean hasThumb;

    ShareChannelData(H5ShareUtil shareUtil) {
        this.shareUtil = shareUtil;
    }
}
