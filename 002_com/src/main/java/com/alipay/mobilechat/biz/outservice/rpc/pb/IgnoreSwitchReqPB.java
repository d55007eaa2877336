/*
 * Request message that pairs an appId with an Integer ignoreValue, described in its comment as the
 * do-not-disturb state. It is built through fillTagValue or the copy constructor, and equals and
 * hashCode compare both fields.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class IgnoreSwitchReqPB extends Message {

    /**
     * appId
     */
    public static final String DEFAULT_APPID = "";

    public static final int TAG_APPID = 1;

    public String appId;

    /**
     * 免打扰状态
     */
    public static final Integer DEFAULT_IGNOREVALUE = 0;

    public static final int TAG_IGNOREVALUE = 2;

    /**
     * Boxed, so an unset null differs from 0 in equals, although both add 0 to hashCode.
     */
    public Integer ignoreValue;

    public IgnoreSwitchReqPB() {
    }

    public IgnoreSwitchReqPB(IgnoreSwitchReqPB other) {
        super();
        if (other == null)
            return;
        this.appId = other.appId;
        this.ignoreValue = other.ignoreValue;
    }

    /**
     * Tag 1 sets appId and tag 2 sets ignoreValue; other tags are ignored. A value of the wrong
     * type throws ClassCastException.
     */
    public IgnoreSwitchReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_APPID:
                this.appId = (String) value;
                break;
            case TAG_IGNOREVALUE:
                this.ignoreValue = (Integer) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof IgnoreSwitchReqPB))
            return false;
        IgnoreSwitchReqPB other = (IgnoreSwitchReqPB) obj;
        return equals(appId, other.appId)
                && equals(ignoreValue, other.ignoreValue);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: appId null and ignoreValue 1 give 0 * 37 + 1 = 1. If both are null the
            // result is 0, which is never kept as cached, so it is recomputed on every call.
            result = appId != null ? appId.hashCode() : 0;
            result = result * 37 + (ignoreValue != null ? ignoreValue.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
