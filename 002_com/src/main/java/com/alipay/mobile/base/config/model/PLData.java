package com.alipay.mobile.base.config.model;

/**
 * The payload of a config sync message, parsed from its JSON: its type, the piece (num of total)
 * of the batch uniqId, the data and when it was updated.
 */
public class PLData {
    public String type;
    public String uniqId;
    public int num;
    public int total;
    public String data;
    public long updateTime;
}
