/*
 * Response message for a switch submission, reporting whether the call succeeded, a result code
 * and a message text under tags 1 to 3. The tag numbers link fillTagValue to the fields. equals
 * and hashCode combine success, resultCode and memo in that order.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

/**
 * 提交switch请求的响应
 */
public final class SubmitSwitchPBResp extends Message {

    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTCODE = "";
    /**
     * DEFAULT_SUCCESS is false, but the success field is not initialised from it and starts null.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_MEMO = 3;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;

    /**
     * 调用结果
     */
    public Boolean success;

    /**
     * 结果码
     */
    public String resultCode;

    /**
     * 结果提示
     */
    public String memo;

    public SubmitSwitchPBResp() {
    }

    public SubmitSwitchPBResp(SubmitSwitchPBResp source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.memo = source.memo;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubmitSwitchPBResp)) {
            return false;
        }
        SubmitSwitchPBResp o = (SubmitSwitchPBResp) other;
        return equals(success, o.success)
            && equals(resultCode, o.resultCode)
            && equals(memo, o.memo);
    }

    /**
     * Unknown tags are ignored. success must be passed as a Boolean, because a String such as
     * "true" throws ClassCastException.
     */
    public final SubmitSwitchPBResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_MEMO:
                memo = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Boolean.hashCode gives 1231 for true and 1237 for false. With both strings null, a
            // true result hashes to 1231*37*37 = 1685239.
            result = (success != null ? success.hashCode() : 0);
            result = (result * 37) + (resultCode != null ? resultCode.hashCode() : 0);
            result = (result * 37) + (memo != null ? memo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
