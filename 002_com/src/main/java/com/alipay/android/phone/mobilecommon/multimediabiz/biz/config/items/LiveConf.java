package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items;

/**
 * The live player's config: its retry time-out, its play time-out, the position-count switch (1 on)
 * and interval, and how near the end a finished stream counts as ended. Zero leaves each to the
 * player's own handling.
 */
public class LiveConf {
    public long retryPlayTimeOut;
    public int playTimeout;
    public int pCountSwitch;
    public int pCountInterval;
    public int interval;
}
