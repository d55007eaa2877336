/*
 * Fixed Chinese memo texts for video messages and for whispered messages that were sent or
 * received.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

public class Constants {

    public static final String VIDEO_MEMO = "[小视频]";

    public static final String FIRE_MODE_SEND_MEMO = "你发送了一条悄悄话";
    public static final String FIRE_MODE_RECV_MEMO = "你收到了一条悄悄话";
}
