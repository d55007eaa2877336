package com.alipay.android.app.helper;

/**
 * The terminal id the pay system gave this install.
 */
public class Tid {
    private final String tid;

    public Tid(String tid) {
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }
}
