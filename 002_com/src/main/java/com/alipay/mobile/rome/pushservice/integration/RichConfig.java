package com.alipay.mobile.rome.pushservice.integration;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Rich-notice fields. All start empty, and rich stays on only with id "0" or "1" plus a pic.
 */
public final class RichConfig {
    String id;
    String pic;
    String text;

    public RichConfig() {
        this.id = "";
        this.pic = "";
        this.text = "";
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The picture is a network URL or the name of a drawable resource; text is drawn over its
     * bottom band.
     */
    public final String getPicUrl() {
        return this.pic;
    }

    public final String getText() {
        return this.text;
    }
}
