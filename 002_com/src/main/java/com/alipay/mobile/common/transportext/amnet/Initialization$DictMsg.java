package com.alipay.mobile.common.transportext.amnet;

import java.io.Serializable;

/**
 * A compression dictionary. clientTime is the local receipt time in milliseconds.
 */
public class Initialization$DictMsg implements Serializable {
    public byte[] dictionary;
    public String dictId;
    public String sha256;
    public int zipType;
    public int direct;
    public String serverTime;
    public String expireTime;
    public long clientTime;
    public int useCnt = 0;
}
