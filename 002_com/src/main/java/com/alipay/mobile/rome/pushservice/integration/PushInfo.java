package com.alipay.mobile.rome.pushservice.integration;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Data for one push notification. The strings start empty except channel, which is "0". extra
 * starts null and ready starts false.
 */
public final class PushInfo {
    String channel = "0";
    public String msgId = "";
    public NoticeConfig noticeConfig = new NoticeConfig();
    String sound = "";
    String title = "";
    String content = "";
    String ticker = "";
    String extra = null;
    boolean ready = false;

    public PushInfo() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
