/*
 * Holds the generic success flag, result code and description of a Wire protobuf response.
 * Decoding sets fields one tag at a time through fillTagValue, or the copy constructor clones
 * another instance, and equals and the cached hash both cover all three fields in tag order.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class CommonResult extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Integer DEFAULT_RESULTCODE = 0;

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;

    public CommonResult() {
    }

    // success, tag 1
    public Boolean success;

    // resultCode, tag 2
    public Integer resultCode;

    // resultDesc, tag 3
    public String resultDesc;

    /**
     * Copies each field reference; a null message leaves every field null instead of throwing.
     */
    public CommonResult(CommonResult message) {
        super();
        if (message == null) {
            return;
        }
        success = message.success;
        resultCode = message.resultCode;
        resultDesc = message.resultDesc;
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof CommonResult && equals(success, ((CommonResult) o).success) && equals(resultCode, ((CommonResult) o).resultCode) && equals(resultDesc, ((CommonResult) o).resultDesc));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means no hash is stored yet, so a message whose fields all hash to zero is
        // recomputed on every call. Example: success true and the rest null gives 1231*37*37 =
        // 1685239.
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Assigns value to the field for tag and returns this for chaining. A value of the wrong type
     * throws ClassCastException, a null value clears the field, and an unknown tag is ignored.
     */
    public final CommonResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (Integer) value;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

}
