/*
 * Wire protobuf reply of the share-code encode call: a success flag, an integer result code, a
 * memo, the encoded token and two guide strings. The fields use boxed types, so an unset value is
 * null rather than false or 0. Like the request, it supports filling by tag, field-wise equals and
 * a lazily cached hash.
 */
package com.alipay.mobilecodec.service.shakecode.encode;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 加密公共结果模型
 */
public final class ShareCodeEncodePbResult extends Message {
    /**
     * The constructors shown never apply these DEFAULT_ values, so readers of success or
     * resultCode must handle null; for example, unboxing a null success into a boolean throws
     * NullPointerException.
     */
    public static final Boolean DEFAULT_SUCCESS  = false;
    public static final Integer DEFAULT_RESULTCODE = 101;
    public static final String  DEFAULT_MEMO      = "";
    public static final String  DEFAULT_TOKEN     = "";
    public static final String DEFAULT_GUIDESTR1 = "";
    public static final String DEFAULT_GUIDESTR2 = "";
    public static final int     TAG_SUCCESS      = 1;
    public static final int     TAG_RESULTCODE   = 2;
    public static final int     TAG_MEMO         = 3;
    public static final int     TAG_TOKEN        = 4;
    public static final int     TAG_GUIDESTR1    = 5;
    public static final int     TAG_GUIDESTR2    = 6;

    // *************************************************
    // 请求处理是否成功
    // *************************************************
    @ProtoField(tag = TAG_SUCCESS, type = Datatype.BOOL)
    public Boolean success;

    // *************************************************
    // 结果码
    // *************************************************
    @ProtoField(tag = TAG_RESULTCODE, type = Datatype.INT32)
    public Integer resultCode;

    // *************************************************
    // 结果消息
    // *************************************************
    @ProtoField(tag = TAG_MEMO, type = Datatype.STRING)
    public String  memo;

    // *************************************************
    // 加密字符串
    // *************************************************
    @ProtoField(tag = TAG_TOKEN, type = Datatype.STRING)
    public String  token;

    @ProtoField(tag = TAG_GUIDESTR1, type = Datatype.STRING)
    public String guideStr1;

    @ProtoField(tag = TAG_GUIDESTR2, type = Datatype.STRING)
    public String guideStr2;

    public ShareCodeEncodePbResult() {

    }

    /**
     * Copies all six fields; a null source gives an instance with every field null.
     */
    public ShareCodeEncodePbResult(ShareCodeEncodePbResult other) {
        super();
        if (other == null) {
            return;
        }
        success = other.success;
        resultCode = other.resultCode;
        memo = other.memo;
        token = other.token;
        guideStr1 = other.guideStr1;
        guideStr2 = other.guideStr2;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShareCodeEncodePbResult)) return false;
        ShareCodeEncodePbResult that = (ShareCodeEncodePbResult) o;
        return equals(success, that.success)
                && equals(resultCode, that.resultCode)
                && equals(memo, that.memo)
                && equals(token, that.token)
                && equals(guideStr1, that.guideStr1)
                && equals(guideStr2, that.guideStr2);
    }

    /**
     * Example with only token = "a" set: the steps give 0,0,0,97, then 97*37 = 3589 and 3589*37 =
     * 132793, which is cached; later field changes are not reflected, and a result of 0 is
     * recomputed on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = result * 37 + (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (memo != null ? memo.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (guideStr1 != null ? guideStr1.hashCode() : 0);
            result = result * 37 + (guideStr2 != null ? guideStr2.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Casts value to the field's boxed type, so tag 1 needs a Boolean and tag 2 an Integer (a
     * primitive int argument autoboxes to Integer); a mismatched type throws ClassCastException,
     * and an unknown tag is ignored.
     */
    public ShareCodeEncodePbResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (Integer) value;
                break;
            case TAG_MEMO:
                this.memo = (String) value;
                break;
            case TAG_TOKEN:
                this.token = (String) value;
                break;
            case TAG_GUIDESTR1:
                this.guideStr1 = (String) value;
                break;
            case TAG_GUIDESTR2:
                this.guideStr2 = (String) value;
                break;
        }
        return this;
    }
}
