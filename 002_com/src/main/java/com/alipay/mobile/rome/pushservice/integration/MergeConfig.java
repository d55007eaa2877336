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

    /**
     * PushNotifier reads the merge section through these: the template id groups merged notices,
     * text and title show on the merged notice, and uri opens on its click.
     */
    public final String getMergeId() {
        return this.id;
    }

    public final String getContent() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUri() {
        return this.uri;
    }
}
