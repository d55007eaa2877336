package com.alibaba.wlc.service.app.bean;

/**
 * Dex file basic information object
 */
public class ApkInfo$DexHash {
    /**
     * dex file name
     */
    public String name;
    /**
     * dex file sha256
     */
    public String sha256;
}
