/*
 * Carries the result of deleting a live session as a Wire protobuf message with only success, code
 * and description fields. Each field is set by tag through fillTagValue or copied from another
 * response, and equals and the cached hash cover all three.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

/**
 * 删除直播响应
 *
 */
public final class DeleteLiveResp extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;

    public DeleteLiveResp() {
    }

    // success, tag 1
    public Boolean success;

    // resultCode, tag 2
    public Integer resultCode;

    // resultDesc, tag 3
    public String resultDesc;

    /**
     * Copies the three field references; a null message leaves every field null.
     */
    public DeleteLiveResp(DeleteLiveResp message) {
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
        // Compares all three fields pairwise through Message's two-argument equals helper.
        return o == this || (o instanceof DeleteLiveResp &&
                equals(success, ((DeleteLiveResp) o).success) &&
                equals(resultCode, ((DeleteLiveResp) o).resultCode) &&
                equals(resultDesc, ((DeleteLiveResp) o).resultDesc));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Computed only while the stored value is zero. Example: with only resultCode = 1 set, the
        // result is 1*37 = 37, since the trailing null description adds 0.
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Tags 1 to 3 set their field and return this. A value of the wrong type throws
     * ClassCastException.
     */
    public final DeleteLiveResp fillTagValue(int tag, Object value) {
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
            // Any other tag is ignored.
            default:
                break;
        }
        return this;
    }
}
