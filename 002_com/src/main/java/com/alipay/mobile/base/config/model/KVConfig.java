package com.alipay.mobile.base.config.model;

/**
 * One config entry of a pushed config batch, parsed from its JSON: the key, the value and when the
 * server updated it (milliseconds, as text).
 */
public class KVConfig {
    public String k;
    public String v;
    public String updateTime;
}
