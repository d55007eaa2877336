package com.alipay.mobile.base.config.model;

/**
 * One message of a config sync, parsed from its JSON: its key and its payload (a PLData JSON).
 */
public class MessageData {
    public String mk;
    public String pl;
}
