package com.alipay.android.app.statistic;

/**
 * The packed bytes of a letter and whether its body was gzipped.
 */
public class PackInfo {

    private final boolean gzip;
    private final byte[] data;

    public PackInfo(boolean gzip, byte[] data) {
        this.gzip = gzip;
        this.data = data;
    }

    public boolean isGzip() {
        return gzip;
    }

    public byte[] getData() {
        return data;
    }
}
