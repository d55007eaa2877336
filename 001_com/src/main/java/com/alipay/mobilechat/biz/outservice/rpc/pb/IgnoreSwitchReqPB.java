/*
 * Holds a two-field Wire protobuf message: an app id string under tag 1 and an integer value under
 * tag 2. fillTagValue sets either field by tag number, equals compares both, and hashCode caches
 * the fold appId * 37 + ignoreValue in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IgnoreSwitchReqPB extends Message {
    public static final String DEFAULT_APPID = "";
    public static final Integer DEFAULT_IGNOREVALUE = 0;
    public static final int TAG_APPID = 1;
    public static final int TAG_IGNOREVALUE = 2;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String appId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer ignoreValue;

    public IgnoreSwitchReqPB() {
    }

    /**
     * Copies both references from the given message; null leaves both fields null.
     */
    public IgnoreSwitchReqPB(IgnoreSwitchReqPB ignoreSwitchReqPB) {
        super();
        if (ignoreSwitchReqPB != null) {
            this.appId = ignoreSwitchReqPB.appId;
            this.ignoreValue = ignoreSwitchReqPB.ignoreValue;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IgnoreSwitchReqPB)) {
            return false;
        }
        IgnoreSwitchReqPB ignoreSwitchReqPB = (IgnoreSwitchReqPB) obj;
        if (equals(this.appId, ignoreSwitchReqPB.appId) && equals(this.ignoreValue, ignoreSwitchReqPB.ignoreValue)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 1 takes a String and tag 2 an Integer, and a mismatched type throws ClassCastException.
     * Other tags are ignored, and this is returned either way.
     */
    public final IgnoreSwitchReqPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.appId = (String) obj;
                break;
            case 2:
                this.ignoreValue = (Integer) obj;
                break;
        }
        return this;
    }

    /**
     * With a null appId and ignoreValue 1, the hash is 0 * 37 + 1 = 1 and is cached. With a null
     * appId and ignoreValue 0, the hash is 0, which is never treated as cached, so it is
     * recomputed on each call.
     */
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        if (this.appId != null) {
            hashCode = this.appId.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 37;
        if (this.ignoreValue != null) {
            i = this.ignoreValue.hashCode();
        }
        i2 = hashCode + i;
        this.hashCode = i2;
        return i2;
    }
}
