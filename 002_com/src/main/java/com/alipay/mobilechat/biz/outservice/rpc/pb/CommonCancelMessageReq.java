/*
 * Holds six nullable fields of a Wire message, with a tag number and a default constant for each
 * field. Fields are set directly, copied from another instance or filled by tag number through
 * fillTagValue. equals and hashCode both walk the fields in the same order, and the hash is cached
 * in the inherited hashCode field after the first call.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class CommonCancelMessageReq extends Message {
    /**
     * Defaults for each field; the constructors do not apply them, so unset fields stay null.
     */
    public static final String DEFAULT_CLIENTMSGID = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    public static final Long DEFAULT_MSGID = Long.valueOf(0);
    public static final String DEFAULT_PRODUCTTYPE = "";
    public static final String DEFAULT_TOTYPE = "";
    public static final String DEFAULT_TOUID = "";
    /**
     * Tag numbers that match the cases in fillTagValue one to one.
     */
    public static final int TAG_CLIENTMSGID = 4;
    public static final int TAG_CLIENTVERSION = 5;
    public static final int TAG_MSGID = 3;
    public static final int TAG_PRODUCTTYPE = 6;
    public static final int TAG_TOTYPE = 2;
    public static final int TAG_TOUID = 1;
    public String clientMsgId;
    public String clientVersion;
    public Long msgId;
    public String productType;
    public String toType;
    public String toUid;

    /**
     * Shares each field reference with source; a null source leaves every field null.
     */
    public CommonCancelMessageReq(CommonCancelMessageReq source) {
        super();
        if (source != null) {
            this.toUid = source.toUid;
            this.toType = source.toType;
            this.msgId = source.msgId;
            this.clientMsgId = source.clientMsgId;
            this.clientVersion = source.clientVersion;
            this.productType = source.productType;
        }
    }

    public CommonCancelMessageReq() {
    }

    /**
     * Equal only to another CommonCancelMessageReq whose six fields all match pairwise, stopping
     * at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonCancelMessageReq)) {
            return false;
        }
        CommonCancelMessageReq o = (CommonCancelMessageReq) obj;
        return equals(this.toUid, o.toUid) && equals(this.toType, o.toType) && equals(this.msgId, o.msgId) && equals(this.clientMsgId, o.clientMsgId) && equals(this.clientVersion, o.clientVersion) && equals(this.productType, o.productType);
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a hash that is truly 0 is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Base-37 polynomial over the fields with null counted as 0. Example: with only msgId set
        // to 1L, whose hash is 1, the value is 1 * 37 * 37 * 37 = 50653.
        int hashCode = (((((((((this.toUid != null ? this.toUid.hashCode() : 0) * 37) + (this.toType != null ? this.toType.hashCode() : 0)) * 37) + (this.msgId != null ? this.msgId.hashCode() : 0)) * 37) + (this.clientMsgId != null ? this.clientMsgId.hashCode() : 0)) * 37) + (this.clientVersion != null ? this.clientVersion.hashCode() : 0)) * 37;
        if (this.productType != null) {
            result = this.productType.hashCode();
        } else {
            result = 0;
        }
        hashCode += result;
        // Cached without being reset by fillTagValue, so fields should be final before hashing.
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Sets the field matching tag, casting value to its type; an unknown tag is ignored and a
     * wrong type throws ClassCastException.
     */
    public final CommonCancelMessageReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.toUid = (String) value;
                break;
            case 2:
                this.toType = (String) value;
                break;
            case 3:
                this.msgId = (Long) value;
                break;
            case 4:
                this.clientMsgId = (String) value;
                break;
            case 5:
                this.clientVersion = (String) value;
                break;
            case 6:
                this.productType = (String) value;
                break;
        }
        return this;
    }
}
