/*
 * A NetConfig bean with a single integer, minquality, which defaults to 10. The setter stores any
 * value without a check.
 */
package com.alipay.mobile.security.faceauth.config;

public class UploadNetConfig extends NetConfig {
    private int minquality;

    public UploadNetConfig() {
        this.minquality = 10;
    }

    public int getMinquality() {
        return this.minquality;
    }

    public void setMinquality(int i) {
        this.minquality = i;
    }
}
