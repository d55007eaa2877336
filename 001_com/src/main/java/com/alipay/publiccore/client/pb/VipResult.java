/*
 * Carries the outcome of a VIP call as a Wire protobuf message: a success flag, an INT32 result
 * code and a message text, under tags 1 to 3. Fields start null and are set by the copying
 * constructor or by fillTagValue, which returns this for chaining. equals compares all three
 * fields. hashCode mixes all three and caches the result in the field inherited from Message.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VipResult extends Message {

	public static final Boolean DEFAULT_SUCCESS = false;

    /**
     * 200 is only a declared default; resultCode stays null until a value is set.
     */
    public static final Integer DEFAULT_RESULTCODE = 200;

    public static final String DEFAULT_RESULTMSG = "";

    public static final int TAG_SUCCESS = 1;

    public static final int TAG_RESULTCODE = 2;

    public static final int TAG_RESULTMSG = 3;

    /**
     * 成功与否
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    /**
     * 返回码
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer resultCode;

    /**
     * 返回信息
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultMsg;

    public VipResult() {
    }

    /**
     * A null argument returns early, so success, resultCode and resultMsg all stay null.
     */
    public VipResult(VipResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultMsg = builder.resultMsg;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VipResult)) {
            return false;
        }
        VipResult another = (VipResult) other;
        return equals(success, another.success) && equals(resultCode, another.resultCode)
            && equals(resultMsg, another.resultMsg);
    }

    /**
     * An unknown tag changes nothing; a value of the wrong type throws ClassCastException.
     */
    public final VipResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (Integer) value;
                break;
            case TAG_RESULTMSG:
                this.resultMsg = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hash = hashCode;
        if (hash == 0) {
            // Example: success true (1231), resultCode 200 and resultMsg null give 1231 * 37 + 200
            // = 45747, then 45747 * 37 + 0 = 1692639, which is cached.
            hash = success != null ? success.hashCode() : 0;
            hash = hash * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            hash = hash * 37 + (resultMsg != null ? resultMsg.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

}
