package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * One image of a chat's photo list: the image's template data and the message it came in.
 */
public class ImageMsgInfo extends ImageMediaInfo {
    public String clientMsgId;
    public int side;
    public long createTime;
}
