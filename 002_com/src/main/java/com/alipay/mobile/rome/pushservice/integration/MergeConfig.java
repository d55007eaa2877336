package com.alipay.mobile.rome.pushservice.integration;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Merge-notice fields. All of them start as empty strings, never null.
 */
public final class MergeConfig {
    String id;
    String text;
    String title;
    String uri;

    public MergeConfig() {
        this.id = "";
        this.title = "";
        this.text = "";
        this.uri = "";
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
