/*
 * Request message carrying one switch as a key string and a value string under tags 1 and 2.
 * Fields are set directly or through fillTagValue, and equals and hashCode both use the key first,
 * then the value.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

/**
 * 提交switch的请求
 */
public final class SubmitSwitchPBReq extends Message {

    public static final String DEFAULT_SWITCHKEY = "";
    public static final String DEFAULT_SWITCHVALUE = "";
    public static final int TAG_SWITCHKEY = 1;
    public static final int TAG_SWITCHVALUE = 2;

    /**
     * 开关键
     */
    public String switchKey;

    /**
     * 开关值
     */
    public String switchValue;

    public SubmitSwitchPBReq() {
    }

    /**
     * Copies both string references from source; a null source leaves both fields null.
     */
    public SubmitSwitchPBReq(SubmitSwitchPBReq source) {
        super();
        if (source != null) {
            this.switchKey = source.switchKey;
            this.switchValue = source.switchValue;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubmitSwitchPBReq)) {
            return false;
        }
        SubmitSwitchPBReq o = (SubmitSwitchPBReq) other;
        return equals(switchKey, o.switchKey)
            && equals(switchValue, o.switchValue);
    }

    /**
     * Tag 1 sets switchKey and tag 2 sets switchValue. Other tags are ignored, and this is
     * returned for chaining.
     */
    public final SubmitSwitchPBReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SWITCHKEY:
                switchKey = (String) value;
                break;
            case TAG_SWITCHVALUE:
                switchValue = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: a null key and the value "a" give 0*37 + "a".hashCode() = 97, which is then
            // cached.
            result = (switchKey != null ? switchKey.hashCode() : 0);
            result = (result * 37) + (switchValue != null ? switchValue.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
