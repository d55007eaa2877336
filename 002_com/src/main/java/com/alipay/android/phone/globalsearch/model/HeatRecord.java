package com.alipay.android.phone.globalsearch.model;

/**
 * How often and how lately the user opened one search result: one row of the use-heat table,
 * keyed by the table hash of the result's group and the result's key.
 */
public class HeatRecord {
    public int tableHash;
    public String userKey;
    public int heatCount;
    /** Milliseconds of the last use. */
    public long lastTime;
}
