/*
 * Holds three nullable fields of a Wire message, with tag numbers and default constants,
 * value-based equals, and a hashCode cached in the inherited field after its first nonzero result.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class CommonCancelMessageResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final Integer DEFAULT_RESULTSTATUS = Integer.valueOf(0);
    public static final String DEFAULT_TARGETURL = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_TARGETURL = 3;
    public String memo;
    public Integer resultStatus;
    public String targetUrl;

    /**
     * Shares field references with source; a null source gives an empty message.
     */
    public CommonCancelMessageResp(CommonCancelMessageResp source) {
        super();
        if (source != null) {
            this.resultStatus = source.resultStatus;
            this.memo = source.memo;
            this.targetUrl = source.targetUrl;
        }
    }

    public CommonCancelMessageResp() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonCancelMessageResp)) {
            return false;
        }
        CommonCancelMessageResp o = (CommonCancelMessageResp) obj;
        return equals(this.resultStatus, o.resultStatus) && equals(this.memo, o.memo) && equals(this.targetUrl, o.targetUrl);
    }

    @Override
    public final int hashCode() {
        // A cached nonzero hash is reused; 0 triggers a recomputation.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: resultStatus 1 with memo and targetUrl null gives (1 * 37 + 0) * 37 + 0 = 1369.
        int hashCode = ((((this.resultStatus != null ? this.resultStatus.hashCode() : 0) * 37) + (this.memo != null ? this.memo.hashCode() : 0)) * 37) + (this.targetUrl != null ? this.targetUrl.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Sets the field for tag 1, 2 or 3 and ignores any other tag; a value of the wrong type throws
     * ClassCastException.
     */
    public final CommonCancelMessageResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (Integer) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
            case 3:
                this.targetUrl = (String) value;
                break;
        }
        return this;
    }
}
