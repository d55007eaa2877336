package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

/**
 * One key/value pair of extra data sent with a resource.
 */
public class ExtraData {
    public String key;
    public String value;

    public ExtraData() {
    }

    public ExtraData(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
