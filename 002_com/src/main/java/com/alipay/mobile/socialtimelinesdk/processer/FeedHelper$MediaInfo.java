/*
 * Shared media payload for card images, links, videos and gift envelopes, where each card type
 * fills only its own subset of fields.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

public class FeedHelper$MediaInfo {
    public String src;
    public String desc;
    public String thumb;
    public String title;
    public int width;
    public int height;
    public String action;
    public String androidThumb;
    public String iosThumb;
    public String giftTheme;
}
