/*
 * Holds a business type string plus a success flag, result code and message as a Wire message,
 * filled by tag through fillTagValue. The DEFAULT_ constants are not applied here, so a new
 * instance has all four fields null.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class BizTypeResult extends Message {

    public static final String DEFAULT_PUBLICBIZTYPE = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 200;
    public static final String DEFAULT_RESULTMSG = "";

    /**
     * Tags 1 to 4 are the only keys fillTagValue acts on; any other tag leaves the object
     * unchanged.
     */
    public static final int TAG_PUBLICBIZTYPE = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTMSG = 4;

    /**
     * 公众号的业务类型
     */
    public String publicBizType;

    /**
     * 是否成功
     */
    public Boolean success;

    /**
     * 返回码
     */
    public Integer resultCode;

    /**
     * 返回信息
     */
    public String resultMsg;

    public BizTypeResult() {
    }

    /**
     * Copies references field by field. String, Boolean and Integer are immutable, so the copy
     * shares no changeable state with the source.
     */
    public BizTypeResult(BizTypeResult other) {
        super();
        if (other == null) return;
        this.publicBizType = other.publicBizType;
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultMsg = other.resultMsg;
    }

    public final BizTypeResult fillTagValue(int tag, Object value) {
        switch(tag) {
        case TAG_PUBLICBIZTYPE:
            this.publicBizType = (String)value;
            break;
        case TAG_SUCCESS:
            this.success = (Boolean)value;
            break;
        case TAG_RESULTCODE:
            this.resultCode = (Integer)value;
            break;
        case TAG_RESULTMSG:
            this.resultMsg = (String)value;
            break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof BizTypeResult)) return false;
        BizTypeResult other = (BizTypeResult)o;
        return equals(publicBizType, other.publicBizType) &&
               equals(success, other.success) &&
               equals(resultCode, other.resultCode) &&
               equals(resultMsg, other.resultMsg);
    }

    /**
     * Each step multiplies the running sum by 37 before adding the next field. For a null type,
     * success false, code 200 and a null message, the steps give 0, then (0+1237)*37 = 45769, then
     * (45769+200)*37 = 1700853, plus 0.
     */
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (publicBizType != null ? publicBizType.hashCode() : 0) * 37;
            result = (result + (success != null ? success.hashCode() : 0)) * 37;
            result = (result + (resultCode != null ? resultCode.hashCode() : 0)) * 37;
            hashCode = result = result + (resultMsg != null ? resultMsg.hashCode() : 0);
        }
        return result;
    }
}
