package com.alipay.mobile.common.logging.util.crash;

/**
 * One crash of the crash history: its type and the product version that crashed.
 */
public class CrashInfoDO {
    private int crashType;
    private String crashProductVersion;

    public CrashInfoDO(int crashType, String crashProductVersion) {
        this.crashType = crashType;
        this.crashProductVersion = crashProductVersion;
    }

    public int getCrashType() {
        return crashType;
    }

    public String getCrashProductVersion() {
        return crashProductVersion;
    }
}
