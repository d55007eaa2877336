/*
 * Serializable holder of content identifiers and two monitoring strings, attached to a
 * SocialMediaMessage. No code here reads or writes its fields.
 */
package com.alipay.mobile.personalbase.share.inner;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class LogMonitor implements Serializable {
    public String contentId;
    public String contentSource;
    public String contentType;
    public String bizLogMonitor;
    public String dtLogMonitor;

    public LogMonitor() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
