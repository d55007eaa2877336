package com.alipay.mobile.security.faceauth.circle.protocol;

/**
 * What a frame needs to be uploaded.
 */
public class Upload {
    private int minquality = 0;

    public int getMinquality() {
        return minquality;
    }

    public void setMinquality(int minquality) {
        this.minquality = minquality;
    }
}
